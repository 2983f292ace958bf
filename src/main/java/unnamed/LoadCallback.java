package unnamed;

/**
 * Called with the family name of what was loaded.
 */
public interface LoadCallback {
    void onLoaded(String familyName);
}

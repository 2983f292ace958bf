package unnamed;

/** Receives the text a background job produced. */
public interface ResultCallback {
    void onResult(String result);
}

package unnamed;

/**
 * Gives the data a LoadTask loaded.
 */
public interface DataHolder {
    Object getData();
}

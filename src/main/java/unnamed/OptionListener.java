package unnamed;

/** Settings option list callback: stores the chosen option and gives an option's label. */
public interface OptionListener {
    /**
     * position is the index in the adapter's data; value is the item there.
     */
    void saveSetting(int position, Object value);

    String formatSettingValue(Object value);
}

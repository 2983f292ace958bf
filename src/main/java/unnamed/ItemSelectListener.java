package unnamed;

/** Called when an entry of a choice list is selected; tag is the value behind that entry. */
public interface ItemSelectListener {
    void onCacheTimeSelected(int position, Object tag);
}

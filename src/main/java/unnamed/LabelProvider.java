package unnamed;

/** Gives the text shown for a value of a choice list. */
public interface LabelProvider {
    String getCacheTimeLabel(Object value);
}

package unnamed;

/** Holds an optional ActionCallback. */
public final class ActionHolder {
    /**
     * Null until assigned; nothing here sets it.
     */
    public ActionCallback action;
}

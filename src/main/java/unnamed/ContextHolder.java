package unnamed;

/** Holds the activity ("target") a permission request was made for. */
public class ContextHolder {
    /**
     * Public and mutable. This class never sets it, so it stays null until assigned.
     */
    public Object target;
}

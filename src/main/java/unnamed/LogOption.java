package unnamed;

/**
 * One logging option of a category, shown as a labelled checkbox.
 */
public final class LogOption {
    private final String label;

    /**
     * label is the text of this option's checkbox.
     */
    public LogOption(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}

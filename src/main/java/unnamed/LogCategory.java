package unnamed;

import java.util.List;

/**
 * A named group of logging options shown together in the log categories dialog.
 */
public final class LogCategory {
    private final String name;
    private final List<LogOption> options;

    public LogCategory(String name, List<LogOption> options) {
        this.name = name;
        // The list is kept as given, not copied, so later changes to it show through getOptions.
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public List<LogOption> getOptions() {
        return options;
    }
}

package unnamed;

/** An accessibility command on a view. */
public interface ViewCommand {
    /**
     * The boolean result reports whether the view handled the command.
     */
    boolean perform(android.view.View view, ViewCommandArguments arguments);
}

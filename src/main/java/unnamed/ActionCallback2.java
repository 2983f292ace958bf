package unnamed;

/**
 * Single-method callback that takes no arguments and returns nothing.
 */
public interface ActionCallback2 {

  /**
   * Executes the action.
   */
  void execute();
}

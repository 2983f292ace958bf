package unnamed;

import java.io.IOException;

/**
 * One round of work on a connection. It returns the step to run next, or itself when the chain
 * is done.
 */
public interface Step {
    /**
     * Returning this ends the chain; any other step runs next.
     */
    Step execute() throws IOException;
}

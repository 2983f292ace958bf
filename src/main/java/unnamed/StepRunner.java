package unnamed;

import java.io.IOException;

/**
 * Owner of a step chain: told when a step fails, and given the start step back when the chain
 * ends (close = true: the connection behind it is to be closed).
 */
public interface StepRunner {
    void onStepFailed(IOException e);

    /**
     * May itself throw IOException while releasing or closing.
     */
    void releaseStep(StartStep step, boolean close) throws IOException;
}

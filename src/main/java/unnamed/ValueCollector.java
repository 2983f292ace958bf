package unnamed;

/** Takes the values of a flow. */
public interface ValueCollector {
    /**
     * Receives one value per call together with its resumeHandle; returns an Object.
     */
    Object emit(Object value, ResumeHandle resumeHandle);
}

package unnamed;

/** Resumes a suspended call with its result. */
public interface ResumeHandle {
    void resumeWith(Object result);
}

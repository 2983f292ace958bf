package unnamed;

/** One read request: "target" receives the reply of the step that handled it, "status" 0 = done. */
public final class ReadState {
    public Object target;
    /**
     * -1 until a step sets it; 0 marks the request done.
     */
    public int status = -1;
}

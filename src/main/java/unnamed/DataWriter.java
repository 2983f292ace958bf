package unnamed;

import java.io.OutputStream;

/** Writes a message channel's data to its stream (TaskRunnable2 13). */
public final class DataWriter {
    public final OutputStream output;
    public final Channel owner;

    public DataWriter(OutputStream output, Channel owner) {
        this.output = output;
        this.owner = owner;
    }

    /** The channel written to: whether it is closed, and its listener. */
    public static final class Channel {
        /**
         * Public and mutable. Check it before each write to output.
         */
        public boolean closed;
        public Object listener;
    }
}

package unnamed;

/** Sends a what value to a message sink. */
public class PostMessage implements Runnable {
    public final int what;
    /**
     * kind is stored but never read; run only passes what on.
     */
    public final int kind;
    public final MessageSink sink;

    public PostMessage(int what, int kind, MessageSink sink) {
        this.what = what;
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public void run() {
        sink.handle(what);
    }
}

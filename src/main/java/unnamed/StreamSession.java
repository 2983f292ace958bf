package unnamed;

public final class StreamSession {
    public final ByteBuffer2 buffer;
    public final SessionSource source;
    public final SessionHandler handler;
    public long timeoutMillis;
    public boolean isCanceled;
    public boolean isFinished;
    public boolean isReady;

    /**
     * The buffer starts at 64 bytes. The flags start false and the timeout at zero.
     */
    public StreamSession(SessionSource source, SessionHandler handler) {
        this.source = source;
        this.handler = handler;
        buffer = new ByteBuffer2(new byte[64], 64);
    }
}

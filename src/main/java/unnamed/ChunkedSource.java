package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Extractor that reads the whole input as a single sample and commits it once the input is
 * exhausted.
 */
public final class ChunkedSource implements ContainerExtractor {
    public int chunkSize;
    public final int signature;
    public final int chunkSizeVal;
    public final String cacheKey;
    public TrackSink sink;
    public int state;
    public StreamFactory stream;

    public ChunkedSource(final int signature, final int chunkSizeVal, final String cacheKey) {
            this.signature = signature;
            this.chunkSizeVal = chunkSizeVal;
            this.cacheKey = cacheKey;
    }

    @Override
    public final void release() {
    }

    @Override
    public final ContainerExtractor getSource() {
        return this;
    }

    @Override
    public final boolean fillBuffer(final MediaInput input) throws EOFException, InterruptedIOException, ProtocolError, ConnectionError, ClosedError, TimeoutError, ResetError, AbortError, ServerError {
        int length = this.chunkSizeVal;
        int expected = this.signature;
        // Both the expected value and the read length must be configured (neither may be -1)
        // before sniffing.
        StateChecks.requireStateFlag(expected != -1 && length != -1);
        ByteHolder holderBuffer = new ByteHolder(length);
        byte[] bytes = holderBuffer.data;

        ((BitReader)input).readInto(bytes, 0, length, false);

        // Returns true only when the holder's count after reading exactly chunkSizeVal bytes
        // equals the expected signature.
        if(holderBuffer.getCount() == expected) {
            return true;
        }

        return false;
    }

    @Override
    public final void setSink(final StreamFactory factory) {
        this.stream = factory;

        this.sink = factory.createStream(1024, 4);
        HashRequest req = new HashRequest();

        req.hash = Keys.hashKey(this.cacheKey);
        Checks.execute(req, this.sink);

        this.stream.reset();

        this.stream.setListener(new StreamListener());

        // State 1 means accumulating bytes and state 2 means the single sample has been committed.
        this.state = 1;
    }

    @Override
    public final TimeoutPolicy newTimeout() {
            return TimeoutPolicy.of();
    }

    // Accumulates the whole input as a single chunk and commits it once the input ends.
    @Override
    public final int read(final MediaInput input, final SeekPosition position) throws EOFException, InterruptedIOException, ProtocolError, ConnectionError, ClosedError, TimeoutError, ResetError, AbortError, ServerError {
        int endOfInput = -1;
        switch(this.state) {
            case 1: {
                // Each call consumes at most 1024 bytes and returns 0, so the caller keeps calling
                // until the sink reports -1 for end of input.
                int bytesRead = this.sink.read(input, 1024, true);
            if(bytesRead == endOfInput) {
                TrackSink current = this.sink;
                this.state = 2;
                // The accumulated byte count is handed over in one call, and then the counter is
                // reset for a possible re-read.
                current.seekTo(0L, 1, this.chunkSize, 0, null);
                this.chunkSize = 0;
            } else {
                this.chunkSize += bytesRead;
            }

                return 0;
            }
            case 2: {
                return endOfInput;
            }
        }

        // Any state other than 1 or 2 means read was called before setSink.
        throw new IllegalStateException();
    }

    @Override
    public final void seek(final long position, final long timeUs) {
            // A seek to position 0, or any seek while still reading, restarts accumulation. A seek
            // to a nonzero position after the sample is committed leaves the source finished.
            if(position == 0L || (this.state == 1)) {
                this.state = 1;
            this.chunkSize = 0;
        }
    }
}

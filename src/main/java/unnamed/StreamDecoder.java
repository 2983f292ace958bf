package unnamed;

/**
 * Decoder that takes in bytes and hands out frames and status.
 */
public interface StreamDecoder {
    void fillBuffer(byte[] bArr, int i, int i2, SampleSink sampleSink, FrameListener frameListener);

    int getStatus();

    FrameData readFrame(int i, byte[] bArr, int i2);

    void reset();
}

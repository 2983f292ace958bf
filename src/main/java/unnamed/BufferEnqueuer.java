package unnamed;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

/** Queues input buffers to a codec (media3 MediaCodecBufferEnqueuer shape). */
public interface BufferEnqueuer {
    void start();

    void flush();

    void shutdown();

    void queueInput(int index, int size, long timestamp, int flags);

    /**
     * For encrypted input: crypto describes how the bytes at that buffer index are encrypted.
     */
    void queueSecure(int index, CryptoInfo crypto, long timestamp, int flags);

    void setParameters(Bundle bundle);
}

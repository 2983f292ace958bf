// Stands in for media3's AV1 decoder (androidx.media3.decoder.av1, not served here): only the
// output-buffer release the app's code calls, under the obfuscated name it uses.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

public class Gav1Decoder {
    /** Gives a decoded output buffer back to the decoder. */
    public void 免全(VideoDecoderOutputBuffer buffer) {
        buffer.clear();
    }
}

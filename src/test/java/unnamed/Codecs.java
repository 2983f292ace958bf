package unnamed;

import android.media.MediaFormat;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * The host has no codecs under Robolectric: this gives it an AAC decoder (the stand-in site's mp4 and
 * HLS clips are AAC audio) that turns each frame into 1024 samples a channel of silence, so ExoPlayer
 * finds a decoder and its audio clock runs at the stream's pace.
 */
public final class Codecs {

    public static void install() {
        // A one-element array so that onConfigured can change the channel count that process
        // reads.
        int[] channels = {1};
        // The output buffer must hold 2048 bytes a channel for each frame, so 16384 bytes fits up
        // to eight channels.
        ShadowMediaCodec.addDecoder("stand-in.aac.decoder", new ShadowMediaCodec.CodecConfig(65536, 16384,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(java.nio.ByteBuffer in, java.nio.ByteBuffer out) {
                        // An empty input gives no output.
                        if (!in.hasRemaining()) return;
                        in.position(in.limit());
                        // 1024 samples of 16-bit PCM a channel: 2048 bytes for mono, 4096 for
                        // stereo.
                        out.put(new byte[1024 * 2 * channels[0]]);
                    }

                    @Override
                    public void onConfigured(MediaFormat format, android.view.Surface surface, android.media.MediaCrypto crypto, int flags) {
                        channels[0] = format.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ? format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 1;
                    }
                }));
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        // Reset first so that this decoder is the only one listed.
        ShadowMediaCodecList.reset();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("stand-in.aac.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build())
                .build());
        // ExoPlayer caches its decoder lookups, so the cache is cleared to let it find the new
        // decoder.
        MediaCodecUtil.clearDecoderInfoCache();
    }
}

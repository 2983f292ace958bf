package unnamed;

import android.media.MediaCodecInfo;

/** The device's codecs (media3 MediaCodecListCompat role). */
public interface Sink {

    int getCodecCount();

    /**
     * index runs from 0 to getCodecCount() minus 1.
     */
    MediaCodecInfo getCodecInfo(int index);

    boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}

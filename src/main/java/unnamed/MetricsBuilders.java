package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/**
 * Static pass-through wrappers over android.media.metrics builders, so callers touch these API
 * classes only through this type. Each setter writes straight into the given builder and returns
 * nothing, so calls can be chained only on the builder itself.
 */
public abstract class MetricsBuilders {
    /**
     * The value goes to the builder unchanged; no range or sign check happens here.
     */
    public static void setNetworkBytesRead(PlaybackMetrics.Builder metricBuilder, long i) {
        metricBuilder.setNetworkBytesRead(i);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder metricBuilder, int i) {
        metricBuilder.setPlaybackType(i);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder trackChangeEventBuilder, int i) {
        trackChangeEventBuilder.setAudioSampleRate(i);
    }

    /**
     * The string is forwarded as is, with no null or format check in this method.
     */
    public static void setLanguage(TrackChangeEvent.Builder trackChangeEventBuilder, String str) {
        trackChangeEventBuilder.setLanguage(str);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder trackChangeEventBuilder, float f) {
        trackChangeEventBuilder.setVideoFrameRate(f);
    }

    /**
     * Every call returns a fresh builder; nothing is cached or shared between callers.
     */
    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static void setStreamType(PlaybackMetrics.Builder metricBuilder, int i) {
        metricBuilder.setStreamType(i);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder trackChangeEventBuilder, String str) {
        trackChangeEventBuilder.setLanguageRegion(str);
    }

    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder metricBuilder, long i) {
        metricBuilder.setMediaDurationMillis(i);
    }

    public static void setStreamSource(PlaybackMetrics.Builder metricBuilder, int i) {
        metricBuilder.setStreamSource(i);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder metricBuilder, int i) {
        metricBuilder.setVideoFramesPlayed(i);
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder metricBuilder, long i) {
        metricBuilder.setNetworkTransferDurationMillis(i);
    }
}

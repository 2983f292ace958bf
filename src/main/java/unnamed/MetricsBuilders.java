/*
 * Static helpers around the android.media.metrics builders. Factory methods create
 * PlaybackMetrics, PlaybackStateEvent, NetworkEvent and PlaybackErrorEvent builders. Setters
 * forward one value each to a PlaybackMetrics or TrackChangeEvent builder that the caller
 * supplies. The caller creates or obtains a builder, applies setters in any order, then builds it
 * elsewhere.
 */
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/**
 * Declared abstract with only static members, so it is used through the class name and never
 * instantiated.
 */
public abstract class MetricsBuilders {
    /**
     * Each setter returns void and drops the builder that the platform setter returns, so calls
     * can't be chained; the caller keeps its own builder reference.
     */
    public static void setNetworkBytesRead(PlaybackMetrics.Builder metricBuilder, long bytesRead) {
        metricBuilder.setNetworkBytesRead(bytesRead);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder metricBuilder, int playbackType) {
        metricBuilder.setPlaybackType(playbackType);
    }

    /**
     * Track-change setters write one format attribute and leave every other field of the builder
     * as it was.
     */
    public static void setAudioSampleRate(TrackChangeEvent.Builder trackChangeEventBuilder, int sampleRate) {
        trackChangeEventBuilder.setAudioSampleRate(sampleRate);
    }

    public static void setLanguage(TrackChangeEvent.Builder trackChangeEventBuilder, String language) {
        trackChangeEventBuilder.setLanguage(language);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder trackChangeEventBuilder, float frameRate) {
        trackChangeEventBuilder.setVideoFrameRate(frameRate);
    }

    /**
     * Every factory call returns a new builder; no helper here sets fields on state, network or
     * error event builders.
     */
    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static void setStreamType(PlaybackMetrics.Builder metricBuilder, int streamType) {
        metricBuilder.setStreamType(streamType);
    }

    /**
     * The language and region strings pass through unchanged, so any validation is left to the
     * platform builder.
     */
    public static void setLanguageRegion(TrackChangeEvent.Builder trackChangeEventBuilder, String languageRegion) {
        trackChangeEventBuilder.setLanguageRegion(languageRegion);
    }

    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    /**
     * Both duration setters take milliseconds as a long, matching their parameter names.
     */
    public static void setMediaDurationMillis(PlaybackMetrics.Builder metricBuilder, long durationMillis) {
        metricBuilder.setMediaDurationMillis(durationMillis);
    }

    public static void setStreamSource(PlaybackMetrics.Builder metricBuilder, int streamSource) {
        metricBuilder.setStreamSource(streamSource);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder metricBuilder, int framesPlayed) {
        metricBuilder.setVideoFramesPlayed(framesPlayed);
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder metricBuilder, long durationMillis) {
        metricBuilder.setNetworkTransferDurationMillis(durationMillis);
    }
}

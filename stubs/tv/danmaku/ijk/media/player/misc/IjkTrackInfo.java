/*
 * Stand-in for tv.danmaku.ijk.media.player.misc.IjkTrackInfo (IJK player, not to be had here): one
 * stream of the playing media, its kind and a one-line description ("AUDIO, mp4a.40.2, eng"; N/A
 * for what the stream does not tell).
 */
package tv.danmaku.ijk.media.player.misc;

public class IjkTrackInfo {
    public static final int MEDIA_TRACK_TYPE_UNKNOWN = 0;
    public static final int MEDIA_TRACK_TYPE_VIDEO = 1;
    public static final int MEDIA_TRACK_TYPE_AUDIO = 2;
    public static final int MEDIA_TRACK_TYPE_TIMEDTEXT = 3;

    private final int trackType;
    private final String infoInline;

    public IjkTrackInfo(int trackType, String codec, String language) {
        this.trackType = trackType;
        String[] names = {"UNKNOWN", "VIDEO", "AUDIO", "TIMEDTEXT"};
        // Only codec and language; IJK's line also gives resolution or bitrate.
        infoInline = names[trackType] + ", " + (codec == null ? "N/A" : codec) + ", " + (language == null ? "N/A" : language);
    }

    public int getTrackType() {
        return trackType;
    }

    public String getInfoInline() {
        return infoInline;
    }
}

/*
 * Stand-in for the IJK player's native library (tv.danmaku.ijk, not to be had here): the part the app
 * calls, written from its callers. setDotPort hands the player the local server's port and whether DoH
 * (DNS over HTTPS) is on; the stand-in keeps both.
 */
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {

    public static boolean dotEnabled;
    public static int dotPort;

    /**
     * Would load the player's native libraries (ijkffmpeg, ijksdl, ijkplayer): no native library stands
     * behind this stand-in, so it loads nothing.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void setDotPort(boolean enabled, int port) {
        dotEnabled = enabled;
        dotPort = port;
    }
}

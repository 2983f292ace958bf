/*
 * Stand-in for the IJK player's native library (tv.danmaku.ijk, not to be had here): the part the app
 * calls, written from its callers. setDotPort hands the player the local server's port and whether DoH
 * (DNS over HTTPS) is on; the stand-in keeps both.
 */
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {

    public static boolean dotEnabled;
    public static int dotPort;

    private static boolean librariesLoaded;

    /**
     * Loads the player's native libraries (ijkffmpeg, ijksdl, ijkplayer) the first time it is called;
     * a null loader uses System.loadLibrary.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
        synchronized (IjkMediaPlayer.class) {
            if (!librariesLoaded) {
                if (libLoader == null) {
                    libLoader = System::loadLibrary;
                }
                libLoader.loadLibrary("ijkffmpeg");
                libLoader.loadLibrary("ijksdl");
                libLoader.loadLibrary("ijkplayer");
                librariesLoaded = true;
            }
        }
    }

    public static void setDotPort(boolean enabled, int port) {
        dotEnabled = enabled;
        dotPort = port;
    }
}

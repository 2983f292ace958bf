/*
 * Stand-in for tv.danmaku.ijk.media.player.IjkLibLoader (IJK player, not to be had here): loads a
 * native library by its short name.
 */
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}

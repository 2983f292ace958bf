package unnamed;

import android.net.Uri;

/** Tells a media address (a video or audio file or playlist, by its path's extension) from a web page. */
public final class UrlChecker {
    private UrlChecker() {
    }

    public static boolean checkUrl(String url) {
        if (url == null) return false;
        String path = Uri.parse(url.contains("@") ? url.substring(0, url.indexOf('@')) : url).getPath();
        if (path == null || path.lastIndexOf('.') < 0) return false;
        // Compared lower-cased, so "MP4" and "mp4" match alike.
        return LiveSourceConfig.isSupported(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
    }
}

package unnamed;

import androidx.media3.exoplayer.upstream.Loader;

import java.io.IOException;

/** Told how a load ends (media3 Loader.Callback shape): failed, canceled or completed. */
public interface LoadListener {
    /**
     * The returned action decides between retry and giving up. errorCount is the number of
     * failures so far.
     */
    Loader.LoadErrorAction onError(Source source, long position, long elapsed, IOException e, int errorCount);

    void onProgress(Source source, long position, long elapsed, boolean canceled);

    void onProgressUpdate(Source source, long position, long timestamp);
}

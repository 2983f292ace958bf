package unnamed;

import com.github.catvod.net.OkHttp;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.Subtitle;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Request;
import okhttp3.Response;

/** Fetches a zip result of the online subtitle search and lists its subtitle entries (each at "<zip url>/<entry>"). */
public final class SubtitleFetchTask {
    /**
     * The zip's own address; each entry's URL is built by appending "/" and the encoded entry name
     * to it.
     */
    public final String url;

    public SubtitleFetchTask(String url) {
        this.url = url;
    }

    /** Lists the entries in the background; the callback gets them, or null when the zip can't be read. */
    public void execute(SubtitleFetchCallback callback) {
        App.execute(() -> {
            List<Subtitle> entries = null;
            try (Response response = OkHttp.client().newCall(new Request.Builder().url(url).build()).execute();
                 ZipInputStream zip = new ZipInputStream(response.body().byteStream())) {
                // The status is checked only after the zip stream is opened, but a failed response
                // still throws, so the callback gets null and never an empty list.
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                entries = new ArrayList<>();
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    String name = entry.getName();
                    String lower = name.toLowerCase();
                    // The extension test is on the lowercased name, so ".SRT" passes too;
                    // directories and any other file are skipped.
                    if (entry.isDirectory() || !(lower.endsWith(".srt") || lower.endsWith(".ass") || lower.endsWith(".ssa"))) continue;
                    // URLEncoder encodes for forms, turning a space into "+"; the swap gives a
                    // path-style "%20". For example, "a b.srt" becomes "a%20b.srt". A "/" inside
                    // the name becomes "%2F".
                    entries.add(new Subtitle(name, url + "/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20"), false));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure on any entry drops the entries read before it as well.
                entries = null;
            }
            // This is called on the thread that ran the fetch, not posted to the main thread.
            callback.onFetched(entries);
        });
    }
}

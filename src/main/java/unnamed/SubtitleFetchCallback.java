package unnamed;

import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.bean.SubtitleData;

import java.util.List;

/** Takes a SubtitleFetchTask's entries; kind 2: the entries of a zip replace the search's list (SubtitleData, not isZip). */
public final class SubtitleFetchCallback {
    public final SubtitleSearcher searcher;
    public final int kind;

    public SubtitleFetchCallback(SubtitleSearcher searcher, int kind) {
        this.searcher = searcher;
        this.kind = kind;
    }

    public void onFetched(List<Subtitle> entries) {
        // Only kind 2 delivers; any other kind drops the entries.
        if (kind == 2) searcher.deliver(new SubtitleData(entries, false, true));
    }
}

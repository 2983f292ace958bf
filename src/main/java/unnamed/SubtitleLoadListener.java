package unnamed;

/** Told a SubtitleSearcher's answer (a com.github.tvbox.osc.bean.SubtitleData), on the main thread. */
public interface SubtitleLoadListener {
    /**
     * The SubtitleData's list is null when the search failed.
     */
    void onSubtitlesLoaded(Object result);
}

package unnamed;

import com.github.tvbox.osc.ui.activity.DetailActivity;

/** Shows a video's detail on the detail screen (TaskRunnable2 1). */
public final class DetailPresenter {
    private final DetailActivity activity;

    public DetailPresenter(DetailActivity activity) {
        this.activity = activity;
    }

    /** Loads and shows the detail of the video id of the site key. */
    public void showDetail(String sourceKey, String vodId) {
        // Both ids are set first, because the reload is given only the activity.
        activity.sourceKey = sourceKey;
        activity.vodId = vodId;
        DetailActivity.reloadDetail(activity);
    }
}

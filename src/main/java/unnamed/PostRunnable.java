package unnamed;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.ApiBean;
import com.github.tvbox.osc.ui.activity.ApiActivity;

/**
 * A URL from the source upload dialog. Type 0: the ApiActivity (loader value) loads it as the API in
 * use and redraws. Type 1: it goes into the loader's history (loader type 18: EPG, else live
 * sources).
 */
public class PostRunnable implements Runnable {
    public final SourceLoader loader;
    public final String url;
    public final int type;

    public PostRunnable(SourceLoader loader, String url, int type) {
        this.loader = loader;
        this.url = url;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 0) {
            // The URL is stored first, and then the activity refreshes its history.
            Cache.put("api_url", url);
            ((ApiActivity) loader.value).refreshHistory();
            return;
        }
        // Reached only for type 1. Loader type 18 adds the URL as an EPG; any other loader type
        // adds it as a live source.
        if (loader.type == 18) {
            BaseProvider.addEpg(url);
            return;
        }
        ApiBean bean = new ApiBean();
        bean.setUrl(url);
        // The display name is built from the URL.
        bean.setName(LiveSourceConfig.formatName(url));
        LiveSourceConfig.addLiveSource(bean);
    }
}

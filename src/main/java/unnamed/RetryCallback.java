package unnamed;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/** A tap on a grid's empty or error page fetches the page again. */
public class RetryCallback implements Callback.OnReloadListener {
    public final GridFragment fragment;

    public RetryCallback(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        // Refetches the whole grid page; LoadSir calls this when the page is tapped.
        fragment.fetchGridData();
    }
}

package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

/** Kind 10: logs each page a home grid starts to fetch. */
public class PageObserver implements Observer<Integer> {
    public final int kind;

    public PageObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer page) {
        // Logs only; the page number is not acted on.
        Log.d("GridFragment", "fetching page " + page);
    }
}

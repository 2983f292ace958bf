package unnamed;

import com.github.tvbox.osc.R;
import com.kingja.loadsir.callback.Callback;

/** LoadSir state showing the loading layout. */
public final class LoadingCallback extends Callback {
    @Override
    public int onCreateView() {
        // LoadSir inflates this layout whenever the loading state is shown.
        return R.layout.loadsir_loading_layout;
    }
}

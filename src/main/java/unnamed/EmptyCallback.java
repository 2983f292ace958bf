/*
 * A LoadSir callback whose view is the loadsir_empty_layout layout resource.
 */
package unnamed;

import com.github.tvbox.osc.R;
import com.kingja.loadsir.callback.Callback;

public final class EmptyCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.loadsir_empty_layout;
    }
}

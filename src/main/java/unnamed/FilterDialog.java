/*
 * A cancelable dialog whose view comes from dialog_grid_filter, and inflation fails unless that
 * layout holds a filterRoot view. The constructor then looks that view up and exposes it as
 * filterRootLayout. It also sets the window height to 60% of the screen height. filterCallback is
 * a public field for callers to set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.github.tvbox.osc.R;

public final class FilterDialog extends BaseDialog {
    public final LinearLayout filterRootLayout;
    public FilterCallback filterCallback;

    public FilterDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        filterRootLayout = (LinearLayout) findViewById(R.id.filterRoot);
        layoutFlags = 0;
        // For example, a 1080-pixel-tall display gives a height of 648, and the int cast drops any
        // fraction.
        final int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.6);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every other window setting, so only the
        // height changes.
        params.copyFrom(getWindow().getAttributes());
        params.height = height;
        getWindow().setAttributes(params);
    }

    @Override
    public final LayoutHolder createView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_grid_filter, null, false);
        LinearLayout root = (LinearLayout) inflate;
        int filterRoot = R.id.filterRoot;
        // 布局中必须包含 filterRoot 视图
        if (ViewFinder.findChildById(filterRoot, inflate) == null) {
            String resourceName = inflate.getResources().getResourceName(filterRoot);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The binding is stored in the inherited field as well as returned.
        return binding = new SourceUploadBinding(root, 15);
    }
}

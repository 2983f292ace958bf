/*
 * Shows a loading dialog by inflating a layout that must contain a loading message view, wrapping
 * its root in a binding that is stored on the dialog, and keeping a cancel listener set from
 * outside.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;

public final class LoadingDialog extends BaseDialog {
    public Cancellable listener;

    public void setOnListener(Cancellable cancellable) {
        this.listener = cancellable;
    }

    @Override
    public final LayoutHolder createView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
        FrameLayout frameLayout = (FrameLayout) root;
        int loadingMsgId = R.id.loadingMsg;
        // The message view has to exist in the inflated layout. If it is missing, a
        // NullPointerException naming the resource is thrown before any binding is built.
        TextView textView = (TextView) ArgumentChecks.findRequiredView(loadingMsgId, root);
        if (textView != null) {
            SourceUploadBinding sourceUploadBinding = new SourceUploadBinding(frameLayout, 3);
            this.binding = sourceUploadBinding;
            return sourceUploadBinding;
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(loadingMsgId));
    }

    @Override
    public final void onDismiss() {
    }

    public LoadingDialog(Context context) {
        super(context);
    }
}

/*
 * Shows a password prompt for a live channel. `createView` inflates the password layout and checks
 * that the input and submit views exist, failing with the missing view's resource name if either
 * is absent. The constructor then finds the input and wires the submit click handler. Pressing
 * back reloads the channel list of the listener's activity for the listener's stored position,
 * then dismisses the dialog. The context must be an Activity, and a listener whose activity is a
 * `LivePlayActivity` must be set before back is pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public final
class LivePasswordDialog
extends BaseDialog {

    /**
     * Stays null until `setOnListener` runs; `onBackPressed` reads it without a null check.
     */
    public
    PasswordListener listener = null;

    public final
    EditText passwordInput;

    public
    LivePasswordDialog(Context context) {
        super(context);
        // The cast requires the dialog to be created from an Activity context.
        setOwnerActivity((Activity) context);

        passwordInput = findViewById(R.id.etLivePwd);
        findViewById(R.id.tvSubmit).setOnClickListener(
            new ClickActionListener(LivePasswordDialog.this, 0x8)
            );
    }

    @Override
    public final
    void onBackPressed() {

        super.onBackPressed();

        final PasswordListener passwordListener = (PasswordListener) this.listener;
        final LivePlayActivity liveActivity = (LivePlayActivity) passwordListener.activity;
        // Replaces the channel adapter's data with the channel list for the position stored in the
        // listener.
        liveActivity.channelDialog.channelAdapter.setNewData(liveActivity.getChannelList(passwordListener.position));

        dismiss();

        return;
    }

    public
    void setOnListener(PasswordListener listener) {
        this.listener = listener;
        return;
    }

    @Override
    public final
    LayoutHolder createView(final Context context) {

        final LayoutInflater   layoutInflater;
        View layout;

        SourceUploadBinding binding;

        layoutInflater =
        LayoutInflater.from(context);

        layout = null;

        layout = layoutInflater.inflate(R.layout.dialog_live_password, null, false);

        binding = null;

        int missingId = 0;

        // Each lookup that finds nothing records its ID and breaks out of this block to the throw
        // below; only the success path returns from inside the block.
        check:{

            final EditText etLivePwd =
            (EditText) ArgumentChecks.findRequiredView(
                R.id.etLivePwd, layout
                );

            if (etLivePwd == null) {
                missingId = R.id.etLivePwd;
                break check;
            }

            final TextView tvSubmit =
            (TextView) ArgumentChecks.findRequiredView(
                R.id.tvSubmit, layout
                );

            if (tvSubmit == null) {
                missingId = R.id.tvSubmit;
                break check;
            }

            binding = new SourceUploadBinding((FrameLayout) layout, 0x2);

            this.binding = binding;

            return binding;
        }

        // Turns the missing view's ID into its resource name for the exception message.
        final String name =
        layout.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}

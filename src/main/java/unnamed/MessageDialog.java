package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;

/**
 * Shows a message (the WebDAV tips) with a button that closes it. kind is the caller's kind of
 * message (2: tips); every kind shows the same way.
 */
public final class MessageDialog extends BaseDialog {

    public MessageDialog(Context context, String message, int kind) {
        super(context);
        // A touch outside closes it, just as the button does.
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.messageText)).setText(message);
        // The button only dismisses the dialog; nothing else runs.
        findViewById(R.id.messageOk).setOnClickListener(v -> dismiss());
    }

    @Override
    public LayoutHolder createView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_message, null, false);
        return binding = new SourceUploadBinding(root, 6);
    }
}

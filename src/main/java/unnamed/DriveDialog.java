package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.github.tvbox.osc.R;
import com.google.gson.JsonObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Adds a WebDAV or AList drive to the drive browser: its name, server URL, user name (WebDAV only)
 * and password, stored with DriveStore; event 10 then reloads the drive list.
 */
public final class DriveDialog extends BaseDialog {

    public DriveDialog(Context context, DriveType type) {
        super(context);
        setCanceledOnTouchOutside(true);
        EditText name = findViewById(R.id.driveNameInput);
        EditText url = findViewById(R.id.driveUrlInput);
        EditText username = findViewById(R.id.driveUserInput);
        EditText password = findViewById(R.id.drivePasswordInput);
        setTitle(type == DriveType.WEBDAV ? "WebDav" : "AList");
        username.setVisibility(type == DriveType.WEBDAV ? View.VISIBLE : View.GONE);
        findViewById(R.id.driveSave).setOnClickListener(v -> {
            if (name.getText().toString().trim().isEmpty() || url.getText().toString().trim().isEmpty()) {
                ToastHelper.showToast("请填写名称和地址");
                return;
            }
            JsonObject config = new JsonObject();
            config.addProperty("url", url.getText().toString().trim());
            if (type == DriveType.WEBDAV) {
                config.addProperty("username", username.getText().toString().trim());
            } else {
                // The AList API the browser speaks: /api/fs/list and /api/fs/get.
                config.addProperty("version", 3);
            }
            config.addProperty("password", password.getText().toString());
            DriveStore.add(name.getText().toString().trim(), type, config.toString());
            Messenger.send(10, EventBus.getDefault());
            dismiss();
        });
    }

    @Override
    public LayoutHolder createView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_drive, null, false);
        return binding = new SourceUploadBinding(root, 8);
    }
}

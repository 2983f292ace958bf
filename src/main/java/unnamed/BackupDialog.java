package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The WebDAV settings of the backup screen: url, user name and password, saved as JSON under
 * "webdav_sync", where the upload and the restore read them.
 */
public final class BackupDialog extends BaseDialog {

    public BackupDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        EditText url = findViewById(R.id.webdavUrl);
        EditText username = findViewById(R.id.webdavUsername);
        EditText password = findViewById(R.id.webdavPassword);
        // Null until the first save, so the fields then start empty.
        String saved = Cache.get("webdav_sync", null);
        if (saved != null) {
            // The save below always writes all three keys, so each get here finds its value.
            JsonObject config = JsonParser.parseString(saved).getAsJsonObject();
            url.setText(config.get("url").getAsString());
            username.setText(config.get("username").getAsString());
            password.setText(config.get("password").getAsString());
        }
        findViewById(R.id.webdavSave).setOnClickListener(v -> {
            JsonObject config = new JsonObject();
            config.addProperty("url", url.getText().toString().trim());
            config.addProperty("username", username.getText().toString().trim());
            // Not trimmed: leading or trailing spaces may be part of the password.
            config.addProperty("password", password.getText().toString());
            // The whole object is replaced, so all three values are always written together.
            Cache.put("webdav_sync", config.toString());
            dismiss();
        });
    }

    @Override
    public LayoutHolder createView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_webdav, null, false);
        // The binding is kept in BaseDialog's field as well as returned.
        return binding = new SourceUploadBinding(root, 7);
    }
}

package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

/** An external subtitle: a local path or an http URL of an SRT or ASS file, loaded into the subtitle view. */
public class SubtitlePathDialog extends BaseDialog {
    public EditText pathInput;
    public Button loadButton;

    public SubtitlePathDialog(Context context, SimpleSubtitleView view) {
        super(context);
        // This relies on super(context) having run createView, which sets loadButton and
        // pathInput.
        loadButton.setOnClickListener(v -> {
            String path = pathInput.getText().toString().trim();
            // Blank input, spaces only included, loads nothing and leaves the dialog open.
            if (TextUtils.isEmpty(path)) return;
            view.setSubtitlePath(path);
            dismiss();
        });
    }

    @Override
    public LayoutHolder createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        pathInput = new EditText(context);
        pathInput.setHint("字幕文件路径或网址 (srt/ass)");
        loadButton = new Button(context);
        loadButton.setText("加载");
        root.addView(pathInput);
        root.addView(loadButton);
        // The LayoutHolder only hands back the root built above.
        return () -> root;
    }
}

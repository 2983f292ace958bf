package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.catvod.utils.Cache;

/**
 * The subtitle settings: text size (10..60, by 2), delay (by 0.5 s), colour (default or a random
 * one of ColorPalette.colors), reset, close the subtitle and OK. SubtitleClickListener acts on each
 * button by its id; callback, resetHandler and closeHandler apply the changes to the subtitle view.
 */
public class SubtitleSettingsDialog extends BaseDialog {
    /** What the settings change. */
    public interface Callback {
        void onConfirm();

        void setTextSize(int size);

        void adjustDelay(int change);

        void setColor(int color);

        void reset();

        void close();
    }

    public TextView textSizeView;
    public TextView delayView;
    /**
     * All three start as the same callback; they can be replaced one by one so reset or close go
     * elsewhere.
     */
    public Callback callback;
    public Callback resetHandler;
    public Callback closeHandler;

    public SubtitleSettingsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        this.resetHandler = callback;
        this.closeHandler = callback;
    }

    @Override
    public LayoutHolder createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        textSizeView = new TextView(context);
        // Shows the saved size, 16 when none was saved.
        textSizeView.setText(String.valueOf(Cache.get("subtitle_text_size", 16)));
        int delay = Cache.get("subtitle_time_delay", 0);
        delayView = new TextView(context);
        // The delay is stored in milliseconds and shown in seconds. For example, 1500 shows "1.5"
        // and -500 shows "-0.5"; 0 shows "0", not "0.0".
        delayView.setText(delay == 0 ? "0" : Double.toString(delay / 1000.0));
        // The action ids are 3/4 for size minus/plus, 5/6 for delay, 7/8 for the colours, and 0,
        // 1, 2 for OK, reset and close. SubtitleClickListener dispatches on these numbers, so both
        // places must agree.
        root.addView(row(context, "字幕大小", textSizeView, 3, 4));
        root.addView(row(context, "字幕延迟(秒)", delayView, 5, 6));
        LinearLayout colors = new LinearLayout(context);
        colors.addView(button(context, "默认颜色", 7));
        colors.addView(button(context, "随机颜色", 8));
        root.addView(colors);
        LinearLayout actions = new LinearLayout(context);
        actions.addView(button(context, "确定", 0));
        actions.addView(button(context, "重置", 1));
        actions.addView(button(context, "关闭字幕", 2));
        root.addView(actions);
        return () -> root;
    }

    /**
     * minus and plus are the action ids given to this row's "-" and "+" buttons.
     */
    private LinearLayout row(Context context, String label, TextView value, int minus, int plus) {
        LinearLayout row = new LinearLayout(context);
        TextView name = new TextView(context);
        name.setText(label);
        row.addView(name);
        row.addView(button(context, "-", minus));
        row.addView(value);
        row.addView(button(context, "+", plus));
        return row;
    }

    private Button button(Context context, String text, int actionId) {
        Button button = new Button(context);
        button.setText(text);
        // Each button gets its own listener holding this dialog and the button's id.
        button.setOnClickListener(new SubtitleClickListener(this, actionId));
        return button;
    }
}

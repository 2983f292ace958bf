package unnamed;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

/** Applies the subtitle settings dialog's changes to the player's subtitle view. */
public final class SubtitleSettings implements SubtitleSettingsDialog.Callback {
    public final SimpleSubtitleView view;

    public SubtitleSettings(SimpleSubtitleView view) {
        this.view = view;
    }

    /** The size and the colour saved before, applied when the view is made. */
    public void restore() {
        setTextSize(Cache.get("subtitle_text_size", 16));
        setColor(0);
    }

    @Override
    public void onConfirm() {
        // the changes are applied and saved as they are made: OK only closes the dialog
    }

    @Override
    public void setTextSize(int size) {
        view.setTextSize(size);
    }

    @Override
    public void adjustDelay(int change) {
        view.setSubtitleDelay(change);
    }

    /** 0 is the default: white text with a half-transparent black shadow; any other colour gets a white shadow. */
    @Override
    public void setColor(int color) {
        if (color == 0) {
            view.setTextColor(view.getResources().getColorStateList(R.color.color_FFFFFF, null));
            view.setShadowLayer(3.0f, 2.0f, 2.0f, view.getResources().getColor(R.color.color_000000_80, null));
        } else {
            view.setTextColor(color);
            view.setShadowLayer(3.0f, 2.0f, 2.0f, view.getResources().getColor(R.color.color_FFFFFF, null));
        }
    }

    @Override
    public void reset() {
        Cache.put("subtitle_text_size", 16);
        Cache.put("subtitle_time_delay", 0);
        setTextSize(16);
        view.setSubtitleDelay(-view.delay);
        setColor(0);
    }

    @Override
    public void close() {
        if (view.cacheKey != null) Cache.delete(view.cacheKey);
        view.close();
    }
}

package unnamed;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

/** Applies the subtitle settings dialog's changes to a player's subtitle view (through its SubtitlePresenter or SubtitleController). */
public final class SubtitleSettings implements SubtitleSettingsDialog.Callback {
    public final SimpleSubtitleView view;
    public final ColorSetter presenter;

    public SubtitleSettings(PlayFragment fragment) {
        // The view comes from the fragment and the presenter is built on the same fragment.
        this(fragment.subtitleView, new SubtitlePresenter(fragment));
    }

    public SubtitleSettings(SimpleSubtitleView view, ColorSetter presenter) {
        this.view = view;
        this.presenter = presenter;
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
        presenter.setSubtitleTextSize(size);
    }

    @Override
    public void adjustDelay(int change) {
        presenter.adjustSubtitleDelay(change);
    }

    /** 0 is the default colour. */
    @Override
    public void setColor(int color) {
        presenter.setSubtitleColor(color);
    }

    @Override
    public void reset() {
        // The defaults are saved first and then applied, so the stored settings and the view
        // agree.
        Cache.put("subtitle_text_size", 16);
        Cache.put("subtitle_time_delay", 0);
        setTextSize(16);
        // The presenter only shifts the delay, so reset undoes the current one. For example, a
        // delay of 1500 is adjusted by -1500 to reach 0.
        presenter.adjustSubtitleDelay(-view.delay);
        setColor(0);
    }

    @Override
    public void close() {
        // The cached entry is dropped before the view closes; this is skipped when the view has no
        // key.
        if (view.cacheKey != null) Cache.delete(view.cacheKey);
        view.close();
    }
}

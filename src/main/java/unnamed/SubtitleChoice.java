package unnamed;

import android.content.Context;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The subtitle choice of a player: the detail player's settings subtitle button (ActionClickListener
 * 3) or the full-screen player's 字幕 button: the video's own subtitle tracks, an external subtitle
 * file, the subtitle settings, or the online subtitle search (SubtitleDialog), through the screen's presenter (SubtitlePresenter, SubtitleController).
 */
public final class SubtitleChoice implements OptionListener {
    /**
     * The order matches saveSetting's positions 0 to 3, so a reorder must change both.
     */
    public static final List<String> OPTIONS = Arrays.asList("内置字幕", "外部字幕", "字幕设置", "在线搜索");
    public final Context context;
    public final SimpleSubtitleView view;
    public final ColorSetter presenter;
    /** The player screen (PlayFragment or PlayActivity) and its video's title. */
    public final Object host;
    public final String title;
    public final SelectDialog dialog;

    public SubtitleChoice(Context context, SimpleSubtitleView view, ColorSetter presenter, Object host, String title, SelectDialog dialog) {
        this.context = context;
        this.view = view;
        this.presenter = presenter;
        this.host = host;
        this.title = title;
        this.dialog = dialog;
    }

    public static void show(PlayFragment fragment) {
        // The fragment's activity must be a DetailActivity or the cast throws. A missing vodInfo
        // searches with an empty title.
        show(fragment.activity, ((DetailActivity) fragment.activity).isTv, fragment.subtitleView, new SubtitlePresenter(fragment), fragment,
                fragment.vodInfo == null ? "" : fragment.vodInfo.name);
    }

    public static void show(Context context, boolean isTv, SimpleSubtitleView view, ColorSetter presenter, Object host, String title) {
        SelectDialog dialog = new SelectDialog(context);
        dialog.setTitle(context.getString(R.string.vod_sub_sel));
        dialog.isTv = isTv;
        dialog.mode = 2;
        dialog.setup(new SubtitleChoice(context, view, presenter, host, title, dialog), OPTIONS, -1);
        dialog.show();
    }

    @Override
    public void saveSetting(int position, Object value) {
        // Dismissed first, so the chosen dialog opens over the player rather than over this list.
        dialog.dismiss();
        switch (position) {
            case 0:
                presenter.showSubtitleTrackDialog();
                break;
            case 1:
                new SubtitlePathDialog(context, view).show();
                break;
            case 2:
                new SubtitleSettingsDialog(context, new SubtitleSettings(view, presenter)).show();
                break;
            // Position 3, and any other value, opens the online search.
            default:
                new SubtitleDialog(context, host, title).show();
        }
    }

    @Override
    public String formatSettingValue(Object value) {
        // Every option is a String from OPTIONS, so the cast holds.
        return (String) value;
    }
}

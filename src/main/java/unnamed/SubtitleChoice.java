package unnamed;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The subtitle choice of the player settings' subtitle button (ActionClickListener 3): the
 * video's own subtitle tracks, an external subtitle file, or the subtitle settings.
 */
public final class SubtitleChoice implements OptionListener {
    public static final List<String> OPTIONS = Arrays.asList("内置字幕", "外部字幕", "字幕设置");
    public final PlayFragment fragment;
    public final SelectDialog dialog;

    public SubtitleChoice(PlayFragment fragment, SelectDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static void show(PlayFragment fragment) {
        SelectDialog dialog = new SelectDialog(fragment.activity);
        dialog.setTitle(fragment.getString(R.string.vod_sub_sel));
        dialog.isTv = ((DetailActivity) fragment.activity).isTv;
        dialog.mode = 2;
        dialog.setup(new SubtitleChoice(fragment, dialog), OPTIONS, -1);
        dialog.show();
    }

    @Override
    public void saveSetting(int position, Object value) {
        dialog.dismiss();
        switch (position) {
            case 0:
                new SubtitlePresenter(fragment).showSubtitleTrackDialog();
                break;
            case 1:
                new SubtitlePathDialog(fragment.activity, fragment.subtitleView).show();
                break;
            default:
                new SubtitleSettingsDialog(fragment.activity, new SubtitleSettings(fragment)).show();
        }
    }

    @Override
    public String formatSettingValue(Object value) {
        return (String) value;
    }
}

package unnamed;

import android.content.Context;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.controller.VodController;

/**
 * The episode list of the playing source (vodInfo.playFlag), the playing episode marked: a pick
 * closes the dialog and plays that episode through the controller's listener.
 */
public final class SeriesDialog extends SelectDialog implements OptionListener {
    public final VodController controller;

    public SeriesDialog(Context context, VodController controller, VodInfo vodInfo) {
        super(context);
        this.controller = controller;
        // Set before setup, because setup hands mode to the adapter.
        mode = 2;
        setTitle(vodInfo.playFlag);
        // playIndex marks and scrolls to the playing episode. A negative index marks none.
        setup(this, vodInfo.seriesMap.get(vodInfo.playFlag), vodInfo.playIndex);
    }

    @Override
    public void saveSetting(int position, Object value) {
        // The dialog closes first, then the episode is played.
        dismiss();
        controller.getListener().selectEpisode(position);
    }

    @Override
    public String formatSettingValue(Object value) {
        // Options are always VodSeries here, or the cast throws.
        return ((VodInfo.VodSeries) value).name;
    }
}

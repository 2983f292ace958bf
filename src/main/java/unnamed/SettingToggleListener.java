/*
 * Click handler that flips one of two live-view display settings stored in Cache, marks the
 * clicked view selected to match, and asks the host activity's controller to refresh that display.
 * Mode 0 handles the clock; any other mode handles network speed.
 */
package unnamed;

import android.view.View;

import com.github.catvod.utils.Cache;

public final class SettingToggleListener implements View.OnClickListener {
    public final int mode;
    public final SettingsHost host;
    public final View toggleView;

    public SettingToggleListener(SettingsHost host, View view, int mode) {
        this.mode = mode;
        this.host = host;
        this.toggleView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SettingsHost settingsHost = this.host;
                // The setting is read with false as its default, so the first click turns it on
                // and stores true.
                boolean flag = !Cache.get("live_show_time", Boolean.FALSE).booleanValue();
                Cache.put("live_show_time", flag);
                this.toggleView.setSelected(flag);
                settingsHost.activity.controller.updateTime();
                break;
            default:
                SettingsHost settingsHost2 = this.host;
                boolean flag2 = !Cache.get("live_show_net_speed", Boolean.FALSE).booleanValue();
                Cache.put("live_show_net_speed", flag2);
                this.toggleView.setSelected(flag2);
                settingsHost2.activity.controller.updateNetSpeed();
                break;
        }
    }
}

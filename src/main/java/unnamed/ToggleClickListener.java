/*
 * A click listener that flips one boolean setting chosen by kind. It reads the current value,
 * stores its negation in Cache under a fixed key, and sets the view given at construction to
 * selected to match. Kind 0 and any unknown kind both flip auto_rotation.
 */
package unnamed;

import android.view.View;

import com.github.catvod.utils.Cache;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final View view;

    public ToggleClickListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The current value comes from Assertions.isAutoRotation, not from Cache directly,
                // before the flipped value is written under auto_rotation.
                boolean autoRotation = !Assertions.isAutoRotation();
                Cache.put("auto_rotation", Boolean.valueOf(autoRotation));
                this.view.setSelected(autoRotation);
                return;
            case 1:
                // The read passes false as its default, so the first click stores true and selects
                // the view.
                boolean channelReverse = !Cache.get("live_channel_reverse", false).booleanValue();
                Cache.put("live_channel_reverse", Boolean.valueOf(channelReverse));
                this.view.setSelected(channelReverse);
                return;
            case 2:
                // The current value is read through LiveSettings.isCrossGroup, and its negation is
                // stored under live_cross_group.
                boolean crossGroup = !LiveSettings.isCrossGroup();
                Cache.put("live_cross_group", Boolean.valueOf(crossGroup));
                this.view.setSelected(crossGroup);
                return;
            case 3:
                boolean skipPassword = !Cache.get("live_skip_password", false).booleanValue();
                Cache.put("live_skip_password", Boolean.valueOf(skipPassword));
                this.view.setSelected(skipPassword);
                return;
            default:
                boolean fallbackAutoRotation = !Assertions.isAutoRotation();
                Cache.put("auto_rotation", Boolean.valueOf(fallbackAutoRotation));
                this.view.setSelected(fallbackAutoRotation);
                return;
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * The live screen's settings menus, one list of items each. Kind 0, the settings menu: live source,
 * EPG URL, cast, display options, more options (DialogClickListener 1 to 4). Kind 1, display
 * options: clock and net speed (SettingToggleListener). Kind 2, more options: channel order, cross
 * group and skip password (ToggleClickListener 1 to 3). Kinds 1 and 2 end with a way back to the
 * settings menu (DialogClickListener 0). A toggle shows as selected (green) while it is on.
 */
public final class SettingsHost extends BaseDialog {
    public final LivePlayActivity activity;
    private LinearLayout list;

    /**
     * item() adds to list, which only createView assigns, so createView must have run inside
     * super(activity).
     */
    public SettingsHost(LivePlayActivity activity, int kind, boolean isTv) {
        super(activity);
        this.activity = activity;
        this.isTv = isTv;
        this.cancelable = true;
        if (kind == 0) {
            item(activity.getString(R.string.live_source)).setOnClickListener(v -> {
                // This dialog closes before the live source list opens.
                dismiss();
                activity.showLiveSource();
            });
            item("EPG地址").setOnClickListener(new DialogClickListener(this, 1));
            item("投屏").setOnClickListener(new DialogClickListener(this, 2));
            item("显示设置").setOnClickListener(new DialogClickListener(this, 3));
            item("更多设置").setOnClickListener(new DialogClickListener(this, 4));
            // Kind 0 returns here, so it gets no back item.
            return;
        }
        if (kind == 1) {
            View clock = toggle("显示时间", "live_show_time");
            clock.setOnClickListener(new SettingToggleListener(this, clock, 0));
            View speed = toggle("显示网速", "live_show_net_speed");
            speed.setOnClickListener(new SettingToggleListener(this, speed, 1));
        } else {
            View reverse = toggle("频道倒序", "live_channel_reverse");
            reverse.setOnClickListener(new ToggleClickListener(1, reverse));
            View crossGroup = toggle("跨分组换台", "live_cross_group");
            crossGroup.setOnClickListener(new ToggleClickListener(2, crossGroup));
            View skipPassword = toggle("跳过密码", "live_skip_password");
            skipPassword.setOnClickListener(new ToggleClickListener(3, skipPassword));
        }
        item("返回").setOnClickListener(new DialogClickListener(this, 0));
    }

    private TextView item(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(18);
        view.setPadding(48, 24, 48, 24);
        view.setFocusable(true);
        // The selected state must come first, because the empty state set matches everything.
        // Selected shows green, every other state white.
        view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF4CAF50, 0xFFFFFFFF}));
        list.addView(view);
        return view;
    }

    private View toggle(String text, String key) {
        View view = item(text);
        // A toggle starts from its cached value, or false when nothing is cached.
        view.setSelected(Cache.get(key, Boolean.FALSE));
        return view;
    }

    @Override
    public LayoutHolder createView(Context context) {
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xEE202020);
        // binding hands back the same list that items were added to.
        return binding = () -> list;
    }
}

/*
 * Builds the in-player settings dialog and connects each control to the controller's player
 * config. createView inflates the layout and checks each required child id, throwing with the
 * resource name of the first one that is missing. onCreate then reads the config JSON and fills
 * the option grids for speed, player, decode, render, scale and ad type through setupOptionList,
 * which preselects the current value and scrolls to it. Each config key is read inside its own
 * try, so for most grids a missing key only leaves that grid unfilled. The listener fields must be
 * assigned before show(), which is where they are installed, and restartPlayer sends setting
 * changes either to settingsListener or to a direct reset.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.IJKCode;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.ui.adapter.ParseAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerSettingDialog extends BaseDialog {
    public final BaseActivity activity;
    public final VodController controller;
    /**
     * Must be set before the dialog is created, because onCreate converts it into autoPlay once
     * and does not read it again.
     */
    public boolean autoPlayState = false;
    /** autoPlayState as 1 or 0, copied when the dialog is created. */
    public int autoPlay;
    /** Told when a setting that takes a player restart changed; while null the video restarts at once. */
    public RestartListener settingsListener;
    /** Told when the dialog is dismissed, and when it is cancelled (back). */
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Both listener fields are read only in show(), so assigning them after the dialog is shown
     * has no effect.
     */
    public DialogInterface.OnCancelListener cancelListener;

    public PlayerSettingDialog(Context context, VodController controller) {
        super(context);
        // The context must be a BaseActivity, or this cast throws ClassCastException;
        // updateOrientationText later reads the requested orientation from it.
        this.activity = (BaseActivity) context;
        this.controller = controller;
    }

    @Override
    public final LayoutHolder createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_playing_setting, null, false);
        // Holds the id of the most recent lookup, so after a break it names exactly the view that
        // was not found.
        int id;
        // Every view the layout requires must be present; otherwise the missing one is reported.
        missing:
        {
            id = R.id.audioTrack;
            if ((TextView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.backgroundPlay;
            if ((TextView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.decode;
            if ((TvRecyclerView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            // The root of the layout must be a FrameLayout; it is cast before the remaining ids
            // are checked.
            FrameLayout root = (FrameLayout) view;
            id = R.id.et_;
            if ((ImageView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.et;
            if ((TextView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.et__;
            if ((ImageView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.llAdSet;
            if ((LinearLayout) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.llDecode;
            if ((LinearLayout) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.llParse;
            if ((LinearLayout) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.orientation;
            // This view is kept, unlike the others, because the binding stores it and
            // updateOrientationText writes the label into it.
            TextView orientation = (TextView) ArgumentChecks.findRequiredView(id, view);
            if (orientation == null) break missing;
            id = R.id.parse;
            if ((TvRecyclerView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.pip;
            if ((TextView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.player;
            if ((TvRecyclerView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.pt_rs;
            if ((TextView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.render;
            if ((TvRecyclerView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.replay;
            if ((TextView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.retry;
            if ((TextView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.rvAdType;
            if ((TvRecyclerView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.rv_speed;
            if ((TvRecyclerView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.scale;
            if ((TvRecyclerView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.st_;
            if ((ImageView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.st;
            if ((TextView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.st__;
            if ((ImageView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.subtitle;
            if ((TextView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.tv_auto_rotation;
            if ((TextView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            id = R.id.videoTrack;
            if ((TextView) ArgumentChecks.findRequiredView(id, view) == null) break missing;
            // Becomes the binding that updateOrientationText casts to LayoutViewHolder.
            return binding = new LayoutViewHolder(root, orientation);
        }
        // This code runs only after a break, so id still holds the view that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Computed before super.onCreate, so autoPlay already holds its value while the base class
        // sets up the dialog.
        autoPlay = autoPlayState ? 1 : 0;
        super.onCreate(savedInstanceState);
        VodController controller = this.controller;
        // The parse row is made visible only when the controller asks for it; otherwise its
        // visibility is left as the layout defines it.
        if (controller.getShowParseFlag()) {
            this.findViewById(R.id.llParse).setVisibility(View.VISIBLE);
            TvRecyclerView parse = this.findViewById(R.id.parse);
            parse.setLayoutManager(new V7LinearLayoutManager(this.getContext(), V7LinearLayoutManager.HORIZONTAL, false));
            ParseAdapter adapter = new ParseAdapter();
            adapter.setOnItemClickListener(new ParseItemClickListener(this, adapter, 9));
            parse.setAdapter(adapter);
            parse.setOnItemListener(new MultiKindHandler(adapter, 9));
            adapter.setNewData(ChannelRepository.get().getParseList());
        }
        // The config is fetched again before each section, and each key is read in a separate try
        // so that a missing key skips only its own grid.
        JSONObject json = controller.getPlayerCfg();
        try {
            double defaultSpeedValue = json.getDouble("sp");
            int index = 0;
            List<Double> speeds = new ArrayList<>();
            speeds.add(0.5);
            speeds.add(1.0);
            speeds.add(1.25);
            speeds.add(1.5);
            speeds.add(1.75);
            speeds.add(2.0);
            speeds.add(2.5);
            speeds.add(3.0);
            speeds.add(4.0);
            speeds.add(5.0);
            for (int i = 0; i < speeds.size(); ++i) {
                // The Double is unboxed and compared exactly: "sp" 1.25 selects index 2, while 1.3
                // matches no entry and leaves index 0, which is 0.5x.
                if (speeds.get(i) == defaultSpeedValue) {
                    index = i;
                    break;
                }
            }
            // A span of 5 lays the ten speeds out in two rows of five.
            setupOptionList(R.id.rv_speed, new IndexedOptionListener(this, 1), speeds, index, 5);
        } catch (JSONException ignored) {
        }
        json = controller.getPlayerCfg();
        try {
            int playerType = json.getInt("pl");
            List<Integer> players = new ArrayList<>();
            players.add(1);
            players.add(2);
            // Player numbers start at 1 and list positions start at 0, so "pl" 2 selects index 1.
            setupOptionList(R.id.player, new PlayerOptionListener(this, players, 4), players, playerType - 1, 2);
        } catch (JSONException ignored) {
        }
        setupDecodeOptions();
        json = controller.getPlayerCfg();
        try {
            int renderType = json.getInt("pr");
            ArrayList renders = new ArrayList();
            renders.add(0);
            renders.add(1);
            // The render value is used directly as the position, so "pr" 0 or 1 selects the
            // matching entry.
            setupOptionList(R.id.render, new OptionSelectListener(this, 1), renders, renderType, 2);
        } catch (JSONException ignored) {
        }
        json = controller.getPlayerCfg();
        try {
            int scaleType = json.getInt("sc");
            List<Integer> scales = new ArrayList<>();
            scales.add(0);
            scales.add(1);
            scales.add(2);
            scales.add(3);
            scales.add(4);
            // The scale value 0 to 4 is also its own position in the list.
            setupOptionList(R.id.scale, new IndexedOptionListener(this, 0), scales, scaleType, 5);
        } catch (JSONException ignored) {
        }
        TextView startValue = (TextView) this.findViewById(R.id.st);
        ImageView startDown = (ImageView) this.findViewById(R.id.st_);
        ImageView startUp = (ImageView) this.findViewById(R.id.st__);
        TextView endValue = (TextView) this.findViewById(R.id.et);
        ImageView endDown = (ImageView) this.findViewById(R.id.et_);
        ImageView endUp = (ImageView) this.findViewById(R.id.et__);
        TextView reset = (TextView) this.findViewById(R.id.pt_rs);
        json = controller.getPlayerCfg();
        // If "st" is missing, the exception skips "et" as well, and both labels keep their layout
        // text.
        setTimeRange(startValue, endValue, json);
        // All seven seek controls share the same two TextViews and the same json object; they
        // differ only in the final mode argument.
        startValue.setOnClickListener(new SeekClickListener(this, startValue, endValue, json, 0));
        startValue.setOnLongClickListener(new SeekLongClickListener(this, startValue, endValue, json, 0));
        endValue.setOnClickListener(new SeekClickListener(this, startValue, endValue, json, 1));
        endValue.setOnLongClickListener(new SeekLongClickListener(this, startValue, endValue, json, 1));
        reset.setOnClickListener(new SeekClickListener(this, startValue, endValue, json, 2));
        startDown.setOnClickListener(new SeekClickListener(this, startValue, endValue, json, 3));
        startUp.setOnClickListener(new SeekClickListener(this, startValue, endValue, json, 4));
        endDown.setOnClickListener(new SeekClickListener(this, startValue, endValue, json, 5));
        endUp.setOnClickListener(new SeekClickListener(this, startValue, endValue, json, 6));
        boolean isM3U8 = false;
        String url = controller.getListener().getPlayUrl();
        if (!TextUtils.isEmpty(url)) {
            isM3U8 = url.contains(".m3u8") && !url.startsWith("http://127.0.0.1")
                    || url.startsWith(AudioPresets.getInstance().buildLocalUrl(true) + "m3u8/proxy.m3u8");
        }
        // The ad-type row is shown only for m3u8 playback, although its grid is filled in either
        // case.
        int adVisibility = isM3U8 ? View.VISIBLE : View.GONE;
        this.findViewById(R.id.llAdSet).setVisibility(adVisibility);
        json = controller.getPlayerCfg();
        int adType = 0;
        try {
            adType = json.getInt("ad");
        } catch (JSONException err) {
            // When the config has no "ad", the global default ad type is used instead of skipping
            // the grid.
            adType = Assertions.getDefaultAdType();
        }
        List<Integer> adTypes = Arrays.asList(0, 1, 2, 3);
        setupOptionList(R.id.rvAdType, new OptionSelectListener(this, 0), adTypes, adType, 4);
        this.findViewById(R.id.retry).setOnClickListener(new ActionClickListener(this, 1));
        this.findViewById(R.id.replay).setOnClickListener(new ActionClickListener(this, 2));
        this.findViewById(R.id.subtitle).setOnClickListener(new ActionClickListener(this, 3));
        this.findViewById(R.id.subtitle).setOnLongClickListener(new SubtitleLongClickListener(this, 4));
        this.findViewById(R.id.audioTrack).setOnClickListener(new ActionClickListener(this, 4));
        this.findViewById(R.id.videoTrack).setOnClickListener(new ActionClickListener(this, 5));
        TextView autoRotation = this.findViewById(R.id.tv_auto_rotation);
        autoRotation.setSelected(Assertions.isAutoRotation());
        autoRotation.setOnClickListener(new ToggleClickListener(4, autoRotation));
        this.findViewById(R.id.pip).setOnClickListener(new ActionClickListener(this, 6));
        this.findViewById(R.id.backgroundPlay).setOnClickListener(new ActionClickListener(this, 7));
        this.findViewById(R.id.orientation).setOnClickListener(new ActionClickListener(this, 0));
        // The label is set once here; it reflects the activity's requested orientation at the
        // moment the dialog opens.
        this.updateOrientationText();
        this.findViewById(R.id.autoSetting).setOnClickListener(v -> new AutoSettingsDialog(getContext()).show());
    }

    /**
     * Rebuilds the decode row from the current "pl" value, so the choices on offer always match
     * the selected player type.
     */
    public final void setupDecodeOptions() {
        JSONObject playerConfig = controller.getPlayerCfg();
        try {
            int type = playerConfig.getInt("pl");
            boolean isDecodable = type == 1 || type == 2;
            // Only player types 1 and 2 have decoder choices; for any other type the row is
            // hidden, and the grid is still given an empty list.
            this.findViewById(R.id.llDecode).setVisibility(isDecodable ? View.VISIBLE : View.GONE);

            int index = 0;
            List<String> items = new ArrayList<>();

            if (type == 1) {
                List<IJKCode> codes = ChannelRepository.get().getIjkCodes();
                // With no IJK codec list, the decode grid is hidden and the method returns before
                // any adapter is set.
                if (codes == null || codes.isEmpty()) {
                    this.findViewById(R.id.decode).setVisibility(View.GONE);
                    return;
                }
                // A missing "ijk" key throws here, which ends the method after the row's
                // visibility has already been set.
                String selected = playerConfig.getString("ijk");
                int i = 0;
                while (i < codes.size()) {
                    String option = codes.get(i).getName();
                    items.add(option);
                    // If several codes have the same name, the last match wins; if none matches,
                    // the first entry stays selected.
                    if (selected.equals(option)) index = i;
                    ++i;
                }
            } else if (type == 2) {
                items.add("硬解码");
                items.add("软解码");
                // Index 0 is chosen only when "exo" equals the first item exactly; any other value
                // selects the second.
                index = TextUtils.equals(playerConfig.getString("exo"), "硬解码") ? 0 : 1;
            }

            setupOptionList(R.id.decode, new ThreePartValue((Object) this, type, (Object) items, 6), items, index, 2);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Shared builder for every option grid: the adapter is given the data and the selected index,
     * the grid gets spanCount columns, and the same index is marked as selected.
     */
    public final void setupOptionList(int id, OptionListener listener, List<?> data, int index, int spanCount) {
        OptionAdapter adapter = new OptionAdapter(listener, false, 2);
        adapter.setData(index, data);
        TvRecyclerView tvRecyclerView = this.findViewById(id);
        tvRecyclerView.setLayoutManager(new V7GridLayoutManager(this.getContext(), spanCount));
        tvRecyclerView.setAdapter(adapter);
        tvRecyclerView.setSelectedPosition(index);
        // Posted so that the scroll runs after the grid has been laid out, when the item's
        // position is known.
        tvRecyclerView.post(new ScrollToPosition(tvRecyclerView, index, 5));
    }

    @Override
    public void show() {
        // The listeners are installed here rather than in the constructor, so the values assigned
        // after construction take effect.
        setOnDismissListener(dismissListener);
        setOnCancelListener(cancelListener);
        super.show();
    }

    /** Restarts the video after a setting changed, through settingsListener when set. */
    public final void restartPlayer() {
        // When no listener is set, the controller's own listener resets and reloads playback
        // directly.
        if (settingsListener != null) settingsListener.onSettingChanged(true);
        else controller.getListener().resetAndRefresh(false);
    }

    public final void updateOrientationText() {
        String text;
        int orientation = this.activity.getRequestedOrientation();
        // Only these three constants count as landscape; portrait, unspecified and every other
        // value fall to the second text.
        boolean isLandscape = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        if (isLandscape) text = "竖屏播放";
        else text = "横屏播放";
        ((LayoutViewHolder) this.binding).title.setText(text);
    }

    public static void setTimeRange(TextView startView, TextView endView, JSONObject timeConfig) {
        try {
            // "st" and "et" are stored in seconds and converted to milliseconds for formatting, so
            // 90 becomes 90000.
            startView.setText(xyz.doikki.videoplayer.util.PlayerUtils.stringForTime(timeConfig.getInt("st") * 1000));
            endView.setText(xyz.doikki.videoplayer.util.PlayerUtils.stringForTime(timeConfig.getInt("et") * 1000));
        } catch (JSONException ignored) {
        }
    }
}

/*
 * Builds the danmaku settings dialog. Stored speed, size scale, line count and alpha are read from
 * Cache and turned into seek bar positions and labels, and each bar gets a SeekBarListener tagged
 * 0 to 3 in that order. Two two-column option lists choose whether the danmaku view is shown and
 * whether colored danmaku is on. createView inflates the layout, checks that every required view
 * exists and stores the binding; the constructor reads this.binding right after super(context), so
 * it must be set by then.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class DanmakuSettingDialog extends BaseDialog {
    public final DanmakuView view;

    public DanmakuSettingDialog(Context context, DanmakuView view) {
        super(context);
        this.view = view;
        Float speed = Cache.get("danmu_speed", Float.valueOf(1.5f));
        speed.floatValue();
        // Float.equals compares exact values, so a stored 1.5 gives index 2 and any value not in
        // the list gives -1.
        int speedIndex = Arrays.asList(Float.valueOf(2.4f), Float.valueOf(1.8f), Float.valueOf(1.5f), Float.valueOf(1.0f)).indexOf(speed);
        Float sizeScale = Cache.get("danmu_sizescale", Float.valueOf(0.8f));
        sizeScale.floatValue();
        // Fifteen steps from 0.6 to 2.0; the default 0.8 maps to index 2.
        int sizeIndex = Arrays.asList(Float.valueOf(0.6f), Float.valueOf(0.7f), Float.valueOf(0.8f), Float.valueOf(0.9f), Float.valueOf(1.0f), Float.valueOf(1.1f), Float.valueOf(1.2f), Float.valueOf(1.3f), Float.valueOf(1.4f), Float.valueOf(1.5f), Float.valueOf(1.6f), Float.valueOf(1.7f), Float.valueOf(1.8f), Float.valueOf(1.9f), Float.valueOf(2.0f)).indexOf(sizeScale);
        // The line bar starts at one line, so its progress is maxLines - 1; e.g. 3 lines sets
        // progress 2.
        int maxLines = Cache.get("danmu_maxline", Integer.valueOf(3)).intValue();
        // Alpha becomes a whole percent, e.g. 0.5 gives 50; its bar starts at 10 percent, hence
        // progress alpha - 10.
        int alpha = (int) (Cache.get("danmu_alpha", Float.valueOf(0.9f)).floatValue() * 100.0f);
        ((DanmakuSettingBinding) this.binding).speedBar.setProgress(speedIndex);
        ((DanmakuSettingBinding) this.binding).sizeBar.setProgress(sizeIndex);
        ((DanmakuSettingBinding) this.binding).lineBar.setProgress(maxLines - 1);
        ((DanmakuSettingBinding) this.binding).alphaBar.setProgress(alpha - 10);
        ((DanmakuSettingBinding) this.binding).speedText.setText(new String[]{"超慢", "慢", "适中", "快"}[speedIndex]);
        ((DanmakuSettingBinding) this.binding).sizeText.setText(sizeScale + "倍");
        ((DanmakuSettingBinding) this.binding).lineText.setText(maxLines + "行");
        ((DanmakuSettingBinding) this.binding).alphaText.setText(alpha + "%");
        ((DanmakuSettingBinding) this.binding).speedBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        ((DanmakuSettingBinding) this.binding).sizeBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        ((DanmakuSettingBinding) this.binding).lineBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        ((DanmakuSettingBinding) this.binding).alphaBar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
        // The on/off list reflects the view's current visibility rather than a cached setting.
        boolean isShown = view.isShown();
        // Option values line up with positions: true at 0, false at 1.
        ArrayList showOptions = new ArrayList();
        showOptions.add(true);
        showOptions.add(false);
        // position 0 is "on", so a shown view selects it
        initOptionList(R.id.trv_onoff, new Source(this, 10), showOptions, isShown ? 0 : 1);
        // Here false sits at position 0 and true at 1, so a stored true selects position 1.
        boolean colorful = Cache.get("danmu_color", Boolean.FALSE).booleanValue();
        ArrayList colorOptions = new ArrayList();
        colorOptions.add(false);
        colorOptions.add(true);
        initOptionList(R.id.trv_color, new FloatAnimator(17), colorOptions, colorful ? 1 : 0);
    }

    /**
     * Fills the TvRecyclerView with the given id using a two-column OptionAdapter that marks
     * position as selected. It then posts ScrollToPosition so the scroll runs later on the UI
     * thread, after the adapter and layout manager are attached.
     */
    public final void initOptionList(int viewId, OptionListener optionListener, ArrayList arrayList, int position) {
        OptionAdapter optionAdapter = new OptionAdapter(optionListener, false, 2);
        optionAdapter.setData(position, arrayList);
        TvRecyclerView tvRecyclerView = (TvRecyclerView) findViewById(viewId);
        tvRecyclerView.setLayoutManager(new V7GridLayoutManager(getContext(), 2));
        tvRecyclerView.setAdapter(optionAdapter);
        tvRecyclerView.setSelectedPosition(position);
        tvRecyclerView.post(new ScrollToPosition(tvRecyclerView, position, 2));
    }

    @Override // unnamed.BaseDialog
    public final LayoutHolder createView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_danmu_setting, null, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // missing one.
        int id = R.id.alpha;
        SeekBar alphaBar = (SeekBar) ArgumentChecks.findRequiredView(R.id.alpha, root);
        if (alphaBar != null) {
            id = R.id.alphaText;
            TextView alphaText = (TextView) ArgumentChecks.findRequiredView(R.id.alphaText, root);
            if (alphaText != null) {
                // The layout's root must be a FrameLayout or this cast throws.
                FrameLayout frameLayout = (FrameLayout) root;
                id = R.id.line;
                SeekBar lineBar = (SeekBar) ArgumentChecks.findRequiredView(R.id.line, root);
                if (lineBar != null) {
                    id = R.id.lineText;
                    TextView lineText = (TextView) ArgumentChecks.findRequiredView(R.id.lineText, root);
                    if (lineText != null) {
                        id = R.id.size;
                        SeekBar sizeBar = (SeekBar) ArgumentChecks.findRequiredView(R.id.size, root);
                        if (sizeBar != null) {
                            id = R.id.sizeText;
                            TextView sizeText = (TextView) ArgumentChecks.findRequiredView(R.id.sizeText, root);
                            if (sizeText != null) {
                                id = R.id.speed;
                                SeekBar speedBar = (SeekBar) ArgumentChecks.findRequiredView(R.id.speed, root);
                                if (speedBar != null) {
                                    id = R.id.speedText;
                                    TextView speedText = (TextView) ArgumentChecks.findRequiredView(R.id.speedText, root);
                                    if (speedText != null) {
                                        id = R.id.trv_color;
                                        // Both option lists are only checked here; initOptionList
                                        // finds them again by id.
                                        if (((TvRecyclerView) ArgumentChecks.findRequiredView(R.id.trv_color, root)) != null) {
                                            id = R.id.trv_onoff;
                                            if (((TvRecyclerView) ArgumentChecks.findRequiredView(R.id.trv_onoff, root)) != null) {
                                                this.binding = new DanmakuSettingBinding(frameLayout, alphaBar, alphaText, lineBar, lineText, sizeBar, sizeText, speedBar, speedText);
                                                return this.binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; the message ends with that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

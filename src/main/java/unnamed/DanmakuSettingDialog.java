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
        // The cached speed must equal one of these four values exactly. Its index becomes the bar
        // progress and picks the label below; any other value gives -1, and that label lookup then
        // throws.
        int indexOf = Arrays.asList(Float.valueOf(2.4f), Float.valueOf(1.8f), Float.valueOf(1.5f), Float.valueOf(1.0f)).indexOf(speed);
        Float sizeScale = Cache.get("danmu_sizescale", Float.valueOf(0.8f));
        sizeScale.floatValue();
        // Fifteen steps from 0.6 to 2.0, so size progress runs 0 to 14; the default 0.8 sits at
        // index 2.
        int indexOf2 = Arrays.asList(Float.valueOf(0.6f), Float.valueOf(0.7f), Float.valueOf(0.8f), Float.valueOf(0.9f), Float.valueOf(1.0f), Float.valueOf(1.1f), Float.valueOf(1.2f), Float.valueOf(1.3f), Float.valueOf(1.4f), Float.valueOf(1.5f), Float.valueOf(1.6f), Float.valueOf(1.7f), Float.valueOf(1.8f), Float.valueOf(1.9f), Float.valueOf(2.0f)).indexOf(sizeScale);
        // The line bar starts at one line, so 3 lines is progress 2.
        int intValue = Cache.get("danmu_maxline", Integer.valueOf(3)).intValue();
        // The cast truncates the percentage. The alpha bar is offset by 10, so the default 0.9
        // shows 90% at progress 80.
        int alpha = (int) (Cache.get("danmu_alpha", Float.valueOf(0.9f)).floatValue() * 100.0f);
        ((DanmakuSettingBinding) this.binding).speedBar.setProgress(indexOf);
        ((DanmakuSettingBinding) this.binding).sizeBar.setProgress(indexOf2);
        ((DanmakuSettingBinding) this.binding).lineBar.setProgress(intValue - 1);
        ((DanmakuSettingBinding) this.binding).alphaBar.setProgress(alpha - 10);
        ((DanmakuSettingBinding) this.binding).speedText.setText(new String[]{"超慢", "慢", "适中", "快"}[indexOf]);
        ((DanmakuSettingBinding) this.binding).sizeText.setText(sizeScale + "倍");
        ((DanmakuSettingBinding) this.binding).lineText.setText(intValue + "行");
        ((DanmakuSettingBinding) this.binding).alphaText.setText(alpha + "%");
        ((DanmakuSettingBinding) this.binding).speedBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        ((DanmakuSettingBinding) this.binding).sizeBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        ((DanmakuSettingBinding) this.binding).lineBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        ((DanmakuSettingBinding) this.binding).alphaBar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
        boolean isShown = view.isShown();
        ArrayList options = new ArrayList();
        options.add(true);
        options.add(false);
        // position 0 is "on", so a shown view selects it
        initOptionList(R.id.trv_onoff, new Source(this, 10), options, isShown ? 0 : 1);
        // This list is ordered false, true, the reverse of the on/off list, so an enabled color
        // setting selects position 1.
        boolean booleanValue = Cache.get("danmu_color", Boolean.FALSE).booleanValue();
        ArrayList options2 = new ArrayList();
        options2.add(false);
        options2.add(true);
        initOptionList(R.id.trv_color, new FloatAnimator(17), options2, booleanValue ? 1 : 0);
    }

    /**
     * Fills a two-column TvRecyclerView with the options and marks the position as selected in
     * both the adapter and the view.
     */
    public final void initOptionList(int viewId, OptionListener optionListener, ArrayList arrayList, int position) {
        OptionAdapter optionAdapter = new OptionAdapter(optionListener, false, 2);
        optionAdapter.setData(position, arrayList);
        TvRecyclerView tvRecyclerView = (TvRecyclerView) findViewById(viewId);
        tvRecyclerView.setLayoutManager(new V7GridLayoutManager(getContext(), 2));
        tvRecyclerView.setAdapter(optionAdapter);
        tvRecyclerView.setSelectedPosition(position);
        // Posted so the scroll runs on a later UI-thread pass, after the adapter and layout
        // manager set above are in place.
        tvRecyclerView.post(new ScrollToPosition(tvRecyclerView, position, 2));
    }

    @Override // unnamed.BaseDialog
    public final LayoutHolder createView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_danmu_setting, null, false);
        int id = R.id.alpha;
        SeekBar seekBar = (SeekBar) ArgumentChecks.findRequiredView(R.id.alpha, inflate);
        if (seekBar != null) {
            id = R.id.alphaText;
            TextView textView = (TextView) ArgumentChecks.findRequiredView(R.id.alphaText, inflate);
            if (textView != null) {
                // The layout root must be a FrameLayout, or this cast throws.
                FrameLayout frameLayout = (FrameLayout) inflate;
                id = R.id.line;
                SeekBar seekBar2 = (SeekBar) ArgumentChecks.findRequiredView(R.id.line, inflate);
                if (seekBar2 != null) {
                    id = R.id.lineText;
                    TextView textView2 = (TextView) ArgumentChecks.findRequiredView(R.id.lineText, inflate);
                    if (textView2 != null) {
                        id = R.id.size;
                        SeekBar seekBar3 = (SeekBar) ArgumentChecks.findRequiredView(R.id.size, inflate);
                        if (seekBar3 != null) {
                            id = R.id.sizeText;
                            TextView textView3 = (TextView) ArgumentChecks.findRequiredView(R.id.sizeText, inflate);
                            if (textView3 != null) {
                                id = R.id.speed;
                                SeekBar seekBar4 = (SeekBar) ArgumentChecks.findRequiredView(R.id.speed, inflate);
                                if (seekBar4 != null) {
                                    id = R.id.speedText;
                                    TextView textView4 = (TextView) ArgumentChecks.findRequiredView(R.id.speedText, inflate);
                                    if (textView4 != null) {
                                        id = R.id.trv_color;
                                        // Both option lists must exist even though the binding
                                        // does not keep them; initOptionList finds them by id
                                        // later.
                                        if (((TvRecyclerView) ArgumentChecks.findRequiredView(R.id.trv_color, inflate)) != null) {
                                            id = R.id.trv_onoff;
                                            if (((TvRecyclerView) ArgumentChecks.findRequiredView(R.id.trv_onoff, inflate)) != null) {
                                                this.binding = new DanmakuSettingBinding(frameLayout, seekBar, textView, seekBar2, textView2, seekBar3, textView3, seekBar4, textView4);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}

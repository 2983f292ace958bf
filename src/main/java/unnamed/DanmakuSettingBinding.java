package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** The views of dialog_danmu_setting: the speed, size, line and alpha bars with their labels. */
public final class DanmakuSettingBinding implements LayoutHolder {
    public final FrameLayout root;
    public final SeekBar alphaBar;
    public final TextView alphaText;
    public final SeekBar lineBar;
    public final TextView lineText;
    public final SeekBar sizeBar;
    public final TextView sizeText;
    public final SeekBar speedBar;
    public final TextView speedText;

    /**
     * Views are stored as given. The binding neither looks them up nor checks them for null.
     */
    public DanmakuSettingBinding(FrameLayout root, SeekBar alphaBar, TextView alphaText, SeekBar lineBar, TextView lineText, SeekBar sizeBar, TextView sizeText, SeekBar speedBar, TextView speedText) {
        this.root = root;
        this.alphaBar = alphaBar;
        this.alphaText = alphaText;
        this.lineBar = lineBar;
        this.lineText = lineText;
        this.sizeBar = sizeBar;
        this.sizeText = sizeText;
        this.speedBar = speedBar;
        this.speedText = speedText;
    }

    /**
     * Returns the FrameLayout given at construction, which holds all the bars and labels.
     */
    @Override
    public View getRoot() {
        return root;
    }
}

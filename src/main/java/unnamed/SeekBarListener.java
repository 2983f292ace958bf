package unnamed;

import android.widget.SeekBar;

import com.github.catvod.utils.Cache;

/**
 * A bar of the danmaku settings dialog (kind 0 speed, 1 size, 2 max lines, 3 alpha): a move keeps
 * the value, shows its label and sets it on the view.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Speed values run from slowest to fastest, matching SPEED_LABELS index for index.
     */
    private static final float[] SPEEDS = {2.4f, 1.8f, 1.5f, 1.0f};
    private static final String[] SPEED_LABELS = {"超慢", "慢", "适中", "快"};
    public final DanmakuSettingDialog dialog;
    public final int kind;

    public SeekBarListener(DanmakuSettingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DanmakuSettingBinding binding = (DanmakuSettingBinding) dialog.binding;
        ThrottleConfig config = dialog.view.config;
        switch (kind) {
            case 0:
                // The bar's progress is used as an index here, so its range must stay 0 to 3 or
                // this throws.
                config.speed = SPEEDS[progress];
                Cache.put("danmu_speed", config.speed);
                binding.speedText.setText(SPEED_LABELS[progress]);
                break;
            case 1:
                // Rounded to one decimal so the label shows clean text. For example, progress 1
                // gives 0.6 + 0.1, which rounds to 7 and then 0.7.
                config.sizeScale = Math.round((0.6f + progress * 0.1f) * 10) / 10f;
                Cache.put("danmu_sizescale", config.sizeScale);
                binding.sizeText.setText(config.sizeScale + "倍");
                break;
            case 2:
                config.maxLines = progress + 1;
                Cache.put("danmu_maxline", config.maxLines);
                binding.lineText.setText(config.maxLines + "行");
                break;
            default:
                // Progress 0 gives 0.1, never fully transparent. Progress 90 gives 1.0.
                config.alpha = (progress + 10) / 100f;
                Cache.put("danmu_alpha", config.alpha);
                binding.alphaText.setText((progress + 10) + "%");
                break;
        }
        // fromUser is not checked, so progress set in code is also saved to the cache and applied.
        dialog.view.applyConfig();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

package unnamed;

import com.github.tvbox.osc.ui.activity.DriveActivity;

/**
 * Posted flag: mode 0 reports the audio skip-silence setting to an AudioEventDispatcher's
 * listener; mode 1 shows or hides the loading state of the DriveActivity an AudioPresets holds.
 */
public final class FlagTask implements Runnable {
    private final Object target;
    private final boolean flag;
    private final int mode;

    public FlagTask(Object target, boolean flag, int mode) {
        this.target = target;
        this.flag = flag;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any mode other than 0 takes this branch, so target must then be an AudioPresets whose
        // target is a DriveActivity.
        if (mode == 0) {
            ((AudioEventDispatcher) target).listener.onSkipSilenceEnabledChanged(flag);
        } else {
            ((DriveActivity) ((AudioPresets) target).target).setLoading(flag);
        }
    }
}

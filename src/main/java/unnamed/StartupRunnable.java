package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** Writes the app's baseline profile (ProfileInstallerInitializer's delayed job). */
public final class StartupRunnable implements Runnable {
    /**
     * The new thread holds this context until writeProfile returns.
     */
    private final Context context;
    public final int mode;

    public StartupRunnable(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Each run starts a new thread, so two runs write the profile twice.
     */
    @Override
    public void run() {
        // The write does disk work, so it leaves the handler's thread.
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}

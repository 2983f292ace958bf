package unnamed;

import java.io.Serializable;

/** Told what the profile installer did (androidx.profileinstaller diagnostics shape). */
public interface Resetter {
    void onSkipCompressed();

    /**
     * code names the install outcome; data carries detail for that outcome.
     */
    void onInstallResult(int code, Serializable data);
}

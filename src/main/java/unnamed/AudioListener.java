package unnamed;

import android.media.AudioDeviceInfo;

/** Told when the preferred audio output device changes (null: back to the default routing). */
public interface AudioListener {
    /**
     * Implementations must accept null, which means default routing.
     */
    void onPreferredDeviceChanged(AudioDeviceInfo audioDeviceInfo);
}

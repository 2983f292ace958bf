package unnamed;

import android.media.AudioDeviceInfo;

/** Holds a platform audio device (API 23+), so that the type appears only where API 23 is checked. */
public final class DeviceInfoWrapper {
    public final AudioDeviceInfo audioDeviceInfo;

    /**
     * Construct this only after an API 23 check, since the type does not exist earlier.
     */
    public DeviceInfoWrapper(AudioDeviceInfo audioDeviceInfo) {
        this.audioDeviceInfo = audioDeviceInfo;
    }
}

package unnamed;

import android.media.AudioTrack;

/** AudioTrack calls of API 23. */
public final class AudioTrackCompat {
    private AudioTrackCompat() {
    }

    /** Routes the track to the device, or back to the default routing for null. */
    public static void setPreferredDevice(AudioTrack audioTrack, DeviceInfoWrapper device) {
        // setPreferredDevice exists from API 23; callers must check the SDK level first.
        audioTrack.setPreferredDevice(device == null ? null : device.audioDeviceInfo);
    }
}

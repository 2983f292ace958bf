/*
 * Stores a preferred audio output device on an AudioTrackImpl, tells its listener, and passes the
 * preference to the platform AudioTrack when one exists.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class AudioTrackHelper {

    @DoNotInline
    public static void setPreferredDevice(AudioTrackContainer audioTrackContainer, @Nullable Object deviceInfo) {
        // deviceInfo must be an AudioDeviceInfo or null.
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo)deviceInfo;
        // The container must be an AudioTrackImpl, or this cast throws ClassCastException.
        AudioTrackImpl impl = (AudioTrackImpl)audioTrackContainer;
        DeviceInfoWrapper wrapper;
        // A null device clears the preference by storing a null wrapper.
        if (audioDeviceInfo == null) {
            wrapper = null;
        } else {
            wrapper = new DeviceInfoWrapper((AudioDeviceInfo)audioDeviceInfo);
        }

        impl.preferredDevice = wrapper;
        AudioListener listener = impl.listener;
        // The listener gets the raw AudioDeviceInfo, which may be null.
        if (listener != null) {
            listener.onPreferredDeviceChanged((AudioDeviceInfo)audioDeviceInfo);
        }

        AudioTrack audioTrack = impl.audioTrack;
        // Without a track, only the stored preference changes.
        if (audioTrack != null) {
            AudioTrackCompat.setPreferredDevice(audioTrack, impl.preferredDevice);
        }

    }
}

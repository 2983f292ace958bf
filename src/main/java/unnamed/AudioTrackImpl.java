package unnamed;

import android.media.AudioTrack;

/**
 * The audio output's routing state (media3 DefaultAudioSink role): the preferred output device,
 * who hears about a change of it, and the current AudioTrack (null until one is built).
 */
public class AudioTrackImpl implements AudioTrackContainer {
    /**
     * Null means no preferred device, so the default routing applies.
     */
    public DeviceInfoWrapper preferredDevice;
    public AudioListener listener;
    public AudioTrack audioTrack;
}

/*
 * Wraps the inherited value, which must be an AudioAttributes.Builder, in an
 * AudioAttributesImplApi26 built from it; the type is only handed to SourceLoader.
 */
package androidx.media;

import android.media.AudioAttributes;

import unnamed.SourceLoader;

/**
 * Lives in androidx.media because it calls the package-private AudioAttributesImplApi26(AudioAttributes).
 */
public final class AudioAttributesApi26Loader extends SourceLoader {

    public AudioAttributesApi26Loader(int type) {
        super(type);
    }

    @Override
    public final AudioAttributesImpl toAudioAttributesImpl() {
        return new AudioAttributesImplApi26(((AudioAttributes.Builder) value).build());
    }

}

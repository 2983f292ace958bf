package unnamed;

import android.media.AudioAttributes;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi26;

public final class AudioAttributesApi26Loader extends SourceLoader {

    public AudioAttributesApi26Loader(int type) {
        super(type);
    }

    @Override
    public final AudioAttributesImpl toAudioAttributesImpl() {
        // Throws ClassCastException if value is not an AudioAttributes.Builder. A new
        // AudioAttributes is built on each call.
        return new AudioAttributesImplApi26(((AudioAttributes.Builder) value).build());
    }

}

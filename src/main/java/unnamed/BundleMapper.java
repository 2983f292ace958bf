package unnamed;

import android.os.Bundle;

import androidx.media3.common.text.Cue;

import com.google.common.base.Function;

/** Maps a media3 Cue to its serializable Bundle (kind 6, used when cues are marshalled). */
public final class BundleMapper implements Function<Object, Bundle> {
    public final int kind;

    public BundleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundle apply(Object cue) {
        // Anything but a media3 Cue throws ClassCastException here; kind does not change the
        // mapping.
        return ((Cue) cue).toSerializableBundle();
    }
}

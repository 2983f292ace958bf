/*
 * Produces one of three objects on each call to get, chosen by the kind fixed at construction: a
 * video frame processor factory built by reflection, a random Base64 string, or a new
 * AnalyticsCollector; any other kind throws IllegalStateException.
 */
package unnamed;

import android.util.Base64;

import androidx.media3.common.VideoFrameProcessor;

public final class ObjectSupplier implements ValueProvider {
    public final int kind;

    public ObjectSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                try {
                    // Any reflection failure is rethrown wrapped in IllegalStateException.
                    Class<?> cls = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                    Object builder = cls.getConstructor().newInstance();
                    Object obj = cls.getMethod("build").invoke(builder);
                    obj.getClass();
                    return (VideoFrameProcessor.Factory) obj;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            case 1: {
                byte[] raw = new byte[12];
                RandomSource.random.nextBytes(raw);
                // Twelve random bytes encode to exactly sixteen Base64 characters, since twelve is
                // a multiple of three.
                return Base64.encodeToString(raw, 10);
            }
            case 2:
                return new AnalyticsCollector();
            default:
                throw new IllegalStateException();
        }
    }
}

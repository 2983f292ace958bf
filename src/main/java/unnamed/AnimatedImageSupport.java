package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import java.io.IOException;
import java.util.List;

/**
 * What AnimatedImageDecoder needs to sniff and decode animated images: Glide's header parsers and
 * array pool, and the platform decode into an animated drawable (Glide's AnimatedImageDecoder role).
 */
public final class AnimatedImageSupport {
    /**
     * Used to read the image header before the source is decoded as animated.
     */
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    public AnimatedImageSupport(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    /** Decodes the source at the requested size; anything but an animated drawable is an error. */
    public static Resource decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The listener applies the requested width, height and Glide options once the header is
        // read.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        // A source without animation decodes to another drawable type and is turned into an
        // IOException here.
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new DrawableResource(drawable, 0);
    }
}

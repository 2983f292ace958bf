/*
 * Checks whether image data is an animated WebP, or an animated AVIF on API 31 and later, and
 * decodes accepted data through the platform ImageDecoder. The sourceType fixed at construction
 * sets how data is read: nonzero means data is an InputStream, zero means a ByteBuffer, and the
 * same kind must be passed to both accepts and open. Format detection uses the header parsers and
 * array pool held by parserHolder, and decoding is handed to the static
 * AnimatedImageSupport.decode.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnimatedImageDecoder implements ChunkFactory {
    public final AnimatedImageSupport parserHolder;
    public final int sourceType;

    public AnimatedImageDecoder(AnimatedImageSupport parserHolder, int sourceType) {
        this.sourceType = sourceType;
        this.parserHolder = parserHolder;
    }

    // Only animated WebP, and animated AVIF from API 31 on, are handled
    @Override
    public final boolean accepts(Object data, Options options) throws IOException {
        // Stream sources are sniffed with the holder's array pool for temporary buffers; the
        // ByteBuffer path below needs no pool.
        if (this.sourceType != 0) {
            InputStream is = (InputStream) data;
            AnimatedImageSupport support = this.parserHolder;
            ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(support.parsers, is, support.arrayPool);
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }
        ByteBuffer buf = (ByteBuffer) data;
        ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(this.parserHolder.parsers, buf);
        return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    @Override
    public final Resource open(Object data, int width, int height, Options options) throws IOException {
        if (this.sourceType != 0) {
            // The whole stream is read into a ByteBuffer first, because the ImageDecoder source
            // here is built from a buffer, not a stream.
            ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) data));
            // This call's only effect is a NullPointerException when parserHolder is null, before
            // decoding starts.
            this.parserHolder.getClass();
            return AnimatedImageSupport.decode(source, width, height, options);
        }
        ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) data);
        this.parserHolder.getClass();
        return AnimatedImageSupport.decode(source, width, height, options);
    }
}

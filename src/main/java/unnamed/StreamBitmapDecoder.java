/*
 * Glide decoder that turns image data into a bitmap Resource through ImageDecoder. When sourceType
 * is 0 the data is a ByteBuffer; for any other type it is an InputStream. accepts only casts the
 * data and returns true, so data of the wrong type fails there with a ClassCastException. open
 * builds an ImageDecoder.Source, first reading a stream fully into a ByteBuffer, and hands it with
 * the target width and height to BitmapImageDecoderResourceDecoder.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamBitmapDecoder implements ChunkFactory {
    public final int sourceType;
    public final BitmapImageDecoderResourceDecoder decoder;

    public StreamBitmapDecoder(int type) {
        this.sourceType = type;
        // Both branches build an identical decoder, so sourceType only matters later in accepts
        // and open.
        switch(type) {
            case 1: {
                this.decoder = new BitmapImageDecoderResourceDecoder();
                return;
            }
            default: {
                this.decoder = new BitmapImageDecoderResourceDecoder();
                return;
            }
        }
    }

    @Override
    public final boolean accepts(Object data, Options options) {
        switch(this.sourceType) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer) data;
                return true;
            }
            default: {
                InputStream stream = (InputStream) data;
                return true;
            }
        }
    }

    @Override
    public final Resource open(Object data, int width, int height, Options options) throws IOException {
        Resource result;
        switch(this.sourceType) {
            case 0: {
                // The buffer is wrapped directly as the decode source, with no copy made here.
                ImageDecoder.Source source = ImageDecoder.createSource(((ByteBuffer)data));
                result = this.decoder.decode(source, width, height, options);
                break;
            }
            default: {
                InputStream inputStream = (InputStream)data;
                // The whole stream is read into memory so that createSource can take it as a
                // ByteBuffer.
                ByteBuffer byteBuffer = ByteBufferUtil.fromStream(inputStream);
                ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
                result = this.decoder.decode(source, width, height, options);
            }
        }
        return result;
    }
}

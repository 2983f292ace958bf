package unnamed;

import com.bumptech.glide.load.resource.bytes.BytesResource;

/** An encoded image's bytes as a Glide resource. */
public final class ImageData extends BytesResource {

    /**
     * The bytes must already be encoded; nothing here decodes or checks them.
     */
    public ImageData(byte[] bytes) {
        super(bytes);
    }
}

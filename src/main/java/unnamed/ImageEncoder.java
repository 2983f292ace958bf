package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/** Turns a decoded image into another resource (Glide transcoder role). */
public interface ImageEncoder {

    /**
     * Options carries the request's settings, which an implementation may read.
     */
    Resource encode(Resource resource, Options options);
}

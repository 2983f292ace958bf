package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** Glide's ResourceTranscoder, implemented under the method name transform. */
public interface StateTransformer extends ResourceTranscoder<Object, Object> {

    Resource<Object> transform(Resource<Object> state, Options context);

    /**
     * Glide calls transcode; implementers write only transform, which gets the same resource and
     * options.
     */
    @Override
    default Resource<Object> transcode(Resource<Object> toTranscode, Options options) {
        return transform(toTranscode, options);
    }
}

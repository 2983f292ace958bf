package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Glide's ModelLoader under the names its callers use: open builds the load data, supports says
 * whether a model is handled.
 */
public interface UriLoader extends ModelLoader<Object, Object> {
    ModelLoader.LoadData open(Object model, int width, int height, Options options);

    boolean supports(Object model);

    /**
     * Glide calls buildLoadData and handles. These defaults forward to open and supports, so
     * implementers write only those two.
     */
    @Override
    default ModelLoader.LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return open(model, width, height, options);
    }

    @Override
    default boolean handles(Object model) {
        return supports(model);
    }
}

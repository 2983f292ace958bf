package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Gson type of the checked search sources: API URL -> (site key -> "1").
 */
class SourceMapType extends TypeToken<HashMap<String, LinkedHashMap<String, String>>> {
    /**
     * The subclass lets Gson see the full generic type, so the nested maps are rebuilt as these
     * map types. LinkedHashMap keeps the site keys in the order they were read.
     */
    public SourceMapType() {
    }
}

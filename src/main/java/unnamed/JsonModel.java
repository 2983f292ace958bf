package unnamed;

import com.google.gson.JsonObject;

/**
 * Base of the Gson-backed models: holds the JsonObject a model reads its values from.
 */
public abstract class JsonModel {
    /**
     * Shared with the caller, not copied; subclasses read their values from it.
     */
    protected final JsonObject realObj;

    protected JsonModel(JsonObject realObj) {
        this.realObj = realObj;
    }
}

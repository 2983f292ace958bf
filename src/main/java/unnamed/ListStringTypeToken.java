/*
 * Subclass that captures List<String> as a runtime type for Gson.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ListStringTypeToken extends TypeToken<List<String>> {
    public ListStringTypeToken() {
    }
}

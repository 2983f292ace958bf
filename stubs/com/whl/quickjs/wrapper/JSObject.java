/*
 * Stand-in for a QuickJS script object (com.whl.quickjs, not served here; no script is evaluated): named
 * values, functions among them, and its JSON text.
 */
package com.whl.quickjs.wrapper;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class JSObject {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void set(String name, Object value) {
        values.put(name, value);
    }

    /** The function stored under name, or null. */
    public JSFunction getJSFunction(String name) {
        Object value = values.get(name);
        return value instanceof JSFunction ? (JSFunction) value : null;
    }

    public String stringify() {
        return new JSONObject(values).toString();
    }
}

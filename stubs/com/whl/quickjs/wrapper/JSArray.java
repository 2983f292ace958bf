/* Stand-in for a QuickJS script array (com.whl.quickjs, not served here; no script is evaluated). */
package com.whl.quickjs.wrapper;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class JSArray extends JSObject {
    private final List<Object> items = new ArrayList<>();

    public void push(Object value) {
        items.add(value);
    }

    @Override
    public String stringify() {
        return new JSONArray(items).toString();
    }
}

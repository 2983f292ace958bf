/*
 * Stand-in for the QuickJS script engine's context (com.whl.quickjs, a native engine no registry here
 * serves): it evaluates no script; it only makes the plain objects and arrays that scripts are handed.
 */
package com.whl.quickjs.wrapper;

public class QuickJSContext {
    public JSObject createNewJSObject() {
        return new JSObject();
    }

    public JSArray createNewJSArray() {
        return new JSArray();
    }
}

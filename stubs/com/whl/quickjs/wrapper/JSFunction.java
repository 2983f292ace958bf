/* Stand-in for a QuickJS script function (com.whl.quickjs, not served here): called with its arguments. */
package com.whl.quickjs.wrapper;

public interface JSFunction {
    Object call(Object... args);
}

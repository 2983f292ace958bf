/*
 * Stand-in for EasyFloat's (com.lzf.easyfloat, not served here) OnInvokeView: given the floating
 * window's view once it is created.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}

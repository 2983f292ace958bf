/*
 * Stand-in for EasyFloat's (com.lzf.easyfloat, not served here) OnFloatCallbacks: told whether a
 * floating window could be created.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnFloatCallbacks {
    void createdResult(boolean isCreated, String msg, View view);
}

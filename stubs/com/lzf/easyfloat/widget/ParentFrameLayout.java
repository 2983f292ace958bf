/*
 * Stand-in for EasyFloat's (com.lzf.easyfloat, not served here) ParentFrameLayout: the FrameLayout
 * a floating window's content view is added to.
 */
package com.lzf.easyfloat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ParentFrameLayout extends FrameLayout {
    public ParentFrameLayout(Context context) {
        super(context);
    }
}

/*
 * Stand-in for EasyFloat's (com.lzf.easyfloat, not served here) FloatConfig: the settings of one
 * floating window. Its side pattern is the app's carried copy of EasyFloat's enum.
 */
package com.lzf.easyfloat.data;

import android.view.View;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import unnamed.SidePattern;

public class FloatConfig {
    private boolean isAnim;
    /**
     * Null here, while EasyFloat's config starts with its default animator.
     */
    private OnFloatAnimator floatAnimator;
    private SidePattern sidePattern;

    /** Whether an enter or exit animation is running. */
    public boolean isAnim() {
        return isAnim;
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }

    public OnFloatAnimator getFloatAnimator() {
        return floatAnimator;
    }

    public SidePattern getSidePattern() {
        return sidePattern;
    }

    private String floatTag;

    /** The tag the window is registered under. */
    public String getFloatTag() {
        return floatTag;
    }

    public void setFloatTag(String floatTag) {
        this.floatTag = floatTag;
    }

    private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
    private View layoutView;
    private OnInvokeView invokeView;
    private OnFloatCallbacks callbacks;

    /** Where the window shows: in the app only (the default) or over other apps too. */
    public ShowPattern getShowPattern() {
        return showPattern;
    }

    public void setShowPattern(ShowPattern showPattern) {
        this.showPattern = showPattern;
    }

    /** The view the window shows. */
    public View getLayoutView() {
        return layoutView;
    }

    public void setLayoutView(View layoutView) {
        this.layoutView = layoutView;
    }

    /** Given the window's view once the window is created. */
    public OnInvokeView getInvokeView() {
        return invokeView;
    }

    public void setInvokeView(OnInvokeView invokeView) {
        this.invokeView = invokeView;
    }

    /** Told whether the window could be created. */
    public OnFloatCallbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(OnFloatCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}

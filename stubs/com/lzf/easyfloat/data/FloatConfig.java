/*
 * Stand-in for EasyFloat's (com.lzf.easyfloat, not served here) FloatConfig: the settings of one
 * floating window. Its side pattern is the app's carried copy of EasyFloat's enum.
 */
package com.lzf.easyfloat.data;

import com.lzf.easyfloat.interfaces.OnFloatAnimator;

import unnamed.SidePattern;

public class FloatConfig {
    private boolean isAnim;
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
}

/*
 * Stand-in for EasyFloat's (com.lzf.easyfloat, not served here) OnFloatAnimator: the animator a
 * floating window's config names for its enter and exit animations.
 */
package com.lzf.easyfloat.interfaces;

public interface OnFloatAnimator {
}

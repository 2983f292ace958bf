/*
 * Stand-in for EasyFloat's (com.lzf.easyfloat, not served here) ShowPattern: where a floating
 * window shows.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** Inside the app only. */
    CURRENT_ACTIVITY,
    /** Over other apps too (a system overlay window). */
    ALL_TIME
}

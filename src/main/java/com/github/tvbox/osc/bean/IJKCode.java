package com.github.tvbox.osc.bean;

/**
 * One IJK player codec setting from the config ("ijk" list): its name.
 */
public class IJKCode {
    /**
     * Read-only here: nothing in this class assigns it.
     */
    private String name;

    public String getName() {
        return name;
    }
}

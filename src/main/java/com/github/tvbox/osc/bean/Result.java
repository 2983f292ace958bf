package com.github.tvbox.osc.bean;

/** The outcome of a request a screen waits for: its data, or the message of its failure. */
public class Result {
    public final Object data;
    public final String error;
    /** Whether an action succeeded, and its message (shown by FileChooserCallback when not empty). */
    public boolean isSuccess;
    public String msg;
    /** What the result answers, set when it is posted. */
    public String key;

    /**
     * Use ok or err. Each sets only one of data and error, though ok(null) leaves both null.
     */
    private Result(Object data, String error) {
        this.data = data;
        this.error = error;
    }

    public static Result ok(Object data) {
        return new Result(data, null);
    }

    public static Result err(String error) {
        return new Result(null, error);
    }
}

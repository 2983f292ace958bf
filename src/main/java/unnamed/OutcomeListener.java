package unnamed;

/**
 * Receives the result of an HTTP call: a success outcome carries the value, a failure outcome the error.
 */
public interface OutcomeListener {
    void onSuccess(CallOutcome outcome);

    /**
     * Both methods take the same CallOutcome type; only which one is called tells success from
     * failure.
     */
    void onFailure(CallOutcome outcome);
}

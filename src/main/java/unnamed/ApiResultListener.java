package unnamed;

/** Told the outcome text of an action on an API (source config) entry. */
public interface ApiResultListener {
    /**
     * result is text meant for the user, such as the saved message.
     */
    void onApiResult(String result);
}

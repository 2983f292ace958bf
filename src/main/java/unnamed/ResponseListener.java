package unnamed;

/**
 * Told the response a ResponseRelay received.
 */
public interface ResponseListener {
    /**
     * Called on the thread the relay's DispatchRunnables are posted to.
     */
    void onResponse(ResponsePayload payload);
}

package unnamed;

/** A message could not be delivered to its handler. */
public class DeliveryException extends Exception {
    /**
     * Keep the cause, so the handler's own failure stays in the stack trace.
     */
    public DeliveryException(String message, Throwable cause) {
        super(message, cause);
    }
}

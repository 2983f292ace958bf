package unnamed;

/**
 * Implementers supply onComplete.
 */
public interface ActionCallback {
   void onComplete();
}

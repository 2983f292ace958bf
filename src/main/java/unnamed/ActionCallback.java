package unnamed;

/**
 * Subclasses supply onComplete.
 */
public abstract class ActionCallback {
   public abstract void onComplete();
}

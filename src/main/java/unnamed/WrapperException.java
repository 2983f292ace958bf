/*
 * Unchecked exception that only passes a message and a cause to RuntimeException.
 */
package unnamed;

public final class WrapperException extends RuntimeException {
  public WrapperException(String message, Throwable cause) {
    super(message, cause);
  }
}

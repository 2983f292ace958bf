/*
 * An event that carries a removed Token. toString renders it as Removed[token], using the token's
 * own string form.
 */
package unnamed;

public final class RemovedEvent {
   public final Token value;

   public RemovedEvent(Token token) {
      this.value = token;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Removed[");
      sb.append(this.value);
      sb.append(']');
      return sb.toString();
   }
}

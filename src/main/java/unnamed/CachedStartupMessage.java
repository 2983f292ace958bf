/*
 * Builds, lazily through a zero-argument Kotlin function, a message saying the held task completed
 * with its result taken from cache.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CachedStartupMessage extends Lambda implements Function0 {
   final Task startup;

   public CachedStartupMessage(Task startup) {
      super(0);
      this.startup = startup;
   }

   @Override
   public final String invoke() {
      String simpleName = this.startup.getClass().getSimpleName();
      return simpleName + " was completed, result from cache.";
   }
}

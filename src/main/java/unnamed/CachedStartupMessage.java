package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function value that builds a log message naming the startup step whose result came
 * from cache.
 */
public final class CachedStartupMessage extends ArityFunction implements Function0 {
   final StartupInitializer startup;

   public CachedStartupMessage(StartupInitializer startup) {
      super(0);
      this.startup = startup;
   }

   @Override
   public final String invoke() {
      String simpleName = this.startup.getClass().getSimpleName();
      return simpleName + " was completed, result from cache.";
   }
}

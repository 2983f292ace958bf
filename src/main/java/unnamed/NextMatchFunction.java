/*
 * A singleton function reference to MatchResult.next that steps a match to the following match of
 * the same regex. The generic invoke casts its argument and delegates to the typed one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.MatchResult;

public final class NextMatchFunction extends FunctionReferenceImpl implements Function1 {
   public static final NextMatchFunction INSTANCE = new NextMatchFunction();

   public NextMatchFunction() {
      // Arity 1, receiver class, name and JVM signature describe the referenced method for
      // reflection.
      super(1, MatchResult.class, "next", "next()Lkotlin/text/MatchResult;", 0);
   }

   public final MatchResult invoke(MatchResult p0) {
      Assertions.checkNotNullParameter(p0, "p0");
      // A null p0 is rejected here.
      return p0.next();
   }

   @Override
   public Object invoke(Object o) {
      return invoke((MatchResult) o);
   }
}

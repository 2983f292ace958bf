package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Function value for MatchResult.next, shared through INSTANCE. It returns the match after p0.
 */
public final class NextMatchFunction extends FunctionRefBase implements Function1 {
   public static final NextMatchFunction INSTANCE = new NextMatchFunction();

   public NextMatchFunction() {
      super(1, TextMatchResult.class, "next", "next()Lkotlin/text/MatchResult;", 0);
   }

   public final TextMatchResult invoke(TextMatchResult p0) {
      Assertions.checkNotNullParameter(p0, "p0");
      // A null p0 is rejected here. Any other value must be a MatchResultImpl.
      return ((MatchResultImpl) p0).next();
   }

   @Override
   public Object invoke(Object o) {
      return invoke((TextMatchResult) o);
   }
}

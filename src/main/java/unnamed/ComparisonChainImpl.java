/*
 * Active step of a comparison chain. Each compare method reduces its two arguments to a negative,
 * zero or positive sign and passes it to of. The static of method then maps that sign to the
 * shared LESS, GREATER or EQUAL chain, which the caller continues on.
 */
package unnamed;

import java.util.Comparator;

public final class ComparisonChainImpl extends ComparisonChain {
    @Override
    public final ComparisonChain compareFalseFirst(boolean left, boolean right) {
        // Example: left true and right false gives 1, so false sorts before true.
        return ComparisonChainImpl.of((left == right ? 0 : (left ? 1 : -1)));
    }

    @Override
    public final ComparisonChain compareTrueFirst(boolean left, boolean right) {
        // The arguments are read in swapped order, so left true and right false gives -1 and true
        // sorts first.
        return ComparisonChainImpl.of((right == left ? 0 : (right ? 1 : -1)));
    }

    public static ComparisonChain of(int result) {
        // Only the sign counts, so a compareTo result of -7 maps to LESS.
        return result < 0 ? ComparisonChain.LESS : (result > 0 ? ComparisonChain.GREATER : ComparisonChain.EQUAL);
    }

    @Override
    public final ComparisonChain compare(int left, int right) {
        // Explicit comparisons avoid the overflow that left minus right could cause for values far
        // apart.
        return ComparisonChainImpl.of((left < right ? -1 : (left > right ? 1 : 0)));
    }

    @Override
    public final ComparisonChain compare(Comparable left, Comparable right) {
        return ComparisonChainImpl.of(left.compareTo(right));
    }

    @Override
    public final ComparisonChain compare(Comparator comparator, Object left, Object right) {
        return ComparisonChainImpl.of(comparator.compare(left, right));
    }

    @Override
    public final int result() {
        return 0;
    }
}

package unnamed;

import java.util.Comparator;

/**
 * A chain of comparisons whose result is the first non-zero one (Guava's ComparisonChain).
 * EQUAL is the still-undecided chain (ComparisonChainImpl); once a comparison differs the chain
 * becomes LESS or GREATER, which ignore every later comparison.
 */
public abstract class ComparisonChain {
    /**
     * Every chain starts as EQUAL and stays there until some comparison differs.
     */
    public static final ComparisonChain EQUAL = new ComparisonChainImpl();
    /**
     * LESS and GREATER are shared instances, so a decided chain allocates nothing further.
     */
    public static final ComparisonChain LESS = new Decided(-1);
    public static final ComparisonChain GREATER = new Decided(1);

    /**
     * false orders before true.
     */
    public abstract ComparisonChain compareFalseFirst(boolean left, boolean right);

    /**
     * true orders before false.
     */
    public abstract ComparisonChain compareTrueFirst(boolean left, boolean right);

    public abstract ComparisonChain compare(int left, int right);

    public abstract ComparisonChain compare(Comparable left, Comparable right);

    public abstract ComparisonChain compare(Comparator comparator, Object left, Object right);

    public abstract int result();

    /** A chain whose result is already fixed. */
    private static final class Decided extends ComparisonChain {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        /**
         * A decided chain returns itself from every compare, so later comparisons are ignored.
         * Their arguments are still evaluated by the caller.
         */
        @Override
        public ComparisonChain compareFalseFirst(boolean left, boolean right) {
            return this;
        }

        @Override
        public ComparisonChain compareTrueFirst(boolean left, boolean right) {
            return this;
        }

        @Override
        public ComparisonChain compare(int left, int right) {
            return this;
        }

        @Override
        public ComparisonChain compare(Comparable left, Comparable right) {
            return this;
        }

        @Override
        public ComparisonChain compare(Comparator comparator, Object left, Object right) {
            return this;
        }

        @Override
        public int result() {
            return result;
        }
    }
}

package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.ranges.IntRange;

/**
 * Walks a DelimitedRangesSequence: each step asks getNextMatch(input, searchIndex) for the next
 * delimiter as a (index, length) pair and yields the range before it; after the last delimiter,
 * or once limit ranges are reached, the rest of the input is the final range.
 */
public final class DelimitedRangesIterator implements Iterator<IntRange> {
    private final DelimitedRangesSequence sequence;
    /** -1: next not computed yet, 0: no more ranges, 1: nextItem is ready. */
    private int nextState = -1;
    private int currentStartIndex;
    private int nextSearchIndex;
    private IntRange nextItem;
    private int counter;

    public DelimitedRangesIterator(DelimitedRangesSequence sequence) {
        this.sequence = sequence;
        int length = sequence.input.length();
        // Clamps startIndex into 0..length, so a negative or too large start cannot throw.
        this.currentStartIndex = Math.max(0, Math.min(sequence.startIndex, length));
        this.nextSearchIndex = currentStartIndex;
    }

    private void calcNext() {
        CharSequence input = sequence.input;
        // -1 marks that the final range was already produced.
        if (nextSearchIndex < 0) {
            nextState = 0;
            nextItem = null;
            return;
        }
        // counter counts ranges. With limit 2, the second range takes the whole rest of the input.
        // A search index past the end also ends with the rest.
        if ((sequence.limit > 0 && ++counter >= sequence.limit) || nextSearchIndex > input.length()) {
            // At the end of the input this can be empty. For example, start 5 and length 5 give
            // the range 5..4.
            nextItem = new IntRange(currentStartIndex, input.length() - 1);
            nextSearchIndex = -1;
        } else {
            Pair match = (Pair) sequence.getNextMatch.invoke(input, nextSearchIndex);
            if (match == null) {
                nextItem = new IntRange(currentStartIndex, input.length() - 1);
                nextSearchIndex = -1;
            } else {
                int index = (Integer) match.getFirst();
                int length = (Integer) match.getSecond();
                nextItem = new IntRange(currentStartIndex, index - 1);
                currentStartIndex = index + length;
                // An empty match moves the search one character on, so it is not found again at
                // the same index. Example: in "a,b" with "," at 1, the range is 0..0 and the next
                // start is 2.
                nextSearchIndex = currentStartIndex + (length == 0 ? 1 : 0);
            }
        }
        nextState = 1;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -1) calcNext();
        return nextState == 1;
    }

    @Override
    public IntRange next() {
        // next also works without hasNext, because it computes on demand.
        if (nextState == -1) calcNext();
        if (nextState == 0) throw new NoSuchElementException();
        IntRange result = nextItem;
        // Cleared so the iterator does not keep the returned range.
        nextItem = null;
        nextState = -1;
        return result;
    }
}

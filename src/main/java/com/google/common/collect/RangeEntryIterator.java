package com.google.common.collect;

import java.util.Map;

/**
 * Walks the gaps between a range set's ranges as (lower bound, gap) entries of a
 * {@link NavigableRangeMap}: direction 0 upward from the gap whose lower bound is start, direction
 * 1 downward from the gap whose upper bound is start. ranges yields the set's ranges in the same
 * direction, beginning with the one that bounds the first gap.
 */
final class RangeEntryIterator extends AbstractIterator<Map.Entry<Cut, Range>> {
    private final NavigableRangeMap map;
    private final PeekingIterator ranges;
    private final int direction;
    /** The open end of the next gap: its lower bound going up, its upper bound going down. */
    private Cut next;

    RangeEntryIterator(NavigableRangeMap map, Cut start, PeekingIterator ranges, int direction) {
        this.map = map;
        this.next = start;
        this.ranges = ranges;
        this.direction = direction;
    }

    @Override
    protected Map.Entry<Cut, Range> computeNext() {
        Range window = map.range;
        if (direction == 0) {
            // Stops past the view's upper end or once the last gap (up to +inf) was given.
            if (window.upperBound.isLessThan(next) || next == Cut.aboveAll()) {
                return endOfData();
            }
            Range gap;
            if (ranges.hasNext()) {
                Range range = (Range) ranges.next();
                // For example, after [1..3] and before [5..7], the gap is (3..5) and next becomes
                // the upper bound of [5..7].
                gap = Range.create(next, range.lowerBound);
                next = range.upperBound;
            } else {
                gap = Range.create(next, Cut.aboveAll());
                // next becomes aboveAll, so the following call ends iteration.
                next = Cut.aboveAll();
            }
            return Maps.immutableEntry(gap.lowerBound, gap);
        }
        if (next == Cut.belowAll()) {
            return endOfData();
        }
        if (ranges.hasNext()) {
            Range range = (Range) ranges.next();
            // Going down, the gap lies between this range's upper bound and next.
            Range gap = Range.create(range.upperBound, next);
            next = range.lowerBound;
            // A gap whose lower bound is below the view's lower end is outside the view.
            if (window.lowerBound.isLessThan(gap.lowerBound)) {
                return Maps.immutableEntry(gap.lowerBound, gap);
            }
        } else if (window.lowerBound.isLessThan(Cut.belowAll())) {
            // With no ranges left, the final gap reaches down to belowAll; next becomes belowAll,
            // so the following call ends.
            Range gap = Range.create(Cut.belowAll(), next);
            next = Cut.belowAll();
            return Maps.immutableEntry(Cut.belowAll(), gap);
        }
        // A gap below the view ends iteration, because every later gap lies lower still.
        return endOfData();
    }
}

/*
 * Exposes a Cut-keyed navigable map view over a backing map, limited to one Range. Every head,
 * tail and sub map call turns its key and flags into a Range and goes through subRange, which
 * yields a new view on the same backing map with the intersected range. get and containsKey come
 * from the first entry of such a view, and size counts entries. Both iterators read ranges from a
 * RangesByUpperBound view of the backing map, then hand a start key and the remaining ranges to
 * RangeEntryIterator, flagged 0 ascending and 1 descending.
 */
package com.google.common.collect;

import com.google.common.base.MoreObjects;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;

/** NavigableMap view keyed by {@link Cut} over a backing map, restricted to a range. */
public final class NavigableRangeMap extends AbstractNavigableMap {
    public final NavigableMap backingMap;
    public final TreeRangeSet.RangesByUpperBound fullView;
    public final Range range;

    public NavigableRangeMap(NavigableMap map, Range range) {

        this.backingMap = map;
        // Each view, sub-views included, builds its own RangesByUpperBound over the same backing
        // map, so all of them see later changes to that map.
        this.fullView = new TreeRangeSet.RangesByUpperBound(map);
        this.range = range;
    }

    @Override
    public final Comparator comparator() {
        return Ordering.natural();
    }

    @Override
    public final boolean containsKey(Object key) {
        // Relies on get returning null for absent keys, so a non-Cut key or a Cut outside the
        // range gives false.
        return this.get(key) != null;
    }

    @Override
    public final NavigableMap headMap(Object toKey_, boolean inclusive) {
        Cut toKey = (Cut) toKey_;
        return this.subRange(Range.upTo(toKey, BoundType.forBoolean(inclusive)));
    }

    @Override
    public final int size() {
        // Walks the whole entry iterator on every call, so cost grows with the number of entries.
        return Iterators.size(this.entryIterator());
    }

    @Override
    public final NavigableMap subMap(Object fromKey_, boolean fromInclusive, Object toKey_, boolean toInclusive) {
        Cut fromKey = (Cut) fromKey_;
        Cut toKey = (Cut) toKey_;
        return this.subRange(Range.range(fromKey, BoundType.forBoolean(fromInclusive), toKey,
                BoundType.forBoolean(toInclusive)));
    }

    @Override
    public final NavigableMap tailMap(Object fromKey_, boolean inclusive) {
        Cut fromKey = (Cut) fromKey_;
        return this.subRange(Range.downTo(fromKey, BoundType.forBoolean(inclusive)));
    }

    public final NavigableMap subRange(Range otherRange) {
        // Disconnected ranges share no point, so an empty immutable map is returned. Adjacent ones
        // such as [1,2) and [2,3) count as connected and intersect to an empty range.
        if (!this.range.isConnected(otherRange)) {
            return ImmutableSortedMap.of();
        } else {
            Range intersected = otherRange.intersection(this.range);
            return new NavigableRangeMap(this.backingMap, intersected);
        }
    }

    @Override
    public final Iterator entryIterator() {
        Range range = this.range;
        boolean hasLowerBound = this.range.hasLowerBound();
        // With a lower bound, only ranges whose upper bound is at or above the lower endpoint are
        // read, inclusive only when that bound is closed.
        Collection lookaheadView = hasLowerBound ?
                this.fullView.tailMap((Cut) range.lowerEndpoint(), range.lowerBoundType() == BoundType.CLOSED).values() :
                this.fullView.values();
        final PeekingIterator completeRangeIter = Iterators.peekingIterator(lookaheadView.iterator());
        Cut firstEntryKey;
        // When the range reaches belowAll and the first range does not start there (checked by
        // identity), iteration starts at belowAll without consuming anything. Otherwise the first
        // range is consumed and its upper bound is the start key.
        if (range.contains(Cut.belowAll()) && (!completeRangeIter.hasNext() || ((Range) completeRangeIter.peek())
                .lowerBound != Cut.belowAll())) {
            firstEntryKey = Cut.belowAll();
        } else {
            if (!completeRangeIter.hasNext()) {
                return Iterators.emptyIterator();
            }

            firstEntryKey = ((Range) completeRangeIter.next()).upperBound;
        }

        return new RangeEntryIterator(this, firstEntryKey, completeRangeIter, 0);
    }

    @Override
    public final Range get(Object key) {
        if (!(key instanceof Cut)) {
            return null;
        } else {
            Cut cut = (Cut) key;

            try {
                // Takes the first entry at or above the cut within this range, and only an exact
                // key match counts as found.
                Map.Entry completeRangeItem = this.subRange(Range.downTo(cut, BoundType.forBoolean(true)))
                        .firstEntry();
                return completeRangeItem != null && ((Cut) completeRangeItem.getKey()).equals(cut) ?
                        (Range) completeRangeItem.getValue() :
                        null;
            } catch (ClassCastException e) {
                // A Cut whose type cannot be compared while navigating is treated as absent.
                return null;
            }
        }
    }

    @Override
    public final Iterator descendingEntryIterator() {
        // Iterates downward from the upper endpoint, or from aboveAll when unbounded; the endpoint
        // is included only for a closed bound.
        Cut cutToStart = this.range.hasUpperBound() ? (Cut) this.range.upperEndpoint() : Cut.aboveAll();
        boolean inclusive = this.range.hasUpperBound() && this.range.upperBoundType() == BoundType.CLOSED;
        final PeekingIterator completeRangeItr = Iterators
                .peekingIterator(this.fullView.headMap(cutToStart, inclusive).descendingMap().values().iterator());
        Cut firstEntryKey;
        if (completeRangeItr.hasNext()) {
            // A last range running to aboveAll is consumed and its lower bound starts iteration.
            // Otherwise the range is only peeked, and the start is the backing map's next key
            // above its upper bound.
            if (((Range) completeRangeItr.peek()).upperBound == Cut.aboveAll()) {
                firstEntryKey = ((Range) completeRangeItr.next()).lowerBound;
            } else {
                firstEntryKey = (Cut) this.backingMap.higherKey(((Range) completeRangeItr.peek()).upperBound);
            }
        } else {
            // With no ranges, there is nothing to return unless the range reaches belowAll and the
            // backing map has no belowAll key.
            if (!this.range.contains(Cut.belowAll()) || this.backingMap.containsKey(Cut.belowAll())) {
                return Iterators.emptyIterator();
            }

            firstEntryKey = (Cut) this.backingMap.higherKey(Cut.belowAll());
        }

        // higherKey gives null when no key lies above, in which case aboveAll is the start.
        final Cut startKey = (Cut) MoreObjects.firstNonNull(firstEntryKey, Cut.aboveAll());
        return new RangeEntryIterator(this, startKey, completeRangeItr, 1);
    }
}

package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;

/** NavigableMap view keyed by {@link Cut} over a backing map, restricted to a range. */
public final class NavigableRangeMap extends AbstractViewMap {
    public final NavigableMap backingMap;
    public final FullNavigableMap fullView;
    public final GroupItem range;

    public NavigableRangeMap(NavigableMap map, GroupItem range) {

        this.backingMap = map;
        this.fullView = new FullNavigableMap(map);
        this.range = range;
    }

    @Override
    public final Comparator comparator() {
        return OrderingBase.natural();
    }

    /**
     * A key mapped to null counts as absent.
     */
    @Override
    public final boolean containsKey(Object key) {
        return this.get(key) != null;
    }

    @Override
    public final NavigableMap headMap(Object toKey_, boolean inclusive) {
        Cut toKey = (Cut) toKey_;
        return this.subRange(GroupItem.upTo(toKey, OpenClosedState.forBoolean(inclusive)));
    }

    @Override
    public final int size() {
        return BaseProvider.countRemaining((CountableIterator) this.entryIterator());
    }

    @Override
    public final NavigableMap subMap(Object fromKey_, boolean fromInclusive, Object toKey_, boolean toInclusive) {
        Cut fromKey = (Cut) fromKey_;
        Cut toKey = (Cut) toKey_;
        return this.subRange(GroupItem.range(fromKey, OpenClosedState.forBoolean(fromInclusive), toKey,
                OpenClosedState.forBoolean(toInclusive)));
    }

    @Override
    public final NavigableMap tailMap(Object fromKey_, boolean inclusive) {
        Cut fromKey = (Cut) fromKey_;
        return this.subRange(GroupItem.downTo(fromKey, OpenClosedState.forBoolean(inclusive)));
    }

    /**
     * Ranges that do not touch give an empty map; otherwise the view narrows to the intersection.
     */
    public final NavigableMap subRange(GroupItem otherRange) {
        if (!this.range.isConnected(otherRange)) {
            return ImmutableRangeMap.of();
        } else {
            GroupItem intersected = otherRange.intersection(this.range);
            return new NavigableRangeMap(this.backingMap, intersected);
        }
    }

    @Override
    public final Iterator entryIterator() {
        GroupItem range = this.range;
        boolean hasLowerBound = this.range.hasLowerBound();
        // Starts at the lower endpoint; the item there is included only for a closed lower bound.
        Collection lookaheadView = hasLowerBound ?
                this.fullView.tailMap((Cut) range.lowerEndpoint(), range.lowerBoundType() == OpenClosedState.CLOSED).values() :
                this.fullView.values();
        final LookaheadIterator completeRangeIter = BaseProvider.peekingIterator(lookaheadView.iterator());
        Cut firstEntryKey;
        // When the range reaches belowAll and no item starts there, the first key is belowAll
        // itself.
        if (range.contains(Cut.belowAll()) && (!completeRangeIter.hasNext() || ((GroupItem) completeRangeIter.peek())
                .lowerBound != Cut.belowAll())) {
            firstEntryKey = Cut.belowAll();
        } else {
            if (!completeRangeIter.hasNext()) {
                return EmptyIterators.EMPTY_ITERATOR;
            }

            // Otherwise the first item is consumed and its upper bound becomes the first key.
            firstEntryKey = ((GroupItem) completeRangeIter.next()).upperBound;
        }

        return new RangeEntryIterator(this, firstEntryKey, completeRangeIter, 0);
    }

    @Override
    public final GroupItem get(Object key) {
        if (!(key instanceof Cut)) {
            return null;
        } else {
            Cut cut = (Cut) key;

            try {
                // Takes the first entry at or above the cut and accepts it only on an exact key
                // match.
                Map.Entry completeRangeItem = this.subRange(GroupItem.downTo(cut, OpenClosedState.forBoolean(true)))
                        .firstEntry();
                return completeRangeItem != null && ((Cut) completeRangeItem.getKey()).equals(cut) ?
                        (GroupItem) completeRangeItem.getValue() :
                        null;
            } catch (ClassCastException e) {
                return null;
            }
        }
    }

    @Override
    public final Iterator descendingEntryIterator() {
        Cut cutToStart = this.range.hasUpperBound() ? (Cut) this.range.upperEndpoint() : Cut.aboveAll();
        // The item at the upper endpoint is included only for a closed upper bound.
        boolean inclusive = this.range.hasUpperBound() && this.range.upperBoundType() == OpenClosedState.CLOSED;
        final LookaheadIterator completeRangeItr = BaseProvider
                .peekingIterator(this.fullView.headMap(cutToStart, inclusive).descendingMap().values().iterator());
        Cut firstEntryKey;
        if (completeRangeItr.hasNext()) {
            // A last item reaching aboveAll starts iteration at its lower bound.
            if (((GroupItem) completeRangeItr.peek()).upperBound == Cut.aboveAll()) {
                firstEntryKey = ((GroupItem) completeRangeItr.next()).lowerBound;
            } else {
                firstEntryKey = (Cut) this.backingMap.higherKey(((GroupItem) completeRangeItr.peek()).upperBound);
            }
        } else {
            // With no items, iteration is empty unless the range reaches belowAll and backingMap
            // has no belowAll key.
            if (!this.range.contains(Cut.belowAll()) || this.backingMap.containsKey(Cut.belowAll())) {
                return EmptyIterators.EMPTY_ITERATOR;
            }

            firstEntryKey = (Cut) this.backingMap.higherKey(Cut.belowAll());
        }

        final Cut startKey = (Cut) Assertions.maxOf(firstEntryKey, Cut.aboveAll());
        return new RangeEntryIterator(this, startKey, completeRangeItr, 1);
    }
}

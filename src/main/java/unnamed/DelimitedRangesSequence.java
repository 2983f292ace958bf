/*
 * Bundles an input text, start index, limit and two-argument match callback as a Kotlin Sequence.
 * Iteration is handed to DelimitedRangesIterator, which receives this object.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class DelimitedRangesSequence implements Sequence {

    public final CharSequence input;

    public final int startIndex;

    public final int limit;

    public final Function2 getNextMatch;

    public DelimitedRangesSequence(CharSequence input, int startIndex, int limit, Function2 getNextMatch) {
        // Only a null input throws here; the callback and both indices are stored unchecked.
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a fresh iterator over the same final fields.
        return new DelimitedRangesIterator(this);
    }
}

/*
 * Adapts a key function and a second function to BiConsumer, so each accept call turns one element
 * into a key and a value and stores them in the target. The mode, fixed at construction, picks the
 * target type: a growable pair of parallel arrays, a SizedBuffer, a SetItem, a Guava Multimap fed
 * from a stream, or a Guava Multiset counted by an int function. The target's runtime type must
 * match the mode, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import java.util.stream.Stream;

public final class BiConsumerDispatcher implements BiConsumer {

    public final Function first;
    public final Object second;

    /**
     * Selects the branch in accept; any value outside 0 to 4 takes the Multiset path, where second
     * must be a ToIntFunction.
     */
    public final int mode;

    public BiConsumerDispatcher( Function first, Object second, int mode ) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept( Object target, Object element ) {
        switch ( this.mode ) {
            case 0: {
                Function keyMapper = this.first;
                Function valueMapper = (Function) this.second;
                ExpandableArray array = (ExpandableArray) target;
                Object key = keyMapper.apply( element );
                Object value = valueMapper.apply( element );

                // Both arrays grow together to the same length from GrowthCalculator, so keys and
                // values stay index-aligned; with size 4 and length 4, newSize 5 exceeds 4 and
                // both are copied.
                int newSize = array.size + 1;
                Object[] current = array.elements;
                if ( newSize > current.length ) {
                    int grow = GrowthCalculator.newCapacity( current.length, newSize );
                    array.elements = Arrays.copyOf( array.elements, grow );
                    array.values = Arrays.copyOf( array.values, grow );
                }

                // If checkPair throws, size is unchanged, because the writes come after it.
                ArgumentChecks.checkPair( key, value );
                array.elements[ array.size ] = key;
                // Post-increment stores the value at the key's index and only then advances size.
                array.values[ array.size++ ] = value;
                return;
            }
            case 1: {
                Function keyMapper = this.first;
                Function valueMapper = (Function) this.second;
                ( (SizedBuffer) target ).put( keyMapper.apply( element ), valueMapper.apply( element ) );
                return;
            }
            case 2: {
                Function keyMapper = this.first;
                Function valueMapper = (Function) this.second;
                ( (SetItem) target ).set( keyMapper.apply( element ), valueMapper.apply( element ) );
                return;
            }
            // Behaves the same as mode 2.
            case 3: {
                Function keyMapper = this.first;
                Function valueMapper = (Function) this.second;
                ( (SetItem) target ).set( keyMapper.apply( element ), valueMapper.apply( element ) );
                return;
            }
            case 4: {
                Function keyMapper = this.first;
                Function valueMapper = (Function) this.second;
                // Guava's Multimap.get returns the live collection for the key, so each stream
                // element becomes one entry under that key, in stream order.
                Collection collection = ( (Multimap) target ).get( keyMapper.apply( element ) );
                ( (Stream) valueMapper.apply( element ) ).forEachOrdered( collection::add );
                return;
            }
            // The key must not be null; the int function gives how many occurrences to add.
            default: {
                Function keyMapper = this.first;
                ToIntFunction toIntFunction = (ToIntFunction) this.second;
                ( (Multiset) target ).add( Objects.requireNonNull( keyMapper.apply( element ) ), toIntFunction.applyAsInt( element ) );
                return;
            }
        }
    }
}

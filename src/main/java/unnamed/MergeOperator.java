/*
 * Merges two partial results of the same kind into one, with the constructor's type code choosing
 * how, which is the shape a combiner for parallel collection needs. Most cases fill the first
 * argument in place and return it, so the second argument is only read. Case 2 instead returns
 * whatever mergeWith gives back.
 */
package unnamed;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.Range;
import com.google.common.math.StatsAccumulator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.BinaryOperator;

public final class MergeOperator implements BinaryOperator {
    public final int type;

    public MergeOperator(int type) {
        this.type = type;
    }

    @Override 
    public final Object apply(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                ItemGroup group = (ItemGroup) obj;
                ItemGroup otherGroup = (ItemGroup) obj2;
                // getClass() is called only to throw NullPointerException early when the target is
                // null.
                group.getClass();
                for (Range item : (ArrayList<Range>) otherGroup.items) {
                    group.add(item);
                }
                return group;
            case 1:
                ImmutableListBuilder builder = (ImmutableListBuilder) obj;
                ImmutableListBuilder otherBuilder = (ImmutableListBuilder) obj2;
                builder.getClass();
                Object[] otherItems = otherBuilder.items;
                builder.addAll(otherBuilder.size, otherItems);
                return builder;
            case 2:
                return ((Mergeable) obj).mergeWith((Mergeable) obj2);
            case 3:
                // Two parallel arrays, elements and values, are appended together. For example,
                // with sizes 3 and 4 and a capacity of 5, newSize is 7, so both arrays grow to
                // GrowthCalculator.newCapacity(5, 7), and then the other array's entries are
                // copied starting at index 3.
                ExpandableArray array = (ExpandableArray) obj;
                ExpandableArray otherArray = (ExpandableArray) obj2;
                int size = array.size;
                int otherSize = otherArray.size;
                int newSize = size + otherSize;
                Object[] elements = array.elements;
                // Both arrays are grown to the same capacity, which keeps them the same length so
                // the two arraycopy calls below stay in bounds.
                if (newSize > elements.length) {
                    int newCapacity = GrowthCalculator.newCapacity(elements.length, newSize);
                    array.elements = Arrays.copyOf(array.elements, newCapacity);
                    array.values = Arrays.copyOf(array.values, newCapacity);
                }
                System.arraycopy(otherArray.elements, 0, array.elements, array.size, otherSize);
                System.arraycopy(otherArray.values, 0, array.values, array.size, otherArray.size);
                array.size += otherArray.size;
                return array;
            case 4:
                Collection listCollection = (Multiset) obj;
                listCollection.addAll((Multiset) obj2);
                return listCollection;
            case 5:
                SizedBuffer buffer = (SizedBuffer) obj;
                SizedBuffer otherBuffer = (SizedBuffer) obj2;
                buffer.getClass();
                otherBuffer.getClass();
                // setCount is handed the combined count before any data is copied into the buffer.
                // Each item takes two slots in data, so the other buffer's data starts at count *
                // 2 and is count * 2 slots long. count is read again and added after the copy.
                buffer.setCount(buffer.count + otherBuffer.count);
                System.arraycopy(otherBuffer.data, 0, buffer.data, buffer.count * 2, otherBuffer.count * 2);
                buffer.count += otherBuffer.count;
                return buffer;
            case 6:
                StatsAccumulator accumulator = (StatsAccumulator) obj;
                accumulator.addAll((StatsAccumulator) obj2);
                return accumulator;
            case 7:
                SetItem setItem = (SetItem) obj;
                setItem.add((SetItem) obj2);
                return setItem;
            // Case 8 does the same in-place add as case 7.
            case 8:
                SetItem aux = (SetItem) obj;
                aux.add((SetItem) obj2);
                return aux;
            // Any type code not listed above, negative ones included, is treated as a Multimap
            // merge.
            default:
                Multimap objectMap = (Multimap) obj;
                objectMap.putAll((Multimap) obj2);
                return objectMap;
        }
    }
}

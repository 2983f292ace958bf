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
                ItemGroup saveGroup = (ItemGroup) obj;
                ItemGroup saveGroup2 = (ItemGroup) obj2;
                saveGroup.getClass();
                for (Range item : (ArrayList<Range>) saveGroup2.items) {
                    saveGroup.add(item);
                }
                return saveGroup;
            case 1:
                ImmutableListBuilder immutableListBuilder = (ImmutableListBuilder) obj;
                ImmutableListBuilder immutableListBuilder2 = (ImmutableListBuilder) obj2;
                immutableListBuilder.getClass();
                Object[] otherItems = immutableListBuilder2.items;
                immutableListBuilder.addAll(immutableListBuilder2.size, otherItems);
                return immutableListBuilder;
            case 2:
                return ((Mergeable) obj).mergeWith((Mergeable) obj2);
            case 3:
                ExpandableArray expandableArray = (ExpandableArray) obj;
                ExpandableArray expandableArray2 = (ExpandableArray) obj2;
                int size = expandableArray.size;
                int otherSize = expandableArray2.size;
                int newSize = size + otherSize;
                Object[] elements = expandableArray.elements;
                if (newSize > elements.length) {
                    int newCapacity = GrowthCalculator.newCapacity(elements.length, newSize);
                    expandableArray.elements = Arrays.copyOf(expandableArray.elements, newCapacity);
                    expandableArray.values = Arrays.copyOf(expandableArray.values, newCapacity);
                }
                System.arraycopy(expandableArray2.elements, 0, expandableArray.elements, expandableArray.size, otherSize);
                System.arraycopy(expandableArray2.values, 0, expandableArray.values, expandableArray.size, expandableArray2.size);
                expandableArray.size += expandableArray2.size;
                return expandableArray;
            case 4:
                Collection listCollection = (Multiset) obj;
                listCollection.addAll((Multiset) obj2);
                return listCollection;
            case 5:
                SizedBuffer buffer = (SizedBuffer) obj;
                SizedBuffer buffer2 = (SizedBuffer) obj2;
                buffer.getClass();
                buffer2.getClass();
                buffer.setCount(buffer.count + buffer2.count);
                System.arraycopy(buffer2.data, 0, buffer.data, buffer.count * 2, buffer2.count * 2);
                buffer.count += buffer2.count;
                return buffer;
            case 6:
                StatsAccumulator accumulator = (StatsAccumulator) obj;
                accumulator.addAll((StatsAccumulator) obj2);
                return accumulator;
            case 7:
                SetItem setItem = (SetItem) obj;
                setItem.add((SetItem) obj2);
                return setItem;
            case 8:
                SetItem aux = (SetItem) obj;
                aux.add((SetItem) obj2);
                return aux;
            default:
                Multimap objectMap = (Multimap) obj;
                objectMap.putAll((Multimap) obj2);
                return objectMap;
        }
    }
}

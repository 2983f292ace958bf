package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Objects;

/**
 * Singleton reverse of the natural ordering. readResolve makes deserialization return INSTANCE.
 */
public final class ReverseNaturalOrdering extends OrderingBase implements Serializable {
  static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

  private static final long serialVersionUID = 0L;

  private Object readResolve() {
    return INSTANCE;
  }

  /**
   * left must not be null. Identical references return 0 without calling compareTo. The arguments
   * are swapped, so compare(1, 2) is positive.
   */
  public int compare(Comparable<?> left, Comparable<?> right) {
    Objects.requireNonNull(left);
    if (left == right) {
      return 0;
    }

    return ((Comparable) right).compareTo(left);
  }

  // min and max delegate to the natural ordering with their roles swapped.

  public <E extends Comparable<?>> E max(E a, E b) {
    return (E) NaturalOrdering.INSTANCE.min(a, b);
  }

  public <E extends Comparable<?>> E min(E a, E b) {
    return (E) NaturalOrdering.INSTANCE.max(a, b);
  }

  public <E extends Comparable<?>> E max(E a, E b, E c, E... rest) {
    return (E) NaturalOrdering.INSTANCE.min(a, b, c, rest);
  }

  public <E extends Comparable<?>> E min(E a, E b, E c, E... rest) {
    return (E) NaturalOrdering.INSTANCE.max(a, b, c, rest);
  }

  @Override
  public <E extends Comparable<?>> E max(Iterable<E> iterable) {
    return (E) NaturalOrdering.INSTANCE.min(iterable);
  }

  @Override
  public <E extends Comparable<?>> E min(Iterable<E> iterable) {
    return (E) NaturalOrdering.INSTANCE.max(iterable);
  }

  @Override
  public <E extends Comparable<?>> E max(Iterator<E> iterator) {
    return (E) NaturalOrdering.INSTANCE.min(iterator);
  }

  @Override
  public <E extends Comparable<?>> E min(Iterator<E> iterator) {
    return (E) NaturalOrdering.INSTANCE.max(iterator);
  }

  @Override
  public <S extends Comparable<?>> OrderingBase reverse() {
    // Reversing again yields the natural ordering.
    return OrderingBase.natural();
  }

  @Override
  public String toString() {
    return "Ordering.natural().reverse()";
  }

  /**
   * The Object overloads cast and forward to the Comparable versions. A non-Comparable argument
   * throws ClassCastException.
   */
  @Override
  public int compare(Object left, Object right) {
    return compare((Comparable) left, (Comparable) right);
  }

  @Override
  public Object max(Object a, Object b) {
    return max((Comparable) a, (Comparable) b);
  }

  @Override
  public Object min(Object a, Object b) {
    return min((Comparable) a, (Comparable) b);
  }

  @Override
  public Object max(Object a, Object b, Object c, Object[] rest) {
    return max((Comparable) a, (Comparable) b, (Comparable) c, (Comparable[]) rest);
  }

  @Override
  public Object min(Object a, Object b, Object c, Object[] rest) {
    return min((Comparable) a, (Comparable) b, (Comparable) c, (Comparable[]) rest);
  }
}

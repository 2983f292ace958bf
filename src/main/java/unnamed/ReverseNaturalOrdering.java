/*
 * Singleton Guava ordering that sorts Comparable values in descending natural order. compare swaps
 * its arguments, and the min, max and reverse overrides call Ordering.natural() directly instead
 * of the inherited generic versions.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Objects;

public final class ReverseNaturalOrdering extends Ordering<Comparable<?>> implements Serializable {
  static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

  private static final long serialVersionUID = 0L;

  /**
   * Deserialization hands back the shared INSTANCE, so only one instance stays in use.
   */
  private Object readResolve() {
    return INSTANCE;
  }

  public int compare(Comparable<?> left, Comparable<?> right) {
    // Only left is checked for null; when both arguments are the same reference, 0 is returned
    // without calling compareTo.
    Objects.requireNonNull(left);
    if (left == right) {
      return 0;
    }

    // The arguments are swapped, so compare(1, 2) calls 2.compareTo(1), which is positive, and 2
    // sorts before 1.
    return ((Comparable) right).compareTo(left);
  }

  // min and max delegate to the natural ordering with their roles swapped.

  public <E extends Comparable<?>> E max(E a, E b) {
    return (E) Ordering.natural().min(a, b);
  }

  public <E extends Comparable<?>> E min(E a, E b) {
    return (E) Ordering.natural().max(a, b);
  }

  public <E extends Comparable<?>> E max(E a, E b, E c, E... rest) {
    return (E) Ordering.natural().min(a, b, c, rest);
  }

  public <E extends Comparable<?>> E min(E a, E b, E c, E... rest) {
    return (E) Ordering.natural().max(a, b, c, rest);
  }

  @Override
  public <E extends Comparable<?>> E max(Iterable<E> iterable) {
    return (E) Ordering.natural().min(iterable);
  }

  @Override
  public <E extends Comparable<?>> E min(Iterable<E> iterable) {
    return (E) Ordering.natural().max(iterable);
  }

  @Override
  public <E extends Comparable<?>> E max(Iterator<E> iterator) {
    return (E) Ordering.natural().min(iterator);
  }

  @Override
  public <E extends Comparable<?>> E min(Iterator<E> iterator) {
    return (E) Ordering.natural().max(iterator);
  }

  @Override
  public <S extends Comparable<?>> Ordering<S> reverse() {
    // Reversing a descending order gives back the plain natural ordering.
    return Ordering.natural();
  }

  @Override
  public String toString() {
    return "Ordering.natural().reverse()";
  }
}

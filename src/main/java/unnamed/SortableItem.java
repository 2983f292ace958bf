package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

import java.util.Arrays;

/**
 * Items sort by position in ascending order.
 */
public final class SortableItem implements Comparable {
  public int position;
  public SolverVariable.Type host;
  public int depth;
  public boolean finished;
  public LayoutChild[] children;
  public int size;
  public float weight;
  public int pivot;
  public boolean selected;
  public int queued;
  public final float[] matrix = new float[9];
  public final float[] savedMatrix = new float[9];

  public SortableItem(SolverVariable.Type host1) {
    position = -1;
    pivot = -1;
    depth = 0;
    finished = false;
    // Starts with 16 slots and doubles when full. Only the first size entries are live.
    children = new LayoutChild[16];
    size = 0;
    queued = 0;
    host = host1;
  }

  @Override
  public final int compareTo(Object o) {
    SortableItem item = (SortableItem) o;
    return this.position - item.position;
  }

  @Override
  public final String toString() {
    return this.position + "";
  }

  public final void finishLayout(LinearSystem layout, float weight1) {
    weight = weight1;
    finished = true;
    pivot = -1;

    // The loop bound is fixed at entry. Afterwards size drops to 0, but array slots keep their
    // references.
    for (int i = 0, count = size; i < count; i++) {
      children[i].finish(layout, this, false);
    }
    size = 0;
  }

  /**
   * Removes the first identical entry by shifting later ones left, which keeps order. Does nothing
   * if the child is absent.
   */
  public final void removeChild(LayoutChild child) {
    for (int i = 0, count = size; i < count; i++) {
      if (children[i] == child) {
        while (i < count - 1) {
          children[i] = children[i + 1];
          i++;
        }
        size--;
        break;
      }
    }
  }

  public final void dispatchChildren(LinearSystem layout, LayoutChild child) {
    for (int i = 0, count = size; i < count; i++) {
      children[i].layout(layout, child, false);
    }
    size = 0;
  }

  /**
   * savedMatrix is zeroed here, while matrix is left unchanged.
   */
  public final void reset() {
    host = SolverVariable.Type.UNKNOWN;
    depth = 0;
    position = -1;
    pivot = -1;
    weight = 0;
    finished = false;
    for (int i = 0, count = size; i < count; i++) {
      children[i] = null;
    }
    size = 0;
    queued = 0;
    selected = false;
    Arrays.fill(savedMatrix, 0f);
  }

  /**
   * Duplicates are ignored, compared by identity with a linear scan.
   */
  public final void addChild(LayoutChild child) {
    for (int i = 0, count = size; i < count; i++) {
      if (children[i] == child) {
        return;
      }
    }
    if (size >= children.length) {
      LayoutChild[] t = children;
      children = Arrays.copyOf(children, t.length * 2);
    }
    children[size++] = child;
  }
}

package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

import java.util.Arrays;

/**
 * Items sort by id in ascending order.
 */
public final class SortableItem implements Comparable {
  public int id;
  public SolverVariable.Type type;
  public int strength;
  public boolean isFinalValue;
  public LayoutChild[] clientEquations;
  public int clientEquationsCount;
  public float computedValue;
  public int definitionId;
  public boolean inGoal;
  public int usageInRowCount;
  public final float[] strengthVector = new float[9];
  public final float[] goalStrengthVector = new float[9];

  public SortableItem(SolverVariable.Type variableType) {
    id = -1;
    definitionId = -1;
    strength = 0;
    isFinalValue = false;
    // Starts with 16 slots and doubles when full. Only the first clientEquationsCount entries are live.
    clientEquations = new LayoutChild[16];
    clientEquationsCount = 0;
    usageInRowCount = 0;
    type = variableType;
  }

  @Override
  public final int compareTo(Object o) {
    SortableItem item = (SortableItem) o;
    return this.id - item.id;
  }

  @Override
  public final String toString() {
    return this.id + "";
  }

  public final void setFinalValue(LinearSystem system, float value) {
    computedValue = value;
    isFinalValue = true;
    definitionId = -1;

    // The loop bound is fixed at entry. Afterwards clientEquationsCount drops to 0, but array slots keep their
    // references.
    for (int i = 0, count = clientEquationsCount; i < count; i++) {
      clientEquations[i].finish(system, this, false);
    }
    clientEquationsCount = 0;
  }

  /**
   * Removes the first identical entry by shifting later ones left, which keeps order. Does nothing
   * if the row is absent.
   */
  public final void removeFromRow(LayoutChild row) {
    for (int i = 0, count = clientEquationsCount; i < count; i++) {
      if (clientEquations[i] == row) {
        while (i < count - 1) {
          clientEquations[i] = clientEquations[i + 1];
          i++;
        }
        clientEquationsCount--;
        break;
      }
    }
  }

  public final void updateReferencesWithNewDefinition(LinearSystem system, LayoutChild definition) {
    for (int i = 0, count = clientEquationsCount; i < count; i++) {
      clientEquations[i].layout(system, definition, false);
    }
    clientEquationsCount = 0;
  }

  /**
   * goalStrengthVector is zeroed here, while strengthVector is left unchanged.
   */
  public final void reset() {
    type = SolverVariable.Type.UNKNOWN;
    strength = 0;
    id = -1;
    definitionId = -1;
    computedValue = 0;
    isFinalValue = false;
    for (int i = 0, count = clientEquationsCount; i < count; i++) {
      clientEquations[i] = null;
    }
    clientEquationsCount = 0;
    usageInRowCount = 0;
    inGoal = false;
    Arrays.fill(goalStrengthVector, 0f);
  }

  /**
   * Duplicates are ignored, compared by identity with a linear scan.
   */
  public final void addToRow(LayoutChild row) {
    for (int i = 0, count = clientEquationsCount; i < count; i++) {
      if (clientEquations[i] == row) {
        return;
      }
    }
    if (clientEquationsCount >= clientEquations.length) {
      LayoutChild[] t = clientEquations;
      clientEquations = Arrays.copyOf(clientEquations, t.length * 2);
    }
    clientEquations[clientEquationsCount++] = row;
  }
}

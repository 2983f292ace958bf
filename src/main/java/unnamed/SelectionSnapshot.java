package unnamed;

/**
 * What one pass of a SelectionState found (see SelectionState for each field's meaning).
 */
public final class SelectionSnapshot {
    /**
     * Plain mutable fields, filled in by one pass.
     */
    public int count;
    public DanmakuItem first;
    public DanmakuItem last;
    public DanmakuItem current;
    public DanmakuItem best;
    public boolean done;
    public boolean stopped;
    public boolean pending;
}

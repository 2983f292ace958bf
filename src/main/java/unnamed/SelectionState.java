/*
 * Records the outcome of offering DanmakuItem candidates, one at a time, against a parent item and
 * a RenderContext. offer returns 0 only when TextSetter.tryAssign accepts the candidate and 1 in
 * every other case, updating count, the first, last, current and best slots and the done, stopped
 * and pending flags along the way. copy snapshots those fields; reset clears them but keeps host,
 * parent and config. parent and config must be set before offer is called, since offer
 * dereferences both.
 */
package unnamed;

public final class SelectionState extends SelectionBase {

    public final BaseRenderer host;

    public int count = 0;
    public DanmakuItem first = null;
    public DanmakuItem last = null;
    public DanmakuItem current = null;
    public DanmakuItem best = null;
    public DanmakuItem parent = null;
    public RenderContext config;

    public boolean done = false;
    public boolean stopped = false;
    public boolean pending = false;

    public SelectionState( BaseRenderer host ) {
        this.host = host;
    }

    public final SelectionSnapshot copy() {
        SelectionSnapshot selectionSnapshot = new SelectionSnapshot();
        selectionSnapshot.count = 0;
        selectionSnapshot.first = null;
        selectionSnapshot.last = null;
        selectionSnapshot.current = null;
        selectionSnapshot.best = null;

        selectionSnapshot.done = false;
        selectionSnapshot.stopped = false;
        selectionSnapshot.pending = false;
        selectionSnapshot.count = this.count;
        selectionSnapshot.first = this.first;
        selectionSnapshot.last = this.last;
        selectionSnapshot.current = this.current;
        selectionSnapshot.best = this.best;
        selectionSnapshot.done = this.done;
        selectionSnapshot.stopped = this.stopped;
        selectionSnapshot.pending = this.pending;
        return selectionSnapshot;
    }

    @Override
    public final void reset() {
        this.count = 0;
        this.best = null;
        this.current = null;
        this.last = null;
        this.first = null;
        this.pending = false;
        this.stopped = false;
        this.done = false;
    }

    @Override
    public final int offer( DanmakuItem candidate ) {
        // A finished host stops the scan before the candidate is counted.
        if ( this.host.finished ) {
            return 1;
        }
        this.count++;
        // Reaching the parent itself ends the scan with stopped set and no current item.
        if ( candidate == this.parent ) {
            this.first = candidate;
            this.current = null;
            this.stopped = true;
            this.pending = false;
            return 1;
        }
        // last is set once, to the first non-parent candidate seen since reset.
        if ( this.last == null ) {
            this.last = candidate;
        }
        // With paintHeight 30 and startY 80 the sum is 110; if spanCount is 100, done is set and
        // offer returns 1.
        if ( this.parent.paintHeight + candidate.getStartY() > this.config.spanCount ) {
            this.done = true;
            return 1;
        }
        DanmakuItem request = this.best;
        // best keeps the candidate with the smallest end X; on a tie the later candidate replaces
        // it because the test is >=.
        if ( request == null || request.getEndX() >= candidate.getEndX() ) {
            this.best = candidate;
        }
        RenderContext ctx = this.config;
        DanmakuItem parentRequest = this.parent;
        this.pending = TextSetter.tryAssign( ctx, candidate, parentRequest, parentRequest.duration, parentRequest.timer.timestamp );
        if ( !this.pending ) {
            this.first = candidate;
            return 1;
        }
        this.current = candidate;
        return 0;
    }
}

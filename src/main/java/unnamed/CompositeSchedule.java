package unnamed;

import androidx.media3.common.C;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * A {@link Throttle} that combines several child schedules and reports the earliest
 * of their times.
 */
public final class CompositeSchedule implements Throttle {
    /** The child nodes of this schedule. */
    public final ImmutableList<TypedThrottle> children;
    /**
     * The last time reported by a child of type 1, 2 or 4.
     * Starts as C.TIME_UNSET until such a time was reported.
     */
    public long cachedTime;

    /**
     * Each throttle is paired with the node list at the same index, so both lists must have equal
     * length.
     */
    public CompositeSchedule(List<Throttle> throttles, List<List> associatedNodes) {
        final ImmutableList.Builder<TypedThrottle> builder = ImmutableList.builder();
        Preconditions.checkArgument(throttles.size() == associatedNodes.size());
        for (int i = 0; i < throttles.size(); i++) {
            builder.add(new TypedThrottle(throttles.get(i), associatedNodes.get(i)));
        }
        this.children = builder.build();
        // This is one above Long.MIN_VALUE, so "nothing cached yet" stays distinct from the "no
        // time" value that children report.
        this.cachedTime = C.TIME_UNSET;
    }

    /**
     * Returns the earliest next time of the children, ignoring children that return
     * {@link Long#MIN_VALUE}, or {@link Long#MIN_VALUE} if all of them do.
     */
    @Override
    public long getWindowMillis() {
        // Long.MAX_VALUE marks "no candidate yet", so a child reporting Long.MAX_VALUE counts as
        // reporting nothing. Example: children give MIN_VALUE, 30 and 12, and the result is 12.
        long commonWindowMillis = Long.MAX_VALUE;
        for (int i = 0; i < children.size(); i++) {
            final long curWindowMillis = children.get(i).getWindowMillis();
            if (curWindowMillis != Long.MIN_VALUE) {
                commonWindowMillis = Math.min(
                        commonWindowMillis,
                        curWindowMillis);
            }
        }
        return commonWindowMillis == Long.MAX_VALUE ? Long.MIN_VALUE : commonWindowMillis;
    }

    /**
     * {@inheritDoc}
     *
     * Returns true if and only if at least one child reports itself as ready.
     */
    @Override
    public boolean isExhausted() {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).isExhausted()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void advance(long millis) {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).advance(millis);
        }
    }

    /**
     * Repeatedly passes the request to the children whose next time is the earliest one
     * or is not after the request's deadline, until no child makes progress.
     * Returns {@code true} if any child made progress.
     */
    @Override
    public boolean tryAcquire(Token request) {
        boolean processed = false;
        for (;;) {
            // This is recomputed on each pass because processing moves the children's times.
            final long currentWindowMillis = getWindowMillis();
            if (currentWindowMillis == Long.MIN_VALUE) { break; }
            boolean loopProgress = false;
            for (int i = 0; i < children.size(); i++) {
                final long curWindowMillis = children.get(i).getWindowMillis();
                final boolean canProcess = curWindowMillis != Long.MIN_VALUE
                    && curWindowMillis <= request.deadline;
                // The child holding the earliest time is processed even past the deadline; the
                // others only when due by it. The loop ends after a pass in which no child makes
                // progress.
                if (curWindowMillis == currentWindowMillis || canProcess) {
                    loopProgress |= children.get(i).tryAcquire(request);
                }
            }
            processed |= loopProgress;
            if (!loopProgress) {
                break;
            }
        }
        return processed;
    }

    /**
     * Returns the earliest wake time of the children of type 1, 2 or 4 and caches it.
     * If there is none, the cached time is returned, or else the earliest wake time of
     * all children. Returns {@link Long#MIN_VALUE} if no child reports a wake time.
     */
    @Override
    public long getCapacity() {
        // minCapacity tracks all children and temporalCapacity only children of type 1, 2 or 4.
        // Both skip Long.MIN_VALUE reports.
        long minCapacity = Long.MAX_VALUE;
        long temporalCapacity = Long.MAX_VALUE;
        for (int i = 0; i < children.size(); i++) {
            final TypedThrottle schedule = children.get(i);
            final long childCapacity = schedule.getCapacity();
            // Children of type 1, 2 or 4 take precedence over the others
            final boolean limit = schedule.getTypes().contains(C.TRACK_TYPE_AUDIO)
                || schedule.getTypes().contains(C.TRACK_TYPE_VIDEO)
                || schedule.getTypes().contains(C.TRACK_TYPE_IMAGE);
            if (limit && childCapacity != Long.MIN_VALUE) {
                temporalCapacity = Math.min(temporalCapacity, childCapacity);
            }
            if (childCapacity != Long.MIN_VALUE) {
                minCapacity = Math.min(minCapacity, childCapacity);
            }
        }
        if (temporalCapacity != Long.MAX_VALUE) {
            this.cachedTime = temporalCapacity;
            return this.cachedTime;
        }
        if (minCapacity != Long.MAX_VALUE) {
            // Once a typed time has been cached, it wins over the other children even if it is
            // later. Example: cached 50, others report 20, and the result is 50.
            return this.cachedTime != C.TIME_UNSET
                ? this.cachedTime : minCapacity;
        }
        /* Composite has nothing to offer */
        return Long.MIN_VALUE;
    }
}

package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

/**
 * A wrapper that shifts all times passed to and returned from the wrapped
 * {@link PeriodSource} by a fixed offset.
 */
public final class TimeOffsetWrapper implements PeriodSource, ParentSchedule {
    /** The source being wrapped. */
    public final PeriodSource delegate;
    /**
     * The time offset added to the time parameters and return values to and from
     * the source being wrapped.
     */
    public final long offset;
    /**
     * The parent passed to {@link #attachTo(ParentSchedule, long)}.
     */
    public ParentSchedule owner;

    /**
     * Constructs a new offset wrapper.
     * @param delegate The source that is being wrapped.
     * @param offset The offset applied to all time calculations.
     */
    public TimeOffsetWrapper(final PeriodSource delegate, final long offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper unwraps the streams, shifts the time and rewraps any streams
     * that changed.
     */
    @Override
    public long processBatch(
        ExoTrackSelection[] forwardChannel,
        boolean[] forwardChannelResetFlags,
        SampleStream[] sampleStreams,
        boolean[] sampleStreamResetFlags,
        long oldLast) {
        final SampleStream[] unwrappedStreams = new SampleStream[sampleStreams.length];
        for (int i = 0; i < unwrappedStreams.length; i++) {
            // Every non-null entry must be a SampleWrapper, or the cast throws ClassCastException.
            final SampleWrapper handle = (SampleWrapper) sampleStreams[i];
            unwrappedStreams[i] = handle != null ? handle.stream : null;
        }
        // The delegate works in unshifted time. Example with offset 1000: oldLast 5000 is passed
        // as 4000, and a returned 4200 becomes 5200.
        final long result = this.delegate.processBatch(
            forwardChannel, forwardChannelResetFlags,
            unwrappedStreams, sampleStreamResetFlags,
            oldLast - this.offset);
        for (int i = 0; i < unwrappedStreams.length; i++) {
            final SampleStream unwrappedForwardChannel = unwrappedStreams[i];
            // A null from the delegate clears the slot. A new wrapper is made only when the inner
            // stream changed, so unchanged entries keep their existing instance.
            if (unwrappedForwardChannel == null) {
                sampleStreams[i] = null;
            } else if (sampleStreams[i] == null
                || ((SampleWrapper) sampleStreams[i]).stream != unwrappedForwardChannel) {
                sampleStreams[i] = new SampleWrapper(unwrappedForwardChannel, offset);
            }
        }
        return result + this.offset;
    }

    /**
     * {@inheritDoc}
     * @see PeriodSource#translateTime(long)
     */
    @Override
    public long translateTime(final long time) {
        // The time is shifted out before the call and back after it, as in processBatch.
        return this.offset + this.delegate.translateTime(time - this.offset);
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper adds the time offset unless the wrapped source returns {@link Long#MIN_VALUE}.
     */
    @Override
    public long getNextTime() {
        final long time = this.delegate.getNextTime();
        // Long.MIN_VALUE passes through unshifted, so the "no time" marker is kept.
        return time != Long.MIN_VALUE ? time + this.offset : Long.MIN_VALUE;
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper subtracts the time offset from the reset time.
     */
    @Override
    public void reset(final long newOffset, final boolean discardBuffer) {
        this.delegate.reset(newOffset - this.offset, discardBuffer);
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper passes itself on to the parent node.
     */
    @Override
    public void accept(final PeriodSource schedule) {
        // The argument is ignored and this wrapper is reported instead. owner is null until
        // attachTo runs, so calling this earlier throws NullPointerException.
        this.owner.accept(this);
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper shifts the time and relays this message to the wrapped source.
     */
    @Override
    public long getSourceTime(final long time, final SeekParameters shift) {
        return this.delegate.getSourceTime(time - this.offset, shift) + this.offset;
    }

    /**
     * See {@link ParentSchedule#visit(PeriodSource)}.
     * <p>The wrapper passes itself on to the parent node.
     */
    @Override
    public void visit(final PeriodSource source) {
        // As in accept, the argument is ignored and owner must already be set.
        this.owner.visit(this);
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper delegates the request to the wrapped source.
     */
    @Override
    public TrackGroupArray getState() {
        return this.delegate.getState();
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper will delegate to the wrapped node.
     */
    @Override
    public boolean isReady() {
        return this.delegate.isReady();
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper adds the time offset unless the wrapped source returns -9223372036854775807.
     */
    @Override
    public long getLastTime() {
        final long time = this.delegate.getLastTime();
        // This marker is likewise returned unshifted.
        return time != C.TIME_UNSET ? time + this.offset : C.TIME_UNSET;
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper sets itself as the logical parent of the wrapped node.
     */
    @Override
    public void attachTo(final ParentSchedule parent, final long newOffset) {
        // owner is set before the delegate is attached, so a callback from the delegate during
        // attachTo already reaches the parent.
        this.owner = parent;
        this.delegate.attachTo(this, newOffset - this.offset);
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper shifts the time and relays this message to the wrapped source.
     */
    @Override
    public void advance(final long deadline) {
        delegate.advance(deadline - this.offset);
    }

    /**
     * {@inheritDoc}
     * <p>
     * The wrapper copies the request with a shifted deadline and sends it to the wrapped source.
     */
    @Override
    public boolean process(final Token request) {
        // Only tag, flags and the shifted deadline are copied, and the caller's request is not
        // modified.
        final TokenDraft newRequest = new TokenDraft(0);
        newRequest.tag = request.tag;
        newRequest.flags = request.flags;
        newRequest.deadline = request.deadline - this.offset;
        return delegate.process(new Token(newRequest));
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper adds the time offset unless the wrapped source returns {@link Long#MIN_VALUE}.
     */
    @Override
    public long getWakeTime() {
        final long time = this.delegate.getWakeTime();
        return time != Long.MIN_VALUE ? time + this.offset : Long.MIN_VALUE;
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }
}

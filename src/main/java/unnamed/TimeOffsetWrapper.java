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
     * The parent passed to {@link #prepare(ParentSchedule, long)}.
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
    public long selectTracks(
        ExoTrackSelection[] selections,
        boolean[] mayRetainStreamFlags,
        SampleStream[] sampleStreams,
        boolean[] sampleStreamResetFlags,
        long positionUs) {
        final SampleStream[] unwrappedStreams = new SampleStream[sampleStreams.length];
        for (int i = 0; i < unwrappedStreams.length; i++) {
            // Every non-null entry must be a SampleWrapper, or the cast throws ClassCastException.
            final SampleWrapper handle = (SampleWrapper) sampleStreams[i];
            unwrappedStreams[i] = handle != null ? handle.stream : null;
        }
        // The delegate works in unshifted time. Example with offset 1000: oldLast 5000 is passed
        // as 4000, and a returned 4200 becomes 5200.
        final long result = this.delegate.selectTracks(
            selections, mayRetainStreamFlags,
            unwrappedStreams, sampleStreamResetFlags,
            positionUs - this.offset);
        for (int i = 0; i < unwrappedStreams.length; i++) {
            final SampleStream unwrappedStream = unwrappedStreams[i];
            // A null from the delegate clears the slot. A new wrapper is made only when the inner
            // stream changed, so unchanged entries keep their existing instance.
            if (unwrappedStream == null) {
                sampleStreams[i] = null;
            } else if (sampleStreams[i] == null
                || ((SampleWrapper) sampleStreams[i]).stream != unwrappedStream) {
                sampleStreams[i] = new SampleWrapper(unwrappedStream, offset);
            }
        }
        return result + this.offset;
    }

    /**
     * {@inheritDoc}
     * @see PeriodSource#seekToUs(long)
     */
    @Override
    public long seekToUs(final long time) {
        // The time is shifted out before the call and back after it, as in selectTracks.
        return this.offset + this.delegate.seekToUs(time - this.offset);
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper adds the time offset unless the wrapped source returns {@link Long#MIN_VALUE}.
     */
    @Override
    public long getNextLoadPositionUs() {
        final long time = this.delegate.getNextLoadPositionUs();
        // Long.MIN_VALUE passes through unshifted, so the "no time" marker is kept.
        return time != Long.MIN_VALUE ? time + this.offset : Long.MIN_VALUE;
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper subtracts the time offset from the reset time.
     */
    @Override
    public void discardBuffer(final long positionUs, final boolean toKeyframe) {
        this.delegate.discardBuffer(positionUs - this.offset, toKeyframe);
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper passes itself on to the parent node.
     */
    @Override
    public void onContinueLoadingRequested(final PeriodSource source) {
        // The argument is ignored and this wrapper is reported instead. owner is null until
        // prepare runs, so calling this earlier throws NullPointerException.
        this.owner.onContinueLoadingRequested(this);
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper shifts the time and relays this message to the wrapped source.
     */
    @Override
    public long getAdjustedSeekPositionUs(final long positionUs, final SeekParameters seekParameters) {
        return this.delegate.getAdjustedSeekPositionUs(positionUs - this.offset, seekParameters) + this.offset;
    }

    /**
     * See {@link ParentSchedule#onPrepared(PeriodSource)}.
     * <p>The wrapper passes itself on to the parent node.
     */
    @Override
    public void onPrepared(final PeriodSource source) {
        // As in onContinueLoadingRequested, the argument is ignored and owner must already be set.
        this.owner.onPrepared(this);
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper delegates the request to the wrapped source.
     */
    @Override
    public TrackGroupArray getTrackGroups() {
        return this.delegate.getTrackGroups();
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper will delegate to the wrapped node.
     */
    @Override
    public boolean isLoading() {
        return this.delegate.isLoading();
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper adds the time offset unless the wrapped source returns -9223372036854775807.
     */
    @Override
    public long readDiscontinuity() {
        final long time = this.delegate.readDiscontinuity();
        // This marker is likewise returned unshifted.
        return time != C.TIME_UNSET ? time + this.offset : C.TIME_UNSET;
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper sets itself as the logical parent of the wrapped node.
     */
    @Override
    public void prepare(final ParentSchedule callback, final long positionUs) {
        // owner is set before the delegate is attached, so a callback from the delegate during
        // prepare already reaches the parent.
        this.owner = callback;
        this.delegate.prepare(this, positionUs - this.offset);
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper shifts the time and relays this message to the wrapped source.
     */
    @Override
    public void reevaluateBuffer(final long positionUs) {
        delegate.reevaluateBuffer(positionUs - this.offset);
    }

    /**
     * {@inheritDoc}
     * <p>
     * The wrapper copies the request with a shifted deadline and sends it to the wrapped source.
     */
    @Override
    public boolean continueLoading(final Token request) {
        // Only tag, flags and the shifted deadline are copied, and the caller's request is not
        // modified.
        final TokenDraft newRequest = new TokenDraft(0);
        newRequest.tag = request.tag;
        newRequest.flags = request.flags;
        newRequest.deadline = request.deadline - this.offset;
        return delegate.continueLoading(new Token(newRequest));
    }

    /**
     * {@inheritDoc}
     * <p>The wrapper adds the time offset unless the wrapped source returns {@link Long#MIN_VALUE}.
     */
    @Override
    public long getBufferedPositionUs() {
        final long time = this.delegate.getBufferedPositionUs();
        return time != Long.MIN_VALUE ? time + this.offset : Long.MIN_VALUE;
    }

    @Override
    public void maybeThrowPrepareError() {
        this.delegate.maybeThrowPrepareError();
    }
}

/*
 * Exposes one track of an HLS sample wrapper's queue to the player as a SampleStream. Reads and
 * skips are refused while mainWrapper has a reset pending. They are also bounded by the current
 * chunk's first sample index for trackIndex + 1. When a sample is first read or skipped,
 * notifyDownstream reports the track's type and format once through the wrapper's event
 * dispatcher.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.source.SampleStream;

public final class HlsSampleStream implements SampleStream {
    /**
     * Set by notifyDownstream and not reset anywhere in this class, so the format event fires at
     * most once per stream instance.
     */
    public boolean formatSent;
    public final HlsSampleWrapper mainWrapper;
    public final HlsSampleWrapper sourceWrapper;
    public final SampleQueue sampleQueue;
    public final int trackIndex;

    public HlsSampleStream(HlsSampleWrapper mainWrapper, HlsSampleWrapper sourceWrapper, SampleQueue sampleQueue, int trackIndex) {
        this.mainWrapper = mainWrapper;
        this.sourceWrapper = sourceWrapper;
        this.sampleQueue = sampleQueue;
        this.trackIndex = trackIndex;
    }

    /**
     * Takes type and format from mainWrapper's arrays at trackIndex and uses its lastSeekPosition
     * as the event's media time.
     */
    public final void notifyDownstream() {
        if (this.formatSent) {
            return;
        }
        HlsSampleWrapper hlsSampleWrapper = this.mainWrapper;
        hlsSampleWrapper.eventDispatcher.downstreamFormatChanged(hlsSampleWrapper.trackTypes[this.trackIndex], hlsSampleWrapper.trackFormats[this.trackIndex], 0, null, hlsSampleWrapper.lastSeekPosition);
        this.formatSent = true;
    }

    /**
     * Requires the track to be marked selected in mainWrapper, then clears that mark.
     */
    public final void clearFormatSent() {
        HlsSampleWrapper hlsSampleWrapper = this.mainWrapper;
        StateChecks.requireStateFlag(hlsSampleWrapper.tracksSelected[this.trackIndex]);
        hlsSampleWrapper.tracksSelected[this.trackIndex] = false;
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public boolean isReady() {
        HlsSampleWrapper hlsSampleWrapper = this.mainWrapper;
        // Ready needs no pending reset and a queue that reports ready; loadingFinished lets the
        // queue count end of stream as ready.
        return !hlsSampleWrapper.isPendingReset() && this.sampleQueue.isReady(hlsSampleWrapper.loadingFinished);
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public void maybeThrowError() {
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        HlsSampleWrapper hlsSampleWrapper = this.mainWrapper;
        if (!hlsSampleWrapper.isPendingReset()) {
            HlsMediaChunk currentChunk = hlsSampleWrapper.currentChunk;
            int track = this.trackIndex;
            SampleQueue sampleQueue = this.sampleQueue;
            // Reading is allowed only while the read index is below the current chunk's first sample
            // index for trackIndex + 1. With no such chunk there is no bound. A pending reset or a
            // reached bound returns C.RESULT_NOTHING_READ.
            if (currentChunk == null || currentChunk.getFirstSampleIndex(track + 1) > sampleQueue.getReadIndex()) {
                notifyDownstream();
                // loadingFinished lets the queue signal end of stream once nothing more will load.
                return sampleQueue.read(formatHolder, buffer, readFlags, hlsSampleWrapper.loadingFinished);
            }
        }
        return C.RESULT_NOTHING_READ;
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public int skipData(long positionUs) {
        HlsSampleWrapper hlsSampleWrapper = this.mainWrapper;
        if (hlsSampleWrapper.isPendingReset()) {
            // Nothing is skipped while a reset is pending.
            return 0;
        }
        int track = this.trackIndex;
        SampleQueue sampleQueue = this.sampleQueue;
        int skipCount = sampleQueue.getSkipCount(positionUs, hlsSampleWrapper.loadingFinished);
        HlsMediaChunk currentChunk = hlsSampleWrapper.currentChunk;
        if (currentChunk != null) {
            // Clamps the skip to the same chunk bound readData uses. Example: the queue allows 10,
            // the bound is 7 and the read index is 4, so 3 samples are skipped.
            skipCount = Math.min(skipCount, currentChunk.getFirstSampleIndex(track + 1) - sampleQueue.getReadIndex());
        }
        sampleQueue.skip(skipCount);
        // The format event fires only when at least one sample was actually skipped.
        if (skipCount > 0) {
            notifyDownstream();
        }
        return skipCount;
    }
}

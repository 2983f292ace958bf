/*
 * Implements a media3 Extractor that treats the whole input as one image sample. sniff accepts
 * input whose first two bytes match a configured signature, init declares a single image track
 * with a single-sample seek map, and read copies bytes into that track piece by piece before
 * committing them as one sample. state links these calls: 1 after init while copying, 2 once the
 * sample is committed; read throws on any other value.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleSeekMap;
import androidx.media3.extractor.SniffFailure;
import androidx.media3.extractor.TrackOutput;
import com.google.common.collect.ImmutableList;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

public final class ChunkedSource implements Extractor {
    /**
     * Bytes copied into the current sample so far; reported as its size when the input ends, then
     * reset.
     */
    public int sampleSize;
    public final int fileSignature;
    public final int fileSignatureLength;
    public final String containerMimeType;
    public TrackOutput trackOutput;
    public int state;
    public ExtractorOutput extractorOutput;

    public ChunkedSource(final int fileSignature, final int fileSignatureLength, final String containerMimeType) {
            this.fileSignature = fileSignature;
            this.fileSignatureLength = fileSignatureLength;
            this.containerMimeType = containerMimeType;
    }

    @Override
    public final void release() {
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final boolean sniff(final ExtractorInput input) throws EOFException, InterruptedIOException, IOException {
        int length = this.fileSignatureLength;
        int expected = this.fileSignature;
        // Both signature values must be set, not -1; peekFully with false throws EOFException if
        // fewer than fileSignatureLength bytes exist, and peeking leaves the read position
        // unchanged.
        StateChecks.requireStateFlag(expected != -1 && length != -1);
        ParsableByteArray holderBuffer = new ParsableByteArray(length);
        byte[] bytes = holderBuffer.getData();

        input.peekFully(bytes, 0, length, false);

        // Returns true only when the first two of the fileSignatureLength bytes peeked, read as an
        // unsigned short, equal the expected fileSignature.
        if(holderBuffer.readUnsignedShort() == expected) {
            // Bytes 0x12 0x34 read big-endian as 0x1234, which matches only a signature of 0x1234.
            return true;
        }

        return false;
    }

    @Override
    public final void init(final ExtractorOutput output) {
        this.extractorOutput = output;

        this.trackOutput = output.track(1024, C.TRACK_TYPE_IMAGE);
        this.trackOutput.format(new Format.Builder().setContainerMimeType(this.containerMimeType).build());

        this.extractorOutput.endTracks();

        // The duration is unknown and the input is one sample, so any seek leads back to the
        // start.
        this.extractorOutput.seekMap(new SingleSampleSeekMap(C.TIME_UNSET));

        this.state = 1;
    }

    @Override
    public final List<SniffFailure> getSniffFailureDetails() {
            return ImmutableList.of();
    }

    // Accumulates the whole input as a single chunk and commits it once the input ends.
    @Override
    public final int read(final ExtractorInput input, final PositionHolder position) throws EOFException, InterruptedIOException, IOException {
        int endOfInput = -1;
        switch(this.state) {
            case 1: {
                // Copies up to 1024 bytes per call; true makes end of input return -1 instead of
                // throwing. For a 3000-byte input, pieces of 1024, 1024 and 952 leave sampleSize
                // at 3000 before -1 arrives.
                int bytesRead = this.trackOutput.sampleData(input, 1024, true);
            if(bytesRead == endOfInput) {
                TrackOutput current = this.trackOutput;
                this.state = 2;
                // Commits the sample at time 0 with flag 1 (key frame), size equal to all bytes
                // copied and offset 0.
                current.sampleMetadata(0L, 1, this.sampleSize, 0, null);
                this.sampleSize = 0;
            } else {
                this.sampleSize += bytesRead;
            }

                // 0 asks the caller to call read again.
                return 0;
            }
            case 2: {
                return endOfInput;
            }
        }

        // Any state other than 1 or 2 means read was called before init.
        throw new IllegalStateException();
    }

    @Override
    public final void seek(final long position, final long timeUs) {
            // A seek to the start, or one made while still copying, drops the partial count and
            // restarts copying; other seeks after the commit leave state at 2.
            if(position == 0L || (this.state == 1)) {
                this.state = 1;
            this.sampleSize = 0;
        }
    }
}

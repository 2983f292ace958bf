/*
 * Removes a set number of frames from the start of an audio stream and holds back a set number of
 * trailing bytes. onConfigure accepts only encoding 2 and sets isActive, and the onFlush that
 * follows turns trimStartFrames and trimEndFrames into byte counts. queueInput then discards start
 * bytes, counting them in trimmedFrameCount. It keeps the newest endBuffer.length bytes in
 * endBuffer and emits only what comes before them. At end of stream the held bytes are dropped and
 * counted if no flush has happened since configuration; otherwise getOutput emits them once the
 * base class reports the input ended.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

public final class AudioTrimmer extends BaseAudioProcessor {
    public byte[] endBuffer;
    public int bufferedEndBytes;
    public boolean isActive;
    public int remainingTrimBytes;
    public int trimEndFrames;
    public int trimStartFrames;
    public long trimmedFrameCount;

    @Override // androidx.media3.common.audio.BaseAudioProcessor
    public final void onQueueEndOfStream() {
        if (this.isActive) {
            int size = this.bufferedEndBytes;
            if (size > 0) {
                // Integer division counts whole frames only; e.g. 10 held bytes at 4 bytes per
                // frame add 2.
                this.trimmedFrameCount += size / this.inputAudioFormat.bytesPerFrame;
            }
            this.bufferedEndBytes = 0;
        }
    }

    @Override // androidx.media3.common.audio.BaseAudioProcessor
    public final boolean isEnded() {
        // Stays false while tail bytes are held, so callers keep calling getOutput, which drains
        // them.
        return super.isEnded() && this.bufferedEndBytes == 0;
    }

    @Override // androidx.media3.common.audio.BaseAudioProcessor
    public final AudioFormat onConfigure(AudioFormat sinkFormat) throws UnhandledAudioFormatException {
        if (sinkFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(sinkFormat);
        }
        this.isActive = true;
        // With no trimming configured, returning NOT_SET tells BaseAudioProcessor this processor
        // is inactive.
        if (this.trimStartFrames != 0 || this.trimEndFrames != 0) {
            return sinkFormat;
        }
        return AudioFormat.NOT_SET;
    }

    @Override // androidx.media3.common.audio.BaseAudioProcessor
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }
        // Start trim example: trimStartFrames 100 at 4 bytes per frame gives remainingTrimBytes
        // 400, so a 1000-byte input skips 400 bytes and adds 100 frames.
        int min = Math.min(remaining, this.remainingTrimBytes);
        this.trimmedFrameCount += min / this.inputAudioFormat.bytesPerFrame;
        this.remainingTrimBytes -= min;
        byteBuffer.position(position + min);
        if (this.remainingTrimBytes <= 0) {
            int inputBytes = remaining - min;
            // Bytes that can be released while endBuffer stays full; e.g. 200 held bytes, 600 new
            // bytes and a 200-byte endBuffer give 600.
            int length = (this.bufferedEndBytes + inputBytes) - this.endBuffer.length;
            ByteBuffer outputBuffer = replaceOutputBuffer(length);
            int endBytesToOutput = FlagHolder.clamp(length, 0, this.bufferedEndBytes);
            outputBuffer.put(this.endBuffer, 0, endBytesToOutput);
            int inputBytesToOutput = FlagHolder.clamp(length - endBytesToOutput, 0, inputBytes);
            // Narrow the limit so put copies only inputBytesToOutput bytes, then restore it for the rest.
            byteBuffer.limit(byteBuffer.position() + inputBytesToOutput);
            outputBuffer.put(byteBuffer);
            byteBuffer.limit(limit);
            int bytesToBuffer = inputBytes - inputBytesToOutput;
            this.bufferedEndBytes -= endBytesToOutput;
            byte[] endBytes = this.endBuffer;
            // Moves the still-held bytes to the front so endBuffer stays oldest-first before new
            // tail bytes are appended after them.
            System.arraycopy(endBytes, endBytesToOutput, endBytes, 0, this.bufferedEndBytes);
            byteBuffer.get(this.endBuffer, this.bufferedEndBytes, bytesToBuffer);
            this.bufferedEndBytes += bytesToBuffer;
            outputBuffer.flip();
        }
    }

    @Override // androidx.media3.common.audio.BaseAudioProcessor
    public final void onFlush() {
        if (this.isActive) {
            this.isActive = false;
            // Byte counts depend on the input format's frame size, so they are recomputed here
            // after configuration.
            this.endBuffer = new byte[this.trimEndFrames * this.inputAudioFormat.bytesPerFrame];
            this.remainingTrimBytes = this.trimStartFrames * this.inputAudioFormat.bytesPerFrame;
        }
        this.bufferedEndBytes = 0;
    }

    @Override // androidx.media3.common.audio.BaseAudioProcessor
    public final void onReset() {
        this.endBuffer = FlagHolder.EMPTY_BYTES;
    }

    @Override // androidx.media3.common.audio.BaseAudioProcessor
    public final ByteBuffer getOutput() {
        int size;
        if (super.isEnded() && (size = this.bufferedEndBytes) > 0) {
            replaceOutputBuffer(size).put(this.endBuffer, 0, this.bufferedEndBytes).flip();
            this.bufferedEndBytes = 0;
        }
        return super.getOutput();
    }
}

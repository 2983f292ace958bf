/*
 * Holds buffer-output bookkeeping as public fields with no methods, so callers read and write them
 * directly.
 */
package unnamed;

public final class OutputState {
    public boolean needMoreBuffers;
    public int countToSkip;
    public BufferSlot previousSlot;
    public int bufferSize;
    public int bufferStart;
    public int currentTime;
    public int bufferCount;
    public boolean usedPrevious;
    public BufferSlot currentSlot;
    public int pendingCount;
  }

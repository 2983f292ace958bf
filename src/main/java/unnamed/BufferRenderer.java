package unnamed;

/** Renderer that positions requests with the help of a small request pool. */
public final class BufferRenderer extends BaseRenderer {

    public final RenderState outputState;
    public final BufferPool bufferPool;

    public BufferRenderer() {
      super(3, (byte) 0);
      outputState = new RenderState(this);
      bufferPool = new BufferPool(2);
    }

    @Override
    public final void processBuffer(final Request pendingBuffer, RenderContext expectedBufferSize, AudioPresets formatHolder) {
      if (pendingBuffer.isDone()) {
        return;
      }

      boolean hasPending = pendingBuffer.hasPending();
      // -1 marks "no start time yet"; any negative value is later replaced from the context.
      float firstBufferSize = hasPending ? pendingBuffer.getStartTime() : -1.0F;

      int countToSkip = 0;
      boolean isReadyToReset = true;
      boolean poolIsReady = !hasPending && !bufferPool.isEmpty();

      expectedBufferSize.update();
      // A negative position is derived from the context instead.
      if (firstBufferSize < 0) {
        // For example, a bufferLength of 100 with 30 remaining gives a position of 70.
        firstBufferSize = expectedBufferSize.bufferLength - pendingBuffer.remaining;
      }

      Request pendingBufferToSkip;
      boolean flushForReset;

      if (!hasPending) {
        finished = false;

        outputState.value = firstBufferSize;
        outputState.context = expectedBufferSize;
        outputState.request = pendingBuffer;
        // The pool may rewrite outputState, so its fields are read back only after push returns.
        bufferPool.push(outputState);
        int skipCount = outputState.countToSkip;
        Request previousRequest = outputState.previousRequest;
        pendingBufferToSkip = outputState.pendingBufferToSkip;
        boolean needMoreBuffers = outputState.needMoreBuffers;
        firstBufferSize = outputState.value;

        flushForReset = shouldRetry(pendingBuffer, expectedBufferSize, firstBufferSize, previousRequest);
        if (flushForReset) {
          // A retry discards the pooled position and recomputes it from the context, skipping
          // exactly one buffer.
          firstBufferSize = expectedBufferSize.bufferLength - pendingBuffer.remaining;
          countToSkip = 1;
        } else {
          expectedBufferSize.update();
          isReadyToReset = firstBufferSize >= 0 ? false : needMoreBuffers;
          // One buffer fewer is skipped when the pool names a request to skip, since that request
          // is handled separately.
          countToSkip = pendingBufferToSkip != null ? skipCount - 1 : skipCount;
        }
      } else {
        pendingBufferToSkip = null;
        isReadyToReset = poolIsReady;
        flushForReset = false;
      }

      // A callback returning true takes over the buffer, so no flush or apply happens here.
      if (formatHolder != null && formatHolder.onBufferProcessed(pendingBuffer, countToSkip, isReadyToReset)) {
        return;
      }

      // Flush must run before applyBuffer so the pool reset does not drop the new buffer.
      if (flushForReset) {
        flush();
      }

      pendingBuffer.flipBuffer();
      pendingBuffer.applyBuffer(expectedBufferSize, firstBufferSize);
      if (!hasPending) {
        bufferPool.setPrevious(pendingBufferToSkip);
        bufferPool.setCurrent(pendingBuffer);
      }
    }

    @Override
    public final boolean shouldRetry(Request request, RenderContext state, float position, Request previousRequest) {
      state.update();
      // Retry when the position is negative or the previous request ends somewhere other than the
      // current buffer length.
      return position < 0
          || previousRequest != null && previousRequest.getEndTime() != state.bufferLength;
    }

    @Override
    public final void flush() {
      finished = true;
      bufferPool.reset();
    }
}

package unnamed;

/** Places bottom-aligned danmaku, keeping the visible ones in a list ordered bottom first. */
public final class BufferRenderer extends BaseRenderer {

    public final RenderState outputState;
    public final DanmakuList bufferPool;

    public BufferRenderer() {
      super(3, (byte) 0);
      outputState = new RenderState(this);
      bufferPool = new DanmakuList(2);
    }

    @Override
    public final void processBuffer(final DanmakuItem pendingBuffer, RenderContext expectedBufferSize, LayoutVerifier formatHolder) {
      if (pendingBuffer.isPending()) {
        return;
      }

      boolean hasPending = pendingBuffer.isFinished();
      // -1 marks "no top yet"; any negative value is later replaced from the context.
      float firstBufferSize = hasPending ? pendingBuffer.getStartY() : -1.0F;

      int countToSkip = 0;
      boolean isReadyToReset = true;
      boolean poolIsReady = !hasPending && !bufferPool.isEmpty();

      expectedBufferSize.update();
      // A negative position is derived from the context instead.
      if (firstBufferSize < 0) {
        // For example, a display height of 100 with an item 30 high gives a position of 70.
        firstBufferSize = expectedBufferSize.spanCount - pendingBuffer.paintHeight;
      }

      DanmakuItem pendingBufferToSkip;
      boolean flushForReset;

      if (!hasPending) {
        finished = false;

        outputState.value = firstBufferSize;
        outputState.context = expectedBufferSize;
        outputState.request = pendingBuffer;
        // The pool may rewrite outputState, so its fields are read back only after the pass returns.
        bufferPool.forEach(outputState);
        int skipCount = outputState.countToSkip;
        DanmakuItem previousRequest = outputState.previousRequest;
        pendingBufferToSkip = outputState.pendingBufferToSkip;
        boolean needMoreBuffers = outputState.needMoreBuffers;
        firstBufferSize = outputState.value;

        flushForReset = shouldRetry(pendingBuffer, expectedBufferSize, firstBufferSize, previousRequest);
        if (flushForReset) {
          // A retry discards the pooled position and recomputes it from the context, skipping
          // exactly one buffer.
          firstBufferSize = expectedBufferSize.spanCount - pendingBuffer.paintHeight;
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

      // Flush must run before the layout (setValue) so the pool reset does not drop the new buffer.
      if (flushForReset) {
        flush();
      }

      pendingBuffer.getStartX();
      pendingBuffer.setValue(expectedBufferSize, firstBufferSize);
      if (!hasPending) {
        bufferPool.remove(pendingBufferToSkip);
        bufferPool.add(pendingBuffer);
      }
    }

    @Override
    public final boolean shouldRetry(DanmakuItem request, RenderContext state, float position, DanmakuItem previousRequest) {
      state.update();
      // Retry when the position is negative or the previous request ends somewhere other than the
      // display's bottom edge.
      return position < 0
          || previousRequest != null && previousRequest.getProgress() != state.spanCount;
    }

    @Override
    public final void flush() {
      finished = true;
      bufferPool.clear();
    }
}

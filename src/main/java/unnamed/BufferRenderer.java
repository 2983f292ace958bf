package unnamed;

/** Places bottom-aligned danmaku, keeping the visible ones in a list ordered bottom first. */
public final class BufferRenderer extends BaseRenderer {

    public final RenderState pass;
    public final DanmakuList visibleItems;

    public BufferRenderer() {
      super(3, (byte) 0);
      pass = new RenderState(this);
      visibleItems = new DanmakuList(2);
    }

    @Override
    public final void place(final DanmakuItem item, RenderContext display, LayoutVerifier verifier) {
      if (item.isPending()) {
        return;
      }

      boolean isShown = item.isFinished();
      // -1 marks "no top yet"; any negative value is later replaced from the context.
      float topPos = isShown ? item.getStartY() : -1.0F;

      int lines = 0;
      boolean willHit = true;
      boolean othersVisible = !isShown && !visibleItems.isEmpty();

      display.update();
      // A negative position is derived from the context instead.
      if (topPos < 0) {
        // For example, a display height of 100 with an item 30 high gives a position of 70.
        topPos = display.spanCount - item.paintHeight;
      }

      DanmakuItem itemToReplace;
      boolean isOutOfVerticalEdge;

      if (!isShown) {
        finished = false;

        pass.topPos = topPos;
        pass.display = display;
        pass.newItem = item;
        // The pool may rewrite pass, so its fields are read back only after the pass returns.
        visibleItems.forEach(pass);
        int walkedLines = pass.lines;
        DanmakuItem firstItem = pass.firstItem;
        itemToReplace = pass.itemToReplace;
        boolean hitsOthers = pass.willHit;
        topPos = pass.topPos;

        isOutOfVerticalEdge = isOutOfVerticalEdge(item, display, topPos, firstItem);
        if (isOutOfVerticalEdge) {
          // Out of the edge: the pass's position is discarded and recomputed from the context,
          // counting exactly one line.
          topPos = display.spanCount - item.paintHeight;
          lines = 1;
        } else {
          display.update();
          willHit = topPos >= 0 ? false : hitsOthers;
          // One line fewer is counted when the pass names an item to replace, since the new item
          // takes that item's line.
          lines = itemToReplace != null ? walkedLines - 1 : walkedLines;
        }
      } else {
        itemToReplace = null;
        willHit = othersVisible;
        isOutOfVerticalEdge = false;
      }

      // A verifier returning true takes over the item, so no flush or layout happens here.
      if (verifier != null && verifier.onBufferProcessed(item, lines, willHit)) {
        return;
      }

      // Flush must run before the layout (setValue) so the reset does not drop the new item.
      if (isOutOfVerticalEdge) {
        flush();
      }

      item.getStartX();
      item.setValue(display, topPos);
      if (!isShown) {
        visibleItems.remove(itemToReplace);
        visibleItems.add(item);
      }
    }

    @Override
    public final boolean isOutOfVerticalEdge(DanmakuItem item, RenderContext display, float position, DanmakuItem firstItem) {
      display.update();
      // Out when the position is negative or the first visible item ends somewhere other than the
      // display's bottom edge.
      return position < 0
          || firstItem != null && firstItem.getProgress() != display.spanCount;
    }

    @Override
    public final void flush() {
      finished = true;
      visibleItems.clear();
    }
}

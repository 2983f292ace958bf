package unnamed;

public abstract class ResponseDispatcherBase extends BaseDispatcher {
    public int retryCount = 0;
    public int maxRetries = 0;
    public int pendingSize = 0;
    public int activeCount = 0;
    public int timeoutMillis = 0;
    public int priority = 0;
    public boolean closed = false;
    public int errorCount = 0;
    public int lastStatus = 0;
    public final RequestParams requestParams = new RequestParams();
    public PendingHandler pendingHandler = null;

    public abstract void enqueueRequest(int param1, int param2, int param3, int param4);

    /**
     * Resolves a handler, fills the shared params object, then applies what the handler wrote back
     * to the item.
     */
    public final void dispatchRequest(RequestItem requestItem,
                               Payload payloadA, int remaining, Payload payloadB, int type) {
        PendingHandler handler;
        RequestParams params;
        // 沿父节点向上查找可用的 handler
        while (true) {
            handler = this.pendingHandler;
            if (handler != null) {
                break;
            }
            RequestItem parentItem = this.parent;
            if (parentItem == null) break;
            this.pendingHandler = ((RequestHolder) parentItem).pendingHandler;
        }

        // The same params instance is reused on every call, so dispatches must not overlap.
        params = this.requestParams;
        params.first = payloadA;
        params.second = payloadB;
        params.count = remaining;
        params.type = type;
        // If no handler was found, handler is null here and this call throws.
        handler.attach(requestItem, params);
        requestItem.setContext(params.themedContext);
        requestItem.setExpanded(params.expanded);
        requestItem.completion = params.onClosed;
        requestItem.dispatch(params.invalidate);
    }

    @Override
    public final void drainQueue() {
        // Marks queued items cancelled without removing them; null slots are skipped.
        int i = 0;
        while (i < this.queueSize) {
            RequestItem item = this.queue[i];
            if (item != null) {
                item.cancelled = true;
            }
            ++i;
        }
    }
}

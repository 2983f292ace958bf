package unnamed;

/** Receives a renderer event to hand on to the main thread. */
public interface DataCallback {
    void onRendererEvent(RendererEvent event);
}

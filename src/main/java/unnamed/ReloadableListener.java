package unnamed;

/** A renderer listener that reloads its state when the renderer's capabilities change. */
public interface ReloadableListener extends RendererListener {
    /**
     * Runs when the renderer's capabilities change, so any state held is reloaded.
     */
    void reloadState();
}

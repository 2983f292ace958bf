package unnamed;

/**
 * Base of a renderer (media3 BaseRenderer part): "type" is the lock guarding "task", the listener
 * told when the renderer's capabilities change.
 */
public abstract class RendererBase {
    /**
     * A plain Object used only as a monitor; final, so the lock object never changes.
     */
    public final Object type = new Object();
    public RendererListener task;
}

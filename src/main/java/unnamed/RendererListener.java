package unnamed;

/** Listener a renderer reports capability changes to (media3 RendererCapabilities.Listener role). */
public interface RendererListener {
}

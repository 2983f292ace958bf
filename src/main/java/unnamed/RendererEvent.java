package unnamed;

/**
 * An event a player renderer reports; DataCallback hands it to the main thread (SourceLoader posts
 * it with a SwitchRunnable of type 17). Its receivers read nothing from it.
 */
public class RendererEvent {
}

package unnamed;

/** Options of a uri resolution. */
public class ResolveOptions {
}

package unnamed;

/** The scope a collector runs in. */
public class ScopeHolder {
}

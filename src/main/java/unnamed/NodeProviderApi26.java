package unnamed;

/**
 * The provider used from API 26 on; NodeProviderCompat adds nothing for the newer platform
 * calls, so it forwards the same calls as the legacy one.
 */
public class NodeProviderApi26 extends NodeProviderLegacy {
    /**
     * Passes compat straight to the legacy provider, which forwards every call.
     */
    public NodeProviderApi26(NodeProviderCompat compat) {
        super(compat);
    }
}

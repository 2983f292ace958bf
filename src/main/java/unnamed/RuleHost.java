package unnamed;

/**
 * Owner of a ListValueMap.
 */
public interface RuleHost {
}

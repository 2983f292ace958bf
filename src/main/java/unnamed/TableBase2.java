package unnamed;

/**
 * Abstract root of RuleTableBase; declares nothing itself.
 */
public abstract class TableBase2 {
}

/*
 * An abstract TableBase2 subclass that declares no members of its own.
 */
package unnamed;

public abstract class RuleTableBase extends TableBase2 {
}

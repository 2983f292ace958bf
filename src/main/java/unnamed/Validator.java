/*
 * Contract for testing a proposed value and reading back a held value.
 */
package unnamed;

public interface Validator {
    boolean validate(Object newValue);
    Object getValue();
}

/*
 * A marker interface that declares no methods and only serves as a type.
 */
package unnamed;

public interface ProgressListener
{
}

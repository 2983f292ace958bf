/*
 * Empty abstract base that marks subclasses as Java Serializable without adding members.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}

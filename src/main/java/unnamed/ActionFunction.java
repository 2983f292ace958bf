/*
 * Combines the ActionCallback contract with Kotlin's one-argument Function1 in a single interface
 * type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionFunction extends ActionCallback, Function1 {
}

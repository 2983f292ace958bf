/*
 * Supplies a Random from the holder built in the constructor: getRandom reads the holder's current
 * value, requires it to be non-null under the label "get(...)", and casts it to Random.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomSupplier {

    public final RandomThreadLocal randomHolder;

    public RandomProvider() {
        this.randomHolder = new RandomThreadLocal(1);
    }

    @Override
    public final Random getRandom() {
        Object value = this.randomHolder.get();
        Assertions.requireNonNull(value, "get(...)");
        return (Random) value;
    }
}

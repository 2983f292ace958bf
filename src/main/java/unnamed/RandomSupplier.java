package unnamed;

import java.util.Random;

/**
 * Gives the Random that random numbers are drawn from.
 */
public abstract class RandomSupplier {
    /**
     * Subclasses decide whether the Random is shared or per thread.
     */
    public abstract Random getRandom();
}

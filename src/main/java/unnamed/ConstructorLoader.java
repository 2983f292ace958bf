package unnamed;

import java.lang.reflect.Constructor;

/** Loads an optional extension's constructor. */
public interface ConstructorLoader {
    /**
     * Throws when the extension is absent, which lets callers treat it as optional.
     */
    Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException;
}

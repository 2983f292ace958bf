package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Needs a no-argument constructor that the caller can reach. The created object must be a
 * ViewModel.
 */
public class ReflectiveObjectFactory implements ViewModelProvider.Factory {
    public static ReflectiveObjectFactory instance;

    @Override
    public ViewModel create(Class modelClass) {
        try {
            try {
                Object created = modelClass.getDeclaredConstructor().newInstance();
                return (ViewModel) created;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        } catch (Throwable thrown) {
            // other exceptions, e.g. from the constructor itself, pass through unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The options are ignored, so the result is the same as create(Class).
     */
    @Override
    public ViewModel create(Class modelClass, CreationExtras options) {
        return this.create(modelClass);
    }

    /**
     * The unchecked cast lets a checked Throwable be rethrown without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

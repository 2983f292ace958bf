package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/** A ViewModel class with the function that creates it from CreationExtras (ViewModelInitializer shape). */
public final class InitializerEntry {
    public final Class targetClass;
    /**
     * Called with the CreationExtras to create an instance of targetClass.
     */
    public final Function1<CreationExtras, ?> method;

    public InitializerEntry(Class targetClass, Function1<CreationExtras, ?> method) {
        this.targetClass = targetClass;
        this.method = method;
    }
}

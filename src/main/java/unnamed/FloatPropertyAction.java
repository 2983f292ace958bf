/*
 * A ListenerSet event that passes one fixed float to each listener by calling setFloat. Every
 * listener must be a PropertyTarget, or the cast fails.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

public final class FloatPropertyAction implements ListenerSet.Event {
    public final float value;

    public FloatPropertyAction(float value) {
        this.value = value;
    }

    @Override
    public void invoke(Object target) {
        ((PropertyTarget) target).setFloat(value);
    }
}

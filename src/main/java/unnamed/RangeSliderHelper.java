/*
 * Forwards a value change to a listener, casting the untyped slider argument to RangeSlider.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderHelper {
   public static void dispatchValueChange(RangeSlider.OnChangeListener listener, Object slider, float value, boolean fromUser) {
      listener.onValueChange((RangeSlider)slider, value, fromUser);
   }
}

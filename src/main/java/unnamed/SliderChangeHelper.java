/*
 * Casts the slider Object to a Material Slider and forwards the value and the fromUser flag to the
 * listener; any other type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.Slider;

public abstract class SliderChangeHelper {

  public static void dispatchValueChange(
      Slider.OnChangeListener onChangeListener,
      Object slider,
      float value,
      boolean fromUser) {
    onChangeListener.onValueChange((Slider) slider, value, fromUser);
  }
}

/*
 * Forwards a value change to a RangeSlider change listener after casting the untyped slider
 * argument, which must be a RangeSlider.
 */
package slider;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderListeners {

  public static void dispatchValueChange(
      RangeSlider.OnChangeListener listener,
      Object slider,
      float value,
      boolean fromUser) {
    listener.onValueChange((RangeSlider) slider, value, fromUser);
  }
}

/*
 * Forwards a value change to a Slider change listener after casting the untyped slider argument,
 * which must be a Slider.
 */
package slider;

import com.google.android.material.slider.Slider;

public abstract class SliderListeners {

  public static void dispatchValueChange(
      Slider.OnChangeListener listener,
      Object slider,
      float value,
      boolean fromUser) {
    listener.onValueChange((Slider) slider, value, fromUser);
  }
}

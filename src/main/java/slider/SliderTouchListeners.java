/*
 * Forwards the start and the stop of a touch drag to a Slider touch listener after casting the
 * untyped slider argument, which must be a Slider.
 */
package slider;

import com.google.android.material.slider.Slider;

public abstract class SliderTouchListeners {

  public static void dispatchStartTrackingTouch(Slider.OnSliderTouchListener listener, Object slider) {
    listener.onStartTrackingTouch((Slider) slider);
  }

  public static void dispatchStopTrackingTouch(Slider.OnSliderTouchListener listener, Object slider) {
    listener.onStopTrackingTouch((Slider) slider);
  }

}

/*
 * Forwards the start and the stop of a touch drag to a RangeSlider touch listener after casting
 * the untyped slider argument. That argument must be a RangeSlider, or the cast throws.
 */
package slider;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderTouchListeners {

  public static void dispatchStartTrackingTouch(RangeSlider.OnSliderTouchListener listener, Object slider) {
    listener.onStartTrackingTouch((RangeSlider) slider);
  }

  public static void dispatchStopTrackingTouch(RangeSlider.OnSliderTouchListener listener, Object slider) {
    listener.onStopTrackingTouch((RangeSlider) slider);
  }

}

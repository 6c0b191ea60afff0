/*
 * Exposes each thumb of a slider to accessibility services as a virtual view whose id is the
 * thumb's index in the value list. Hit tests and node bounds both come from the slider's thumb
 * bounds, written into one shared scratch rect. An action either sets a thumb to an exact progress
 * value or moves it by one scaled step. After any accepted change the slider is notified, redrawn,
 * and the virtual view is invalidated so its node is built again.
 */
package slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import accessibility.NodeAction;
import accessibility.NodeInfo;
import com.simpplr.cb.arcfield.R;
import widget.VirtualViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SliderAccessibilityHelper extends VirtualViewHelper {

  private static final int ACTIONCOMPAT_ACTION_INCREMENT = AccessibilityNodeInfo.ACTION_SCROLL_FORWARD;
  private static final int ACTIONCOMPAT_ACTION_DECREMENT = AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD;
  private static final int ACTIONCOMPAT_ACTION_SET_PROGRESS = android.R.id.accessibilityActionSetProgress;
  /**
   * Caps how many increment or decrement actions crossing the whole range should take. A finer
   * step is multiplied up to keep within this cap.
   */
  private static final int MAX_A11Y_KEYBOARD_STEPS = 20;

  /**
   * Holds valid bounds only right after getThumbBounds fills it, since both hit testing and node
   * population reuse it.
   */
  public final Rect tempRect = new Rect();

  public final SliderView slider;

  public SliderAccessibilityHelper(SliderView slider) {
    super(slider);
    this.slider = slider;
  }

  @Override
  public final int getVirtualViewAt(float x, float y) {
    // Thumbs are tested in index order, so where thumbs overlap the lowest index wins.
    for (int i = 0; i < slider.getValues().size(); i++) {
      slider.getThumbBounds(i, tempRect);
      if (tempRect.contains((int) x, (int) y)) {
        return i;
      }
    }
    // No thumb at this point.
    return -1;
  }

  @Override
  public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
    for (int i = 0; i < slider.getValues().size(); i++) {
      virtualViewIds.add(Integer.valueOf(i));
    }
  }

  @Override
  public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
    // If the slider isn't enabled, the event isn't handled.
    if (!slider.isEnabled()) {
      return false;
    }

    switch (action) {
      case ACTIONCOMPAT_ACTION_SET_PROGRESS:
        // Nothing changes when the progress argument is missing or when setValueAt rejects the
        // value for this thumb.
        if (arguments == null
            || !arguments.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")
            || !slider.setValueAt(
                arguments.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE"),
                virtualViewId)) {
          return false;
        }
        slider.notifyValueChanged();
        slider.postInvalidate();
        invalidateVirtualView(virtualViewId);
        return true;

      case ACTIONCOMPAT_ACTION_INCREMENT:
      case ACTIONCOMPAT_ACTION_DECREMENT:
        float increment = slider.stepSize;
        if (increment == 0) {
          increment = 1; // If stepsize is 0, move value by 1.
        }
        float range = slider.valueTo - slider.valueFrom;
        float diff = range / increment;

        // Example: a range of 0 to 100 with step 1 gives diff 100, which is over 20, so divisions
        // is round(100/20) = 5 and each action moves by 5. With step 10, diff is 10 and the step
        // stays 10.
        if (diff > MAX_A11Y_KEYBOARD_STEPS) {
          // If moving by the step size would take more than MAX_A11Y_KEYBOARD_STEPS moves
          // across the range, scale the step so the range is crossed in about that many moves.
          int divisions = Math.round(diff / MAX_A11Y_KEYBOARD_STEPS);
          increment *= divisions;
        }

        if (action == ACTIONCOMPAT_ACTION_DECREMENT) {
          // If decrementing, invert the increment.
          increment = -increment;
        }

        // In RTL it's the opposite.
        if (slider.isRtl()) {
          increment = -increment;
        }

        float valueOfFocusedView = slider.getValues().get(virtualViewId) + increment;
        float valueFrom = slider.getValueFrom();
        float valueTo = slider.getValueTo();
        // Clamping means a step past either end lands exactly on that end instead of being
        // rejected.
        float dstValue = valueOfFocusedView;
        if (dstValue < valueFrom) {
          dstValue = valueFrom;
        } else if (dstValue > valueTo) {
          dstValue = valueTo;
        }

        // setValueAt decides whether the value is accepted, and the notification and redraw happen
        // only when it returns true.
        if (slider.setValueAt(dstValue, virtualViewId)) {
          slider.notifyValueChanged();
          slider.postInvalidate();
          invalidateVirtualView(virtualViewId);
          return true;
        }
        return false;

      default:
        return false;
    }
  }

  @Override
  public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
    // Set-progress is always offered. Decrement and increment are added only when the slider is
    // enabled and the thumb is not already at the minimum or maximum.
    node.addCompatAction(NodeAction.ACTION_SET_PROGRESS);
    float minValue = slider.getValueFrom();
    float maxValue = slider.getValueTo();
    List<Float> values = slider.getValues();
    float currValue = values.get(virtualViewId);
    if (slider.isEnabled()) {
      if (currValue > minValue) {
        node.addAction(ACTIONCOMPAT_ACTION_DECREMENT);
      }
      if (currValue < maxValue) {
        node.addAction(ACTIONCOMPAT_ACTION_INCREMENT);
      }
    }
    node.info
        .setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(
            AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, minValue, maxValue, currValue));
    node.setClassName(SeekBar.class.getName());
    StringBuilder builder = new StringBuilder();
    if (slider.getContentDescription() != null) {
      builder.append(slider.getContentDescription()).append(",");
    }
    String value = slider.formatValue(currValue);
    String valueString = "";

    // With several thumbs, the last thumb gets the range-end label and the first the range-start
    // label, while middle thumbs get an empty label. A single thumb gets the plain value label.
    if (values.size() > 1) {
      if (virtualViewId == slider.getValues().size() - 1) {
        valueString = slider.getContext().getString(sdk.pendo.io.R.string.material_slider_range_end);
      } else if (virtualViewId == 0) {
        valueString = slider.getContext().getString(sdk.pendo.io.R.string.material_slider_range_start);
      }
    } else {
      // No range information needs to be added to the Slider.
      valueString = slider.getContext().getString(R.string.material_slider_value);
    }
    builder.append(String.format(Locale.US, "%s, %s", valueString, value));
    node.setContentDescription(builder.toString());
    // These are the same thumb bounds that getVirtualViewAt tests, so the reported bounds match
    // hit testing.
    slider.getThumbBounds(virtualViewId, tempRect);
    node.setBoundsInParent(tempRect);
  }
}

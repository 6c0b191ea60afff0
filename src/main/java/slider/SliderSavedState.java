/*
 * Saves a slider's range, thumb values, step size and enabled flag on top of the parent view
 * state. The Parcel constructor must read the fields in the order writeToParcel writes them: from,
 * to, values, step, then enabled. Changing one side without the other breaks restoring.
 */
package slider;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.material.datepicker.q_2;

import java.util.ArrayList;

public final class SliderSavedState extends View.BaseSavedState {
  public boolean enabled;

  public static final Parcelable.Creator<SliderSavedState> CREATOR = new q_2(2);

  public float valueFrom;
  public float valueTo;
  public ArrayList values;
  public float stepSize;

  public SliderSavedState(Parcelable superState) {
    super(superState);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeFloat(valueFrom);
    dest.writeFloat(valueTo);
    dest.writeList(values);
    dest.writeFloat(stepSize);
    // The flag is written as a one-element array, so the reader takes element 0 of the array it
    // creates.
    dest.writeBooleanArray(new boolean[] {enabled});
  }

  public SliderSavedState(Parcel in) {
    super(in);
    valueFrom = in.readFloat();
    valueTo = in.readFloat();
    values = new ArrayList<>();
    in.readList(values, Float.class.getClassLoader());
    stepSize = in.readFloat();
    enabled = in.createBooleanArray()[0];
  }
}

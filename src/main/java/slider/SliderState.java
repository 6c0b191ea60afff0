/*
 * Adds a progress value and a selected index on top of a SliderSavedState parent. The Parcel
 * constructor first restores the parent state with this class's loader, then reads both fields in
 * the order writeToParcel writes them.
 */
package slider;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.datepicker.q_2;

public final class SliderState extends AbsSavedState {
  public float progress;
  public int selectedIndex;

  public static final Parcelable.Creator<SliderState> CREATOR = new q_2(3);

  public SliderState(SliderSavedState superState) {
    super(superState);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeFloat(progress);
    dest.writeInt(selectedIndex);
  }

  public SliderState(Parcel source) {
    super(source, SliderState.class.getClassLoader());
    progress = source.readFloat();
    selectedIndex = source.readInt();
  }
}

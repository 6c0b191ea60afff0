package review;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.q_2;

/** Parcelable base of {@link ReviewInfo}; parcels the pending intent and the no-op flag. */
public abstract class ReviewInfoBase implements Parcelable {
    public static final Parcelable.Creator<ReviewInfoBase> CREATOR = new q_2(5);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // ReviewInfo is the only subclass
        ReviewInfo reviewInfo = (ReviewInfo) this;
        // The flags argument is not passed on; the intent is written with 0, and the no-op flag
        // follows as an int, 1 for true and 0 for false.
        dest.writeParcelable(reviewInfo.pendingIntent, 0);
        dest.writeInt(reviewInfo.isNoOp ? 1 : 0);
    }
}

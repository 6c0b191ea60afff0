/*
 * Serves as the Creator for three parcel classes, picked by the kind fixed at construction.
 * createFromParcel and newArray switch on the same kind, so one instance builds only one class and
 * its arrays. Any other kind throws on either call.
 */
package com.google.android.material.datepicker;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import review.ReviewInfo;
import slider.SliderSavedState;
import slider.SliderState;

/** Parcel creator of several parcelables, chosen by kind: 2 slider saved state, 3 slider state, 5 review info. */
@SuppressWarnings("rawtypes")
public final class q_2 implements Parcelable.Creator {
    private final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 2:
                return new SliderSavedState(source);
            case 3:
                return new SliderState(source);
            case 5:
                // The PendingIntent is read before the int flag, the same order the fields must
                // have been written in. Any nonzero int means true.
                PendingIntent intent = source.readParcelable(PendingIntent.class.getClassLoader());
                return new ReviewInfo(intent, source.readInt() != 0);
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Array element types follow the same kinds as createFromParcel, so the framework gets
        // arrays of the class this creator builds.
        switch (kind) {
            case 2:
                return new SliderSavedState[size];
            case 3:
                return new SliderState[size];
            case 5:
                return new ReviewInfo[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }
}

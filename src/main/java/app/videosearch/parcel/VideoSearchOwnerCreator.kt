/*
 * Rebuilds a VideoSearchOwner from three strings read in order from a Parcel, each possibly null;
 * newArray returns an array of nulls.
 */
package app.videosearch.parcel

import android.os.Parcel
import android.os.Parcelable

import com.oblalin.aurora.zeus.videosearch.model.VideoSearchOwner

class VideoSearchOwnerCreator : Parcelable.Creator<VideoSearchOwner> {

    override fun createFromParcel(parcel: Parcel): VideoSearchOwner {
        return VideoSearchOwner(parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<VideoSearchOwner?> {
        return arrayOfNulls(size)
    }
}

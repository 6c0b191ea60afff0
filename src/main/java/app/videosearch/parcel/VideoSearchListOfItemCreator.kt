/*
 * Reads a VideoSearchListOfItem from a Parcel: first a string, replaced by an empty one when null,
 * then a nested VideoSearchItem from the parcelize creator; newArray gives null slots.
 */
package app.videosearch.parcel

import android.os.Parcel
import android.os.Parcelable

import com.oblalin.aurora.zeus.videosearch.model.VideoSearchItem
import kotlinx.parcelize.parcelableCreator
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchListOfItem

class VideoSearchListOfItemCreator : Parcelable.Creator<VideoSearchListOfItem> {

    override fun createFromParcel(parcel: Parcel): VideoSearchListOfItem {
        return VideoSearchListOfItem(parcel.readString().orEmpty(), parcelableCreator<VideoSearchItem>().createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<VideoSearchListOfItem?> {
        return arrayOfNulls(size)
    }
}

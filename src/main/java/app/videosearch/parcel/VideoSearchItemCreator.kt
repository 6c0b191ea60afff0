/*
 * Rebuilds a VideoSearchItem from a Parcel by reading its fields in one fixed sequence, which must
 * match the order the item was written in, or every later value is misread. Nested owners and site
 * details come from the parcelize creators.
 */
package app.videosearch.parcel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.oblalin.aurora.zeus.videosearch.model.SiteDetails
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchItem
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchOwner

import java.util.ArrayList

class VideoSearchItemCreator : Parcelable.Creator<VideoSearchItem> {

    /**
     * The nullable owner is preceded by a flag int, where 0 means null and no value follows;
     * Booleans are ints, 0 for false.
     */
    override fun createFromParcel(parcel: Parcel): VideoSearchItem {
        // The arguments are evaluated left to right, so their order here is the read order.
        return VideoSearchItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<VideoSearchOwner>().createFromParcel(
                parcel
            ),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { count ->
                ArrayList<SiteDetails>(count).apply {
                    // The list is presized to the count read just before it; a count of 0 gives an
                    // empty list.
                    repeat(count) {
                        add(parcelableCreator<SiteDetails>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<VideoSearchItem?> {
        return arrayOfNulls(size)
    }
}

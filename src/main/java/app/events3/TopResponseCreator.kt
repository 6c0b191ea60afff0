/*
 * Rebuilds a TopResponse from a parcel by reading its fields strictly in order: an optional Int,
 * two strings, an optional SectionCounts and an optional list of TopItem. Each optional value has
 * an int marker before it, and 0 there means null with no data after it.
 */
package app.events3

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.SectionCounts
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopItem
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse

class TopResponseCreator : Parcelable.Creator<TopResponse> {
    /**
     * The list is written as a presence marker, then a count, then a marker and an item for each
     * element. For example, count 3 with markers 1, 0, 1 gives a list of two items.
     */
    override fun createFromParcel(parcel: Parcel): TopResponse {
        return TopResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelCreator<SectionCounts>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else arrayListOf<TopItem?>().apply {
                // A null element (marker 0) has no value after it and is left out of the list.
                repeat(parcel.readInt()) {
                    // The nested creator must read exactly what was written for each item, or
                    // every later element is read from the wrong place.
                    if (parcel.readInt() != 0) add(parcelCreator<TopItem>().createFromParcel(parcel))
                }
            }
        )
    }

    override fun newArray(size: Int): Array<TopResponse?> {
        return arrayOfNulls(size)
    }
}

/*
 * Rebuilds a TopItem from a parcel: a string first, then an optional Item and an optional Double,
 * each with an int marker before it.
 */
package app.events3

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.Item
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopItem

class TopItemCreator : Parcelable.Creator<TopItem> {
    /**
     * A marker of 0 means null with nothing after it, and any other value means the value follows,
     * read through parcelCreator for the Item.
     */
    override fun createFromParcel(parcel: Parcel): TopItem {
        return TopItem(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelCreator<Item>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )
    }

    override fun newArray(size: Int): Array<TopItem?> {
        return arrayOfNulls(size)
    }
}

/*
 * Rebuilds a UsefulContent from a parcel that holds a single string, which may be null.
 */
package app.events3

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.UsefulContent

class UsefulContentCreator : Parcelable.Creator<UsefulContent> {
    override fun createFromParcel(parcel: Parcel): UsefulContent {
        return UsefulContent(parcel.readString())
    }

    override fun newArray(size: Int): Array<UsefulContent?> {
        // Every slot in the returned array starts as null.
        return arrayOfNulls(size)
    }
}

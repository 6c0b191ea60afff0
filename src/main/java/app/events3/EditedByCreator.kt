/*
 * Rebuilds an EditedBy from a parcel that holds one string, which may be null.
 */
package app.events3

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.EditedBy

class EditedByCreator : Parcelable.Creator<EditedBy> {
    override fun createFromParcel(parcel: Parcel): EditedBy {
        return EditedBy(parcel.readString())
    }

    override fun newArray(size: Int): Array<EditedBy?> {
        // Every slot in the returned array starts as null.
        return arrayOfNulls(size)
    }
}

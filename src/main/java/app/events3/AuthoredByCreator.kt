/*
 * Rebuilds an AuthoredBy from a parcel by reading three strings, so the writer must put them in
 * the same order.
 */
package app.events3

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.AuthoredBy

class AuthoredByCreator : Parcelable.Creator<AuthoredBy> {
    override fun createFromParcel(parcel: Parcel): AuthoredBy {
        // Each readString call may return null, and the results go to the constructor in the order
        // they are read.
        return AuthoredBy(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<AuthoredBy?> {
        return arrayOfNulls(size)
    }
}

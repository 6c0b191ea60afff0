/*
 * Restores an Owner by reading two strings, which must be in the same order they were written;
 * newArray returns nulls.
 */
package sites.files.model

import android.os.Parcel
import android.os.Parcelable

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model.Owner

class OwnerCreator : Parcelable.Creator<Owner> {
    override fun createFromParcel(parcel: Parcel) = Owner(parcel.readString(), parcel.readString())

    override fun newArray(size: Int) = arrayOfNulls<Owner?>(size)
}

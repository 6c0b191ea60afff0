/*
 * Rebuilds Owner objects from a Parcel for Android's Parcelable system.
 */
package app.files.model2

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.Owner

class OwnerCreator : Parcelable.Creator<Owner> {
    override fun createFromParcel(parcel: Parcel): Owner {
        // The three strings are read in sequence, so they must arrive in the same order they were
        // written to the parcel.
        return Owner(parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<Owner?> {
        return arrayOfNulls(size)
    }

}

/*
 * Parcelable holder for an optional list of ListOfApp entries; @Parcelize generates the parcel
 * read and write code.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.apps.model

import android.os.Parcelable
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Apps(
        var listOfApps: ArrayList<ListOfApp>? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}

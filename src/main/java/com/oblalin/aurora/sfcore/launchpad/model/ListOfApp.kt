/*
 * Parcelable data holder for an app entry's url, name and img, all nullable.
 */
package com.oblalin.aurora.sfcore.launchpad.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ListOfApp(
    var url: String? = null,
    var name: String? = null,
    var img: String? = null
) : Parcelable

/*
 * Holds a parcelable bundle of external file details where every field is optional and defaults to
 * null, so that it can be passed between Android components.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExternalFileData(
    val fileType : String? = null,
    val fileUrl : String? = null,
    val fileId : String? = null,
    val directoryId : String? = null,
    val isImage : Boolean? = null,
    val context : String? = null,
    val type : String? = null,
    val id : String? = null
) :Parcelable

/*
 * Holds the editable title, subtitle and language choice of a file together with its fixed id,
 * provider and language options, and can be parcelled for Android components.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.model

import android.os.Parcelable
import com.oblalin.aurora.zeus.model.ContentDetails.File.Language
import kotlinx.android.parcel.Parcelize

@Parcelize
class FileEditModel(
    var title: String = "",
    var subtitle: String? = "",
    val languages: List<Language> = listOf(),
    var languageCode: String = "",
    var language: String = "",
    val id: String = "",
    val provider: String = ""
) :Parcelable

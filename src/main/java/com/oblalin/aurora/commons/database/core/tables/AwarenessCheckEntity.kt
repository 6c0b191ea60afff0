/*
 * Room row holding the last saved question position and id plus a JSON payload, keyed by
 * contentId; Parcelable so it can pass through Android bundles.
 */
package com.oblalin.aurora.commons.database.core.tables

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Entity(tableName = "awareness_check")
@Parcelize
data class AwarenessCheckEntity(
    val lastSavedQuesPos : Int,
    @PrimaryKey
    val contentId : String,
    val lastSavedQuesId : String,
    val jsonString: String
) : Parcelable

/*
 * Room entity for one survey alert row, made Parcelable so it can be passed in a Bundle or Intent.
 */
package com.oblalin.aurora.commons.database.common.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * _id defaults to 0, which autoGenerate treats as unset, so each insert gets a fresh key. The id
 * column is separate and not unique.
 */
@Entity(tableName = "survey_alert")
@Parcelize
data class SurveyAlert(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val _id: Int = 0,
    @ColumnInfo(name = "id")
    var id: String? = null,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "hasDismissedNotification")
    var hasDismissedNotification: Boolean? = null,
    @ColumnInfo(name = "type")
    var type: String? = null):Parcelable

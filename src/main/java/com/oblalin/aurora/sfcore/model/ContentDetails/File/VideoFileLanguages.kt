/*
 * A language name and id pair, filled by Gson from JSON and also Parcelable, so it can travel
 * through Android parcels.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.File

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoFileLanguages(
        @SerializedName("language") @Expose var language: String = "",
        @SerializedName("id") @Expose var id: String = ""
): Parcelable{
    /**
     * Reads language and then id, the same order writeToParcel writes them. A null string read
     * back becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that field when it rebuilds
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VideoFileLanguages> {
        override fun createFromParcel(parcel: Parcel): VideoFileLanguages {
            return VideoFileLanguages(parcel)
        }

        override fun newArray(size: Int): Array<VideoFileLanguages?> {
            return arrayOfNulls(size)
        }
    }
}

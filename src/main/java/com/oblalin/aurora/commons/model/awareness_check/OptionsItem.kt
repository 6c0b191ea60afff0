package com.oblalin.aurora.commons.model.awareness_check

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * The four nullable fields come from JSON; the four vars after them are screen state that Gson
 * leaves at their defaults unless the JSON holds those keys.
 */
@Parcelize
data class OptionsItem(

    @SerializedName("correct")
    val correct: Boolean? = null,

    @SerializedName("optionOrder")
    val optionOrder: Int? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("text")
    val text: String? = null,

    var isSelected: Boolean = false,
    // screen state only: the JSON reader skips it (a platform drawable is no reply field)
    @Transient var selectedBg: @WriteWith<ScreenOnlyDrawable> Drawable? = null,
    var isNextButtonClicked: Boolean = false,
    var isPreviouslySelected: Boolean = false,
    ) : Parcelable

/** The selection background is screen state: it is not written to a parcel and reads back as null. */
object ScreenOnlyDrawable : Parceler<Drawable?> {
    override fun create(parcel: Parcel): Drawable? = null

    override fun Drawable?.write(parcel: Parcel, flags: Int) = Unit
}

/*
 * Carries a page category's count, name and ids; Gson fills the nullable fields, Parcelize writes
 * the Parcelable code, and the HomeBaseModel overrides return constants.
 */
package com.oblalin.aurora.commons.model.home.model.page

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PageCategoryItem(
        @Expose @SerializedName("pageCount") var pageCount: Int? = null,
        @Expose @SerializedName("categoryName") var categoryName: String? = null,
        @Expose @SerializedName("categoryId") var categoryId: String? = null,
        @Expose @SerializedName("id") var id: String? = null,
        @Expose @SerializedName("isLoaderUi") var isLoaderUI: Boolean=false
) : Parcelable, HomeBaseModel {
    /**
     * Constant 19 for every instance, whatever the fields hold.
     */
    override val typeOfData: Int
        get() = 19

    override val variantData: String
        get() = ""

    /**
     * True even when every field is null or isLoaderUI is set.
     */
    override fun isDataAvailable(): Boolean =
        true
}

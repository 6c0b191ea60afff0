/*
 * Holds a company value that Gson reads from the API, where the id may arrive as companyValueId or
 * id, plus mutable UI flags defaulting to unselected and collapsed; instances can be passed as
 * Parcelable.
 */
package com.oblalin.aurora.commons.model.company_values

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * this class defined all fields related company values which came from api response
 */
@Parcelize
data class CompanyValueItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName(value = "companyValueId", alternate = ["id"]) val companyValueId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("status") val status: String? = null,
    var isSelected: Boolean = false,
    var isLoaderUi: Boolean = false,
    var state: String? = "collapsed",
    var isSuggested: Boolean = false,
    var isSuggestedTitle: Boolean = false,
    var isSuggestedDivider: Boolean = false
)  : Parcelable, ICompanyValueAndExpertise{
    /**
     * Always reports COMPANY_VALUE, so callers can tell it from EXPERTISE objects.
     */
    override val typeOfObject: Int
        get() = COMPANY_VALUE
}

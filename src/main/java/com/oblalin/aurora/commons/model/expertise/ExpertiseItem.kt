/*
 * Holds one expertise entry whose JSON keys are bound by Gson annotations, and is parcelable for
 * passing between Android components. Every annotated field is nullable with a null default, while
 * two mutable flags default to false and carry no annotation.
 */
package com.oblalin.aurora.commons.model.expertise

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.author.AuthoredBy
import com.oblalin.aurora.commons.model.company_values.ICompanyValueAndExpertise
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExpertiseItem(

    @SerializedName("canEdit")
    val canEdit: Boolean? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("canDelete")
    val canDelete: Boolean? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("authoredBy")
    val authoredBy: AuthoredBy? = null,

    @SerializedName("users")
    val users: Int? = null,

    @SerializedName("url")
    val url: String? = null,

    var isLoaderUi: Boolean = false,

    var isSelected: Boolean = false

) : Parcelable, ICompanyValueAndExpertise {

    /**
     * Returns a fixed value for every instance. Because it is a body getter rather than a
     * constructor property, it is left out of equals, copy and the parcel.
     */
    override val typeOfObject: Int get() {
        return 2
    }
}

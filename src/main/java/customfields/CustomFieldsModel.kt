/*
 * Gson fills these four read-only properties from the custom field JSON keys of the same names.
 */
package customfields

import com.google.gson.annotations.SerializedName

data class CustomFieldsModel(

    @field:SerializedName("label")
    val label: String,

    @field:SerializedName("value")
    val value: String,

    @field:SerializedName("isHtml")
    val isHtml: Boolean,

    @field:SerializedName("id")
    val id: String

)

/*
 * Holds one custom field's label, value, HTML flag, id and mapping key, with JSON names pinned by
 * @SerializedName.
 */
package app.customfield.model

import com.google.gson.annotations.SerializedName

/**
 * Label, isHtml and id are var and can be reassigned; value and mappingKey are fixed, and
 * mappingKey defaults to "" when omitted.
 */
data class CustomFieldsModel(
    @SerializedName("label")
    var label: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("isHtml")
    var isHtml: Boolean,
    @SerializedName("id")
    var id: String,

    @SerializedName("mappingKey")
    val mappingKey: String=""
) {
    override fun toString(): String {
        return "CustomFieldsModel(label=$label, value=$value, isHtml=$isHtml, id=$id, " +
                "mappingKey=$mappingKey)"
    }
}

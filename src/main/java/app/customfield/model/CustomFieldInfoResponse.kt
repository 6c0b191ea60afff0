/*
 * Models an API reply whose "result" array Gson maps to customFields, alongside message, status
 * and timestamp.
 */
package app.customfield.model

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.zeus.model.ErrorResponse

/**
 * Inherits from ErrorResponse, so one parse also fills that base class's members.
 */
data class CustomFieldInfoResponse(
    val message: String,
    val responseTimeStamp: Long,
    @SerializedName("result")
    val customFields: List<CustomField>,
    val status: String
) : ErrorResponse() {
    override fun toString(): String {
        return "CustomFieldInfoResponse(message=$message, responseTimeStamp=$responseTimeStamp, customFields=$customFields, status=${status})"
    }
}

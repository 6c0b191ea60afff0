/*
 * Carries one newsletter polling reply as four nullable strings that Gson fills from the matching
 * JSON keys.
 */
package com.oblalin.aurora.commons.model.news_letter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsletterPolling(
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("result")
    var result: String? = null,
    @Expose
    @SerializedName("responseTimeStamp")
    var responseTimeStamp: String? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null
) {
    /**
     * Prints all four fields in declaration order, in the same form the data class would generate.
     */
    override fun toString(): String = "NewsletterPolling(status=$status, result=$result, responseTimeStamp=$responseTimeStamp, message=$message)"
}

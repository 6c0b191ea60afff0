/*
 * Describes one campaign as read from JSON by Gson, each property bound to a JSON key through
 * @SerializedName, with isActive derived from the status text.
 */
package com.oblalin.aurora.zeus.model.feed.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.ShareSettings
import app.api.model3.Author
import app.api.model3.UrlPreview

@Keep
data class CampaignInfo(
        @SerializedName("author") val author: Author? = null,
        @SerializedName("campaignId") val campaignId: String = "",
        @SerializedName("popularityIndex") val popularityIndex: Int? = null,
        @SerializedName("audienceId") val audienceId: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("networks") val networks: ShareSettings? = null,
        @SerializedName("campaignUrl") val campaignUrl: String? = null,
        @SerializedName("createdAt") val createdAt: String? = null,
        @SerializedName("modifiedOn") val modifiedOn: String? = null,
        @SerializedName("urlPreview") val urlPreview: UrlPreview? = null,
        @SerializedName("createdBy") val createdBy: String? = null,
        @SerializedName("expiredBy") val expiredBy: String? = null,
        @SerializedName("expireReason") val expiredReason: String? = null,
        @SerializedName("addedToCarousel") val addedToCarousel: Boolean? = null,
        @SerializedName("recipient") val recipient: String? = null,
        @SerializedName("modifiedBy") val modifiedBy: String? = null,
        @SerializedName("status") val status: String? = null,
) {
    /**
     * Compares ignoring case, so "Active" or "ACTIVE" gives true, while a null status or other
     * text such as "expired" gives false.
     */
    val isActive: Boolean
        get() = status?.equals("active", true) == true
}

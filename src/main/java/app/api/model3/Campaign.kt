/*
 * Describes one campaign with its status, message, link preview, expiry details, string
 * timestamps, audience, author and share settings.
 */
package app.api.model3

import com.oblalin.aurora.zeus.model.Activity.Carousal_new.ShareSettings

/**
 * Every field is nullable and only message can be reassigned; data nests another Campaign and
 * defaults to null when omitted.
 */
data class Campaign (
        val campaignId: String?,
        val recipient: String?,
        val audienceId: String?,
        val status: String?,
        var message : String?,
        val campaignUrl: String?,
        val urlPreview: UrlPreview?,
        val popularityIndex: Int?,
        val expiredBy: String?,
        val expireReason: String?,
        val createdBy: String?,
        val createdAt: String?,
        val modifiedAt: String?,
        val addedToCarousel: Boolean?,
        val audience: Audience?,
        val author: Author?,
        val networks: ShareSettings?,
        val data: Campaign? = null

)

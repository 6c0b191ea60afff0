/*
 * Groups a campaign record with sharing flags, an award and its recipients as one Gson-mapped
 * block of feed metadata.
 */
package com.oblalin.aurora.zeus.model.feed.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo

/**
 * Only award and recognitionAwardedTo are var, so they can be replaced after parsing; recipients
 * defaults to an empty mutable list when built in code.
 */
@Keep
data class Metadata(
        @SerializedName("campaignInfo") val campaignInfo: CampaignInfo? = null,
        @SerializedName("is_sharing_enabled") val isSharingEnabled: Boolean? = null,
        @SerializedName("social_campaign_id") val socialCampaignId: String? = null,
        @SerializedName("award") var award: TalteVan? = null,
        @SerializedName("recipients") var recognitionAwardedTo: MutableList<RecognitionAwardedTo>? = mutableListOf()
)

/*
 * Holds one newsletter record that Gson maps from JSON: seven constructor fields plus five header
 * fields declared in the class body. Every field is a nullable String or list that defaults to
 * null, so a key missing from the JSON stays null.
 */
package com.oblalin.aurora.commons.model.news_letter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the seven constructor properties take part in the generated equals, hashCode, copy and
 * componentN, so two records that differ only in the body fields below compare equal.
 */
data class NewsLetterData(
    @Expose
    @SerializedName("snapshotHtml")
    var snapshotHtml: String? = null,
    @Expose
    @SerializedName("subject")
    var subject: String? = null,
    @Expose
    @SerializedName("channels")
    var channels: List<String>? = null,
    @Expose
    @SerializedName("sentAt")
    var sentAt: String? = null,
    @Expose
    @SerializedName("recipientPeopleId")
    var recipientPeopleId: String? = null,
    @Expose
    @SerializedName("newsletterId")
    var newsletterId: String? = null,
    @Expose
    @SerializedName("newsletterSnapshotId")
    var newsletterSnapshotId: String? = null
) {
    /**
     * Lists just the constructor fields, so the header fields declared below never appear in log
     * output.
     */
    override fun toString(): String = "NewsLetterData(snapshotHtml=$snapshotHtml, subject=$subject, channels=$channels, sentAt=$sentAt, recipientPeopleId=$recipientPeopleId, newsletterId=$newsletterId, newsletterSnapshotId=$newsletterSnapshotId)"

    /** Header fields of a letter-style newsletter (subtype "1" to "6"), as the zeus screen reads them. */
    @Expose
    @SerializedName("contentSubType")
    var contentSubType: String? = null
    @Expose
    @SerializedName("contentTitle")
    var contentTitle: String? = null
    @Expose
    @SerializedName("profileImageURL")
    var profileImageURL: String? = null
    @Expose
    @SerializedName("contentThumbnailImageURL")
    var contentThumbnailImageURL: String? = null
    @Expose
    @SerializedName("contentText")
    var contentText: String? = null
}

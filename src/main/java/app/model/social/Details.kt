/*
 * Gson-mapped identifiers; all parameters have defaults, giving a no-argument constructor, so an
 * absent key stays an empty string.
 */
package app.model.social

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Details(
    @Expose @SerializedName("siteId") var siteId: String="",
    @Expose @SerializedName("contentId") val contentId: String="",
    @Expose @SerializedName("contentType") var contentType: String="",
    @Expose @SerializedName("siteMbrshpReqId") val siteMbrshpReqId: String="",
    @Expose @SerializedName("postId") var postId: String="",
    @Expose @SerializedName("replyId") val replyId: String="",
    @Expose @SerializedName("fileId") val fileId: String="",
    @Expose @SerializedName("message_id") val message_id: String="",
    @Expose @SerializedName("campaignId") val campaignId: String="")

/*
 * Holds the fields of a link payload, each mapped to a JSON key through Gson annotations. An
 * instance is filled by Gson, by plain setters, or by the with* methods, which return the same
 * object so calls can be chained. Some properties get renamed JVM accessors so that the
 * hand-written getX and setX methods below compile without clashing with Kotlin's generated ones.
 * Null handling differs by path: some setters store an empty string for null while others keep
 * null.
 */
package com.oblalin.aurora.commons.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkJson {
    @SerializedName("PeopleID")
    @Expose
    @get:JvmName("getPeopleIDField") @set:JvmName("setPeopleIDField")
    var peopleID: String? = null

    @SerializedName("LandingView")
    @Expose
    var landingView: String? = null

    @SerializedName("ContentID")
    @Expose
    @get:JvmName("getContentIDField") @set:JvmName("setContentIDField")
    var contentID: String? = null

    @SerializedName("Term")
    @Expose
    var term: String? = null

    @SerializedName("ContentType")
    @Expose
    var contentType: String? = null

    @SerializedName("CategoryID")
    @Expose
    @get:JvmName("getCategoryIDField") @set:JvmName("setCategoryIDField")
    var categoryID: String? = null

    @SerializedName("LinkType")
    @Expose
    var linkType: String? = null

    @SerializedName("SubNavigation")
    @Expose
    var subNavigation: String? = null

    @SerializedName("LinkUrl")
    @Expose
    var linkURL: String? = null

    @SerializedName("Directory")
    @Expose
    var directory: String? = null

    /**
     * "Moderate" and "moderate" are different JSON keys to Gson, so moderateCore and moderate are
     * filled separately; the private setter leaves Gson's reflection as the only way to write this
     * one.
     */
    @SerializedName("Moderate")
    @Expose
    var moderateCore = false
        private set

    @SerializedName("Provider")
    @Expose
    var provider: String? = null

    /**
     * "FeedID" fills feedIdCore and "feedId" fills feedID; a payload may carry either key or both.
     */
    @SerializedName("FeedID")
    @Expose
    var feedIdCore: String? = null
        private set

    @SerializedName("feedId")
    @Expose
    var feedID: String? = null

    @SerializedName("MessageID")
    @Expose
    var messageID: String? = null

    @SerializedName("FileID")
    @Expose
    var fileID: String? = null

    @SerializedName("siteMbrshpReqId")
    @Expose
    var siteMbrshpReqId: String? = null

    @SerializedName("ChatterGroupID")
    @Expose
    var chatterGroupID: String? = null

    @SerializedName("feedCommentId")
    @Expose
    var feedCommentId: String? = null

    @SerializedName("BlockID")
    @Expose
    @get:JvmName("getBlockIdField") @set:JvmName("setBlockIdField")
    var blockId: String? = null

    @SerializedName("TopicName")
    @Expose
    var topicName: String? = null

    @SerializedName("moderate")
    @Expose
    var moderate = false

    /**
     * Only Gson can set this, because the setter is private.
     */
    @SerializedName("SurveyInstanceID")
    @Expose
    var surveyInstanceID: String? = null
        private set

    @SerializedName("RedirectURL")
    @Expose
    var redirectURL: String? = null

    @SerializedName("NewsLetterID")
    @Expose
    var newsLetterID: String? = null

    @SerializedName("QuestionID")
    @Expose
    var questionId: String? = null

    @SerializedName("AnswerID")
    @Expose
    var answerId: String? = null

    @SerializedName("UserID")
    @Expose
    var userID: String? = null

    @SerializedName("SiteID")
    @Expose
    var siteID: String? = null

    @SerializedName("VideoID")
    @Expose
    var videoId: String? = null

    @SerializedName("TrackingDetails")
    @Expose
    var trackingDetails: TrackingDetails? = null

    /**
     * Keeps 0 when the JSON has no "OffsetTop".
     */
    @SerializedName("OffsetTop")
    @Expose
    var offsetTop = 0


    /**
     * Alias with no backing field for chatterGroupID, so Gson neither reads nor writes it
     * separately.
     */
    var chatterGroupId: String?
        get() = chatterGroupID

        set(chatterGroupId) {
            chatterGroupID = chatterGroupId
        }

    fun setAnswerID(AnswerIDValue: String) {
        answerId = AnswerIDValue
    }

    fun getBlockId(): String? {
        return blockId
    }

    fun setBlockId(blockIdValue: String) {
        blockId = blockIdValue
    }

    fun getCategoryID(): String? {
        return categoryID
    }

    /**
     * Null is stored as "", so getCategoryID returns "" rather than null after
     * setCategoryID(null).
     */
    fun setCategoryID(categoryID: String?) {
        this.categoryID = categoryID ?: ""
    }

    fun getContentID(): String? {
        return contentID
    }

    fun setContentID(contentID: String?) {
        this.contentID = contentID ?: ""
    }

    fun getPeopleID(): String? {
        return peopleID
    }

    fun setPeopleID(peopleID: String?) {
        this.peopleID = peopleID ?: ""
    }

    fun setQuestionID(QuestionIDValue: String) {
        questionId = QuestionIDValue
    }

    fun setVideoID(VideoIDValue: String) {
        videoId = VideoIDValue
    }

    /**
     * Writes the lowercase "moderate" field, never moderateCore.
     */
    fun setModeration(moderate: Boolean) {
        this.moderate = moderate
    }

    /**
     * Like setContentID, this turns null into "".
     */
    fun withContentID(contentID: String?): LinkJson {
        this.contentID = contentID ?: ""
        return this
    }

    fun withSubNavigation(subNavigation: String?): LinkJson {
        this.subNavigation = subNavigation
        return this
    }

    fun withContentType(contentType: String?): LinkJson {
        this.contentType = contentType
        return this
    }

    /**
     * Unlike setPeopleID, this keeps null: withPeopleID(null) leaves peopleID null, while
     * setPeopleID(null) stores "".
     */
    fun withPeopleID(peopleID: String?): LinkJson {
        this.peopleID = peopleID
        return this
    }

    fun withLandingView(landingView: String?): LinkJson {
        this.landingView = landingView
        return this
    }

    fun withCategoryID(categoryID: String?): LinkJson {
        this.categoryID = categoryID ?: ""
        return this
    }

    fun withTerm(term: String?): LinkJson {
        this.term = term
        return this
    }

    fun withLinkType(linkType: String?): LinkJson {
        this.linkType = linkType
        return this
    }
}

/*
 * Carries one question's details, mapped from JSON keys by Gson through the SerializedName names,
 * with every server field nullable and defaulting to null. Parcelize makes the whole object
 * Parcelable, including the trailing local flags, because they are constructor properties too. A
 * question can nest another QuestionDetailResponse in duplicateOf. It also takes part in
 * IQuestionDetailQuestionModel by giving an id and a type code.
 */
package com.oblalin.aurora.commons.model.question

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only primary constructor properties to the parcel, so the mutable local flags
 * such as state survive a round trip only because they are declared here.
 */
@Parcelize
data class QuestionDetailResponse(
    @SerializedName("questionId")
    val questionId: String? = null,
    @SerializedName("duplicateOf")
    val duplicateOf: QuestionDetailResponse? = null,
    @SerializedName("askedBy")
    val askedBy: AuthorBy? = null,
    @SerializedName("canMarkDuplicate")
    val canMarkDuplicate: Boolean? = null,
    @SerializedName("publishedAt")
    val publishedAt: String? = null,
    @SerializedName("canEdit")
    val canEdit: Boolean? = null,
    @SerializedName("listOfDuplicates")
    val listOfDuplicates: ArrayList<QuestionItem>? = null,
    @SerializedName("lastEditedAt")
    val lastEditedAt: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("hasApprovedAnswer")
    var hasApprovedAnswer: Boolean? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("site")
    val site: Site? = null,
    @SerializedName("answer")
    var answer: Answer? = null,
    @SerializedName("canPublish")
    val canPublish: Boolean? = null,
    @SerializedName("siteId")
    val siteId: String? = null,
    @SerializedName("answersCount")
    val answersCount: Int? = null,
    @SerializedName("canDelete")
    val canDelete: Boolean? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("isDuplicate")
    val isDuplicate: Boolean? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("listOfTopics")
    val listOfTopics: ArrayList<MentionAndTopicItem>? = null,
    @SerializedName("listOfMentions")
    val listOfMention: ArrayList<MentionAndTopicItem>? = null,
    @SerializedName("listOfFiles")
    val listOfFiles: ArrayList<FileItem>? = null,
    @SerializedName("content")
    val content: Content? = null,

    // Custom data

    var isQuestionHasOriginalQuestion: Boolean = false,
    var isQuestionHasOriginalQuestionApproveAns: Boolean = false,
    var isValueChanged: Boolean = false,
    //This flag is used to tell whether view is expanded or collapsed whenever view is attached again
    var state: String = "collapsed"
) : Parcelable, IQuestionDetailQuestionModel {
    // Uses questionId rather than id, and a null questionId yields an empty string, so several
    // such items without one all report the same id.
    override fun getIdOfData(): String {
        return questionId ?: ""
    }

    override fun getTypeOfData(): Int {
        // Fixed code 1 marks every instance of this class as the same kind of item for callers of
        // the interface.
        return 1
    }
}

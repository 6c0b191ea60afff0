/*
 * Holds one answer to a question as Gson maps it from JSON, passes it between Android components
 * as a Parcelable, and serves it to the question-detail list through IQuestionDetailQuestionModel.
 * The last three properties have no SerializedName and hold list state, such as a loading-row flag
 * and a "collapsed" default. equals and hashCode are written out over every property, so these
 * list-state fields count toward equality just as the server fields do.
 */
package com.oblalin.aurora.commons.model.question

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parceling code from the primary constructor, so every constructor property,
 * list state included, is written to and read back from a Parcel.
 */
@Parcelize
data class Answer(

	@field:SerializedName("questionId")
	val questionId: String? = null,

	@field:SerializedName("answeredBy")
	val answeredBy: AuthorBy? = null,

	@field:SerializedName("listOfTopics")
	val listOfTopics: ArrayList<MentionAndTopicItem>? = null,

	@field:SerializedName("listOfFiles")
	val listOfFiles: ArrayList<FileItem>? = null,

	@field:SerializedName("listOfMentions")
	val listOfMention: ArrayList<MentionAndTopicItem>? = null,

	@field:SerializedName("canEdit")
	val canEdit: Boolean? = null,

	@field:SerializedName("lastEditedAt")
	val lastEditedAt: String? = null,

	@field:SerializedName("isVoted")
	var isVoted: Boolean? = null,

	@field:SerializedName("body")
	val body: String? = null,

	@field:SerializedName("approvedAt")
	val approvedAt: String? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("createdAt")
	val createdAt: String? = null,

	@field:SerializedName("site")
	val site: Site? = null,

	@field:SerializedName("canApprove")
	val canApprove: Boolean? = null,

	@field:SerializedName("siteId")
	val siteId: String? = null,

	@field:SerializedName("canDelete")
	val canDelete: Boolean? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("voteCount")
	var voteCount: Int? = null,

	@field:SerializedName("isApproved")
	var isApproved: Boolean? = null,

	@field:SerializedName("question")
	var question: QuestionDetailResponse? = null,

	var isLoaderUi: Boolean = false,

	var isValueChanged: Boolean = false,

	var state: String = "collapsed"

) : Parcelable, IQuestionDetailQuestionModel {

	// Every Answer reports the fixed type 2, whatever its fields hold.
	override fun getTypeOfData(): Int = 2

	// A null id gives an empty string rather than null, so answers that all lack an id report the
	// same key.
	override fun getIdOfData(): String = id ?: ""

	// Compares all twenty-three properties in declaration order and stops at the first mismatch.
	// Because several are var, two answers that are equal now can differ after a vote or a toggle.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Answer) return false

		if (questionId != other.questionId) return false
		if (answeredBy != other.answeredBy) return false
		if (listOfTopics != other.listOfTopics) return false
		if (listOfFiles != other.listOfFiles) return false
		if (listOfMention != other.listOfMention) return false
		if (canEdit != other.canEdit) return false
		if (lastEditedAt != other.lastEditedAt) return false
		if (isVoted != other.isVoted) return false
		if (body != other.body) return false
		if (approvedAt != other.approvedAt) return false
		if (url != other.url) return false
		if (createdAt != other.createdAt) return false
		if (site != other.site) return false
		if (canApprove != other.canApprove) return false
		if (siteId != other.siteId) return false
		if (canDelete != other.canDelete) return false
		if (id != other.id) return false
		if (voteCount != other.voteCount) return false
		if (isApproved != other.isApproved) return false
		if (question != other.question) return false
		// An answer that differs only in list state, for example "expanded" against "collapsed",
		// is not equal.
		if (isLoaderUi != other.isLoaderUi) return false
		if (isValueChanged != other.isValueChanged) return false
		if (state != other.state) return false

		return true
	}

	// Folds properties in the same order as equals, counting null as 0, so equal answers hash
	// alike. Changing a var after storing the answer in a hash-based collection changes its hash.
	override fun hashCode(): Int {
		var result = questionId?.hashCode() ?: 0
		result = 31 * result + (answeredBy?.hashCode() ?: 0)
		result = 31 * result + (listOfTopics?.hashCode() ?: 0)
		result = 31 * result + (listOfFiles?.hashCode() ?: 0)
		result = 31 * result + (listOfMention?.hashCode() ?: 0)
		result = 31 * result + (canEdit?.hashCode() ?: 0)
		result = 31 * result + (lastEditedAt?.hashCode() ?: 0)
		result = 31 * result + (isVoted?.hashCode() ?: 0)
		result = 31 * result + (body?.hashCode() ?: 0)
		result = 31 * result + (approvedAt?.hashCode() ?: 0)
		result = 31 * result + (url?.hashCode() ?: 0)
		result = 31 * result + (createdAt?.hashCode() ?: 0)
		result = 31 * result + (site?.hashCode() ?: 0)
		result = 31 * result + (canApprove?.hashCode() ?: 0)
		result = 31 * result + (siteId?.hashCode() ?: 0)
		result = 31 * result + (canDelete?.hashCode() ?: 0)
		result = 31 * result + (id?.hashCode() ?: 0)
		// An Int hashes to itself, so with result 10 and voteCount 5 this step gives 31*10+5 =
		// 315.
		result = 31 * result + (voteCount ?: 0)
		result = 31 * result + (isApproved?.hashCode() ?: 0)
		result = 31 * result + (question?.hashCode() ?: 0)
		// These non-null Booleans count as 1 or 0, unlike the nullable ones above.
		result = 31 * result + (if (isLoaderUi) 1 else 0)
		result = 31 * result + (if (isValueChanged) 1 else 0)
		result = 31 * result + state.hashCode()
		return result
	}
}

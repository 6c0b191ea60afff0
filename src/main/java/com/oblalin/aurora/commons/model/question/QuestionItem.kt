/*
 * Holds one question record read from JSON: each annotated field takes the value under its key,
 * and fields stay nullable so the model can hold records without every key. The class is also
 * Parcelable, so a whole record can be written to and rebuilt from a Parcel.
 */
package com.oblalin.aurora.commons.model.question

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code for every constructor property, and writing duplicateOf or
 * listOfDuplicates writes those nested QuestionItem records too. title, answer, isLoaderUi and
 * isHeader are var, and all are part of equals and hashCode, so changing them changes equality.
 */
@Parcelize
data class QuestionItem(
    @SerializedName("questionId")
    val questionId: String?=null,
    @SerializedName("duplicateOf")
    val duplicateOf: QuestionItem? = null,
    @SerializedName("askedBy")
    val askedBy: AuthorBy?=null,
    @SerializedName("canMarkDuplicate")
    val canMarkDuplicate: Boolean?=null,
    @SerializedName("publishedAt")
    val publishedAt: String?=null,
    @SerializedName("canEdit")
    val canEdit: Boolean?=null,
    @SerializedName("listOfDuplicates")
    val listOfDuplicates: List<QuestionItem?>?= null,
    @SerializedName("lastEditedAt")
    val lastEditedAt: String?=null,
    @SerializedName("title")
    var title: String?=null,
    @SerializedName("body")
    val body: String?=null,
    @SerializedName("hasApprovedAnswer")
    val hasApprovedAnswer: Boolean?=null,
    @SerializedName("url")
    val url: String?=null,
    @SerializedName("createdAt")
    val createdAt: String?=null,
    @SerializedName("site")
    val site: Site?=null,
    @SerializedName("canPublish")
    val canPublish: Boolean?=null,
    @SerializedName("siteId")
    val siteId: String?=null,
    @SerializedName("answersCount")
    val answersCount: Int?=null,
    @SerializedName("canDelete")
    val canDelete: Boolean?=null,
    @SerializedName("id")
    val id: String?=null,
    @SerializedName("isDuplicate")
    val isDuplicate: Boolean?=null,
    @SerializedName("status")
    val status: String?=null,
    @SerializedName("answer")
    var answer: Answer?=null,
    var isLoaderUi: Boolean=false,
    var isHeader:Boolean=false
):Parcelable

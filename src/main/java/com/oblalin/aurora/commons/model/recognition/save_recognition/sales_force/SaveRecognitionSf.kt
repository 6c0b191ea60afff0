/*
 * Describes the payload for saving a recognition, nesting the award details as a RecognitionBody
 * alongside attached file ids, topics and a moderation result, with each JSON key fixed by a Gson
 * annotation.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition.sales_force

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.content_moderation.ModerationResult

/**
 * Every property is a nullable var that defaults to null, so an instance can be created with no
 * arguments and filled in field by field.
 */
data class SaveRecognitionSf(
        @SerializedName("action") var action:String?=null,
        @SerializedName("communityId") var communityId:String?=null,
        @SerializedName("feedElementType") var feedElementType:String?=null,
        @SerializedName("subjectId") var subjectId:String?=null,
        @SerializedName("textBody") var textBody:String?=null,
        @SerializedName("recognitionBody") var recognitionBody: RecognitionBody?=null,
        @SerializedName("listOfAttachedFileId") var listOfAttachedFileId: ArrayList<String>?=null,
        @SerializedName("listOfTopic") var listOfTopic: List<String>?=null,
        @SerializedName("moderationResult") var moderationResult: ModerationResult?=null,
        )

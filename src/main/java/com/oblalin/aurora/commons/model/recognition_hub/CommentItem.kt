/*
 * Holds one comment read by Gson: its id, its text, its author, its likes and its creation time,
 * which stays an unparsed string.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.people.PeopleItem

/**
 * Unlike Cheers and Comments, this class is not Parcelable.
 */
data class CommentItem(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("user")
    val user: PeopleItem? = null,
    @SerializedName("likes")
    val likes: Likes? = null
)

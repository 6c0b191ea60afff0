/*
 * Gson fills these fields from the userIds, count and liked keys, and any missing key stays null.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import com.google.gson.annotations.SerializedName

data class Likes(

        @field:SerializedName("userIds")
        val userIds: List<Any>? = null,

	    @field:SerializedName("count")
        var count: Int? = null,

	    @field:SerializedName("liked")
        var liked: Boolean? = null
)

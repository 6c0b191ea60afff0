/*
 * Gson-mapped reply to a nomination: a success flag, the nominee id and an untyped profileImg,
 * with absent keys left null.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import com.google.gson.annotations.SerializedName

data class NominateColleagueResponse(

        @field:SerializedName("success")
	val success: Boolean? = null,

        @field:SerializedName("nomineeId")
	val nomineeId: String? = null,

        @field:SerializedName("profileImg")
	val profileImg: Any? = null
)

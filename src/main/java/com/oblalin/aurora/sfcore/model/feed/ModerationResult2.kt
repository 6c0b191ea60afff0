/*
 * Gson-mapped holder for one nullable moderation status, printed under the label ModerationResult.
 */
package com.oblalin.aurora.sfcore.model.feed

import com.google.gson.annotations.SerializedName

data class ModerationResult2(
    @SerializedName("moderationStatus") val moderationStatus: String?
){
    override fun toString(): String {
        return "ModerationResult(moderationStatus=$moderationStatus)"
    }
}

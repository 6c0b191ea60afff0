/*
 * Room entity for one help-feedback entry, keyed by position, with an optional description, help
 * choice and product-research answer.
 */
package com.oblalin.aurora.commons.database.core.tables

import androidx.room.Entity

@Entity
data class HelpFeedback(
   val position: Int,
   val feedbackDescriptionValue: String?,
   val feedbackHowCanWeHelp: Int?,
   val feedbackEmailProductResearchValue: Int?
) {
   /**
    * Seeds with position, then folds in each nullable field with multiplier 31, a null adding 0.
    */
   override fun hashCode(): Int {
        var result = position
        result = 31 * result + (feedbackDescriptionValue?.hashCode() ?: 0)
        result = 31 * result + (feedbackHowCanWeHelp?.hashCode() ?: 0)
        result = 31 * result + (feedbackEmailProductResearchValue?.hashCode() ?: 0)
        return result
    }
}

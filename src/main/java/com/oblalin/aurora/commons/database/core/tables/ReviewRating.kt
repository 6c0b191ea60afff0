package com.oblalin.aurora.commons.database.core.tables

import androidx.room.Entity

@Entity
data class ReviewRating(
   val position: Int,
   val shownCount: Int,
   val appInstallDate: String?,
   val LastShownDate: String?,
   val alreadyRated: Int
) {
   /** Set once a rating has been taken; home start-up treats a row without it as not yet valid. */
   var flag: String? = null

   /** The stars given with the rating. */
   var rating: Int = 0

   /** Date string of the rating, read with AppUtils.daysSince to renew the prompt after a year. */
   var successful_entry_date: String? = null

   /**
    * Hashes appInstallDate before shownCount, unlike declaration order; harmless since all fields
    * still feed in, but order changes the resulting value.
    */
   override fun hashCode(): Int {
        var result = position
        result = 31 * result + (appInstallDate?.hashCode() ?: 0)
        result = 31 * result + shownCount
        result = 31 * result + (LastShownDate?.hashCode() ?: 0)
        result = 31 * result + alreadyRated
        return result
    }

   override fun toString(): String {
        return "ReviewRating(position=$position, appInstallDate=$appInstallDate, shownCount=$shownCount, LastShownDate=$LastShownDate, alreadyRated=$alreadyRated)"
    }
}

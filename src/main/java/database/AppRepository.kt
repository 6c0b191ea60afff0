package database

import base.AppContext
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.DB_Queries
import com.oblalin.aurora.commons.database.core.tables.ReviewRating

/**
 * Access to the variant-1 cache database for the background database tasks: dao is its query
 * interface. The repository is a process-wide single instance.
 */
class AppRepository private constructor() {

    val dao: DB_Queries
        get() = AppDatabase.getInstance(AppContext.instance).dbQueries()

    // The stored review-rating row, or null before one has been written.
    fun fetchRating(): ReviewRating? = dao.fetchReviewRating()

    companion object {
        private val instance = AppRepository()

        @JvmStatic
        fun getInstance(): AppRepository = instance

        /** The shared image loader of the screens. */
        @JvmStatic
        fun getPicasso(): com.squareup.picasso.Picasso = com.squareup.picasso.Picasso.get()

        @JvmStatic
        fun getDatabase(): AppRepository? = instance
    }
}

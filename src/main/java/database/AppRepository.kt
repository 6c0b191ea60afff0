package database

import base.AppContext
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.DB_Queries
import com.oblalin.aurora.commons.database.core.tables.ReviewRating
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Access to the variant-1 cache database for the background database tasks: dao is its query
 * interface. The repository is a process-wide single instance.
 */
class AppRepository private constructor() {

    val dao: DB_Queries
        get() = AppDatabase.getInstance(AppContext.instance).dbQueries()

    // The stored review-rating row, or null before one has been written.
    fun fetchRating(): ReviewRating? = dao.fetchReviewRating()

    /**
     * Stores one setting of the config row (position 0): [key] names its AppConfigTable column and
     * the value is bound as a parameter. Runs off the main thread, like the other database tasks.
     */
    fun saveKeyValue(key: String, value: String?) {
        dao.updateOrInsertAppConfig(
            SimpleSQLiteQuery("UPDATE AppConfigTable SET `$key` = ? WHERE position = 0", arrayOf<Any?>(value))
        )
    }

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

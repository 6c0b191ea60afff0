package database

import android.os.AsyncTask
import app.database.queries.DatabaseTask
import com.oblalin.aurora.commons.database.core.tables.HomeCaching

/**
 * Writes of the login flow to the variant-1 cache database, run off the main thread by the
 * database tasks: a value of the app configuration row (task 21) and a cached home entry (task 1,
 * which replaces any entry under the same key).
 */
class DatabaseHelper private constructor() {

    // key is the AppConfigTable column to set.
    fun saveValue(key: String, value: String?) {
        DatabaseTask(AppRepository.getInstance(), 21, 0)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, key, value ?: "")
    }

    fun insertHomeCaching(caching: HomeCaching) {
        DatabaseTask(AppRepository.getInstance(), 1, 0)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, caching)
    }

    companion object {
        private val instance = DatabaseHelper()

        @JvmStatic
        fun getInstance(): DatabaseHelper = instance
    }
}

package corecache

import base.AppContext
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.tables.HomeCaching

/**
 * Key/value cache rows of the variant-1 database (for example the alert list as JSON).
 */
class CoreCacheDatabase private constructor() {
    fun save(row: HomeCaching) {
        AppDatabase.getInstance(AppContext.instance).dbQueries().insertCachingData(row)
    }

    companion object {
        private val instance = CoreCacheDatabase()

        @JvmStatic
        fun getInstance(): CoreCacheDatabase = instance
    }
}

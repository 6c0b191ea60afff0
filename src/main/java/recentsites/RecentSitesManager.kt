package recentsites

import app.database.queries.DatabaseCache
import com.oblalin.aurora.commons.model.home.Latest
import java.util.concurrent.Executors

/**
 * Remembers the sites the user opened, newest first, in the local database (the Latest table);
 * the write happens off the main thread.
 */
class RecentSitesManager private constructor() {

    private val writer = Executors.newSingleThreadExecutor()

    /** Stores [site] as just visited, replacing an earlier visit of the same site. */
    fun addSite(site: Latest) {
        writer.execute { DatabaseCache.getDatabase().dbQueries().insertRecentVisitedSites(site) }
    }

    companion object {
        @Volatile
        private var instance: RecentSitesManager? = null

        @JvmStatic
        fun getInstance(): RecentSitesManager =
            instance ?: synchronized(this) { instance ?: RecentSitesManager().also { instance = it } }
    }
}

package app.flow3

import app.base.BaseRestRepository
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData
import base.AppContext

class NewsletterPollingRepository : BaseRestRepository() {


    /**
     * A null pollingData is passed straight to the dao; only a NullPointerException is caught and
     * printed, any other exception reaches the caller.
     */
    suspend fun insertPollingData(pollingData: NewsletterPollingData?) {
        try {
            AppDatabase.getInstance(AppContext.context).dbQueriesDao()
                .insertNewsletterPollingData(pollingData)
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }

    }

    /**
     * Both holders start null; the view model factory fills them on first use.
     */
    companion object {
        @JvmField var instance: NewsletterPollingRepository? = null
        /** The news letter screen's own instance, apart from the one the question keys share. */
        @JvmField var alternateInstance: NewsletterPollingRepository? = null

    }
}

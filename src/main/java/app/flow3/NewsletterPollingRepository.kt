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
     * Both holders start null; the view model factory assigns them (instance for the question
     * keys, alternateInstance for the newsletter key).
     */
    companion object {
        @JvmField var instance: NewsletterPollingRepository? = null
        @JvmField var alternateInstance: NewsletterPollingRepository? = null

    }
}

package app.newsletter

import com.oblalin.aurora.commons.database.common.AppCommonDatabase
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData
import com.oblalin.aurora.zeus.network.IRestApiService
import common.CrashReporter
import app.core.session.toNetworkError

class NewsletterRepository(val restService: IRestApiService, val dataBase: AppCommonDatabase): CrashReporter() {

    /** Maps a failure to the network error the screens show. */
    fun handleError(error: Throwable): Throwable = toNetworkError(error)


    /**
     * A NullPointerException from the insert is printed and swallowed, so the caller gets no
     * signal. Other exceptions propagate.
     */
    suspend fun insertPollingData(pollingData:NewsletterPollingData ){
        try {
            dataBase.getNewsLetterDao().insertNewsletterPollingData(pollingData)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }


}

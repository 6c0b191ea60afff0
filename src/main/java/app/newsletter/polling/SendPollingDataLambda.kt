/*
 * Sends every saved newsletter polling row to the server, one after another, then clears the table
 * if no send failed. Each row becomes a parameter map with a fresh session id, the tenant and user
 * from AppPreferences, and the seconds spent. That map is fed to NewsLetterPollingFlow. Errors go
 * to ErrorEmitter and mark the whole batch as failed.
 */
package app.newsletter.polling

import base.AppContext
import app.core.state.AppPreferences
import collectors.NoOpCollector
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData
import java.util.Date
import java.util.UUID
import java.util.WeakHashMap
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import newsletter.ErrorEmitter
import newsletter.NewsLetterPollingFlow
import app.core.prefs.AppPrefs
import app.core.base.AbstractRecord
import com.oblalin.aurora.commons.model.Resource.NoData as Empty
import com.oblalin.aurora.commons.model.Resource

class SendPollingDataLambda(
    private val viewModel: NewsletterPollingViewModel,
    private val continuation: Any? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = sendPollingData()


    suspend fun sendPollingData() {
        val newsLetterData =
            AppDatabase.getInstance(AppContext.context).dbQueriesDao().getNewsletterDataRows()
        // A null or empty row set yields Empty and nothing is sent; otherwise the rows are sent
        // and the table is cleared once every send has succeeded.
        val result: Resource<*> = if (newsLetterData == null || newsLetterData.isEmpty()) {
            Empty()
        } else {
            Resource.Success(newsLetterData, null)
        }
        if (result is Resource.Success) {
            // Every row is sent; the table is cleared only when no send failed.
            val rows = result.data as List<*>?
            if (rows != null) {
                var failed = false
                for (row in rows) {
                val data = row as NewsletterPollingData?
                if (data != null) {
                    val params = WeakHashMap<String, Any?>()
                    // "index" is always 0, and each row gets its own random "sessionId".
                    params["index"] = 0
                    params["blockId"] = data.blockId
                    params["newsletterId"] = data.newsletterid
                    params["sessionId"] = UUID.randomUUID().toString()
                    params["tenantId"] = AppPreferences.orgIdFromEmail
                    params["userId"] = AppPreferences.peopleId

                    // secondsOnApp is the stored "nptime" minus createdAt, in whole seconds, and
                    // "nptime" falls back to now when it is unset. For example, nptime 95000 and
                    // createdAt 5000 give 90. A null createdAt sends null. Text that is not a
                    // number throws out of sendPollingData.
                    val lastActiveTime = data.createdAt?.let { timeString ->
                        (AppPrefs.preferences.getLong("nptime", Date().time) - timeString.toLong()) / 1000L
                    }
                    params["secondsOnApp"] = lastActiveTime
                    val repository = viewModel.mNewsLetterRepo
                    // collect suspends until this row's send finishes, so rows go out in order. A
                    // failure is caught here, and the loop continues with the next row.
                    flow<AbstractRecord> { with(NewsLetterPollingFlow(repository, params)) { collectNewsletterPolling() } }
                        .catch { e -> failed = true; with(ErrorEmitter(repository)) { emitError(e) } }
                        .collect(NoOpCollector.INSTANCE)
                }
                }
                // A single failed row keeps every row in the table, including rows already sent.
                if (!failed) {
                    try {
                        AppDatabase.getInstance(AppContext.context).dbQueriesDao()
                            .deleteNewsletterPollingTable()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}

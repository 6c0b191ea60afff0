/*
 * Uploads stored newsletter polling rows and then clears their table. Each row read from the local
 * database becomes a JSON body posted through the repository, and collecting that post's flow runs
 * it before the next row is built. The table is emptied only when no post reported an error, so
 * after any failure the rows stay for a later report.
 */
package app.newsletter3

import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData
import app.base2.ErrorResult
import app.base2.InitialUiState
import app.base2.SuccessResult
import app.core.prefs.AppPrefs
import app.core.session.SessionUtils
import jsonutil.JsonBodyParams
import java.util.Date
import java.util.UUID

class NewsletterPollingReporter(private val viewModel: NewsletterViewModel) {
    suspend fun report() {
        val result =
            viewModel.newsletterRepository.dataBase.let {
                val newsletterDataRows = it.getNewsLetterDao().getNewsletterDataRows()
                // A null or empty row list yields InitialUiState, so nothing is posted or deleted.
                if (newsletterDataRows.isNullOrEmpty()) InitialUiState()
                else {
                    SuccessResult(newsletterDataRows)
                }
            }

        if (result is SuccessResult<*>) {
            // Every row is posted; the table is cleared only when no post failed.
            var failed = false
            @Suppress("UNCHECKED_CAST")
            (result.data as List<NewsletterPollingData>?)?.forEach { newsletterPollingData ->
                val polling_params = JsonBodyParams()
                polling_params.add(
                    "blockId",
                    newsletterPollingData.blockId
                )
                polling_params.add(
                    "newsletterId",
                    newsletterPollingData.newsletterid
                )
                // Each post gets a new random session id, not the id saved with the row.
                polling_params.add("sessionId", UUID.randomUUID().toString())
                polling_params.add("tenantId", SessionUtils.getOrgId())
                polling_params.add("userId", SessionUtils.getPeopleId())
                // createdAt holds epoch milliseconds as text, so with nptime 120000 and createdAt
                // "60000" this sends (120000 - 60000) / 1000 = "60". A missing nptime counts as
                // the current time, and a null createdAt sends an empty string.
                polling_params.add(
                    "secondsOnApp",
                    newsletterPollingData.createdAt?.let {
                        // Seconds between the stored "nptime" and the row's creation time
                        ((AppPrefs.preferences.getLong("nptime", Date().time) - it.toLong()) / 1000L).toString()
                    } ?: ""
                )

                // The collect drives the request; only a failure is noted.
                viewModel.newsletterRepository
                    .postPollingNewsletter(polling_params)
                    .collect { if (it is ErrorResult) failed = true }
            }
            if (!failed) {
                // Only a NullPointerException from the delete is printed and swallowed, leaving
                // the rows in place; other exceptions propagate.
                try {
                    viewModel.newsletterRepository.dataBase.getNewsLetterDao().deleteNewsletterPollingTable()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }
}

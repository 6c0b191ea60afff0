/*
 * Saves one newsletter polling row from a bundle when it carries a newsletterId, tagging it with a
 * new random session id and the current time.
 */
package app.newsletter3

import android.os.Bundle
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData
import java.util.Date
import java.util.UUID

class NewsletterPollingSaver(private val bundle: Bundle?, private val viewModel: NewsletterViewModel) {

    suspend fun save() {
        if (bundle != null && bundle.getString("newsletterId") != null) {
            val session = UUID.randomUUID().toString()
            // The time is stored as epoch milliseconds in text, which the reporter later subtracts
            // from nptime.
            val curTime = Date().time
            val newsletterPollingData = NewsletterPollingData(
                bundle.getString(
                    "blockId"
                ),
                bundle.getString(
                    "newsletterId"
                ),
                session,
                curTime.toString(),
            )
            viewModel.newsletterRepository.insertPollingData(newsletterPollingData)
        }
    }
}

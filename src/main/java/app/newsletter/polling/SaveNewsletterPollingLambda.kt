/*
 * Stores one newsletter polling row through the view model's repository, built from ids carried in
 * a bundle. Invoking the object as a suspend lambda does the same as calling
 * storeNewsletterPollingId.
 */
package app.newsletter.polling

import android.os.Bundle
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData
import java.util.Date
import java.util.UUID

class SaveNewsletterPollingLambda(
    private val bundle: Bundle?,
    private val viewModel: NewsletterPollingViewModel,
    private val continuation: Any? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = storeNewsletterPollingId()


    suspend fun storeNewsletterPollingId() {
        // Nothing is stored without a bundle or without a "newsletterId" entry, but "blockId" may
        // still be null. The row also gets a random UUID and the current time in milliseconds as
        // text.
        if (bundle != null && bundle.getString("newsletterId") != null) {
            val data = NewsletterPollingData(
                bundle.getString("blockId"),
                bundle.getString("newsletterId"),
                UUID.randomUUID().toString(),
                Date().time.toString()
            )
            viewModel.mNewsLetterRepo.insertPollingData(data)
        }
    }
}

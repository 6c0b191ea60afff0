package newsletter

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.newsletter.polling.NewsletterPollingViewModel
import app.newsletter.polling.SaveNewsletterPollingLambda
import app.newsletter.polling.SendPollingDataLambda

/**
 * The newsletter polling of a screen: reports the newsletter last opened from polling to the
 * server, and stores the newsletter a deep link opens so the next report can send it.
 */
class DeeplinkViewModel(owner: ViewModelStoreOwner) {

    private val pollingViewModel: NewsletterPollingViewModel =
        ViewModelProvider(owner)[NewsletterPollingViewModel::class.java]

    suspend fun reportNewsletterReceivedFromPolling() {
        SendPollingDataLambda(pollingViewModel).sendPollingData()
    }

    suspend fun savePollingNewsletterDetails(bundle: Bundle?) {
        SaveNewsletterPollingLambda(bundle, pollingViewModel).storeNewsletterPollingId()
    }
}

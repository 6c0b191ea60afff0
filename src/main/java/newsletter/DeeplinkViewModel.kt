package newsletter

import android.os.Bundle
import app.newsletter3.NewsletterPollingReporter
import app.newsletter3.NewsletterPollingSaver
import app.newsletter3.NewsletterViewModel
import com.oblalin.aurora.zeus.base.NewsletterPollingActivity

/**
 * The newsletter polling of a screen (second variant): reports the newsletter last opened from a
 * link to the server, and stores the newsletter a deep link opens so the next report can send it,
 * through the newsletter view model that lives as long as the activity.
 */
class DeeplinkViewModel(owner: NewsletterPollingActivity) {

    private val newsletterViewModel: NewsletterViewModel =
        app.callbacks.ViewModelInitializer(owner, 28).invoke() as NewsletterViewModel

    suspend fun reportNewsletterReceivedFromPolling() {
        NewsletterPollingReporter(newsletterViewModel).report()
    }

    suspend fun savePollingNewsletterDetails(bundle: Bundle?) {
        NewsletterPollingSaver(bundle, newsletterViewModel).save()
    }
}

package newsletter

import com.oblalin.aurora.commons.model.Resource

/** Where loading a newsletter stands: started, still polling the server, loaded (its HTML), or failed. */
sealed class NewsletterPollingState {
    object Loading : NewsletterPollingState()

    object Polling : NewsletterPollingState()

    /** The newsletter's HTML is in [success]'s data. */
    class Success(val success: Resource.Success<String?>) : NewsletterPollingState()

    /** [error] is the message to show once polling has stopped. */
    class Error(val error: String?) : NewsletterPollingState()
}

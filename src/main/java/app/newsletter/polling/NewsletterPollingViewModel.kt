package app.newsletter.polling

import flowutil.BindingAdapters
import app.flow3.NewsletterPollingRepository
import app.base2.Loading
import app.feed.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import newsletter.NewsletterPollingState

/**
 * Exposes the repository so the polling lambdas can reach it through the view model.
 */
class NewsletterPollingViewModel(val mNewsLetterRepo: NewsletterPollingRepository) :
    BaseViewModel(null) {

    val pollingState = BindingAdapters.stateFlowOf(Loading(true, null))

    private val mutableState = MutableStateFlow<NewsletterPollingState>(NewsletterPollingState.Loading)

    /** Where loading the newsletter stands; the screen shows the HTML once it is [NewsletterPollingState.Success]. */
    val state: StateFlow<NewsletterPollingState> = mutableState

    /** The running fetch; while it is active an error is treated as transient by the screen. */
    var polling: Job = Job().apply { complete() }

    /**
     * Fetches the newsletter's snapshot once and publishes its HTML, or the server's message (or
     * the failure's) as an error. A fetch still running is cancelled first.
     */
    fun singlePoll(newsletterId: String) {
        polling.cancel()
        mutableState.value = NewsletterPollingState.Loading
        polling = viewModelScope.launch {
            mutableState.value = NewsletterPollingState.Polling
            try {
                val response = mNewsLetterRepo.restService.getNewsLetter(newsletterId)
                val body = response.body()
                val html = body?.result?.snapshotHtml
                mutableState.value = if (response.isSuccessful && html != null) {
                    NewsletterPollingState.Success(Resource.Success(html))
                } else {
                    NewsletterPollingState.Error(body?.message ?: response.message())
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                mutableState.value = NewsletterPollingState.Error(e.message)
            }
        }
    }

    init {
        // The result of this second state holder is not kept.
        BindingAdapters.stateFlowOf(Loading(true, null))
    }

    /**
     * Builds a view model with a new default repository.
     */
    constructor() : this(NewsletterPollingRepository())
}

package app.newsletter.polling

import flowutil.BindingAdapters
import app.flow3.NewsletterPollingRepository
import app.base2.Loading
import app.feed.viewmodel.BaseViewModel

/**
 * Exposes the repository so the polling lambdas can reach it through the view model.
 */
class NewsletterPollingViewModel(val mNewsLetterRepo: NewsletterPollingRepository) :
    BaseViewModel(null) {

    val pollingState = BindingAdapters.stateFlowOf(Loading(true, null))

    init {
        // The result of this second state holder is not kept.
        BindingAdapters.stateFlowOf(Loading(true, null))
    }

    /**
     * Builds a view model with a new default repository.
     */
    constructor() : this(NewsletterPollingRepository())
}

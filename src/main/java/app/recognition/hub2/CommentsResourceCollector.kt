/*
 * Reacts to each Resource that a repository flow emits and writes the outcome into
 * RecognitionComposeViewModel's state. LoadCommentsCoroutine collects award details in mode 0, and
 * PostCommentCoroutine collects a comment post in mode 1. emit only forwards each value to
 * handleResource, which branches on the mode. In mode 0, a successful load publishes the award
 * with its recipients filtered by the current people id, then either loads the first comments or
 * clears the error and submitting state. In mode 1, a success reloads the comment list, and every
 * emission ends by resetting navEvent on the main dispatcher.
 */
package app.recognition.hub2

import app.core.session.SessionStore
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Mode 0 handles the loaded award details, any other mode handles the result of posting a comment.
 */
class CommentsResourceCollector(
    private val viewModel: RecognitionComposeViewModel,
    private val awardId: String,
    private val mode: Int
) : FlowCollector<Resource<*>> {
    private suspend fun handleResource(resource: Resource<*>) {
        when (mode) {
            0 -> {
                // Posted for every mode-0 emission, whether Loading, Error or Success. postValue
                // allows this call from a non-main thread.
                viewModel.progressState.postValue(true)
                if (resource is Resource.Loading) {
                    viewModel.isLoading.value = true
                } else if (resource is Resource.Error) {
                    viewModel.isLoading.value = false
                    viewModel.resultEvent.value = null
                    // An Error without a throwable only clears isLoading and resultEvent, and
                    // nothing is reported.
                    resource.throwable?.let { viewModel.reportError(it, 0, false) }
                } else if (resource is Resource.Success) {
                    viewModel.isLoading.value = false
                    val awardRecp = resource.data as ActivityItem?
                    if (awardRecp != null) {
                        val peopleId = SessionStore.getPeopleId()
                        // A null people id is passed as an empty string, so filterRecipients
                        // always gets a non-null id.
                        awardRecp.recipients = viewModel.filterRecipients(peopleId ?: "", awardRecp.recipients)
                    }
                    viewModel.searchState.value = awardRecp
                    viewModel.resultEvent.value = null
                    if (awardRecp != null) {
                        val counter = awardRecp.comments?.count
                        // If comments or its count is null, neither branch runs: no feed is loaded
                        // and isSubmitting is left as it was.
                        if (counter != null) {
                            if (counter.toInt() > 0) {
                                // Loads from offset 0 with a page size of 3 and passes false as
                                // the last flag. The mode-1 reload passes true.
                                viewModel.loadFeed(awardId, 0, 3, false)
                            } else {
                                viewModel.errorMessageState.value = 0
                                viewModel.isSubmitting.value = false
                            }
                        }
                    }
                }
            }
            else -> {
                if (resource is Resource.Success) {
                    // Example: with 5 comments already shown, loadSize becomes 6. With 2 comments
                    // shown, or a null list, it stays 3.
                    var loadSize = 3
                    val comments = viewModel.uploadState.value
                    if (comments != null) {
                        val size = comments.size
                        // Reload all already shown comments plus the new one
                        if (size > 3) {
                            loadSize = size + 1
                        }
                    }
                    viewModel.loadFeed(awardId, 0, loadSize, true)
                }
                // This runs for every mode-1 emission, including Loading and Error, not only for
                // Success.
                withContext(Dispatchers.Main) { ClearLoadingCoroutine(viewModel).run() }
            }
        }
    }

    override suspend fun emit(value: Resource<*>) {
        handleResource(value)
    }
}

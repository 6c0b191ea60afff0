/*
 * Turns each Resource from a nominee page fetch into state on RecognitionComposeViewModel. Loading
 * raises the loading flag and Error hands off to ResetLoadingLambda. Success merges the page into
 * pendingSelections, stores the next page token in searchQuery for the following fetch, fills in
 * vote percentages on Dispatchers.Default and then publishes peopleList. replaceExisting decides
 * whether a Success replaces earlier pages or extends them.
 */
package app.recognition.hub2

import app.checks.CollectionChecks
import app.collections.ListUtils
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.android.HandlerDispatcher
import app.lifecycle.ViewModelScopes
import strings.StringUtils
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition_hub.Nominations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Dispatchers

class ResourceCollector(
    val viewModel: RecognitionComposeViewModel,
    val scope: CoroutineScope,
    val replaceExisting: Boolean
) : FlowCollector<Resource<*>?> {
    override suspend fun emit(resource: Resource<*>?) {
        handleResource(resource)
    }

    suspend fun handleResource(resource: Resource<*>?) {
        // This is set first, so every emission marks a request as started, including null or any
        // other kind that falls through to else.
        viewModel.requestStarted.value = true
        when (resource) {
            is Resource.Loading -> {
                viewModel.loading.setValue(true)
                // Returns at once, so the list and searchQuery stay as they were.
                return
            }

            is Resource.Error -> {
                // Clears loading through ResetLoadingLambda on the immediate main dispatcher in
                // the view model's scope and leaves the list unchanged.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    (Dispatchers.Main as HandlerDispatcher).immediate,
                    null,
                    ResetLoadingLambda(viewModel),
                    2
                )
                return
            }

            is Resource.Success -> {
                val nominees = (resource.data as Nominations?)?.nominees
                val pendingSelections = viewModel.pendingSelections
                if (nominees != null) {
                    if (replaceExisting) {
                        // A refresh drops the earlier pages so that this page replaces them.
                        pendingSelections.clear()
                    }
                    if (pendingSelections.size > 0) {
                        // Only the last element is looked at, and the call below runs only when
                        // that element is the loader row added after a previous page.
                        val lastItem = ListUtils.elementFromEnd(pendingSelections, 1) as PeopleItem?
                        if (lastItem?.isLoaderUi == true) {
                            androidx.fragment.app.r_2.B(pendingSelections, 1)
                        }
                    }
                    pendingSelections.addAll(nominees)
                }

                val nextPageToken = (resource.data as Nominations?)?.nextPageToken
                // A null token empties searchQuery. A token that StringUtils.hasText accepts is
                // kept and also gets a trailing loader row.
                if (nextPageToken != null) {
                    viewModel.searchQuery = nextPageToken
                    if (StringUtils.hasText(nextPageToken)) {
                        // Trailing row that shows the loading indicator for the next page
                        pendingSelections.add(PeopleItem(isLoaderUi = true))
                    }
                } else {
                    viewModel.searchQuery = ""
                }

                // Defaults to 1 when absent. For example, 3 votes of 8 gives 3/8*100 = 37.5, which
                // toInt cuts to 37 and which is stored as 37.0. Items without votes get null.
                val totalVotes = (resource.data as Nominations?)?.totalVotes ?: 1
                if (CollectionChecks.hasItems(pendingSelections)) {
                    CoroutineLauncher.async(ViewModelScopes.scopeOf(viewModel), Dispatchers.Default, {
                        for (item in viewModel.pendingSelections) {
                            item?.votePercentage = (
                                    item?.votes?.let { it.toDouble().div(totalVotes.toDouble()).times(100)
                                }
                                    ?.toInt()?.toDouble())
                        }
                    }, 2).await()
                }
                // The list is published and loading cleared even when empty, so an emptied list
                // shows as such.
                viewModel.peopleList.setValue(viewModel.pendingSelections)
                viewModel.loading.setValue(false)
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    (Dispatchers.Main as HandlerDispatcher).immediate,
                    null,
                    FeedFragment2(viewModel, null),
                    2
                )
            }

            else -> {}
        }
    }
}

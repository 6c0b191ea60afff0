/*
 * Turns each Resource from an awards request into updates on RecognitionViewModel's LiveData, in
 * one of two modes chosen by searchState. With searchState 0 it handles the award list: it drives
 * the loading flag, publishes results to allAwards and searchResults, and re-points
 * selectedAwardId at the matching entry of the new list. With any other value it handles a paged
 * post feed: it appends new posts to awardsListState, keeps a load-more placeholder at the end
 * while currentPostIndex is below the selected award's postIds count, asks for another page when
 * the list is short, and reorders each new post's awarded people. forceRefresh decides whether
 * list mode toggles loading over existing data and whether feed mode empties the posts first.
 */
package app.recognition3

import app.collections.ListUtils
import app.net.AppPreferences
import util.AppUtils
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.commons.model.recognition.AwardList
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo
import com.oblalin.aurora.zeus.model.feed.FeedUpdate
import com.oblalin.aurora.zeus.model.feed.FeedPost
import kotlinx.coroutines.flow.FlowCollector

class AwardFeedCollector internal constructor(
    private val viewModel: RecognitionViewModel,
    private val forceRefresh: Boolean,
    private val searchState: Int
) : FlowCollector<Resource<*>?> {

    /**
     * Every emission, including null, goes straight to handleResource; a null or unmatched
     * Resource falls through every branch and changes nothing.
     */
    override suspend fun emit(value: Resource<*>?): Unit = handleResource(value)

    private fun handleResource(resource: Resource<*>?) {
        if (searchState == 0) {
            when {
                resource is Resource.Loading -> {
                    // The loading flag is only touched when no awards are held yet or a refresh
                    // was forced, so a reload over a filled list shows no spinner.
                    if (ListUtils.sizeOf(viewModel.allAwards.value) == 0 || forceRefresh)
                        viewModel.loading.postValue(true)
                }
                resource is Resource.Error -> {
                    if (ListUtils.sizeOf(viewModel.allAwards.value) == 0 || forceRefresh)
                        viewModel.loading.postValue(false)
                    // clickEvents is cleared on every error, whether or not a throwable is
                    // attached.
                    viewModel.clickEvents.postValue(null)
                    resource.throwable?.let {
                        // The error state is only shown when a throwable exists, and it receives
                        // the current award count.
                        viewModel.showErrorState(
                            it,
                            ListUtils.sizeOf(viewModel.allAwards.value),
                            false
                        )
                    }
                }
                resource is Resource.Success -> {
                    if (ListUtils.sizeOf(viewModel.allAwards.value) == 0 || forceRefresh)
                        viewModel.loading.postValue(false)
                    // The cast assumes this branch only receives AwardList payloads; any other
                    // type throws ClassCastException here.
                    val data = resource.data as AwardList?
                    val hasItems = ListUtils.hasItems(data?.results)
                    if (hasItems) {
                        // Both LiveData receive the same list reference.
                        viewModel.allAwards.postValue(data?.results)
                        viewModel.searchResults.postValue(data?.results)
                        // The loop below reads allAwards.value, which the postValue above may not
                        // have applied yet, so the match can run against the previous list.
                        val detail = viewModel.selectedAwardId.value as TalteVan?
                        if (detail != null) {
                            // Refresh the selected award with its entry from the new list
                            viewModel.allAwards.value?.forEach {
                                // Matching is by id; if several entries share that id, the last
                                // posted one wins.
                                if (detail.id == it.id) {
                                    viewModel.selectedAwardId.postValue(it)
                                }
                            }
                        }
                    } else {
                        // An empty or missing result is reported as an error with a generic
                        // throwable instead of posting an empty list, so the previous awards stay
                        // in place.
                        viewModel.showErrorState(
                            Throwable("Genric"),
                            ListUtils.sizeOf(viewModel.allAwards.value),
                            false
                        )
                    }
                }
            }
        } else {
            when {
                resource is Resource.Loading -> {
                    // In feed mode loading is shown on every Loading, regardless of forceRefresh
                    // or existing posts.
                    viewModel.loading.postValue(true)
                }
                resource is Resource.Error -> {
                    viewModel.loading.postValue(false)
                    // Assigning value is a synchronous setValue, so this branch must run on the
                    // main thread, unlike the postValue calls around it.
                    viewModel.isLoaded.value = true
                    // A count of 0 is passed here however many posts are already shown.
                    resource.throwable?.let { viewModel.showErrorState(it, 0, false) }
                }
                resource is Resource.Success -> {
                    viewModel.loading.postValue(false)
                    viewModel.isLoaded.value = true
                    val list = viewModel.awardsListState
                    // The ArrayList held by awardsListState is mutated in place and reposted, so
                    // observers get the same instance; if the state holds null, nothing is
                    // appended and null is posted back.
                    var array = list.value as ArrayList<FeedPost>?
                    if (forceRefresh && array != null) {
                        // A forced refresh starts the feed from empty before the new page is
                        // appended.
                        array.clear()
                    }
                    // Drop the trailing load-more placeholder before appending new posts
                    if (ListUtils.hasItems(array)) {
                        // Only the last element is checked because the placeholder is only ever
                        // appended at the end below.
                        val postType = array?.last()?.postType
                        if (postType == "loadmore") {
                            array?.removeLast()
                        }
                    }
                    val baseResponse = resource.data as BaseResponse<*>?
                    if (baseResponse != null) {
                        // New posts sit in BaseResponse.result as a FeedUpdate; a null at any
                        // level leaves the list as it was.
                        val feedUpdate = baseResponse.result as FeedUpdate?
                        if (feedUpdate != null) {
                            val listOfItems = feedUpdate.listOfItems
                            if (listOfItems != null) {
                                if (array != null) {
                                    array.addAll(listOfItems)
                                }
                            }
                        }
                    }
                    val currentPostIndex = viewModel.currentPostIndex
                    val award = viewModel.selectedAward.value as AwardItem?
                    val postIds = award?.postIds
                    val sizeOfIds = ListUtils.sizeOf(postIds)
                    // Example: with 10 postIds and currentPostIndex 4 a placeholder is appended;
                    // with currentPostIndex 10 none is.
                    if (currentPostIndex < sizeOfIds) {
                        val loadMorePost = FeedPost().apply {
                            postType = "loadmore"
                        }
                        array?.add(loadMorePost)
                    }
                    list.postValue(array)

                    if (AppUtils.isTablet()) {
                        // list.value holds the array mutated above, so the count includes the
                        // placeholder: on a phone, 2 posts plus a placeholder make 3, which is not
                        // below 3, so no extra page is loaded.
                        val listSize = ListUtils.arrayListSize(list.value as ArrayList<FeedPost>?)
                        // Tablets need at least 5 items and phones 3; a shorter list with more
                        // posts available triggers a non-forced page load.
                        if (listSize < 5 && viewModel.hasMorePosts()) {
                            viewModel.loadFeed(false)
                        }
                    } else {
                        val listSize = ListUtils.arrayListSize(list.value as ArrayList<FeedPost>?)
                        if (listSize < 3 && viewModel.hasMorePosts()) {
                            viewModel.loadFeed(false)
                        }
                    }
                    // The same response is read again to reorder each post's awarded people;
                    // addAll stored these same post objects in the array, so the changes reach the
                    // posted list.
                    val feedbackData = resource.data as BaseResponse<*>?
                    if (feedbackData != null) {
                        val feedUpdate = feedbackData.result as FeedUpdate?
                        if (feedUpdate != null) {
                            val posts = feedUpdate.listOfItems
                            if (posts != null) {
                                posts.forEach { post ->
                                    val metadata = post.metadata
                                    if (metadata != null) {
                                        val recognitionAwardedTo = metadata.recognitionAwardedTo
                                        var selfPerson: RecognitionAwardedTo? = null
                                        var currentUserPerson: RecognitionAwardedTo? = null
                                        val updatedList = arrayListOf<RecognitionAwardedTo>()
                                        if (recognitionAwardedTo != null) {
                                            for (i in recognitionAwardedTo.indices) {
                                                val person = recognitionAwardedTo[i]
                                                // If several entries hit the same special case, only
                                                // the last one is kept and the earlier ones are
                                                // dropped; when the current user's id is also
                                                // "peopleId", the first case wins.
                                                when (person.peopleId) {
                                                    "peopleId" -> selfPerson = person
                                                    AppPreferences.getPeopleId() -> currentUserPerson = person
                                                    else -> updatedList.add(person)
                                                }
                                            }
                                            // Current user first, then the "peopleId" entry, then the rest
                                            if (currentUserPerson != null) {
                                                // Example: [A, me, B, X] with X matching "peopleId"
                                                // becomes [me, X, A, B].
                                                updatedList.add(0, currentUserPerson!!)
                                                if (selfPerson != null) {
                                                    updatedList.add(1, selfPerson!!)
                                                }
                                            } else if (selfPerson != null) {
                                                updatedList.add(0, selfPerson!!)
                                            }
                                        }
                                        // The rebuilt list replaces the original even when
                                        // recognitionAwardedTo was null, which leaves an empty
                                        // list.
                                        metadata.recognitionAwardedTo = updatedList
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}

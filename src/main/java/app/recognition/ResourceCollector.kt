/*
 * Collects Resource emissions and writes them into AwardRecognitionViewModel state, with targetFun
 * choosing how the payload is read. A nonzero targetFun reads it as a page of feed posts. The page
 * is merged into selectedAwardIds with a trailing placeholder, may trigger loadFeed for another
 * page, has each post's recipients reordered, and is passed to retryFetch. Zero reads it as an
 * award list and refreshes allAwards, filteredAwards and the selected award.
 */
package app.recognition

import app.core.state.AppPreferences
import app.util.AppUtils
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.recognition.AwardList
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.model.feed.FeedSummary
import kotlinx.coroutines.flow.FlowCollector
import app.collections.ListUtils

class ResourceCollector(
    private val viewModel: AwardRecognitionViewModel,
    private val isLoadMore: Boolean,
    private val targetFun: Int
) : FlowCollector<Resource<*>?> {

    /**
     * Every emission, null included, goes to handleResource, so the collector can also be fed by
     * hand.
     */
    override suspend fun emit(value: Resource<*>?) {
        handleResource(value)
    }

    suspend fun handleResource(resource: Resource<*>?) {
        if (targetFun != 0) {
            when (resource) {
                is Resource.Error -> {
                    // Feed errors end loading, mark the view loaded and report with 0 as the count
                    // argument; an Error without a throwable reports nothing.
                    viewModel.isLoading.postValue(false)
                    viewModel.isLoaded.postValue(true)
                    resource.throwable?.let {
                        viewModel.reportError(
                            it,
                            0,
                            false
                        )
                    }
                }
                is Resource.Loading -> {
                    viewModel.isLoading.postValue(true)
                }
                is Resource.Success -> {
                    viewModel.isLoading.postValue(false)
                    viewModel.isLoaded.postValue(true)
                    // arrayList is the very list held by selectedAwardIds, so the edits below
                    // change the live value in place before it is posted again.
                    var arrayList = viewModel.selectedAwardIds.value
                    // With isLoadMore set, the page replaces the held posts; otherwise it is
                    // appended after them.
                    if (isLoadMore && arrayList != null) {
                        arrayList.clear()
                    }
                    // A trailing "loadmore" item is a placeholder for the next page
                    if (ListUtils.hasItems(arrayList) && arrayList?.last()?.postType == "loadmore") {
                        arrayList!!.removeLast()
                    }
                    (resource.data as BaseResponse<FeedSummary>?)?.result
                        ?.listOfItems?.let { arrayList?.addAll(it) }
                    // A placeholder is added only while currentIndex is below the current award's
                    // postIds count: with 35 ids, currentIndex 20 adds one and 35 adds none.
                    if (viewModel.currentIndex < ListUtils.listSize(
                            viewModel.currentAward.value?.postIds
                        )
                    ) {
                        val posts = FeedPost()
                        posts.postType = "loadmore"
                        arrayList?.add(posts)
                    }
                    viewModel.selectedAwardIds.postValue(arrayList)
                    if (AppUtils.isTabletDevice()) {
                        // If selectedAwardIds held a list, value is still that object, so the
                        // count includes the new page and placeholder. Tablets request more below
                        // 5 entries and other devices below 3, only when hasMorePosts agrees; two
                        // posts plus a placeholder on a phone count 3 and stop.
                        if (ListUtils.arrayListSize(viewModel.selectedAwardIds.value)
                            < 5 && viewModel.hasMorePosts()
                        ) {
                            viewModel.loadFeed(false)
                        }
                    } else if (ListUtils.arrayListSize(viewModel.selectedAwardIds.value) < 3) {
                        if (viewModel.hasMorePosts()) {
                            viewModel.loadFeed(false)
                        }
                    }
                    // These items are the same objects just added to arrayList, so the reordering
                    // below also reaches the posted list.
                    val feedPosts = (resource.data as BaseResponse<FeedSummary>?)?.result
                        ?.listOfItems
                    if (feedPosts != null) {
                        for (feedPost in feedPosts) {
                            val previousSource: String = viewModel.previousSource ?: ""
                            val recognitionAwardedTo = feedPost.getRecognitionAwardedTo()
                            val arrayList2: ArrayList<RecognitionAwardedTo> =
                                ArrayList<RecognitionAwardedTo>()
                            if (recognitionAwardedTo != null) {
                                var previousTag: RecognitionAwardedTo? = null
                                var currentTag: RecognitionAwardedTo? = null
                                // previousSource is checked before the signed-in user, so an id
                                // equal to both lands in currentTag, and repeated matches keep
                                // only the last; [A, me, B, src] becomes [me, src, A, B].
                                for (i in 0 until recognitionAwardedTo.size) {
                                    val sfUserId = recognitionAwardedTo[i].sfUserId
                                    if (sfUserId == previousSource) {
                                        currentTag = recognitionAwardedTo[i]
                                    } else if (sfUserId == AppPreferences.sfUserId) {
                                        previousTag = recognitionAwardedTo[i]
                                    } else {
                                        arrayList2.add(recognitionAwardedTo[i])
                                    }
                                }
                                // The signed-in user's entry goes first, the previous source's entry next
                                if (previousTag != null) {
                                    arrayList2.add(0, previousTag)
                                    if (currentTag != null) {
                                        arrayList2.add(1, currentTag)
                                    }
                                } else if (currentTag != null) {
                                    arrayList2.add(0, currentTag)
                                }
                            }
                            // A post with no recipient list ends up with an empty one.
                            feedPost.recognitionAwardedTo = arrayList2
                        }
                    }
                    // retryFetch gets the raw page items, not the merged list.
                    viewModel.retryFetch(
                        0, (resource.data as BaseResponse<FeedSummary>?)?.result
                            ?.listOfItems
                    )
                }
                else -> {}
            }
        } else if (resource is Resource.Loading) {
            // The flag changes only when no awards are held or isLoadMore is set, so reloading
            // over an existing list leaves it alone.
            if (ListUtils.listSize(viewModel.allAwards.value) == 0 || isLoadMore) {
                viewModel.isLoading.value = true
            }
        } else if (resource is Resource.Error) {
            if (ListUtils.listSize(viewModel.allAwards.value) == 0 || isLoadMore) {
                viewModel.isLoading.value = false
            }
            // Errors also clear dismissEvents and report the number of awards already held.
            viewModel.dismissEvents.value = null
            resource.throwable?.let {
                viewModel.reportError(
                    it, ListUtils.listSize(viewModel.allAwards.value), false
                )
            }
        } else if (resource is Resource.Success) {
            if (ListUtils.listSize(viewModel.allAwards.value) == 0 || isLoadMore) {
                viewModel.isLoading.value = false
            }
            // Both fields get the same results list object, so filtering starts from the full
            // list.
            viewModel.allAwards.value = (resource.data as AwardList?)?.results
            viewModel.filteredAwards.value = (resource.data as AwardList?)?.results
            // The selection is replaced by the award with the same id in the fresh list; without a
            // match the old object stays, and with duplicate ids the last match wins.
            val selectedAward = viewModel.selectedPeople.value
            if (selectedAward != null) {
                val allAwards = viewModel.allAwards.value
                if (allAwards != null) {
                    for (award2 in allAwards) {
                        if (selectedAward.id == award2.id) {
                            viewModel.selectedPeople.value = award2
                        }
                    }
                }
            }
        }
    }
}

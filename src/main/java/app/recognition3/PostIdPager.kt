/*
 * Loads the selected award's posts one page at a time. Each call slices the next ids from the
 * award's postIds, advances viewModel.currentPostIndex, then fetches those posts and passes them
 * to AwardFeedCollector. Calls should run one after another, because each call reads the index
 * that the previous call left.
 */
package app.recognition3

import app.recognition.remote.AwardsErrorHandler
import app.recognition.remote.FetchPostsByIds
import collections.ListUtils
import com.oblalin.aurora.commons.model.people.PostIdList
import com.oblalin.aurora.commons.model.recognition.AwardItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PostIdPager(
    private val viewModel: RecognitionViewModel,
    private val isRecipientPost: Boolean
) {
    suspend fun load() {
        val selectedAward: AwardItem? = viewModel.selectedAward.value
        val postIds = selectedAward?.postIds
        val size = ListUtils.size(postIds)
        val currentIndex = viewModel.currentPostIndex
        var subList: List<String>? = null

        // Requests the next page of at most five post ids, or the remainder.
        if (size > currentIndex + 5) {
            val award = viewModel.selectedAward.value
            val ids = award?.postIds
            if (award != null && ids != null) {
                val index = viewModel.currentPostIndex
                subList = ids.subList(index, index + 5)
            }
            viewModel.currentPostIndex = viewModel.currentPostIndex + 5
        } else {
            subList = postIds?.subList(currentIndex, ListUtils.size(postIds))
            viewModel.currentPostIndex = ListUtils.size(postIds)
        }

        val postIdList = PostIdList(subList)
        val flow = flow(FetchPostsByIds(viewModel.repository, postIdList))
        val wrapped = flow.catch(AwardsErrorHandler(viewModel.repository))
        wrapped.collect(AwardFeedCollector(viewModel, isRecipientPost, 1))
    }
}

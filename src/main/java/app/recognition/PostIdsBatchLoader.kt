/*
 * Requests the current award's post ids in consecutive batches of five and advances the view
 * model's currentIndex after each batch, so repeated calls walk the whole list. It streams the
 * resulting posts through a resource collector.
 */
package app.recognition

import app.awards2.ErrorResourceFlow
import app.awards2.PostsByIdsFlow
import com.oblalin.aurora.commons.model.recognition.AwardItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.collections.ListUtils

class PostIdsBatchLoader(private val viewModel: AwardRecognitionViewModel, private val reset: Boolean) {
    suspend fun run() {
        val repository = viewModel.repository
        val awardItem = viewModel.currentAward.value as AwardItem?
        val list = awardItem?.postIds
        val size = ListUtils.sizeOf(list)
        val index = viewModel.currentIndex
        val i2: Int = index + 5
        // Post ids are requested in batches of five, starting at the current index
        val joinToString: String
        // With 12 ids and index 5, ids 5 to 9 are sent and the index becomes 10, then the next
        // call sends ids 10 and 11 and sets the index to 12.
        if (size > i2) {
            joinToString = list?.subList(index, i2)?.joinToString(",") ?: ""
            viewModel.currentIndex += 5
        } else {
            joinToString = list?.subList(index, ListUtils.sizeOf(list))?.joinToString(",") ?: ""
            viewModel.currentIndex = ListUtils.sizeOf(list)
        }
        flow(PostsByIdsFlow(repository, joinToString))
            .catch(ErrorResourceFlow(repository))
            .collect(ResourceCollector(this.viewModel, this.reset, 1))
    }
}

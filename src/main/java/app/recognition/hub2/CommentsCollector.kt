/*
 * Applies one comment-page result to the view model. On Success the fetched page is merged with
 * the comments held in pendingIds, that list is posted to uploadState, and a ShowAllComments count
 * pair goes to statusState. Success and Error both clear isSubmitting and resultEvent, and any
 * other state is ignored.
 */
package app.recognition.hub2

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition_hub.AwardComments
import com.oblalin.aurora.commons.model.recognition_hub.CommentItem
import com.oblalin.aurora.commons.model.recognition_hub.ShowAllComments
import kotlinx.coroutines.flow.FlowCollector

/**
 * limit and isNewClick decide whether the fetched page replaces the held comments or is placed
 * ahead of them.
 */
class CommentsCollector(private val viewModel: RecognitionComposeViewModel, private val limit: Int, private val isNewClick: Boolean) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        val result = value
        var tempCommentItem: List<CommentItem>? = null
        when (result) {
            is Resource.Error -> {
                viewModel.isSubmitting.postValue(false)
                viewModel.resultEvent.postValue(null)
            }
            is Resource.Success -> {
                viewModel.isSubmitting.postValue(false)
                viewModel.resultEvent.postValue(null)
                // A limit above 3 or a fresh click drops the held comments, so the page replaces
                // them: held [c, d] with page [a, b] gives [a, b] here and [a, b, c, d] otherwise.
                if (limit > 3 || isNewClick) viewModel.pendingIds.clear()
                // A page comes newest first; reversed, it reads oldest first like the held list.
                tempCommentItem = (result.data as AwardComments?)?.data?.reversed()
                // fetched comments are placed ahead of the ones already held
                tempCommentItem?.let {
                    // The merge goes through a temporary list because pendingIds is both a source
                    // and the target; clearing the temporary afterwards leaves pendingIds filled.
                    ArrayList<CommentItem>().apply {
                        addAll(it)
                        addAll(viewModel.pendingIds)
                        viewModel.pendingIds.clear()
                        viewModel.pendingIds.addAll(this)
                        clear()
                    }
                }
                viewModel.uploadState.postValue(viewModel.pendingIds)
                (result.data as AwardComments?)?.total?.toInt()?.let { publicComments ->
                    viewModel.errorMessageState.postValue(publicComments)
                    viewModel.uploadState.value?.size?.let {
                        val fetchedCommentsSize = it

                        // A total of 10 with 4 held posts ShowAllComments(10, 4); when the held
                        // count reaches the total, (0, 0) is posted.
                        if (publicComments > fetchedCommentsSize) {
                            viewModel.statusState.postValue(
                                ShowAllComments(
                                    publicComments,
                                    fetchedCommentsSize
                                )
                            )
                        } else viewModel.statusState.postValue(ShowAllComments(0, 0))

                    }
                }
                if (isNewClick) viewModel.toastState.postValue(CommentItem())
            }
            else -> {}
        }
    }
}

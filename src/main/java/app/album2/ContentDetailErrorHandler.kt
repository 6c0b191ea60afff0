/*
 * Routes one result to the content detail view model, with kind choosing the branch. Kind 0 reads
 * a NorneToMessageResult and, unless its status is "error" in any case, posts the formatted
 * message to messageLive. Every other kind casts the argument to Throwable and passes it to
 * onError, which then branches on kind again.
 */
package app.album2

import app.text.TextViewHelper
import util.AppUtils
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.NorneToMessageResult

class ContentDetailErrorHandler(private val viewModel: ContentDetailViewModel, private val kind: Int) : Function1<Any?, Unit> {

    /**
     * For kind 1 only the loading state is cleared. Kind 2 changes nothing. Any other kind also
     * posts 8 to shimmerVisibility and errorVisibility.
     */
    private fun onError(t: Throwable) {
        when (kind) {
            1 -> {
                viewModel.isLoading = false
                viewModel.loading.postValue(false)
            }
            2 -> return
            else -> {
                viewModel.isLoading = false
                viewModel.loading.postValue(false)
                AppUtils.isValidString(viewModel.htmlBody)
                viewModel.shimmerVisibility.postValue(8)
                viewModel.errorVisibility.postValue(8)
            }
        }
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // A null argument is accepted and ignored, but a non-null object of another type
                // throws ClassCastException here.
                val norneToMessageResult = obj as NorneToMessageResult?
                if (norneToMessageResult != null && !norneToMessageResult.status.equals("error", ignoreCase = true)) {
                    val result = norneToMessageResult.result
                    if (result != null) {
                        val message = result.message
                        if (message != null) {
                            viewModel.messageLive.postValue(TextViewHelper.formatMessage(message))
                        }
                    }
                }
            }
            1 -> {
                onError(obj as Throwable)
            }
            // The cast still runs for kind 2, so a non-Throwable argument throws even though
            // onError ignores it for that kind.
            2 -> {
                onError(obj as Throwable)
            }
            else -> {
                onError(obj as Throwable)
            }
        }
    }
}

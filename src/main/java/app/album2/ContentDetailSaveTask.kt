/*
 * Suspendable task that asks the view model to load one inline image. It does so only when both
 * imgTHUMB720BY480URL and fileId are non-null. An IOException from the load is printed and
 * swallowed, while other exceptions reach the caller. The scope argument is not used.
 */
package app.album2

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

class ContentDetailSaveTask(private val contentDetail: InlineImage, private val viewModel: ContentDetailViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(contentDetail: InlineImage, viewModel: ContentDetailViewModel, continuation: Any?) : this(contentDetail, viewModel)


    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (contentDetail.imgTHUMB720BY480URL != null && contentDetail.fileId != null) {
                viewModel.loadInlineImage(contentDetail)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/*
 * Downloads a file image as a coroutine body, using the analytics-backed RecognitionCardView as
 * scope. FileDownloadFlow emits the results, CatchErrorFlow handles upstream errors, and
 * StateCollector receives each result along with the target file name. invoke only forwards to
 * run, so both entry points behave the same.
 */
package app.data

import kotlinx.coroutines.CoroutineScope
import app.network9.CatchErrorFlow
import app.network9.RecognitionCardView
import app.network9.FileDownloadFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * File image fetch handler
 */
class FileImageFetchAction(
    private val viewModel: MobileContentModel,
    private val fileImageUrl: String,
    private val fileName: String
) : suspend (CoroutineScope) -> Unit {
    /** The form callers pass as a coroutine body, with its unused continuation slot. */
    constructor(viewModel: MobileContentModel, fileImageUrl: String, fileName: String, continuation: Any?) : this(viewModel, fileImageUrl, fileName)

    override suspend fun invoke(scope: CoroutineScope) = run()

    
    suspend fun run() {
        val scope = viewModel.analyticsLazy.value as RecognitionCardView
        
        flow(FileDownloadFlow(scope, fileImageUrl))
            .catch(CatchErrorFlow(scope, 0))
            .collect(StateCollector(0, viewModel, fileName))
    }
}

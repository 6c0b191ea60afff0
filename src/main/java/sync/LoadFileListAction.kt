/*
 * Runs the search for the prepared query and turns any upstream exception into an error record. It
 * then hands every record to a collector along with the refresh flag and the context.
 */
package sync

import android.content.Context
import app.flow2.ResultCollector
import app.confluence.ConfluenceSearchFlow
import app.deeplink.CatchErrorLambda
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoadFileListAction(private val viewModel: FileListingViewModel, private val query: String, private val forceRefresh: Boolean, private val context: Context) {
    suspend operator fun invoke() {
        val state = flow(ConfluenceSearchFlow(viewModel.confluenceFileListingRepository, query))
                .catch(CatchErrorLambda(viewModel.confluenceFileListingRepository, 6))



        // collect suspends until the search flow completes, so the calling coroutine stays busy
        // for the whole request.
        state.collect(ResultCollector(viewModel, forceRefresh, context, 2))


    }
}

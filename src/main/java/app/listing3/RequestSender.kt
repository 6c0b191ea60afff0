/*
 * Sends a request JSON through the native video flow built on the list view model's repository,
 * passing errors to a catch handler and collected results into the view model.
 */
package app.listing3

import android.content.Context
import app.deeplink.CatchErrorLambda
import app.flow2.ResultCollector
import app.video.NativeVideoFlow
import kotlinx.coroutines.flow.catch

class RequestSender(private val listViewModel: ListViewModel, private val requestJson: String, private val flag: Boolean, private val context: Context) {
    
    suspend fun send() {
        val repo = listViewModel.repository
        val flow = NativeVideoFlow(repo, requestJson).catch(CatchErrorLambda(repo, null, 27))
            
        flow.collect(ResultCollector(listViewModel, flag, context, 11))
    }
}

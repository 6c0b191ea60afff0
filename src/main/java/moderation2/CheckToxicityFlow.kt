/*
 * Runs one toxicity check inside a flow. It emits loading, posts the text as a JSON object, and
 * then emits either a SuccessState with the ToxicityResult or an ErrorState with a mapped
 * throwable.
 */
package moderation2

import app.core.base.ErrorState
import app.core.base.LoadingState
import app.core.base.SuccessState
import com.oblalin.aurora.commons.model.report.ToxicityResult
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import java.util.WeakHashMap
import kotlinx.coroutines.flow.FlowCollector
import util.AppUtils

class CheckToxicityFlow(private val text: String, private val repository: ContentRepository) {

    suspend fun checkToxicity(collector: FlowCollector<Any?>) {
        collector.emit(LoadingState())
        val data = WeakHashMap<String, String>()
        data["text"] = text
        val response = repository.restService.checkToxicity(AppUtils.mapToJsonObject(data))
        // A result that is neither state emits nothing after loading.
        when (val result = repository.toBaseResponseResult(response)) {
            is SuccessState -> collector.emit(SuccessState((result.data as BaseResponse<*>?)?.result as ToxicityResult?, null))
            is ErrorState -> collector.emit(ErrorState(null, message = "error", throwable = repository.toNetworkError(result.throwable)))
        }

    }

}

/*
 * Sends a content report inside a flow. It emits loading and posts the five fields as one JSON
 * object. It then emits a SuccessState holding only whether the item is toxic, or an ErrorState
 * with a mapped throwable.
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

class ReportContentFlow(private val action: String,
                        private val itemText: String,
                        private val reporterId: String,
                        private val reportReason: String,
                        private val itemId: String,
                        private val repository: ContentRepository) {
    suspend fun reportContent(collector: FlowCollector<Any?>) {
        collector.emit(LoadingState())
        val data = WeakHashMap<String, String>()
        data["action"] = action
        data["itemText"] = itemText
        data["reporterId"] = reporterId
        data["reportReason"] = reportReason
        data["itemId"] = itemId
        val response = repository.restService.reportContent(AppUtils.mapToJsonObject(data))
        // Other result types emit nothing past the loading state.
        when (val result = repository.toBaseResponseResult(response)) {
            is SuccessState -> {
                // A null body, a null result or a null isToxic all give false, so success always
                // carries a Boolean.
                val toxicityResult = ((result.data as BaseResponse<*>?)?.result as ToxicityResult?)?.isToxic == true
                collector.emit(SuccessState(toxicityResult, null))
            }
            is ErrorState -> collector.emit(ErrorState(null, message = "error", throwable = repository.toNetworkError(result.throwable)))
        }

    }
}

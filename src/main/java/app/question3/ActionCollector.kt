package app.question3

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the detail fetched for one question of the view model's question map. A loaded detail
 * replaces the listed question with the same id and is posted as an item update; a failed fetch
 * puts the entry into [pending], so the caller fetches it again on its next retry round.
 */
class ActionCollector(
    val kind: Int,
    private val viewModel: QuestionDetailViewModel,
    private val pending: Map<String, Any>,
    private val entry: Map.Entry<String, Any>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Success -> {
                val detail = (value.data as? BaseResponse<*>)?.result as? QuestionDetailResponse ?: return
                val list = viewModel.questionList.value ?: return
                val index = list.indexOfFirst { it is QuestionDetailResponse && it.id == entry.value }
                if (index >= 0) {
                    list[index] = detail
                    viewModel.itemUpdates.postValue(Pair(index, detail))
                }
            }
            is Resource.Error -> {
                // The fetches of one round run in parallel, so the shared map is written under
                // its lock.
                @Suppress("UNCHECKED_CAST")
                val retry = pending as? MutableMap<String, Any> ?: return
                synchronized(retry) { retry[entry.key] = entry.value }
            }
            else -> {}
        }
    }
}

package mappers

import androidx.arch.core.util.Function
import app.album.viewmodel.ContentViewModel
import app.network8.RequestState

/**
 * Switch mapper for the share-content stream: each [RequestState] posted to
 * [ContentViewModel.resultLiveData] is turned into the share task's result LiveData.
 */
class ShareSwitchMapper(private val viewModel: ContentViewModel) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val request = input as RequestState
        return viewModel.repository.runRequest(request.url, request.requestTags, request.call)
    }
}

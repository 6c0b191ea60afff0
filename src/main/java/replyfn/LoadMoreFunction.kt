package replyfn

import androidx.arch.core.util.Function
import app.network8.RequestState
import app.viewmodel5.PostPageViewModel

/**
 * Switch-map step of the reply screen's "load more replies": each page request the view model
 * posts is run by its loader, and the live data of that run becomes the next page's result.
 */
class LoadMoreFunction(private val viewModel: PostPageViewModel) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        val request = input as RequestState
        return viewModel.host.runRequest(request.url, request.requestTags, request.call)
    }
}

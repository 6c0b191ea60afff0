package mediabus

import androidx.arch.core.util.Function
import app.network8.RequestState
import app.polls.EmbedViewModel

/**
 * Switch-map step of the reply screen's link preview: each request the view model's trigger
 * receives is run by its repository, and the live data of that run becomes the preview result.
 */
class LinkPreviewFunction(private val viewModel: EmbedViewModel) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        val request = input as RequestState
        return viewModel.repository.runRequest(request.url, request.requestTags, request.call)
    }
}

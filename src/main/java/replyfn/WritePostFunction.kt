package replyfn

import androidx.arch.core.util.Function
import app.network8.RequestState
import app.viewmodel5.ModerationViewModel

/**
 * Switch-map step of posting a reply: each reply request the view model posts (its body and
 * request tags) is run by its loader, and the live data of that run becomes the post result.
 */
class WritePostFunction(private val viewModel: ModerationViewModel) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        val request = input as RequestState
        return viewModel.host.runRequest(request.url, request.requestTags, request.call)
    }
}

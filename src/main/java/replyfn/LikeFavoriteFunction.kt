package replyfn

import androidx.arch.core.util.Function
import app.replies.ReplyLikeFavoriteViewModel
import java.util.WeakHashMap

/**
 * Switch-map step of the reply screen's like/favourite: each request the view model's trigger
 * receives is run by its interaction loader (keyed by the request's "request" kind), and the live
 * data of that call becomes the like/favourite result.
 */
class LikeFavoriteFunction(private val viewModel: ReplyLikeFavoriteViewModel) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        val params = (input as ReplyLikeFavoriteViewModel.Params).params as WeakHashMap<*, *>
        return viewModel.repository.createRequest(params["request"] as String?, params)
    }
}

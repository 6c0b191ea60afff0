package functions

import androidx.arch.core.util.Function
import app.base.ApiTask
import app.feed.viewmodel.BaseViewModel
import app.network8.RequestState
import java.util.WeakHashMap

/**
 * Switch-map function for a view model's request input: each posted [RequestState] is run through
 * the view model's repository and the repository's result LiveData is returned. The record id is
 * taken from the request's "campaignId" parameter, or from its url when that is absent. [kind] is
 * the handler code the screen registers it under.
 */
class LoadInputMapper(val viewModel: BaseViewModel, val kind: Int) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        val request = input as RequestState
        val params = request.params
        val id = (params?.get("campaignId") as? String) ?: request.url
        val tags: WeakHashMap<*, *> = request.requestTags ?: (params as? WeakHashMap<*, *>) ?: WeakHashMap<Any, Any>()
        return (viewModel.baseRepositorys as ApiTask).runRequest(id, tags, request.call)
    }
}

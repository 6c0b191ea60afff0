/*
 * Passes an error resource's throwable, or a generic one when it has none, to the people view
 * model with the current people count.
 */
package app.content.feed

import com.oblalin.aurora.commons.model.Resource
import lists.ListUtils

internal class ErrorNotifier(
    private val viewModel: PeopleViewModel,
    private val resource: Resource<*>
) {
    fun notifyError() {
        val throwable = (resource as Resource.Error).throwable ?: Throwable("Genric")
        viewModel.handleError(throwable, ListUtils.sizeOf(viewModel.peopleLiveData.value as Collection<*>?), false)
    }
}

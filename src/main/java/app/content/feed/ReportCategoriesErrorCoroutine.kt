/*
 * Reports a failed categories result to the site view model, using a generic throwable when the
 * error carries none.
 */
package app.content.feed

import strings.StringUtils
import com.oblalin.aurora.commons.model.Resource

internal suspend fun reportCategoriesError(
	viewModel: SiteViewModel, resource: Resource<*>, items: ArrayList<Any>
) {
	val throwable = (resource as Resource.Error).throwable
	val e = throwable ?: Throwable("Genric")
	viewModel.handleError(e, items.size, StringUtils.isNotEmpty(viewModel.cursor))
}

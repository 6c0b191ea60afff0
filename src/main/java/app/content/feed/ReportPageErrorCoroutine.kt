/*
 * Reports a failed categories page to PageCategoriesViewModel.handleError with the item count and
 * whether a page name is set. A generic throwable is substituted when the error carries none. The
 * resource must be a Resource.Error, or the cast throws.
 */
package app.content.feed

import kotlinx.coroutines.CoroutineScope
import strings.StringUtils
import com.oblalin.aurora.commons.model.Resource

internal suspend fun reportPageError(
	viewModel: PageCategoriesViewModel, resource: Resource<*>, items: ArrayList<Any>
) {
	val throwable = (resource as Resource.Error).throwable
	val e = throwable ?: Throwable("Genric")
	viewModel.handleError(e, items.size, StringUtils.isNotEmpty(viewModel.pageName))
}

/** Reports a failed categories page when run as a coroutine block (continuation slot unused). */
internal class ReportPageErrorCoroutine(
	private val viewModel: PageCategoriesViewModel,
	private val resource: Resource<*>,
	private val items: List<*>,
	continuation: Any?
) : suspend (CoroutineScope) -> Unit {
	/**
	 * Does the same as reportPageError, written inline.
	 */
	override suspend fun invoke(scope: CoroutineScope) =
		viewModel.handleError((resource as Resource.Error).throwable ?: Throwable("Genric"), items.size, StringUtils.isNotEmpty(viewModel.pageName))
}

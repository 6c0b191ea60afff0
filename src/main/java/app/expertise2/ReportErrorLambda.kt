/*
 * Reports a failed resource to the view model, with the list size and whether pageNumber is past
 * the first page.
 */
package app.expertise2

import kotlinx.coroutines.CoroutineScope
import com.oblalin.aurora.commons.model.Resource

class ReportErrorLambda(private val viewModel: ExpertiseViewModel, private val resource: Resource<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    fun invoke() {
        // resource must be a Resource.Error, or the cast throws. A missing throwable becomes a
        // generic Throwable.
        viewModel.reportError((resource as Resource.Error).throwable ?: Throwable("Genric")
                , viewModel.expertiseList.size, viewModel.pageNumber > 0)
    }
}

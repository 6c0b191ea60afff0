/*
 * Handles an error result. A throwable whose message is exactly "404" shows the not-found dialog.
 * Any other failure is reported with the selectedIds count and whether totalPages is positive.
 */
package app.question3

import com.oblalin.aurora.commons.model.Resource

class HandleErrorAction(
    private val resource: Resource<*>,
    private val viewModel: QuestionDetailViewModel
) {
    operator fun invoke() {
        val error = (resource as Resource.Error).throwable
        // A null throwable or message compares false, so it is reported.
        if (error?.message.equals("404")) {
            viewModel.notFoundError.value = true
            viewModel.dialogVisible.value = true
        } else {
            viewModel.reportError(
                error ?: Throwable("Genric"),
                viewModel.selectedIds.size,
                (viewModel.totalPages ?: 0) > 0
            )
        }
    }
}

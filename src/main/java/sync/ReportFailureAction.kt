/*
 * Shows the error carried by the result through the view model. The result must be an ErrorState
 * or the cast throws, and a missing throwable is replaced with a generic one.
 */
package sync

import android.content.Context
import app.core.base.AbstractRecord
import app.core.base.ErrorState

class ReportFailureAction(private val viewModel: FileListingViewModel, private val context: Context, private val result: AbstractRecord) {
    suspend operator fun invoke() {
        val error = result as ErrorState
        val throwable = error.throwable ?: Throwable("Genric")
        viewModel.showError(context, throwable)
    }


}

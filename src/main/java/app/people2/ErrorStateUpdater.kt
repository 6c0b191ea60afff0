package app.people2

import android.content.Context
import android.view.View
import app.base2.BaseModel
import app.base2.ErrorResult
import com.simpplr.cb.arcfield.R

/**
 * Expects errorResult to be an ErrorResult; any other BaseModel makes the cast throw
 * ClassCastException.
 */
class ErrorStateUpdater(private val viewModel: SearchViewModel, private val context: Context, private val errorResult: BaseModel) {
    fun update(){
        val result = errorResult as ErrorResult
        // A null throwable becomes a placeholder so the status checks below always have something
        // to inspect.
        val throwable = result.throwable ?: Throwable("Genric")
        with(viewModel) {
            progressVisibility.value = View.GONE
            loading.value = false
            contentVisibility.value = View.VISIBLE
            // Status is matched as a substring of the message, so "400" anywhere in the text
            // counts; a null message matches nothing.
            val isBadRequest = throwable.message?.contains("400") ?: false
            val isForbidden = throwable.message?.contains("403") ?: false
            val isNotFound = throwable.message?.contains("404") ?: false

            if (isBadRequest) {
                errorTitle.value = context.getString(R.string.connection_failed)
                errorMessage.value = context.getString(R.string.connection_failed_unable_to_connect)
            } else if (isForbidden || isNotFound) {
                errorTitle.value = context.getString(R.string.error_content_detail_not_found)
                errorMessage.value = throwable.message
            } else {
                // Other failures set only the title and leave errorMessage as it was.
                errorTitle.value = context.getString(R.string.common_no_list_item)
            }
        }
    }
}

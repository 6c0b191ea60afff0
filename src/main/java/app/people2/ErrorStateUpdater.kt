/*
 * Turns a failed search's ErrorState into screen state on a SearchViewModel: it hides the progress
 * view, ends loading and shows content. It then picks an error title and message by finding status
 * codes in the throwable's message text.
 */
package app.people2

import android.content.Context
import android.view.View
import app.core.base.ErrorState
import com.simpplr.cb.arcfield.R

/**
 * Shows the failed video search held in errorResult (the error state the search flow emits).
 */
class ErrorStateUpdater(private val viewModel: SearchViewModel, private val context: Context, private val errorResult: ErrorState) {
    fun update(){
        val result = errorResult
        // A missing throwable is replaced with one whose message holds none of the codes, so it
        // ends in the last branch.
        val throwable = result.throwable ?: Throwable("Genric")
        with(viewModel) {
            progressVisibility.value = View.GONE
            loading.value = false
            contentVisibility.value = View.VISIBLE
            // Codes are matched as plain substrings anywhere in the message; a null message makes
            // all three flags false.
            val isBadRequest = throwable.message?.contains("400") ?: false
            val isForbidden = throwable.message?.contains("403") ?: false
            val isNotFound = throwable.message?.contains("404") ?: false

            // Checks run in order, so a message like "400 then 404" counts as a bad request and
            // gets the connection-failed texts.
            if (isBadRequest) {
                errorTitle.value = context.getString(R.string.connection_failed)
                errorMessage.value = context.getString(R.string.connection_failed_unable_to_connect)
            } else if (isForbidden || isNotFound) {
                errorTitle.value = context.getString(R.string.error_content_detail_not_found)
                // For 403 or 404 the raw throwable message is shown, not a localized string.
                errorMessage.value = throwable.message
            } else {
                // Other failures set only the title and clear errorMessage.
                errorTitle.value = context.getString(R.string.common_no_list_item)
                errorMessage.value = null
            }
        }
    }
}

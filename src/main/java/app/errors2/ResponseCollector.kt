/*
 * Turns request records into view model state. For the verify kind, an ErrorState also sets
 * baseResponse: to the error's own BaseResponse data when present, or else to one built from a
 * localized message chosen by scanning the throwable's message text.
 */
package app.errors2

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import base.AppContext
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

// kind 0 feeds the login state, any other kind feeds the domain verification state
internal class ResponseCollector(
    private val viewModel: LoginViewModel, private val kind: Int
) : FlowCollector<AbstractRecord> {

    override suspend fun emit(it: AbstractRecord) {
        handleEmission(it)
    }

    suspend fun handleEmission(it: AbstractRecord) {
        var statusCode: String
        // The login path has no error mapping; screens read errors off loginState directly.
        if (kind == 0) {
            viewModel.loginState.value = it
            return
        }
        when (it) {
            is ErrorState -> {
                var result: BaseResponse<*>? = null
                result = it.data as BaseResponse<*>?
                if (result == null) {
                    var errorMessage: String
                    val errorObject = it.throwable
                    // A missing throwable or message gives this fallback text, which matches no
                    // check below and so ends in the generic error string.
                    errorMessage = errorObject?.message?:"Genric"
                    // Branches are tried in order and the first match wins. For example, "404
                    // ERROR_TIMEOUT" yields the not-found text, not the connection text.
                    when {
                        errorMessage.contains("403") || errorMessage.contains("404") -> {
                            statusCode = AppContext.context.getString(R.string.error_content_detail_not_found)
                        }
                        errorMessage.contains("ERROR_TIMEOUT") || errorMessage.contains("ERROR_INTERNETCONNECTION") -> {
                            statusCode = AppContext.context.getString(R.string.internet_fail_pull_down)
                        }
                        errorMessage.contains("ERROR_SERVICE_NOT_AVAILABLE") -> {
                            statusCode = AppContext.context.getString(R.string.connection_failed_unable_to_connect)
                        }
                        else -> {
                            statusCode = AppContext.context.getString(R.string.error_something_went_wrong)
                        }
                    }
                    result = BaseResponse<Any?>(statusCode)
                }
                // Set before verifyState, so an observer reacting to the error state already finds
                // the message here.
                viewModel.baseResponse.value = result
                viewModel.verifyState.value = it
            }
            else -> {
                viewModel.verifyState.value = it
            }
        }
    }
}

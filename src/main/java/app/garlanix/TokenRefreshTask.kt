/*
 * Starts a token request in the view model's scope without waiting for it, first setting
 * retryCount to retryLimit unless resetRetries is true. It returns the token held before that
 * request.
 */
package app.garlanix

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TokenRefreshTask(
    private val resetRetries: Boolean,
    private val viewModel: GarlanixViewModel,
    private val retryLimit: Int
) {
    suspend operator fun invoke(): Any? {
        if (!resetRetries) {
            viewModel.retryCount = retryLimit
        }

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            UserEmailFetchTask(viewModel).invoke()
        }
        return viewModel.tokenSource.value
    }
}

package app.garlanix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.RemoteRepository
import app.imageload.QueuedLiveData
import error.ErrorViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers

class GarlanixViewModel(
    val repo: RemoteRepository
) : ErrorViewModel(null) {

    /**
     * Counts down in the collector; zero means the next error raises retryExhausted.
     */
    var retryCount: Int = 0
    val tokenSource = QueuedLiveData<String>()
    val emailSource = QueuedLiveData<Boolean>()

    val retryExhausted = MutableLiveData<Boolean>()

    /** Visibility of the screen's progress indicator. */
    val progressVisibility = MutableLiveData<Int>()

    /**
     * Requests a new token for the stored user email; failed requests are retried up to
     * retryLimit times by the token collector.
     */
    fun fetchGarlanixToken(retryLimit: Int) {
        retryCount = retryLimit
        viewModelScope.launch(Dispatchers.IO) {
            UserEmailFetchTask(this@GarlanixViewModel).invoke()
        }
    }

    /** Loads the user profile; its email is stored and emailSource signalled. */
    fun fetchProfileInformation() {
        viewModelScope.launch(Dispatchers.IO) {
            ProfileFetchTask(this@GarlanixViewModel).invoke()
        }
    }

    companion object {
        // Blocks until the refresh has been started and returns the currently held token.
        @JvmStatic
        fun refreshToken(viewModel: GarlanixViewModel, retryLimit: Int): String? =
            runBlocking(Dispatchers.IO) {
                TokenRefreshTask(false, viewModel, retryLimit).invoke()
            } as String?
    }
}

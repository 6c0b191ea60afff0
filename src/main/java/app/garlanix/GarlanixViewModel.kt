package app.garlanix

import androidx.lifecycle.h0_2
import app.di.RemoteRepository
import app.imageload.QueuedLiveData
import error.ErrorViewModel
import kotlinx.coroutines.runBlocking

class GarlanixViewModel(
    val repo: RemoteRepository
) : ErrorViewModel(null) {

    /**
     * Counts down in the collector; zero means the next error raises retryExhausted.
     */
    var retryCount: Int = 0
    val tokenSource = QueuedLiveData<String>()
    val emailSource = QueuedLiveData<Boolean>()

    val retryExhausted = h0_2<Boolean>()

    companion object {
        // Blocks until the refresh has been started and returns the currently held token.
        @JvmStatic
        fun refreshToken(viewModel: GarlanixViewModel, retryLimit: Int): String? =
            runBlocking(kotlinx.coroutines.h0_2.b) {
                TokenRefreshTask(false, viewModel, retryLimit).invoke()
            } as String?
    }
}

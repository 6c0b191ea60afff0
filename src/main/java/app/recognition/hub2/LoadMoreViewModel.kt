package app.recognition.hub2

import androidx.lifecycle.viewModelScope
import app.award.flow.AwsEnvRepository
import app.imageload.QueuedLiveData
import error.ErrorViewModel
import kotlinx.coroutines.launch

class LoadMoreViewModel(val repository: AwsEnvRepository) : ErrorViewModel(null) {
    /** The org's company value mode ("ATTACH" when company values are attached to a recognition). */
    val pendingFirst = QueuedLiveData<String?>()
    /** Whether expertise can be chosen for a recognition. */
    val pendingSecond = QueuedLiveData<Boolean?>()

    // Number of load attempts left
    var remainingPages = 2

    fun loadMore() {
        // Decrements before the check, so starting at 2 only the first call loads.
        remainingPages--
        if (remainingPages > 0) {
            viewModelScope.launch { LoadRepliesCoroutine(this@LoadMoreViewModel).run() }
        }
    }
}

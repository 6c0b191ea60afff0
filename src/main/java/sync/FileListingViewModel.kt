package sync

import androidx.lifecycle.h0_2
import androidx.lifecycle.viewModelScope
import app.content.flow.BaseRepository
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository defaults to a fresh BaseRepository per view model unless one is injected.
 */
class FileListingViewModel(val confluenceFileListingRepository: BaseRepository = BaseRepository()) : ErrorViewModel(null) {

    var isLoading = false

    val liveData = h0_2<ArrayList<Any>>()


    fun refresh() {
        // Runs on the main dispatcher so liveData and isLoading change on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            ClearLoadingAction(this@FileListingViewModel).invoke()
        }
    }

    /**
     * Mutable list that ClearLoadingAction publishes; replacing it changes what later refreshes
     * emit.
     */
    var fileList = arrayListOf<Any>()

    var currentPath = ""

    companion object {
        /** Refreshes [viewModel]'s list (the static form the result collectors call). */
        @JvmStatic
        fun refresh(viewModel: FileListingViewModel) = viewModel.refresh()
    }
}

package viewmodel

import androidx.lifecycle.MutableLiveData
import app.share.VideoRepository
import app.ui.shimmer.ErrorViewModel
import com.oblalin.aurora.zeus.model.ContentDetails.File.VideoFileLanguages

/**
 * Holds the observable state that ResultCollector writes to. The repository is public so the
 * loaders can start flows.
 */
class FileViewModel(val repository: VideoRepository) : ErrorViewModel(null) {
    val languagesData = MutableLiveData<List<VideoFileLanguages>>()
    val errorState = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    // The details update result: the file-details collector posts true here when the save succeeds.
    val fileUpdatedLiveData: MutableLiveData<Boolean> get() = errorState
    // The file name as typed on the edit screen; the save click takes the title from here.
    val titleData = MutableLiveData<String>()
}

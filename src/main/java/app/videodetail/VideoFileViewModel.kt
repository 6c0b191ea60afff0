package app.videodetail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails
import app.listing4.SharedViewState
import app.feed.viewmodel.BaseViewModel

class VideoFileViewModel(
	private val videoFileDetailRepository: SharedViewState,
	private val scheduler: BaseSchedulerProvider
) : BaseViewModel(videoFileDetailRepository) {

	var isSaving = false

	val titleData = MutableLiveData<String>()
	val descriptionData = MutableLiveData<String>()
	val canSubmit = MediatorLiveData<Boolean>()
	val fileData = MutableLiveData<FileDetails>()
	// Language picked in the edit screen's spinner; "Other" when no listed language is chosen.
	val selectedLanguage = MutableLiveData<String>()


	// Submitting is allowed only when both title and description are non-blank
	fun updateCanSubmit() {
		val validName = titleData.value?.isNotBlank() == true
		val validDesc = descriptionData.value?.isNotBlank() == true
		val can = validName && validDesc
		// The value is recomputed from the current title and description on every call.
		canSubmit.postValue(can)
	}


	/**
	 * Detaching both sources before super.onCleared stops canSubmit from observing title and
	 * description after the view model is cleared.
	 */
	override fun onCleared() {
		val titleD = titleData
		val canSubmitD = canSubmit

		canSubmitD.removeSource(titleD)
		canSubmitD.removeSource(descriptionData)
		super.onCleared()
	}
}

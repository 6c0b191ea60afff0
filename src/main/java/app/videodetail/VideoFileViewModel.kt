package app.videodetail

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails
import com.oblalin.aurora.sfcore.model.ContentDetails.File.VideoFileDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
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
	/** The server's reply to a saved file edit. */
	val updateFile = MutableLiveData<VideoFileDetails?>()

	/**
	 * Saves the edited description, language and provider of file [fileId]; the reply lands in
	 * updateFile, a failure shows the network error dialog on [context].
	 */
	fun editFileDetail(context: Context, fileId: String, description: String, provider: String, languageCode: String) {
		val data = JsonObject()
		data.addProperty("fileId", fileId)
		data.addProperty("description", description)
		data.addProperty("provider", provider)
		data.addProperty("languageCode", languageCode)
		isSaving = true
		addToDisposable(
			Observable.fromCallable {
				val response = videoFileDetailRepository.apiService.updateFileDetails(data.toString()).execute()
				val body = response.body()
				if (!response.isSuccessful || body == null) throw RuntimeException(response.message())
				val gson = Gson()
				gson.fromJson(gson.toJsonTree(body), VideoFileDetails::class.java)
			}
				.subscribeOn(scheduler.io())
				.observeOn(scheduler.ui())
				.subscribe({
					isSaving = false
					updateFile.value = it
				}, {
					isSaving = false
					showNetworkFailError(context, it)
				})
		)
	}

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

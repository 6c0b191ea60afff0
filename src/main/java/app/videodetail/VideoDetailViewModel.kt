package app.videodetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails
import com.oblalin.aurora.sfcore.model.ContentDetails.File.VideoFileDetails
import error.ErrorViewModel
import app.home2.DashboardRepository
import app.recognition.hub.DispatchingCallback
import app.recognition.hub.ScreenActionLambda
import io.reactivex.Observable

class VideoDetailViewModel(
	private val videoFileDetailRepository: DashboardRepository,
	private val scheduler: BaseSchedulerProvider
) : ErrorViewModel(null) {

	var isFetching = false

	/** Set once the file details were requested for this view model, so they are requested once. */
	var isRequested = false

	/** The repository the file detail requests go through. */
	val repository: DashboardRepository get() = videoFileDetailRepository

	/** The schedulers the requests run and report on. */
	val schedulerProvider: BaseSchedulerProvider get() = scheduler

	/**
	 * This placeholder is what kind 1 re-emits on error if no file has loaded yet.
	 */
	var currentFile = VideoFileDetails("", FileDetails(), "", "")
	val fileLiveData = MutableLiveData<VideoFileDetails>()


	fun fetchLikeStatus(context: Context) {
		// This guard drops overlapping calls, so only one fetch runs at a time. Each completion
		// handler clears the flag to allow the next fetch.
		if (isFetching) return

		isFetching = true

		val observable = Observable
			.create(DispatchingCallback(videoFileDetailRepository, 5))
			.subscribeOn(scheduler.io())
			.observeOn(scheduler.ui())
		// Registering the subscription with addToDisposable ties it to this view model so it can
		// be disposed with it.
		addToDisposable(
			observable.subscribe(
				{ ScreenActionLambda(this, 8).invoke(it) },
				ConsumerAdapter(1, VideoDetailErrorHandler(this, context, 2))
			)
		)
	}


}

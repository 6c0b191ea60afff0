package presenter

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.repository.FeedRepository
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider

/**
 * Runs the reply screen's feed requests (such as deleting a reply) on the scheduler's io thread and
 * keeps their subscriptions until the screen is cleared.
 */
class MediaPresenter(feedRepository: FeedRepository, scheduler: BaseSchedulerProvider) : BaseViewModel(feedRepository) {
    val repository: FeedRepository = feedRepository
    val schedulerProvider: BaseSchedulerProvider = scheduler

    /** The server's answer to the last delete; the list itself is updated without waiting for it. */
    val deleteResult = MutableLiveData<Any?>()

    /** Why the last delete failed. */
    val deleteError = MutableLiveData<Throwable?>()
}

package replykt

import androidx.lifecycle.MutableLiveData
import app.ui.shimmer.ErrorViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import datasource.MediaDataSource

/**
 * Reply screen's model over the shared reply repository (MediaDataSource.instance), with the
 * schedulers its requests run on.
 */
class ReplyKotlinViewModel(val replyRepository: MediaDataSource?, scheduler: BaseSchedulerProvider) :
    ErrorViewModel(replyRepository) {

    val scheduler: BaseSchedulerProvider = scheduler

    /** The reply row deletes a reply through these: the repository and the schedulers it runs on. */
    val dataSource: MediaDataSource? get() = replyRepository
    val schedulerProvider: BaseSchedulerProvider get() = scheduler

    /** Outcome of the last reply delete: true when it succeeded, false when it failed. */
    val deleteResult = MutableLiveData<Boolean>()
}

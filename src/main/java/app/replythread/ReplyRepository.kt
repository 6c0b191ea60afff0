package app.replythread

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import datasource.MediaDataSource

/**
 * View model of the reply thread screen (built for "replyRepositoryKotlin"): reply requests go
 * through [dataSource], subscribed on the io scheduler and observed on the ui scheduler of
 * [schedulerProvider]; their subscriptions are kept in the view model's disposables.
 */
class ReplyRepository(
    val dataSource: MediaDataSource,
    val schedulerProvider: BaseSchedulerProvider
) : BaseViewModel(dataSource) {

    /**
     * Outcome of the last reply delete: true when it succeeded, false when it failed.
     */
    val deleteResult = MutableLiveData<Boolean>()
}

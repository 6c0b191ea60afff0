package replykt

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
}

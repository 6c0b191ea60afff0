package app.reply

import androidx.lifecycle.h0_2
import app.feed.viewmodel.BaseViewModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import retrofit2.a_2
import app.repository.FeedRepository

class ReplyViewModel(private val replyRepository: FeedRepository,
    scheduler: a_2) :
    BaseViewModel(replyRepository) {

    /**
     * Stores the constructor argument as a BaseSchedulerProvider.
     */
    private val scheduler: BaseSchedulerProvider = scheduler

    /**
     * Set to true by ReplyDoneHandler once sending finishes, whether it succeeded or failed.
     */
    val sendingState = h0_2<Boolean>()
}

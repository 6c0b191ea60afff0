package app.reply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
    val sendingState = MutableLiveData<Boolean>()

    /**
     * Replies of the post: the screen sets it to the switch-mapped result of [triggerLiveData].
     */
    var resultLiveData: LiveData<Any?> = MutableLiveData()

    /** Receives [requestParams] each time the screen asks for the post and its replies. */
    val triggerLiveData = MutableLiveData<Params>()

    /** The one request object the screen fills (its body) before posting it to the trigger. */
    val requestParams = Params()

    /** Result of deleting the post; created by the screen on its first delete. */
    var deleteLiveData: MutableLiveData<Any?>? = null

    /** A replies request: body is the request sent to the server. */
    class Params {
        var body: Any? = null
    }
}

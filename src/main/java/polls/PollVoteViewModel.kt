package polls

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.oblalin.aurora.sfcore.model.FeedPollRequestModel as FeedPollRequest
import payload.ContentPayload
import app.core.session.BaseRepository
import viewmodel.BaseViewModelWrapper

/**
 * implementation of poll vote UI upon submission. The repository is any [BaseRepository] (the
 * factory hands it the poll vote loader); voting itself only serialises the choice.
 */
class PollVoteViewModel internal constructor(baseRepository: BaseRepository) : BaseViewModelWrapper(baseRepository){

    val repository: BaseRepository = baseRepository
    val pollLiveData = MutableLiveData<ContentPayload>()
    /**
     * One payload instance is reused for every vote, so each submission overwrites the content
     * seen by earlier observers.
     */
    private val pollPayload = ContentPayload()

    /**
     *  Serializes a poll vote and posts it to [pollLiveData]
     *  @param feedElementId feedElementId for the pollVote
     *  @param selectedChoiceID choice id selected
     */
    fun submitPollVote(feedElementId: String, selectedChoiceID: String) {

        // The first field is passed as null and serializeNulls keeps it in the JSON as an explicit
        // null instead of omitting it.
        val feedPollRequest = FeedPollRequest(null, feedElementId, selectedChoiceID)
        val gsonBuilder = GsonBuilder()
        val gson = gsonBuilder.serializeNulls().create()
        val response = gson.toJson(feedPollRequest)
        pollPayload.content = response
        pollLiveData.value = pollPayload
    }
}

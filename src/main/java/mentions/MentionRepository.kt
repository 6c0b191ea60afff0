package mentions

import app.base.BaseRestRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.util.WeakHashMap

/**
 * Mention suggestions from the server: people, sites and topics matching a search term. Each call
 * gives a cold flow emitting one resource; a failed request is emitted as an error resource.
 */
class MentionRepository : BaseRestRepository() {

    /** People matching the parameters in [params] ("term", "size"). */
    suspend fun getPeopleMentions(params: WeakHashMap<String, Any>): Flow<Resource<Any>> =
        PeopleMentionFlow(this, params)().guarded()

    /** Sites matching [params] ("term", "size", "canAccess"). */
    suspend fun getSiteMentions(params: WeakHashMap<String, Any>): Flow<Resource<Any>> =
        SiteMentionFlow(this, params)().guarded()

    /** Topics matching [params] ("term", "size"). */
    suspend fun getTopicMentions(params: WeakHashMap<String, Any>): Flow<Resource<Any>> =
        TopicMentionFlow(this, params)().guarded()

    private fun Flow<Resource<Any>>.guarded(): Flow<Resource<Any>> =
        catch { ErrorResourceFlow(this@MentionRepository)(this, it) }.flowOn(Dispatchers.IO)

    companion object {
        @Volatile
        private var instance: MentionRepository? = null

        @JvmStatic
        fun getInstance(): MentionRepository =
            instance ?: synchronized(this) { instance ?: MentionRepository().also { instance = it } }
    }
}

package moderation2

import com.oblalin.aurora.sfcore.network.IRestApiService
import app.content.flow.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Exposes restService (the one it is given) so the flows can call endpoints directly.
 */
class ContentRepository(restService: IRestApiService) : BaseRepository() {

    init {
        // The given service replaces the injected one.
        this.restService = restService
    }

    /** Loading, then the toxicity verdict for [text] or an error state; runs on the IO pool. */
    fun checkToxicity(text: String): Flow<Any?> =
        flow { CheckToxicityFlow(text, this@ContentRepository).checkToxicity(this) }
            .catch { CatchErrorFlow(this@ContentRepository).emitError(this, it) }
            .flowOn(Dispatchers.IO)

    /** Loading, then whether the reported item was judged toxic, or an error state. */
    fun reportContent(
        action: String, itemText: String, reporterId: String, reportReason: String, itemId: String
    ): Flow<Any?> =
        flow {
            ReportContentFlow(action, itemText, reporterId, reportReason, itemId, this@ContentRepository)
                .reportContent(this)
        }
            .catch { CatchErrorFlow(this@ContentRepository).emitError(this, it) }
            .flowOn(Dispatchers.IO)
}

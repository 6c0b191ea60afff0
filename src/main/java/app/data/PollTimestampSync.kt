/*
 * Sends the stored people and app-config poll timestamps to PollingStatusFlow and passes the
 * response to ApiResponseHandler with code 3, while CatchErrorLambda handles upstream errors. A
 * timestamp enters the request map only if it is non-null and non-empty, so when neither is set
 * the map is sent empty.
 */
package app.data

import kotlinx.coroutines.CoroutineScope
import app.base.BaseRestRepository
import app.core.state.AppPreferences
import app.deeplink.CatchErrorLambda
import app.network9.PollingStatusFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

/**
 * Poll timestamp sync handler
 */
class PollTimestampSync(
    private val viewModel: MobileContentModel
) : suspend (CoroutineScope) -> Unit {
    /** The form callers pass as a coroutine body, with its unused continuation slot. */
    constructor(viewModel: MobileContentModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    
    suspend fun run() {
        val map: MutableMap<String?, String?> = WeakHashMap<String?, String?>().apply {
            // Each getter is read twice, once for the check and once for the stored value.
            if (AppPreferences.getPollTimeStampPeople() != null && AppPreferences.getPollTimeStampPeople() != "") {
                put("peoplePollTimeStamp", AppPreferences.getPollTimeStampPeople())
            }
            if (AppPreferences.getPollTimeStampAppConfig() != null && AppPreferences.getPollTimeStampAppConfig() != "") {
                put("appConfigPollTimeStamp", AppPreferences.getPollTimeStampAppConfig())
            }
        }
        
        // prefsLazy must hold a BaseRestRepository, or this cast fails before any request is made.
        val value = viewModel.prefsLazy.value as BaseRestRepository
        
        PollingStatusFlow(value, map).fetch()
            .catch(CatchErrorLambda(value, 22))
            .collect(ApiResponseHandler(viewModel, 3))
    }
}

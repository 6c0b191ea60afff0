/*
 * Rx source for list data built from a QueryParams: subscribing enqueues the org chart request for
 * fetchType 0 or the content list request otherwise, and ResponseCallback parses the reply.
 */
package app.social

import app.api.QueryParams
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class RequestFetcher(
    private val repository: ProfileRepository,
    private val requestModel: QueryParams,
    private val fetchType: Int
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // A null restApi ends subscribe with nothing emitted.
        val api = repository.restApi ?: return
        when (fetchType) {
            0 -> {
                api.getOrgChartData(requestModel)?.enqueue(
                    ResponseCallback(repository, emitter, 1)
                )
            }

            else -> {
                api.getContentList(requestModel)?.enqueue(
                    ResponseCallback(repository, emitter, 4)
                )
            }
        }
    }
}

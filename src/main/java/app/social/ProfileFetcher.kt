/*
 * Rx source for one person's profile data: subscribing enqueues the info request or the
 * endorsements request, and a ResponseCallback, told by a type number which reply to expect, feeds
 * the emitter.
 */
package app.social

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ProfileFetcher(
    private val repository: ProfileRepository,
    private val userId: String,
    private val fetchType: Int
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Without restApi this returns at once, so the subscriber receives no item, error or
        // completion.
        val api = repository.restApi ?: return
        when (fetchType) {
            0 -> {
                // The person's info endpoint, asked as the profile screen asks it (custom fields included).
                api.getUserInfoNewApi(org.json.JSONObject(mapOf<String, Any>("peopleId" to userId, "includeCustomFields" to true)).toString())?.enqueue(
                    ResponseCallback(repository, emitter, 3)
                )
            }

            else -> {
                // Every fetchType other than 0 asks for endorsements.
                api.getUserEndorsmentsApi(mapOf("peopleId" to userId))?.enqueue(
                    ResponseCallback(repository, emitter, 2)
                )
            }
        }
    }
}

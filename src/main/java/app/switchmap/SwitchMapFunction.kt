package app.switchmap

import androidx.arch.core.util.Function
import app.loader.PollVoteViewModel as PollVoteLoader
import payload.ContentPayload

/**
 * Switch-map step chosen by [kind] for a view model's trigger. Kind 11 sends each poll vote
 * payload posted by the poll-vote view model ([target]) through the poll vote loader, and the
 * live data of that request becomes the observed result.
 */
class SwitchMapFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function<Any?, Any?> {

    private val pollVoteLoader: PollVoteLoader by lazy { PollVoteLoader() }

    override fun apply(input: Any?): Any? {
        return when (kind) {
            11 -> pollVoteLoader.runRequest((input as ContentPayload).content, null, null)
            else -> throw IllegalArgumentException("No switch-map step of kind $kind")
        }
    }
}

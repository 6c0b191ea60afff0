package app.feed.consumer

import app.polls.FeedViewModel
import io.reactivex.functions.Consumer

/**
 * Receives the reply of a feed request made for [viewModel]; [kind] says which one. Kind 10 is the
 * delete-post reply, published on the view model's deleteResult.
 */
class FeedResponseConsumer(private val viewModel: FeedViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(response: Any?) {
        when (kind) {
            10 -> viewModel.deleteResult?.setValue(response)
        }
    }
}

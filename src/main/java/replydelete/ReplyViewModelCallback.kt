package replydelete

import replykt.ReplyKotlinViewModel

/**
 * Result callback of a reply delete on the reply thread view model: kind 0 is the success
 * callback, any other kind the error callback. Either records the outcome on deleteResult.
 */
class ReplyViewModelCallback(private val viewModel: ReplyKotlinViewModel, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when (kind) {
            0 -> viewModel.deleteResult.value = true
            else -> viewModel.deleteResult.value = false
        }
    }
}

package app.profile

import app.base2.BaseModel
import app.base2.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class FollowStateCollector(
    private val viewModel: FollowViewModel,
    private val peopleId: String,
    private val mode: Int // 0 = follow, otherwise unfollow
) : FlowCollector<BaseModel> {

    /**
     * Only success results write to params, and a failure leaves followState untouched. The
     * shared params map is changed in place and a copy of it is published, so the state flow, which
     * drops a value equal to its current one, passes each change on.
     */
    override suspend fun emit(value: BaseModel) {
        when (mode) {
            0 -> { // FOLLOW
                if (value is SuccessResult<*>) {
                    viewModel.params["peopleId"] = peopleId
                    viewModel.params["follow"] = true
                    viewModel.followState.value = HashMap(viewModel.params)
                }
            }
            else -> { // UNFOLLOW
                if (value is SuccessResult<*>) {
                    viewModel.params["peopleId"] = peopleId
                    viewModel.params["follow"] = false
                    viewModel.followState.value = HashMap(viewModel.params)
                }
            }
        }
    }
}

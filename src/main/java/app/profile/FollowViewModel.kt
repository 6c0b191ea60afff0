package app.profile

import app.binding.BindingAdapters
import app.feed.viewmodel.BaseViewModel
import mention.viewmodel.FollowUnfollowRepository

class FollowViewModel(val followUnfollowRepository: FollowUnfollowRepository) :
    BaseViewModel(null) {

    /**
     * This mutable map is shared with FollowStateCollector, which writes the peopleId and follow
     * keys into it and publishes a copy on followState.
     */
    val params = HashMap<String, Any>()

    val followState = BindingAdapters.toStateFlow(HashMap(params))


}

/*
 * Collects followState from the FollowViewModel taken from the fragment's favoriteViewModelLazy;
 * being a suspend function, it must run inside a coroutine.
 */
package app.profile.listeners

import app.profile.FollowViewModel
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew

class ProfileStateCollector(
    private val profileFragment: ProfileFragmentNew
) {

    suspend fun collectFollowState() {
        val followViewModel =
            profileFragment.favoriteViewModelLazy.value as FollowViewModel

        followViewModel.followState.collect { state ->
        }
    }
}

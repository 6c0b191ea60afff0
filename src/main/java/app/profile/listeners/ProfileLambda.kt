/*
 * Serves as a deferred value source for the profile fragment, chosen by an index fixed at
 * construction. Indices 0 and 1 hide the transparent overlay, log the org chart overlay cancel and
 * return Unit. Index 2 builds a fragment-scoped FollowViewModel through a repository factory.
 * Index 3 gives a fragment-scoped PeopleViewModel, and any other index an activity-scoped
 * RecognitionViewModel. invoke returns Any?, so callers cast the result to the type they expect.
 */
package app.profile.listeners

import android.view.View
import app.analytics4.AnalyticsLogger
import app.core.session.SimpplrUtils
import app.album.viewmodel.RepositoryViewModelFactory
import app.profile.FollowViewModel
import app.recognition3.RecognitionViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.utils.BaseFragment
import kotlin.reflect.KClass
import people2.PeopleViewModel

// The index selects whether this hides the overlay or supplies one of the fragment's view models.
class ProfileLambda : Function0<Any?> {
    private val profileFragment: ProfileFragmentNew
    private val index: Int

    constructor(profileFragment: ProfileFragmentNew, index: Int) {
        this.index = index
        this.profileFragment = profileFragment
    }

    fun hideOverlay() {
        // If the cached lookup finds no view, the safe call skips hiding but the cancel is still
        // logged.
        profileFragment.findViewByIdCached(R.id.transparent_view)?.visibility =
            View.GONE
        AnalyticsLogger.logOrgChartLayoverCancel()
    }

    override fun invoke(): Any? {
        val fragment: BaseFragment = profileFragment
        when (index) {
            0, 1 -> {
                hideOverlay()
                return Unit
            }

            // Follow uses its own repository factory; the other two branches use the fragment's
            // viewModelFactory.
            2 -> return SimpplrUtils.getFragmentViewModel(
                fragment, RepositoryViewModelFactory("profileFollowRepository", 2),
                FollowViewModel::class
            )
            3 -> return SimpplrUtils.getFragmentViewModel(
                fragment, fragment.viewModelFactory,
                PeopleViewModel::class
            )

            else -> return SimpplrUtils.getActivityViewModel(
                fragment, fragment.viewModelFactory,
                RecognitionViewModel::class
            )
        }    }
}

/*
 * No-argument callback whose caseIndex picks its result. caseIndex 0 and 1 hide the transparent
 * overlay, reset analytics and return Unit. caseIndex 2 returns the fragment-scoped
 * PeopleViewModel. Any other value returns the activity-scoped AwardRecognitionViewModel. All view
 * models are built with the fragment's viewModelFactory.
 */
package app.profile.ui

import android.view.View
import app.analytics.AnalyticsTracker
import app.core.session.ViewModelUtils
import app.people8.PeopleViewModel
import app.recognition.AwardRecognitionViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import kotlin.jvm.internal.Lambda

class ProfileViewLambda(val profileFragment: ProfileFragmentNew, val caseIndex: Int)  : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Both branches do the same thing, so caseIndex has no effect on this method.
     */
    fun hideTransparentView() {
        when(caseIndex) {
            0 -> {
                // If the cached view is not found, the ?. skips hiding it, but analytics is still
                // reset.
                profileFragment.findViewCached(R.id.transparent_view)?.visibility = View.GONE
                AnalyticsTracker.getInstance()
                AnalyticsTracker.reset()
            }
            else -> {
                profileFragment.findViewCached(R.id.transparent_view)?.visibility = View.GONE
                AnalyticsTracker.getInstance()
                AnalyticsTracker.reset()
            }
        }
    }

    override fun invoke(): Any? {
        return when(caseIndex) {
            0 -> {
                hideTransparentView()
                Unit
            }
            1 -> {
                hideTransparentView()
                Unit
            }
            // The PeopleViewModel is scoped to the fragment, while the AwardRecognitionViewModel
            // is scoped to the activity, so other fragments in the same activity can share it.
            2 -> ViewModelUtils.getFragmentViewModel(
                profileFragment,
                profileFragment.viewModelFactory,
                PeopleViewModel::class
            )
            else -> ViewModelUtils.getActivityViewModel(
                profileFragment,
                profileFragment.viewModelFactory,
                AwardRecognitionViewModel::class
            )
        }
    }
}

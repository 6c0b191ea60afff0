package app.profile.listeners

import app.profile.ui.ProfileViewLambda
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.skydoves.balloon.OnBalloonDismissListener

/**
 * Dismiss handler of the profile's photo (kind 1) and cover (kind 0) balloons: once the balloon
 * goes away the see-through overlay behind it is hidden again, as the options balloon does.
 */
class ProfileBalloonDismissListener(
    private val profileFragment: ProfileFragmentNew,
    private val kind: Int,
) : OnBalloonDismissListener {
    override fun onBalloonDismiss() {
        ProfileViewLambda(profileFragment, kind).hideTransparentView()
    }
}

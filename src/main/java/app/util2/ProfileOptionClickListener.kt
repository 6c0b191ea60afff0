/*
 * Asks the profile fragment to toggle its favorite state, then dismisses the bottom sheet. The
 * caller-supplied mode selects a branch, and every mode reaches this same order of calls.
 */
package app.util2

import android.view.View
import app.bottomsheet.AlertsBottomSheet
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew

class ProfileOptionClickListener : View.OnClickListener {
    private var callback: ProfileFragmentNew? = null
    private var bottomSheet: AlertsBottomSheet? = null
    private val mode: Int

    constructor(callback: ProfileFragmentNew,
                bottomSheet: AlertsBottomSheet, mode: Int) : super() {
        this.mode = mode

        this.callback = callback
        this.bottomSheet = bottomSheet
    }

    override fun onClick(v: View) {
        when (mode){
            // The toggle runs before dismissal, so the fragment is called while the sheet is still
            // showing.
            0->{ callback!!.toggleFavorite()
                bottomSheet!!.dismiss()}
            else->{ callback!!.toggleFavorite()
                bottomSheet!!.dismiss()}
        }

    }
}

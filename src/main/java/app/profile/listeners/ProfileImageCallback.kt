/*
 * Picasso callback that hides the activity's progress bar when the image load ends, whether it
 * succeeds or fails; every action value takes the same step. progressBar must be set by then, or
 * the !! throws.
 */
package app.profile.listeners

import android.view.View
import com.squareup.picasso.Callback
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity

class ProfileImageCallback(val activity: ProfileImageFullScreenActivity, val action: Int) : Callback {

    override fun onSuccess() {
        when(action){
            0 -> activity.progressBar!!.visibility = View.GONE
            else -> activity.progressBar!!.visibility = View.GONE
        }
    }

    override fun onError(e: Exception?) {
        when(action){
            0 -> activity.progressBar!!.visibility = View.GONE
            else -> activity.progressBar!!.visibility = View.GONE
        }
    }
}

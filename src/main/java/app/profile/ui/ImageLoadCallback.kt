/*
 * Picasso callback for the full-screen profile image that hides the progress bar once loading
 * ends, whether it succeeded or failed, and does the same for every flag.
 */
package app.profile.ui

import android.view.View
import com.squareup.picasso.Callback
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity

class ImageLoadCallback(
    val activity: ProfileImageFullScreenActivity,
    val flag: Int
) : Callback {
    override fun onError(e: Exception?) {
        when (flag) {
            0 -> activity.progressBar!!.visibility = View.GONE
            else -> activity.progressBar!!.visibility = View.GONE
        }
    }

    override fun onSuccess() {
        when (flag) {
            0 -> activity.progressBar!!.visibility = View.GONE
            else -> activity.progressBar!!.visibility = View.GONE
        }
    }
}

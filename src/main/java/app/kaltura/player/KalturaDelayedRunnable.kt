/*
 * Runs a deferred UI change on the video activity, chosen by the action code.
 */
package app.kaltura.player

import com.oblalin.aurora.zeus.videoplay.view.KalturaVideoActivity
import android.view.View

class KalturaDelayedRunnable(private val activity: KalturaVideoActivity, val action: Int): Runnable {
     override fun run() {
         when (action) {
             // Posted ten seconds after a pending status, this undoes the body hide and
             // action-text show made then.
             0 -> {
                 activity.binding.bodyLayout.visibility = View.VISIBLE
                 activity.binding.actionText.visibility = View.GONE
             }
             else -> {
                 activity.textViewOfflineText.visibility = View.GONE
                 activity.applyDisplayCutoutMargins(true)
             }
         }
    }

}

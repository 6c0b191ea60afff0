/*
 * Runnable that is posted to run later on the video screen. KalturaEventObserver posts mode 0 ten
 * seconds after showing the retry views, and it puts the footer back in place of the action view.
 */
package app.network3

import android.view.View
import com.oblalin.aurora.sfcore.videoplay.view.KalturaVideoActivity

class KalturaDelayedTask(
    private val activity: KalturaVideoActivity,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.binding.footerContainer.visibility = View.VISIBLE
                activity.binding.actionView.visibility = View.GONE
            }
            else -> {
                activity.textViewOfflineText.visibility = View.GONE
                // Other modes hide the offline text, then apply the cutout insets with true.
                activity.applyCutoutInsets(true)
            }
        }
    }
}

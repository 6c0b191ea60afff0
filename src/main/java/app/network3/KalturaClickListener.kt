/*
 * Click handler for the video screen, with its action fixed by mode when it is built.
 * KalturaEventObserver sets mode 1 on the title view as a retry while the video is not ready yet.
 */
package app.network3

import android.view.View
import com.oblalin.aurora.sfcore.videoplay.view.KalturaVideoActivity

class KalturaClickListener(
    private val activity: KalturaVideoActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) { // 0: close, 1: load again, else: toggle the loading container
        when (mode) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Requests the data again and swaps the footer for the action view. This is the
                // reverse of KalturaDelayedTask mode 0.
                activity.viewModel.loadAlbums()
                activity.binding.footerContainer.visibility = View.GONE
                activity.binding.actionView.visibility = View.VISIBLE
            }
            else -> {
                // Only VISIBLE and INVISIBLE swap; a GONE container stays GONE.
                if (activity.binding.loadingContainer.visibility == View.VISIBLE) {
                    activity.binding.loadingContainer.visibility = View.INVISIBLE
                } else if (activity.binding.loadingContainer.visibility == View.INVISIBLE) {
                    activity.binding.loadingContainer.visibility = View.VISIBLE
                }
            }
        }
    }
}

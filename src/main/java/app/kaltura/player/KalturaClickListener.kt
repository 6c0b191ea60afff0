/*
 * Handles taps on the video screen using an action code fixed at construction. Code 0 closes the
 * activity and 1 toggles the content layout. Any other code reloads the album and swaps the body
 * for the action text.
 */
package app.kaltura.player

import android.view.View
import com.oblalin.aurora.zeus.videoplay.view.KalturaVideoActivity

class KalturaClickListener(
        private val activity: KalturaVideoActivity, private val clickAction: Int) : View.OnClickListener {
      override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                activity.finish()
            }

            1 -> {
                if(activity.binding.contentLayout.visibility == View.VISIBLE){
                    activity.binding.contentLayout.visibility = View.INVISIBLE
                }else{
                    // A GONE layout matches neither check, so it stays hidden.
                    if(activity.binding.contentLayout.visibility == View.INVISIBLE){
                        activity.binding.contentLayout.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                activity.viewModel.loadAlbum()
                activity.binding.bodyLayout.visibility = View.GONE
                activity.binding.actionText.visibility = View.VISIBLE
            }
        }
    }

}

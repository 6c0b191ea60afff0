package app.download

import android.view.View
import app.common.CommonUtils
import app.util.AppUtils
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity

/**
 * Header taps of the file detail screen: mode 0 is the alert bar (a tap hides it until the next
 * count update), 1 the back button, 2 the like button, which flips the like state recorded on the
 * like icon's tag ("likedempty" or "likedAdded"). Offline, a like tap shows the connection error.
 */
class FileScreenClickListener(
    private val screen: Files_Detail_Activity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> screen.snackbarView.visibility = View.GONE
            1 -> screen.activity?.onBackPressed()
            else -> {
                if (AppUtils.isNetworkAvailable()) {
                    val notLiked = screen.likeIconView?.tag?.toString().equals("likedempty", ignoreCase = true)
                    Files_Detail_Activity.onLikeChanged(screen, notLiked)
                } else {
                    (screen.activity as? NetworkActivity)?.let {
                        CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", it)
                    }
                }
            }
        }
    }
}

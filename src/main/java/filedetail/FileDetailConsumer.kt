package filedetail

import android.view.View
import app.feed.model2.SelectionState
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity
import io.reactivex.functions.Consumer
import likeevent.LikeEvent
import logging.ErrorLogger

/**
 * One Rx consumer per bus the file detail screen listens to; [kind] picks what the value is:
 * 0 a like change, 1 the pending survey count, 2 a content change (favourite state), anything
 * else an error of the content stream. Changes for other records are ignored.
 */
class FileDetailConsumer(private val activity: Files_Detail_Activity, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val event = value as? LikeEvent ?: return
                if (!activity.isAdded || event.recordId != activity.fileId) return
                val likeView = activity.likeIconView
                val likeCount: Int
                if (event.isLiked) {
                    // The tags are what the like click reads to decide the next like or unlike.
                    likeView?.tag = "likedAdded"
                    likeCount = Files_Detail_Activity.adjustCount(activity, activity.likeCountView, true)
                    likeView?.setImageResource(R.drawable.content_liked)
                    AppUtils.tintLikedIcon(activity.contextActivity)
                } else {
                    likeView?.tag = "likedempty"
                    likeCount = Files_Detail_Activity.adjustCount(activity, activity.likeCountView, false)
                    likeView?.setImageResource(R.drawable.content_like)
                    AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, activity.contextActivity)
                }
                // A count of zero is still written, so adjustCount can read it later, but hidden.
                activity.likeCountView?.text = likeCount.toString()
                activity.likeCountView?.visibility = if (likeCount > 0) View.VISIBLE else View.GONE
            }
            1 -> {
                val count = value as? Int ?: return
                if (activity.isAdded) Files_Detail_Activity.updateSurveyAlert(activity, count)
            }
            2 -> {
                val state = value as? SelectionState ?: return
                if (!activity.isAdded || state.id != activity.fileId) return
                val favoriteView = activity.favoriteView ?: return
                // Clearing the background first forces the drawable to be swapped.
                favoriteView.setBackgroundResource(0)
                if (state.selected) {
                    favoriteView.tag = "enabled"
                    favoriteView.setBackgroundResource(R.drawable.favouritesselected_detail)
                } else {
                    favoriteView.tag = "disabled"
                    AppUtils.tintDrawableBlackAlpha(R.drawable.favourites_detail, activity.contextActivity)
                    favoriteView.setBackgroundResource(R.drawable.favourites_detail)
                }
            }
            else -> ErrorLogger.logException(value as? Throwable)
        }
    }
}

package feedoptions

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import app.bottomsheet.AlertsBottomSheet
import app.util.FeedPostOptionClickListener
import app.util.ReportPostClickListener
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedPostOptionAction

/**
 * The options sheet of a feed post: favourite or unfavourite it, delete it when it is one's own,
 * and report it when it is someone else's. Each row hands the post position to [FeedPostOptionAction].
 */
object FeedPostOptions {

    @JvmStatic
    fun showOptions(
        activity: Activity,
        action: FeedPostOptionAction,
        isFavorited: Boolean,
        position: Int,
        isOwner: Boolean,
        isReported: Boolean
    ) {
        val sheet = AlertsBottomSheet(activity)
        val list = LinearLayout(activity)
        list.orientation = LinearLayout.VERTICAL
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val favorite = TextView(activity)
        favorite.text = activity.getString(if (isFavorited) R.string.accessibility_unfavorite else R.string.accessibility_favorite)
        favorite.setPadding(padding, padding, padding, padding)
        favorite.setOnClickListener(FeedPostOptionClickListener(action, position, activity, sheet))
        list.addView(favorite)
        if (isOwner) {
            val delete = TextView(activity)
            delete.text = activity.getString(R.string.action_delete)
            delete.setPadding(padding, padding, padding, padding)
            delete.setOnClickListener(FeedPostOptionClickListener(sheet, activity, action, position))
            list.addView(delete)
        } else {
            // A post already reported is not reported again: the row then leaves the sheet open.
            val report = TextView(activity)
            report.text = activity.getString(R.string.report_post)
            report.setPadding(padding, padding, padding, padding)
            report.setOnClickListener(ReportPostClickListener(isReported, action, position, sheet, 0))
            list.addView(report)
        }
        sheet.setContentView(list)
        sheet.show()
    }
}

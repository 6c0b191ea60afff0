package dialogs

import android.content.Context
import app.bottomsheet.AlertsBottomSheet
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReportCallback

/**
 * The report sheet of a reply: asks why the item (reportType names it) is reported.
 */
object ReportDialogs {
    @JvmStatic
    fun showReportBottomSheet(context: Context, reportType: String, callback: ReportCallback): AlertsBottomSheet =
        utils.AppUtils.showReportBottomSheet(context, reportType, callback)
}

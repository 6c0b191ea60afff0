package dialogs

import android.content.Context
import app.bottomsheet.AlertsBottomSheet
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReportCallback
import java.util.Locale

/**
 * The feed's report sheet and the locale its dates are formatted in (both from utils.AppUtils).
 */
object UiUtils {
    @JvmStatic
    fun getLocaleFor(context: Context): Locale = utils.AppUtils.getLocaleFor(context)

    // The bottom sheet asking why the item (reportType names it, for example "post") is reported.
    @JvmStatic
    fun showReportBottomSheet(context: Context, reportType: String, callback: ReportCallback): AlertsBottomSheet =
        utils.AppUtils.showReportBottomSheet(context, reportType, callback)
}

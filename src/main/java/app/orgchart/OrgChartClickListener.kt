/*
 * Forwards taps on the org chart overlay to its fragment, choosing the action by the type fixed at
 * construction, so one class serves both buttons.
 */
package app.orgchart

import android.view.View
import app.analytics4.AnalyticsLogger
import com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgChartFragment

class OrgChartClickListener(private val fragment: OrgChartFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 logs the cancel and closes the dialog; any other type navigates back
        when (type) {
            0 -> {
                AnalyticsLogger.logOrgChartLayoverCancel()
                fragment.dialog.dismiss()
            }
            else -> {
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}

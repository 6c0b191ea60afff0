/*
 * Handles taps in the org chart fragment. Kind 0 triggers the host activity's back handling; any
 * other kind notifies the dismiss handler and then closes the fragment's dialog.
 */
package app.orgchart2

import actions.DismissActionHandler
import android.view.View
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment

class OrgChartClickListener(val fragment: OrgChartFragment,val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 ->{
                fragment.activity?.onBackPressed()
            }
            else -> {
                DismissActionHandler.getInstance().onDismiss()
                fragment.dialog.dismiss()
            }
        }
    }
}

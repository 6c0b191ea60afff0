/*
 * Routes a click to the show-all activity by ktype: 0 goes back, and any other value calls
 * showAlerts(false).
 */
package app.network.monitor

import android.view.View
import com.oblalin.aurora.sfcore.show_all.HomeShowAllActivity

class HomeShowAllClickListener(
    @JvmField val activity: HomeShowAllActivity,
    @JvmField val ktype: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (ktype) {
            0 -> {
                activity.onBackPressed()
            }

            else -> {
                activity.showAlerts(false)
            }
        }
    }
}

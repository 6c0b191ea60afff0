package app.attending

import android.view.View

import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity

/**
 * Type 0 (the alert count bar) opens the alerts; any other type (the awareness header text)
 * brings the awareness bottom sheet back up.
 */
class ClickDispatchListener(val fragment: EventDetailFragment,
                val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = fragment.activity as BaseActivity?
                activity!!.showAlerts(false)
            }
            else -> fragment.restoreBottomSheet()
        }
    }
}

package app.attending

import android.view.View

import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity

/**
 * Type 0 navigates back; any other type delegates to the fragment's own click handling.
 */
class ClickDispatchListener(val fragment: EventDetailFragment,
                val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = fragment.activity as BaseActivity?
                activity!!.navigateBack(false)
            }
            else -> fragment.handleClick()
        }
    }
}

/*
 * Handles one value for a DynamicLinksTileShowAllFragment. Kind 0 reports a Throwable through
 * ErrorHandler when a context exists. Any other kind takes a non-null list, so a null value
 * throws. Only while the fragment is RESUMED does it stop the refresh indicator and pass the list
 * to setItems.
 */
package app.callbacks6

import androidx.lifecycle.Lifecycle
import com.oblalin.aurora.zeus.show_all.fragment.DynamicLinksTileShowAllFragment
import errorhandler.ErrorHandler

class DynamicLinksCallback(private val fragment: DynamicLinksTileShowAllFragment, private val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                val e = v as Throwable
                val context = fragment.context
                if (context != null) {
                    ErrorHandler.getInstance().handleError(context, e)
                }
            }
            else -> {
                val list = v as ArrayList<Any>
                if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    fragment.binding!!.refreshLayout.isRefreshing = false
                    fragment.adapter?.setItems(list)
                }
            }
        }
    }
}

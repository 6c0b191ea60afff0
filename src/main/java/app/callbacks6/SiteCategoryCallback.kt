/*
 * One-argument callback bound to a SiteCategoryFragment. Case 0 submits a loaded list to the
 * adapter, and any other index shows a connection error dialog; both return Unit.
 */
package app.callbacks6

import app.util2.FeedDialogHelper
import com.oblalin.aurora.zeus.show_all.fragment.SiteCategoryFragment
import kotlin.jvm.internal.Lambda

class SiteCategoryCallback(val fragment: SiteCategoryFragment, val caseIndex: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(packedArgs: Any?): Any? {
        when (caseIndex) {

            0 -> {
                val data = packedArgs as ArrayList<*>?
                if (data != null) {
                    fragment.adapter?.submitItems(data)
                }
            }

            else -> {
                val throwable = packedArgs as Throwable
                // Shown only while the fragment has a context; otherwise the throwable is dropped.
                fragment.context?.let {
                    FeedDialogHelper.getInstance().showConnectionErrorDialog(it, throwable)
                }
            }
        }
        return Unit
    }
}

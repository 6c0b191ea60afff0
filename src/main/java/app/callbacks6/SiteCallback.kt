/*
 * One-argument callback bound to a SiteFragment, whose caseIndex picks the reaction. Case 0 shows
 * a connection error dialog, case 1 puts a loaded site list into the adapter, and any other index
 * flips a site's follower state in the adapter. Every case returns Unit.
 */
package app.callbacks6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.feed.model2.TitledFlag
import app.util2.FeedDialogHelper
import com.oblalin.aurora.zeus.show_all.fragment.SiteFragment
import com.oblalin.aurora.zeus.home.model.site.SiteItem
import kotlin.jvm.internal.Lambda

class SiteCallback(val fragment: SiteFragment, val caseIndex: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(packedArgs: Any?): Any? {
        when (caseIndex) {

            0 -> {
                val throwable = packedArgs as Throwable
                // The dialog appears only while the fragment has a context; otherwise the error is
                // dropped.
                fragment.context?.let {
                    FeedDialogHelper.getInstance().showConnectionErrorDialog(it, throwable)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = packedArgs as ArrayList<SiteItem>?
                if ((fragment.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                    fragment.binding!!.refreshLayout.isRefreshing = false
                    fragment.adapter?.setItems(items!!)
                }
            }

            else -> {
                val titledFlag = packedArgs as TitledFlag
                // The adapter receives the inverted flag: selectedFlag true becomes false, and
                // false becomes true.
                fragment.adapter?.updateFollowerState(titledFlag.titleText, !titledFlag.selectedFlag)
            }
        }
        return Unit
    }
}

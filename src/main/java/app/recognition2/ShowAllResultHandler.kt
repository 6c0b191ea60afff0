/*
 * Receives results for the show-all recognition screen as a one-argument function and dispatches
 * on kind. Kinds 0 and 1 treat the argument as a list and pass it to showList, which hides the
 * loading shimmer and then either installs the matching list fragment with its title or shows the
 * no-data layout. Kind 2 reads a FlagSet and updates the snackbar, hides it, or also calls
 * SyncManager's fetchAlertData. Other kinds pass the argument to CommonUtils.rejectNonNull and
 * then post SwitchedRunnable(11) to the UI thread.
 */
package app.recognition2

import androidx.lifecycle.Lifecycle
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.sfcore.recognition_hub.activity.RecognitionShowAllActivity
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.ManageAwardListShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.NominationColleagueShowAllFragment
import utils.AppUtils
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import app.sync2.SyncManager
import app.common.CommonUtils
import app.util.UiHelper
import app.core.ads.FlagSet
import lists.ListUtils

/**
 * showList reads kind again, so the kind chosen here also picks which list is shown.
 */
class ShowAllResultHandler(
    val activity: RecognitionShowAllActivity,
    val kind: Int,
): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The nullable cast lets null through to showList, but an argument that is not an
                // ArrayList throws ClassCastException.
                showList(p1 as ArrayList<*>?)
            }
            1 -> {
                showList(p1 as ArrayList<*>?)
            }
            2 -> {
                // The cast is non-null, so a null argument throws here.
                val provided = p1 as FlagSet
                // Only the first true flag acts: with isChecked and isEnabled both true, the
                // snackbar is updated and alert data fetched, but it is not hidden; with no flag
                // set, nothing happens.
                when {
                    provided.isChecked -> {
                        RecognitionShowAllActivity.updateSnackbar(activity)
                        SyncManager.getInstance().fetchAlertData()
                    }
                    provided.isEnabled -> {
                        UiHelper.hideView(activity.binding.snackbarTextView)
                    }
                    provided.isSelected -> {
                        RecognitionShowAllActivity.updateSnackbar(activity)
                    }
                }
            }
            else -> {
                CommonUtils.rejectNonNull(p1)
                activity.runOnUiThread(SwitchedRunnable(11, null, activity))
            }
        }
    }

    // kind 0 shows the manage awards list, any other kind the nominate colleagues list
    private fun showList(list: ArrayList<*>?) {
        // Kind 1 reaches the else branch.
        when (kind) {
            0 -> {
                UiHelper.hideView(activity.binding.shimmerView.root)
                // The fragment is shown only while the activity is RESUMED and ListUtils.hasItems
                // accepts the list; a result that arrives in any other state gets the no-data
                // layout.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED && ListUtils.hasItems(list)) {
                    RecognitionShowAllActivity.showNoDataLayout(activity)
                    activity.binding.setTitle(activity.getString(R.string.navigation_recognition_hub_manage_awards))
                    var fragment: ManageAwardListShowAllFragment? = null
                    // fragment remains null only when list is null.
                    if (list != null) {
                        @Suppress("UNCHECKED_CAST")
                        fragment = AppUtils.newManageAwardListFragment(activity.getViewModel().selectedIndex, list as ArrayList<AwardItem?>, true)
                    }
                    activity.showFragment(fragment, NominationColleagueShowAllFragment::class.java.simpleName)
                } else {
                    UiHelper.showView(activity.binding.noDataLayout.rLayoutNodataAvailable)
                }
            }
            else -> {
                UiHelper.hideView(activity.binding.shimmerView.root)
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED && ListUtils.hasItems(list)) {
                    RecognitionShowAllActivity.showNoDataLayout(activity)
                    activity.binding.setTitle(activity.getString(R.string.navigation_recognition_hub_nominate_colleagues))
                    var fragment: NominationColleagueShowAllFragment? = null
                    if (list != null) {
                        @Suppress("UNCHECKED_CAST")
                        fragment = NominationColleagueShowAllFragment(list as ArrayList<DelegateItem>, activity.getViewModel().selectedIndex, true)
                    }
                    activity.showFragment(fragment, NominationColleagueShowAllFragment::class.java.simpleName)
                } else {
                    UiHelper.showView(activity.binding.noDataLayout.rLayoutNodataAvailable)
                }
            }
        }
    }
}

/*
 * Handles values from RxJava streams for several screens. The integer type, fixed at construction,
 * chooses which handler runs. Each branch casts both the held object and the incoming value to the
 * classes it expects, so a type paired with the wrong object or value throws ClassCastException.
 * Branches either report a failed load, refresh alert views, copy edited file fields, restore
 * brand colours, refetch config or mark one event as read. No state is kept between calls beyond
 * the two constructor fields.
 */
package app.attending

import android.view.View
import android.widget.ProgressBar

import app.analytics.AnalyticsTracker
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailDetailTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.zeus.model.ContentDetails.File.Language
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.model.FileEditModel
import com.oblalin.aurora.zeus.navigation_drawer.Events.Events_Listing_Fragment
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity

import app.content7.ContentType
import events.StatusCodeEvent
import app.feed.model2.StatusEntry
import app.file.FileEditModel as FileEditModel2
import app.core.ads.FlagSet
import app.models.CountHolder
import app.content.callbacks.SyncServerOperations
import app.core.state.AppPreferences
import survey.alert.SurveyAlertView
import app.sync2.SyncManager

import io.reactivex.functions.Consumer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * fragment is typed Any because type 2 and the default branch hold activities rather than
 * fragments.
 */
class DispatchConsumer(val fragment: Any,
                       val type: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (type) {
            0 -> {
                val fragment = fragment as EventDetailFragment
                val throwable = value as Throwable
                (fragment.findCachedViewById(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.GONE
                AnalyticsTracker.getInstance()
                // After a failed event detail load, analytics is switched off. The error is shown
                // only when the host activity is a NetworkActivity; otherwise the failure is
                // silent apart from the hidden progress bar.
                AnalyticsTracker.setEnabled(false)
                if (fragment.getActivity() is NetworkActivity) {
                    (fragment.getActivity() as NetworkActivity?)!!.showNetworkFailError(BaseCommonFragment.toNetworkError(throwable))
                }
            }
            // Same handling as type 0, for a page detail screen.
            1 -> {
                val fragment = fragment as PageDetailFragment
                val throwable1 = value as Throwable
                (fragment.findCachedViewById(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.GONE
                AnalyticsTracker.getInstance()
                AnalyticsTracker.setEnabled(false)
                if (fragment.getActivity() is NetworkActivity) {
                    (fragment.getActivity() as NetworkActivity?)!!.showNetworkFailError(BaseCommonFragment.toNetworkError(throwable1))
                }
            }
            2 -> {
                val activity = fragment as SearchDetailBase_Activity
                val isChecked = value as FlagSet
                // Nothing happens while activityInstance is null. Otherwise the first set flag
                // wins, in the order isChecked, isEnabled, isSelected. For example, a FlagSet with
                // both isChecked and isEnabled true updates the alert view and fetches alert data,
                // but never resets it.
                if (activity.activityInstance == null) {
                } else if (isChecked.isChecked) {
                    activity.updateAlertView()
                    SyncManager.getInstance().fetchAlertData()
                } else if (isChecked.isEnabled) {
                    activity.resetAlertView()
                } else if (isChecked.isSelected) {
                    activity.updateAlertView()
                }
            }
            3 -> {
                val fragment = fragment as FileDetailDetailTabFragment
                // This branch uses the FileEditModel from app.file, unlike type 8. fileDetails!!
                // throws NullPointerException if the fragment holds no details yet.
                val editModel = value as FileEditModel2
                val fileDetails = fragment.fileDetails!!
                fileDetails.setTitle(editModel.title)
                fileDetails.setDescription(editModel.description)
                fileDetails.setLanguageCode(editModel.languageCode)
            }
            4 -> {
                val fragment = fragment as SearchDetailFragment
                val holder = value as CountHolder
                // Only a count of exactly zero restores the brand colour to the toolbar and the
                // status bar.
                if (holder.count == 0) {
                    fragment.toolbar!!.setBackgroundColor(AppPreferences.getBrandColorInt())
                    fragment.statusBarListener!!.changeStatusBarColorOnAppConfigChanges()
                }
            }
            5 -> {
                val fragment = fragment as SiteDashboardBaseFragment
                val holder = value as CountHolder
                // Same as type 4, but a missing toolbar or status bar listener is skipped instead
                // of throwing.
                if (holder.count == 0) {
                    fragment.toolbar?.setBackgroundColor(AppPreferences.getBrandColorInt())
                    fragment.statusBarListener?.changeStatusBarColorOnAppConfigChanges()
                }
            }
            6 -> {
                val event = value as StatusCodeEvent
                val code = event.code
                // Only these two codes trigger a fresh fetch of the initial config; every other
                // code is ignored.
                if (code == 1010 || code == 1011) {
                    SyncServerOperations.getInstance().fetchInitialConfig()
                }
            }
            7 -> {
                val fragment = fragment as ReplyFragment
                val isChecked = value as FlagSet
                // Survey alerts load only while the fragment is attached and the flag is checked.
                // The alert view is found under the root held by the fragment's weak reference.
                if (fragment.isAdded && isChecked.isChecked) {
                    val view = (fragment.weakReferenceRoot!!.get() as View).findViewById<View>(R.id.surveyAlertInDetails)
                    val alertView = SurveyAlertView(view, fragment)
                    alertView.loadSurveyAlerts()
                }
            }
            8 -> {
                val fragment = fragment as FileDetailDetailTabFragment
                val editModel = value as FileEditModel
                // Nothing is updated before the fragment holds the file's details.
                val model = fragment.fileDetails
                if (model != null) {
                    model.title = editModel.title
                    // Here the edit model's subtitle becomes the description.
                    model.description = editModel.subtitle
                    model.languageCode = editModel.languageCode
                }
            }
            9 -> {
                val fragment = fragment as Events_Listing_Fragment
                val entry = value as StatusEntry
                // Only event entries are handled, and only while the fragment is attached; a null
                // adapter skips the update.
                if (entry.info == ContentType.EVENT && fragment.isAdded()) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // The entry's status carries the content id (see the must-read publisher).
                        val list = adapter.items!!
                        val contentId = entry.status
                        val hasRead = entry.active
                        val contentIdHasRead = AtomicBoolean(false)
                        // Only the first item whose contentId matches is updated, because the loop
                        // breaks there. The list is redrawn only after a match, so an id absent
                        // from the list causes no notify.
                        for (eventItem in list) {
                            if (eventItem!!.contentId == contentId) {
                                eventItem.setHasRead(hasRead)
                                contentIdHasRead.set(true)
                                break
                            }
                        }
                        if (contentIdHasRead.get()) {
                            fragment.adapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
            else -> {
                // Every type outside 0 to 9 lands here, so the held object must be a
                // ShareCampaignActivity.
                val activity = fragment as ShareCampaignActivity
                val isChecked = value as FlagSet
                if (isChecked.isChecked) {
                    val view = activity.findViewById<View>(R.id.surveyAlertInSc)
                    val alertView = SurveyAlertView(view, activity)
                    alertView.loadSurveyAlerts()
                }
            }
        }
    }
}

/*
 * Runs one of many small deferred actions on an untyped target, with an integer action id choosing
 * which one. Each instance holds a target and an id. When run, it casts the target to the type
 * that branch expects and calls into it, so a target of the wrong type throws ClassCastException.
 * Most branches adjust view visibility, line limits, icons, tab mode or sheet state. One branch
 * checks connectivity and publishes a change through a shared subject.
 */
package androidx.activity

import android.content.res.Resources
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import carousel.CarouselTarget
import androidx.constraintlayout.widget.ConstraintLayout
import app.album3.SingleAnswerViewHolder
import compat.DrawableUtils
import app.state2.AppState
import app.state2.NetworkChecker
import critical.CriticalJob
import app.databinding2.MediaViewBinding
import app.core.ads.ListenerBridge
import app.core.ads.NetworkState
import app.core.ads.StateHolder
import app.image2.ViewUtils
import app.orgchart2.OrgUserViewHolder
import app.core.state.AppPreferences
import scheduling.ScheduledTask
import sheet.SettleTracker
import textinput.DropdownIconDelegate
import textinput.ToggleIconDelegate
import util.AppUtils
import app.util.UiHelper
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.activity.CommonNetworkActivity
import com.oblalin.aurora.commons.notification.NotificationHandlerActivity
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment
import com.oblalin.aurora.sfcore.garlanix.GarlanixSearchFragment
import com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragment
import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.TimelineGroupedViewHolder
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SitesDashBoardAboutFragment
import io.reactivex.subjects.PublishSubject
import kotlin.math.max

/**
 * Callers must pair each actionId with a target of the type its branch casts to. Only branch 17
 * accepts a null target; every other branch casts to a non-null type and throws on null.
 */
class a_2(val target: Any?, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            // Asks the activity to rebuild its options menu.
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> h_2.a(target as h_2)
            2 -> (target as n_2).b()
            3 -> {
                // Moves towards the target index: sets the duration, then goes to the previous or
                // next state (kept for when the layout is attached).
                val host = target as CarouselTarget
                host.carousel.transitionToIndex(host.targetIndex, host.delay)
            }
            4 -> {
                val host = target as ScheduledTask
                // The flag is cleared and the pending work flushed while holding host.lock. Other
                // code that synchronizes on the same lock sees both steps as one.
                synchronized(host.lock) {
                    host.isScheduled = false
                    host.pending.flush()
                }
            }
            5 -> {
                val host = target as CriticalJob
                host.synchronizer.runCriticalSection(host)
            }
            7 -> {
                val host = target as SettleTracker
                // The posted flag is cleared before any other step, so it is already false however
                // this run ends.
                host.posted = false
                val behavior = host.behavior as SideSheetBehavior<*>
                // A null dragHelper makes this expression false, so that case is handled the same
                // as settling having finished.
                val settling = host.dragHelper?.continueSettling(true) == true
                // While the drag helper reports more motion, settleTo is called again with the
                // same target state. Once it stops, a behavior still in STATE_SETTLING is set
                // straight to the target state.
                if (settling) host.settleTo(host.targetState)
                else if (behavior.state == SideSheetBehavior.STATE_SETTLING) behavior.state = host.targetState
            }
            8 -> (target as ToggleIconDelegate).updateIcon(true)
            9 -> {
                val host = target as DropdownIconDelegate
                // Reads the popup's current state, updates the icon to match it, then stores that
                // state in popupShowing.
                val showing = host.autoCompleteTextView.isPopupShowing
                host.updateIcon(showing)
                host.popupShowing = showing
            }
            // Requests an installation auth token without forcing a refresh; the returned task is
            // not used here.
            10 -> (target as com.google.firebase.installations.FirebaseInstallations).getToken(false)
            11 -> (target as Balloon).dismiss()
            12 -> {
                val host = target as CommonNetworkActivity
                // Shows offline mode when no network is available and hides it otherwise.
                if (!ViewUtils.isNetworkAvailable()) host.showOfflineMode()
                else host.hideOfflinemode()
            }
            13 -> {
                val host = target as NetworkChecker
                // Starts as connected and becomes false only when none of the four checks below
                // pass.
                var connected = true
                try {
                    var capabilities: NetworkCapabilities? = null
                    val manager = host.connectivityManager
                    if (manager != null) {
                        capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    }
                    // A null manager leaves capabilities null, so every check fails and connected
                    // becomes false. A Wi-Fi network without the INTERNET capability still counts
                    // as connected, because its transport check passes.
                    if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true &&
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true &&
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) != true &&
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) != true
                    ) {
                        connected = false
                    }
                    // Publish only when the connection state actually changed
                    if (host.networkCallback != null && AppState.isConnected != connected) {
                        // The shared flag is updated before the event is built. This branch
                        // publishes only while host.networkCallback is non-null.
                        AppState.isConnected = connected
                        val event = StateHolder()
                        event.state = if (connected) NetworkState.NETWORK_STATE_CONNECTED
                        else NetworkState.NETWORK_STATE_NOT_CONNECTED
                        val bridge = ListenerBridge.getInstance()
                        if (bridge != null) {
                            try {
                                // The subject is cast to accept Any so the StateHolder can be
                                // emitted. Errors thrown by onNext are caught and printed, and
                                // AppState keeps the value already written.
                                @Suppress("UNCHECKED_CAST")
                                (bridge.subject as PublishSubject<Any>).onNext(event)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures while querying connectivity land here, leaving AppState.isConnected
                    // as it was.
                    e.printStackTrace()
                }
            }
            14 -> {
                val host = target as NotificationHandlerActivity
                // The permission request is skipped when the activity is finishing.
                if (!host.isFinishing) host.requestPostNotificationPermission()
            }
            15 -> {
                val target = target as ConstraintLayout
                UiHelper.hideView(target)
            }
            16 -> {
                val host = target as LanleTecActivity
                host.textViewOfflineText.visibility = View.GONE
                // Hides the offline text first, then applies the display cutout margin.
                host.applyDisplayCutoutMargin(true)
            }
            17 -> {
                val binding = target as MediaViewBinding?
                if (binding != null && binding.overlayLayout != null) {
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.actionText.visibility = View.GONE
                }
            }
            18 -> {
                val host = target as SingleAnswerViewHolder
                // Gives the answer row the incorrect-answer background and then shows the decision
                // image.
                host.binding.rootLayout.setBackground(
                    DrawableUtils.getDrawable(
                        host.binding.root.context, R.drawable.awareness_incorrect_ans_bg
                    )
                )
                UiHelper.showView(host.binding.imgDecision)
            }
            19 -> {
                val host = target as EventDetailFragment
                // Runs only while the fragment is added. The cached view must be a TextView.
                if (host.isAdded) (host.findCachedViewById(R.id.tv_sub_title) as TextView).visibility = View.GONE
            }
            20 -> {
                val host = target as PageDetailFragment
                if (host.isAdded) (host.findCachedViewById(R.id.tv_sub_title) as TextView).visibility = View.GONE
            }
            21 -> {
                val layout = (target as BaseContentFragment).bottomSheetView
                if (layout != null) {
                    UiHelper.hideView(layout)
                }
            }
            22 -> {
                val host = target as GarlanixSearchFragment
                // Needs a non-null binding, because every access here uses !!. Sets the page
                // number, hides the web view, and fills the error layout's views through
                // showErrorView.
                host.binding!!.setPageNumber(8)
                UiHelper.hideView(host.binding!!.webView)
                host.showErrorView(
                    Throwable("ERROR_INTERNETCONNECTION"),
                    0,
                    host.binding!!.errorLayout.rLayoutNodataAvailable,
                    host.binding!!.errorLayout.noresultstextview,
                    host.binding!!.errorLayout.noresultstextviewText
                )
            }
            23 -> {
                val host = target as FavouriteBaseFragment
                val tabLayout = host.binding.tabLayout
                // Worked example on a 1080 px screen with tabs of 200, 300 and 250 px. The total
                // is 750, below 1080, so the average is 360, which is at least 300, and the mode
                // becomes MODE_FIXED. With tabs of 100, 500 and 100 px, 360 is below 500 and the
                // mode stays as it was. tabCount must be nonzero, because the average divides by
                // it.
                val tabsCount = tabLayout.tabCount
                var tabMaxW = 0
                var tabTotalW = 0
                for (i in 0 until tabsCount) {
                    // The TabLayout's first child is the strip that holds the tab views, so child
                    // i is the view for tab i.
                    val view = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                    val w = view.width
                    tabTotalW += w
                    tabMaxW = max(tabMaxW, w)
                }
                // Compares against the full device screen width from the system resources, not
                // against the width of the tab layout.
                val screenW = Resources.getSystem().displayMetrics.widthPixels
                if (tabTotalW < screenW) {
                    val avg = screenW / host.binding.tabLayout.tabCount
                    if (avg >= tabMaxW) host.binding.tabLayout.tabMode = TabLayout.MODE_FIXED
                }
            }
            // Hides the loading state only when the auth token API has not been called; otherwise
            // it is left alone.
            24 -> if (!(target as LoginActivity).isAuthTokenApiCalled) target.showHideLoading(false)
            // Sets the badge from the notification count stored in preferences.
            25 -> {
                (target as Home_BaseActivity).updateBadge(AppPreferences.getNotificationCount())
            }
            // Hides the soft keyboard for the people filter search field.
            26 -> AppUtils.hideKeyboard((target as PeopleTabFragment).filterSearchEditText)
            27 -> {
                val host = target as TimelineGroupedViewHolder
                // When the title is missing or fits on one line, it is left alone. A wrapping
                // title gets at least two lines and is redrawn.
                if (host.textViewContentTitle != null && host.textViewContentTitle!!.lineCount > 1) {
                    host.textViewContentTitle?.minLines = 2
                    host.textViewContentTitle?.invalidate()
                }
            }
            28 -> {
                val host = target as OrgUserViewHolder
                val loc = host.userLocation.lineCount
                val des = host.userDesignation
                val locationText = host.userLocation
                // The location's line count is read once here and again in the else branch.
                // Example: a one-line name with a two-line location and a two-line designation
                // takes the else branch, which caps the location at one line.
                if (loc > 1 && host.userName.lineCount > 1) {
                    if (des.lineCount > 1) locationText.maxLines = 0
                } else if (locationText.lineCount > 1 && des.lineCount > 1) {
                    locationText.maxLines = 1
                }
            }
            else -> {
                // Reached for every id not matched above, including negative ones.
                val host = target as SitesDashBoardAboutFragment
                // Runs only while the fragment is added, and needs the text view and both summary
                // layouts to be non-null.
                if (host.isAdded) {
                    // Reset the TextView to 10 lines before checking its line count
                    host.aboutDetailTextView!!.maxLines = 10
                    // More than ten lines shows both the gradient and the see-more layout. Ten
                    // lines or fewer hides both of them.
                    if (host.aboutDetailTextView!!.lineCount > 10) {
                        host.summaryGradientLayout!!.visibility = View.VISIBLE
                        host.summarySeeMoreLayout!!.visibility = View.VISIBLE
                    } else {
                        host.summarySeeMoreLayout!!.visibility = View.GONE
                        host.summaryGradientLayout!!.visibility = View.GONE
                    }
                }
            }
        }
    }
}

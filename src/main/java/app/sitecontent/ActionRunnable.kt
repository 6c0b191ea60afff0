/*
 * Runs one of many small, unrelated jobs from a single Runnable, choosing the branch by the
 * integer action and casting target to the type that branch expects, so a target paired with the
 * wrong code fails with ClassCastException only when run() executes. Most branches adjust views
 * owned by fragments, activities, view holders or bindings: hiding the keyboard, toggling
 * visibility, setting line limits or tab mode. Since Android requires views to be touched on the
 * main thread, those branches must be posted there. Other branches publish events on RxJava
 * PublishSubject buses, and the last two loop, one waiting on a TaskQueue and one draining a
 * RetryWorker.
 */
package app.sitecontent

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import app.awareness2.ParticipationViewHolder
import bus.EventBusAlt1
import bus.MarkerEventBus
import com.google.android.material.tabs.TabLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.splash.SplashActivity
import com.oblalin.aurora.zeus.album.view.LanleTecActivity
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment
import com.oblalin.aurora.zeus.favourites.FavouriteBaseFragment
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedItemViewHolder
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SitesDashBoardAboutFragment
import common.CommonUtils
import crash.CrashReporter
import drawable.DrawableUtils
import app.network2.EventBusAlt2
import events.UpdateNotificationEvent
import extensions.KeyboardUtils
import io.harness.cfsdk.cloud.cache.DefaultCache
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import app.feed.model2.MarkerState
import models.UpdateListEvent
import models.action
import notification2.NotificationData
import app.orgchart.OrgChartViewHolder
import app.people10.PeopleAdapter
import queue.TaskQueue
import util.AppUtils
import app.util.UiHelper
import app.databinding3.PreviewBinding
import worker.RetryWorker

/**
 * Runnable that performs one of several small UI or background actions on [target],
 * chosen by [action].
 */
class ActionRunnable(
    val target: Any,
    val action: Int,
) : Runnable {

    /**
     * Any action value not matched by 0 to 28 falls through to the RetryWorker branch, so an
     * unknown code never becomes a no-op: it either drains a worker or throws on the cast.
     */
    override fun run() {
        when (action) {

            0 -> {
                val sourceFragment = target as SiteDashboardContentFragment
                AppUtils.hideKeyboard(sourceFragment.editTextFilterSearch)
            }

            1 -> {
                val activity = target as QuestionDetailActivity
                val toastParent = activity.binding.qnaToast.qnaToastParent
                // Fades the toast out.
                val animator = ObjectAnimator.ofFloat(toastParent, "alpha", 1.0f, 0.0f)
                animator.setDuration(1500)
                // The listener is attached before start() so it is registered for every callback
                // of this 1500 ms fade from fully opaque to transparent.
                animator.addListener(androidx.appcompat.widget.d_2(toastParent, 11))
                animator.start()
            }

            2 -> {
                (target as QuestionListFragment).sharedViewModel.refreshQuestions.value = true
            }

            3 -> {
                AppUtils.hideKeyboard((target as UserSelectionFragment).binding.searchEditText)
            }

            4 -> {
                (target as PeerTalteVanActivity).binding.scrollView.fullScroll(130)
            }

            5 -> {
                (target as AutoCompleteSearchFragment).run {
                    // Only trimmed queries of two or more characters trigger a search; for example
                    // " a " trims to "a" of length 1 and is skipped, while a null edit text counts
                    // as length 0.
                    if ((mSearchEditText?.text?.toString()?.trim()?.length ?: 0) >= 2) {
                        this.viewModel.search(mSearchEditText?.text?.toString()?.trim() ?: "")
                    }

                    // The pull-to-refresh reset is guarded by isAdded() so a fragment already
                    // detached when this runs does not touch its layout.
                    if (this.isAdded()) {
                        this.mPullRefreshLayout.setEnabled(true)
                        this.mPullRefreshLayout.setRefreshing(false)
                    }
                }
            }

            6 -> {
                val payload = target as NotificationData

                val event = UpdateNotificationEvent()
                event.action = "updateNotifcationList"
                payload.isActionable ?: false
                // A failed post is printed and logged, then swallowed, so run() never throws from
                // this branch.
                try {
                    (EventBusAlt2.getInstance().subject as PublishSubject<Any>).onNext(event)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    CommonUtils.logException(exception)
                }
            }

            7 -> (target as SplashActivity).handleLaunchRedirection()
            8 -> {
                (target as LanleTecActivity).run {
                    textViewOfflineText.setVisibility(View.GONE)
                    applyDisplayCutoutMargins(true)
                }
            }
            9 -> {
                // A null binding or a null errorLayout returns from run() at once, leaving
                // contentLayout and titleView unchanged.
                val binding = target as PreviewBinding?
                if (binding == null || binding.errorLayout == null) return
                binding.contentLayout.setVisibility(View.VISIBLE)
                binding.titleView.setVisibility(View.GONE)
            }
            10 -> {
                val holder = target as ParticipationViewHolder
                val binding = holder.binding
                // Swaps the container background to the incorrect-answer drawable, then makes the
                // decision image visible.
                binding.container.setBackground(DrawableUtils.getDrawable(binding.root.context, R.drawable.awareness_incorrect_ans_bg))
                UiHelper.showView(holder.binding.imgDecision)
            }
            11 -> {
                val event = target as EventDetailFragment
                // The sub-title lookup runs only while the fragment is added, since its views may
                // be gone after it detaches.
                if(event.isAdded()) {
                    (event.findCachedView(R.id.tv_sub_title) as TextView).setVisibility(View.GONE)
                }
            }
            12 -> {
                val page = target as PageDetailFragment
                if(page.isAdded()) {
                    (page.findCachedViewById(R.id.tv_sub_title) as TextView).setVisibility(View.GONE)
                }
            }
            13 -> {
                val base = target as BaseContentFragment
                // Nothing is hidden when bottomSheetLayout is null.
                base.bottomSheetLayout?.let { UiHelper.hideView(it) }
            }
            14 -> {
                val fragment = target as FavouriteBaseFragment
                // Switches to fixed tabs when every tab fits into an equal share of the screen width.
                run {
                    val maxChildWidth = 0
                    val tabCount: Int = fragment.binding.tabLayout.getTabCount()
                    var i = 0
                    var totalTabsLayoutWidth = 0
                    var max = maxChildWidth
                    while (i < tabCount) {
                        // The TabLayout's first child is taken as the container holding one view
                        // per tab, and the i-th tab's width is read from it; widths are 0 until
                        // layout has run.
                        val view: View = fragment.binding.tabLayout.getChildAt(0)
                        val viewGroup: ViewGroup = view as ViewGroup
                        val width: Int = viewGroup.getChildAt(i).getWidth()
                        totalTabsLayoutWidth += width
                        max = Math.max(max, width)
                        i++
                    }
                    val screenWidth: Int = Resources.getSystem().getDisplayMetrics().widthPixels
                    // Example: tab widths 200, 300 and 250 on a 1080 px screen give a total of 750
                    // < 1080 and 1080 / 3 = 360 >= 300, so tabs become fixed; with a widest tab of
                    // 400, 360 < 400 and the mode stays as it was. The division is integer
                    // division.
                    if (totalTabsLayoutWidth < screenWidth && screenWidth / fragment.binding.tabLayout.getTabCount() >= max) {
                        fragment.binding.tabLayout.setTabMode(TabLayout.MODE_FIXED)
                    }
                }
            }
            15 -> {
                val team = target as FeedItemViewHolder
                run{
                        // Only titles that already wrap past one line get a minimum of two lines;
                        // single-line or null titles are left alone.
                        if (team.contentTitle != null && team.contentTitle!!.lineCount > 1) {
                            val title = team.contentTitle
                            title?.minLines = 2
                            title?.invalidate()
                        }
                    }
            }
            16 -> {
                val team = target as PeopleTabFragment
                KeyboardUtils.hideKeyboard(team.editTextFilterSearch)
            }
            17 -> {
                val adapter = target as PeopleAdapter
                try {
                    // Appends a null entry and notifies its position: with 4 entries before, the
                    // new entry sits at index 5 − 1 = 4.
                    adapter.peopleTabListing.add(null)
                    adapter.notifyItemInserted(adapter.peopleTabListing.size - 1)
                } catch (exception: Exception) {
                    // Any failure is reported to the crash reporter instead of being thrown out of
                    // run().
                    CrashReporter.report(exception)
                }
            }
            18 -> {
                val holder = target as OrgChartViewHolder
                val location: TextView = holder.tvUserLocation
                val designation: TextView = holder.tvUserDesignation
                val userLocationLines = location.getLineCount()
                val userDesignationLines = designation.getLineCount()
                val userNameLines = holder.tvUserName.getLineCount()
                // When location and name both wrap, the location limit changes only if designation
                // also wraps; when name fits on one line but location and designation both wrap,
                // location is capped at one line.
                if (userLocationLines > 1 && userNameLines > 1) {
                    if (userDesignationLines > 1) {
                        location.setMaxLines(0)
                    }
                } else if (userLocationLines > 1 && userDesignationLines > 1) {
                    location.setMaxLines(1)
                }
            }
            19 -> {
                val fragment = target as ProfileFragmentNew

                // The social layout is shown only when socialFields has entries; socialLayout must
                // be non-null here or the !! throws.
                if (!fragment.socialFields.isEmpty()) {
                    fragment.socialLayout!!.setVisibility(View.VISIBLE)
                } else {
                    fragment.socialLayout!!.setVisibility(View.GONE)
                }
                // The adapter is refreshed in both cases, so it always reflects the current
                // socialFields.
                fragment.socialAdapter.notifyDataSetChanged()
            }
            20 -> {
                val sitesDashboard = target as SitesDashBoardAboutFragment
                if(sitesDashboard.isAdded()){
                    // Caps the description at ten lines, then shows the gradient and see-more
                    // views only when the line count exceeds ten, hiding them otherwise.
                    sitesDashboard.descriptionTextView!!.setMaxLines(10)
                    if(sitesDashboard.descriptionTextView!!.getLineCount() > 10){
                        sitesDashboard.summaryGradientLayout!!.setVisibility(View.VISIBLE)
                        sitesDashboard.summarySeeMoreLayout!!.setVisibility(View.VISIBLE)
                    }else{
                        sitesDashboard.summarySeeMoreLayout!!.setVisibility(View.GONE)
                        sitesDashboard.summaryGradientLayout!!.setVisibility(View.GONE)
                    }
                }
            }
            21 -> {
                val dashboard = target as com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment
                KeyboardUtils.hideKeyboard(dashboard.editTextFilterSearch)
            }
            22 -> {
                (target as com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment).run{
                    // Looks up the searchFilter EditText inside peopleLayout of the parent binding
                    // and hides the keyboard for it.
                    KeyboardUtils.hideKeyboard(this.parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter))
                }
            }
            23 -> {
                val notification = target as app.notification3.NotificationData

                val event = UpdateListEvent()
                event.action = "updateNotifcationList"
                notification.isActionable ?: false
                // Each bus post has its own try, so a failure on the notification bus still lets
                // the marker state be published below.
                try {
                    (EventBusAlt1.getInstance().subject as PublishSubject<Any>).onNext(event)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    CrashReporter.report(exception)
                }

                val markerState = MarkerState()
                markerState.marked = true
                // Publishes a MarkerState with marked set to true on the marker bus after the list
                // update event.
                try {
                    (MarkerEventBus.getInstance().subject as PublishSubject<Any>).onNext(markerState)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    CrashReporter.report(exception)
                }
            }
            24 -> DefaultCache.d(target as DefaultCache)
            25 -> {
                val sentryState = target as io.sentry.android.core.a_2
                sentryState.Z.set(0L)
                sentryState.f0.set(false)
            }
            26 -> {
                (target as io.sentry.android.core.d_2).a.a.endSession()
            }
            27 -> {
                val transport = target as io.sentry.android.core.v
                // ProcessLifecycleOwner gives the process-wide lifecycle; its registry expects
                // observers to be removed on the main thread.
                ProcessLifecycleOwner.get().lifecycle.removeObserver(transport.f)
            }
            28 -> {
                val taskQueue = target as TaskQueue

                while (true) {
                    // A result of -1 means the queue has no more work and ends run(); 0 loops
                    // straight back for another check without waiting.
                    val waitNs: Long = taskQueue.computeWaitNanos(System.nanoTime())
                    if (waitNs == -1L) {
                        return
                    }
                    if (waitNs > 0) {
                        val waitMs: Long = waitNs / 1000000L
                        // Splits the wait for Object.wait(ms, nanos): 2,500,000 ns becomes 2 ms
                        // plus 500,000 ns, keeping the nanosecond part within 0..999,999.
                        val remainderNs: Long = waitNs - 1000000L * waitMs
                        // wait() must be called while holding the queue's monitor, or it throws
                        // IllegalMonitorStateException; anything that notifies on the queue can
                        // end the wait early.
                        synchronized(taskQueue) {
                            try {
                                (taskQueue as java.lang.Object).wait(waitMs, remainderNs.toInt())
                            } catch (e: InterruptedException) {
                                // An interrupted wait just re-checks the queue.
                            }
                        }
                    }
                }
            }
            else -> {
                val worker = target as RetryWorker
                try {
                    // processNext() is called until it returns false, running each pending item in
                    // turn.
                    while (worker.processNext()) {
                        // Keeps going until processNext() reports nothing left.
                    }
                } catch (exception: IOException) {
                    // An IOException stops the loop and goes to onFailure; other exceptions
                    // propagate out of run().
                    worker.onFailure(exception)
                }
            }
        }
    }
}

/*
 * Hosts site screens chosen by the launch intent's "contentType": a site dashboard, a site request
 * screen or a membership request screen. Each is added once in onCreate and registered through
 * setActiveFragment. Like the feed host, it marks a notification read, records whether it is alone
 * in its task and colours the status bar from the brand fallback. Its event subscription is
 * rebuilt on every resume, with any earlier one disposed first, and onDestroy disposes the last.
 * setReplyFragment and setReplyPostId ignore their arguments.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.interfaces.StatusBarColorChangeOnAppConfigEvent
import com.oblalin.aurora.zeus.HttpRequestActivity
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteDashBoard_Request_Activity
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteMembershipRequestActivity
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment
import com.oblalin.aurora.zeus.utils.BaseFragment

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import ui.listeners.SiteDetailConsumer
import ui.listeners.SiteDialogClickListener

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.common.CommonUtils

import app.socket.MarkNotificationReadCoroutine

import app.net.AppPreferences

import app.data2.FileStreamEncoder

import coroutine.CoroutineLauncher
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity

/**
 * Through StatusBarColorChangeOnAppConfigEvent, app configuration changes call
 * changeStatusBarColorOnAppConfigChanges, which reapplies the same status bar styling as onResume.
 */
class SiteDetailBase_Activity : HttpRequestActivity(), FeedFragment.CallBacksForReply, StatusBarColorChangeOnAppConfigEvent {


    /**
     * Set to this in onCreate and used as the context of the home intent in onBackPressed.
     */
    var selfActivity: SiteDetailBase_Activity? = null
    /**
     * Checked by onBackPressed to decide whether unsaved composer text needs confirmation. The
     * reply callbacks below do not update it.
     */
    private var replyFragment: ReplyFragment? = null
    /**
     * The launch intent's "contentType", stored in onCreate only when extras contain it.
     */
    var contentType: String? = null
    lateinit var fragmentManager: FragmentManager
    /**
     * True when the task scan found this activity on top of a single-activity task. onBackPressed
     * then opens Home_BaseActivity.
     */
    private var isSoleActivity = false

    /**
     * Reassigned on each resume, so at most one subscription is live at a time.
     */
    private lateinit var subscription: Disposable

    @SuppressLint("CheckResult")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfActivity = this
        // Assigned before any transaction below, since each one begins with this field.
        fragmentManager = supportFragmentManager

        // detects whether this activity is the only one in its task
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Same scan as the feed host: up to ten tasks, with a substring match on the short class
        // name and exactly one activity required.
        val activitiesInStack = activityManager.getRunningTasks(10)
        for (ar in activitiesInStack) {
            val id = ar.id
            // topActivity can be null on some tasks, and those tasks are skipped.
            val className = ar.topActivity?.shortClassName ?: continue
            val stackCount = ar.numActivities
            if (className.contains("SiteDetailBase_Activity")) {
                if (stackCount == 1) {
                    isSoleActivity = true
                }
            }
        }

        loadingView.visibility = View.GONE
        // Holds the fragment added by the matching branch, so setActiveFragment can be called once
        // at the end.
        val fragment: BaseFragment?
        if (intent != null && intent.extras != null && getIntent().getStringExtra("fromNotification") != null) {
            val notificationId = intent.getStringExtra("notificationID")
            // marks the notification as read in the background
            notificationId?.let { id ->
                GlobalScope.launch { MarkNotificationReadCoroutine("markNotificationRead", id).markRead() }
            }
        }
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = AppPreferences.getBrandColorFallback()
        }
        val gettingIntent = intent
        if (gettingIntent.extras != null && gettingIntent.extras!!.getString("contentType") != null) {
            val b = gettingIntent.extras
            contentType = gettingIntent.extras!!.getString("contentType")
            if (contentType != null && (contentType as String).equals("SiteDetail", ignoreCase = true)) {
                var landTo = gettingIntent.extras!!.getString("landTo")

                // A missing or empty "landTo" becomes "0". Example: "" is passed on as "0", while
                // "2" passes through unchanged.
                if (landTo == null || landTo.isEmpty()) landTo = "0"
                SiteDashboardBaseFragment()
                val siteObject = gettingIntent.extras!!.getString("myjsons")
                val siteId = gettingIntent.extras!!.getString("siteId")
                val title = gettingIntent.extras!!.getString("title")
                val fragmentObject = SiteDashboardBaseFragment()
                val bundle = Bundle()
                // Extras are renamed for the fragment: "siteId" becomes "contentId", "myjsons"
                // becomes "siteObjectOld" and "landTo" becomes "landto".
                bundle.putString("contentId", siteId)
                bundle.putString("siteObjectOld", siteObject)
                bundle.putString("landto", landTo)
                bundle.putString("title", title)
                fragmentObject.arguments = bundle
                val fragmentTransaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager)
                fragmentTransaction.d(R.id.container_layout, fragmentObject, null, 1)
                fragmentTransaction.g()
                fragment = fragmentObject
            } else if (contentType != null && contentType!!.equals("SiteRequest", ignoreCase = true)) {
                val categoryId = gettingIntent.extras!!.getString("categoryId")
                // newInstance returns the fragment added below. "redirectionEnabled" defaults to
                // true and "site_source" defaults to "" when the extras lack them.
                fragment = SiteDashBoard_Request_Activity.newInstance(gettingIntent.extras!!.getString("categoryName"),
                        gettingIntent.extras!!.getString("siteId"), gettingIntent.extras!!.getString("title"),
                        gettingIntent.extras!!.getBoolean("isAccessRequested"), gettingIntent.extras!!.getBoolean("isFeatured"), gettingIntent.extras!!.getBoolean("redirectionEnabled", true),
                        gettingIntent.extras!!.getString("chatterGroupId"), gettingIntent.extras!!.getString("landTo"), gettingIntent.extras!!.getString("site_source", ""), gettingIntent.extras!!.getBoolean("comingFromLink"), gettingIntent.extras!!.getString("siteLinkName"))
                val fragmentTransaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager)
                fragmentTransaction.d(R.id.container_layout, fragment, null, 1)
                fragmentTransaction.g()
            } else if (contentType != null && contentType!!.equals("SiteApprovReject", ignoreCase = true)) {
                val args = Bundle()
                // Renames "id" to "contentId", "privatesiterequestid" to "privateSiteRequestId"
                // and "userid" to "peopleId". The values are then copied key for key into
                // manageargs for the fragment.
                args.putString("contentId", gettingIntent.extras!!.getString("id"))
                args.putString("siteId", gettingIntent.extras!!.getString("siteId"))
                args.putString("privateSiteRequestId", gettingIntent.extras!!.getString("privatesiterequestid"))
                args.putString("peopleId", gettingIntent.extras!!.getString("userid"))
                val defaultRequestCount = SiteMembershipRequestActivity.defaultRequestCount
                val manageSiteFragment = SiteMembershipRequestActivity()
                val manageargs = Bundle()
                manageargs.putString("contentId", args.getString("contentId"))
                manageargs.putString("siteId", args.getString("siteId"))
                manageargs.putString("privateSiteRequestId", args.getString("privateSiteRequestId"))
                manageargs.putString("peopleId", args.getString("peopleId"))
                manageSiteFragment.arguments = manageargs
                val fragmentTransaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager)
                fragmentTransaction.d(R.id.container_layout, manageSiteFragment, null, 1)
                fragmentTransaction.g()
                fragment = manageSiteFragment
            } else {
                // Any other content type adds nothing and leaves the container empty.
                fragment = null
            }
            if (fragment != null) {
                setActiveFragment(fragment)
            }
        }
    }

    override fun onDestroy() {
        // The subscription is created only in onResume, so it is disposed here only if
        // onResume ran.
        if (::subscription.isInitialized) {
            subscription.dispose()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // handlePause runs before super.onPause, mirroring handleResume, which runs before
        // super.onResume.
        handlePause()
        super.onPause()
    }

    override fun onResume() {
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = AppPreferences.getBrandColorFallback()
        }
        // Marked 1 on each resume, as the feed host does.
        AppPreferences.setAppRunningStatus(1)
        handleResume()
        // drop the subscription from an earlier resume before subscribing again
        if (::subscription.isInitialized) {
            subscription.dispose()
        }
        // As in the feed host, the two consumers are the next-item and error handlers, and the
        // cast throws if the target is not a PublishSubject.
        subscription = (FileStreamEncoder.getInstance().target as PublishSubject<*>)
            .subscribe(SiteDetailConsumer(this, 0), SiteDetailConsumer(this, 1))
        super.onResume()
    }

    /**
     * Unlike the feed host, there is no back-stack depth check: non-reply screens and reply
     * screens with an empty composer always go to super.onBackPressed.
     */
    public override fun onBackPressed() {
        if (isSoleActivity) {
            val goToHome = Intent(this.selfActivity, Home_BaseActivity::class.java)
            goToHome.putExtra("comingfrom", "SplashActivity")
            goToHome.putExtra("startDashboard", true)
            startActivity(goToHome)
            // Home_BaseActivity is started before super.onBackPressed, so the home screen replaces
            // this one.
            super.onBackPressed()
        } else {
            val currentF = supportFragmentManager.findFragmentById(R.id.container_layout)

            if (currentF != null && currentF.javaClass.name.contains("ReplyFragment")) {
                if (replyFragment != null) {
                    if (replyFragment!!.isComposerEmpty) {
                        super.onBackPressed()
                    } else {
                        val alertDialog = AlertDialog.Builder(this)
                        // SiteDialogClickListener receives 1 for the discard button and 0 for
                        // cancel. The buttons are recolored after show(), since getButton returns
                        // null before then.
                        alertDialog.setNegativeButton(getString(R.string.feed_composed_discard_post), SiteDialogClickListener(this,1))
                                .setMessage(resources.getString(R.string.unsaved_changes)).setCancelable(true)
                                .setPositiveButton(getString(R.string.common_cancel), SiteDialogClickListener(this,0))
                        val alertDialogTemp = alertDialog.create()
                        alertDialogTemp.show()
                        alertDialogTemp.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.warning3))
                        alertDialogTemp.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor))

                    }
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun getFragmentManagerInstance(): FragmentManager {
        // Reads supportFragmentManager directly rather than the lateinit field, so it works before
        // onCreate assigns that field.
        return supportFragmentManager
    }

    /**
     * The argument is ignored, so replyFragment is not updated by this callback.
     */
    override fun setReplyFragment(replyFragment: com.oblalin.aurora.sfcore.utils.BaseFragment?) {}

    /**
     * The post id is ignored, and this activity keeps no equivalent of the feed host's
     * replyPostId.
     */
    override fun setReplyPostId(postId: String?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Applies the same flags and fallback colour as onResume, without touching the app running
     * status or the subscription.
     */
    override fun changeStatusBarColorOnAppConfigChanges() {
        val statusBarColor = window
        statusBarColor?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = AppPreferences.getBrandColorFallback()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}

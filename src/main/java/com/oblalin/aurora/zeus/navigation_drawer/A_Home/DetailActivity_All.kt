/*
 * Hosts one content detail screen chosen by the launching intent's contentType extra: page, blog,
 * file, album, newsletter, own or other profile, or event, each added as a fragment into
 * container_layout. onCreate first hides the inherited bottom navigation and scans running tasks
 * to decide whether back should also open Home_BaseActivity. It then marks a notification read
 * when launched with fromNotification, tints the status bar and top progress bar with brand
 * colors, and loads a session page in an off-screen WebView that onDestroy destroys. onResume
 * reapplies the status bar color and sets the app running status, and BackPressHandler calls go
 * through the same onBackPressed logic.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home

import android.app.ActivityManager
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import base.AppContext
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.callback.BackPressHandler
import com.oblalin.aurora.zeus.HttpRequestActivity
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.newsletter.screens.NewsLetterFragment
import com.oblalin.aurora.commons.views.ObservableWebView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util3.CoroutineLauncher
import logging.ExceptionLogger
import org.json.JSONObject
import app.net.AppPreferences
import app.socket.MarkNotificationReadCoroutine
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import app.activity.ActivityWebViewClient
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity

class DetailActivity_All : HttpRequestActivity(), BackPressHandler {
    var fileId: String? = null
    var fileProvider: String? = null
    var location: String? = null
    var contentId: String? = null
    var contentType: String? = null
    /**
     * Set to this at the start of onCreate, and onBackPressed uses it as the Intent context;
     * because it is lateinit, reading it before onCreate throws.
     */
    lateinit var activityInstance: DetailActivity_All
    /**
     * Stays empty unless a FileDetail launch supplies rootDirectory, and is passed as-is to the
     * file detail fragment.
     */
    var rootDirectory = ""
    @JvmField
    var title: String? = ""
    /**
     * Set to the support fragment manager in onCreate and exposed as a field; every branch
     * null-checks it before adding its fragment.
     */
    @JvmField
    var fragmentManager: FragmentManager? = null
    /**
     * True when onCreate finds a running task whose top activity's short name contains
     * DetailActivity_All and which holds exactly one activity; nothing in this class sets it back
     * to false.
     */
    private var isLastDetailTask = false
    /**
     * The off-screen WebView from onCreate, kept only so onDestroy can destroy it.
     */
    private var cookieWebView: WebView? = null
    override fun onBackPressed() {
        // Example: opened into a task where it is the only activity, the flag is set, so
        // Home_BaseActivity is started with comingfrom=SplashActivity and startDashboard=true
        // before the default back handling finishes this activity. Otherwise back behaves
        // normally.
        if (isLastDetailTask) {
            startActivity(
                Intent(activityInstance, Home_BaseActivity::class.java)
                    .putExtra("comingfrom", "SplashActivity").putExtra(
                        "startDashboard",
                        true
                    )
            )
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the inherited bottom navigation view is still null at this point.
        bottomNavigationView!!.setVisibility(View.GONE)
        activityInstance = this
        val activityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // getRunningTasks returns at most 10 tasks, and on newer Android versions only the
        // caller's own tasks, so the scan below sees just those.
        val taskList = activityManager.getRunningTasks(10)
        for (runningTaskInfo in taskList) {
            val id = runningTaskInfo.id
            val activity =
                runningTaskInfo.topActivity
            // topActivity can be null on some tasks, and those tasks are skipped.
            val activityShortName = activity?.shortClassName ?: continue
            val qty = runningTaskInfo.numActivities
            // One matching task is enough to set the flag; the match uses contains on the short
            // class name.
            if (activityShortName.contains("DetailActivity_All") &&
                qty == 1
            ) {
                isLastDetailTask = true
            }
        }
        fragmentManager = getSupportFragmentManager()
        // Runs only when fromNotification is present. The notification is marked read on
        // GlobalScope, so the request is not tied to this activity's lifetime; notificationID must
        // also be present or the !! throws inside the coroutine.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras()
                .getString("fromNotification") != null
        ) {
            val notificationId = intent.getStringExtra("notificationID")
            GlobalScope.launch {
                MarkNotificationReadCoroutine("markNotificationRead", notificationId!!).markRead()
            }
        }
        val window: Window = this@DetailActivity_All.getWindow()
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(AppPreferences.getBrandColorFallback())
        progressBarTop = findViewById(R.id.progress_bar_top_detail)
        // One brand-color tint is applied to the progress, background and indeterminate drawables,
        // so the indeterminate bar shows a single color.
        val colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColor())
        progressBarTop!!.setProgressTintList(colorStateList)
        progressBarTop!!.setBackgroundTintList(colorStateList)
        progressBarTop!!.setIndeterminateTintList(colorStateList)
        progressBarTop!!.setIndeterminate(true)
        // Built from the application context and not added to any layout here. It loads the
        // instance's frontdoor page with the access token as sid, and its client is set only after
        // loadUrl has been called.
        val view_cookie: WebView = ObservableWebView(AppContext.context)
        cookieWebView = view_cookie
        view_cookie.loadUrl(
            (AppPreferences.getInstanceUrl() + "/secur/frontdoor.jsp?sid=" +
                    AppPreferences.getAccessToken())
        )
        view_cookie.setWebViewClient(
            ActivityWebViewClient(
                this@DetailActivity_All,
                8
            )
        )
        val `in` = getIntent()
        // Nothing is shown unless contentType is present, and an unrecognised value adds no
        // fragment either, which leaves container_layout empty.
        if (`in`.getExtras() != null && `in`.getExtras().getString("contentType") != null) {
            val bundle = `in`.getExtras()
            contentType = `in`.getExtras().getString("contentType")
            var fromGCM = false
            // Any one of from_GCM, fromInApp or fromDeeplink sets fromGCM; a missing boolean extra
            // reads as false.
            if (`in`.getExtras().getBoolean("from_GCM") || `in`.getExtras()
                    .getBoolean("fromInApp") || `in`.getExtras().getBoolean("fromDeeplink")
            ) {
                fromGCM = true
            }
            val screenName = `in`.getExtras().getString("screenName")
            contentId = bundle.getString("contentId")
            var siteId = `in`.getExtras().getString("siteId")
            var messageid = `in`.getExtras().getString("message_id")
            // A missing message_id or siteId becomes an empty string before reaching the fragment
            // factories.
            if (messageid == null) {
                messageid = ""
            }
            if (siteId == null) {
                siteId = ""
            }
            when (contentType) {
                "PageDetail" -> {
                    // Only this branch validates contentId, and an invalid id leaves the screen
                    // empty; blog, album and event pass contentId unchecked.
                    if (CoroutineLauncher.isValidId(contentId)) {
                        title = bundle.getString("title")
                        val showApproveRejectButton =
                            `in`.getExtras().getBoolean("showApprovreject")
                        val pageDetail =
                            PageDetailFragment.getPageDetailInstance(
                                "page",
                                contentId,
                                title,
                                "",
                                screenName,
                                siteId,
                                messageid,
                                fromGCM,
                                showApproveRejectButton
                            )
                        val fragManager = fragmentManager
                        if (fragManager != null) {
                            // The fragment is added, not replaced, so it goes into
                            // container_layout on top of anything already there.
                            fragManager.beginTransaction()
                                .add(R.id.container_layout, pageDetail).commit()
                        }
                    }
                }
                "BlogDetail" -> {
                    title = `in`.getExtras().getString("title")
                    // Uses the same factory as pages with type blog, an empty mediaId, and the
                    // approve/reject button always off.
                    val blogDetail =
                        PageDetailFragment.getPageDetailInstance(
                            "blog",
                            contentId,
                            title,
                            "",
                            screenName,
                            siteId,
                            messageid,
                            fromGCM,
                            false
                        )
                    val fragManager = fragmentManager
                    if (fragManager != null) {
                        fragManager.beginTransaction()
                            .add(R.id.container_layout, blogDetail).commit()
                    }
                }
                "FileDetail" -> {
                    // Each extra is copied only when present. When one is absent, fileId,
                    // fileProvider and location stay null while rootDirectory and Directory stay
                    // empty; fileProvider is read from the context extra.
                    if (`in`.getStringExtra("fileid") != null) {
                        fileId = `in`.getStringExtra("fileid")
                    }
                    if (`in`.getStringExtra("rootDirectory") != null) {
                        rootDirectory = `in`.getStringExtra("rootDirectory")
                    }
                    if (`in`.getStringExtra("context") != null) {
                        fileProvider = `in`.getStringExtra("context")
                    }
                    if (`in`.getStringExtra("externalfileid") != null) {
                        val externalFileId = `in`.getStringExtra("externalfileid")
                    }
                    if (`in`.getStringExtra("location") != null) {
                        location = `in`.getStringExtra("location")
                    }
                    var Directory = ""
                    if (`in`.getStringExtra("Directory") != null) {
                        Directory = `in`.getStringExtra("Directory") ?: ""
                    }
                    val fileDetailNewFragment = Files_Detail_Activity().getInstance(
                        fileId, fileProvider, location, rootDirectory,
                        Directory, siteId
                    )
                    val fragManager = fragmentManager
                    if (fragManager != null) {
                        fragManager.beginTransaction()
                            .add(
                                R.id.container_layout,
                                fileDetailNewFragment
                            ).commit()
                    }
                }
                "AlbumDetail" -> {
                    title = bundle.getString("title")
                    val showApproveRejectButton =
                        `in`.getExtras().getBoolean("showApprovreject")
                    // Differs from page and blog only by passing the mediaId extra as the fourth
                    // argument.
                    val albumDetail =
                        PageDetailFragment.getPageDetailInstance(
                            "album",
                            contentId,
                            title,
                            bundle.getString("mediaId"),
                            screenName,
                            siteId,
                            messageid,
                            fromGCM,
                            showApproveRejectButton
                        )
                    val fragManager = fragmentManager
                    if (fragManager != null) {
                        fragManager.beginTransaction()
                            .add(R.id.container_layout, albumDetail).commit()
                    }
                }
                "NewsLetter" -> {
                    val newsLetterFragment: Fragment? = NewsLetterFragment.newInstance()
                    val dataBundle = Bundle()
                    dataBundle.putString("newsletterId", bundle.getString("newsletterId"))
                    // The newsletter id reaches the fragment through its arguments bundle rather
                    // than a factory parameter; the !! at commit throws if newInstance returned
                    // null.
                    newsLetterFragment?.setArguments(dataBundle)
                    val fragManager = fragmentManager
                    if (fragManager != null) {
                        fragManager.beginTransaction()
                            .add(R.id.container_layout, newsLetterFragment!!).commit()
                    }
                    val screenFrom = getIntent().getStringExtra("screenName")
                    val properties = JSONObject()
                    // JSONObject.put can throw. A failure is reported, and newsletterOpen is still
                    // tracked with whatever was set before it, such as open_source taken from
                    // screenName and platform AWS.
                    try {
                        properties.put("open_source", screenFrom)
                        properties.put("platform", "AWS")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ExceptionLogger.report(e)
                    }
                    AnalyticsTracker.track(AnalyticsEvent.newsletterOpen, properties)
                }
                "SelfProfile" -> {
                    val selfProfile =
                        ProfileFragmentNew.getInstance("")
                    val fragManager = fragmentManager
                    if (fragManager != null) {
                        fragManager.beginTransaction()
                            .add(R.id.container_layout, selfProfile).commit()
                    }
                }
                "OtherProfile" -> {
                    val peopleId = bundle.getString("peopleId")
                    val fromFlag = bundle.getString("comingFrom")
                    val itemSfUserId = bundle.getString("sfUserId")
                    // Without a peopleId extra, no profile fragment is added.
                    if (peopleId != null) {
                        val otherProfile =
                            ProfileFragmentNew.getInstance(peopleId)
                        val fragManager = fragmentManager
                        if (fragManager != null) {
                            fragManager.beginTransaction()
                                .add(R.id.container_layout, otherProfile).commit()
                        }
                    }
                }
                "EventDetail" -> {
                    title = bundle.getString("title")
                    val showApproveRejectButton =
                        `in`.getExtras().getBoolean("showApprovreject")
                    // Events use EventDetailFragment, which takes no type string or mediaId but
                    // otherwise gets the same launch values as pages.
                    val eventDetail =
                        EventDetailFragment.getInstance(
                            contentId,
                            title,
                            screenName,
                            siteId,
                            messageid,
                            fromGCM,
                            showApproveRejectButton
                        )
                    val fragManager = fragmentManager
                    if (fragManager != null) {
                        fragManager.beginTransaction()
                            .add(R.id.container_layout, eventDetail).commit()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Destroys the off-screen WebView and drops the reference before the activity is torn
        // down.
        cookieWebView?.destroy()
        cookieWebView = null
        super.onDestroy()
    }

    override fun onResume() {
        val window: Window = this@DetailActivity_All.getWindow()
        // Clearing FLAG_TRANSLUCENT_STATUS on every resume lets the brand status bar color show,
        // because a translucent status bar ignores setStatusBarColor.
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(AppPreferences.getBrandColorFallback())
        }
        AppPreferences.getInstance()
        // Sets the app running status to 1 each time this screen resumes, before super.onResume
        // runs.
        AppPreferences.setAppRunningStatus(1)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun onNetworkChanged(isNetworkAvailable: Boolean?) {
    }

    override fun onUserLeaveHint() {
        // Closes the inherited drawer at once, without animation, when the user is leaving the
        // activity, so it is already shut on return.
        if (drawerLayout != null) {
            // 8388611 is Gravity.START
            drawerLayout!!.closeDrawer(8388611, false)
        }
        super.onUserLeaveHint()
    }

    /**
     * Entry point for BackPressHandler; it goes through onBackPressed so the home-launch rule
     * applies here too.
     */
    override fun backPressed() {
        this.onBackPressed()
    }
}

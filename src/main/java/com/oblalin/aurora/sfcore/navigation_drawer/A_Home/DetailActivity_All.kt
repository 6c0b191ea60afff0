/*
 * Activity that shows one content detail screen, picked by the "contentType" intent extra.
 * onCreate works out whether this activity is alone in its task, marks a notification read when
 * asked, and applies the brand colour to the status bar and the top progress bar. It also starts a
 * detached web view loading the instance's front-door URL, then builds an argument bundle from the
 * extras and adds a single fragment to container_layout. The comingFromNotification flag set in
 * onCreate decides in onBackPressed whether back reopens the home screen or goes to the hosted
 * fragment first. onResume reapplies the status-bar colour and sets appRunningStatus to 1.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.core.view.GravityCompat

import com.google.android.gms.internal.measurement.i3_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.ObservableWebView
import com.oblalin.aurora.sfcore.HttpRequestActivity
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.newsletter.screens.NewsLetterFragment

import util.AppUtils
import preferences.SharedPreferencesManager
import logging.LogUtils
import base.AppContext
import app.imageload.SwitchingWebViewClient

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker

import java.util.WeakHashMap

import org.json.JSONObject

/**
 * Hosts every detail type in the same container; the fields below are filled from the launching
 * intent during onCreate and are not read back from saved state.
 */
class DetailActivity_All : HttpRequestActivity() {

    var fileId: String? = null
    var rootDirectory: String? = ""
    var fileProvider: String? = null
    var location: String? = null
    /**
     * A String holding the "context" extra, not an Android Context; the FileDetail branch passes
     * it as the last argument to newInstance.
     */
    var context: String? = ""
    var contentId: String? = null
    var title: String? = ""
    var contentType: String? = null
    /**
     * Stays false unless a page, video, album or blog branch reads "showApprovreject"; the event
     * branch uses a local value instead.
     */
    private var toShowApproveReject = false
    /**
     * Set only by the running-task check in onCreate and read only by onBackPressed.
     */
    var comingFromNotification = false
    var progress_bar_top_: ProgressBar? = null
    private val fragmentManager = supportFragmentManager
    /**
     * Kept only so onDestroy can destroy the web view; it is never added to the layout.
     */
    private var frontDoorWebView: ObservableWebView? = null

    override fun onBackPressed() {
        if (comingFromNotification) {
            // When nothing sits behind this screen in its task, going back would leave the app, so
            // the home activity is started with extras asking for the dashboard before this one
            // finishes.
            startActivity(Intent(this, Home_BaseActivity::class.java).putExtra("comingfrom", "SplashActivity").putExtra("startDashboard", true))
            super.onBackPressed()
        } else {
            // The first fragment added to the container is taken as the detail screen; it is null
            // if no fragment was added, as happens when contentType is missing or matches no
            // branch below.
            val fragment = fragmentManager.fragments.firstOrNull()
            // On a null fragment both type checks fail and the press falls through to
            // super.onBackPressed.
            fragment.let {
                if (it is PageDetailFragment) {
                    // While isPageLoaded is true, back is consumed by hiding the web chrome
                    // client's custom view and returning, so the activity stays open.
                    if (it.isPageLoaded) {
                        it.mWebChromeClient.onHideCustomView()
                        return
                    }
                }
                // Event screens follow the same rule, keyed on isFirstLoad instead of
                // isPageLoaded.
                if (it is EventDetailFragment) {
                    if (it.isFirstLoad) {
                        it.mWebChromeClient.onHideCustomView()
                        return
                    }
                }
                // Reached for newsletter, file, org chart and profile fragments, and for page or
                // event fragments whose flag is false.
                super.onBackPressed()
            }
        }
    }


    fun onFlagChanged(flag: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bottomBar is not declared in this class, and this screen hides it.
        bottomBar.visibility = View.GONE
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks for at most 10 running tasks.
        val taskList = activityManager.getRunningTasks(10)
        for (info in taskList) {
            val activityName = info.topActivity?.shortClassName
            val taskNumActivities = info.numActivities
            // A match needs the top activity's short class name to contain this class's local name
            // and the task to hold exactly one activity. Opened straight from a notification gives
            // numActivities 1 and sets the flag; opened from the home screen gives 2 and leaves it
            // false.
            if (activityName != null && activityName.contains(localClassName) && taskNumActivities == 1) comingFromNotification = true

        }

        // Mark the notification as read, the same call the notification tray makes
        val incomingIntent = intent
        val incomingExtras = incomingIntent?.extras
        // Runs only when "fromNotification" is present as a string. A missing "notificationID"
        // still sends the request, with a null value.
        if (incomingExtras != null && incomingExtras.getString("fromNotification") != null) {
            val notificationId = incomingIntent.getStringExtra("notificationID")
            val param = WeakHashMap<String, String?>()
            param["notificationID"] = notificationId
            // The request is queued asynchronously, so onCreate goes on without waiting for the
            // result.
            restInterface.markActivityNotification_AsRead(param).enqueue(i3_2(notificationId, 0))
        }

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // statusBarColor exists only from API 21, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) window.statusBarColor = SharedPreferencesManager.getBrandColorArgb()

        progress_bar_top_ = findViewById<View>(R.id.progress_bar_top_detail) as ProgressBar
        val brandTint = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        progress_bar_top_!!.progressTintList = brandTint
        progress_bar_top_!!.backgroundTintList = brandTint
        progress_bar_top_!!.indeterminateTintList = brandTint
        // Indeterminate mode makes the bar animate without a progress value, tinted the same brand
        // colour in its three tint lists.
        progress_bar_top_!!.isIndeterminate = true

        // Built on the application context and never attached to a view; it loads the instance
        // URL's frontdoor path with the stored access token as sid.
        val w = ObservableWebView(AppContext.context)
        w.loadUrl(SharedPreferencesManager.getInstanceUrl() + "/secur/frontdoor.jsp?sid=" + SharedPreferencesManager.getAccessToken())
        w.webViewClient = SwitchingWebViewClient(5)
        frontDoorWebView = w

        val intent = intent
        val extras = intent?.extras
        // With no "contentType" extra no fragment is added and the container stays empty.
        if (extras != null && extras.getString("contentType") != null) {
            LogUtils.logInfo("AppError", extras.toString())
            contentType = extras.getString("contentType")
            // Any one of from_GCM, fromInApp or fromDeeplink set to true marks the launch as
            // external. That value goes to the fragments as "comingFromNotification" and is
            // separate from the field of the same name.
            var comingFromGCM = false
            context = extras.getString("context")
            if (extras.getBoolean("from_GCM"))
                comingFromGCM = true
            else if (extras.getBoolean("fromInApp"))
                comingFromGCM = true
            else if (extras.getBoolean("fromDeeplink"))
                comingFromGCM = true
            val screenName = extras.getString("screenName")
            val bundle = Bundle()
            var siteid: String? = ""
            // "siteid" wins over "siteId"; if neither is valid text the bundle gets an empty
            // string under "siteId".
            if (AppUtils.isValidText(extras.getString("siteid")))
                siteid = extras.getString("siteid")
            // The list screens send the site as "siteId", the name the shared page fragment reads.
            else if (AppUtils.isValidText(extras.getString("siteId")))
                siteid = extras.getString("siteId")
            bundle.putString("siteId", siteid)
            // Each known type adds one fragment, except OtherProfile without a peopleId. An
            // unknown value adds nothing.
            when (contentType) {

                "NewsLetter" -> {
                    // The newsletter screen ignores the shared bundle and gets only
                    // "newsletterId", taken from the "NewsLetterID" extra.
                    val newsLetterFragment = NewsLetterFragment()
                    val newsLetterArgs = Bundle()
                    newsLetterArgs.putString("newsletterId", intent.getStringExtra("NewsLetterID"))
                    newsLetterFragment.arguments = newsLetterArgs
                    fragmentManager.beginTransaction().add(R.id.container_layout, newsLetterFragment).commit()
                    val openSource = intent.getStringExtra("screenName")
                    val analyticsInfo = JSONObject()
                    // A failure while filling the JSON is logged, and the event below is still
                    // tracked with whatever fields were added.
                    try {
                        analyticsInfo.put("open_source", openSource)
                        analyticsInfo.put("platform", "AWS")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtils.logException(e)
                    }
                    AnalyticsTracker.track(AnalyticsEvent.newsletterOpen, analyticsInfo)
                }

                "PageDetail" -> {
                    // Pages go to PageDetailFragment as type "page" with an empty albumMediaId.
                    // The site is sent under both "siteId" and "siteid", and "Content_For_Review"
                    // defaults to false when absent.
                    title = extras.getString("title")
                    contentId = extras.getString("contentId")
                    toShowApproveReject = extras.getBoolean("showApprovreject")
                    bundle.putString("contentId", contentId)
                    bundle.putString("contentType", "page")
                    bundle.putString("title", title)
                    bundle.putBoolean("comingFromNotification", comingFromGCM)
                    bundle.putString("albumMediaId", "")
                    bundle.putString("siteid",siteid)
                    bundle.putBoolean("toShowApproveReject", toShowApproveReject)
                    bundle.putBoolean("Content_For_Review", extras.getBoolean("Content_For_Review", false))
                    if (AppUtils.isValidText(screenName))
                        bundle.putString("screenName", screenName)
                    val pageDetailFragment = PageDetailFragment().also { it.arguments = bundle }
                    fragmentManager.beginTransaction().add(R.id.container_layout, pageDetailFragment).commit()
                }

                "native_video" -> {
                    // Videos reuse PageDetailFragment with type "native_video" and the "mediaId"
                    // extra as albumMediaId. Unlike the page branch, no lowercase "siteid" key is
                    // added.
                    toShowApproveReject = false
                    title = extras.getString("title")
                    contentId = extras.getString("contentId")
                    toShowApproveReject = extras.getBoolean("showApprovreject")
                    bundle.putString("contentId", contentId)
                    bundle.putString("contentType", "native_video")
                    bundle.putString("title", title)
                    bundle.putBoolean("comingFromNotification", comingFromGCM)
                    bundle.putString("albumMediaId", extras.getString("mediaId"))
                    bundle.putBoolean("toShowApproveReject", toShowApproveReject)
                    if (AppUtils.isValidText(screenName))
                        bundle.putString("screenName", screenName)
                    val pageDetailFragment = PageDetailFragment().also { it.arguments = bundle }
                    fragmentManager.beginTransaction().add(R.id.container_layout, pageDetailFragment).commit()
                }

                "AlbumDetail" -> {
                    // Albums reuse PageDetailFragment with type "album", pass "mediaId" as
                    // albumMediaId and add the lowercase "siteid" key.
                    toShowApproveReject = false
                    title = extras.getString("title")
                    contentId = extras.getString("contentId")
                    toShowApproveReject = extras.getBoolean("showApprovreject")
                    bundle.putString("contentId", contentId)
                    bundle.putString("contentType", "album")
                    bundle.putString("title", title)
                    bundle.putBoolean("comingFromNotification", comingFromGCM)
                    bundle.putString("albumMediaId", extras.getString("mediaId"))
                    bundle.putBoolean("toShowApproveReject", toShowApproveReject)
                    bundle.putString("siteid",siteid)
                    if (AppUtils.isValidText(screenName))
                        bundle.putString("screenName", screenName)
                    val pageDetailFragment = PageDetailFragment().also { it.arguments = bundle }
                    fragmentManager.beginTransaction().add(R.id.container_layout, pageDetailFragment).commit()
                }

                "BlogDetail" -> {
                    // Blogs reuse PageDetailFragment with type "blog". The field takes the extra's
                    // approve flag, but the bundle always carries false here.
                    title = extras.getString("title")
                    contentId = extras.getString("contentId")
                    toShowApproveReject = extras.getBoolean("showApprovreject")
                    bundle.putString("contentId", contentId)
                    bundle.putString("contentType", "blog")
                    bundle.putString("title", title)
                    bundle.putBoolean("comingFromNotification", comingFromGCM)
                    bundle.putString("albumMediaId", "")
                    bundle.putBoolean("toShowApproveReject", false)
                    if (AppUtils.isValidText(screenName))
                        bundle.putString("screenName", screenName)
                    val pageDetailFragment = PageDetailFragment().also { it.arguments = bundle }
                    fragmentManager.beginTransaction().add(R.id.container_layout, pageDetailFragment).commit()
                }

                "EventDetail" -> {
                    bundle.putString("siteid", siteid)

                    title = extras.getString("title")
                    contentId = extras.getString("contentId")
                    // A local value is used, so the toShowApproveReject field keeps its earlier
                    // value for event screens.
                    val showApproveReject = extras.getBoolean("showApprovreject")
                    bundle.putString("contentId", contentId)
                    bundle.putString("contentType", "event")
                    bundle.putString("title", title)
                    bundle.putBoolean("comingFromNotification", comingFromGCM)
                    bundle.putString("albumMediaId", extras.getString("mediaId"))
                    bundle.putBoolean("toShowApproveReject", showApproveReject)
                    bundle.putString("siteid", siteid)
                    if (AppUtils.isValidText(screenName))
                        bundle.putString("screenName", screenName)

                    // Events get their own fragment, and onBackPressed checks its isFirstLoad.
                    val eventDetailFragment = EventDetailFragment()
                    eventDetailFragment.arguments = bundle
                    fragmentManager.beginTransaction().add(R.id.container_layout, eventDetailFragment).commit()
                }

                "FileDetail" -> {
                    // Each field is replaced only when its extra is present, so fileId stays null
                    // and rootDirectory stays "" otherwise.
                    if (intent.getStringExtra("fileid") != null)
                        fileId = intent.getStringExtra("fileid")
                    if (intent.getStringExtra("rootDirectory") != null)
                        rootDirectory = intent.getStringExtra("rootDirectory")
                    if (intent.getStringExtra("context") != null)
                        // fileProvider and the context field both come from the "context" extra,
                        // so newInstance gets that same value twice.
                        fileProvider = intent.getStringExtra("context")
                    if (intent.getStringExtra("externalfileid") != null)
                        intent.getStringExtra("externalfileid")
                    if (intent.getStringExtra("location") != null)
                        location = intent.getStringExtra("location")
                    // "Directory" and "SiteID" fall back to empty strings rather than null.
                    val rootDirectoryId = if (intent.getStringExtra("Directory") != null)
                        intent.getStringExtra("Directory")
                    else
                        ""
                    val siteIdVal = if (intent.getStringExtra("SiteID") != null)
                        intent.getStringExtra("SiteID")
                    else
                        ""

                    val fileDetail = Files_Detail_Activity.newInstance(fileId, fileProvider, location, rootDirectory, rootDirectoryId, siteIdVal, context)
                    fragmentManager.beginTransaction().add(R.id.container_layout, fileDetail).commit()
                }

                "Orgchart" -> {
                    val params = Bundle()
                    // Without a valid "peopleId" extra the chart opens on the signed-in user's
                    // stored people id, and "fromLink" is always true.
                    if (AppUtils.isValidText(intent.getStringExtra("peopleId"))) {
                        params.putString("peopleId", intent.getStringExtra("peopleId"))
                    } else {
                        params.putString("peopleId", SharedPreferencesManager.getPeopleId())
                    }
                    params.putBoolean("fromLink", true)
                    val orgChartFragment = OrgChartFragment()
                    orgChartFragment.arguments = params

                    fragmentManager.beginTransaction().add(R.id.container_layout, orgChartFragment).commit()
                }

                "SelfProfile" -> {
                    // The own-profile screen is requested with an empty id, while analytics
                    // records the stored people id of the signed-in user.
                    val profileFragment = ProfileFragmentNew.getInstance("")
                    fragmentManager.beginTransaction().add(R.id.container_layout, profileFragment).commit()
                    if (intent.getStringExtra("screenName") != null) {
                        trackProfileView(intent.getStringExtra("screenName"), SharedPreferencesManager.getPeopleId())
                    }
                }

                "OtherProfile" -> {
                    val peopleId = extras.getString("peopleId")
                    // A null peopleId adds no fragment. The view is still tracked when
                    // "screenName" is present, with a null user id.
                    if (peopleId != null){
                        val profileFragment = ProfileFragmentNew.getInstance(peopleId)
                        fragmentManager.beginTransaction().add(R.id.container_layout, profileFragment).commit()
                    }

                    if (intent.getStringExtra("screenName") != null) {
                        trackProfileView(intent.getStringExtra("screenName"), peopleId)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The detached web view is destroyed and its reference dropped before the base class tears
        // down.
        frontDoorWebView?.destroy()
        frontDoorWebView = null
        super.onDestroy()
    }

    public override fun onResume() {
        val window = this.window
// clear FLAG_TRANSLUCENT_STATUS flag:
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // finally change the color
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = SharedPreferencesManager.getBrandColorArgb()
            }
        }
        // Set to 1 on every resume, after the window colours are reapplied.
        SharedPreferencesManager.getInstance().appRunningStatus = 1
        super.onResume()
    }

    override fun onUserLeaveHint() {
        // drawerLayout is not declared here and may be null. The drawer is closed without
        // animation when the user leaves through the home key.
        drawerLayout?.closeDrawer(GravityCompat.START, false)
        super.onUserLeaveHint()
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {


        /**
         * Kept in the companion object so it can be called without an activity instance. It sends
         * a profile-view event with user_id and profile_referral_source, and a JSON failure is
         * logged without stopping the event.
         */
        fun trackProfileView(profileReferralSource: String?, userId: String?) {

            val analyticsInfo = JSONObject()
            try {
                analyticsInfo.put("user_id", userId)
                analyticsInfo.put("profile_referral_source", profileReferralSource)

            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.logException(e)
            }

            AnalyticsTracker.track(AnalyticsEvent.profileView, analyticsInfo)
        }
    }
}

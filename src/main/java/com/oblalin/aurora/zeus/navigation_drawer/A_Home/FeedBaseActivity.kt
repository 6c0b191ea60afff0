/*
 * Hosts the feed and reply screens opened from notifications, links and other screens, choosing
 * which fragment to add from the intent's "contentType" extra. onCreate works out whether the
 * activity is alone in its task, marks a notification read, styles the status bar and progress
 * bar, and starts a background web view. It then routes the launch intent through handleIntent and
 * subscribes to a shared event subject for the activity's lifetime. Reply fragments report back
 * through setReplyFragment and setReplyPostId, and onNewIntent uses the stored post id to reload
 * the open reply screen instead of adding another. onBackPressed checks the same reply fragment
 * before discarding unsaved composer text, and onDestroy disposes the subscription and the web
 * view.
 */
package com.oblalin.aurora.zeus.navigation_drawer.A_Home

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar

import androidx.fragment.app.FragmentManager

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.model.feed.FeedPost as FeedItem
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.commons.views.ObservableWebView

import app.activity.ActivityWebViewClient

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import ui.listeners.FeedEventConsumer
import ui.listeners.FeedExitDialogListener

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import util.AppUtils
import app.util2.FeedType2

import app.analytics4.AnalyticsLogger
import app.analytics4.FeedReplyEvent

import app.common.CommonUtils

import app.socket.MarkNotificationReadCoroutine

import app.net.AppPreferences

import app.data2.FileStreamEncoder

import json.JsonParser

import coroutine.CoroutineLauncher

import base.AppContext
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity

/**
 * The overrides of setReplyFragment, setReplyPostId, getFragmentManagerInstance and
 * updateCommentBar are how fragments hand state back to this activity and reach its fragment
 * manager.
 */
class FeedBaseActivity : NavigationDrawerActivity(), FeedFragment.CallBacksForReply {

    /**
     * Set to this in onCreate and used as the context of the home intent built in onBackPressed.
     */
    var selfActivity: FeedBaseActivity? = null
    /**
     * The reply screen consulted by onBackPressed and onNewIntent. handleIntent sets it for reply
     * content types, and setReplyFragment overwrites it from outside. onNewIntent casts it to
     * ReplyFragment without a type check.
     */
    private var replyFragment: BaseCommonFragment? = null

    /**
     * Post id of the open reply screen, compared with an incoming "feedId" in onNewIntent. It is
     * empty when no post is known, because setReplyPostId turns null into "".
     */
    private var replyPostId = ""

    /**
     * Kept only so onDestroy can destroy the web view and drop the reference.
     */
    private var chatterWebView: ObservableWebView? = null

    /**
     * Assigned near the end of onCreate. The unconditional dispose in onDestroy assumes onCreate
     * reached that assignment.
     */
    private lateinit var feedSubscription: Disposable


    /**
     * Assigned in onCreate before firstRequestForMenuDetails runs, because handleIntent begins its
     * transactions with this field. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentManager: FragmentManager

    /**
     * True when the task scan in onCreate found this activity on top of a task holding exactly one
     * activity. onBackPressed then opens Home_BaseActivity instead of popping or finishing.
     */
    private var isSoleActivity = false
    /**
     * Back stack count captured at each back press. A value of 1 or less finishes the activity,
     * and a larger value lets the framework pop one entry.
     */
    private var backStackDepth = 0

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The steps after this depend on order: the fragment manager must be set before
        // handleIntent adds fragments, and the subscription comes last.
        super.onCreate(savedInstanceState)
        selfActivity = this

        // detects whether this activity is the only one in its task
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only up to ten tasks are examined. Example: a task whose top short class name contains
        // "FeedBaseActivity" with numActivities 1 sets isSoleActivity; the same task with
        // numActivities 3 leaves it false.
        val activitiesInStack = activityManager.getRunningTasks(10)
        for (ar in activitiesInStack) {
            // topActivity can be null on some tasks, and those tasks are skipped.
            val className = ar.topActivity?.shortClassName ?: continue
            val stackCount = ar.numActivities
            // This is a substring match on the short class name, so any class whose name contains
            // this text also counts.
            if (className.contains("FeedBaseActivity")) {
                if (stackCount == 1) {
                    isSoleActivity = true
                }
            }
        }

        // The inherited loading view is hidden straight away; the top progress bar set up below is
        // the indicator this activity configures.
        loadingView.visibility = View.GONE
        fragmentManager = this.supportFragmentManager
        addFragmentForLinksFromApp()
        createTopProgressBar()
        initChatterShareIntent()
        firstRequestForMenuDetails()
        // The two consumers are passed as the next-item and error handlers. A PublishSubject only
        // delivers to current subscribers, so events emitted before this line are not received.
        // The cast throws if the target is not a PublishSubject.
        feedSubscription = (FileStreamEncoder.getInstance().target as PublishSubject<*>)
                .subscribe(FeedEventConsumer(this, 0), FeedEventConsumer(this, 1))

    }

    /**
     * Adds no fragment. It only triggers the background mark-as-read call for notification
     * launches, and handleIntent does the fragment work.
     */
    private fun addFragmentForLinksFromApp() {
        // This runs only when the "fromNotification" extra is present. A missing "notificationID"
        // extra marks nothing as read.
        if (intent != null && intent.extras != null && getIntent().getStringExtra("fromNotification") != null) {
            var notificationId = intent.getStringExtra("notificationID")
            // marks the notification as read in the background
            notificationId?.let { id ->
                GlobalScope.launch { MarkNotificationReadCoroutine("markNotificationRead", id).markRead() }
            }
        }
    }

    override fun onDestroy() {
        // Disposed first so events from the shared subject stop reaching the activity while it
        // tears down.
        this.feedSubscription.dispose()
        chatterWebView?.destroy()
        chatterWebView = null

        // Writes 2 here, and onResume writes 1.
        AppPreferences.setAppRunningStatus(2)


        // Hides the keyboard while the focused view still has a window token, which is why this
        // runs before super.onDestroy.
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null && this.currentFocus != null) {
            imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
        }
        super.onDestroy()
    }


    /**
     * The status bar uses getBrandColorFallback, while the progress, background and indeterminate
     * tints all use getBrandColor. The bar starts indeterminate, and progressBar is an inherited
     * field filled from this layout.
     */
    private fun createTopProgressBar() {
        val statusBar = window
        statusBar.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val brandColor = AppPreferences.getBrandColorFallback()
        statusBar.statusBarColor = brandColor
        progressBar = findViewById<ProgressBar>(R.id.progress_bar_top_detail)
        val tintList = ColorStateList.valueOf(AppPreferences.getBrandColor())
        progressBar.progressTintList = tintList
        progressBar.backgroundTintList = tintList
        progressBar.indeterminateTintList = tintList
        progressBar.isIndeterminate = true
    }

    /**
     * The URL is the instance URL plus "/secur/frontdoor.jsp?sid=" plus the access token. The web
     * view is built on the application context, is not attached to any layout here, and gets its
     * client only after loadUrl has been called.
     */
    private fun initChatterShareIntent() {
        // loads the frontdoor page with the current session id
        val webView = ObservableWebView(AppContext.instance)
        val postData = ("sid=" + AppPreferences.getAccessToken())
        val url = AppPreferences.getInstanceUrl() + "/secur/frontdoor.jsp?" + postData
        webView.loadUrl(url)
        webView.webViewClient = ActivityWebViewClient(this, 9)
        chatterWebView = webView
    }


    /**
     * Routes only the launch intent; later intents arrive through onNewIntent.
     */
    private fun firstRequestForMenuDetails() {
        handleIntent(intent)
    }


    /**
     * First logs at most one analytics event for how the screen was reached, then picks a fragment
     * by a case-insensitive match on "contentType". An intent without extras, or a missing or
     * unknown contentType, adds nothing. Example: "FEEDITEM" matches the FeedComment/FeedItem
     * branch.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.extras != null) {
            // The notification flag takes priority. Without it, "comingFromLink" splits into
            // deep-link and internal-link events, and with neither flag nothing is logged.
            if (intent.getBooleanExtra("comingFromNotification", false)) {
                AnalyticsLogger.getInstance().logDelayed(this, FeedReplyEvent.NOTIFICATION_FEEDREPLY.toString(), null)
            } else if (intent.getBooleanExtra("comingFromLink", false)) {
                if (intent.getBooleanExtra("isComingFromDeeplink", false)) {
                    AnalyticsLogger.getInstance().logDelayed(this, FeedReplyEvent.EMAIL_LINK_FEEDREPLY.toString(), null)
                } else {
                    AnalyticsLogger.getInstance().logDelayed(this, FeedReplyEvent.INTERNAL_LINK_FEEDREPLY.toString(), null)
                }
            }
            if (intent.extras!!.getString("contentType") != null
                    && intent.extras!!.getString("contentType").equals("comment", ignoreCase = true)) {
                // This feed fragment comes from the zeus package. The name passed to the c call
                // below is taken from the imported sfcore FeedFragment instead.
                val feedFragment = com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedFragment()
                val args = Bundle()
                // Content context comes from the "type", "id" and site extras. searchTerm is
                // always empty and fromNotification is always false here.
                args.putSerializable("feedComingFrom", FeedType2.CONTENT)
                args.putString("contentType", intent.extras!!.getString("type"))
                args.putString("contentId", intent.extras!!.getString("id"))
                args.putBoolean("siteBroadcast", intent.extras!!.getBoolean("siteIsBroadcast"))
                args.putString("searchTerm", "")
                args.putString("siteIds", intent.extras!!.getString("siteId"))
                args.putString("originalSiteId", intent.extras!!.getString("originalSiteId"))
                args.putString("siteNames", intent.extras!!.getString("siteName"))
                args.putBoolean("fromNotification", false)
                feedFragment.arguments = args
                val fragmentTransaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager)
                fragmentTransaction.d(R.id.container_layout, feedFragment, null, 1)
                fragmentTransaction.c(FeedFragment::class.java.name)
                fragmentTransaction.g()
            } else if (intent.extras!!.getString("contentType") != null
                    && intent.extras!!.getString("contentType").equals("ContentFeedItem_sharedpost", ignoreCase = true)) {
                ReplyFragment()
                val toComment = intent.extras!!.getBoolean("showKeyboard")
                // The reply branches differ only in their newInstance arguments. The two item
                // types pass "" for the third argument; sharedpost passes false, true and
                // ContentFeedItem passes true, true for the last two flags. Comment types pass
                // "feedCommentId" with true, false.
                replyFragment = ReplyFragment.newInstance(intent.extras!!.getString("siteId"), intent.extras!!.getString("contentType"), "", intent.extras!!.getString("feedId"), intent.extras!!.getString("originalSiteId"), toComment, false, true)
                val fragmentTransaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager)
                fragmentTransaction.a(replyFragment)
                fragmentTransaction.c(replyFragment!!.javaClass.name)
                fragmentTransaction.g()
            } else if (intent.extras!!.getString("contentType") != null
                    && intent.extras!!.getString("contentType").equals("ContentFeedItem", ignoreCase = true)) {
                ReplyFragment()
                val toComment = intent.extras!!.getBoolean("showKeyboard")
                replyFragment = ReplyFragment.newInstance(intent.extras!!.getString("siteId"), intent.extras!!.getString("contentType"), "", intent.extras!!.getString("feedId"), intent.extras!!.getString("originalSiteId"), toComment, true, true)
                val fragmentTransaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager)
                fragmentTransaction.a(replyFragment)
                fragmentTransaction.c(replyFragment!!.javaClass.name)
                fragmentTransaction.g()
            } else if (intent.extras!!.getString("contentType") != null
                    && intent.extras!!.getString("contentType").equals("ContentFeedComment", ignoreCase = true)) {
                ReplyFragment()
                val toComment = intent.extras!!.getBoolean("showKeyboard")
                replyFragment = ReplyFragment.newInstance(intent.extras!!.getString("siteId"), intent.extras!!.getString("contentType"), intent.extras!!.getString("feedCommentId"), intent.extras!!.getString("feedId"), intent.extras!!.getString("originalSiteId"), toComment, true, false)
                val fragmentTransaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager)
                fragmentTransaction.a(replyFragment)
                fragmentTransaction.c(replyFragment!!.javaClass.name)
                fragmentTransaction.g()
            } else if (intent.extras!!.getString("contentType") != null
                    && (intent.extras!!.getString("contentType").equals("FeedComment", ignoreCase = true) || intent.extras!!.getString("contentType").equals("FeedItem", ignoreCase = true))) {
                ReplyFragment()
                val toComment = intent.extras!!.getBoolean("showKeyboard")
                replyFragment = ReplyFragment.newInstance(intent.extras!!.getString("siteId"), intent.extras!!.getString("contentType"), intent.extras!!.getString("feedCommentId"), intent.extras!!.getString("feedId"), intent.extras!!.getString("originalSiteId"), toComment, true, false)
                val fragmentTransaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager)
                fragmentTransaction.a(replyFragment)
                fragmentTransaction.c(replyFragment!!.javaClass.name)
                fragmentTransaction.g()
            } else if (intent.extras!!.getString("contentType") != null
                    && intent.extras!!.getString("contentType").equals("json", ignoreCase = true)) {
                // Builds the post from the "contentdata" JSON extra instead of ids. The cast
                // throws if the parser returns null or another type.
                val feedItem = JsonParser().parse(FeedItem::class.java, intent.getStringExtra("contentdata")) as FeedItem
                ReplyFragment()
                val toComment = intent.extras!!.getBoolean("showKeyboard")
                val siteId = intent.extras!!.getString("siteId")
                val originalSiteId = intent.extras!!.getString("originalSiteId")
                // Uses the constructor that takes the parsed post, so no feed id is passed.
                replyFragment = ReplyFragment(toComment, siteId, feedItem, originalSiteId)
                val fragmentTransaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager)
                fragmentTransaction.a(replyFragment)
                fragmentTransaction.c(replyFragment!!.javaClass.name)
                fragmentTransaction.g()
            } else if (intent.extras!!.getString("contentType") != null
                    && intent.extras!!.getString("contentType").equals("recognition", ignoreCase = true)) {
                ReplyFragment()
                val toComment = intent.extras!!.getBoolean("showKeyboard")
                val siteId = intent.extras!!.getString("siteId")
                val contentType = intent.extras!!.getString("contentType")
                val feedCommentId = intent.extras!!.getString("feedCommentId")
                val feedId = intent.extras!!.getString("feedId")
                // Unlike the other reply branches, the seventh argument here comes from the
                // intent's "comingFromNotification" flag.
                val isNotification = intent.extras!!.getBoolean("comingFromNotification")
                replyFragment = ReplyFragment.newInstance(siteId, contentType, feedCommentId, feedId, intent.extras!!.getString("originalSiteId"), toComment, isNotification, false)
                val fragmentTransaction = CommonUtils.beginTransaction(fragmentManager, fragmentManager)
                fragmentTransaction.a(replyFragment)
                fragmentTransaction.c(replyFragment!!.javaClass.name)
                fragmentTransaction.g()
            }
        }
    }

    /**
     * Example for a non-sole activity: a ReplyFragment with an empty composer and a depth of 1
     * finishes; a depth of 3 pops one entry. Any text in the composer shows the discard dialog
     * instead.
     */
    override fun onBackPressed() {
        if (isSoleActivity) {
            val goToHome = Intent(this.selfActivity, Home_BaseActivity::class.java)
            goToHome.putExtra("comingfrom", "SplashActivity")
            goToHome.putExtra("startDashboard", true)
            startActivity(goToHome)
            this.finish()
        } else {
            backStackDepth = supportFragmentManager.backStackEntryCount
            val currentF = supportFragmentManager.findFragmentById(R.id.container_layout)
            // Matching by class name: only a fragment whose class name contains "ReplyFragment",
            // with the stored replyFragment also being one, gets the unsaved-text check.
            if (currentF != null && AppUtils.isNotNullOrEmpty(currentF.javaClass.name)) {
                if (currentF.javaClass.name.contains("ReplyFragment") && replyFragment != null
                        && replyFragment is ReplyFragment) {
                    if ((replyFragment as ReplyFragment).isComposerEmpty) {
                        if (backStackDepth <= 1) {
                            finish()
                        } else {
                            super.onBackPressed()
                        }
                    } else {
                        val alertDialog = AlertDialog.Builder(this)
                        // FeedExitDialogListener receives 1 for the discard button and 0 for
                        // cancel. Cancelling by touching outside closes the dialog without calling
                        // either listener.
                        alertDialog.setNegativeButton(getString(R.string.feed_composed_discard_post), FeedExitDialogListener(this, 1))
                                .setMessage(resources.getString(R.string.unsaved_changes)).setCancelable(true)
                                .setPositiveButton(getString(R.string.common_cancel), FeedExitDialogListener(this, 0))
                        val alertDialogTemp = alertDialog.create()
                        alertDialogTemp.show()
                        // The buttons are recolored after show(), since getButton returns null
                        // before the dialog has been created.
                        alertDialogTemp.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.warning3))
                        alertDialogTemp.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor))
                    }
                } else {
                    if (backStackDepth <= 1) {
                        finish()
                    } else {
                        super.onBackPressed()
                    }
                }
            } else {
                if (backStackDepth <= 1) {
                    finish()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // An intent for the feedId already stored in replyPostId (compared ignoring case)
        // refreshes the open ReplyFragment instead of adding a new one. An empty replyPostId
        // always goes through handleIntent. Intents without extras also go through handleIntent.
        if (replyPostId.isEmpty() || !intent.extras?.getString("feedId").equals(replyPostId, ignoreCase = true)) {
            handleIntent(intent)
        } else {
            // This branch is reached only when extras held a "feedId" equal to a non-empty
            // replyPostId, so extras is known to be non-null here. Example: with replyPostId "a1"
            // and feedId "A1", the open fragment reloads.
            replyFragment?.let {
                val fragment = it as ReplyFragment
                val commentId = intent.extras!!.getString("feedCommentId")
                fragment.isFromChatterGroup = true
                // highlightPostOrComment is set even when commentId is null, while the adapter's
                // highlighted id keeps its old value in that case.
                fragment.highlightPostOrComment = commentId
                fragment.loadMoreRequested = true
                if (commentId != null) {
                    fragment.repliesAdapter.highlightedPostId = commentId
                }
                fragment.contentNotificationLayout.visibility = View.GONE

                // Called after all the flags above are set, so the reload sees the new highlight
                // state.
                fragment.loadReplies()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onResume() {
        val statusBarColor = window
        statusBarColor?.apply {
            // Reapplied on every resume so the status bar colour follows the current brand
            // fallback.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = AppPreferences.getBrandColorFallback()
        }
        // Marked 1 before super.onResume, and onDestroy later writes 2.
        AppPreferences.setAppRunningStatus(1)
        super.onResume()
    }

    /**
     * Returns the lateinit field, so calling this before onCreate assigns it throws.
     */
    override fun getFragmentManagerInstance(): FragmentManager {
        return fragmentManager
    }

    /**
     * Reads getIntent(), which stays the launch intent because onNewIntent here does not replace
     * it. For a "comment" launch, a visible comment bar is hidden and a non-visible one is handed
     * to super. Any other content type hides the bar. The !! throws when the launch intent has no
     * extras.
     */
    override fun updateCommentBar(showCommentButton: Boolean?) {
        if (intent.extras!!.getString("contentType").equals("comment", ignoreCase = true)) {
            if (commentBar.visibility != View.VISIBLE) {
                super.updateCommentBar(showCommentButton)
            } else {
                commentBar.visibility = View.GONE
            }
        } else {
            commentBar.visibility = View.GONE
        }
    }

    override fun setReplyFragment(replyFragment: com.oblalin.aurora.sfcore.utils.BaseFragment?) {
        // The fragment handed over here replaces any reply screen that handleIntent set.
        this.replyFragment = replyFragment
    }

    override fun setReplyPostId(postId: String?) {
        // Null becomes "", which onNewIntent reads as no open post.
        this.replyPostId = postId ?: ""
    }


    override fun onPause() {
        super.onPause()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onUserLeaveHint() {
        val drawer = drawerLayout
        // Closes the drawer without animation before the user leaves the activity.
        drawer?.closeDrawer(Gravity.START, false)
        super.onUserLeaveHint()
    }

    /** The reply screen last handed over by setReplyFragment; null until one is opened. */
    fun getReplyFragment(): BaseCommonFragment? = replyFragment
}

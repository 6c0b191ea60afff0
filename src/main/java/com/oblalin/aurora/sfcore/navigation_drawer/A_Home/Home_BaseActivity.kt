/*
 * Hosts the main home screen. It switches bottom-bar tabs and drawer screens into a shared
 * container, routes deep links, push-notification extras and shared content that arrive by intent,
 * and keeps the status bar and toolbar in the brand colour. onCreate works in a fixed order: the
 * rating record, sync, stored flags, the terms dialog, the progress bar, the event-bus
 * subscriptions gathered in eventSubscriptions and homeObserver, and only then handleIntent, which
 * needs homeObserver for deep links. Every screen change goes through selectMenuItem, which posts
 * a FragmentSwitchTask on the activity's handler; updateTitleForMenu reads currentMenuId to set
 * the title. onResume retries a pending share and starts a ten-second poll on a fresh handler, and
 * onDestroy clears that handler, the subscriptions and the process lifecycle observer.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home

import android.content.Context
import app.settings.ServerAddress
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.a1_2
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsEvent
import analytics.AnalyticsTracker
import base.AppContext
import app.core.ads.GlobalEventBus
import app.core.ads.MenuHoverHandler
import app.core.ads.ValueStore
import app.core.ads.VerifyEventBus
import app.core.ads.VerifyEventBusModel
import app.teltavan.handlers.SiteClickHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.commons.database.core.tables.ReviewRating
import com.oblalin.aurora.commons.interfaces.DeeplinkCallback
import com.oblalin.aurora.commons.model.LinkJson
import com.oblalin.aurora.commons.notification.INotificationRedirectCallback
import com.oblalin.aurora.commons.views.ObservableWebView
import com.oblalin.aurora.sfcore.HttpRequestActivity
import com.oblalin.aurora.sfcore.UiTaskRunnable as IntentTask
import com.oblalin.aurora.sfcore.SimpplrLifecycleObserver
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.garlanix.GarlanixSearchFragment
import com.oblalin.aurora.sfcore.deeplink.DeepLinkRestInterface
import com.oblalin.aurora.sfcore.home.fragment.HomeBaseFragment
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment
import com.oblalin.aurora.sfcore.home.fragment.HomeNewFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragment
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.survey.ui.SurveyListingFragment
import app.common.CommonUtils
import database.AppRepository
import app.database.queries.DatabaseTask
import app.databinding2.ActionBinding
import deeplinking.DeepLinkManager
import dialog.DialogOkClickListener
import drawables.DrawableUtils
import app.network2.EventBus
import app.network2.EventBusAlt
import app.network2.EventBusAlt2
import app.models.CountHolder
import app.activity.ActivityWebViewClient
import app.activity.BackStackListener
import app.activity.ErrorLogConsumer
import app.activity.HomeEventConsumer
import app.activity.HomeStateConsumer
import ui.listeners.HomeUpdateConsumer
import events.NotificationBadgeBus
import app.data2.FileStreamEncoder
import app.activity.HomePollingRunnable
import app.activity.FragmentSwitchTask
import home.HomeSubscriber
import deeplinkdata.DeepLinkRequest
import app.network12.LoggingInterceptor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.ExecutionException
import json.JsonParser
import links.StringUtils
import app.profile.ui.DialogDismissClickListener
import app.http.logging.LogLevel
import app.navigation.ProfileModel
import com.oblalin.aurora.sfcore.navigation_drawer.feed.ApiResponseHandler
import notifications.NotificationViewModel
import observers.NotificationCountObserver
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import app.core.state.AppPreferences
import prefs.PreferenceWriter as HelperUtils
import app.attending.ListDiffUtils
import reporting.CrashReporter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import settings.FeedSettings
import app.widget.text.LinkClickableSpan
import storage.ValueStoreHelper
import survey.alert.SurveyAlertView
import sync.DeepLinkResponseCallback
import app.sync2.ElreNorTask
import app.sync2.SyncManager
import app.upload2.MediaUploadQueue
import utils.AppUtils
import app.util.ErrorReporter
import app.album.viewmodel.RepositoryViewModelFactory

/**
 * Acts as FeedFragment's reply callback (both reply setters do nothing here), the
 * notification-redirect callback and the deep-link callback. deeplinkResponse opens the returned
 * link JSON and then checks it for a newsletter.
 */
class Home_BaseActivity : HttpRequestActivity(), FeedFragment.CallBacksForReply,
    INotificationRedirectCallback, DeeplinkCallback {
    /**
     * Set to this activity in onCreate. Unlike currentInstance, onDestroy leaves it set.
     */
    @JvmField var selfActivity: Home_BaseActivity? = null
    /**
     * Handler for the foreground poll. It stays null until an onResume finds polling not yet
     * initiated; each such resume replaces it, and onDestroy removes its callbacks and marks
     * polling inactive.
     */
    @JvmField var pollingHandler: Handler? = null
    /**
     * Observes the LiveData that a REST deep-link resolution fills in handleIntent. It is built in
     * onCreate before handleIntent runs, because handleIntent dereferences it with !!.
     */
    var homeObserver: a1_2? = null
    /**
     * Added to the process-wide lifecycle in onCreate and removed with !! in onDestroy, so it must
     * be set before onDestroy can run.
     */
    @JvmField var lifecycleObserver: SimpplrLifecycleObserver? = null
    /**
     * Only onConfigurationChanged reads this, and only a HomeNewFragment stored here gets its
     * first adapter row redrawn.
     */
    var homeFragment: HomeBaseFragment? = null
    @JvmField var feedFragment: FeedFragment? = null
    var siteGridFragment: SiteGridFragment? = null
    var peopleTabFragment: PeopleTabFragment? = null
    var notificationFragment: NotificationFragment? = null
    /**
     * Registered on the fragment manager in onCreate; onBackPressed removes it only when back
     * leaves from a home fragment.
     */
    var backStackListener: BackStackListener? = null
    /**
     * Built in onCreate through RepositoryViewModelFactory; its notificationCount LiveData feeds
     * NotificationCountObserver for as long as this activity's lifecycle allows.
     */
    @JvmField var notificationViewModel: NotificationViewModel? = null
    /**
     * Taken from the IS_FROM_SITE_DETAIL extra, but only for intents that carry Openitempos.
     */
    var isFromSiteDetail = false
    /**
     * Holds either a bottom-menu id or a drawable id that stands for a drawer screen;
     * updateTitleForMenu branches on both kinds. refreshContent reselects whatever this holds.
     */
    @JvmField var currentMenuId: Int = R.id.menu_home
    /**
     * Main-thread handler created with the activity. Tab switches and link-driven runnables are
     * posted here, so they run after the current lifecycle call returns.
     */
    val handler = Handler()
    /**
     * Read from the appAlreadyRunning extra only when a pending deep-link URI exists; otherwise it
     * keeps its last value.
     */
    @JvmField var appAlreadyRunning = false
    var shareFlowPending = false
    /**
     * Gathers every bus subscription made in onCreate. onDestroy disposes them all, so the
     * consumers stop reaching this activity.
     */
    val eventSubscriptions = CompositeDisposable()
    /**
     * Request codes exposed as Java fields; onActivityResult in this class only passes results on
     * to the superclass.
     */
    @JvmField val firstRequestCode = 55
    @JvmField val secondRequestCode = 110
    /**
     * Starts true. handleShareIntent clears it when no bundle code is stored and passes the
     * current value to WritePostActivity.
     */
    var wasUserLoggedIn = true
    /**
     * Wraps the action string under a single key and sends it as the push-permission analytics
     * event. A JSON failure is only printed, and the event is still tracked with whatever the
     * object holds.
     */
    override fun sendMixPanelEvent(str: String) {
        val jSONObject = JSONObject()
        try {
            jSONObject.put("allow_push_notifications_action", str)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AnalyticsTracker.track(AnalyticsEvent.allowPushNotifications, jSONObject)
    }

    /**
     * Hands callers the same support fragment manager that this class uses for its own
     * transactions.
     */
    override fun getFragmentManagerInstance(): FragmentManager {
        val supportFragmentManager = supportFragmentManager
        return supportFragmentManager
    }

    /**
     * Walks the fragment list from the end, so the most recently added visible fragment wins. For
     * example, with [Home hidden, Feed visible, Search visible] it returns Search. An empty list,
     * or one with no visible fragment, gives null.
     */
    private fun getTopVisibleFragment(): Fragment? {
        val fragments = supportFragmentManager.fragments
        var size = fragments.size - 1
        while (true) {
            if (size < 0) {
                break
            } else if ((fragments[size] as Fragment).isVisible) {
                return fragments[size] as Fragment?
            } else {
                size--
            }
        }
        return null
    }

    /**
     * No redirect is performed from this activity.
     */
    override fun redirectToNextScreen() {}
    /**
     * Once the badge count reaches zero, the status bar and toolbar are repainted in the brand
     * colour before the superclass handles the count. Any other count leaves the colours as they
     * are.
     */
    override fun onBadegeCount(countHolder: CountHolder) {
        if (countHolder.count == 0) {
            applyStatusBarColor()
            toolbar?.setBackgroundColor(AppPreferences.getBrandColorArgb())
        }
        super.onBadegeCount(countHolder)
    }

    /**
     * Paints the status bar in the brand colour. It does nothing while the activity has no window.
     */
    fun applyStatusBarColor() {
        val window = window
        if (window != null) {
            // Drop the translucent status bar and let the window draw its background
            window.clearFlags(67108864)
            window.addFlags(Integer.MIN_VALUE)
            window.statusBarColor = AppPreferences.getBrandColorArgb()
        }
    }

    /**
     * Both reply callbacks from FeedFragment do nothing in this activity.
     */
    override fun setReplyFragment(baseFragment: BaseFragment?) {}
    override fun setReplyPostId(str: String?) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer watches the whole process moving between foreground and background, not
        // just this activity, which is why onDestroy removes it explicitly.
        val observer = SimpplrLifecycleObserver()
        lifecycleObserver = observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        // The stored review-rating record decides the next step. A record with a valid flag, a
        // rating of 3 or more, and a successful entry date at least 365 days old runs database
        // task kind 19. Example: rating 4 entered 400 days ago runs it; rating 2, or 100 days ago,
        // does nothing. A missing record, or one without a valid flag, passes a fresh ReviewRating
        // stamped with the current date to task kind 16.
        val ratingModel = AppRepository.getInstance().fetchRating()
        if (ratingModel != null && AppUtils.isValidText(ratingModel.flag)) {
            if (ratingModel.rating >= 3) {
                val entryDate = ratingModel.successful_entry_date
                if (AppUtils.isValidText(entryDate) && AppUtils.daysSince(entryDate) >= 365L) {
                    val repository = AppRepository.getInstance()
                    val task = DatabaseTask(repository, 19, 0)
                    try {
                        // get() blocks onCreate on the main thread until the task finishes.
                        // Failures are only printed, and startup carries on.
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get()
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            val repository = AppRepository.getInstance()
            val newRating = ReviewRating(
                0,
                0,
                Date().toString(),
                "",
                0
            )
            // Unlike task 19, this one is not waited on, so onCreate continues while it runs.
            DatabaseTask(repository, 16, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, newRating)
        }
        notificationViewModel = ViewModelProvider(this, RepositoryViewModelFactory("notificationRepository", 0))
            .get(NotificationViewModel::class.java) as NotificationViewModel
        // The sync task only starts with a network; otherwise nothing here retries it.
        if (AppUtils.isNetworkAvailable()) {
            val syncManager = SyncManager.getInstance()
            ElreNorTask(syncManager, 0, 0).execute()
        }
        AppPreferences.checkIfNewNotification()
        // Pending API calls are replayed only when online and the neeSyncApi flag is set. The
        // activity attaches to SyncManager before the replay starts.
        if (AppUtils.isNetworkAvailable()) {
            AppPreferences.getInstance()
            if (AppContext.context.getSharedPreferences(
                    "NextPageTokenPopular",
                    0
                ).getBoolean("neeSyncApi", false)
            ) {
                SyncManager.getInstance().attach(this)
                SyncManager.getInstance().syncPendingApis(AppContext.context)
            }
        }
        DrawableUtils.COR = false
        // The tab width dimension is read once and stored statically, next to the feed tab width,
        // for other screens to read.
        val tabMaxWidth = resources.getDimension(R.dimen.tab_max_width).toInt()
        g_2.v = tabMaxWidth
        AppUtils.tabWidth = tabMaxWidth
        AppUtils.tabFeedWidth =
            resources.getDimension(R.dimen.tab_feed_width).toInt()
        AppPreferences.getInstance()
        // Records the fixed AppVersion value and marks initialisation as successful in the shared
        // preferences file.
        ValueStoreHelper.putInt(AppContext.context, "NextPageTokenPopular", 0, "AppVersion", 47010)
        HelperUtils.putBoolean(AppContext.context, "NextPageTokenPopular", 0, "init_success", true)
        // Exposes this instance to other code until onDestroy clears it.
        currentInstance = this
        AppPreferences.getInstance().setAppRunningStatus(1)
        selfActivity = this
        AppPreferences.getInstance().setActivityVisibleInFront(true)
        // Bus events from EventBus go to HomeEventConsumer kind 2. Like every subscription below,
        // it is kept so onDestroy can dispose it.
        val disposable: Disposable =
            (EventBus.getInstance().subject as PublishSubject<*>).subscribe(HomeEventConsumer(this, 2))
        eventSubscriptions.add(disposable)
        // This WebView is never added to a layout. It only loads the instance's front-door page
        // with the stored session id, and ActivityWebViewClient handles its page events.
        val webView: WebView = ObservableWebView(AppContext.context)
        webView.loadUrl(AppPreferences.getInstanceUrl() + "/secur/frontdoor.jsp?sid=" + AppPreferences.getSessionId())
        webView.webViewClient = ActivityWebViewClient(this, 1)
        // The terms dialog appears only when terms must be shown and no acceptance is stored. It
        // cannot be cancelled, so only the action button's DialogDismissClickListener closes it.
        if (AppUtils.shouldShowTerms() && !AppContext.context.getSharedPreferences(
                "NextPageTokenPopular",
                0
            ).getBoolean("isTermsAccepted", false)
        ) {
            val terms = ErrorReporter.getInstance()
            val dialog = Dialog(this)
            dialog.window!!.setSoftInputMode(32)
            LayoutInflater.from(this).inflate(R.layout.sf_alert_terms, null)
            val bind = DataBindingUtil.inflate<ActionBinding>(
                LayoutInflater.from(this),
                R.layout.sf_alert_terms,
                null,
                false,
                null
            )
            bind.actionButton.setOnClickListener(DialogDismissClickListener(dialog, 3))
            val str =
                SpannableString(getString(R.string.i_accept_the_terms_of_use))
            // From character index 13 to the end of the label, the text becomes a clickable span.
            // LinkMovementMethod, set just below, is what lets taps reach it.
            str.setSpan(
                LinkClickableSpan(
                    this,
                    terms
                ), 13, str.length, 33
            )
            bind.label.text = str
            bind.label.movementMethod = LinkMovementMethod.getInstance()
            // The checkbox handler receives the whole binding, so it can work with the button and
            // label as well as the box.
            val onClickListener = SiteClickHandler(bind, 2)
            bind.checkBox.setOnClickListener(onClickListener)
            // Builds one tint list shared by the button and checkbox: the first state set gets the
            // brand colour, and its negation gets a colour derived from it.
            val states = arrayOf(
                intArrayOf(16842910),
                intArrayOf(-16842910)
            )
            val colors = intArrayOf(
                AppPreferences.getBrandColorInt(),
                androidx.core.graphics.a_2.c(AppPreferences.getBrandColorInt(), 80)
            )
            val colorStateList = ColorStateList(states, colors)
            bind.actionButton.backgroundTintList = colorStateList
            if (g_2.t) {
                bind.actionButton.setTextColor(Color.parseColor("#80ffffff"))
            }
            bind.checkBox.buttonTintList = colorStateList
            dialog.setContentView(bind.root)
            dialog.setCancelable(false)
            dialog.show()
            // After show, the dialog window's width and height are rewritten through its layout
            // attributes.
            val window = dialog.window!!
            val attributes = window.attributes
            attributes.width = -1
            attributes.height = -2
            window.attributes = attributes
        }
        // The top progress bar gets the brand colour in all three tint lists and stays
        // indeterminate; onBackPressed hides it.
        progressBar = findViewById<View>(R.id.progress_bar_top) as ProgressBar
        AppPreferences.getInstance()
        val valueOf =
            ColorStateList.valueOf(AppPreferences.getBrandColorInt())
        progressBar!!.progressTintList = valueOf
        progressBar!!.backgroundTintList = valueOf
        progressBar!!.indeterminateTintList = valueOf
        progressBar!!.isIndeterminate = true
        applyStatusBarColor()
        // Two more buses feed HomeSubscriber, as kinds 3 and 2.
        eventSubscriptions.add((EventBusAlt.getInstance().subject as PublishSubject<*>).subscribe(HomeSubscriber(this, 3)))
        eventSubscriptions.add((EventBusAlt2.getInstance().subject as PublishSubject<*>).subscribe(HomeSubscriber(this, 2)))
        // Badge requests: a reset clears the badge, an update shows the stored unread count.
        eventSubscriptions.add(rxbus.NotificationCountBus.getInstance().subject.subscribe {
            updateBadge(if (it.resetCount) 0 else AppPreferences.getNotificationCount())
        })
        // The unread count is observed with this activity as the lifecycle owner, so updates
        // arrive only while it is active.
        notificationViewModel!!.notificationCount.observe(this, NotificationCountObserver(this, 4))
        backStackListener = BackStackListener(this, 0)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener!!)
        // Created here, before handleIntent, which attaches it to deep-link results with !!.
        homeObserver = a1_2(this, 2)
        // The second consumer passed to subscribe is the error handler. Each MenuHoverHandler
        // event reaches both this pair and the HomeStateConsumer pair below.
        eventSubscriptions.add(
            (MenuHoverHandler.getInstance().subject as PublishSubject<*>)
                .subscribe(HomeEventConsumer(this, 0), HomeEventConsumer(this, 1))
        )
        // Alert-count changes (MenuHoverHandler's FlagSet) show or hide the alert banner, as the
        // feed screen's FeedStateConsumer does; dismissed alerts (FileStreamEncoder's FlagSet) show
        // or hide the alerts snackbar over a reply screen; a notification the socket counted
        // (NotificationBadgeBus's MarkerState) redraws the badge from the stored count.
        eventSubscriptions.add((MenuHoverHandler.getInstance().subject as PublishSubject<*>).subscribe(HomeStateConsumer(this, 0), HomeStateConsumer(this, 1)))
        eventSubscriptions.add((FileStreamEncoder.getInstance().subject as PublishSubject<*>).subscribe(HomeUpdateConsumer(this, 2), HomeUpdateConsumer(this, 3)))
        eventSubscriptions.add(NotificationBadgeBus.getInstance().subject.subscribe(HomeUpdateConsumer(this, 1), HomeUpdateConsumer(this, 3)))
        // ValueStore events go to HomeSubscriber kind 1; errors on that stream are only logged by
        // ErrorLogConsumer.
        eventSubscriptions.add(
            (ValueStore.getInstance().subject as PublishSubject<*>)
                .subscribe(HomeSubscriber(this, 1), ErrorLogConsumer(0))
        )
        // The intent is routed only after every subscription and observer above exists. The sync
        // check follows it.
        handleIntent(intent)
        SyncManager.getInstance().checkSync()

        // The survey alert view is built once and reused. It needs surveyAlertView to be present
        // whenever the feature is enabled.
        if (AppPreferences.isSAEnabled()) {
            if (surveyAlert == null) {
                surveyAlert = SurveyAlertView(surveyAlertView!!, this)
            }
            surveyAlert!!.observeSurveyAlerts(true)
        }

        // getExternalFilesDir returns null when shared storage is unavailable, so the upload queue
        // only scans an existing directory.
        val mediaDir = getExternalFilesDir(null)

        // Check if the directory exists
        if (mediaDir != null && mediaDir.exists()) {
            MediaUploadQueue.processDirectory(mediaDir)
        }

        eventSubscriptions.add(GlobalEventBus.subject.subscribe(HomeSubscriber(this, 0)))
        if (!g_2.r)
            newDeeplinkFlowRecieved(null)

        // The post-notification permission check runs last, with the brand colour and the saved
        // state.
        checkForPostNotificationPermission(
            AppPreferences.getBrandColorInt(),
            this,
            savedInstanceState
        )
    }

    /**
     * super.onNewIntent does not replace getIntent(), so onResume's share retry and the last
     * branch of handleIntent still read the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Opens the link JSON first, then checks it for a newsletter target.
     */
    override fun deeplinkResponse(str: String) {
        StringUtils.openDeepLink(this, str, true, true)
        handleDeeplinkJson(str)
    }

    /**
     * Parses the JSON into LinkJson and acts only when it carries a valid newsletter id. For
     * example, newsLetterID "N1" with blockId "B2" starts the deep-link flow with newsletterId=N1
     * and blockId=B2. A null result, or one without an id, does nothing.
     */
    fun handleDeeplinkJson(str: String?) {
        val linkJSON = JsonParser().parse(LinkJson::class.java, str) as LinkJson?
        if (linkJSON != null && AppUtils.isValidText(linkJSON.newsLetterID)) {
            val bundle = Bundle()
            bundle.putString("newsletterId", linkJSON.newsLetterID)
            bundle.putString("blockId", linkJSON.blockId)
            newDeeplinkFlowRecieved(bundle)
        }
    }

    /**
     * Works in two stages. The first resolves a deep link or push-notification extras; the second
     * then picks the tab, alerts or share flow from the same intent. A pending deep-link URI takes
     * priority over the intent's data.
     */
    fun handleIntent(intent: Intent) {
        var uri: Uri? = StringUtils.pendingDeepLinkUri
        if (uri != null) {
            appAlreadyRunning = intent.getBooleanExtra("appAlreadyRunning", false)
        } else if (intent.data != null) {
            uri = intent.data
        } else {
            uri = null
        }
        // return@deepLink leaves only this block, so the second stage below runs for every intent.
        run deepLink@{
            if (uri != null) {
                val host = uri.host
                // Only recognised link hosts take the deep-link path. Any other host falls through
                // to the push-notification checks.
                if (ApiResponseHandler.getDeepLinkHosts().contains(host) || host == "links.deeplink-host.example" || host == "short-link.example" || host == "www.short-link.example") {
                    // Tried in order: link JSON already in the intent is opened directly; a
                    // deferred link goes to CrashReporter.resolveDeepLink; otherwise the URL is
                    // sent to the resolving service.
                    val linkJSON = intent.getStringExtra("deepLinkJSON")
                    if (linkJSON != null) {
                        StringUtils.openDeepLink(this, linkJSON, true, true)
                        handleDeeplinkJson(linkJSON)
                        return@deepLink
                    }
                    // Comparing against TRUE treats a null deferDeepLink as false.
                    if (java.lang.Boolean.TRUE == StringUtils.deferDeepLink) {
                        CrashReporter.resolveDeepLink(this, uri, this)
                        return@deepLink
                    }
                    // The pending URI is cleared only on the REST path; the JSON and deferred
                    // paths leave it set.
                    StringUtils.pendingDeepLinkUri = null
                    // Double-checked creation: the manager is built at most once even if several
                    // threads reach this point together.
                    if (DeepLinkManager.instance == null) {
                        synchronized(DeepLinkManager::class.java) {
                            if (DeepLinkManager.instance == null) {
                                DeepLinkManager.instance = DeepLinkManager(0)
                            }
                        }
                    }
                    val deepLinkManager = DeepLinkManager.instance
                    val deepLinkUrl = uri.toString()
                    val debugEnabled = AppContext.debugMode
                    // With BODY level, OkHttp's logging interceptor writes the full request and
                    // response bodies of this call.
                    val loggingInterceptor = LoggingInterceptor()
                    val level = LogLevel.BODY
                    if (level == null) {
                        throw NullPointerException("level == null. Use Level.NONE instead.")
                    }
                    loggingInterceptor.logLevel = level
                    val clientBuilder = OkHttpClient.Builder()
                    clientBuilder.addInterceptor(loggingInterceptor)
                    val client = clientBuilder.build()
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
                    retrofitBuilder.baseUrl(ServerAddress.of("https://services.deeplink-host.example/deeplinking/"))
                    retrofitBuilder.callFactory(client)
                    val retrofit = retrofitBuilder.build()
                    // DeepLinkResponseCallback (kind 1), together with the manager, fills this
                    // LiveData. homeObserver receives the result only while this activity is at
                    // least started.
                    val deepLinkResult: LiveData<*> = MutableLiveData<Any?>()
                    val restInterface = retrofit.create(DeepLinkRestInterface::class.java)
                    restInterface.getDeepLinkParsedURL(DeepLinkRequest().apply { url = deepLinkUrl })
                        .enqueue(DeepLinkResponseCallback(1, deepLinkManager, deepLinkResult))
                    deepLinkResult.observe(this, homeObserver!!)
                    return@deepLink
                }
            }
            // Push extras matter only when from_GCM is set. A running status of 2 first selects
            // the home tab; then the first true flag below decides the screen.
            if (intent.extras != null) {
                if (intent.extras != null && intent.extras!!.getBoolean("from_GCM")) {
                    if (intent.extras!!.getInt("appRuningStatus") == 2) {
                        selectMenuItem(R.id.menu_home, false)
                    }
                    if (intent.extras!!.getBoolean("selfProfile")) {
                        // Own profile: a profile fragment with an empty people id, under the
                        // selfprofile back-stack name.
                        val profileFragment: ProfileFragmentNew = ListDiffUtils.newProfileFragment("")
                        val beginTransaction = CommonUtils.beginTransaction(
                            supportFragmentManager, supportFragmentManager
                        )
                        beginTransaction.d(R.id.container_layout, profileFragment, null, 1)
                        beginTransaction.c("selfprofile")
                        beginTransaction.g()
                    } else if (intent.extras!!.getBoolean("OthersProfile_Activity")) {
                        // Another person's profile: the same transaction, but the fragment gets
                        // strPeopleId.
                        val profileFragment: ProfileFragmentNew =
                            ListDiffUtils.newProfileFragment(intent.extras!!.getString("strPeopleId"))
                        val beginTransaction = CommonUtils.beginTransaction(
                            supportFragmentManager, supportFragmentManager
                        )
                        beginTransaction.d(R.id.container_layout, profileFragment, null, 1)
                        beginTransaction.c("selfprofile")
                        beginTransaction.g()
                    } else if (intent.extras!!.getBoolean("PrivateSiteApproveRejectActivity")) {
                        startActivity(
                            Intent(this, SiteDetailBase_Activity::class.java).putExtra(
                                "contentType",
                                "SiteApprovReject"
                            ).putExtra("id", intent.extras!!.getString("contentId")).putExtra(
                                "siteId", intent.extras!!.getString("siteId")
                            ).putExtra(
                                "privatesiterequestid",
                                intent.extras!!.getString("privateSiteRequestId")
                            ).putExtra("userid", intent.extras!!.getString("peopleId"))
                        )
                    } else if (intent.extras!!.getBoolean("SiteDashBoard_Request_Activity")) {
                        // The arguments start from the intent's extras, with the chatter group
                        // cleared, landTo "0", a push_notification source and comingFromLink
                        // false.
                        val siteRequestFragment: Fragment = SiteRequestFragment()
                        siteRequestFragment.arguments = null
                        val bundle = intent.extras!!
                        bundle.putString("chatterGroupId", null)
                        bundle.putString("landTo", "0")
                        bundle.putString("site_source", "push_notification")
                        bundle.putBoolean("comingFromLink", false)
                        siteRequestFragment.arguments = bundle
                        val transaction =
                            androidx.fragment.app.a_2(
                                supportFragmentManager
                            )
                        transaction.d(R.id.container_layout, siteRequestFragment, null, 1)
                        transaction.c("blogDetail")
                        transaction.h()
                    } else if (intent.extras!!.getBoolean("SiteDashboardBaseFragment")) {
                        startActivity(
                            Intent(
                                this,
                                SiteDetailBase_Activity::class.java
                            ).putExtra("contentType", "SiteRequest").putExtra(
                                "siteId", intent.extras!!.getString(
                                    "siteid"
                                )
                            ).putExtra("title", intent.extras!!.getString("sitename")).putExtra(
                                "landTo", "0"
                            )
                        )
                    } else if (!intent.extras!!.getBoolean("FullScreenViewActivity") && intent.extras!!.getBoolean(
                            "content"
                        )
                    ) {
                        // Content pushes share one bundle. contentType is set by whichever of the
                        // four detail flags is true first; if none is, nothing opens.
                        val bundle = Bundle()
                        bundle.putString("contentId", intent.extras!!.getString("contentId"))
                        bundle.putString("title", intent.extras!!.getString("title"))
                        bundle.putBoolean("fromNotification", true)
                        bundle.putString("albumMediaId", "")
                        bundle.putBoolean(
                            "toShowApproveReject",
                            intent.extras!!.getBoolean("toShowApproveReject")
                        )
                        bundle.putString("screenName", "push_notification")
                        // Album content uses PageDetailFragment as well, told apart only by its
                        // contentType.
                        if (intent.extras!!.getBoolean("AlbumDetail_Activity")) {
                            bundle.putString("contentType", "album")
                            val albumDetailFragment: Fragment = PageDetailFragment().also { it.arguments = bundle }
                            val transaction = CommonUtils.beginTransaction(
                                supportFragmentManager,
                                supportFragmentManager
                            )
                            transaction.d(R.id.container_layout, albumDetailFragment, null, 1)
                            transaction.c("blogDetail")
                            transaction.h()
                        } else if (intent.extras!!.getBoolean("PageDetail_Activity")) {
                            bundle.putString("contentType", "page")
                            val pageDetailFragment: Fragment = PageDetailFragment().also { it.arguments = bundle }
                            val transaction = CommonUtils.beginTransaction(
                                supportFragmentManager,
                                supportFragmentManager
                            )
                            transaction.d(R.id.container_layout, pageDetailFragment, null, 1)
                            transaction.c("pageDetail")
                            transaction.h()
                        } else if (intent.extras!!.getBoolean("BlogDetail_Activity")) {
                            bundle.putString("contentType", "blog")
                            val pageDetailFragment: Fragment = PageDetailFragment().also { it.arguments = bundle }
                            val transaction = CommonUtils.beginTransaction(
                                supportFragmentManager,
                                supportFragmentManager
                            )
                            transaction.d(R.id.container_layout, pageDetailFragment, null, 1)
                            transaction.c("blogDetail")
                            transaction.g()
                        } else if (intent.extras!!.getBoolean("EventDetail_Activity")) {
                            bundle.putString("contentType", "event")
                            val eventDetailFragment: Fragment = EventDetailFragment()
                            eventDetailFragment.arguments = bundle
                            val transaction = CommonUtils.beginTransaction(
                                supportFragmentManager,
                                supportFragmentManager
                            )
                            transaction.d(R.id.container_layout, eventDetailFragment, null, 1)
                            transaction.c("eventDetail")
                            transaction.h()
                        }
                    }
                }
            }
        }
        // The second stage is checked in order: alerts sheet, dashboard, link-driven loads, an
        // Openitempos index, a share action, and finally the home tab as the default.
        if (intent.extras != null && intent.extras!!.getBoolean("showAlertSheet")) {
            selectMenuItem(R.id.menu_home, false)
            showAlerts(false)
        } else if (intent.extras != null && intent.extras!!.getBoolean("startDashboard")) {
            selectMenuItem(R.id.menu_home, false)
        } else if (intent.extras != null && intent.extras!!.getBoolean("comingFromLink")) {
            val extras = intent.extras
            val handler = this.handler
            // Link-driven loads check their flags in order, and the first true one wins;
            // comingFromLink with no known flag changes nothing.
            if (extras != null && intent.extras!!.getBoolean("loadNorneTo")) {
                handler.post(HomePollingRunnable(this, 0))
            } else if (intent.extras != null && intent.extras!!.getBoolean("loadTeltaVan")) {
                selectMenuItem(R.id.menu_sites, false)
                searchActive = false
                updateToolbar(toolbar)
            } else if (intent.extras != null && intent.extras!!.getBoolean("loadPeopleList")) {
                selectMenuItem(R.id.menu_people, false)
                searchActive = false
                updateToolbar(toolbar)
            } else if (intent.extras != null && intent.extras!!.getBoolean("loadQuestionList")) {
                // Questions are chosen by their drawable id, which updateTitleForMenu maps to the
                // questions title.
                selectMenuItem(R.drawable.ic_question, false)
            } else if (intent.extras != null && intent.extras!!.getBoolean("loadHomeFeed")) {
                selectMenuItem(R.id.menu_feed, false)
                searchActive = false
                updateToolbar(toolbar)
            } else if (intent.extras != null && intent.extras!!.getBoolean("loadNotificationTab")) {
                selectMenuItem(R.id.menu_notification, false)
                searchActive = false
                updateToolbar(toolbar)
            } else if (intent.extras != null && intent.extras!!.getBoolean("loadFavListing")) {
                // Favourites are opened by IntentTask kind 1, which receives the whole intent.
                handler.post(IntentTask(1, this, intent))
            } else if (intent.extras != null && intent.extras!!.getBoolean("loadEvents")) {
                handler.post(HomePollingRunnable(this, 1))
            }
        } else if (intent.extras != null && intent.extras!!.containsKey("Openitempos")) {
            // The stored int is passed straight on as the menu id, with the refresh flag set.
            isFromSiteDetail = intent.extras!!.getBoolean("IS_FROM_SITE_DETAIL")
            selectMenuItem(intent.extras!!.getInt("Openitempos"), true)
        } else if (intent.action != null && (intent.action == "android.intent.action.SEND" || intent.action == "android.intent.action.SEND_MULTIPLE") && intent.type != null) {
            handleShareIntent(intent)
        } else {
            // A launch intent that carries link JSON does not also get the home tab selected.
            if (!AppUtils.isValidText(getIntent().getStringExtra("deepLinkJSON"))) {
                selectMenuItem(R.id.menu_home, false)
            }
        }
    }

    /**
     * shareFlowPending stays true until the share is handed to WritePostActivity, refused with an
     * alert, or fails for lack of login. onResume calls this method again while the flag is set.
     */
    fun handleShareIntent(intent: Intent) { // Shared Bundle Flow
        shareFlowPending = true
        // A missing bundle code is treated as being logged out: the else branch queues the share
        // and asks the user to log in.
        if (AppUtils.isValidText(AppPreferences.getInstance().getBundleCode())) {
            // The share goes ahead only when the timeline header is shown and media permission is
            // not "none"; every other case falls through to the alert.
            if (AppUtils.shouldShowTimelineHeader()) {
                if (!FeedSettings.getInstance().getMediaPermission().equals("none", ignoreCase = true)) { // Let the user proceed with the share flow
                    selectMenuItem(R.id.menu_feed, false)
                    val list = navigationItems
                    // Before leaving, the drawer's first row is refreshed with the stored name and
                    // photo, when that row is a ProfileModel.
                    if (list.size > 0 && list[0] is ProfileModel) {
                        val profileModel = list[0] as ProfileModel
                        profileModel.name = AppPreferences.getUserName().orEmpty()
                        profileModel.imageUrl = AppPreferences.getSmallPhotoUrl()
                        list[0] = profileModel
                        drawerAdapter!!.notifyItemChanged(0)
                    }
                    // With exitHandled cleared, the next back press at the root removes the task.
                    AppContext.exitHandled = false
                    shareFlowPending = false
                    // The shared content travels as the shareKey extra and is passed to
                    // WritePostActivity under "key", along with wasUserLoggedIn.
                    val sharedIntent = intent.getParcelableExtra<Intent?>("shareKey")
                    val writePostIntent = Intent(this, WritePostActivity::class.java)
                    val bundle = Bundle()
                    bundle.putBoolean("wasUserLoggedIn", wasUserLoggedIn)
                    bundle.putParcelable("key", sharedIntent)
                    writePostIntent.putExtras(bundle)
                    startActivity(writePostIntent)
                    return
                }
            }
            // No timeline or media upload allowed, do not proceed with the flow
            val message =
                if (FeedSettings.getInstance().getMediaPermission().equals("none", ignoreCase = true)) {
                    resources.getString(R.string.externalShare_alert_media_upload_disabled)
                } else {
                    String.format(
                        resources.getString(R.string.externalShare_alert_feed_disabled),
                        resources.getString(R.string.app_name)
                    )
                }

            shareFlowPending = false
            // Create the dialog
            val alertDialog = AlertDialog.Builder(this).create()

            // Set the message

            alertDialog.setMessage(message)

            alertDialog.setCanceledOnTouchOutside(false)

            val buttonText = getString(R.string.common_ok)
            // The OK button is handled by DialogOkClickListener kind 1.
            alertDialog.setButton(buttonText, DialogOkClickListener(this, 1))

            alertDialog.show()
        } else {
            // Logged out: the flag is cleared, so onResume does not retry, and the share is queued
            // instead.
            wasUserLoggedIn = false
            shareFlowPending = false
            synchronized(VerifyEventBus::class.java) {
                if (VerifyEventBus.instance == null) {
                    VerifyEventBus.instance = VerifyEventBus()
                }
            }

            // The block above guarantees an instance, so the queueing and the login toast run
            // here.
            VerifyEventBus.instance?.let {
                val verifyEventBusModel = VerifyEventBusModel(
                    "",
                    intent,
                    "WritePost",
                    "shareflow"
                )
                synchronized(VerifyEventBus::class.java) {
                    if (VerifyEventBus.instance == null) {
                        VerifyEventBus.instance = VerifyEventBus()
                    }
                }
                // The queued event carries the intent passed to this method.
                VerifyEventBus.instance!!.post(verifyEventBusModel)
                Toast.makeText(
                    this,
                    resources.getString(R.string.please_login),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    // Drops the coloured launch background so a screen with its own background (onboarding)
    // shows on white.
    fun hideBlueBg() {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    // Brings the toolbar title and the bottom bar in line with the screen now shown.
    fun updateNavigation() {
        updateTitleForMenu()
        highlightSelectedMenuItem()
    }

    // A drawer screen (favourites, social campaigns) has built its view: the toolbar and the
    // bottom bar follow it.
    fun onFragmentViewCreated() {
        updateNavigation()
    }

    // A tab's child screen (recognition hub) is being created: the toolbar title and the bottom
    // bar follow it as they do for the drawer screens.
    fun onChildFragmentCreated() {
        updateNavigation()
    }

    /** Shows the unread notification count on the bottom bar's badge. */
    fun updateNotificationCount(count: Int) {
        updateBadge(count)
    }

    /**
     * Puts the tab toolbar (search bar, title of the open tab) back when a tab is shown again. The
     * People tab skips this, because it uses the search bar in place.
     */
    fun reloadContent() {
        searchActive = false
        updateToolbar(toolbar)
        updateTitleForMenu()
    }

    // The home screen leaves the foreground; onResume marks it visible again.
    fun onHomePaused() {
        AppPreferences.setActivityVisibleInFront(false)
    }

    /**
     * Shows the fragment container and toolbar and turns the window background white, as
     * hideBlueBg does.
     */
    fun showContentViews() {
        fragmentContainer!!.setVisibility(View.VISIBLE)
        toolbar!!.setVisibility(View.VISIBLE)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    /**
     * i is a menu id or a drawer screen's drawable id, and z is passed on to FragmentSwitchTask.
     * Because the switch is posted, it runs on a later pass of the main loop, not during this
     * call.
     */
    fun selectMenuItem(i: Int, z: Boolean) {
        handler.post(FragmentSwitchTask(this, i, z, 0))
    }

    // Home screens of both kinds go into container_layout (FragmentSwitchTask). The tab bar around
    // the bottom navigation shows for the bottom-bar screens; drawer screens show on the white
    // backdrop behind container_layout instead, the feed on its grey one.
    val mainContainer: View by lazy { findViewById<View>(R.id.main_container) }

    /**
     * Unlike mainContainer, both of these look their view up on every call.
     */
    fun getSecondaryContainer(): View = findViewById(R.id.secondary_container)

    fun getFeedContainer(): View = findViewById(R.id.feed_container)

    // While set, a tab switch only hides an open search screen, so it comes back as it was left;
    // the home tab clears it and the switch then closes the search.
    private var keepSearchOpen = false

    fun setKeepSearchState(keep: Boolean) {
        keepSearchOpen = keep
    }

    /**
     * When the search is not kept, popAndResetFragment removes it instead of hiding it.
     */
    fun removeSearchFragment(fragment: Fragment) {
        if (keepSearchOpen) {
            supportFragmentManager.beginTransaction().hide(fragment).commit()
            searchActive = false
            hideCancelSearchText()
        } else {
            popAndResetFragment(fragment)
        }
    }

    // The screen the last tab or drawer switch brought up.
    private var activeScreen: BaseCommonFragment? = null

    // Before the switched-to screen is taken on: the drawer closes and the search keyboard goes.
    fun prepareFragmentSwitch() {
        drawerLayout?.closeDrawer(8388611, false)
        AppUtils.hideKeyboard(searchEditText)
    }

    /**
     * Stores the screen for commitFragmentSwitch, which does nothing until this has been called
     * once.
     */
    fun setActiveFragment(fragment: BaseCommonFragment) {
        activeScreen = fragment
    }

    // The bottom bar follows the screen now active: its tab is checked, a drawer screen unchecks them all.
    fun commitFragmentSwitch() {
        val fragment = activeScreen ?: return
        updateBottomNavForFragment(fragment)
    }

    // Set while the open screen waits for a refresh; a reset of the tabs (HomeEventConsumer kind 0)
    // clears it.
    @JvmField var needsRefresh = false

    // The bottom bar shows again with the tab of the open screen checked.
    fun resetBottomBar(bar: BottomNavigationView) {
        bar.visibility = View.VISIBLE
        highlightSelectedMenuItem()
    }

    // The open tab or drawer screen reloads in place (FragmentSwitchTask refreshes a visible one).
    fun refreshContent() {
        selectMenuItem(currentMenuId, true)
    }

    // A drawer screen (events) has built its view: the tab toolbar and the title of the open menu
    // item come back.
    override fun refreshToolbar() {
        updateToolbar(toolbar)
        updateTitleForMenu()
    }

    // The launchpad searches its apps and links itself: the toolbar's search bar goes while it
    // shows, and the toolbar keeps the launchpad title.
    fun configureForLaunchpad() {
        searchViewLayout?.visibility = View.GONE
        toolbar?.visibility = View.VISIBLE
    }

    fun setToolbarTitle(title: String) {
        headerTextView!!.text = title
        headerTextView!!.isSelected = true
    }

    /**
     * Drawable ids, which stand for drawer screens, only set the title; bottom-menu ids also set
     * the search hint, and the people tab gets a name-search hint. For example, menu_sites gives
     * the generic search hint and the sites title. An unmatched id leaves the title as it was but
     * still shows the toolbar. Any exception, such as a missing header or search field, is logged
     * rather than thrown.
     */
    fun updateTitleForMenu() {
        try {
            val i = this.currentMenuId
            if (i == R.drawable.must_read) {
                setToolbarTitle(getString(R.string.navigation_must_reads))
            } else if (i == R.drawable.events) {
                setToolbarTitle(getString(R.string.sitedetail_events))
            } else if (i == R.drawable.favourites_detail) {
                setToolbarTitle(getString(R.string.navigation_favorites))
            } else if (i == R.drawable.onboarding) {
                setToolbarTitle(getString(R.string.navigation_onboarding))
            } else if (i == R.drawable.ic_question) {
                setToolbarTitle(getString(R.string.navigation_questions))
            } else if (i == R.drawable.ic_recognition) {
                setToolbarTitle(getString(R.string.recognition_people_recognize_title))
            } else if (i == R.drawable.ic_survey_icon) {
                setToolbarTitle(getString(R.string.adhoc_survey_title))
            } else if (i == R.drawable.socialcampaign_big) {
                setToolbarTitle(getString(R.string.navigation_social_campaign))
            } else if (i == R.id.menu_home) {
                searchEditText!!.hint = getString(R.string.common_search) + "..."
                setToolbarTitle(getString(R.string.screen_title_home))
            } else {
                when (i) {
                    R.id.menu_feed -> {
                        searchEditText!!.hint = getString(R.string.common_search) + "..."
                        setToolbarTitle(getString(R.string.screen_title_feed))
                    }
                    R.id.menu_sites -> {
                        searchEditText!!.hint = getString(R.string.common_search) + "..."
                        setToolbarTitle(getString(R.string.screen_title_sites))
                    }
                    R.id.menu_people -> {
                        searchEditText!!.hint = getString(R.string.peopleListing_search_people_name)
                        setToolbarTitle(getString(R.string.people_tab_title))
                    }
                    R.id.menu_notification -> {
                        searchEditText!!.hint = getString(R.string.common_search) + "..."
                        setToolbarTitle(getString(R.string.screen_title_notifications))
                    }
                }
            }
            toolbar!!.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logException(e)
        }
    }

    /**
     * Back is handled in this order: an open drawer closes; a back stack of one or fewer exits; a
     * home fragment on top finishes; otherwise the first visible fragment handles it. The top
     * fragment is captured before any pop, and the paths that do not return end by resuming it.
     */
    override fun onBackPressed() {
        val topVisibleFragment = getTopVisibleFragment()
        toolbar!!.setVisibility(View.VISIBLE)
        val progressView: View? = progressBar
        if (progressView != null) {
            progressView.setVisibility(View.GONE)
        }
        if (drawerLayout!!.isDrawerOpen(8388611)) {
            drawerLayout!!.closeDrawer(8388611, false)
        } else if (supportFragmentManager.backStackEntryCount <= 1) {
            // The first root exit removes the whole task and sets exitHandled; later ones only
            // finish. handleShareIntent clears the flag again.
            if (!AppContext.exitHandled) {
                AppContext.exitHandled = true
                finishAndRemoveTask()
            } else {
                finish()
            }
        } else {
            // Leaving from a home fragment first unregisters the back-stack listener, so the
            // finishing activity gets no further callbacks.
            if (topVisibleFragment is HomeNewFragment || topVisibleFragment is HomeFragment) { // Check HomeNewFragment BackPress only
                if (backStackListener != null) {
                    val supportFragmentManager = supportFragmentManager
                    val listener = backStackListener
                    supportFragmentManager.removeOnBackStackChangedListener(listener!!)
                }
                finish()
                return
            }
            val fragmentManager = supportFragmentManager
            // Visible fragments are checked in list order. An ordinary fragment pops its child
            // back stack if it has one, and is otherwise skipped. Reply and TeltaVan fragments pop
            // the activity's stack. Search fragments are reset through popAndResetFragment. If
            // nothing handles back, the home tab is selected.
            for (next in fragmentManager.fragments) {
                if (next.isVisible) {
                    if (next !is ReplyFragment && next !is TeltaVanFragment
                        && next !is AutoCompleteSearchFragment && next !is GarlanixSearchFragment
                    ) {
                        val childFragmentManager = next.childFragmentManager
                        if (childFragmentManager.backStackEntryCount > 0) {
                            childFragmentManager.popBackStack()
                            return
                        }
                        continue
                    }
                    if (next !is AutoCompleteSearchFragment && next !is GarlanixSearchFragment) {
                        fragmentManager.popBackStackImmediate()
                        return
                    }
                    popAndResetFragment(next)
                    return
                }
            }
            selectMenuItem(R.id.menu_home, false)
        }

        // Reached after a drawer close, a root exit or a fallback to home. The previously top
        // fragment resumes, and a feed is refreshed; it is matched by class name.
        if (topVisibleFragment != null && topVisibleFragment.isAdded) {
            topVisibleFragment.onResume()
            if (topVisibleFragment.javaClass.name.contains("FeedFragment")) {
                (topVisibleFragment as FeedFragment).refreshFeed()
            }
        }

        // A survey listing on top restores the toolbar state and rebuilds the menu.
        if (topVisibleFragment != null && topVisibleFragment.javaClass.name.contains(SurveyListingFragment::class.java.name)) {
            updateToolbarState(java.lang.Boolean.TRUE)
            refreshMenu()
        }
    }

    /**
     * Both orientations redraw the first row of HomeNewFragment's adapter. Any other orientation
     * value leaves adapter null, so nothing happens.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        var adapter: RecyclerView.Adapter<*>? = null
        if (homeFragment != null && homeFragment is HomeNewFragment) {
            val homeNewFragment = homeFragment as HomeNewFragment?
            when (configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_PORTRAIT -> {
                    adapter = homeNewFragment!!.mAdapter
                }
                else -> {
                }
            }
            adapter?.notifyItemChanged(0)
        }
    }

    /**
     * Polling stops first, then the static instance is cleared, the interaction time is reset to
     * 0, every bus subscription is disposed, and the process observer is removed before the
     * superclass tears down.
     */
    override fun onDestroy() {
        pollingHandler?.let { handler ->
            handler.removeCallbacksAndMessages(null)
            AppPreferences.setPollingActive(false)
        }
        if (currentInstance != null) {
            currentInstance = null
        }
        AppPreferences.getInstance().setLastUserInteractionTime(0)
        eventSubscriptions.dispose()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver!!)
        super.onDestroy()
    }

    /**
     * Leaving the screen closes the drawer without animation, records the time of the last
     * interaction, and marks the home screen as not in front.
     */
    override fun onPause() {
        val layout: DrawerLayout? = drawerLayout
        if (layout != null) {
            layout.closeDrawer(8388611, false)
        }

        AppPreferences.getInstance().setLastUserInteractionTime(System.currentTimeMillis())
        onHomePaused()
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Each resume repaints the brand colours, rebuilds the menu, marks the screen visible, retries
     * a pending share, and redraws the badge from the stored count.
     */
    override fun onResume() {
        applyStatusBarColor()
        toolbar?.setBackgroundColor(AppPreferences.getBrandColorArgb())
        refreshMenu()
        AppPreferences.getInstance().setActivityVisibleInFront(true)
        if (shareFlowPending) {
            handleShareIntent(intent)
        }
        updateBadge(AppPreferences.getNotificationCount())
        val sharedPreferences = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
        val isForegroundPolling = sharedPreferences.getBoolean("isPollingInitiated", false)
        // Polling starts only while isPollingInitiated is unset. HomePollingRunnable kind 2 then
        // runs 10 000 ms later on the new handler.
        if (!isForegroundPolling) {
            // Each qualifying resume creates a new handler. Callbacks posted on an earlier handler
            // are removed first.
            pollingHandler?.removeCallbacksAndMessages(null)
            pollingHandler = Handler(mainLooper)
            AppPreferences.setPollingActive(true)
            pollingHandler!!.postDelayed(HomePollingRunnable(this, 2), 1000 * 10.toLong())
        }
        super.onResume()
        AppPreferences.getInstance().setAppRunningStatus(1)
        val topVisibleFragment = getTopVisibleFragment()
        // A feed on top reloads when the stored feed switch is off.
        if (topVisibleFragment != null && topVisibleFragment.isAdded && topVisibleFragment.javaClass.name.contains("FeedFragment") && !AppPreferences.isFeedOn()) {
            (topVisibleFragment as FeedFragment).reloadFeed()
        }
    }

    /**
     * Every saved-state bundle gets is_recreation set to true before the superclass saves its own
     * state.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putBoolean("is_recreation", true)
        super.onSaveInstanceState(bundle)
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
    }

    override fun onStop() {
        Date(System.currentTimeMillis())
        // Stopping records the time of the last interaction, as onPause does.
        AppPreferences.getInstance().setLastUserInteractionTime(System.currentTimeMillis())
        super.onStop()
    }

    override fun onWindowFocusChanged(z: Boolean) {
        // Losing window focus closes the drawer without animation.
        if (!z) {
            val layout: DrawerLayout? = drawerLayout
            if (layout != null) {
                layout.closeDrawer(8388611, false)
            }
        }
        super.onWindowFocusChanged(z)
    }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy; null while no home screen exists.
         */
        @JvmField
        var currentInstance: Home_BaseActivity? = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** Opens the bottom-bar tab at [position] (its place in the bottom navigation's menu). */
    fun openSection(position: Int) {
        val menu = bottomNavigationView?.menu ?: return
        // Positions outside the menu are ignored. For example, with five items, position 5 does
        // nothing and position 2 opens the third item's id.
        if (position in 0 until menu.size()) selectMenuItem(menu.getItem(position).itemId, false)
    }
}

/*
 * Shows the detail screen for one file: onCreateView reads the arguments that newInstance stores,
 * binds the header, toolbar and action views, and then either requests the file details or shows
 * the provider-not-connected panel. The request goes through one of two paths. One is a video view
 * model, used for "native_video" content when the "isFuji" preference is set. The other is the
 * hosting BaseActivity's REST interface. In both cases the callbacks are given this fragment.
 * bindFileDetails and loadExternalFile take a FileDetailModel and fill the header, the like and
 * favorite state, and the two view-pager tabs. onCreateView opens three event-bus subscriptions,
 * and onDestroyView and onDestroy dispose them. The companion helpers compute like counts, show or
 * hide the survey alert, and send like changes to the bus, analytics and the server.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail

import androidx.lifecycle.ViewModelProvider
import app.util.AppUtils
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.c_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.r_2

import analytics.AnalyticsManager
import analytics.ContentSource
import analytics.ScreenName

import base.AppContext

import branding.BrandConfig

import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso.RequestTransformer
import com.squareup.picasso.c0_2
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.k_2
import com.squareup.picasso.x
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails as FileDetailModel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.ExternalFileData
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens.ExternalFileFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.commons.views.CustomTabLayout
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import contentbus.ContentEventBus

import eventnames.EventNameFormatter

import fileevents.FileEventLogger
import fileevents.FileEventType

import filedetail.FileDetailRequestCallback
import app.download.FileScreenClickListener
import filedetail.FileDetailConsumer
import filedetail.FileDetailObserver
import filedetail.FileDetailPageChangeListener

import com.squareup.picasso.LruCache as ImageMemoryCache

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference
import java.util.WeakHashMap

import likebus.LikeEventBus

import likeevent.LikeEvent

import logging.ErrorLogger

import org.json.JSONObject

import rxconsumer.ConsumerWrapper

import app.dispatch.CallbackTask as RequestObservableSource

import app.analytics.AnalyticsTracker

import surveyalert.SurveyAlertPresenter

import surveybus.SurveyEventBus

import videodetail.VideoDetailResultConsumer
import app.videodetail.VideoDetailViewModel

import app.album.viewmodel.RepositoryViewModelFactory as ViewModelFactory

class Files_Detail_Activity : BaseFragment(), FileDetailFileTabFragment.FileRequest, ExternalFileFragment.FileRequest {

    @JvmField
    val fileProviderSharePoint = "sharepoint"
    @JvmField
    val fileProviderOneDrive = "onedrive"

    lateinit var tabLayout: CustomTabLayout
    lateinit var viewPager: ViewPagerCustomDuration
    /**
     * Assigned only in the video branch of loadFiles; reading it before that branch has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageListener: FileDetailObserver
    lateinit var progressTop: ProgressBar
    /**
     * Only one of fileTabFragment and externalFragment is set by loadExternalFile, depending on
     * isExternalProvider.
     */
    @JvmField
    var fileTabFragment: FileDetailFileTabFragment? = null
    @JvmField
    var externalFragment: ExternalFileFragment? = null
    @JvmField
    var detailTabFragment: FileDetailDetailTabFragment? = null
    @JvmField
    var completeLayout: RelativeLayout? = null
    /**
     * Made visible by showProviderState, which onCreateView calls when isProviderConnected returns
     * false.
     */
    lateinit var accountDisconnectedLayout: RelativeLayout
    @JvmField
    var noDataLayout: RelativeLayout? = null
    @JvmField
    var noResultsText: TextView? = null
    lateinit var notConnectedDescriptionText: TextView
    lateinit var notConnectedText: TextView
    lateinit var notConnectedSubText: TextView
    @JvmField
    var noResultsView: TextView? = null

    /**
     * Read from the "fileid" argument and set to null again in onDestroyView, so requests made
     * after the view is destroyed carry a null id.
     */
    @JvmField
    var fileId: String? = null
    /**
     * Read from the "fileprovider" argument; isProviderConnected, isExternalProvider and
     * providerNameText all branch on it with case-insensitive comparisons.
     */
    @JvmField
    var fileProvider: String? = null
    /**
     * Sent as "file_type" by trackFileEvent.
     */
    @JvmField
    var fileType: String? = null
    lateinit var providerIconView: ImageView
    @JvmField
    var likeIconView: ImageView? = null
    @JvmField
    var favoriteView: ImageView? = null
    @JvmField
    var headerTitleView: TextView? = null
    /**
     * Set to the generic screen title only when offline in onCreateView; bindFileDetails replaces
     * it with the file's title.
     */
    @JvmField
    var headerName: String? = null
    lateinit var snackbarView: TextView
    lateinit var openWithView: TextView
    lateinit var viewPagerAdapter: ViewPagerAdapter

    @JvmField
    var swipeRefresh: PullRefreshLayout? = null

    /**
     * Weak reference to the inflated root. Every use goes through viewRef!!.get()!!, so the
     * methods that touch views must run between onCreateView and onDestroyView, which sets this to
     * null.
     */
    @JvmField
    var viewRef: WeakReference<View>? = null
    /**
     * Captured in onCreateView and cleared in onDestroyView; passed to the AppUtils tint helpers.
     */
    @JvmField
    var contextActivity: FragmentActivity? = null
    lateinit var centerShimView: View
    @JvmField
    var likeLayoutHolder: RelativeLayout? = null
    @JvmField
    var favoriteLayoutHolder: RelativeLayout? = null
    @JvmField
    var likeCountView: TextView? = null
    /**
     * Disposed in onCreateView before being reassigned, so a recreated view does not leave a
     * second content-bus subscription running; also disposed in onDestroy.
     */
    @JvmField
    var contentSubscription: Disposable? = null
    /**
     * Survey-bus subscription, disposed in onDestroyView together with fileSubscription.
     */
    @JvmField
    var surveySubscription: Disposable? = null
    @JvmField
    var fileSubscription: Disposable? = null
    /**
     * Starts as "" but is overwritten by the "contentType" argument, which can be null; loadFiles
     * takes the video path only when it equals "native_video".
     */
    @JvmField
    var contentType: String? = ""

    /**
     * Built in the init block and shut down and cleared in onDestroyView. Because init runs only
     * once per instance, it stays null if the same fragment instance creates its view again.
     */
    @JvmField
    var imageLoader: c0_2? = null

    /**
     * setupLikeCount shows the alert snackbar only when this is above zero; it starts at 0.
     */
    @JvmField
    var loadCount = 0

    // Location data of the file
    @JvmField
    var rootDirectory: String? = ""
    @JvmField
    var directoryPath: String? = ""
    @JvmField
    var siteId: String? = ""

    /**
     * Runs at construction, before any lifecycle callback, so AppContext.instance must already be
     * set; otherwise creating the fragment, including through newInstance, throws
     * IllegalArgumentException.
     */
    init {
        val context: Context = AppContext.instance
                ?: throw IllegalArgumentException("Context must not be null.")
        // The objects built below get the application context rather than the activity's, so they
        // do not keep an activity alive.
        val appContext = context.applicationContext
        val downloader = x(AppUtils.buildCachedHttpClient())
        val cache = ImageMemoryCache(appContext)
        val service = f0_2()
        val transformer = RequestTransformer.IDENTITY
        val stats = k0_2(cache)
        val dispatcher = k_2(appContext, service, c0_2.m, downloader, cache, stats)
        imageLoader = c0_2(appContext, dispatcher, cache, null, transformer, stats)
    }

    /**
     * The order matters. Arguments are read first because the provider decides the branch at the
     * end, views are bound before loadFiles or showProviderState touch them, and the bus
     * subscriptions are opened last, once the views they update exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contextActivity = activity
        // arguments!! throws NullPointerException for a fragment created without arguments;
        // newInstance always sets them.
        fileId = arguments!!.getString("fileid")
        fileProvider = arguments!!.getString("fileprovider")
        arguments!!.getString("location")
        rootDirectory = arguments!!.getString("rootDirectory")
        contentType = arguments!!.getString("contentType")
        directoryPath = arguments!!.getString("directory")
        siteId = arguments!!.getString("siteId")
        // When online the header is left blank here (setText(null) shows empty text) until
        // bindFileDetails supplies the title.
        if (!AppUtils.isNetworkAvailable()) {
            headerName = resources.getString(R.string.screen_title_file_detail)
        }
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        viewRef = WeakReference(inflater.inflate(R.layout.sf_activity_file_detail, container, false))

        (viewRef!!.get()!!.findViewById<View>(R.id.toolbar) as Toolbar).setBackgroundColor(BrandConfig.getBrandColor())
        AppUtils.tintDrawableBlackAlpha(R.drawable.favourites_detail, contextActivity)
        snackbarView = viewRef!!.get()!!.findViewById(R.id.snackbarTextView)
        openWithView = viewRef!!.get()!!.findViewById(R.id.textViewOpenWith)

        swipeRefresh = viewRef!!.get()!!.findViewById(R.id.activity_main_swipe_refresh_layout)
        noResultsText = viewRef!!.get()!!.findViewById(R.id.noresultstextviewText)
        centerShimView = viewRef!!.get()!!.findViewById(R.id.centerShim)
        notConnectedText = viewRef!!.get()!!.findViewById(R.id.account_not_connected_message)
        notConnectedSubText = viewRef!!.get()!!.findViewById(R.id.account_not_connected_message_not_connected)
        notConnectedDescriptionText = viewRef!!.get()!!.findViewById(R.id.account_not_connected_message_description)
        noResultsView = viewRef!!.get()!!.findViewById(R.id.noresultstextview)
        noDataLayout = viewRef!!.get()!!.findViewById(R.id.rLayoutNodataAvailable)
        accountDisconnectedLayout = viewRef!!.get()!!.findViewById(R.id.rLayoutAccountDisconnected)
        completeLayout = viewRef!!.get()!!.findViewById(R.id.rLayoutComplete)
        completeLayout!!.visibility = View.GONE

        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)

        viewPager = viewRef!!.get()!!.findViewById(R.id.viewpager)
        tabLayout = viewRef!!.get()!!.findViewById(R.id.tabs)

        val backbutton = viewRef!!.get()!!.findViewById<RelativeLayout>(R.id.backbutton_action)
        headerTitleView = viewRef!!.get()!!.findViewById(R.id.textviewHeader)
        headerTitleView!!.setText(headerName)
        // FileScreenClickListener is shared: the integer selects the action. This file uses 1 for
        // back, 0 for the snackbar and 2 for the like holder.
        backbutton.setOnClickListener(FileScreenClickListener(this, 1))

        progressTop = viewRef!!.get()!!.findViewById(R.id.progress_bar_top_detail)
        // Progress, background and indeterminate tints all use the brand color so the top bar
        // matches the toolbar.
        val primaryColor = ColorStateList.valueOf(BrandConfig.getBrandColor())
        progressTop.progressTintList = primaryColor
        progressTop.backgroundTintList = primaryColor
        progressTop.indeterminateTintList = primaryColor
        progressTop.isIndeterminate = true
        viewRef!!.get()!!.visibility = View.GONE

        likeLayoutHolder = viewRef!!.get()!!.findViewById(R.id.lLayoutLike)
        favoriteLayoutHolder = viewRef!!.get()!!.findViewById(R.id.lLayoutfavriouite)
        likeCountView = viewRef!!.get()!!.findViewById(R.id.likeCount)
        likeIconView = viewRef!!.get()!!.findViewById(R.id.likeDImage)
        providerIconView = viewRef!!.get()!!.findViewById(R.id.account_not_connected_imageview)
        favoriteView = viewRef!!.get()!!.findViewById(R.id.favriouiteImage)
        viewRef!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable).visibility =
                View.GONE
        viewRef!!.get()!!.visibility = View.VISIBLE

        // Outlined button background: a 1 dp brand-colored stroke with a 4 dp radius. cornerRadii
        // takes eight values, an x and y radius for each of the four corners, so repeating
        // cornerRad eight times rounds every corner equally.
        val gradDr = GradientDrawable()
        gradDr.setGradientType(GradientDrawable.RECTANGLE)
        //border thickness and color
        val cornerRad = AppUtils.densityScaleInt(4f)
        gradDr.setStroke(AppUtils.densityScaleInt(1f), BrandConfig.getBrandColor())
        //border radius
        gradDr.cornerRadii = floatArrayOf(cornerRad.toFloat(), cornerRad.toFloat(),
                cornerRad.toFloat(), cornerRad.toFloat(),
                cornerRad.toFloat(), cornerRad.toFloat(),
                cornerRad.toFloat(), cornerRad.toFloat())
        gradDr.shape =
                GradientDrawable.RECTANGLE
        openWithView.background = gradDr


        openWithView.setTextColor(BrandConfig.getBrandColor())
        // A connected or built-in provider starts a request with the progress bar shown; otherwise
        // no request is made and only the provider panel is shown.
        if (isProviderConnected()) {
            loadFiles(true)
        } else {
            showProviderState()
        }

        // The integer given to each FileDetailConsumer picks its handler: 1 for survey events, 0
        // for like events.
        surveySubscription = (SurveyEventBus.getInstance().observable as PublishSubject<Any>).subscribe(FileDetailConsumer(this, 1))
        fileSubscription = (LikeEventBus.getInstance().observable as PublishSubject<Any>).subscribe(FileDetailConsumer(this, 0))
        contentSubscription?.dispose()
        // The two-argument subscribe takes an onNext and an onError consumer, so
        // FileDetailConsumer(this, 3) handles only an error from the content bus and 2 handles its
        // events.
        contentSubscription = (ContentEventBus.getInstance().observable as PublishSubject<Any>).subscribe(FileDetailConsumer(this, 2), FileDetailConsumer(this, 3))

        // Recorded each time the view is created, not once per fragment instance.
        AnalyticsManager.getInstance().trackScreen(activity, ScreenName.FileDetailScreen.toString(), null)
        return viewRef!!.get()
    }


    /**
     * providerNameText also sets the open-with label and the provider icon as side effects, so it
     * must run before the panel is shown. A connected provider gets the permission-error message
     * with the provider name; an unconnected one gets the connect message with provider and app
     * name. openWithView is hidden in both cases.
     */
    fun showProviderState() {
        accountDisconnectedLayout.visibility = View.VISIBLE
        val providerName = providerNameText()
        headerTitleView!!.setText(providerName)
        if (isProviderConnected()) {
            notConnectedText.visibility = View.VISIBLE
            notConnectedSubText.visibility = View.GONE
            notConnectedDescriptionText.visibility = View.VISIBLE
            notConnectedText
                    .setText(
                            resources.getString(
                                    R.string.filePreview_permission_error_message,
                                    providerName
                            )
                    )
            openWithView.visibility = View.GONE
        } else {
            val appName = BrandConfig.getAppName()
            notConnectedText.visibility = View.GONE
            notConnectedSubText.visibility = View.VISIBLE
            notConnectedDescriptionText.visibility = View.GONE
            notConnectedSubText
                    .setText(
                            resources.getString(
                                    R.string.filedetail_connect_external_message,
                                    providerName,
                                    appName
                            )
                    )
            openWithView.visibility = View.GONE
        }
    }

    /**
     * Shows the alert snackbar only when both counts are positive. For example, an alert count of
     * 3 with loadCount 0 hides it. Because onResume calls this, the state is checked again every
     * time the screen returns.
     */
    fun setupLikeCount() {
        BrandConfig.getInstance()
        if (BrandConfig.getAlertCount() > 0 && loadCount > 0) {
            AppUtils.setAlertCountText(snackbarView)
            snackbarView.setOnClickListener(FileScreenClickListener(this@Files_Detail_Activity, 0))
        } else {
            snackbarView.visibility = View.GONE
        }
    }


    /**
     * Only the content subscription is released here. onDestroy follows onDestroyView in the
     * fragment lifecycle, and the survey and like subscriptions are already disposed there.
     */
    override fun onDestroy() {
        progressTop.visibility = View.GONE
        if (contentSubscription != null && !contentSubscription!!.isDisposed) {
            contentSubscription!!.dispose()

        }
        super.onDestroy()
    }

    /**
     * Drops listeners, child views and field references so that the detached view tree, and the
     * activity it references, can be collected while the fragment instance itself may stay on the
     * back stack.
     */
    override fun onDestroyView() {
        //Optimise to release memory resources
        contextActivity = null

        if (likeLayoutHolder != null) {
            likeLayoutHolder!!.setOnClickListener(null)
            likeLayoutHolder!!.removeAllViews()
            likeLayoutHolder = null
        }
        if (favoriteLayoutHolder != null) {
            favoriteLayoutHolder!!.setOnClickListener(null)
            favoriteLayoutHolder!!.removeAllViews()
            favoriteLayoutHolder = null
        }
        if (swipeRefresh != null) {
            swipeRefresh!!.removeAllViews()
            swipeRefresh!!.refreshListener = null
            swipeRefresh = null
        }
        // Static shared callback, cleared whichever screen last set it.
        BrandConfig.activeCallback = null
        fileId = null
        fileProvider = null
        noResultsText = null
        noResultsView = null
        headerTitleView = null
        headerName = null
        if (completeLayout != null) {
            completeLayout!!.removeAllViews()
            completeLayout = null
        }
        if (noDataLayout != null) {
            noDataLayout!!.removeAllViews()
            noDataLayout = null
        }
        if (favoriteView != null) {
            // Clearing the filter and drawable lets the image views release what they were drawing
            // before the references are dropped.
            favoriteView!!.clearColorFilter()
            favoriteView!!.setImageDrawable(null)
        }
        if (likeIconView != null) {
            likeIconView!!.clearColorFilter()
            likeIconView!!.setImageDrawable(null)
        }
        if (viewRef != null) {
            viewRef!!.get()!!.removeCallbacks(null)
            viewRef = null
        }
        if (imageLoader != null) {
            imageLoader!!.shutdown()
            imageLoader = null
        }
        likeCountView = null
        // Both subscriptions are always created in onCreateView, which precedes this call.
        surveySubscription!!.dispose()
        fileSubscription!!.dispose()
        super.onDestroyView()
    }

    /**
     * The snackbar state is refreshed before the superclass resume runs.
     */
    override fun onResume() {
        setupLikeCount()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Called by the file tabs through their FileRequest reference. It reloads with the progress
     * bar only when the network is available; offline the call does nothing.
     */
    override fun requestFile(isNewToken: Boolean) {
        if (AppUtils.isNetworkAvailable()) {
            loadFiles(true)
        }
    }

    /**
     * Applies loaded metadata to the screen: title, favorite state, optional source analytics,
     * provider-specific visibility and like state. It needs a live view, because every view field
     * is dereferenced with !!.
     */
    fun bindFileDetails(content: FileDetailModel, shouldLog: Boolean) {
        headerName = content!!.title
        headerTitleView!!.setText(headerName)
        viewRef!!.get()!!.visibility = View.VISIBLE
        // The tag values "enabled" and "disabled" record the favorite state on the view itself
        // alongside the drawable.
        if (content!!.isBookmarked || content!!.isFavorited) {
            favoriteView!!.tag = "enabled"
            favoriteView!!.setBackgroundResource(R.drawable.favouritesselected_detail)
        } else {
            favoriteView!!.tag = "disabled"
            AppUtils.tintDrawableBlackAlpha(R.drawable.favourites_detail, contextActivity)
            favoriteView!!.setBackgroundResource(R.drawable.favourites_detail)
        }
        val context = content!!.context
        // Logs only when shouldLog is true and the context is valid text. The Google Drive link
        // test runs first, then exact case-insensitive names; for example "Box" matches "box" and
        // logs ContentSource.Box for fileId. An unrecognized context logs nothing.
        if (shouldLog && AppUtils.isValidText(context)) {
            if (AppUtils.isGoogleDriveLink(context)) {
                AnalyticsManager.getInstance()
                AnalyticsManager.trackFileSource(fileId, ContentSource.GoogleDrive.toString())
            } else if (context!!.equals("box", ignoreCase = true)) {
                AnalyticsManager.getInstance()
                AnalyticsManager.trackFileSource(fileId, ContentSource.Box.toString())
            } else if (context!!.equals("dropbox", ignoreCase = true)) {
                AnalyticsManager.getInstance()
                AnalyticsManager.trackFileSource(fileId, ContentSource.DropBox.toString())
            } else if (context!!.equals("sharepoint", ignoreCase = true)) {
                AnalyticsManager.getInstance()
                AnalyticsManager.trackFileSource(fileId, ContentSource.SharePoint.toString())
            } else if (context!!.equals("onedrive", ignoreCase = true)) {
                AnalyticsManager.getInstance()
                AnalyticsManager.trackFileSource(fileId, ContentSource.OneDrive.toString())
            } else if (context!!.equals("intranet", ignoreCase = true)) {
                AnalyticsManager.getInstance()
                AnalyticsManager.trackFileSource(fileId, ContentSource.Intranet.toString())
            } else if (context!!.equals("crm", ignoreCase = true)) {
                AnalyticsManager.getInstance()
                AnalyticsManager.trackFileSource(fileId, ContentSource.CRM.toString())
            }
        }

        // Hide the center divider and the favorite action for SharePoint and OneDrive files
        centerShimView.visibility = View.VISIBLE
        favoriteLayoutHolder!!.visibility = View.VISIBLE
        // A null context never equals a non-null string here, so the favorite action stays visible
        // for it.
        if (context.equals(fileProviderSharePoint, ignoreCase = true) || context.equals(
                        fileProviderOneDrive,
                        ignoreCase = true
                )
        ) {
            centerShimView.visibility = View.GONE
            favoriteLayoutHolder!!.visibility = View.GONE
        }

        // The click listener is rebuilt on every bind so that it carries the current context.
        favoriteLayoutHolder!!.setOnClickListener(c_2(7, this, context))
        if (content!!.isLiked) {
            // Tags "likedAdded" and "likedempty" mirror the icon state on the view.
            likeIconView!!.setImageResource(R.drawable.content_liked)
            AppUtils.tintLikedIcon(contextActivity)
            likeIconView!!.tag = "likedAdded"
        } else {
            likeIconView!!.tag = "likedempty"
            likeIconView!!.setImageResource(R.drawable.content_like)
            AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, contextActivity)
        }
        // A positive count is shown, for example 5 gives "5" and is visible. Otherwise the text is
        // still set but hidden, so adjustCount always has a number to parse: a hidden "0" gives 1
        // on increment and 0 on decrement.
        if (content!!.likedCount > 0) {
            likeCountView!!.text = "" + content!!.likedCount
            likeCountView!!.visibility = View.VISIBLE

        } else {
            likeCountView!!.text = "" + content!!.getLikeCount()
            likeCountView!!.visibility = View.GONE
        }
        likeLayoutHolder!!.setOnClickListener(FileScreenClickListener(this, 2))
    }

    /**
     * Either path can show the progress bar first. The video path needs contentType "native_video"
     * and the "isFuji" preference; every other case uses the REST request. Results come back
     * through FileDetailObserver or FileDetailRequestCallback with the same enableCircularProgress
     * flag.
     */
    fun loadFiles(enableCircularProgress: Boolean) {
        if (enableCircularProgress) {
            progressTop.visibility = View.VISIBLE
        }
        val type = contentType
        if (type != null && type == "native_video" && (AnalyticsTracker.getInstance().preferences as SharedPreferences).getBoolean("isFuji", false)) {
            val videoDetailFactory = ViewModelFactory("videoFileDetails", 0)
            // The view model comes from this fragment's ViewModelStore, so it and its isRequested
            // flag outlive view recreation and configuration changes.
            val videoViewModel = ViewModelProvider(viewModelStore, videoDetailFactory)
                    .get(VideoDetailViewModel::class.java) as VideoDetailViewModel
            pageListener = FileDetailObserver(this, enableCircularProgress)
            // Observing with viewLifecycleOwner removes the observer automatically when the view
            // is destroyed.
            videoViewModel.fileLiveData.observe(viewLifecycleOwner, pageListener)
            val context = requireContext()
            val id = fileId
            // Request the details only once per view model
            if (!videoViewModel.isRequested) {
                videoViewModel.isRequested = true
                val params = WeakHashMap<String, String?>()
                // Provide file/video id only
                params["id"] = id
                val json = AppUtils.mapToJsonString(params)
                val repository = videoViewModel.repository
                val observable = Observable.create(RequestObservableSource(13, repository, json))
                val provider: BaseSchedulerProvider = videoViewModel.schedulerProvider
                // The request runs on the provider's io scheduler and its results are delivered on
                // the ui scheduler, so the consumers can touch views.
                val scheduled = observable.subscribeOn(provider.io()).observeOn(provider.ui())
                val onSuccess = VideoDetailResultConsumer(videoViewModel, context, 0)
                val successConsumer = ConsumerWrapper(28, onSuccess)
                val onError = VideoDetailResultConsumer(videoViewModel, context, 1)
                // The subscription belongs to the view model's disposables, so it is tied to the
                // view model's life rather than the view's.
                videoViewModel.addToDisposable(scheduled.subscribe(successConsumer, ConsumerWrapper(29, onError)))
            }
        } else {
            System.currentTimeMillis()
            viewRef!!.get()!!.visibility = View.VISIBLE
            // Every parameter except fileId has null replaced by "", so the request always carries
            // all five keys.
            val params = WeakHashMap<String, String?>()
            params["fileId"] = fileId
            params["provider"] = if(fileProvider == null) "" else fileProvider
            params["rootDirectory"] = if(rootDirectory == null) "" else rootDirectory
            params["directory"] = if(directoryPath == null) "" else directoryPath
            params["siteId"] =  if(siteId == null) "" else siteId
            (activity as BaseActivity)
                    .restInterface
                    .getFileDetails(fileId, params)
                    .enqueue(FileDetailRequestCallback(this, enableCircularProgress, 0))
        }
    }

    /**
     * Returns the display name of the provider and, as a side effect, sets the open-with text and
     * the provider icon. An unrecognized or empty provider returns "" and leaves both views
     * unchanged. The Google Drive link test runs before the name comparisons.
     */
    fun providerNameText(): String {
        if (AppUtils.isGoogleDriveLink(fileProvider)) {
            openWithView.text = this.resources.getString(
                    R.string.open_in_external_provider,
                    this.resources.getString(R.string.globalsearch_gdrive)
            )
            providerIconView.setBackgroundResource(R.drawable.gdrive)
            return getString(R.string.external_google_drive)
        } else if (fileProvider.equals("box", ignoreCase = true)) {
            openWithView.text = this.resources.getString(
                    R.string.open_in_external_provider,
                    this.resources.getString(R.string.globalsearch_box)
            )
            providerIconView.setBackgroundResource(R.drawable.box)
            return getString(R.string.globalsearch_box)
        } else if (fileProvider.equals("dropbox", ignoreCase = true)) {
            openWithView.text = this.resources.getString(
                    R.string.open_in_external_provider,
                    this.resources.getString(R.string.globalsearch_dropbox)
            )
            providerIconView.setBackgroundResource(R.drawable.dropbox)
            return getString(R.string.globalsearch_dropbox)
        } else if (fileProvider.equals("sharepoint", ignoreCase = true)) {
            openWithView.text = this.resources.getString(
                    R.string.open_in_external_provider,
                    this.resources.getString(R.string.globalsearch_sharepoint)
            )
            providerIconView.setBackgroundResource(R.drawable.sharepoint)
            return getString(R.string.globalsearch_sharepoint)
        } else if (fileProvider.equals("onedrive", ignoreCase = true)) {
            openWithView.text = this.resources.getString(
                    R.string.open_in_external_provider,
                    this.resources.getString(R.string.globalsearch_onedrive)
            )
            providerIconView.setBackgroundResource(R.drawable.onedrive)
            return getString(R.string.globalsearch_onedrive)
        }
        return ""
    }

    /**
     * True only for the five external providers. Empty text, "intranet", "crm", "native_video" and
     * any other value give false. loadExternalFile uses this to choose which fragment fills the
     * File tab.
     */
    fun isExternalProvider(): Boolean {
        if (!AppUtils.isValidText(fileProvider)) {
            return false
        } else {
            if (AppUtils.isGoogleDriveLink(fileProvider)
                    || fileProvider.equals("box", ignoreCase = true)
                    || fileProvider
                            .equals("dropbox", ignoreCase = true)
                    || fileProvider.equals("sharepoint", ignoreCase = true)
                    || fileProvider.equals("onedrive", ignoreCase = true)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Built-in content (empty provider, "intranet" or "crm") counts as connected. Each external
     * provider reads its own preference flag, which defaults to false; for example "DropBox" reads
     * "connectedDropBoxAccount". "native_video" depends on video being enabled, and any other
     * value is false, so onCreateView shows the provider panel with an empty name.
     */
    fun isProviderConnected(): Boolean {
        if (!AppUtils.isValidText(fileProvider)
                || fileProvider.equals("intranet", ignoreCase = true)
                || fileProvider.equals("crm", ignoreCase = true)
        ) {
            return true
        } else if (AppUtils.isGoogleDriveLink(fileProvider)) {
            return (AnalyticsTracker.getInstance().preferences as SharedPreferences).getBoolean("connectedgoogleDriveAccount", false)
        } else if (fileProvider.equals("box", ignoreCase = true)) {
            return (AnalyticsTracker.getInstance().preferences as SharedPreferences).getBoolean("connectedBoxAccount", false)
        } else if (fileProvider
                        .equals("dropbox", ignoreCase = true)
        ) {
            return (AnalyticsTracker.getInstance().preferences as SharedPreferences).getBoolean("connectedDropBoxAccount", false)
        } else if (fileProvider.equals("sharepoint", ignoreCase = true)) {
            return (AnalyticsTracker.getInstance().preferences as SharedPreferences).getBoolean("connectedsharePointAccount", false)
        } else if (fileProvider.equals("onedrive", ignoreCase = true)) {
            return (AnalyticsTracker.getInstance().preferences as SharedPreferences).getBoolean("connectedoneDriveAccount", false)
        } else if (fileProvider.equals("native_video", ignoreCase = true)) {
            return AnalyticsTracker.getInstance().isVideoEnabled()
        }
        return false
    }

    /**
     * Every subscriber of the like bus receives the event, including this fragment's own
     * fileSubscription through FileDetailConsumer(this, 0).
     */
    fun notifyFileLikeChanged(fileId: String?, isLiked: Boolean) {
        val event = LikeEvent()
        event.recordId = fileId
        event.isLiked = isLiked

        (LikeEventBus.getInstance().observable as PublishSubject<Any>).onNext(event)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** The file detail screen with the arguments onCreateView reads; contentType is the provider context. */
        @JvmStatic
        fun newInstance(
                fileId: String?, fileProvider: String?, location: String?, rootDirectory: String?,
                directory: String?, siteId: String?, contentType: String?
        ): Files_Detail_Activity {
            val fragment = Files_Detail_Activity()
            val args = Bundle()
            args.putString("fileid", fileId)
            args.putString("fileprovider", fileProvider)
            args.putString("location", location)
            args.putString("rootDirectory", rootDirectory)
            args.putString("directory", directory)
            args.putString("siteId", siteId)
            args.putString("contentType", contentType)
            fragment.arguments = args
            return fragment
        }

        /**
         * Parses the trimmed text of the count view. An increment returns count + 1; a decrement
         * returns count - 1 only when count is above 0. For example "5" gives 6 or 4, and "0"
         * decremented gives 0. A null view, empty text or non-numeric text returns 0, and a parse
         * failure is also logged.
         */
        @JvmStatic
        fun adjustCount(
                contextRef: Files_Detail_Activity,
                countViewRef: TextView?, isIncrement: Boolean
        ): Int {
            if (countViewRef != null && countViewRef.text.length > 0) {
                try {
                    val count = Integer.parseInt(countViewRef.text.toString().trim { it <= ' ' })
                    if (isIncrement) {
                        return count + 1
                    } else if (!isIncrement && count > 0) {
                        return count - 1
                    }
                } catch (exception: Exception) {
                    ErrorLogger.logException(exception)
                }

            }
            return 0
        }

        /**
         * Zero hides the alert; any other value, including a negative one, finds the alert view
         * and shows it through SurveyAlertPresenter, so the view must still exist.
         */
        @JvmStatic
        fun updateSurveyAlert(contextRef: Files_Detail_Activity, surveyCount: Int) {
            if (surveyCount == 0) {
                contextRef.hideSurveyAlert()
            } else {
                val obj =
                        contextRef.viewRef!!.get()!!.findViewById<View>(R.id.surveyAlertInDetails)
                SurveyAlertPresenter(obj, contextRef).show()
            }

        }

        /**
         * Bus subscribers see the change before the server request is sent. The server gets action
         * "like" or "unlike", while the analytics bundle uses "like" or "dislike". The response
         * goes to FileDetailRequestCallback with mode 1 and the new state.
         */
        @JvmStatic
        fun onLikeChanged(contextRef: Files_Detail_Activity, isLiked: Boolean) {

            contextRef.notifyFileLikeChanged(contextRef.fileId, isLiked)
            val params = WeakHashMap<String, String?>()
            params["recordId"] = contextRef.fileId
            params["likeType"] = "file"
            val action = if (isLiked) "like" else "unlike"
            params["action"] = action

            val analytics = AnalyticsManager.getInstance()
            val likedFileId = contextRef.fileId
            analytics.eventName = analytics.eventName
            val bundle = Bundle()
            r_2.s(bundle, "user_id", "file_id", likedFileId)
            bundle.putString("action_type", if (isLiked) "like" else "dislike")
            // The event name taken from AnalyticsManager is formatted by EventNameFormatter before
            // logging.
            AppContext.instance.analytics.logEvent(EventNameFormatter.toEventName(analytics.eventName), bundle)

            (contextRef.activity as BaseActivity).restInterface.getLikeUnlikeContent(params).enqueue(FileDetailRequestCallback(contextRef, isLiked, 1))

        }
    }

    /**
     * org.json's put removes the key when the value is null, so a null fileType or fileId leaves
     * that key out. A failure while building the JSON is logged, and the event is still sent with
     * whatever was added.
     */
    fun trackFileEvent(action: FileEventType) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("file_type", fileType)
            jsonObject.put("file_id", fileId)

        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.logException(e)
        }

        FileEventLogger.log(action, jsonObject)
    }


    /**
     * Needs the view to be alive, because the root is dereferenced with !!.
     */
    fun hideSurveyAlert() {
        val surveyAlert = viewRef!!.get()!!.findViewById<View>(R.id.surveyAlertInDetails)
        surveyAlert.visibility = View.GONE
    }

    /**
     * Builds the two tabs and then configures the pager. An external provider gets an
     * ExternalFileFragment with its metadata passed as a Parcelable, which needs a non-null
     * metadata; any other provider gets FileDetailFileTabFragment. The Details tab is always added
     * second.
     */
    fun loadExternalFile(metadata: FileDetailModel?) {
        if (isExternalProvider()) {
            val fileData = ExternalFileData(metadata!!.fileType,
                    metadata.fileUrl,
                    fileId,
                    rootDirectory,
                    metadata.isImage,
                    metadata.context,
                    metadata.type,
                    metadata.id)
            externalFragment = ExternalFileFragment()
            val args = Bundle()

            args.putParcelable("data", fileData)
            externalFragment!!.arguments = args
            // Setting fileRequest lets the external tab call back into requestFile.
            externalFragment!!.fileRequest = this@Files_Detail_Activity
            viewPagerAdapter.addFragment(externalFragment, getString(R.string.common_file))
            hideSurveyAlert()
        } else {
            fileTabFragment = FileDetailFileTabFragment(this@Files_Detail_Activity, metadata)
            viewPagerAdapter.addFragment(fileTabFragment, getString(R.string.common_file))
            hideSurveyAlert()
        }
        detailTabFragment = FileDetailDetailTabFragment(this@Files_Detail_Activity, metadata, fileProvider)
        viewPagerAdapter.addFragment(detailTabFragment, getString(R.string.common_details))
        // Scrolling between tabs uses a duration factor of 0.2.
        viewPager.setScrollDurationFactor(0.2)
        viewPager.addOnPageChangeListener(FileDetailPageChangeListener(this))
        tabLayout.setSelectedTabIndicatorColor(BrandConfig.getBrandColor())
        // With only two pages, a limit of 4 keeps both tab fragments alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(4)
        viewPager.setAdapter(viewPagerAdapter)
        // Runs after setAdapter because TabLayout builds its tabs from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager)
    }
}

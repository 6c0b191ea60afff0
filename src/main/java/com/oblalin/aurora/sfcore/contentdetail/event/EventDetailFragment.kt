/*
 * Shows one event's detail screen and handles every action on it. In onCreateView the data-bound
 * layout is inflated and a ContentDetailViewModel scoped to this fragment is obtained.
 * onViewCreated then styles views in the brand colour, configures the web view, registers the
 * fragment as click listener for every tappable view, subscribes observers tied to the view
 * lifecycle, and calls loadContent, which hands the fragment arguments to the view model. onClick
 * routes taps by view id to fragment transactions on container_layout, activities, RSVP and
 * approval calls on the view model, SyncManager like and bookmark calls, and a calendar insert
 * intent. contentResult and isContentLoaded are read by most of these actions. onDestroyView then
 * clears subscriptions, removes the attach listener and pauses the web view.
 */
package com.oblalin.aurora.sfcore.contentdetail.event

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import app.callbacks5.DispatchLambda
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.Toolbar
import androidx.core.app.e_2
import androidx.core.view.p1_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.p0
import androidx.lifecycle.v0_2
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import base.AppContext
import app.album3.ContentListAdapter
import app.awareness.ContentDetailViewModel
import app.callbacks3.ConsumerAdapter
import app.common.CommonUtils
import compat.DeviceCompat
import coroutines.BindingAdapters
import darkmode.ForceDarkHelper
import app.databinding2.SfFragmentEventDetailBinding
import app.album.listeners.DispatchObserver
import app.album.viewmodel.RepositoryViewModelFactory
import app.feedback.ui.CategoryListAdapter
import helpers.DateConverter
import webview.WebViewJsBridge
import app.attending.ClickDispatchListener
import app.attending.CustomViewChromeClient
import app.attending.EventDetailCallback
import app.attending.EventDetailObserver
import app.attending.FragmentAttachListener
import app.attending.ListDiffUtils
import app.attending.ReactionFlowObserver
import app.attending.ScrollDispatchListener
import app.attending.SentimentFlowObserver
import logging.CrashLogger
import app.models.NamedState
import app.ui.listeners.FunctionObserver
import preferences.SharedPreferencesManager
import app.recognition.hub.RefreshCallback
import app.ui.holders.FeedTimelineAdapter
import survey.alert.SurveyAlertView
import app.sync2.SyncManager
import app.translate.TranslationRepository
import app.content7.ContentType
import util.AppUtils
import app.util.ErrorReporter
import app.util.ExpandableTextHelper
import app.util.ListHolder
import app.imageload.SwitchingWebViewClient

import com.google.firebase.crashlytics.internal.common.g_2
import com.google.gson.Gson
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.search.ISearchBaseModel
import com.oblalin.aurora.sfcore.NetworkActivity
import app.sentiment.SentimentOptions2 as SentimentOptions
import com.oblalin.aurora.sfcore.contentdetail.page.AttachedFilesFragment
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ExtendedContentDetail
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.content_tabs.ContentTabActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.sfcore.notification.handlers.ContentOnClick
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface
import com.oblalin.aurora.sfcore.utils.`InternalLinkHandlerUtility$WebViewTragetOffset` as WebViewTragetOffset
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import java.text.SimpleDateFormat
import java.util.Random
import java.util.WeakHashMap

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

/**
 * Besides being a fragment, it is the click listener for its own views, receives scroll offsets
 * from in-page links, link clicks from expandable text and item clicks from the sentiment options
 * list.
 */
class EventDetailFragment : BaseContentFragment(),
    WebViewTragetOffset, ContentOnClick, View.OnClickListener, LinksClickInterface,
    IRecyclerViewClickListener<Any?> {

    /**
     * Holds the single value used to reset the view model's contentVisibility.
     */
    companion object {
        /**
         * Written to contentVisibility each time onCreateView runs, so a recreated view starts
         * from the same state.
         */
        const val NO_VALUE: Int = 0x0
    }
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * every method that uses it must run after the view exists.
     */
    lateinit var binding: SfFragmentEventDetailBinding
    /**
     * Scrolls the outer scroll view so that a point inside the web page, given as an offset from
     * the page top, comes into view. The web view's own top within the scroll content, already in
     * pixels, is added to the density-scaled offset.
     */
    override fun offsetValue(offset: Int) {
        // The offset is relative to the web view, so the web view's top edge is added to get a
        // position inside the scroll content after the offset is density-scaled.
        val mobileViewTop =
            offset.toFloat()
        // The scroll target is the scaled offset plus the web view's top. If densityScaleDp turns
        // 100 into 200 and the web view's top is 400, the nested scroll view scrolls to y 600.
        this.requireView().findViewById<CustomNestedScrollView>(R.id.nestedScrollView)
            .scrollTo(0, AppUtils.densityScaleDp(mobileViewTop) + requireView().findViewById<AdvancedWebView>(R.id.webView).top)
    }
/**
 * Created in onViewCreated and installed as the web view's chrome client, so it is set only once a
 * view exists.
 */
lateinit var mWebChromeClient: CustomViewChromeClient


    /**
     * Writes the view model's isRefreshing value, so anything bound or observing that LiveData
     * sees the new refresh state.
     */
    override fun setPullToRefresh(enabled: Boolean) {
        viewModel.isRefreshing.value = enabled
    }

    /**
     * The body is empty, so this hook has no effect in this fragment.
     */
    override fun onBackTap() {

    }

    /**
     * pauseWebView reads this flag and pauses only while it is false.
     */
    var isWebViewPaused = false
    /**
     * Built in onViewCreated as an untitled, non-cancelable dialog with a transparent window and a
     * brand-tinted progress bar.
     */
    lateinit var progressDialog: Dialog
    /**
     * A tap on rsvpAnswerTextView opens the RSVP note dialog only while both this flag and
     * isContentLoaded are true.
     */
    var isRsvpEnabled = false

    lateinit var userLanguage: String
    /**
     * Also read and written through contentLanguage, so both names always hold the same value.
     */
    var userLocale: String? = null

    /**
     * Exposed as bodyTranslations; keys and values are untyped, so callers must cast what they
     * read.
     */
    val pendingRequests = HashMap<Any, Any>()
    /**
     * Exposed as titleTranslations, under the same untyped key and value rules as pendingRequests.
     */
    val sessionCache = HashMap<Any, Any>()

    var isLoaded = false
    var isRefreshing = false

    // The names the language-detection callback uses: the content language is userLocale, the
    // title and body translations are kept in sessionCache and pendingRequests by language code.
    var contentLanguage: String?
        get() = userLocale
        set(value) { userLocale = value }
    /**
     * Returns the same map object each time, so writes through this name change sessionCache.
     */
    val titleTranslations get() = sessionCache
    /**
     * Returns the same map object each time, so writes through this name change pendingRequests.
     */
    val bodyTranslations get() = pendingRequests
    var showTranslateOption = false

    /**
     * The detected source language of the content: stored under that code and, when it differs
     * from the user's language, the translate option is shown (DispatchLambda kind 3).
     */
    fun onSourceLanguageDetected(language: String?, context: Context) {
        // A null language or a detached fragment ends the call here, so the dispatch never runs
        // for a fragment that has no host.
        if (language == null || !isAdded) return
        DispatchLambda(3, this, context).invoke(language)
    }

    /**
     * Computed on first access and cached afterwards, as lazy does, so the factory call runs at
     * most once per fragment instance.
     */
    private val activityViewModel by lazy<Any?> { v0_2(this, 8).invoke() }

    /**
     * Holds subscriptions made in onViewCreated. Its subscriptions are disposed in onDestroyView.
     */
    val disposables = CompositeDisposable()

    /**
     * Non-null only between onViewCreated, where it is registered with the host's fragment
     * manager, and onDestroyView, where it is removed and reset.
     */
    private var fragmentAttachListener: FragmentAttachListener? = null

    /**
     * Set in onViewCreated from the contentType argument; loadContent and the comment intents read
     * it, so they must run after that assignment.
     */
    lateinit var contentType: String

    /**
     * Builds the content query from the fragment arguments and asks the view model to load it
     *
     * @param isForceLoad : passed on to the view model load
     */
    fun loadContent(isForceLoad: Boolean) {

        // Without an attached context nothing is loaded and the call returns quietly.
        context?.let {
            // The query mirrors the fragment arguments, except that the argument
            // toShowApproveReject is sent under the key isForContentApproval. requireArguments
            // throws IllegalStateException if the fragment has no arguments.
            val query = Bundle().apply {
                putBoolean(
                    "comingFromNotification",
                    requireArguments().getBoolean("comingFromNotification")
                )
                putString("contentType", contentType)
                // A missing contentId argument is passed on as null here; the view model gets it
                // unchanged.
                putString("contentId", requireArguments().getString("contentId"))
                putString("siteid", requireArguments().getString("siteid"))
                putBoolean(
                    "isForContentApproval",
                    requireArguments().getBoolean("toShowApproveReject")
                )
            }
            // isForceLoad is passed through unchanged; onViewCreated calls this with false.
            viewModel.loadContent(query, it, isForceLoad)
        }


    }

    /**
     * Starts as false.
     */
    var isFirstLoad = false

    /**
     * Assigned inside the context check in onViewCreated; when that check fails, the later adapter
     * assignment reads it before it is set and throws.
     */
    lateinit var filesRecyclerViewAdapter: ContentListAdapter

    /**
     * The Post Detail view model
     */
    lateinit var viewModel: ContentDetailViewModel

    // Shows the RSVP dialogs' messages and loaders for the view model.
    private val errorReporter = ErrorReporter()

    /**
     * Passed as the siteBroadcast or siteIsBroadcast extra of the comment intents opened from
     * onClick.
     */
    var siteIsBroadcast = false

    /**
     * Starts as an empty ContentDetail; onClick reads ids, site, title, dates and lists from it,
     * so until it holds loaded data those actions use the empty model's values.
     */
    var contentResult = ContentDetail()
    /**
     * Gates the RSVP, like, bookmark and calendar actions in onClick; while false those taps do
     * nothing, and network errors for like and bookmark are not shown either.
     */
    var isContentLoaded = false

    /**

     * @param contentTypeForAnalytics : whether the referral source is added to the event
     */
    fun sendAnalyticsEvent(
        event: AnalyticsEvent,
        contentTypeForAnalytics: Boolean
    ) {


        // The payload always tries to carry content_type "event", the contentId argument and the
        // site id, in that order.
        val withSiteId = JSONObject()
        // Any exception, such as a missing contentId or a null site, stops filling the payload at
        // that point; the event is still sent below with the fields put so far.
        try {
            withSiteId.put("content_type", "event")
            // The !! throws NullPointerException when the argument is missing, and the catch below
            // logs it.
            val contentId = requireArguments().getString("contentId")!!
            withSiteId.put("content_id", contentId)
            withSiteId.put("site_id", contentResult.site.siteId)

            // The referral source is added only when asked; it is the screenName argument, or
            // "others" when there are no arguments or no screenName. Every call in this class
            // passes false, so likes and bookmarks carry no referral source.
            if(contentTypeForAnalytics){
                val arguments = arguments
                if (arguments != null) {
                    val screenName = arguments.getString("screenName")
                    if (screenName != null) {
                        val screenNameJSON = withSiteId.put("content_referral_source", screenName)
                        if (screenNameJSON == null) {
                            withSiteId.put("content_referral_source", "others")
                        }
                    } else {
                        withSiteId.put("content_referral_source", "others")
                    }
                } else {
                    withSiteId.put("content_referral_source", "others")
                }
            }

        } catch (e: Exception) {
            // The stack trace is printed and the exception is also sent to the crash logger.
            e.printStackTrace()
            CrashLogger.logException(e)
        }

        // Sent whether or not the payload was filled completely.
        AnalyticsTracker.trackAnalyticsEvent(event, withSiteId)
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but keeps the container usable, so
        // onViewCreated can add new ones when the view is recreated; dispose would make later
        // additions be disposed at once.
        disposables.clear()
        // The host must be a DetailActivity_All or null; with any other activity type this cast
        // throws ClassCastException.
        fragmentAttachListener?.let { listener ->
            (activity as DetailActivity_All?)?.supportFragmentManager?.removeFragmentOnAttachListener(listener)
        }
        // Reset so the next onViewCreated registers a fresh listener instead of holding a stale
        // one.
        fragmentAttachListener = null

        // The translation repository's subscriptions are disposed only when not already disposed;
        // after this they stay disposed.
        TranslationRepository.getInstance()?.let {
            if (!it.disposables.isDisposed) {
                it.disposables.dispose()
            }
        }

        // The web view is paused before super.onDestroyView, while requireView still returns the
        // view.
        pauseWebView()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_event_detail, container, false)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views
        // automatically.
        binding.lifecycleOwner = this
        // The store is this fragment's own, so the view model lives as long as the fragment and
        // survives configuration changes, but is not shared with the activity.
        viewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("pageRepository", 0))
            .get(ContentDetailViewModel::class.java)

        // Gives the layout's data-binding expressions access to the view model.
        binding.apply {
            contentViewModel = viewModel
        }
        viewModel.contentVisibility.value = NO_VALUE
        return binding.root
    }

    /**
     * Applies a like state to the like icon, the view tags and the count. A state for any other
     * content id is ignored, as is any call while the fragment is detached.
     */
    fun updateLikeState(it: NamedState) {
        if (isAdded) {
            // Only a state whose name equals this content's id is applied.
            if (it.name == contentResult.contentId) {
                var likeCount = 0

                // Liked: tags become "likedAdded", which onClick reads as already liked, and the
                // shown count goes up by one, for example "4" becomes 5.
                if (it.isEnabled) {
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedAdded"
                    requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).tag = "likedAdded"
                    likeCount = getAdjustedCount(
                        requireView().findViewById<CustomTextView_Regular>(
                            R.id.likeCount
                        ), true
                    )
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                        .setImageResource(R.drawable.content_liked)
                    AppUtils.tintLikedIcon(context)

                } else {
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedempty"
                    requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).tag = "likedempty"
                    likeCount = getAdjustedCount(
                        requireView().findViewById<CustomTextView_Regular>(
                            R.id.likeCount
                        ), false
                    )
                    requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                        .setImageResource(R.drawable.content_like)
                    AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, context)


                }
                // A positive count is shown with a matching accessibility description; zero hides
                // the count and clears its description.
                if (likeCount > 0) {
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).text =
                        likeCount.toString() + ""
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription =
                        requireContext().getString(
                            R.string.accessibility_like_count,
                            "" + likeCount
                        )
                } else {
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).text =
                        "$likeCount"
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility =
                        View.GONE
                    requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription =
                        ""
                }
            }
        }
    }

    /**
     * Shows the alerts snackbar text when the stored alert count is above zero and hides it
     * otherwise; it needs the view, so it must run after onViewCreated.
     */
    fun updateSnackbar() {
        SharedPreferencesManager.getInstance()
        if (SharedPreferencesManager.getAlertCount() > 0) {
            AppUtils.setAlertCountText(requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular>(R.id.snackbarTextView))
            requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular>(R.id.snackbarTextView).visibility =
                View.VISIBLE
            // The click listener is set only when the snackbar is shown.
            requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular>(R.id.snackbarTextView)
                .setOnClickListener(ClickDispatchListener(this, 0))
        } else {
            requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular>(R.id.snackbarTextView).visibility =
                View.GONE
        }
    }

    /**
     * Runs after onViewCreated, so requireView inside updateSnackbar finds the view and the count
     * refreshes each time the screen returns.
     */
    override fun onResume() {
        updateSnackbar()


        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One brand-colour tint list is reused for the top progress bar and the dialog's progress
        // bar.
        val colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).progressTintList = colorStateList
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).backgroundTintList = colorStateList
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).indeterminateTintList = colorStateList
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).isIndeterminate = true

        // activity!! throws if the fragment is not attached when the view is created.
        progressDialog = Dialog(activity!!)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflaterProgress = LayoutInflater.from(activity!!)
        val progressView = inflaterProgress.inflate(R.layout.sf_custom_progress, null)
        val progressBar = progressView.findViewById<ProgressBar>(R.id.progressBar1)

        progressBar.progressTintList = colorStateList
        progressBar.backgroundTintList = colorStateList
        progressBar.indeterminateTintList = colorStateList

        progressDialog.setContentView(progressView)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Non-cancelable, so back or an outside touch cannot dismiss it; code must dismiss it.
        progressDialog.setCancelable(false)

        // Both RSVP areas start hidden for each new view.
        viewModel.rsvpVisibility.value = View.GONE
        viewModel.rsvpDisclaimerVisibility.value = View.GONE

        // A missing or non-String contentType argument makes this cast throw, which ends
        // onViewCreated.
        contentType = arguments?.get("contentType") as String
        // These shared drawables are tinted once here before the views that use them are drawn.
        AppUtils.tintDrawableBlackAlpha(R.drawable.translated_by_google, context)
        AppUtils.tintDrawableBlackAlpha(R.drawable.content_comment, context)
        AppUtils.tintDrawableBlackAlpha(R.drawable.favourites_detail, context)
        AppUtils.tintDrawableBlackAlpha(R.drawable.content_share, context)

        AppUtils.tintDrawableBlack90(R.drawable.arrow_right, context)

        val r = Random()
        val sb = StringBuilder()
        val length = r.nextInt(999999)
        for (i in 0 until length) {
            sb.append((r.nextInt(96) + 32).toChar())
        }
        viewModel.randomString = sb.toString()

        // The primary button background is a brand-filled rectangle with a 1dp brand stroke and
        // 4dp corners.
        val shape = GradientDrawable()
        shape.gradientType = GradientDrawable.RECTANGLE

        val strokeWidth = AppUtils.densityScaleInt(1f)
        shape.setStroke(strokeWidth, SharedPreferencesManager.getBrandColor())

        val radius = AppUtils.densityScaleInt(4f)
        shape.cornerRadius = radius.toFloat()

        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(SharedPreferencesManager.getBrandColor())

        val norneToButton = this.requireView().findViewById<CustomTextView_Semibold>(R.id.norneToButton)
        norneToButton.background = shape

        // The user layout background has a 1dp brand stroke, 5dp corners and a faint brand fill.
        val userLayoutShape = GradientDrawable()
        userLayoutShape.gradientType = GradientDrawable.RECTANGLE


        val userLayoutStrokeWidth =
            AppUtils.densityScaleInt(1f)
        userLayoutShape.setStroke(userLayoutStrokeWidth, SharedPreferencesManager.getBrandColor())

        val userLayoutRadius = AppUtils.densityScaleInt(5f)
        userLayoutShape.cornerRadius = userLayoutRadius.toFloat()

        userLayoutShape.shape = GradientDrawable.RECTANGLE
        // Inserting "10" after "#" adds an alpha byte of 0x10 (16 of 255) to a six-digit colour,
        // for example "#336699" becomes "#10336699". A colour that already has eight digits would
        // give an invalid string and parseColor would throw.
        userLayoutShape.setColor(Color.parseColor(SharedPreferencesManager.getBrandColorString().replace("#", "#10")))
        this.requireView().findViewById<LinearLayout>(R.id.norneto_user_layout).background = userLayoutShape

        // The view-results button gets an outline only, with the same 4dp radius as the primary
        // button and no fill colour set.
        val viewResultsShape = GradientDrawable()
        viewResultsShape.gradientType = GradientDrawable.RECTANGLE
        viewResultsShape.setStroke(AppUtils.densityScaleInt(1f), SharedPreferencesManager.getBrandColor())
        viewResultsShape.cornerRadius = radius.toFloat()
        viewResultsShape.shape = GradientDrawable.RECTANGLE

        val viewResultsButton =
            this.requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold>(R.id.viewResultsButton)
        viewResultsButton.setTextColor(SharedPreferencesManager.getBrandColor())
        viewResultsButton.background = viewResultsShape

        // Without a contentId argument the awareness view model keeps its previous id and type.
        val contentId = requireArguments().getString("contentId")
        if (contentId != null) {
            awarenessViewModel.contentId = contentId
            awarenessViewModel.contentType = contentType
        }

        // Bound after the id and type are set, so the layout sees the updated awareness view
        // model.
        binding.apply {
            awarenessViewModel = this@EventDetailFragment.awarenessViewModel
        }

        val seeMoreString = AppContext.instance.resources.getString(R.string.common_see_more)
        seeMoreLink = ExpandableTextHelper(this@EventDetailFragment, 3, seeMoreString)

        this.requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())
        this.requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView).setTextColor(
            SharedPreferencesManager.getBrandColor()
        )
        // Scroll bars are drawn over the content inside the padding.
        this.requireView().findViewById<AdvancedWebView>(R.id.webView).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        // LOAD_NO_CACHE makes the web view always fetch from the network instead of its cache.
        this.requireView().findViewById<AdvancedWebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // JavaScript, automatic window opening, DOM storage and database storage are enabled for
        // the content page.
        this.requireView().findViewById<AdvancedWebView>(R.id.webView).settings.javaScriptEnabled = true
        this.requireView().findViewById<AdvancedWebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        this.requireView().findViewById<AdvancedWebView>(R.id.webView).settings.domStorageEnabled = true
        this.requireView().findViewById<AdvancedWebView>(R.id.webView).settings.databaseEnabled = true

        val settings = this.requireView().findViewById<AdvancedWebView>(R.id.webView).settings
        // The user agent string is built from the activity and the web view.
        this.requireView().findViewById<AdvancedWebView>(R.id.webView).settings.userAgentString =
            AppUtils.buildUserAgent(activity, this.requireView().findViewById<AdvancedWebView>(R.id.webView))

        // Any exception while applying the dark settings is only printed; the rest of the setup
        // continues.
        try {
            // The dark-mode settings are applied only on API 29 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                if (g_2.t) {

                    p1_2.p(
                        this.requireView().findViewById<AdvancedWebView>(R.id.webView).settings
                    )

                    // Force dark is applied only where the device reports support for it.
                    if (DeviceCompat.isForceDarkSupported()) {
                        ForceDarkHelper.applyForceDark(this.requireView().findViewById<AdvancedWebView>(R.id.webView).settings)
                    }

                } else {

                    p1_2.z(
                        this.requireView().findViewById<AdvancedWebView>(R.id.webView).settings
                    )

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        // Compatibility mode lets an HTTPS page load some HTTP subresources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Every request made through this web view gets an Authorization header with the stored
        // access token under the Bearer scheme.
        this.requireView().findViewById<AdvancedWebView>(R.id.webView).addHttpHeader(
            "Authorization",
            "Bearer " + SharedPreferencesManager.getAccessToken()
        )
        this.requireView().findViewById<AdvancedWebView>(R.id.webView).webViewClient = SwitchingWebViewClient(1)

        mWebChromeClient = CustomViewChromeClient(this, 0)
        this.requireView().findViewById<AdvancedWebView>(R.id.webView).webChromeClient = mWebChromeClient
        // The bridge is exposed to page scripts as the global object "Android".
        this.requireView().findViewById<AdvancedWebView>(R.id.webView).addJavascriptInterface(
            WebViewJsBridge(
                this,
                requireActivity()
            ), "Android"
        )

        this.requireView().findViewById<AdvancedWebView>(R.id.webView)?.viewTreeObserver?.addOnScrollChangedListener(
            ScrollDispatchListener(this, 0)
        )

        // With SA disabled, the loaded, not-loading, result-ready and participated values are set
        // directly, so anything waiting on them sees a finished state without a refresh.
        if (SharedPreferencesManager.isSAEnabled()) {
            awarenessViewModel.refresh(false)
        } else {
            awarenessViewModel.loadedEvent.setValue(true)
            awarenessViewModel.isLoadingEvent.setValue(false)
            awarenessViewModel.resultReadyLiveData.setValue(true)
            awarenessViewModel.participatedLiveData.setValue(true)
        }

        // Must come after contentType is set above, because loadContent puts contentType in the
        // query.
        loadContent(false)

        this.requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView).setOnClickListener(
            this
        )

        this.requireView().findViewById<RelativeLayout>(R.id.backbutton_action)
            .setOnClickListener(this)
        this.requireView().findViewById<CustomTextView_Semibold>(R.id.norneToButton)
            .setOnClickListener(this)
        this.requireView().findViewById<Button>(R.id.rejectButton).setOnClickListener(this)

        this.requireView().findViewById<Button>(R.id.approveButton).setOnClickListener(this)
        this.requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).setOnClickListener(this)

        this.requireView().findViewById<RelativeLayout>(R.id.rlSharePost).setOnClickListener(this)
        this.requireView().findViewById<LinearLayout>(R.id.linearLayoutComment).setOnClickListener(this)
        this.requireView().findViewById<RelativeLayout>(R.id.lLayoutfavriouite).setOnClickListener(this)
        this.requireView().findViewById<RelativeLayout>(R.id.userLayout).setOnClickListener(this)
        // Every tappable view routes to onClick, which tells them apart by view id.
        this.requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpYesTextView).setOnClickListener(this)
        this.requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpNoTextView).setOnClickListener(this)
        this.requireView().findViewById<CustomTextView_Semibold>(R.id.addToCalenderTextView).setOnClickListener(this)
        this.requireView().findViewById<RelativeLayout>(R.id.eventLocationView)
            .setOnClickListener(this)

        this.requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpYesTextView).setOnClickListener(this)
        this.requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpNoTextView).setOnClickListener(this)
        this.requireView().findViewById<CustomTextView_Semibold>(R.id.rsvpMaybeTextView).setOnClickListener(this)

        this.requireView().findViewById<RelativeLayout>(R.id.rsvp_question_toplayout)
            .setOnClickListener(this)
        this.requireView().findViewById<FrameLayout>(R.id.listAttendingFrameLayout)
            .setOnClickListener(this)
        this.requireView().findViewById<FrameLayout>(R.id.listOrganizersFrameLayout)
            .setOnClickListener(this)
        this.requireView().findViewById<CustomTextView_Regular>(R.id.showallTextViewOrganizers)
            .setOnClickListener(this)
        this.requireView().findViewById<CustomTextView_Regular>(R.id.showallTextViewAttanding)
            .setOnClickListener(this)
        this.requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).setOnClickListener(this)
        this.requireView().findViewById<AspectRatioImageView>(R.id.imageMain).setOnClickListener(this)
        this.requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold>(R.id.viewResultsButton)
            .setOnClickListener(this)

        // Every observer below is tied to viewLifecycleOwner, so it stops receiving updates when
        // the view is destroyed and is not left behind across view recreation.
        viewModel.contentData.observe(viewLifecycleOwner, EventDetailObserver(this,0))

// The sentiment list adapter is created only with an attached context; otherwise it stays unset.
if (context != null) {
    sentimentOptionsListAdapter = CategoryListAdapter(this, 0)
    this.requireView().findViewById<RecyclerView>(R.id.optionsRecycerView).adapter = sentimentOptionsListAdapter
    val mlayoutManager = LinearLayoutManager(activity)

    this.requireView().findViewById<RecyclerView>(R.id.optionsRecycerView).layoutManager = mlayoutManager
    // The same string array is indexed by selectedPosition when results are shown in onClick.
    val sentimentOptions = resources.getStringArray(R.array.sentiment_options)

   sentimentOptionsListAdapter.setItems(sentimentOptions)
}
    viewModel.norneToMessage.observe(viewLifecycleOwner, EventDetailObserver(this,6))

        this.requireView().findViewById<CustomTextView_Semibold>(R.id.addToCalenderTextView).setTextColor(
            SharedPreferencesManager.getBrandColor()
        )
        this.requireView().findViewById<ImageView>(R.id.locationImageView).setColorFilter(SharedPreferencesManager.getBrandColor())

        viewModel.loading.observe(viewLifecycleOwner, EventDetailObserver(this,7))
        // Both flow observers run in the fragment's lifecycle scope and are cancelled with it.
        BindingAdapters.lifecycleScopeOf(this).launch(SentimentFlowObserver(this, null))
        BindingAdapters.lifecycleScopeOf(this).launch(ReactionFlowObserver(this, null))

        liveState.observe(viewLifecycleOwner, EventDetailObserver(this,8))
        // Errors from the view model are delivered through a function observer.
        viewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver(19, EventDetailCallback(this, 2)))

        viewModel.eventState.observe(viewLifecycleOwner, EventDetailObserver(this,9))

// The attachment placeholder is cast to a list of ExtendedContentDetail without a check, so a list
// of another element type fails only when an element is read.
context?.let { curContext ->
    filesRecyclerViewAdapter = ContentListAdapter(true, this.requireView().findViewById<AdvancedWebView>(R.id.webView),
        // The preview list (at most three attachments) holds the content's files.
        viewModel.attachmentPlaceHolder as List<ExtendedContentDetail?>, curContext)
    this.requireView().findViewById<Button>(R.id.approveButton).setTextColor(curContext.getColor(R.color.warning1))
}


        val filesRecyclerViewLayoutManager =
            LinearLayoutManager(context)
        this.requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).layoutManager =
            filesRecyclerViewLayoutManager
        this.requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).itemAnimator =
            DefaultItemAnimator()
                this.requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).adapter =
            filesRecyclerViewAdapter
        // Nested scrolling is off so the files list scrolls with the outer nested scroll view.
        this.requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).isNestedScrollingEnabled = false

        // The related list adapter is built over the view model's relatedContents list.
        val relatedContentAdapter = FeedTimelineAdapter(0, requireContext(), viewModel.relatedContents)

        this.requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview).adapter = relatedContentAdapter

        val relatedDispatchListener = ListHolder()

        // Updates to the related live data reach the related adapter through this dispatch
        // observer and its list holder.
        viewModel.relatedLiveData.observe(
            viewLifecycleOwner,
            DispatchObserver(
                1,
                this,
                relatedDispatchListener,
                relatedContentAdapter
            )
        )

        viewModel.attachLD.observe(viewLifecycleOwner, EventDetailObserver(this,10))
        viewModel.rsvpNote.observe(viewLifecycleOwner, EventDetailObserver(this,11))
        viewModel.organizersLD.observe(viewLifecycleOwner, EventDetailObserver(this,12))
        viewModel.contentLoaded.observe(viewLifecycleOwner, EventDetailObserver(this,1))
        viewModel.downloadedImage.observe(viewLifecycleOwner, EventDetailObserver(this,2))
        viewModel.attendeesLD.observe(viewLifecycleOwner, EventDetailObserver(this,3))
        // LinkMovementMethod makes clickable spans in the site name and topics text respond to
        // taps.
        this.requireView().findViewById<CustomTextView_Regular>(R.id.siteName).movementMethod = LinkMovementMethod.getInstance()
        this.requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular>(R.id.topicsTextView).movementMethod =
            LinkMovementMethod.getInstance()
        viewModel.spanClickEvent.observe(viewLifecycleOwner, EventDetailObserver(this,4))
                viewModel.bookmarkState.observe(viewLifecycleOwner, EventDetailObserver(this,5))
        // Pull to refresh is routed through a refresh callback bound to this fragment.
        this.requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener(
            RefreshCallback(this, 2)
        )

        this.requireView().findViewById<CustomNestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(
            e_2(this, 19)
        )
        // The profile update subscription is added to disposables so onDestroyView clears it; when
        // the bus or its subject is null nothing is subscribed.
        val profileUpdateBus = DateConverter.getProfileUpdateBus()
        profileUpdateBus?.subject?.let { jsonObjectProfileUpdateBus ->
            disposables.add(jsonObjectProfileUpdateBus.subscribe(ConsumerAdapter(26, EventDetailCallback(this, 1))))
        }
        viewModel.surveyStateLiveData.observe(viewLifecycleOwner, FunctionObserver(22, EventDetailCallback(this, 0)))

        // Registered with the host's fragment manager and removed again in onDestroyView.
        fragmentAttachListener = FragmentAttachListener(this, 0)
        (activity as DetailActivity_All?)?.supportFragmentManager?.addFragmentOnAttachListener(
            fragmentAttachListener!!
        )

        // These shared fields are assigned before setupAwarenessBottomSheet runs, so that setup
        // can use them.
        coordinatorLayout = binding.coordinator
        dimOverlay = binding.frame
        val scrollView = binding.scrollView
        headerText = binding.header.headerView.subtitleView
        setupAwarenessBottomSheet()
        binding.apply {
            header.headerView.subtitleView.setOnClickListener(
                ClickDispatchListener(
                    this@EventDetailFragment,
                    1
                )
            )
        }

        // Tied to the view lifecycle, so the back callback is removed automatically when the view
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this.viewLifecycleOwner, p0(this, 2))
        // Observers of the current view owner are removed before a new one is added, so this owner
        // never holds two of them.
        if (viewModel.awarenessState.hasActiveObservers()) {
            viewModel.awarenessState.removeObservers(viewLifecycleOwner)
        }
        viewModel.awarenessState.observe(viewLifecycleOwner, FunctionObserver(20, EventDetailCallback(this, 9)))

        // Same guard as above for the loaded-event observer.
        if (awarenessViewModel.loadedEvent.hasActiveObservers()) {
            awarenessViewModel.loadedEvent.removeObservers(viewLifecycleOwner)
        }
        awarenessViewModel.loadedEvent.observe(viewLifecycleOwner, FunctionObserver(21, EventDetailCallback(this, 10)))

        // Survey alerts are loaded into the navigation area once the view is set up.
        val surveyAlertInDetails = binding.navigation.surveyAlertInDetails
        SurveyAlertView(surveyAlertInDetails, this).loadSurveyAlerts()
    }

    /**
     * The item must be a SentimentOptions (a row of the sentiment options list). Any other item makes this cast throw.
     */
    override fun onItemClick(item: Any?) {
        val sentimentData = item as SentimentOptions
        showSentimentFeedbackSheet(sentimentData)
    }

    /**
     * Set in onViewCreated with the localized "see more" text.
     */
    lateinit var seeMoreLink: ExpandableTextHelper

    /**
     * Set in onViewCreated only when a context is attached; reading it otherwise throws.
     */
    lateinit var sentimentOptionsListAdapter: CategoryListAdapter

    // Index into R.array.sentiment_options of the response the user chose; a rating of 3 gives 2.
    var selectedPosition = 0

    /**
     * This method is handled the onclick event of the views
     *
     * @param v As the view in which onclick event triggers
     */
    override fun onClick(v: View?) {
        // A null view is ignored.
        if (v == null) return
        val viewId = v.id
        // The web view is paused before going back so it does not keep running behind the previous
        // screen.
        if (viewId == R.id.backbutton_action) {
            pauseWebView()
            requireActivity().onBackPressed()

        } else if (viewId == R.id.listOrganizersFrameLayout) {
            pauseWebView()
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            val attendingOrganizerFragment = DateConverter.newAttendingOrganizerFragment(
                contentResult.contentId,
                contentResult.site.siteId,
                requireContext().getString(R.string.content_event_organiser_plural), false
            )
            // add keeps this fragment under the new one, which is why the web view is paused
            // first. The !! throws if the factory returns null.
            ft.add(R.id.container_layout, attendingOrganizerFragment!!, null)
            ft.addToBackStack("organizerLIST")
            ft.commit()
        } else if (viewId == R.id.showallTextViewOrganizers) {
            pauseWebView()
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            val attachedFilesFragment =
                DateConverter.newAttendingOrganizerFragment(
                    contentResult.contentId, contentResult.site.siteId,
                    requireContext().getString(R.string.content_event_organiser_plural), false
                )
            ft.add(R.id.container_layout, attachedFilesFragment!!)
            ft.addToBackStack("organizerLIST")
            ft.commit()

        } else if (viewId == R.id.listAttendingFrameLayout) {
            pauseWebView()
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            val attendingOrganizerFragment = DateConverter.newAttendingOrganizerFragment(
                contentResult.contentId,
                contentResult.site.siteId,
                requireContext().getString(R.string.event_attending), true
            )
            ft.add(R.id.container_layout, attendingOrganizerFragment!!, null)
            ft.addToBackStack("attendingLIST")
            ft.commit()
        } else if (viewId == R.id.showallTextViewAttanding) {

            pauseWebView()
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            val attachedFilesFragment =
                DateConverter.newAttendingOrganizerFragment(
                    contentResult.contentId, contentResult.site.siteId,
                    requireContext().getString(R.string.event_attending), true
                )
            ft.add(R.id.container_layout, attachedFilesFragment!!)
            ft.addToBackStack("attendingLIST")
            ft.commit()

        } else if (viewId == R.id.imageMain) {
            // Opens the header image full screen; a null header image value is passed as a null
            // extra.
            val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
            intent.putExtra("imageUrl", viewModel.headerImage.value)
            intent.putExtra("type", "cover")
            startActivity(intent)

        } else if (viewId == R.id.rsvpAnswerTextView) {
            // The note dialog opens from the answer text only when RSVP is enabled; from the
            // question layout only loading is required.
            if (isRsvpEnabled && isContentLoaded) {
                viewModel.showRsvpNoteDialog(context, errorReporter)
            }
        } else if (viewId == R.id.rsvp_question_toplayout) {
            if (isContentLoaded) {
                viewModel.showRsvpNoteDialog(context, errorReporter)
            }
        } else if (viewId == R.id.rsvpYesTextView) {
            // Each RSVP choice is sent only after content has loaded and while a context is
            // attached, together with the current RSVP data.
            if (isContentLoaded) {
                if (context == null) return
                viewModel.onRsvpAction(
                    errorReporter, "yes", context!!,
                    contentResult.rsvp
                )
            }
        } else if (viewId == R.id.rsvpNoTextView) {
            if (isContentLoaded) {
                if (context == null) return
                viewModel.onRsvpAction(
                    errorReporter, "no", context!!,
                    contentResult.rsvp
                )
            }
        } else if (viewId == R.id.rsvpMaybeTextView) {
            if (isContentLoaded) {
                if (context == null) return
                viewModel.onRsvpAction(
                    errorReporter, "maybe", context!!,
                    contentResult.rsvp
                )
            }
        } else if (viewId == R.id.showallTextView) {
            // The whole files list is passed to the files fragment as JSON in its arguments.
            pauseWebView()

           val filesListJsonString = Gson().toJson(contentResult.listOfFiles)
            val attachedFilesFragment: Fragment = AttachedFilesFragment()
            val bundle = Bundle()
            bundle.putString("fileslist", filesListJsonString)
            attachedFilesFragment.arguments = bundle
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            ft.add(R.id.container_layout, attachedFilesFragment)
            ft.addToBackStack("selfProfile")
            ft.commit()
        } else if (viewId == R.id.norneToButton) {
            context?.let {
                viewModel.isLayoutRequired2(it)
            }
        } else if (viewId == R.id.rejectButton) {
            // Rejection goes to the view model with the content title.
            context?.let { viewModel.tryFromHelper(it,contentResult.title)}
        } else if (viewId == R.id.approveButton) {
            // With a network, the approval argument is turned off so a later loadContent sends
            // isForContentApproval false, and the approved status message is shown in this same
            // click.
            if (AppUtils.isNetworkAvailable()) {
                requireArguments().putBoolean("toShowApproveReject", false)
                context?.let { viewModel.approveContent(it, contentResult.title) }

                ErrorReporter().showStatusMessage(
                    R.string.content_status_approved,
                    context,
                    false
                )
            } else {

                // Without a network, the error is shown only when the host is a NetworkActivity.
                if (activity is NetworkActivity) {
                    CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        activity as NetworkActivity
                    )
                }
            }
        } else if (viewId == R.id.linearLayoutLike) {
            // The tag decides the toggle: "likedempty" means like, anything else means unlike. A
            // null tag reads as "null", so it takes the unlike branch.
            if (AppUtils.isNetworkAvailable() && isContentLoaded) {
                if (this@EventDetailFragment.requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag.toString().contains("likedempty")) {
                    val likedState = NamedState()
                    likedState.name = contentResult.contentId
                    likedState.isEnabled = true
                    // The screen is updated before the sync call, so the icon and count change at
                    // once.
                    updateLikeState(likedState)
                    SyncManager.getInstance().likeContent(
                        ContentType.PAGE,
                        contentResult.contentId,
                        true
                    )
                    // Only a like is tracked in analytics; an unlike sends no event.
                    sendAnalyticsEvent(AnalyticsEvent.contentLike, false)
                } else {
                    val likedState = NamedState()
                    likedState.name = contentResult.contentId
                    likedState.isEnabled = false
                    updateLikeState(likedState)
                    SyncManager.getInstance().likeContent(
                        ContentType.PAGE,
                        contentResult.contentId,
                        false
                    )

                }
            } else {

                if (activity is NetworkActivity&&isContentLoaded) {
                    CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        activity as NetworkActivity
                    )
                }
            }
        } else if (viewId == R.id.lLayoutfavriouite) {

            // A bookmark tag equal to "enabled" means already bookmarked, so the tap removes the
            // bookmark; any other tag, null included, adds one.
            if (AppUtils.isNetworkAvailable() && isContentLoaded) {

                val requestParams: WeakHashMap<String, String> =
                    WeakHashMap()
                requestParams["recordId"] = contentResult.contentId

                if (requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag == "enabled") {
                    // when true--> click to remove fav
                    requestParams["action"] = "unbookmark"
                    SyncManager.getInstance().updateFavourite(
                        requestParams,
                        false,
                        contentResult.contentId,
                        ContentType.PAGE
                    )


                } else {
                    requestParams["action"] = "bookmark"
                    SyncManager.getInstance().updateFavourite(
                        requestParams,
                        true,
                        contentResult.contentId,
                        ContentType.PAGE
                    )
                    // Only adding a bookmark is tracked in analytics.
                    sendAnalyticsEvent(AnalyticsEvent.contentFavorite, false)
                }
            } else {
                if (activity is NetworkActivity&& isContentLoaded) {
                    CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        activity as NetworkActivity
                    )
                }

            }
        }  else if (viewId == R.id.linearLayoutComment) {
            // Q&A opens only when all five checks pass; otherwise the comments feed opens.
            pauseWebView()
            // Read from the "NextPageTokenPopular" preferences file; a missing key counts as
            // false.
            val isQnaEnabledForContent =
                AppContext
                    .instance
                    .getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                    .getBoolean("is_qa_enabled_for_content", false)
            val isQnaEnabledForContentSubType =
                (contentResult.isQuestionAnswerEnabled)
            val isQnaEnabled = SharedPreferencesManager.isQnaEnabled()
            val isBlogPost =
                ((contentResult.type == "blogpost") || (contentResult.type == "blog_post"))
            // Creation is allowed only when the app type equals 1.
            val isQandACreationAllowed =
                AppContext
                    .instance.appType == 1

            if (isQandACreationAllowed && isQnaEnabled && isQnaEnabledForContent && isQnaEnabledForContentSubType && !isBlogPost) {
                val intent = Intent(activity, ContentTabActivity::class.java)
                intent.putExtra("siteBroadcast", siteIsBroadcast)
                intent.putExtra("siteobject", Gson().toJson(contentResult.site))
                intent.putExtra("siteName", contentResult.site.name)
                intent.putExtra("site_id", contentResult.site.chatterGroupId)
                intent.putExtra("type", contentType)
                intent.putExtra(
                    "lastModifiedDateTimeStamp",
                    contentResult.lastModifiedDateTimeStamp
                )
                intent.putExtra("content_id", contentResult.id)
                intent.putExtra("originalSiteId", contentResult.site.siteId)
                intent.putExtra("title", contentResult.title)
                intent.putExtra("question_count", contentResult.questionCount)
                intent.putExtra("comment_count", contentResult.postCount)
                val feedEnabled = contentResult.feedEnabled && SharedPreferencesManager.isFeedEnabled()
                intent.putExtra("is_feed_enabled", feedEnabled)
                // The upload flag is added only when the site provides a value.
                if (contentResult.site.canUploadAllFileTypes != null) {
                    val canUploadAllFileTypes = contentResult.site.canUploadAllFileTypes
                    intent.putExtra("canUploadAllFileTypes", canUploadAllFileTypes)
                }
                startActivity(intent)
            } else {
                // A site with no access value or with "unlisted" access opens the feed with an
                // empty site name and id.
                if (contentResult.site?.access == null || contentResult.site.access.contains("unlisted")) {
                    startActivity(
                        Intent(activity, FeedBaseActivity::class.java)
                            .putExtra("siteIsBroadcast", siteIsBroadcast)
                            .putExtra("siteName", "")
                            .putExtra("siteId", "")
                            .putExtra("contentType", "comment")
                            .putExtra("type", contentType)
                            .putExtra(
                                "lastModifiedDateTimeStamp",
                                contentResult.lastModifiedDateTimeStamp
                            )
                            .putExtra("id", contentResult.id)
                    )
                } else {
                    val intent = Intent(activity, FeedBaseActivity::class.java)
                        .putExtra("siteIsBroadcast", siteIsBroadcast)
                        .putExtra("siteName", contentResult.site.name)
                        .putExtra("siteId", contentResult.site.chatterGroupId)
                        .putExtra("contentType", "comment")
                        .putExtra("type", contentType)
                        .putExtra(
                            "lastModifiedDateTimeStamp",
                            contentResult.lastModifiedDateTimeStamp
                        )
                        .putExtra("id", contentResult.id)
                        .putExtra("originalSiteId", contentResult.site.siteId)
                    if (contentResult.site.canUploadAllFileTypes != null) {
                        val canUploadAllFileTypes = contentResult.site.canUploadAllFileTypes
                        intent.putExtra("canUploadAllFileTypes", canUploadAllFileTypes)
                    }
                    startActivity(intent)
                }
            }

        } else if (viewId == R.id.userLayout) {
            pauseWebView()

                // Opening one's own profile passes an empty id; any other author passes their
                // people id.
                if (contentResult.authoredBy.peopleId == SharedPreferencesManager.getPeopleId()) {
                    val selfProfileFragment: Fragment =
                        ListDiffUtils.newProfileFragment("")
                    val ft =
                        requireActivity().supportFragmentManager.beginTransaction()
                    ft.add(R.id.container_layout, selfProfileFragment)
                    ft.addToBackStack("selfProfile")
                    ft.commit()
                } else {
                    val id = contentResult.authoredBy.peopleId
                    val userProfileFragment =ListDiffUtils.newProfileFragment(id)
                    val ft = requireActivity().supportFragmentManager.beginTransaction()
                    ft.add(R.id.container_layout, userProfileFragment)
                    ft.addToBackStack("selfProfile")
                    ft.commit()
                }
        } else if (viewId == R.id.norneto_user_layout) {
            pauseWebView()
            // Same profile rule as userLayout, but for the creator in the content's norneTo
            // details.
            if (contentResult.norneToDetails.createdBy.peopleId == SharedPreferencesManager.getPeopleId()) {
                val selfProfileFragment: Fragment =
                    ListDiffUtils.newProfileFragment("")
                val ft =
                    requireActivity().supportFragmentManager.beginTransaction()
                ft.add(R.id.container_layout, selfProfileFragment)
                ft.addToBackStack("selfProfile")
                ft.commit()
            } else {
                val id = contentResult.norneToDetails.createdBy.peopleId
                val userProfileFragment = ListDiffUtils.newProfileFragment(id)


                val ft = requireActivity().supportFragmentManager.beginTransaction()
                ft.add(R.id.container_layout, userProfileFragment)
                ft.addToBackStack("selfProfile")
                ft.commit()
            }
        } else if (viewId == R.id.rlSharePost) {
            pauseWebView()
            // The share screen gets the content, its id and the EVENT type.
            val profileIntent = Intent(activity, WritePostActivity::class.java)
            WritePostActivity.putShareContentExtras(
                contentResult,
                profileIntent,
                contentResult.contentId,
                ContentType.EVENT
            )
            startActivity(profileIntent)

        } else if (viewId == R.id.eventLocationView) {
            // The location screen opens only when there are directions or a valid map URL;
            // otherwise the tap does nothing.
            if ((contentResult.directions != null && contentResult.directions.size > 0) || AppUtils.isValidText(
                    contentResult.mapUrl
                )
            ) {
                pauseWebView()
                val json =
                    Gson().toJson(contentResult)
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                val followProfileFragment: Fragment = EventLocationFragment()
                val bundleFollow = Bundle()
                bundleFollow.putString("result", json)
                followProfileFragment.arguments = bundleFollow
                ft.add(R.id.container_layout, followProfileFragment)
                ft.addToBackStack("selfProfile")
                ft.commit()
            }
        } else if (viewId == R.id.addToCalenderTextView) {
            // Nothing happens until content has loaded.
            if (isContentLoaded) {
                pauseWebView()
                // If parsing fails, both times stay 0 and the intent is still sent with them.
                var startMillis = 0L
                var endMillis = 0L
                // Used for startsAt and endsAt, for example "2020-01-31T09:30:00.000+0000"; Z
                // reads a numeric zone offset such as +0000.
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                val intent = Intent(
                    Intent.ACTION_INSERT,
                    CalendarContract.Events.CONTENT_URI
                )
                try {
                    // When an ISO timezone is present, the ISO start and end fields and the
                    // content's ISO timezone are used. Otherwise startsAt, endsAt and the user's
                    // own ISO timezone are used.
                    if (AppUtils.isValidText(contentResult.timezoneIso)) {
                        // The date model keeps the start and end as plain ISO date-times
                        // ("2020-01-31T09:30:00"), without milliseconds or zone.
                        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        // This format has no zone field, so it parses in the device's default time
                        // zone while the eventTimezone extra names the content's zone.
                        val startDate =
                            isoFormat.parse(
                                contentResult.eventDetailDateModel.startDateConvertedRaw
                            )
                        val endDate =
                            isoFormat.parse(
                                contentResult.eventDetailDateModel.endDateConvertedRaw
                            )
                        startMillis = startDate.time
                        endMillis = endDate.time
                        intent.putExtra("eventTimezone", contentResult.timezoneIso)
                    } else {
                        val startDate = sdf.parse(contentResult.startsAt)
                        val endDate = sdf.parse(contentResult.endsAt)
                        startMillis = startDate.time
                        endMillis = endDate.time
                        intent.putExtra(
                            "eventTimezone",
                            SharedPreferencesManager.getUserTimezoneIso()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashLogger.logException(e)
                }
                // The item type marks the intent as a single calendar event for the insert action.
                intent.type = "vnd.android.cursor.item/event"
                intent.putExtra(CalendarContract.Events.TITLE, contentResult.title)
                intent.putExtra(CalendarContract.Events.DESCRIPTION, contentResult.excerpt)
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, contentResult.location)
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
                intent.putExtra(
                    CalendarContract.EXTRA_EVENT_ALL_DAY,
                    contentResult.allDay
                )

                // With no app able to insert calendar events, ActivityNotFoundException is caught
                // and ERROR_CALENDAR is shown when the host is a NetworkActivity.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    if (activity is NetworkActivity) {
                        CommonUtils.showNetworkError(
                            "ERROR_CALENDAR",
                            activity as NetworkActivity
                        )
                    }

                    e.printStackTrace()
                }
            }
        } else if (viewId == R.id.viewResultsButton) {
            // Results are shown only when a rated value exists; showFinalResults is set to false
            // first, and the label comes from the sentiment options array at selectedPosition,
            // which throws if the index is out of range.
            val sentimentData = viewModel.ratedContent.value
            sentimentData?.let {
                it.showFinalResults = false

                showSentimentResultFeedback(
                    resources.getStringArray(R.array.sentiment_options)[selectedPosition],
                    it
                )
            }

        }

    }

    /**
     * Another fragment was attached to the hosting activity on top of this one, so the event's
     * web view is paused, as a page detail does in the same case.
     */
    fun onChildFragmentAttached() {
        pauseWebView()
    }

    /**
     * Pauses the web view unless it is already paused
     */
    private fun pauseWebView() {
        // The flag makes repeated calls cheap; the web view lookup requires the view, so this must
        // not run after it is gone.
        if (!isWebViewPaused) {
            if (this.requireView().findViewById<AdvancedWebView>(R.id.webView) != null) this.requireView()
                .findViewById<AdvancedWebView>(R.id.webView).onPause()

            AppUtils.resumeWebViewTimers(
                this.requireView().findViewById<AdvancedWebView>(R.id.webView)
            )

        }

    }

    /**
     * Makes the comments layout visible and shows the count capped at 999. For example 1500 shows
     * "999" and 42 shows "42"; zero or a negative count sets the text but hides it.
     */
    fun updateCommentCount(commentCount: Int) {

        this.requireView().findViewById<RelativeLayout>(R.id.commentsLayout).visibility =
            View.VISIBLE
        if (commentCount > 0) {

            val displayCount = if (commentCount >= 999) {
                999
            } else {
                commentCount
            }

            this.requireView().findViewById<CustomTextView_Regular>(R.id.commentCount).text = "$displayCount"
            this.requireView().findViewById<CustomTextView_Regular>(R.id.commentCount).visibility = View.VISIBLE
        } else {

            this.requireView().findViewById<CustomTextView_Regular>(R.id.commentCount).text = "$commentCount"
            this.requireView().findViewById<CustomTextView_Regular>(R.id.commentCount).visibility = View.GONE
        }

    }

    /**
     * Reads the number shown in a text view and returns it plus one, or minus one but not below
     * zero. For example " 7 " becomes 8 or 6, and "0" stays 0 when decrementing.
     */
    private fun getAdjustedCount(countTextView: TextView?, isIncrement: Boolean): Int {
        // A null view or empty text returns 0.
        if (countTextView != null && countTextView.text.length > 0) {

            try {
                val countString = countTextView.text.toString()
                // Whitespace and control characters are trimmed first; non-numeric text such as
                // "1.2k" throws NumberFormatException, which is logged before 0 is returned.
                val count: Int = countString.trim { it <= ' ' }.toInt()
                return if (isIncrement) {
                    count + 1
                } else {
                    if (count > 0) count - 1 else 0
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
            }

        }
        return 0
    }

    /**

     * @param link : represents the url to be opened
     * @param x    : not used here
     * Invoked when a link is clicked; the view model handles the link
     */
    override fun clickedLink(link: String, x: Int) {
        // The context is passed as is, so it is null when the fragment is detached.
        viewModel.openLink(context, link)
    }

}

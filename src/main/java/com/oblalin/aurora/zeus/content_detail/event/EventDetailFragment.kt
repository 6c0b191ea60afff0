/*
 * Shows a single event's detail screen and carries out its actions. onCreateView inflates the
 * data-binding layout and gets the ContentDetailViewModel. onViewCreated then styles the views and
 * sets up the web view. It registers this fragment as the click listener for the action views and
 * subscribes to the view model's LiveData and flows, so most state on screen comes from those
 * observers. contentResult holds the latest record from contentLive, and isContentActive (from
 * readyLive) gates the RSVP, like, favourite and calendar actions. onClick sends each tap to the
 * view model, to a server sync call or to a new screen. Views are found through findCachedView,
 * whose cache is emptied in onDestroyView.
 */
package com.oblalin.aurora.zeus.content_detail.event

import android.app.Dialog
import android.content.ActivityNotFoundException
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
import androidx.core.view.p1_2
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2
import androidx.fragment.app.p0
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.internal.common.g_2
import com.google.gson.Gson
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.sentiment.ISearchBaseModel
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.oblalin.aurora.commons.model.sentiment.SentimentOptions
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.commons.views.PullRefreshLayout
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.content_detail.handlers.ContentOnClick
import com.oblalin.aurora.zeus.content_detail.page.AttachedFilesFragment
import com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.zeus.utils.AspectRatioImageView
import com.oblalin.aurora.commons.views.customtextview.LinksClickInterface
import com.oblalin.aurora.sfcore.utils.`InternalLinkHandlerUtility$WebViewTragetOffset` as WebViewTragetOffset
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView
import com.oblalin.aurora.zeus.views.SimpplrImageView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold

import app.analytics4.AnalyticsLogger
import app.databinding3.FragmentEventDetailBinding
import config.FeatureConfig
import app.album2.ContentDetailViewModel
import app.content.ui.EventDetailCallback
import app.content.ui.EventDetailFlowCollector
import app.content.ui.SentimentCollectLambda
import base.AppContext
import crash.CrashReporter
import app.content.ui.EventDetailClickListener
import analytics2.AnalyticsEvent
import app.feed.model2.LabeledFlag
import app.pagedetail.FilesAdapter
import flags.FlagUtils
import helper.ZeusHelper
import io.reactivex.disposables.CompositeDisposable
import app.webview.WebViewInterface
import app.net.AppPreferences as SharedPreferencesManager
import ui.adapter.ItemListAdapter
import survey.alert.SurveyAlertView
import app.content.callbacks.SyncServerOperations
import app.ui.holders.FeedTimelineAdapter
import app.translation.TranslationRepository
import app.content7.ContentType
import util.AppUtils
import app.util2.EventNorneToHelper
import app.util2.FeedDialogHelper
import app.util.ListHolder
import app.album.viewmodel.RepositoryViewModelFactory
import app.imageload.SwitchingWebViewClient
import webfeature.WebFeatureUtils
import websettings.WebSettingsHelper
import app.attending.CustomViewChromeClient
import app.attending.ScrollDispatchListener
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Random
import java.util.TimeZone
import java.util.WeakHashMap

/**
 * Fragment for one event. Through its interfaces it also answers link taps (clickedLink),
 * scroll-offset requests from the web content (offsetValue) and taps on sentiment option rows
 * (onItemClick).
 */
class EventDetailFragment : BaseContentFragment(),
    WebViewTragetOffset,
    ContentOnClick,
    View.OnClickListener,
    LinksClickInterface,
    IRecyclerViewClickListener<ISearchBaseModel> {
    /**
     * The last record delivered by contentLive. It starts as an empty ContentDetailRecord, so
     * clicks that arrive before the first load read that empty record's fields.
     */
    var contentResult = ContentDetailRecord()
    /**
     * Translation: whether the translated title and body are showing, the title and body per
     * language code, and the language the content was published in.
     */
    var showingTranslation = false
    /**
     * Translated title per language code; cachedResults returns this same map.
     */
    val titleTranslations = HashMap<String, String>()
    /**
     * Translated body per language code; pendingRequests returns this same map.
     */
    val bodyTranslations = HashMap<String, String>()
    /**
     * Empty string when the record has no language, so callers never receive null.
     */
    val contentLanguage: String get() = contentResult.language ?: ""
    /** The translate click listener's names for the same state. */
    var isFirstLoad: Boolean
        get() = showingTranslation
        set(value) { showingTranslation = value }
    /**
     * Returns contentLanguage, not a search text.
     */
    val lastSearchText: String? get() = contentLanguage
    val cachedResults: HashMap<String, String> get() = titleTranslations
    val pendingRequests: HashMap<String, String> get() = bodyTranslations

    /** The helpers' names for contentResult and findCachedViewById. */
    var result: ContentDetailRecord
        get() = contentResult
        set(value) { contentResult = value }
    /**
     * Delegates to findCachedViewById, not to this class's findCachedView.
     */
    fun cachedViewById(id: Int): View? = findCachedViewById(id)
    /**
     * Read from the "contentType" argument in onViewCreated. Touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentType: String

    /**
     * Built in onViewCreated as a non-cancelable dialog. dialogVisibleLive shows and hides it, and
     * errorLive dismisses it.
     */
    lateinit var progressDialog: Dialog

    /**
     * Set from showContentLive. While false, stopWebViewLoading calls AppUtils.resumeWebView; once
     * true, it does nothing.
     */
    var isRendered = false
    /**
     * Set from readyLive. While false, the RSVP, like, favourite and add-to-calendar taps do
     * nothing.
     */
    var isContentActive = false
    /**
     * The inverse of isRsvpPendingLive. The RSVP answer text opens the note dialog only while this
     * and isContentActive are both true.
     */
    var isRsvpVisible = false
    /**
     * When true, the next tap on the RSVP answer text only resets this flag and opens no dialog.
     */
    var skipRsvpClick = false

    /** The RSVP option dialogs of this screen. */
    val feedDialogHelper = FeedDialogHelper()

    /** The sentiment option the user rated, as an index into R.array.sentiment_options. */
    var selectedPosition = 0
    /**
     * The same value as selectedPosition. The view-results branch of onClick uses it to index
     * R.array.sentiment_options, so it must stay below that array's length.
     */
    val selectedRadioButtonId: Int get() = selectedPosition

    /**
     * Created in onCreateView. onViewCreated and every click path assume it is already set.
     */
    lateinit var viewModel: ContentDetailViewModel

    /**
     * Disposed in onDestroyView.
     */
    val disposables = CompositeDisposable()
    /** Set once the first record's event buses are subscribed, so a later record adds no second set. */
    var busesSubscribed = false
    /**
     * No assignment appears here; reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userLanguage: String
    var translatedLanguage = ""
    var sourceLanguage: String? = null
    val translatedTexts = HashMap<String, String>()
    val originalTexts = HashMap<String, String>()
    var isTranslated = false
    var isTranslationShown = false
    /**
     * Built in onViewCreated with this fragment, the number 3 and the "see more" label.
     */
    var seeMoreHelper: EventNorneToHelper? = null

    /**
     * Created in onViewCreated and installed as the web view's chrome client.
     */
    lateinit var mWebChromeClient: CustomViewChromeClient

    /**
     * Created only when a context is available in onViewCreated. The files list is then given this
     * adapter, so a missing context leaves it unset and throws.
     */
    lateinit var filesRecyclerViewAdapter: FilesAdapter
    /**
     * Created inside the context check in onViewCreated. The sentiment observers call
     * notifyDataSetChanged on it.
     */
    lateinit var sentimentOptionsListAdapter: ItemListAdapter

    lateinit var binding: FragmentEventDetailBinding
    /**
     * Passed unchanged as the "siteIsBroadcast" extra when the comments screen is opened.
     */
    var siteIsBroadcast = false

    /**
     * View id to view, filled by findCachedView and cleared by clearFindViewByIdCache.
     */
    val viewCache = LinkedHashMap<Int, View>()

    // Looks up a view of the fragment by id and keeps it once it has been found
    fun findCachedView(resId: Int): View? {
        // A cache hit skips the findViewById walk, so repeated lookups of one id in a method cost
        // a single map read.
        var cached = viewCache[resId]
        if (cached == null) {
            // Before onCreateView or after the view is destroyed there is no root, and the lookup
            // gives null.
            val root = view ?: return null
            cached = root.findViewById(resId)
            // Only views that are found are stored, so an id missing from the layout is searched
            // again on every call.
            if (cached != null) {
                viewCache[resId] = cached
            }
        }
        return cached
    }

    companion object {

        /**
         * Constant tag for this fragment.
         */
        const val TAG = "EventDetailFragment"

        // An event detail screen; fromNotification is set when it was opened from a push
        // notification.
        @JvmStatic
        fun getInstance(
            contentId: String?,
            title: String?,
            screenName: String?,
            siteId: String?,
            messageId: String?,
            fromNotification: Boolean,
            toShowApproveReject: Boolean
        ): EventDetailFragment {
            // Bundles all arguments under fixed keys. loadContentDetail reads "siteId",
            // "fromNotification", "toShowApproveReject", "contentId" and "message_id"; trackEvent
            // reads "screenName".
            val fragment = EventDetailFragment()
            fragment.arguments = Bundle().apply {
                // Always "event". onViewCreated casts this value to String without a null check,
                // so a fragment built without it would throw there.
                putString("contentType", "event")
                putString("contentId", contentId)
                putString("title", title)
                putString("screenName", screenName)
                putString("siteId", siteId)
                putString("message_id", messageId)
                putBoolean("fromNotification", fromNotification)
                putBoolean("toShowApproveReject", toShowApproveReject)
            }
            return fragment
        }

        /**
         * Passed to ItemListAdapter as its starting index.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Reads an integer from a count label and steps it up or down. It trims characters at or below
     * a space from both ends, parses the rest and returns the value plus one for forward, or minus
     * one but never below zero for backward. Worked: " 12 " forward gives 13, and "0" backward
     * gives 0. Empty or null text gives 0. Text that does not parse, such as "1.2K", is logged to
     * CrashReporter and also gives 0.
     */
    fun adjustCount(it: TextView?, forward: Boolean): Int {
        var num = 0
        if (it != null && it.text.isNotEmpty()) {
            try {
                val str = it.text.toString()
                var startIdx = 0
                var endIdx = str.length - 1
                var startFound = false
                // First moves startIdx past leading blanks; once a non-blank start is found it
                // moves endIdx back past trailing blanks. An all-blank text leaves startIdx past
                // endIdx, and the parse of the empty rest throws, which the catch turns into 0.
                while (startIdx <= endIdx) {
                    val startChar = str[if (!startFound) startIdx else endIdx]
                    val startMatch = startChar.code <= ' '.code
                    if (!startFound) {
                        if (!startMatch) {
                            startFound = true
                        } else {
                            startIdx++
                        }
                    } else {
                        if (!startMatch) {
                            break
                        }
                        endIdx--
                    }
                }
                // Uses the inclusive end index, hence the +1.
                val parsed = str.subSequence(startIdx, endIdx + 1).toString().toInt()
                if (forward) {
                    return parsed + 1
                }
                // A parsed value of 0 or less leaves num at 0, so a count never goes negative on
                // unlike.
                if (!forward && parsed > 0) {
                    num = parsed - 1
                }
                return num
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
        return num
    }

    /**
     * Only inflates and binds the layout. The view setup waits for onViewCreated, where the view
     * tree exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate<FragmentEventDetailBinding>(
            inflater, R.layout.fragment_event_detail, container, false
        ).apply {
            // Making the fragment the binding's lifecycle owner lets LiveData bound in the layout
            // update the views.
            this.lifecycleOwner = this@EventDetailFragment
        }
        // The key "pageRepository" and the number 2 are handed to RepositoryViewModelFactory. The
        // model is scoped to this fragment's viewModelStore, so it survives view recreation but
        // not the fragment.
        viewModel =
            ViewModelProvider(viewModelStore, RepositoryViewModelFactory("pageRepository", 2)).get(ContentDetailViewModel::class.java) as ContentDetailViewModel
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDestroyView() {
        // Disposal runs before super.onDestroyView. A disposed CompositeDisposable disposes
        // anything added to it later right away.
        disposables.dispose()
        val translationRepository = TranslationRepository.getInstance()
        // The shared TranslationRepository's disposables are disposed only when they are not
        // already, so a second destroy does not dispose them again.
        if (translationRepository != null && !translationRepository.disposables.isDisposed) {
            translationRepository.disposables.dispose()
        }
        super.onDestroyView()
        // Dropping the cached views stops the next view hierarchy from being given views of the
        // destroyed one.
        clearFindViewByIdCache()
    }

    override fun onResume() {

        SharedPreferencesManager.getInstance()

        // Hidden each time the screen resumes, so a snackbar text left visible earlier does not
        // stay on return.
        val snackbarTextView = findCachedView(R.id.snackbarTextView) as com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
        snackbarTextView.visibility = View.GONE

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One brand-color tint list is shared by the top progress bar and the dialog's progress
        // bar.
        val brandColor = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        val progressBarTopDetail = findCachedView(R.id.progress_bar_top_detail) as ProgressBar
        with(progressBarTopDetail) {
            progressTintList = brandColor
            backgroundTintList = brandColor
            indeterminateTintList = brandColor
            isIndeterminate = true
        }
        // Throws NullPointerException when the fragment has no activity. It relies on
        // onViewCreated running only while attached.
        progressDialog = activity?.let { Dialog(it) }!!
        progressDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val inflater = LayoutInflater.from(activity)
            val dialogView = inflater.inflate(R.layout.custom_progress, null)
            dialogView.findViewById<ProgressBar>(R.id.progressBar1).apply {
                progressTintList = brandColor
                backgroundTintList = brandColor
                indeterminateTintList = brandColor
            }
            setContentView(dialogView)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not cancelable, so only the dialogVisibleLive and errorLive observers close it.
            setCancelable(false)
        }
        // Both the approve/reject block and the must-read block start hidden until the loaded
        // record shows them.
        viewModel.approveStatusVisibleLive.value = View.GONE
        viewModel.norneToVisibleLive.value = View.GONE

        // The cast throws if the argument is missing or not a String. getInstance always sets
        // "event".
        contentType = arguments?.get("contentType") as String
        AppUtils.setBlackIconDimmed(R.drawable.translated_by_google, context)
        AppUtils.setBlackIconDimmed(R.drawable.content_comment, context)
        AppUtils.setBlackIconDimmed(R.drawable.favourites_detail, context)
        AppUtils.setBlackIconDimmed(R.drawable.content_share, context)

        AppUtils.tintBlack90Icon(R.drawable.arrow_right, context)

        // Random printable string handed to the view model
        val character = ' '

        val random = Random()
        val sb = StringBuilder()
        // nextInt(999999) gives a length from 0 to 999998 characters.
        val length = 0 + random.nextInt(999999 - 0)
        for (i in 0 until length) {
            // Adding nextInt(96) to the space character gives character codes 32 to 127.
            sb.append(character + random.nextInt(128 - character.code))
        }
        viewModel.randomString = sb.toString()

        val gradientDrawable = GradientDrawable()
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.setStroke(AppUtils.dpToPx(1f), SharedPreferencesManager.getBrandColor())
        val cornerRadius = AppUtils.dpToPx(4f).toFloat()
        gradientDrawable.cornerRadius = cornerRadius
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(SharedPreferencesManager.getBrandColor())

        val norneToButton = findCachedView(R.id.norneToButton) as CustomTextView_Semibold
        norneToButton.background = gradientDrawable

        val userLayoutShape = GradientDrawable()
        userLayoutShape.gradientType = GradientDrawable.LINEAR_GRADIENT
        userLayoutShape.setStroke(AppUtils.dpToPx(1f), SharedPreferencesManager.getBrandColor())
        userLayoutShape.cornerRadius = AppUtils.dpToPx(5f).toFloat()
        userLayoutShape.shape = GradientDrawable.RECTANGLE
        // Apply #10 as alpha and override hex
        val currentBrandColor = Color.parseColor(SharedPreferencesManager.getBrandColorString().replace("#", "#10"))
        // The hex replace puts 10 in front of the brand color's digits as alpha. Worked: #1A73E8
        // becomes #101A73E8, an alpha of 16 out of 255. Color.parseColor accepts only six or eight
        // hex digits, so this needs a six-digit brand string.
        userLayoutShape.setColor(currentBrandColor)

        val norneto_user_layout = findCachedView(R.id.norneto_user_layout) as LinearLayout
        norneto_user_layout.background = userLayoutShape

        // The awareness view model must be bound and given the content id and type before
        // refreshContent calls loadAwarenessData below.
        binding.detailViewModel = getDetailViewModel()

        val contentId = requireArguments().getString("contentId")
        if (contentId != null) {
            getDetailViewModel().contentId = contentId
            getDetailViewModel().contentType = contentType
        }
        // The helper gets the fragment, the number 3 and the localized "see more" label.
        seeMoreHelper = EventNorneToHelper(this, 3, AppContext.instance.resources.getString(R.string.common_see_more))

        val toolbar = findCachedView(R.id.toolbar) as Toolbar
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())

        val showallTextView = findCachedView(R.id.showallTextView) as CustomTextView_Regular
        showallTextView.setTextColor(SharedPreferencesManager.getBrandColor())

        // The web view shows the event body. The settings below turn on JavaScript, window.open,
        // DOM storage and the database, and turn the cache off.
        val webView = findCachedView(R.id.webView) as AdvancedWebView
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // enable javascript
        webView.settings.javaScriptEnabled = true
        //javascript to execute a window.open
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        val webSettings: WebSettings = webView.settings
        // The user agent string comes from AppUtils.buildUserAgent for this activity and web view.
        webView.settings.userAgentString = AppUtils.buildUserAgent(activity, webView)
        // Alpha 1 of 255 gives an almost fully transparent background, so the layout behind the
        // web view shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
        // Any exception from this Android 10+ settings block is only printed, so the rest of the
        // web view setup still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (g_2.t) {
                    p1_2.p(webView.settings)
                    if (WebFeatureUtils.isFeatureSupported()) {
                        WebSettingsHelper.configure(webView.settings)
                    }
                } else {
                    p1_2.z(webView.settings)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        webSettings.loadsImagesAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Add bearer token in header of every request
        webView.addHttpHeader("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken())
        // The client is built with the number 13 and the chrome client with this fragment and the
        // number 2. Only the chrome client is kept in a field.
        webView.webViewClient = SwitchingWebViewClient(13)
        mWebChromeClient = CustomViewChromeClient(this, 2)
        webView.webChromeClient = mWebChromeClient

        val webAppInterface = WebViewInterface(this, requireActivity())
        // Pages in the web view reach the WebViewInterface object as window.Android from
        // JavaScript.
        webView.addJavascriptInterface(webAppInterface, "Android")
        // Scroll changes of the web view's view tree go to ScrollDispatchListener, built with this
        // fragment and the number 3.
        webView.viewTreeObserver.addOnScrollChangedListener(ScrollDispatchListener(this, 3))
        // Both loads start before the observers below are registered. LiveData still delivers the
        // latest value to an observer added later.
        refreshContent(false)
        loadContentDetail(false)
        showallTextView.setOnClickListener(this)
        val backbuttonAction = findCachedView(R.id.backbutton_action) as RelativeLayout
        backbuttonAction.setOnClickListener(this)
        norneToButton.setOnClickListener(this)
        val rejectButton = findCachedView(R.id.rejectButton) as Button
        rejectButton.setOnClickListener(this)
        val approveButton = findCachedView(R.id.approveButton) as Button
        approveButton.setOnClickListener(this)
        val linearLayoutLike = findCachedView(R.id.linearLayoutLike) as LinearLayout
        linearLayoutLike.setOnClickListener(this)
        val rlSharePost = findCachedView(R.id.rlSharePost) as RelativeLayout
        rlSharePost.setOnClickListener(this)
        val linearLayoutComment = findCachedView(R.id.linearLayoutComment) as LinearLayout
        linearLayoutComment.setOnClickListener(this)
        val lLayoutfavriouite = findCachedView(R.id.lLayoutfavriouite) as RelativeLayout
        lLayoutfavriouite.setOnClickListener(this)
        val userLayout = findCachedView(R.id.userLayout) as RelativeLayout
        userLayout.setOnClickListener(this)
        val rsvpYesTextView = findCachedView(R.id.rsvpYesTextView) as CustomTextView_Semibold
        rsvpYesTextView.setOnClickListener(this)
        val rsvpNoTextView = findCachedView(R.id.rsvpNoTextView) as CustomTextView_Semibold
        rsvpNoTextView.setOnClickListener(this)
        val addToCalenderTextView = findCachedView(R.id.addToCalenderTextView) as CustomTextView_Semibold
        addToCalenderTextView.setOnClickListener(this)
        val eventLocationView = findCachedView(R.id.eventLocationView) as RelativeLayout
        eventLocationView.setOnClickListener(this)
        rsvpYesTextView.setOnClickListener(this)
        rsvpNoTextView.setOnClickListener(this)
        val rsvpMaybeTextView = findCachedView(R.id.rsvpMaybeTextView) as CustomTextView_Semibold
        rsvpMaybeTextView.setOnClickListener(this)
        val rsvpQuestionToplayout = findCachedView(R.id.rsvp_question_toplayout) as RelativeLayout
        rsvpQuestionToplayout.setOnClickListener(this)
        val listAttendingFrameLayout = findCachedView(R.id.listAttendingFrameLayout) as FrameLayout
        listAttendingFrameLayout.setOnClickListener(this)
        val listOrganizersFrameLayout = findCachedView(R.id.listOrganizersFrameLayout) as FrameLayout
        listOrganizersFrameLayout.setOnClickListener(this)
        val showallTextViewOrganizers = findCachedView(R.id.showallTextViewOrganizers) as CustomTextView_Regular
        showallTextViewOrganizers.setOnClickListener(this)
        val showallTextViewAttending = findCachedView(R.id.showallTextViewAttanding) as CustomTextView_Regular
        showallTextViewAttending.setOnClickListener(this)
        val imageMain = findCachedView(R.id.imageMain) as AspectRatioImageView
        imageMain.setOnClickListener(this)
        val rsvpAnswerTextView = findCachedView(R.id.rsvpAnswerTextView) as CustomTextView_Regular
        rsvpAnswerTextView.setOnClickListener(this)
        val viewResultsButton = findCachedView(R.id.viewResultsButton) as com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
        viewResultsButton.setOnClickListener(this)

        addToCalenderTextView.setTextColor(SharedPreferencesManager.getBrandColor())
        val locationImageView = findCachedView(R.id.locationImageView) as ImageView
        locationImageView.setColorFilter(SharedPreferencesManager.getBrandColor())
        val viewResultsShape = GradientDrawable()
        viewResultsShape.gradientType = GradientDrawable.LINEAR_GRADIENT
        viewResultsShape.setStroke(AppUtils.dpToPx(1f), SharedPreferencesManager.getBrandColor())
        viewResultsShape.cornerRadius = cornerRadius
        viewResultsShape.shape = GradientDrawable.RECTANGLE
        viewResultsButton.setTextColor(SharedPreferencesManager.getBrandColor())
        viewResultsButton.background = viewResultsShape
        // The adapter's rows are the R.array.sentiment_options labels. A row tap arrives in
        // onItemClick.
        context?.let { ctx ->
            sentimentOptionsListAdapter =
                ItemListAdapter(
                    this,
                    DEFAULT_INDEX
                )
            val optionsRecycerView = findCachedView(R.id.optionsRecycerView) as RecyclerView
            optionsRecycerView.adapter = sentimentOptionsListAdapter
            optionsRecycerView.layoutManager = LinearLayoutManager(activity)
            sentimentOptionsListAdapter.setFeedbackItems(resources.getStringArray(R.array.sentiment_options))
        }

        // launchWhenStarted collects only while the fragment is at least started and stays
        // suspended otherwise. A non-null sentiment result redraws the option rows.
        lifecycleScope.launchWhenStarted {
            viewModel.sentimentResultFlow.collect { sentiment ->
                if (sentiment != null) {
                    sentimentOptionsListAdapter.notifyDataSetChanged()
                }
            }
        }
        // The sent feedback's result (the thank-you block) and the sentiment prompt's shown flag.
        lifecycleScope.launchWhenStarted { SentimentCollectLambda(this@EventDetailFragment)(this) }
        // The collector is given this fragment, and its work runs in this coroutine's scope.
        lifecycleScope.launchWhenStarted { EventDetailFlowCollector(this@EventDetailFragment) }
        // Only records the translation state in isTranslated; nothing here redraws the views.
        lifecycleScope.launchWhenStarted {
            viewModel.translationState.collect { translated ->
                isTranslated = translated
            }
        }

        viewModel.sentimentLive.observe(viewLifecycleOwner) {
            sentimentOptionsListAdapter.notifyDataSetChanged()
        }
        // The feedback sheet's submission is sent for this event.
        modelStore.observe(viewLifecycleOwner) { EventDetailCallback(this, 14).invoke(it) }

        // FilesAdapter is given true, the web view, viewModel.previewFilesSubset, the context and
        // the "siteId" argument. The !! throws when that argument is missing.
        context?.let {
            filesRecyclerViewAdapter = FilesAdapter(
                true,
                findCachedView(R.id.webView) as AdvancedWebView, viewModel.previewFilesSubset,
                it, requireArguments().getString("siteId")!!
            )
            approveButton.setTextColor(it.getColor(R.color.warning1))
        }

        // Nested scrolling is off so that the outer nested scroll view, not this list, moves when
        // the list is dragged.
        val filesRecyclerView = findCachedView(R.id.filesRecyclerView) as RecyclerView
        filesRecyclerView.layoutManager = LinearLayoutManager(context)
        filesRecyclerView.itemAnimator = DefaultItemAnimator()
        filesRecyclerView.adapter = filesRecyclerViewAdapter
        filesRecyclerView.isNestedScrollingEnabled = false

        val siteName = findCachedView(R.id.siteName) as CustomTextView_Regular
        // LinkMovementMethod makes link spans in the site name and topics text respond to taps.
        siteName.movementMethod = LinkMovementMethod.getInstance()
        val topicsTextView = findCachedView(R.id.topicsTextView) as com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
        topicsTextView.movementMethod = LinkMovementMethod.getInstance()
        val activityMainSwipeRefreshLayout = findCachedView(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        // A pull stops the web view first through stopWebViewLoading. It then reloads the detail
        // with firstTime true and the awareness data with apiFlag true, the opposite of the
        // initial load.
        activityMainSwipeRefreshLayout.setOnRefreshListener {
            stopWebViewLoading()
            loadContentDetail(true)
            refreshContent(true)
        }

        // Every vertical scroll position goes to the view model, which can react to how far the
        // detail has been scrolled.
        val nestedScrollView = findCachedView(R.id.nestedScrollView) as CustomNestedScrollView
        nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                viewModel.onDetailScrolled(scrollY)
            }
        )

        viewModel.toolbarTitle.observe(viewLifecycleOwner) { title ->
            toolbar.title = title
        }
        // The view model alone decides when the blocking progress dialog shows.
        viewModel.dialogVisibleLive.observe(viewLifecycleOwner) { shouldDisplay ->
            if (shouldDisplay) progressDialog.show() else progressDialog.dismiss()
        }

        // A finished RSVP reloads the whole record with firstTime false, so the RSVP block is
        // redrawn from the server's state.
        viewModel.rsvpResponseLive.observe(viewLifecycleOwner) {
            loadContentDetail(false)
        }

        viewModel.errorLive.observe(viewLifecycleOwner) {
            progressDialog.dismiss()
        }

        // The screen's actions (RSVP, like, favourite) answer once the record is bound, as the page's do.
        viewModel.readyLive.observe(viewLifecycleOwner) { isContentActive = it as Boolean }

        // A null record leaves the previous contentResult in place instead of clearing it.
        viewModel.contentLive.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                contentResult = result
            }
        }

        // Opening a shared post also goes through stopWebViewLoading.
        viewModel.sharedPostClickLive.observe(viewLifecycleOwner) {
            stopWebViewLoading()
        }
        // The organizer and attendee frames are shown only when their list has at least one entry;
        // null and empty both hide them.
        viewModel.organizersLive.observe(viewLifecycleOwner) { organizers ->
            listOrganizersFrameLayout.visibility =
                if (organizers.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.isRsvpPendingLive.observe(viewLifecycleOwner) { isPending ->
            isRsvpVisible = !isPending
        }

        viewModel.attendeesLive.observe(viewLifecycleOwner) { attendees ->
            listAttendingFrameLayout.visibility =
                if (attendees.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The same ListHolder is passed with every related-content update.
        val snapHelper = ListHolder()
        @Suppress("UNCHECKED_CAST")
        val adapter = context?.let { FeedTimelineAdapter(1, it, viewModel.selectedFileList as ArrayList<Any>) }
        // When there was no context, the adapter is null: the list then has no adapter and the
        // update below is skipped.
        val relatedContentRecyclerview = findCachedView(R.id.relatedContentRecyclerview) as RecyclerView
        relatedContentRecyclerview.adapter = adapter
        viewModel.relatedContentLive.observe(
            viewLifecycleOwner
        ) { newFileList ->
            adapter?.newRecommendedAdapterList(newFileList, snapHelper)
        }

        // isRendered follows showContentLive, which stopWebViewLoading checks.
        viewModel.showContentLive.observe(
            viewLifecycleOwner
        ) { showContent ->
            isRendered = showContent
        }
        // On a load error the web view goes through stopWebViewLoading.
        viewModel.hasErrorLive.observe(
            viewLifecycleOwner
        ) { hasError ->
            if (hasError) {
                stopWebViewLoading()
            }
        }
        // Removes the observers this view owner already has on the LiveData before adding one, so
        // one view lifecycle keeps a single restricted-content observer.
        if (viewModel.showRestrictedLive.hasObservers()) {
            viewModel.showRestrictedLive.removeObservers(this.viewLifecycleOwner)
        }

        // Restricted content hides the web view; otherwise it is visible.
        viewModel.showRestrictedLive.observe(
            this.viewLifecycleOwner
        ) { shouldShow ->
            webView.visibility = if (shouldShow) View.GONE else View.VISIBLE
        }
        if (getDetailViewModel().loadingState.hasObservers()) {
            getDetailViewModel().loadingState.removeObservers(this.viewLifecycleOwner)
        }

        // The top progress bar follows the awareness loading state, so refreshContent's posted
        // true turns it on.
        getDetailViewModel().loadingState.observe(
            viewLifecycleOwner
        ) { isloading ->
            findCachedView(R.id.progress_bar_top_detail)?.visibility =
                if (isloading) View.VISIBLE else View.GONE
        }

        // The must-read bar's creator row opens the creator's profile.
        findCachedView(R.id.norneto_user_layout)?.setOnClickListener(EventDetailClickListener(this, 1))
        // These bindings are handed to the base class before initBottomSheet, which uses them.
        coordinatorLayout = binding.empty1
        overlayLayout = binding.overlayLayout
        val scrollView = binding.nestedScrollView
        headerText = binding.toolbarBinding.titleText

        initBottomSheet()

        // The toolbar title text gets EventDetailClickListener built with this fragment and the
        // number 2.
        binding.toolbarBinding.titleText.setOnClickListener(EventDetailClickListener(this, 2))

        // The back callback is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, p0(this, 15))

        // Survey alerts are loaded into the bottom bar's slot once the rest of the screen is set
        // up.
        SurveyAlertView(binding.viewBottomBar.surveyAlertInDetails, this).loadSurveyAlerts()
    }

    /**
     * Empty override: the refresh layout here is driven from onViewCreated's pull listener
     * instead.
     */
    override fun setPullToRefresh(isRefreshing: Boolean) {}

    /**
     * Applies a like or unlike to the screen for this event only. A flag whose label is another
     * content id, or a fragment that is not added, changes nothing. The tags set here are what the
     * like click reads to decide the next action.
     */
    fun updateLikeState(flag: LabeledFlag) {
        if (isAdded) {
            if (flag.label == contentResult.contentId) {
                val currentLikeCnt: Int
                // Liked: tags both views "likedAdded", adds one to the shown count and shows the
                // filled icon. Unliked: tags "likedempty", subtracts one (floored at 0) and shows
                // the empty icon.
                if (flag.checkedFlag) {
                    val likeImageView = findCachedView(R.id.likeImageView) as SimpplrImageView
                    likeImageView.setTag("likedAdded")
                    val linearLayoutLike = findCachedView(R.id.linearLayoutLike) as LinearLayout
                    linearLayoutLike.tag = "likedAdded"
                    val likeCount = findCachedView(R.id.likeCount) as CustomTextView_Regular
                    currentLikeCnt = adjustCount(likeCount, true)
                    val likeImageView1 = findCachedView(R.id.likeImageView) as SimpplrImageView
                    likeImageView1.setImageResource(R.drawable.content_liked)
                    AppUtils.tintLikedIcon(context)
                } else {
                    val likeImageView = findCachedView(R.id.likeImageView) as SimpplrImageView
                    likeImageView.setTag("likedempty")
                    val linearLayoutLike = findCachedView(R.id.linearLayoutLike) as LinearLayout
                    linearLayoutLike.tag = "likedempty"
                    val likeCount = findCachedView(R.id.likeCount) as CustomTextView_Regular
                    currentLikeCnt = adjustCount(likeCount, false)
                    val likeImageView1 = findCachedView(R.id.likeImageView) as SimpplrImageView
                    likeImageView1.setImageResource(R.drawable.content_like)
                    AppUtils.setBlackIconDimmed(R.drawable.content_like, context)
                }
                // A positive count is shown and spoken through the accessibility string. Worked: a
                // shown "4" that is liked becomes "5". A count of 0 is hidden with an empty
                // content description.
                if (currentLikeCnt > 0) {
                    val likeCount1 = findCachedView(R.id.likeCount) as CustomTextView_Regular
                    likeCount1.text = "$currentLikeCnt"
                    val likeCount2 = findCachedView(R.id.likeCount) as CustomTextView_Regular
                    likeCount2.visibility = View.VISIBLE
                    val likeStringHeader = resources.getString(
                        R.string.accessibility_like_count,
                        ZeusHelper.concatInt("", currentLikeCnt)
                    )
                    val likeCount3 = findCachedView(R.id.likeCount) as CustomTextView_Regular
                    likeCount3.contentDescription = likeStringHeader
                } else {
                    val likeCount = findCachedView(R.id.likeCount) as CustomTextView_Regular
                    likeCount.text = "$currentLikeCnt"
                    val likeCount1 = findCachedView(R.id.likeCount) as CustomTextView_Regular
                    likeCount1.visibility = View.GONE
                    val likeCount2 = findCachedView(R.id.likeCount) as CustomTextView_Regular
                    likeCount2.contentDescription = ""
                }
            }
        }
    }

    /**
     * While the content has not rendered, calls AppUtils.resumeWebView on the web view; after
     * showContentLive reports true it does nothing. Every navigation away from the screen calls it
     * first.
     */
    fun stopWebViewLoading() {
        if (!isRendered) AppUtils.resumeWebView(findCachedView(R.id.webView) as AdvancedWebView?)
    }

    /**
     * Always shows the comments block, then shows the count only when it is above zero, capped at
     * 999. Worked: 1500 displays "999", and 0 or a negative count hides the number.
     */
    fun updateCommentCount(count: Int) {
        (findCachedView(R.id.commentsLayout) as RelativeLayout).visibility = View.VISIBLE
        if (count > 0) {
            val cnt = if (count < 999) count else 999
            (findCachedView(R.id.commentCount) as CustomTextView_Regular).text = "$cnt"
            (findCachedView(R.id.commentCount) as CustomTextView_Regular).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.commentCount) as CustomTextView_Regular).text = "$count"
            (findCachedView(R.id.commentCount) as CustomTextView_Regular).visibility = View.GONE
        }
    }

    /**
     * Called from onDestroyView after the view is gone.
     */
    override fun clearFindViewByIdCache() { viewCache.clear() }

    /**
     * Empty override: back handling goes through the dispatcher callback added in onViewCreated.
     */
    override fun onBackTap() {}

    /**
     * Hands a tapped link to the view model together with the current context.
     */
    override fun clickedLink(link: String?, linkType: Int) {
        // A tap that carries no link has nowhere to go.
        if (link == null) return
        viewModel.openLink(context, link)
    }

    override fun offsetValue(offset: Int) {
        // The offset is in dp and the web view's top already in pixels, so only the offset is scaled.
        (findCachedView(R.id.nestedScrollView) as CustomNestedScrollView).scrollTo(0, AppUtils.dpToPxInt(offset.toFloat()) + (findCachedView(R.id.webView) as AdvancedWebView).top)
    }

    /**
     * Routes taps from every view registered in onViewCreated. A null view is ignored.
     */
    override fun onClick(view: View?) {
        if (view == null) return

        when (view.id) {

            // Stops the web view, then lets the activity handle back as a normal back press.
            R.id.backbutton_action -> {
                stopWebViewLoading()
                activity?.onBackPressed()
            }
            // Opens AttendingOrganizerFragment with the organizer list, content id, site id and a
            // plural title, with isAttending false. The transaction gets R.id.container_layout and
            // the name "organizerLIST".
            R.id.listOrganizersFrameLayout, R.id.showallTextViewOrganizers -> {
                activity?.let {
                    stopWebViewLoading()
                    val contentId = contentResult.contentId
                    val siteId = contentResult.site.siteId
                    val title = resources.getString(R.string.content_event_organiser_plural)

                    val listOfOrganizers = contentResult.listOfOrganizers
                    val frag: Fragment = AttendingOrganizerFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("list_of_organisers", listOfOrganizers)
                    bundle.putString("contentId", contentId)
                    bundle.putBoolean("isAttending", false)
                    bundle.putString("siteid", siteId)
                    bundle.putString("title", title)
                    frag.arguments = bundle
                    val fragmentManager = it.supportFragmentManager
                    val transaction = a_2(fragmentManager)
                    transaction.d(
                        R.id.container_layout,
                        frag, null, 1
                    )
                    transaction.c("organizerLIST")
                    transaction.i(false)
                }
            }
            // Like the organizers branch, but with isAttending true, the "attending" title and the
            // name "attendingLIST". It sends the same listOfOrganizers under the same key.
            R.id.listAttendingFrameLayout,
            R.id.showallTextViewAttanding -> {
                activity?.let {
                    stopWebViewLoading()
                    val contentId = contentResult.contentId
                    val siteId = contentResult.site.siteId
                    val title = resources.getString(R.string.event_attending)

                    val listOfOrganizers = contentResult.listOfOrganizers
                    val frag: Fragment = AttendingOrganizerFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("list_of_organisers", listOfOrganizers)
                    bundle.putString("contentId", contentId)
                    bundle.putBoolean("isAttending", true)
                    bundle.putString("siteid", siteId)
                    bundle.putString("title", title)
                    frag.arguments = bundle
                    val fragmentManager = it.supportFragmentManager
                    val transaction = a_2(fragmentManager)
                    transaction.d(
                        R.id.container_layout,
                        frag, null, 1
                    )
                    transaction.c("attendingLIST")
                    transaction.i(false)
                }
            }
            // The full-screen viewer gets the current landscapeImageLive value as "imageUrl" and
            // the type "cover".
            R.id.imageMain -> {
                stopWebViewLoading()
                val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
                // The cast throws if the LiveData holds something other than a String. A null
                // value is passed on as null.
                intent.putExtra("imageUrl", viewModel.landscapeImageLive.value as String?)
                intent.putExtra("type", "cover")
                startActivity(intent)
            }
            // skipRsvpClick consumes exactly one tap. Otherwise the note dialog opens only when
            // the RSVP is not pending and the record is active.
            R.id.rsvpAnswerTextView -> {
                if (skipRsvpClick) {
                    skipRsvpClick = false
                } else {
                    if (isRsvpVisible && isContentActive) {
                        viewModel.showRsvpNoteDialog(context, feedDialogHelper)
                    }
                }
            }
            // The question header opens the note dialog on any active record, whatever the pending
            // state.
            R.id.rsvp_question_toplayout -> {
                if (isContentActive) {
                    viewModel.showRsvpNoteDialog(context, feedDialogHelper)
                }
            }
            // The three RSVP choices differ only in the answer string "yes", "no" or "maybe". Each
            // passes the current rsvp and needs an active record and a context.
            R.id.rsvpYesTextView -> {
                if (isContentActive) {
                    context?.let {
                        viewModel.respondToRsvp(
                            feedDialogHelper,
                            "yes",
                            it,
                            contentResult.rsvp
                        )
                    }
                }
            }
            R.id.rsvpNoTextView -> {
                if (isContentActive) {
                    context?.let {
                        viewModel.respondToRsvp(
                            feedDialogHelper,
                            "no",
                            it,
                            contentResult.rsvp
                        )
                    }
                }
            }
            R.id.rsvpMaybeTextView -> {
                if (isContentActive) {
                    context?.let {
                        viewModel.respondToRsvp(
                            feedDialogHelper,
                            "maybe",
                            it,
                            contentResult.rsvp
                        )
                    }
                }
            }
            // Opens the attached-files list with the files serialized to JSON by Gson, and with
            // site.id rather than site.siteId.
            R.id.showallTextView -> {
                stopWebViewLoading()
                val fileslist = Gson()
                    .toJson(contentResult.listOfFiles)
                val siteId = contentResult.site.id
                val listOfFilesContent = AttachedFilesFragment()
                val bundle = Bundle()
                bundle.putString("fileslist", fileslist)
                bundle.putString("siteId", siteId)
                listOfFilesContent.arguments = bundle
                activity?.let {
                    val fragmentManager = it.supportFragmentManager
                    val transaction = a_2(fragmentManager)
                    transaction.d(
                        R.id.container_layout,
                        listOfFilesContent, null, 1
                    )
                    transaction.c("selfProfile")
                    transaction.i(false)
                }
            }
            // Marking as must-read needs a context.
            R.id.norneToButton -> {
                context?.let { viewModel.markNorneTo(it) }
            }
            // The reject dialog is shown with the content title.
            R.id.rejectButton -> {
                context?.let { viewModel.showRejectDialog(it, contentResult.title) }
            }
            // Online: clears "toShowApproveReject" in the arguments so later reloads pass false,
            // asks the view model to approve, and shows the approved dialog at once without
            // waiting for the result. Offline: shows the network error only when the host is a
            // NetworkActivity.
            R.id.approveButton -> {
                if (AppUtils.isNetworkAvailable()) {
                    arguments?.putBoolean("toShowApproveReject", false)
                    context?.let { viewModel.approveContent(it, contentResult.title) }
                    FeedDialogHelper().showSocialCampaignSharedDialog(
                        R.string.content_status_approved,
                        context,
                        false
                    )
                } else if (activity is NetworkActivity) {
                    val networkActivity = activity as NetworkActivity?
                    networkActivity?.let { ZeusHelper.showZeusNetworkError("ERROR_INTERNETCONNECTION", it) }
                }
            }
            // Online and active: the icon's tag picks the next action. "likedempty" likes and any
            // other tag unlikes. The screen is updated through updateLikeState before the server
            // call, and only a like is tracked in analytics.
            R.id.linearLayoutLike -> {
                if (AppUtils.isNetworkAvailable()) {
                    if (isContentActive) {
                        // The tag comes from updateLikeState. A view whose tag was never set
                        // throws here, because tag is null.
                        if ((findCachedView(R.id.likeImageView) as SimpplrImageView).tag.toString() == "likedempty") {
                            val flag = LabeledFlag()
                            flag.label = contentResult.contentId

                            flag.checkedFlag = true
                            updateLikeState(flag)
                            SyncServerOperations.getInstance()
                                .likeContent(
                                    contentResult.contentId,
                                    true,
                                    ContentType.EVENT,
                                    contentResult.site.id
                                )

                            trackEvent(AnalyticsEvent.contentLike, false)
                        } else {
                            val flag = LabeledFlag()
                            flag.label = contentResult.contentId

                            flag.checkedFlag = false
                            updateLikeState(flag)
                            SyncServerOperations.getInstance()
                                .likeContent(contentResult.contentId, false, ContentType.EVENT, contentResult.site.id)
                        }
                    }
                } else if (activity is NetworkActivity) {
                    if (isContentActive) {
                        val networkActivity = activity as NetworkActivity?
                        networkActivity?.let { ZeusHelper.showZeusNetworkError("ERROR_INTERNETCONNECTION", it) }
                    }
                }
            }
            // Online and active: an icon tagged "enabled" sends "unfavorite", any other sends
            // "favorite". Only a favorite is tracked. This branch does not change the icon.
            R.id.lLayoutfavriouite -> {
                if (AppUtils.isNetworkAvailable()) {
                    if (isContentActive) {
                        // The map sent to favoriteContent carries "recordId" and "action".
                        val inputMap = WeakHashMap<Any, Any?>()
                        inputMap["recordId"] = contentResult.contentId
                        if ((findCachedView(R.id.favriouiteImage) as SimpplrImageView).tag == "enabled") {
                            inputMap["action"] = "unfavorite"
                            SyncServerOperations.getInstance()
                                .favoriteContent(inputMap, false, contentResult.contentId, ContentType.EVENT)
                        } else {
                            inputMap["action"] = "favorite"
                            SyncServerOperations.getInstance()
                                .favoriteContent(inputMap, true, contentResult.contentId, ContentType.EVENT)

                            trackEvent(AnalyticsEvent.contentFavorite, false)
                        }
                    }
                } else if (activity is NetworkActivity) {
                    if (isContentActive) {
                        val networkActivity = activity as NetworkActivity?
                        networkActivity?.let { ZeusHelper.showZeusNetworkError("ERROR_INTERNETCONNECTION", it) }
                    }
                }
            }
            // Opens the comments feed. Sites with no access value or "unlisted" access get an
            // empty site name and no originalSiteId; all others pass the site name and site.siteId
            // as well.
            R.id.linearLayoutComment -> {
                stopWebViewLoading()
                if (contentResult.site?.access == null || contentResult.site.access == "unlisted") {
                    val intent = Intent(activity, FeedBaseActivity::class.java)
                    intent.putExtra("siteIsBroadcast", siteIsBroadcast)
                    intent.putExtra("siteName", "")
                    intent.putExtra("siteId", contentResult.site.id)
                    intent.putExtra("contentType", "comment")
                    intent.putExtra("type", contentType)
                    intent.putExtra(
                        "lastModifiedDateTimeStamp",
                        contentResult.lastModifiedDateTimeStamp
                    )
                    intent.putExtra("id", contentResult.id)
                    startActivity(intent)
                } else {
                    val intent = Intent(activity, FeedBaseActivity::class.java)
                    intent.putExtra("siteIsBroadcast", siteIsBroadcast)
                    intent.putExtra("siteName", contentResult.site.name)
                    intent.putExtra("siteId", contentResult.site.id)
                    intent.putExtra("contentType", "comment")
                    intent.putExtra("type", contentType)
                    intent.putExtra(
                        "lastModifiedDateTimeStamp",
                        contentResult.lastModifiedDateTimeStamp
                    )
                    intent.putExtra("id", contentResult.id)
                    intent.putExtra("originalSiteId", contentResult.site.siteId)
                    startActivity(intent)
                }
            }
            // The author row opens ProfileFragmentNew. For the signed-in user (peopleId matches)
            // the profileId argument is empty; for anyone else it is the author's peopleId when
            // AppUtils.isValidString accepts it, else empty.
            R.id.userLayout -> {
                stopWebViewLoading()
                if (contentResult.authoredBy.peopleId == SharedPreferencesManager.getPeopleId()) {
                    val fragment: Fragment = ProfileFragmentNew()
                    fragment.arguments = Bundle()
                    val profileId = ""
                    if (AppUtils.isValidString(profileId)) {
                        fragment.requireArguments().putString("profileId", profileId)
                    } else {fragment.requireArguments().putString("profileId", "")
                    }
                    activity?.let {
                        val fragmentManager = it.supportFragmentManager
                        val transaction = a_2(fragmentManager)
                        transaction.d(
                            R.id.container_layout,
                            fragment, null, 1
                        )
                        transaction.c("selfProfile")
                        transaction.i(false)
                    }
                } else {
                    val profileId = contentResult.authoredBy.peopleId
                    val author: Fragment = ProfileFragmentNew()
                    author.arguments = Bundle()
                    if (AppUtils.isValidString(profileId)) {
                        author.requireArguments().putString("profileId", profileId)
                    } else {
                        author.requireArguments().putString("profileId", "")
                    }
                    activity?.let {
                        val fragmentManager = it.supportFragmentManager
                        val transaction = a_2(fragmentManager)
                        transaction.d(
                            R.id.container_layout,
                            author, null, 1
                        )
                        transaction.c("selfProfile")
                        transaction.i(false)
                    }
                }
            }
            // The same profile routing as the author row, but keyed on the must-read creator's
            // peopleId.
            R.id.norneto_user_layout -> {
                stopWebViewLoading()
                if (contentResult.norneToDetails.createdBy.peopleId == SharedPreferencesManager.getPeopleId()) {
                    val frag: Fragment = ProfileFragmentNew()
                    frag.arguments = Bundle()
                    val profileId = ""
                    if (AppUtils.isValidString(profileId)) {
                        frag.requireArguments().putString("profileId", profileId)
                    } else {frag.requireArguments().putString("profileId", "")
                    }
                    activity?.let {
                        val fragmentManager = it.supportFragmentManager
                        val transaction = a_2(fragmentManager)
                        transaction.d(
                            R.id.container_layout,
                            frag, null, 1
                        )
                        transaction.c("selfProfile")
                        transaction.i(false)
                    }
                } else {
                    val profileId = contentResult.norneToDetails.createdBy.peopleId
                    val mread: Fragment = ProfileFragmentNew()
                    mread.arguments = Bundle()
                    if (AppUtils.isValidString(profileId)) {
                        mread.requireArguments().putString("profileId", profileId)
                    } else {
                        mread.requireArguments().putString("profileId", "")
                    }
                    activity?.let {
                        val fragmentManager = it.supportFragmentManager
                        val transaction = a_2(fragmentManager)
                        transaction.d(
                            R.id.container_layout,
                            mread, null, 1
                        )
                        transaction.c("selfProfile")
                        transaction.i(false)
                    }
                }
            }
            // WritePostActivity.putShareExtras fills the intent from the record, its content id
            // and the EVENT type.
            R.id.rlSharePost -> {
                stopWebViewLoading()
                val intent = Intent(activity, WritePostActivity::class.java)
                WritePostActivity.putShareExtras(
                    contentResult,
                    intent,
                    contentResult.contentId,
                    ContentType.EVENT
                )
                startActivity(intent)
            }
            // Opens EventLocationFragment only when the record has at least one direction or a
            // valid map URL. Otherwise the tap does nothing. The whole record is passed as Gson
            // JSON under "result".
            R.id.eventLocationView -> if (
                contentResult.directions != null && contentResult.directions.size > 0 ||
                AppUtils.isValidString(contentResult.mapUrl)
            ) {
                stopWebViewLoading()
                val results = Gson()
                    .toJson(contentResult)
                val frag: Fragment = EventLocationFragment()
                val bundle = Bundle()
                bundle.putString("result", results)
                frag.arguments = bundle
                activity?.let {
                    val fragmentManager = it.supportFragmentManager
                    val transaction = a_2(fragmentManager)
                    transaction.d(
                        R.id.container_layout,
                        frag, null, 1
                    )
                    transaction.c("selfProfile")
                    transaction.i(false)
                }
            }

            // Builds a calendar insert intent for an active record. Begin and end stay 0 when
            // parsing fails, and the intent is still sent with those values.
            R.id.addToCalenderTextView -> if (isContentActive) {
                stopWebViewLoading()
                val cIntent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                var timeInMillisBegin = 0L
                var timeInMillisEnd = 0L
                // A parse failure, such as a null or differently formatted date string, is printed
                // and logged to CrashReporter instead of ending the tap.
                try {
                    val sdf: DateFormat
                    val startDate: Date
                    val endDate: Date
                    // With a valid timezoneIso, the converted raw start and end are parsed in the
                    // device's default time zone, and that timezoneIso becomes the event time
                    // zone.
                    if (AppUtils.isValidString(contentResult.timezoneIso)) {
                        // The date model keeps start and end as plain ISO date-times, without milliseconds.
                        sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        startDate = sdf.parse(contentResult.eventDetailDateModel.startDateConvertedRaw)
                        endDate = sdf.parse(contentResult.eventDetailDateModel.endDateConvertedRaw)
                        timeInMillisBegin = startDate.time
                        timeInMillisEnd = endDate.time
                        cIntent.putExtra("eventTimezone", contentResult.timezoneIso)
                    } else {
                        // Without one, startsAt and endsAt must look like
                        // 'yyyy-MM-ddTHH:mm:ss.SSSZ', with the literal Z read as UTC, and the
                        // user's stored time zone is attached.
                        sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        startDate = sdf.parse(contentResult.startsAt)
                        endDate = sdf.parse(contentResult.endsAt)
                        timeInMillisBegin = startDate.time
                        timeInMillisEnd = endDate.time
                        cIntent.putExtra("eventTimezone", SharedPreferencesManager.getUserTimezoneIso())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReporter.logException(e)
                }
                // The MIME type is set after the extras' times are computed; setType does not
                // clear the extras added earlier.
                cIntent.setType("vnd.android.cursor.item/event")
                cIntent.putExtra(CalendarContract.Events.TITLE, contentResult.title)
                cIntent.putExtra(CalendarContract.Events.DESCRIPTION, contentResult.excerpt)
                cIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, contentResult.location)
                cIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, timeInMillisBegin)
                cIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, timeInMillisEnd)
                // ALL_DAY comes straight from the record.
                cIntent.putExtra(CalendarContract.Events.ALL_DAY, contentResult.allDay)
                // With no app able to handle the calendar insert, a NetworkActivity host shows
                // "ERROR_CALENDAR" and the exception is printed.
                try {
                    startActivity(cIntent)
                } catch (e: ActivityNotFoundException) {
                    if (activity is NetworkActivity) {
                        val networkActivity = activity as NetworkActivity?
                        networkActivity?.let { ZeusHelper.showZeusNetworkError("ERROR_CALENDAR", it) }
                    }
                    e.printStackTrace()
                }
            }

            // With a sentiment check present, it clears showFinalResults and shows the result
            // dialog for the rated option's label. With none, the tap does nothing.
            R.id.viewResultsButton -> {

                val sentimentslivedata: SentimentCheck? = viewModel.sentimentCheckLive.value

                    if (sentimentslivedata != null) {
                        sentimentslivedata.showFinalResults = false
                        // Throws ArrayIndexOutOfBoundsException if selectedPosition is outside
                        // R.array.sentiment_options.
                        val selectedOption: String = this.resources
                            .getStringArray(R.array.sentiment_options)[selectedRadioButtonId]

                        showSentimentResultDialog(
                                    selectedOption,
                        sentimentslivedata
                        )
                        }
                    }
            }
        }

    /**
     * When the feature flag is on, loads the awareness data. Otherwise it posts a fixed state
     * instead: loading true, not hidden, toggle on, content visible.
     */
    fun refreshContent(apiFlag: Boolean) {
        if (FlagUtils.isFlagEnabled(FeatureConfig.isSaEnabled(), true)) {
            getDetailViewModel().loadAwarenessData(apiFlag)
        } else {
            // postValue delivers on the main thread later, so observers see these four values
            // after this call returns.
            getDetailViewModel().loadingState.postValue(true)
            getDetailViewModel().contentHidden.postValue(false)
            getDetailViewModel().toggleState.postValue(true)
            getDetailViewModel().contentVisible.postValue(true)
        }
    }

    /**
     * Does nothing without both a context and arguments. Missing siteId, contentId or message_id
     * arguments are sent as empty strings.
     */
    fun loadContentDetail(firstTime: Boolean) {
        val ctx = context
        val args = arguments
        // The detail load and the related-content load are started together from the same content
        // and site ids.
        if (ctx != null && args != null) {
            viewModel.loadContentDetail(
                args.getString("siteId","") as String,args.getBoolean("fromNotification"),contentType,
                args.getBoolean("toShowApproveReject"),args.getString("contentId") ?: "",
                ctx,firstTime, args.getString("message_id") ?: ""
            )
            viewModel.loadRelatedContent(args.getString("contentId") ?: "", args.getString("siteId") ?: "")
        }
    }

    /**
     * Logs an analytics event for this event. Its properties are content_type "event", content_id,
     * site_id and, for reshares only, content_referral_source.
     */
    fun trackEvent(event: AnalyticsEvent, isreshareEvent: Boolean) {
        val eventProperties = JSONObject()
        try {
            eventProperties.put("content_type", "event")

                // JSONObject.put with a null value removes the key, so a missing contentId
                // argument leaves content_id out.
                eventProperties.put("content_id", arguments?.getString("contentId"))
            eventProperties.put("site_id", contentResult.site.siteId)

            // For a reshare the referral source is the "screenName" argument. It is "others" when
            // that argument or the arguments bundle is missing.
            if (isreshareEvent && arguments != null) {
                val referralScreen: String? = arguments!!
                    .getString("screenName")
                // put returns the JSONObject itself, never null, so the fallback only runs when
                // referralScreen is null.
                if (referralScreen == null || eventProperties.put("content_referral_source", referralScreen) == null) {
                        eventProperties.put("content_referral_source", "others")
                    }
            } else if (isreshareEvent) {
                eventProperties.put("content_referral_source", "others")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logException(e)
        }

        // Runs even after a failure in the try block, so the event is logged with whatever
        // properties were added.
        AnalyticsLogger.logAnalyticsEvent(event, eventProperties)
    }

    /**
     * Rows of the sentiment adapter carry SentimentOptions; any other item type throws
     * ClassCastException here.
     */
    override fun <T> onItemClick(item: T) {
        showLeaveFeedbackDialog(item as SentimentOptions)
    }

    /** State the screen's callbacks record: the RSVP was changed, the files list has a deleted folder, the web view finished loading. */
    var isRsvpChanged = false
    /**
     * True when the files list holds a deleted folder.
     */
    var deletedFolderAvailable = false
    var isWebViewLoaded = false
    /** The RSVP answer text last shown, so the same text is not laid out twice. */
    var searchQuery = ""
}

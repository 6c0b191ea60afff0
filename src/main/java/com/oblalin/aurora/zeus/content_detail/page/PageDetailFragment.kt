/*
 * Shows one content item's detail screen, with the contentType argument choosing page, blog, album
 * or event behaviour in parts of it. The companion factory packs ids and flags into the arguments.
 * onCreateView binds the layout to a ContentDetailViewModel scoped to this fragment. onViewCreated
 * brands the views, sets up the web view, starts fetchContentDetail and subscribes the observers
 * and collectors that write loaded data back into views. onClick routes taps by view id to
 * view-model calls, server sync, analytics, fragment transactions or activities. Many properties
 * are second names over shared backing fields, so helpers and this class share translation,
 * language and selection state.
 */
package com.oblalin.aurora.zeus.content_detail.page

import analytics2.AnalyticsEvent
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.m_2
import androidx.appcompat.widget.Toolbar
import androidx.core.view.p1_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.p0
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.core.prefs.AppPrefs
import app.databinding3.DetailScreenBinding
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.sentiment.ISearchBaseModel
import com.oblalin.aurora.commons.model.sentiment.SentimentOptions
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.commons.views.PullRefreshLayout
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity
import com.oblalin.aurora.zeus.content_detail.handlers.ContentOnClick
import com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.zeus.utils.AspectRatioImageView
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface
import com.oblalin.aurora.sfcore.utils.ExpandableHeightGridView
import com.oblalin.aurora.sfcore.utils.`InternalLinkHandlerUtility$WebViewTragetOffset` as WebViewTragetOffset
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView
import com.oblalin.aurora.zeus.views.SimpplrImageView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import app.common.CommonUtils
import app.content7.ContentType
import app.album2.ContentDetailViewModel
import contract.PageAdapterContract
import coroutines.LifecycleScopes
import crash.CrashReporter
import app.ui.holders.FeedTimelineAdapter
import app.album.listeners.DispatchObserver
import app.feed.model2.LabeledFlag
import ext.BooleanExtensions
import app.album.viewmodel.RepositoryViewModelFactory
import app.image3.DrawableUtils
import app.album.ui.AlbumAdapter
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.WeakHashMap
import app.webview.WebViewInterface
import json.JsonParser
import app.attach.ObserverCallback
import org.json.JSONObject
import app.pagedetail.DetailCallbacks
import app.pagedetail.DetailClickListener
import app.pagedetail.FilesAdapter
import app.pagedetail.PageDetailCallbacks
import app.pagedetail.PageDetailObserver
import app.pagedetail.PageFlowCollector
import app.pagedetail.PageStateCollector
import app.net.AppPreferences as SharedPreferencesManager
import ui.adapter.ItemListAdapter
import survey.alert.SurveyAlertView
import app.content.callbacks.SyncServerOperations
import app.analytics4.AnalyticsLogger
import app.translation.TranslationRepository
import util.AlertDialogHelper
import util.AppUtils
import app.util.ListHolder as ChangeTracker
import app.util2.EventNorneToHelper
import app.attending.CustomViewChromeClient
import app.attending.ScrollDispatchListener
import app.imageload.SwitchingWebViewClient
import darkmode.DarkModeHelper

/**
 * Registered as the click listener of every view wired in onViewCreated. It also receives link
 * taps from expandable text, option taps from the sentiment list, and scroll targets from the web
 * view through offsetValue.
 */
class PageDetailFragment : BaseContentFragment(), WebViewTragetOffset, ContentOnClick, View.OnClickListener, ExpandCollapseTextViewLinksClickInterface, IRecyclerViewClickListener<ISearchBaseModel> {

    /**
     * Set in onViewCreated from the "contentType" argument. fetchContentDetail, onClick and
     * onConfigurationChanged read it, so they must not run before that assignment or the lateinit
     * access throws.
     */
    lateinit var contentType: String
    /**
     * Assigned in onCreateView together with viewModel. The same view model is also stored on the
     * binding, so layout expressions read the object this class writes to.
     */
    lateinit var binding: DetailScreenBinding
    lateinit var viewModel: ContentDetailViewModel

    /**
     * Forwarded unchanged as the "siteIsBroadcast" extra when the comments screen opens.
     */
    var isBroadcast: Boolean = false
    var isSharedContent: Boolean = false
    /**
     * While this is false, resumeWebIfReady resumes the web view before each navigation away from
     * this screen.
     */
    var isPageLoaded = false
    var currentSiteId: String? = null
    /**
     * Exposed as langCode() and myLanguage. Reading any of them before a value is assigned throws,
     * because the property has no default.
     */
    lateinit var userLanguage: String
    var isReady: Boolean = false
    /**
     * Built in onViewCreated as a dialog with no title that cannot be cancelled. Its window is
     * transparent around a brand-tinted progress bar.
     */
    lateinit var progressDialog: Dialog

    /**
     * Backs the album grid and shows viewModel.mediaFiles at itemWidth pixels per cell. It stays
     * null when the fragment had no context in onViewCreated.
     */
    var albumAdapter: AlbumAdapter? = null
    /**
     * Cell width in pixels, computed by updateGridLayout. It is zero until that method runs.
     */
    var itemWidth: Int = 0
    /**
     * Gates the like, favourite and share taps. While it is false those taps do nothing, not even
     * show the offline error.
     */
    var canInteract = false
    lateinit var filesRecyclerViewAdapter: FilesAdapter
    lateinit var sentimentOptionsListAdapter: ItemListAdapter
    lateinit var mWebChromeClient: CustomViewChromeClient
    var norneToHelper: EventNorneToHelper? = null
    /**
     * Cleared rather than disposed in onDestroyView, so the same instance can take new
     * subscriptions if the view is recreated.
     */
    val disposables = CompositeDisposable()
    /** The helpers' names for norneToHelper and disposables. */
    val eventNorneToHelper: EventNorneToHelper? get() = norneToHelper
    val disposable: CompositeDisposable get() = disposables
    /**
     * Starts as an empty record and is read by every tap handler, so a tap handled before loading
     * sees empty fields.
     */
    var result = ContentDetailRecord()
    /**
     * Titles keyed by language code, reached as titleTranslations, pageTitle and
     * titleContentWithLang. pendingHeaders below holds bodies the same way, also reached as
     * bodyTranslations, extraParams, pageBody and contentDesc.
     */
    val pendingParams = HashMap<String, String>()
    val pendingHeaders = HashMap<String, String>()

    /**
     * Translation: whether the translated title and body are showing, the title and body per
     * language code (pendingParams and pendingHeaders), and the language the content was published in.
     */
    var showingTranslation = false
    val titleTranslations: HashMap<String, String> get() = pendingParams
    val bodyTranslations: HashMap<String, String> get() = pendingHeaders
    /**
     * An empty stored value falls back to the record's language, then to "". Example: after
     * setting "" with result.language "fr", reads return "fr". After setting "de", reads return
     * "de" whatever the record says.
     */
    var contentLanguage: String = ""
        get() = field.ifEmpty { result.language ?: "" }
    /** The translation helpers' other names for the same state. */
    var hasPendingSync: Boolean
        get() = showingTranslation
        set(value) { showingTranslation = value }
    /**
     * This and hasPendingSync both read and write showingTranslation, so setting either one
     * changes what all three names report.
     */
    var isGoogleTranslation: Boolean
        get() = showingTranslation
        set(value) { showingTranslation = value }
    /**
     * Writes go to contentLanguage, so assigning "" here makes reads fall back to the record's
     * language.
     */
    var pendingUrl: String
        get() = contentLanguage
        set(value) { contentLanguage = value }
    /**
     * Declared nullable but always returns a string, since contentLanguage resolves to "" at
     * worst.
     */
    val translatedLanguageCode: String? get() = contentLanguage
    val extraParams: HashMap<String, String> get() = pendingHeaders
    val pageTitle: HashMap<String, String> get() = pendingParams
    val pageBody: HashMap<String, String> get() = pendingHeaders
    /**
     * Throws if userLanguage was never assigned.
     */
    fun langCode(): String = userLanguage

    /** The sentiment option the user rated, as an index into R.array.sentiment_options. */
    var selectedPosition = 0
    /**
     * Used as an index into the sentiment options array when results are shown. A value outside
     * that array's range throws there.
     */
    var pageIndex: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }

    /** The handlers' name for the loaded content record. */
    val contentResult: ContentDetailRecord get() = result
    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created. launchAlbum launches it, and
     * PageDetailCallbacks receives the result.
     */
    val attachmentLauncher = registerForActivityResult(PageAdapterContract(), PageDetailCallbacks(this))

    /**
     * Every value in this method is in pixels: applyDimension turns 7dp into pixels, and
     * displayMetrics reports pixels. Example: a portrait phone of 1080 by 2340 px at density 3
     * gives spacing 21 and width 1080 (the shorter side). With 3 columns, available width is 1080
     * - 4 × 21 = 996, so itemWidth is 332.
     */
    fun updateGridLayout() {
        val resources: android.content.res.Resources? = resources
        val spacingDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            7f,
            resources!!.displayMetrics
        )
        val displayMetrics: DisplayMetrics? = context!!.resources!!.displayMetrics
        // Starts from the longer side and switches to the shorter one outside landscape. The
        // chosen width therefore follows AppUtils.isLandscape, not which side of displayMetrics is
        // larger.
        var screenWidthDp = Math.max(displayMetrics!!.heightPixels, displayMetrics.widthPixels).toFloat()
        val screenHeightDp = Math.min(displayMetrics.heightPixels, displayMetrics.widthPixels).toFloat()

        if (!AppUtils.isLandscape(context)) {
            screenWidthDp = screenHeightDp
        }

        if (AppUtils.isTablet()) {
            // On tablets the width is capped at the tab_max_width dimension, which getDimension
            // also returns in pixels.
            val maxTabletWidthDp = context?.resources?.getDimension(R.dimen.tab_max_width) ?: 0f
            if (screenWidthDp > maxTabletWidthDp) {
                screenWidthDp = maxTabletWidthDp
            }
        }

        val maxColumns = if (AppUtils.isTablet()) 4 else 3  // Max columns (3 for phone, 4 for tablet)

        // Calculate available width accounting for spacing
        val availableWidth = screenWidthDp - (maxColumns + 1) * spacingDp

        // Columns + 1 gaps are subtracted because the grid gets the same spacing as padding on
        // both sides and between each pair of columns. The division truncates, so a few pixels may
        // be left over.
        itemWidth = (availableWidth / maxColumns).toInt()

        // This column count must match maxColumns above, or the cells no longer fit the width
        // itemWidth was computed for.
        requireView().findViewById<ExpandableHeightGridView>(R.id.gridView).numColumns =
            if (AppUtils.isTablet()) 4 else 3
        requireView().findViewById<ExpandableHeightGridView>(R.id.gridView).columnWidth = itemWidth
        // NO_STRETCH keeps each column at exactly itemWidth instead of spreading the leftover
        // pixels across columns.
        requireView().findViewById<ExpandableHeightGridView>(R.id.gridView).stretchMode = GridView.NO_STRETCH
        requireView().findViewById<ExpandableHeightGridView>(R.id.gridView).setPadding(
            spacingDp.toInt(),
            spacingDp.toInt(),
            spacingDp.toInt(),
            spacingDp.toInt()
        )
        requireView().findViewById<ExpandableHeightGridView>(R.id.gridView).horizontalSpacing =
            spacingDp.toInt()
        requireView().findViewById<ExpandableHeightGridView>(R.id.gridView).verticalSpacing =
            spacingDp.toInt()
    }

    /**
     * Reads the shown count and returns it plus one when increment is true, otherwise minus one
     * but never below zero. Examples: "5" with increment gives 6, "5" without gives 4, and "0"
     * without gives 0. A null or empty view gives 0. Text that is not an integer is reported and
     * also gives 0, in either direction.
     */
    fun parseCount(textView: TextView?, increment: Boolean): Int {
        var currentCount = 0
        if (textView != null && textView.text.isNotEmpty()) {
            try {
                // Trimming strips spaces and control characters, so " 12 " parses as 12.
                val existingValue = textView.text.toString().trim { it <= ' ' }
                val parsedCount = existingValue.toInt()
                if (increment) {
                    return parsedCount + 1
                } else if (parsedCount > 0) {
                    currentCount = parsedCount - 1
                }
            } catch (e: Exception) {
                CrashReporter.report(e)
            }

        }
        return currentCount
    }

    /**
     * When the awareness setting check passes, the view model loads the awareness data. Otherwise
     * its four LiveData values are set directly, including contentHidden false and contentVisible
     * true, so the content shows without a check. These are setValue calls, so this must run on
     * the main thread.
     */
    fun requestAwareness(requestUserData: Boolean) {
        if (BooleanExtensions.orDefaultFalse(AppPrefs.isSaEnabled(), true)) {
            getAwarenessViewModel().loadAwarenessData(requestUserData)
        } else {
            val awarenessViewModel = getAwarenessViewModel()
            awarenessViewModel.loadingState.setValue(true)
            awarenessViewModel.contentHidden.setValue(false)
            awarenessViewModel.toggleState.setValue(true)
            awarenessViewModel.contentVisible.setValue(true)
        }
    }

    /** The attachment result callback's name for [fetchContentDetail]: reloads the content. */
    fun loadContent(isPageFeedToNavigate: Boolean) = fetchContentDetail(isPageFeedToNavigate)

    /** The connectivity handler's name for reloading the page once it is back online. */
    fun refreshPageDetail() = fetchContentDetail(false)

    /**
     * To fetch a page's data.
     */
    fun fetchContentDetail(isPageFeedToNavigate: Boolean) {
        // Does nothing when the fragment has no context or no arguments. Missing string arguments
        // are sent as "" and missing booleans as false. contentType must already be set.
        context?.let { ctx ->
            arguments?.let { args ->
                viewModel.loadContentDetail(args.getString("siteId") ?: "",
                    args.getBoolean("fromNotification"), contentType,
                    args.getBoolean("toShowApproveReject"),
                    args.getString("contentId") ?: "", ctx, isPageFeedToNavigate,
                    args.getString("message_id") ?: "")
            }
        }
    }

    /**
     * Builds the event's properties and logs the event even if building fails part-way. The
     * failure is caught and reported, and the properties put so far are still sent.
     */
    fun trackContentEvent(eventType: AnalyticsEvent, isTagCall: Boolean) {
        val contentEventParams = JSONObject()
        try {
            contentEventParams.put("content_type", contentType.lowercase(Locale.getDefault()))
            // A missing contentId argument makes !! throw here. The catch below turns that into a
            // report, and the event is logged without this key and the ones after it.
            contentEventParams.put("content_id", requireArguments().getString("contentId")!!)
            // In org.json, putting a null value removes the key, so an absent site leaves site_id
            // out rather than sending null.
            contentEventParams.put("site_id", result.site?.siteId)
            // Only tag calls carry content_referral_source: the screenName argument when present,
            // otherwise "others".
            if (isTagCall) {
                val bundleArguments = arguments
                if (bundleArguments != null) {
                    bundleArguments.getString("screenName")?.let {
                        contentEventParams.put("content_referral_source", it)
                    } ?: contentEventParams.put("content_referral_source", "others")
                } else {
                    contentEventParams.put("content_referral_source", "others")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.report(e)
        }

        AnalyticsLogger.logAnalyticsEvent(eventType, contentEventParams)
    }

    /**
     * Applies a like or unlike only when the fragment is added and the flag's label equals this
     * record's content id; any other flag is ignored. The new count comes from the displayed count
     * through parseCount, not from the server.
     */
    fun updateLikeState(labeledFlag: LabeledFlag) {
        if (isAdded && labeledFlag.label == result.contentId) {
            var count: Int
            if (labeledFlag.checkedFlag) {
                // The "likedAdded" and "likedempty" tags hold the like state: onClick reads the
                // image's tag to decide whether the next tap likes or unlikes.
                requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedAdded"
                requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).tag = "likedAdded"
                count = parseCount(requireView().findViewById<CustomTextView_Regular>(R.id.likeCount), true)

                AppUtils.tintLikedIcon(context)
                requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageDrawable(
                    context?.getDrawable(R.drawable.content_liked))
            } else {
                requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedempty"
                requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).tag = "likedempty"
                count = parseCount(requireView().findViewById<CustomTextView_Regular>(R.id.likeCount), false)

                requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageDrawable(
                    context?.getDrawable(R.drawable.content_like))
                AppUtils.setBlackIconDimmed(R.drawable.content_like, context)
            }

            // Example: a shown "3" that is liked becomes 4 and stays visible with an accessibility
            // description. A shown "1" that is unliked becomes 0 and is hidden with its
            // description cleared, though its text is still set to "0".
            if (count > 0) {
                requireView().findViewById<TextView>(R.id.likeCount).text = "" + count
                requireView().findViewById<TextView>(R.id.likeCount).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.likeCount).contentDescription = requireContext().getString(R.string.accessibility_like_count, CommonUtils.concatInt("", count))

            } else {
                requireView().findViewById<TextView>(R.id.likeCount).text = "" + count
                requireView().findViewById<TextView>(R.id.likeCount).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.likeCount).contentDescription = ""

            }
        }
    }

    /**
     * Called before each navigation away from this screen in onClick. Does nothing once
     * isPageLoaded is true.
     */
    fun resumeWebIfReady() {
        if (!isPageLoaded) {
            AppUtils.resumeWebView(requireView().findViewById<AdvancedWebView>(R.id.webView))
        }
    }

    /**
     * Always shows the comments layout. Counts of 999 and above display as 999, so 1500 shows
     * "999". A zero or negative count is set as text but hidden.
     */
    fun updateCommentCount(commentCount: Int) {
        requireView().findViewById<RelativeLayout>(R.id.commentsLayout).visibility = View.VISIBLE
        if (commentCount > 0) {
            var newCount = commentCount
            if (commentCount >= 999)
                newCount = 999
            requireView().findViewById<TextView>(R.id.commentCount).text = ("" + newCount)
            requireView().findViewById<TextView>(R.id.commentCount).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.commentCount).text = ("" + commentCount)
            requireView().findViewById<TextView>(R.id.commentCount).visibility = View.GONE
        }
    }

    /**
     * The link type is ignored, and the context passed on is null when the fragment is detached.
     */
    override fun clickedLink(link: String, type: Int) {
        val context = context
        viewModel.openLink(context, link)
    }

    /**
     * The target offset is relative to the web view and in dp. It is converted to px and the web
     * view's top, already in px, is added so the outer scroll view lands on the same spot.
     * Example: a target of 120 with a web view top of 300 scrolls to dpToPxInt(120) + 300.
     */
    override fun offsetValue(top: Int) {
        // scrollTo sets an absolute position, so repeated calls with the same target land on the
        // same spot instead of adding up.
        val isPreApprovalFlow = requireView().findViewById<AdvancedWebView>(R.id.webView).top
        requireView().findViewById<CustomNestedScrollView>(R.id.nestedScrollView).scrollTo(
            0,
            AppUtils.dpToPxInt(top.toFloat()) + isPreApprovalFlow
        )
    }

    /**
     * Shows the alert-count snackbar when there are unread alerts (tapping it opens the alerts);
     * hides it otherwise.
     */
    fun showSnackbar() {
        // Returns quietly when the fragment has no view or the snackbar view is missing. Each call
        // replaces the snackbar's previous click listener.
        val snackbar = view?.findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular>(R.id.snackbarTextView) ?: return
        if (app.core.state.AppPreferences.getAlertCount() > 0) {
            app.util.AppUtils.setAlertCountText(snackbar)
            snackbar.setOnClickListener {
                (activity as? com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity)?.showAlerts(false)
            }
        } else {
            snackbar.visibility = View.GONE
        }
    }

    /**
     * Pauses the page's web view while a child screen is attached over it, as the event detail
     * screen does; a fragment without a view has nothing to pause.
     */
    fun pauseWebView() {
        val webView = view?.findViewById<AdvancedWebView>(R.id.webView) ?: return
        webView.onPause()
        AppUtils.resumeWebViewTimers(webView)
    }

    /**
     * Taps are dispatched by view id through one if-chain, so each id runs exactly one branch, and
     * an id not listed does nothing.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        val t = view.id

        if (t == R.id.backbutton_action) {
            resumeWebIfReady()
            activity?.onBackPressed()

        } else if (t == R.id.showallTextView) {
            resumeWebIfReady()
            // The attached files travel as a JSON string under "fileslist", along with the site
            // id. The new fragment is added over this one rather than replacing it, and goes on
            // the back stack, so back returns to this screen with its state.
            val fileListJSON = JsonParser().toJson(result.listOfFiles)
            val allfiles = AttachedFilesFragment()
            val bundle = Bundle()
            bundle.putString("fileslist", fileListJSON)
            bundle.putString("siteId", result.site.id)
            allfiles.arguments = bundle
            val activity = activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                ft.add(R.id.container_layout, allfiles, null)
                ft.addToBackStack("selfProfile")
                ft.commit()
            }


        } else if (t == R.id.norneToButton) {
            val bContext = context
            // Does nothing while the fragment is detached from a context.
            if (bContext != null) viewModel.markNorneTo(bContext)

        } else if (t == R.id.rejectButton) {
            val rContext = context
            if (rContext != null) viewModel.showRejectDialog(rContext, result.title)

        } else if (t == R.id.approveButton) {
            // Approval first clears the "toShowApproveReject" argument, so a later
            // fetchContentDetail no longer asks for the approve and reject controls. The approved
            // dialog is shown right away, without waiting for the request's result.
            if (AppUtils.isNetworkAvailable()) {
                arguments?.putBoolean("toShowApproveReject", false)
                val aContext = context
                if (aContext != null) viewModel.approveContent(aContext, result.title)
                AlertDialogHelper().showSocialCampaignSharedDialog(
                    R.string.content_status_approved, context,
                    false
                )

            } else if (activity is NetworkActivity) {
                // Offline, an error is shown only when the host activity is a NetworkActivity;
                // otherwise the tap does nothing.
                CommonUtils.showZeusNetworkError(
                    "ERROR_INTERNETCONNECTION",
                    activity as NetworkActivity
                )
            }

        } else if (t == R.id.linearLayoutLike) {
            // Likes are optimistic: updateLikeState changes the icon and count before the request
            // is sent. The image tag picks the direction. Any tag other than "likedempty",
            // including a missing one (which reads as "null"), leads to an unlike.
            if (AppUtils.isNetworkAvailable() && canInteract) {
                if (requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag.toString() == "likedempty") {
                    val `object` = LabeledFlag()
                    `object`.label = result.contentId
                    `object`.checkedFlag = true
                    updateLikeState(`object`)
                    // The request always names ContentType.PAGE, whatever contentType this screen
                    // was opened with. Only likes are tracked; unlikes send no analytics event.
                    SyncServerOperations.getInstance()
                        .likeContent(result.contentId, true, ContentType.PAGE, result.site.id)
                    trackContentEvent(AnalyticsEvent.contentLike, false)

                } else {
                    val `object` = LabeledFlag()
                    `object`.label = result.contentId
                    `object`.checkedFlag = false
                    updateLikeState(`object`)
                    SyncServerOperations.getInstance()
                        .likeContent(result.contentId, false, ContentType.PAGE, result.site.id)
                }
            } else if (activity is NetworkActivity && canInteract) {
                CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", activity as NetworkActivity)
            }
        } else if (t == R.id.lLayoutfavriouite) {
            // An "enabled" tag on the favourite image means the item is already a favourite. Both
            // request paths track analytics only when adding a favourite, and neither changes the
            // tag here.
            if (AppUtils.isNetworkAvailable() && canInteract) {
                val params = WeakHashMap<String, String>()
                params["recordId"] = result.contentId
                if (com.oblalin.aurora.application.App.version == 1) {
                    // the first variant's request, as its content screens send it: its lists and this star hear its bus, a refused one put back there
                    val favourite = requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag != "enabled"
                    // Example: an untagged image sends "bookmark" with favourite true, and an
                    // "enabled" one sends "unbookmark" with false.
                    params["action"] = if (favourite) "bookmark" else "unbookmark"
                    app.sync2.SyncManager.getInstance().updateFavourite(params, favourite, result.contentId, ContentType.PAGE)
                    if (favourite) trackContentEvent(AnalyticsEvent.contentFavorite, false)
                } else if (requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag == "enabled") {
                    params["action"] = "unfavorite"
                    SyncServerOperations.getInstance().favoriteContent(params, false, result.contentId, ContentType.PAGE)
                } else {
                    params["action"] = "favorite"
                    SyncServerOperations.getInstance().favoriteContent(params, true, result.contentId, ContentType.PAGE)
                    trackContentEvent(AnalyticsEvent.contentFavorite, false)
                }
            } else if (activity is NetworkActivity && canInteract) {
                CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", activity as NetworkActivity)
            }

        } else if (t == R.id.linearLayoutComment) {
            resumeWebIfReady()
            // Only a site whose access is set and is not "unlisted" passes its name and
            // originalSiteId to the comments screen. Otherwise the site name is sent as "" and
            // originalSiteId is left out.
            if (result.site?.access != null && result.site.access != "unlisted") {
                startActivity(
                    Intent(activity, FeedBaseActivity::class.java)
                        .putExtra("siteIsBroadcast", isBroadcast)
                        .putExtra("siteName", result.site.name)
                        .putExtra("siteId", result.site.id)
                        .putExtra("contentType", "comment")
                        .putExtra("type", contentType)
                        .putExtra("lastModifiedDateTimeStamp", result.lastModifiedDateTimeStamp)
                        .putExtra("id", result.id)
                        .putExtra("originalSiteId", result.site.siteId))

            } else {
                startActivity(
                    Intent(activity, FeedBaseActivity::class.java)
                        .putExtra(
                            "siteIsBroadcast",
                            isBroadcast
                        )
                        .putExtra("siteName", "")
                        .putExtra("siteId", result.site.id)
                        .putExtra("contentType", "comment")
                        .putExtra("type", contentType)
                        .putExtra("lastModifiedDateTimeStamp", result.lastModifiedDateTimeStamp)
                        .putExtra("id", result.id)
                )
            }
        } else if (t == R.id.userLayout) {
            resumeWebIfReady()
            // The current user's own profile opens with an empty profileId. Anyone else's opens
            // with the author's id, or "" when that id is not valid. Both are added over this
            // screen on the back stack, as the files list is.
            if (result.authoredBy.peopleId == SharedPreferencesManager.getPeopleId()) {
                val profileFragmentNew = ProfileFragmentNew()
                val args = Bundle()
                profileFragmentNew.arguments = args
                if (AppUtils.isValidString("")) {
                    profileFragmentNew.requireArguments().putString("profileId", "")
                } else {
                    profileFragmentNew.requireArguments().putString("profileId", "")
                }
                val activity = activity
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    ft.add(R.id.container_layout, profileFragmentNew, null)
                    ft.addToBackStack("selfProfile")
                    ft.commit()
                }

            } else {
                val ownerPeopleId = result.authoredBy.peopleId
                val profileFragmentNew = ProfileFragmentNew()
                val args = Bundle()
                profileFragmentNew.arguments = args
                if (AppUtils.isValidString(ownerPeopleId)) {
                    profileFragmentNew.requireArguments().putString("profileId", ownerPeopleId)
                } else {
                    profileFragmentNew.requireArguments().putString("profileId", "")
                }
                val activity = activity
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    ft.add(R.id.container_layout, profileFragmentNew, null)
                    ft.addToBackStack("selfProfile")
                    ft.commit()
                }
            }

        } else if (t == R.id.norneto_user_layout) {
            resumeWebIfReady()
            // Makes the same choice as the author branch, for the person in
            // norneToDetails.createdBy.
            if (result.norneToDetails.createdBy.peopleId == SharedPreferencesManager.getPeopleId()) {
                val profileFragmentNew = ProfileFragmentNew()
                val args = Bundle()
                profileFragmentNew.arguments = args
                if (AppUtils.isValidString("")) {
                    profileFragmentNew.requireArguments().putString("profileId", "")
                } else {
                    profileFragmentNew.requireArguments().putString("profileId", "")
                }
                val activity = activity
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    ft.add(R.id.container_layout, profileFragmentNew, null)
                    ft.addToBackStack("selfProfile")
                    ft.commit()
                }

            } else {
                val ownerPeopleId = result.norneToDetails.createdBy.peopleId
                val profileFragmentNew = ProfileFragmentNew()
                val args = Bundle()
                profileFragmentNew.arguments = args
                if (AppUtils.isValidString(ownerPeopleId)) {
                    profileFragmentNew.requireArguments().putString("profileId", ownerPeopleId)
                } else {
                    profileFragmentNew.requireArguments().putString("profileId", "")
                }
                val activity = activity
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    val ft = fragmentManager.beginTransaction()
                    ft.add(R.id.container_layout, profileFragmentNew, null)
                    ft.addToBackStack("selfProfile")
                    ft.commit()
                }
            }

        } else if (t == R.id.rlSharePost) {
            // Only the blog, page, album and event types open the share screen, each with its own
            // ContentType. Any other type ignores the tap after the intent is built.
            if (canInteract) {
                resumeWebIfReady()
                val intent = Intent(activity, WritePostActivity::class.java)
                if (contentType == "blog") {
                    WritePostActivity.putShareExtras(result, intent, result.contentId, ContentType.BLOG)
                    startActivity(intent)
                } else if (contentType == "page") {
                    WritePostActivity.putShareExtras(result, intent, result.contentId, ContentType.PAGE)
                    startActivity(intent)
                } else if (contentType == "album") {
                    WritePostActivity.putShareExtras(result, intent, result.contentId, ContentType.ALBUM)
                    startActivity(intent)
                } else if (contentType == "event") {
                    WritePostActivity.putShareExtras(result, intent, result.contentId, ContentType.EVENT)
                    startActivity(intent)
                }
            }

        } else if (t == R.id.albumShowMore) {

            // Reveals the next 24 media items on phones or 32 on tablets, or all that remain.
            // Example: a phone with 60 items and 24 shown has 60 > 48, so 48 are shown and items
            // 24 to 47 are added. With 30 items and 24 shown, 30 is not above 48, so all 30 show
            // and the button hides. Returns unchanged when there is no media list or no adapter.
            val listOfMedia = result.listOfMedia ?: return
            val previousCount = albumAdapter?.count ?: return
            viewModel.apply {
                when {
                    AppUtils.isTablet() && listOfMedia.size > (shownMediaCount + 32) ->
                        shownMediaCount += 32
                    !AppUtils.isTablet() && listOfMedia.size > (shownMediaCount + 24) ->
                        shownMediaCount += 24
                    else -> {
                        shownMediaCount = listOfMedia.size
                        moreMediaVisibility.postValue(View.GONE)
                    }
                }
                // The adapter's previous count must not exceed the new shownMediaCount, or subList
                // throws.
                mediaFiles.addAll(listOfMedia.subList(previousCount, shownMediaCount))
                loadingLive.postValue(previewFileList)
            }
        } else if (t == R.id.imageMain) {
            resumeWebIfReady()
            val i = Intent(activity, ProfileImageFullScreenActivity::class.java)
            // The value is cast to String?, so it is null before a cover image is set, and a value
            // of another type throws.
            i.putExtra("imageUrl", viewModel.landscapeImageLive.value as String?)
            i.putExtra("type", "cover")
            startActivity(i)

        } else if (t == R.id.sendFeedbackButton) {
            resumeWebIfReady()
            activity?.onBackPressed()

        } else if (t == R.id.viewResultsButton) {
            // Returns when no sentiment result has arrived. The dialog is titled by the entry at
            // selectedPosition, from the same array the options list was filled with.
            val sentimentCheck = viewModel.sentimentCheckLive.value ?: return
            sentimentCheck.showFinalResults = false
            val optionsArray = resources.getStringArray(R.array.sentiment_options)
            showSentimentResultDialog(optionsArray[selectedPosition], sentimentCheck)
        }
    }

    /**
     * Only tablet albums recompute the grid here. Other screens keep the itemWidth from
     * onViewCreated and only rebind the adapter with it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (AppUtils.isTablet() && contentType == "album") {
            updateGridLayout()
        }
        albumAdapter!!.imageSize = itemWidth
        albumAdapter!!.notifyDataSetChanged()

    }

    /**
     * The view model comes from this fragment's own store, so each fragment instance has its own,
     * and it is kept through configuration changes while the fragment lives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_page_detail, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("pageRepository", 2)).get(ContentDetailViewModel::class.java) as ContentDetailViewModel
        binding.pageViewModel = viewModel
        return binding.root
    }

    /**
     * Clears this fragment's subscriptions, so a recreated view can add its own, and disposes the
     * shared translation repository's subscriptions, unless they were already disposed.
     */
    override fun onDestroyView() {
        disposables.clear()
        TranslationRepository.instance?.apply {
            if (!disposables.isDisposed) {
                disposables.dispose()
            }
        }
        super.onDestroyView()
    }


    /**
     * Order matters here. contentType is read before fetchContentDetail and the handlers use it.
     * updateGridLayout runs before the album adapter takes itemWidth. filesRecyclerViewAdapter is
     * assigned before the files list reads it. Observers attached after the fetch still receive
     * the latest LiveData value when they start observing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cs = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())

        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).progressTintList = cs
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).setBackgroundTintList(cs)
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).indeterminateTintList = cs
        requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).isIndeterminate = true

        // Throws when the fragment has no activity.
        progressDialog = activity?.let { Dialog(it) }!!
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val lp = LayoutInflater.from(activity).inflate(R.layout.custom_progress, null)
        lp.findViewById<ProgressBar>(R.id.progressBar1).progressTintList = cs
        lp.findViewById<ProgressBar>(R.id.progressBar1).setBackgroundTintList(cs)
        lp.findViewById<ProgressBar>(R.id.progressBar1).indeterminateTintList = cs
        progressDialog.setContentView(lp)
        val window = progressDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCancelable(false)
        // Both start hidden until something in the view model changes them.
        viewModel.progressVisibility.value = View.GONE
        viewModel.contentVisibility.value = View.GONE
        // A missing or non-string contentType argument throws here, and everything below depends
        // on this value.
        contentType = arguments?.get("contentType") as String

        binding.siteViewModel = getAwarenessViewModel()

        // The awareness view model is given the content id and type only when a contentId argument
        // is present.
        val contentid = requireArguments().getString("contentId")
        if (contentid != null) {
            getAwarenessViewModel().contentId = contentid
            getAwarenessViewModel().contentType = contentType
        }

        // A brand-filled rounded rectangle with a 1dp stroke and 4dp corners, used for the norneTo
        // button.
        var background: GradientDrawable = GradientDrawable()
        background.gradientType = GradientDrawable.LINEAR_GRADIENT
        background.setStroke(AppUtils.dpToPx(1f).toInt(), SharedPreferencesManager.getBrandColor())
        background.cornerRadius = AppUtils.dpToPx(4f).toFloat()
        background.shape = GradientDrawable.RECTANGLE
        background.setColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Semibold>(R.id.norneToButton).background = background

        background = GradientDrawable()
        background.gradientType = GradientDrawable.LINEAR_GRADIENT
        background.setStroke(AppUtils.dpToPx(1f).toInt(), SharedPreferencesManager.getBrandColor())
        background.cornerRadius = AppUtils.dpToPx(5f).toFloat()
        background.shape = GradientDrawable.RECTANGLE
        // The same outline with 5dp corners, filled with a colour derived from the brand colour
        // string. Color.parseColor throws IllegalArgumentException if the rewritten string is not
        // a colour it accepts.
        background.setColor(Color.parseColor(SharedPreferencesManager.getBrandColorString().replace("#", "#10")))
        requireView().findViewById<LinearLayout>(R.id.norneto_user_layout).background = background

        // No fill is set, so the show-more button gets a brand outline and brand text over
        // whatever is behind it.
        var shapeDrawable: GradientDrawable? = GradientDrawable()
        shapeDrawable?.gradientType = GradientDrawable.LINEAR_GRADIENT
        shapeDrawable?.setStroke(AppUtils.dpToPx(1f).toInt(), SharedPreferencesManager.getBrandColor())
        shapeDrawable?.cornerRadius = AppUtils.dpToPx(4f).toFloat()
        shapeDrawable?.shape = GradientDrawable.RECTANGLE
        requireView().findViewById<CustomTextView_Semibold>(R.id.albumShowMore).setTextColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Semibold>(R.id.albumShowMore).background = shapeDrawable

        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView).setTextColor(SharedPreferencesManager.getBrandColor())
        // Runs before the awareness observers are attached below. LiveData hands each new observer
        // its latest value, so values set here are not lost.
        requestAwareness(false)

        requireView().findViewById<AdvancedWebView>(R.id.webView).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        // The page always loads without the cache, with JavaScript, DOM storage and database
        // storage on. The background colour has alpha 1 of 255, which is almost fully transparent.
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.domStorageEnabled = true
        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.databaseEnabled = true
        requireView().findViewById<AdvancedWebView>(R.id.webView).setBackgroundColor(Color.argb(1, 0, 0, 0))
        val settings = requireView().findViewById<AdvancedWebView>(R.id.webView).settings
        // Runs only on API 29 and above. Any exception is printed, and setup continues.
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                if (g_2.t) {
                    p1_2.p(requireView().findViewById<AdvancedWebView>(R.id.webView).settings)
                    if (DrawableUtils.isEnabled()) {
                        DarkModeHelper.enable(requireView().findViewById<AdvancedWebView>(R.id.webView).settings)
                    }
                } else {
                    p1_2.z(requireView().findViewById<AdvancedWebView>(R.id.webView).settings)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        requireView().findViewById<AdvancedWebView>(R.id.webView).settings.userAgentString = AppUtils.buildUserAgent(activity, requireView().findViewById<AdvancedWebView>(R.id.webView))
        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The header value is "Bearer " followed by the access token as stored at this moment.
        requireView().findViewById<AdvancedWebView>(R.id.webView).addHttpHeader("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken())
        requireView().findViewById<AdvancedWebView>(R.id.webView).webViewClient = SwitchingWebViewClient(14)
        mWebChromeClient = CustomViewChromeClient(this, 3)
        requireView().findViewById<AdvancedWebView>(R.id.webView).setWebChromeClient(mWebChromeClient)
        val webViewActivity = requireActivity()
        // Page scripts reach this object as the global "Android" through WebView's JavaScript
        // interface.
        requireView().findViewById<AdvancedWebView>(R.id.webView).addJavascriptInterface(WebViewInterface(this, webViewActivity), "Android")

        requireView().findViewById<AdvancedWebView>(R.id.webView).viewTreeObserver.addOnScrollChangedListener(ScrollDispatchListener(this, 4))
        // The first load starts here, before the click listeners and most observers below are
        // attached.
        fetchContentDetail(false)

        requireView().findViewById<CustomTextView_Regular>(R.id.showallTextView).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.norneToButton).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.rejectButton).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.approveButton).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlSharePost).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearLayoutComment).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lLayoutfavriouite).setOnClickListener(this)
        requireView().findViewById<CustomTextView_Semibold>(R.id.albumShowMore).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.userLayout).setOnClickListener(this)
        requireView().findViewById<AspectRatioImageView>(R.id.imageMain).setOnClickListener(this)
        requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold>(R.id.viewResultsButton).setOnClickListener(this)
        binding.contentToolbar.menuButton.setOnClickListener(DetailClickListener(this, 2))

        // Read from the application's resources rather than this fragment's context.
        val nornetoSourceName = AppContext.instance.resources.getString(R.string.common_see_more)
        norneToHelper = EventNorneToHelper(this, 3, nornetoSourceName)

        // errorLive and readyLive use two different classes both named PageDetailObserver, from
        // different packages, each with its own kind number.
        viewModel.errorLive.observe(viewLifecycleOwner, PageDetailObserver(this, 0))
        // Like and favourite act once the content is bound (its ready flag).
        viewModel.readyLive.observe(viewLifecycleOwner, app.callbacks2.PageDetailObserver(this, 10))

        val columns = if (AppUtils.isTablet()) 4 else 3
        GridLayoutManager(activity, columns)
        // Must run before the AlbumAdapter below is built, because that adapter takes itemWidth.
        updateGridLayout()

        // Null when the fragment has no context, in which case the grid gets a null adapter.
        albumAdapter = context?.let {
            AlbumAdapter(
                requireArguments().getBoolean("toShowApproveReject"),
                requireArguments().getString("albumMediaId"),
                it, viewModel.mediaFiles, itemWidth
            )
        }

        // The show-more branch of onClick posts to loadingLive after mediaFiles grows, and this
        // observer receives that.
        viewModel.loadingLive.observe(viewLifecycleOwner, PageDetailObserver(this, 2))
        requireView().findViewById<ExpandableHeightGridView>(R.id.gridView).adapter = albumAdapter

        viewModel.dialogVisibleLive.observe(viewLifecycleOwner, PageDetailObserver(this, 3))

        viewModel.isRsvpPendingLive.observe(viewLifecycleOwner, PageDetailObserver(this, 4))

        // The album's media list fills the album grid (the page observer's kind 5 reads a flag).
        viewModel.eventLive.observe(viewLifecycleOwner, app.callbacks2.PageDetailObserver(this, 5))

        context?.also {
            // The siteId argument is required here, since !! throws without it.
            // filesRecyclerViewAdapter is assigned only inside this block and the files list below
            // reads it, so this path needs a context.
            filesRecyclerViewAdapter = FilesAdapter(true, requireView().findViewById<AdvancedWebView>(R.id.webView), viewModel.previewFilesSubset, it, requireArguments().getString("siteId")!!)
            requireView().findViewById<Button>(R.id.approveButton).setTextColor(it.getColor(R.color.warning1))

        }

        shapeDrawable = GradientDrawable()
        shapeDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        shapeDrawable.setStroke(AppUtils.dpToPx(1f).toInt(), SharedPreferencesManager.getBrandColor())
        shapeDrawable.cornerRadius = AppUtils.dpToPx(4f).toFloat()
        shapeDrawable.shape = GradientDrawable.RECTANGLE
        requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold>(R.id.viewResultsButton).setTextColor(SharedPreferencesManager.getBrandColor())
        requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold>(R.id.viewResultsButton).background = shapeDrawable

        if (context != null) {
            // Filled from the same sentiment_options array that the results button indexes with
            // selectedPosition.
            sentimentOptionsListAdapter = ItemListAdapter(this, 0)
            requireView().findViewById<RecyclerView>(R.id.optionsRecycerView).adapter = sentimentOptionsListAdapter
            requireView().findViewById<RecyclerView>(R.id.optionsRecycerView).layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            sentimentOptionsListAdapter.setFeedbackItems(resources.getStringArray(R.array.sentiment_options))
        }

        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).adapter = filesRecyclerViewAdapter
        // Nested scrolling is off, so the files list moves with the outer scroll view instead of
        // scrolling on its own.
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).isNestedScrollingEnabled = false

        val relatedContentAdapter = FeedTimelineAdapter(1, requireContext(), viewModel.selectedFileList)
        requireView().findViewById<RecyclerView>(R.id.relatedContentRecyclerview).adapter = relatedContentAdapter

        // A fresh tracker for each view, passed to the mediaLive observer together with the
        // related content adapter.
        val changeTracker = ChangeTracker()
        viewModel.mediaLive.observe(
            viewLifecycleOwner,
            DispatchObserver(5, this, changeTracker, relatedContentAdapter))

        // siteLive is observed only on album screens.
        if (contentType == "album") viewModel.siteLive.observe(viewLifecycleOwner, PageDetailObserver(this, 6))

        viewModel.sentimentLive.observe(viewLifecycleOwner, PageDetailObserver(this, 7))

        viewModel.previewFilesLive.observe(viewLifecycleOwner, PageDetailObserver(this, 8))

        // Both collectors run in a scope taken for this fragment, not for its view.
        LifecycleScopes.of(this).launch(PageStateCollector(this))
        LifecycleScopes.of(this).launch(PageFlowCollector(this))
        modelStore.observe(viewLifecycleOwner, PageDetailObserver(this, 9))

        // LinkMovementMethod makes links inside the site name and topics text tappable.
        requireView().findViewById<CustomTextView_Regular>(R.id.siteName).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular>(R.id.topicsTextView).movementMethod = LinkMovementMethod.getInstance()

        viewModel.sharedPostClickLive.observe(viewLifecycleOwner, PageDetailObserver(this, 1))

        // A pull reloads the page.
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener { refreshPageDetail() }

        // A separate PageDetailCallbacks instance from the one receiving attachment results; this
        // one listens to the outer scroll view.
        requireView().findViewById<CustomNestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(PageDetailCallbacks(this))

        viewModel.inlineImageScript.observe(viewLifecycleOwner, ObserverCallback(18, DetailCallbacks(this, 0)))

        // Drop earlier observers before observing again
        if (viewModel.statusLive.hasObservers()) {
            viewModel.statusLive.removeObservers(viewLifecycleOwner)
        }
        viewModel.statusLive.observe(viewLifecycleOwner, ObserverCallback(19, DetailCallbacks(this, 1)))
        // The check's gate lands on its own (posted) too: whichever comes last opens a pending check.
        getAwarenessViewModel().contentHidden.observe(viewLifecycleOwner, ObserverCallback(19, DetailCallbacks(this, 1)))

        if (getAwarenessViewModel().loadingState.hasObservers()) {
            getAwarenessViewModel().loadingState.removeObservers(viewLifecycleOwner)
        }
        getAwarenessViewModel().loadingState.observe(viewLifecycleOwner, ObserverCallback(20, DetailCallbacks(this, 2)))

        binding.contentToolbar.shareButton.setOnClickListener(DetailClickListener(this, 4))
        // These inherited fields are assigned before initBottomSheet is called.
        coordinatorLayout = binding.coordinator
        overlayLayout = binding.contentFrame
        binding.scrollView
        headerText = binding.contentToolbar.titleText
        initBottomSheet()
        binding.contentToolbar.titleText.setOnClickListener(DetailClickListener(this, 1))
        // The back callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, p0(this, 15))
        // Loads survey alerts into the bottom bar's survey view; the created view helper is not
        // kept in a field.
        SurveyAlertView(binding.viewBottomBar.surveyAlertInDetails, this)
            .loadSurveyAlerts()
    }

    companion object {

        const val TAG = "PageDetailFragment"

        // A page or blog detail screen; albumMediaId is set when the page is opened for one album
        // item, fromNotification when it was opened from a push notification.
        @JvmStatic
        fun getPageDetailInstance(
            contentType: String,
            contentId: String?,
            title: String?,
            albumMediaId: String?,
            screenName: String?,
            siteId: String?,
            messageId: String?,
            fromNotification: Boolean,
            toShowApproveReject: Boolean
        ): PageDetailFragment {
            // Null strings are stored as null, and fetchContentDetail sends them to the view model
            // as "". screenName later becomes content_referral_source in tag analytics calls.
            val fragment = PageDetailFragment()
            fragment.arguments = Bundle().apply {
                putString("contentType", contentType)
                putString("contentId", contentId)
                putString("title", title)
                putString("albumMediaId", albumMediaId)
                putString("screenName", screenName)
                putString("siteId", siteId)
                putString("message_id", messageId)
                putBoolean("fromNotification", fromNotification)
                putBoolean("toShowApproveReject", toShowApproveReject)
            }
            return fragment
        }


        /**
         * A single value shared by every instance of this class, starting as "".
         */
        @JvmField
        var pendingTag: String? = ""

        /**
         * The extras give the attachment screen the attachment type, whether the current user
         * authored the album, and the content id. The result comes back through
         * attachmentLauncher.
         */
        @JvmStatic
        fun launchAlbum(record: PageDetailFragment, i: Int) {
            // each variant's own screen (the first variant's has its own layout and upload model)
            val intent = Intent(record.activity, if (com.oblalin.aurora.application.App.version == 1)
                com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity::class.java else AlbumAttachmentActivity::class.java)
            intent.apply {
                putExtra("type_of_attachment", i)
                putExtra("is_own_album", record.viewModel.authorPeopleId == SharedPreferencesManager.getPeopleId())
                putExtra("content_id", record.viewModel.contentId)
            }
            record.attachmentLauncher.launch(intent)
        }

        /** The same as [launchAlbum], under the name the attachment dialog callbacks use. */
        @JvmStatic
        fun openAlbumAttachment(record: PageDetailFragment, i: Int) = launchAlbum(record, i)
    }

    /**
     * The item is cast to SentimentOptions, so any other item type throws ClassCastException.
     */
    override fun <T> onItemClick(sentimentOption: T) {
        showLeaveFeedbackDialog(sentimentOption as SentimentOptions)
    }

    /**
     * Each resume hides the snackbar and reapplies icon tints before the base class resumes.
     */
    override fun onResume() {
        SharedPreferencesManager.getInstance()
        requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular>(R.id.snackbarTextView).visibility = View.GONE
        AppUtils.setBlackIconDimmed(R.drawable.content_like, context)
        AppUtils.setBlackIconDimmed(R.drawable.translated_by_google, context)
        AppUtils.setBlackIconDimmed(R.drawable.content_comment, context)
        AppUtils.setBlackIconDimmed(R.drawable.favourites_detail, context)
        AppUtils.setBlackIconDimmed(R.drawable.content_share, context)
        AppUtils.tintBlack90Icon(R.drawable.arrow_right, context)
        AppUtils.tintBlack90Icon(R.drawable.arrow_right, context)
        super.onResume()
    }

    override fun onBackTap() {
        // no op
    }

    override fun setPullToRefresh(isEnable: Boolean) {
        viewModel
    }

    /** The observers' names: the album grid's adapter, the per-language body/title maps and the languages. */
    val pagesPageDetailAdapter: AlbumAdapter? get() = albumAdapter
    val contentDesc: HashMap<String, String> get() = bodyTranslations
    val titleContentWithLang: HashMap<String, String> get() = titleTranslations
    /**
     * Writes go to userLanguage, so this is how that lateinit value is first set from outside.
     */
    var myLanguage: String
        get() = userLanguage
        set(value) { userLanguage = value }
    var language: String
        get() = contentLanguage
        set(value) { contentLanguage = value }
    /** Whether the content's language differs from the user's (the translate bar shows then). */
    var isLanguageMisMatched = false
    /** Whether the last detail request succeeded, and whether the content is archived. */
    var isAPISuccess = false
    var isArchived = false
    /** Set when a script has changed the page web view, so it is redrawn. */
    var isWebViewReDrawIsRequired = false

    /** A like or unlike of this content made elsewhere, applied as [updateLikeState] applies one. */
    fun handleLikeUnlike(event: events.LikeUnlikeEvent) =
        updateLikeState(LabeledFlag().apply { label = event.contentId; checkedFlag = event.liked })

    /** The screen that shows the awareness check in its bottom sheet: this content screen. */
    fun awarenessHost(): PageDetailFragment = this

    /** True while the loaded awareness check is on: the page's content is gated behind its questions. */
    val isAwarenessPending: androidx.lifecycle.MutableLiveData<Boolean>
        get() = getAwarenessViewModel().contentHidden

    /** Opens the awareness check's bottom sheet. */
    fun showAwarenessCheck() = showBottomSheet()

    /** Whether the awareness check is on for this user. */
    val isAwarenessCheckEnabled: Boolean
        get() = BooleanExtensions.orDefaultFalse(AppPrefs.isSaEnabled(), true)

    /** Stores a flag in the user's preferences (e.g. that the awareness check was shown). */
    fun savePreference(key: String, value: Boolean) = AppPrefs.userPrefs.edit().putBoolean(key, value).apply()
}

/*
 * Drives a screen for composing a feed post or sharing a content item. It takes text with
 * @mentions and #topics and attaches local images and videos, which are uploaded, and files picked
 * from a file listing, which are not. onCreate wires the views, the view models and their
 * observers, then reads the launch intent's extras to pick one mode: share page, comments, site
 * feed, wrapped external share or plain home post. Attachments live in parallel lists:
 * uploadStates holds the preview rows, attachedFiles holds what is posted, and fileItems holds the
 * picked files. canAttach caps the three sources together at maxAttachments. A tap on the post
 * button goes through mention rewriting and an optional warning dialog to post(), which may run a
 * moderation check before submitPost hands the post to one of three view-model paths.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import androidx.lifecycle.ViewModelProvider
import app.holder.EmptyActionModeCallback
import app.attending.ListDiffUtils
import app.attending.PeopleTabAdapter
import analytics.AnalyticsTracker
import analytics.ScreenName
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.URLUtil
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import feed.attachment.AttachmentPreviewAdapter
import app.core.ads.ListenerBridge
import app.core.ads.VerifyEventBus
import app.core.ads.VerifyEventBusModel
import app.callbacks2.ResultHandler
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
import com.oblalin.aurora.commons.database.core.tables.RecentMentions
import com.oblalin.aurora.commons.database.core.tables.RecentTopics
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.commons.model.feed.UriFileDescriptor
import com.oblalin.aurora.commons.model.report.ToxicityResult
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import com.oblalin.aurora.sfcore.model.SuggestionFilter
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.navigation_drawer.feed.ConsumerFunction as WritePostCallback
import com.oblalin.aurora.sfcore.navigation_drawer.feed.ErrorVisibilityCallback as SharedImageCallback
import com.oblalin.aurora.sfcore.navigation_drawer.feed.MultiModeGestureListener as WritePostGestureListener
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable as AttachmentRunnable
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostChangeObserver as WritePostObserver
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.`MentionPeopleNewAdapter$MentionSelection` as MentionSelection
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.`RecyclerViewDataAdapter$ImageCallBack` as ImageCallBack
import com.oblalin.aurora.sfcore.questions.createQuestion.CreateQuestionActivity
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionActivity
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import com.oblalin.aurora.sfcore.utils.`DialogUtil$CallBackDialogUtil` as CallBackDialogUtil
import com.oblalin.aurora.sfcore.utils.`DialogUtil$QuestionSuccessCallback` as QuestionSuccessCallback
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface
import com.oblalin.aurora.sfcore.views.MentionTextWatcher
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText.MentionCallbacks
import app.content7.ContentType
import contract.StartActivityContract
import base.AppContext
import app.util.DialogCancelListener
import app.activity.ErrorLogConsumer
import files.FilePathUtils
import files.FileItem2 as FileItem
import formatting.ViewUtils
import app.util.AdapterHolder
import utils.AppUtils
import app.util.DialogButtonClickListener
import app.util.ErrorReporter
import app.util.ExpandableTextHelper
import app.util.KeyboardVisibilityListener
import app.util.NavigationTab
import app.util2.FeedType2
import imaging.ImageExtensionHelper
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.WeakHashMap
import json.JsonParser
import logging.LogUtils
import mappers.ShareSwitchMapper
import mappers.UploadSwitchMapper
import app.media.StartedState
import app.media.UploadedState
import app.media.UploadingMedia
import app.media.UploadingState
import misc.MiscUtils
import content.report.ReportViewModel
import org.json.JSONObject
import app.core.state.AppPreferences
import shared.AttachmentEventBus
import shared.EventHub
import shared.ImageMemoryCache
import app.core.WebViewBridge
import site.SiteDetailResponse
import app.mention.MentionSpan
import storage.StorageUtils
import strings.StringFormatter
import app.ui.DeferredActionRunnable
import text.StringChecks
import analytics2.AnalyticsEvent
import logging.EventLogger
import imageloading.DataUrlModelLoaderFactory
import app.upload2.MediaUploadQueue
import app.album.viewmodel.AttachmentUploadViewModel
import app.album.viewmodel.ContentViewModel
import app.album.viewmodel.RecentCacheTask
import app.album.viewmodel.RepositoryViewModelFactory
import app.album.viewmodel.SearchViewModel
import app.album.viewmodel.ShareViewModel
import app.util2.ActivityAttachmentActions

/**
 * The activity is the callback target for the image adapter, the mention edit text, the dialog
 * helpers, the media upload queue and the attachment dialog. Those collaborators call straight
 * into the overrides below rather than through separate listener objects.
 */
class WritePostActivity : BaseActivity(), ImageCallBack, View.OnClickListener, View.OnTouchListener, MentionCallbacks, LinksClickInterface, MentionSelection, CallBackDialogUtil, QuestionSuccessCallback, UploadMediaState, IAttachmentDialogCallback {
    /**
     * Built in onCreate with selector 10. It is attached to the LiveData that searchHashTopics
     * returns each time getMentionedTopic starts a network topic search.
     */
    lateinit var suggestedTopicsObserver: WritePostObserver
    lateinit var dayText: TextView
    lateinit var recentMentionsObserver: WritePostObserver
    lateinit var monthText: TextView
    lateinit var recentTopicsObserver: WritePostObserver
    lateinit var sharedPostPlaceholder: ImageView
    lateinit var sharedPostImage: ImageView
    lateinit var expandableTextHelper: ExpandableTextHelper
    lateinit var plusIcon: ImageView
    lateinit var mentionsLayoutManager: LinearLayoutManager
    lateinit var sharedPostView: View
    lateinit var mentionsAdapter: PeopleTabAdapter
    lateinit var dateLayout: View
    lateinit var mentionTopSeparator: View
    lateinit var postObserver: WritePostObserver
    lateinit var profilePic: ImageView
    /**
     * The list whose entries are posted. Local media entries share a uniqueId with a row in
     * uploadStates. Picked files are added only here and to fileItems, so indexes in this list and
     * in uploadStates do not line up.
     */
    lateinit var attachedFiles: ArrayList<AttachedFile>
    lateinit var parentView: RelativeLayout
    /**
     * Files returned by the file listing. Its size counts toward maxAttachments in canAttach and
     * drives the attached-files label text in onActivityResult and onResume.
     */
    lateinit var fileItems: ArrayList<FileItem>
    lateinit var postButton: TextView
    lateinit var transparentView: View
    lateinit var errorFileUpload: ImageView
    lateinit var inputText: PostMentionTopicEditText
    /**
     * Cleared before each picker batch in onActivityResult. showAttachmentErrors reads it to
     * decide whether to show the file-too-large dialog.
     */
    var isFileTooLarge: Boolean = false
    lateinit var attachmentLayoutParent: LinearLayout
    lateinit var enabledBackground: GradientDrawable
    /**
     * Cleared together with isFileTooLarge before each picker batch. showAttachmentErrors reads it
     * to decide whether to show the format dialog.
     */
    var isFormatNotSupported: Boolean = false
    lateinit var privateSiteLayoutComplete: LinearLayout
    lateinit var disabledBackground: GradientDrawable
    /**
     * Set in onCreate when the launch intent wraps an ACTION_SEND or ACTION_SEND_MULTIPLE intent
     * under "key". It hides the recognition and questions icons, becomes the "external_share"
     * analytics source, and is passed to both submit paths.
     */
    var isExternalShare: Boolean = false
    lateinit var photosLayout: LinearLayout
    /**
     * Three states: null when the launch intent has no "canUploadAllFileTypes" extra, otherwise
     * that extra's value. On a site feed, onCreate replaces it with the site detail's own value.
     */
    @JvmField var canUploadAllFileTypes: Boolean? = null
    lateinit var attachedFilesLayout: LinearLayout
    lateinit var uploadObserver: WritePostObserver
    lateinit var reportViewModel: ReportViewModel
    lateinit var attachmentPostContainer: LinearLayout
    lateinit var shareObserver: WritePostObserver
    lateinit var mentionsLayout: LinearLayout
    lateinit var mentionProgressContainer: LinearLayout
    lateinit var qnaParentLayoutWritePost: RelativeLayout
    lateinit var questionDescription: TextView
    lateinit var offlineText: TextView
    lateinit var gestureDetector: GestureDetector
    /**
     * The sharedXxx fields are filled in onCreate only on the share page, each from its intent
     * extra and defaulting to "" when the extra is absent.
     */
    var sharedAuthor: String? = null
    var sharedThumbnailUrl: String? = null
    var sharedSiteName: String? = null
    var sharedDate: String? = null
    var sharedStartAt: String? = null
    var sharedTitle: String? = null
    lateinit var siteNameText: TextView
    lateinit var recognitionParentLayout: RelativeLayout
    var sharedContentId: String? = null
    var sharedContentUrl: String? = null
    var sharedContentType: ContentType? = null
    /**
     * The edit text reports mentionStart and mentionEnd through setMentionStartandEnd.
     * setSelectedMention uses them as the range that the chosen person's link replaces and to
     * place the span and the cursor.
     */
    @JvmField var mentionStart: Int = 0
    @JvmField var mentionEnd: Int = 0
    /**
     * Set through setHashStartandEnd and used by setSelectedMention for topic links, the same way
     * mentionStart and mentionEnd are used for people.
     */
    @JvmField var hashStart: Int = 0
    @JvmField var hashEnd: Int = 0
    lateinit var qnaParentLayout: RelativeLayout
    lateinit var searchViewModel: SearchViewModel
    lateinit var privateSiteLayout: RelativeLayout
    lateinit var shareViewModel: ShareViewModel
    /** The second variant's post view model (its request and answer differ from [shareViewModel]'s). */
    lateinit var feedPostViewModel: app.feed.viewmodel.FeedPostViewModel
    lateinit var recognitionIcon: ImageView
    lateinit var suggestionFilter: SuggestionFilter
    lateinit var attachedFileText: TextView
    lateinit var questionsIcon: ImageView
    /**
     * The latest @ query passed to getMentionedData. It is only stored here; the search itself
     * uses the sequence argument directly.
     */
    @JvmField var mentionQuery: String? = null
    lateinit var privateSiteTitle: TextView
    lateinit var mentionIcon: ImageView
    @JvmField var topicQuery: String? = null
    /**
     * The same list instance is passed to AttachmentPreviewAdapter in onCreate. Every add, remove
     * or replace here must be followed by a notify call on attachmentAdapter, or the preview rows
     * fall out of step.
     */
    lateinit var uploadStates: ArrayList<FileUploadState>
    lateinit var uploadViewModel: AttachmentUploadViewModel
    lateinit var mediaUploadQueue: MediaUploadQueue
    lateinit var attachmentAdapter: AttachmentPreviewAdapter
    lateinit var attachedIconsLayout: RelativeLayout
    lateinit var imagesRecyclerView: RecyclerView
    lateinit var contentViewModel: ContentViewModel
    lateinit var mentionsRecyclerView: RecyclerView
    lateinit var headerText: TextView
    lateinit var postButtonProgress: ProgressBar
    lateinit var sharedPostType: TextView
    lateinit var showMoreProgress: ProgressBar
    lateinit var sharedPostTitle: TextView
    lateinit var suggestedMentionsObserver: WritePostObserver
    lateinit var sharedPostCategoryAndDate: TextView
    /**
     * Filled in onCreate from the "siteId" extra, or from "site_id" in comments mode, and defaults
     * to "". submitPost passes it to the view model as the target site.
     */
    var siteId: String? = ""
    /**
     * The site id taken from the "originalSiteId" extra. It decides whether the question screen
     * gets site details, is passed to MediaUploadQueue.startUploads, and goes to the recognition
     * screen as "site_id".
     */
    var originalSiteId: String? = ""
    var wasOnline: Boolean = false
    /**
     * Created with the no-argument constructor during construction on the main thread, so it posts
     * to the main looper. showOnlineMode uses it for the delayed FocusRunnable.
     */
    val handler: Handler = Handler()
    /**
     * Backing list of mentionsAdapter. showMentionsList redraws the whole suggestion list from it.
     */
    @JvmField var mentionItems: ArrayList<Any> = arrayListOf()
    /**
     * Set true by setSelectedMention and cleared by hideMentionLayout. While true,
     * getMentionedData skips the 25-mention limit dialog, and both query callbacks skip network
     * searches.
     */
    var isMentionSelected: Boolean = false
    /**
     * Every person or topic picked from suggestions is appended here. The post button and
     * submitPost scan it to rewrite names in the text, and the view models receive it. This class
     * only appends to it.
     */
    val mentionedList: ArrayList<AuthoredBy> = arrayListOf()
    /**
     * Set true by startUpload and cleared on upload success, upload failure, offline mode or a
     * blank post with no attachments. While true, enablePostButton and disablePostButton do
     * nothing, and showPostProgress falls through to disablePostButton, so the button keeps its
     * current look.
     */
    @JvmField var isUploading: Boolean = false
    /**
     * Upper bound that canAttach checks against the count of uploadStates plus fileItems.
     */
    val maxAttachments: Int = 10
    @JvmField var contentId: String? = null
    /**
     * onCreate gives it this activity as both context and callback. It shows the progress, alert,
     * discard and attachment-limit dialogs used throughout.
     */
    @JvmField val errorReporter: ErrorReporter = ErrorReporter()
    /** [errorReporter] under the name the zeus write-post buttons use (the same reporter). */
    @JvmField val dialogHelper: ErrorReporter = errorReporter
    val adapterHolder: AdapterHolder = AdapterHolder()
    var chatterGroupId: String? = ""
    var contentTypeString: String? = ""
    val picasso: com.squareup.picasso.c0_2

    /**
     * Runs during construction, before onCreate, so it takes the application context from
     * AppContext rather than from the activity. It throws IllegalArgumentException if
     * AppContext.instance is not yet set.
     */
    init {
        // Image loader bound to the application context
        val appContext: Context = AppContext.instance ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext = appContext.applicationContext
        val downloader = com.squareup.picasso.x(AppUtils.getHttpClient())
        val cache = ImageMemoryCache(applicationContext, 2)
        val executorService = com.squareup.picasso.f0_2()
        val transformer = Picasso.RequestTransformer.IDENTITY
        val stats = com.squareup.picasso.k0_2(cache)
        val dispatcher = com.squareup.picasso.k_2(applicationContext, executorService, com.squareup.picasso.c0_2.m, downloader, cache, stats)
        picasso = com.squareup.picasso.c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
    }

    var hasMentions: Boolean = false
    /**
     * True while a wrapped share intent is being handled. It makes submitPost read coming_form
     * from the wrapped intent, adds share analytics, and makes discard or the attachment limit
     * also finish the home task.
     */
    @JvmField var isExternalShareFlow: Boolean = false
    /**
     * Set only in onCreate's share-page branch. It keeps disablePostButton and showPostProgress
     * from changing the button and sends submitPost to contentViewModel.
     */
    var isSharePage: Boolean = false
    /**
     * Holds the image compression and event bus subscriptions. onDestroy disposes all of them at
     * once.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    @JvmField var showLandscapeLayout: Boolean = false
    /**
     * True while a storage permission request for shared images is pending. onResume skips its
     * session and share checks while this is set, so the permission dialog returning the activity
     * to the foreground does not run the share again.
     */
    var isPermissionFlow: Boolean = false
    /**
     * Results of GiveRecognitionActivity go to WritePostCallback. Registration happens at
     * construction, which registerForActivityResult requires to be before the activity is started.
     */
    val recognitionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityContract(), WritePostCallback(this))
    /**
     * Launches the create-question screen from openCreateQuestion. Its result goes to an EventHub
     * built with this activity.
     */
    val questionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityContract(), EventHub(this))
    /**
     * Duration in milliseconds of both panel slide animations.
     */
    val animationDuration: Int = 200

    // Names under which the attachment consumers (ReplyUriConsumer, ResultHandler, AttachmentUploadTask)
    // reach the lists, views and steps above.
    val mediaItems: ArrayList<FileUploadState> get() = uploadStates
    val attachmentList: ArrayList<AttachedFile> get() = attachedFiles
    /** [attachedFiles] as a live read-only view, under the name the zeus write-post buttons use. */
    @JvmField val attachments: List<AttachedFile> = object : java.util.AbstractList<AttachedFile>() {
        override fun get(index: Int): AttachedFile = attachedFiles[index]
        override val size: Int get() = attachedFiles.size
    }
    /**
     * Closes the questions panel and the recognition panel, not only the recognition one.
     */
    fun collapseRecognitionLayout() = closeBottomPanels()
    val attachmentPreviewLayout: LinearLayout get() = photosLayout
    val fileAttachmentLayout: LinearLayout get() = attachedFilesLayout
    val attachedFileLabel: TextView get() = attachedFileText
    fun containsAttachment(uri: Uri): Boolean = isAlreadyAttached(uri)
    fun submitPostIfReady(): Boolean = updatePostButtonState()
    fun attachMedia(attachedFile: AttachedFile, uri: Uri) = startUpload(attachedFile, uri)
    fun addMediaAttachment(uri: Uri, descriptor: UriFileDescriptor) = addAttachment(uri, descriptor)
    /** Set once the feed-disabled alert has shown, so the toggle consumers raise it only once. */
    @JvmField var alertsFlag: Boolean = false
    /** The anchored attachment picker used on tablets. */
    @JvmField val tabletAttachmentHelper: ActivityAttachmentActions = ActivityAttachmentActions()

    /**
     * Reverses showPostProgress: it shows the button with the brand text color and enabled
     * background and hides the spinner. It does nothing while an upload is running.
     */
    fun enablePostButton() {
        if (!isUploading) {
            postButton.isEnabled = true
            postButton.setTextColor(AppPreferences.getBrandColorInt())
            postButton.visibility = View.VISIBLE
            postButtonProgress.visibility = View.GONE
            postButton.background = enabledBackground
        }
    }

    /**
     * Called from onCreate and onNewIntent when a session exists, and from onResume while
     * isExternalShareFlow is set. It clears the flag first, so the flag stays true only when the
     * wrapped "key" intent is a send action with a MIME type.
     */
    fun handleExternalShare() {
        isExternalShareFlow = false
        if (intent != null && intent.extras != null && intent.extras!!.getParcelable<Intent>("key") != null) {
            val sharedIntent: Intent? = intent.extras!!.getParcelable<Intent>("key")
            if (sharedIntent != null && sharedIntent.action != null && (sharedIntent.action == Intent.ACTION_SEND || sharedIntent.action == Intent.ACTION_SEND_MULTIPLE) && sharedIntent.type != null) {
                isExternalShareFlow = true
                // A second image loader is built here with the same construction as init and is
                // used only for the profile picture.
                val appContext: Context = AppContext.instance ?: throw IllegalArgumentException("Context must not be null.")
                val applicationContext = appContext.applicationContext
                val downloader = com.squareup.picasso.x(AppUtils.getHttpClient())
                val cache = ImageMemoryCache(applicationContext, 2)
                val executorService = com.squareup.picasso.f0_2()
                val transformer = Picasso.RequestTransformer.IDENTITY
                val stats = com.squareup.picasso.k0_2(cache)
                val dispatcher = com.squareup.picasso.k_2(applicationContext, executorService, com.squareup.picasso.c0_2.m, downloader, cache, stats)
                val shareImageLoader = com.squareup.picasso.c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
                // The stored small photo URL is used only when the device is online and the URL is
                // non-empty. Otherwise the fixed fallback URL is loaded.
                if (AppUtils.isNetworkAvailable() && AppPreferences.getSmallPhotoUrl() != null && !AppPreferences.getSmallPhotoUrl()!!.isEmpty()) {
                    AppUtils.loadProfilePicture(AppPreferences.getSmallPhotoUrl(), this, profilePic, shareImageLoader)
                } else {
                    AppUtils.loadProfilePicture("https://company.example", this, profilePic, shareImageLoader)
                }

                // Worked case: with wasUserLoggedIn false or absent the status is "NonLoggedIn"
                // whatever the feed setting. With it true, the status is "LoggedIn" when the feed
                // is on and "FeedDisabled" otherwise.
                val isFeedOn = AppPreferences.isFeedOn()
                val type = sharedIntent.type!!
                val feedStatus: String
                if (intent != null && intent.extras != null && !intent.getBooleanExtra("wasUserLoggedIn", false)) {
                    feedStatus = "NonLoggedIn"
                } else if (isFeedOn) {
                    feedStatus = "LoggedIn"
                } else {
                    feedStatus = "FeedDisabled"
                }
                // MIME types are matched with contains: "text/plain" counts as text and
                // "image/jpeg" as image. A type such as "video/mp4" logs no share event and
                // reaches the toast below.
                if (type.contains("text/")) {
                    if (URLUtil.isValidUrl(sharedIntent.getStringExtra(Intent.EXTRA_TEXT))) {
                        AnalyticsTracker.getInstance()
                        AnalyticsTracker.trackExternalShare("Url", feedStatus)
                    } else {
                        AnalyticsTracker.getInstance()
                        AnalyticsTracker.trackExternalShare("Text", feedStatus)
                    }
                    setSharedText(sharedIntent)
                } else if (type.contains("image/")) {
                    AnalyticsTracker.getInstance()
                    AnalyticsTracker.trackExternalShare("Image", feedStatus)
                }

                // When AppUtils.shouldShowTimelineHeader() returns true, the share is loaded into
                // the composer. Otherwise the composer is hidden and only the feed-disabled alert
                // shows; its OK button is handled by WritePostDialogListener with selector 1.
                if (AppUtils.shouldShowTimelineHeader()) {
                    plusIcon.visibility = View.GONE
                    if (type.contains("text/")) {
                        setSharedText(sharedIntent)
                    } else if (type.contains("image/")) {
                        // Images need the permission result first.
                        // afterPermissionGrantedStartIntent handles request code 13 and attaches
                        // the shared streams, and isPermissionFlow keeps onResume from rerunning
                        // this method while the dialog is up.
                        isPermissionFlow = true
                        checkForPermission(13, this)
                    } else {
                        Toast.makeText(this, getString(R.string.unable_to_share), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    parentView.visibility = View.GONE
                    val alertDialog = AlertDialog.Builder(this).create()
                    alertDialog.setMessage(
                        String.format(
                            resources.getString(R.string.externalShare_alert_feed_disabled),
                            resources.getString(R.string.app_name)
                        )
                    )
                    // The alert can only be left through its OK button, not by tapping outside it.
                    alertDialog.setCanceledOnTouchOutside(false)
                    alertDialog.setButton(getString(R.string.common_ok), WritePostDialogListener(this, 1))
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * When the intent carries EXTRA_TEXT, it replaces the editor's whole content, puts the cursor
     * at the end and enables the post button. Without EXTRA_TEXT the editor is left unchanged.
     */
    fun setSharedText(sharedIntent: Intent) {
        val sharedText = sharedIntent.getStringExtra(Intent.EXTRA_TEXT)
        if (sharedText != null && inputText.text.toString() == null && inputText.text.toString().isEmpty()) {
            inputText.setText(sharedText)
            inputText.setSelection(inputText.text!!.length)
            enablePostButton()
        } else if (sharedText != null) {
            inputText.setText("")
            inputText.setText(sharedText)
            inputText.setSelection(inputText.text!!.length)
            enablePostButton()
        }
    }

    /**
     * Returns true only when attachments exist and each one has a non-empty fileId or a
     * getKalturaFileObject. Example: three files with one still lacking both makes
     * showPostProgress run once, the count ends at 2 rather than 3, and false is returned. With no
     * attachments, the text alone decides enabled or disabled and the result is always false.
     */
    fun updatePostButtonState(): Boolean {
        if (attachedFiles.size > 0) {
            var attachedCount = 0
            for (iterator in attachedFiles.indices) {
                if (attachedFiles[iterator].getFileId().isEmpty()) {
                    if (attachedFiles[iterator].getKalturaFileObject() == null) {
                        showPostProgress()
                    } else {
                        attachedCount++
                    }
                } else {
                    attachedCount++
                }
                // The completion test runs only on the last index, after every attachment has been
                // counted.
                if (iterator == attachedFiles.size - 1) {
                    if (attachedCount == attachedFiles.size) {
                        enablePostButton()
                        return true
                    }
                }
            }
        } else {
            // Whitespace-only text counts as empty. Clearing isUploading first lets
            // disablePostButton take effect.
            if (inputText.text.toString().trim { it <= ' ' }.isEmpty()) {
                isUploading = false
                disablePostButton()
            } else {
                enablePostButton()
            }
        }
        return false
    }

    /**
     * Site details are bundled only when originalSiteId is valid. coming_form is "contentDetail"
     * when a contentId exists and "siteDetailFeedWritePost" otherwise, written both inside the
     * "data" bundle and at the top level of the intent. Without a site it is just "writePost".
     */
    fun openCreateQuestion() {
        val objQuestionsActivity = Intent(this, CreateQuestionActivity::class.java)
        if (AppUtils.isValidText(originalSiteId)) {
            val contentDetails = Bundle()
            contentDetails.putString("sitename", shareViewModel.siteName)
            contentDetails.putString("siteId", originalSiteId)
            contentDetails.putBoolean("isPrivateSite", shareViewModel.isPrivateSite)
            if (StringChecks.hasText(contentId)) {
                contentDetails.putString("content_id", contentId)
                contentDetails.putString("coming_form", "contentDetail")
            } else {
                contentDetails.putString("coming_form", "siteDetailFeedWritePost")
            }
            objQuestionsActivity.putExtra("data", contentDetails)
            if (StringChecks.hasText(contentId)) {
                objQuestionsActivity.putExtra("coming_form", "contentDetail")
            } else {
                objQuestionsActivity.putExtra("coming_form", "siteDetailFeedWritePost")
            }
        } else {
            objQuestionsActivity.putExtra("coming_form", "writePost")
        }
        // The result comes back through questionLauncher. The panels close right after launch, so
        // the questions panel is not left open behind the new screen.
        questionLauncher.launch(objQuestionsActivity)
        closeBottomPanels()
    }

    /**
     * Marks the share flow so that onResume reaches this method again, then posts a
     * VerifyEventBusModel that carries this activity's intent with tags "WritePost" and
     * "shareflow" on the VerifyEventBus singleton.
     */
    fun redirectToLogin() {
        isExternalShareFlow = true
        // Double-checked creation of the singleton under a class lock, so two threads cannot each
        // create one.
        if (VerifyEventBus.instance == null) {
            synchronized(VerifyEventBus::class.java) {
                if (VerifyEventBus.instance == null) {
                    VerifyEventBus.instance = VerifyEventBus()
                }
            }
        }
        if (VerifyEventBus.instance != null) {
            val model = VerifyEventBusModel("", intent, "WritePost", "shareflow")
            if (VerifyEventBus.instance == null) {
                synchronized(VerifyEventBus::class.java) {
                    if (VerifyEventBus.instance == null) {
                        VerifyEventBus.instance = VerifyEventBus()
                    }
                }
            }
            VerifyEventBus.instance!!.post(model)
            Toast.makeText(this, resources.getString(R.string.please_login), Toast.LENGTH_LONG)
                    .show()
        }
    }

    /**
     * A valid URL shows the image view and hides the placeholder; the URL is loaded into
     * sharedPostImage with a SharedImageCallback that carries placeholderRes. Without a valid URL
     * only the placeholder resource is shown.
     */
    fun loadSharedImage(placeholderRes: Int, imageUrl: String?) {
        if (AppUtils.isValidText(imageUrl)) {
            sharedPostImage.visibility = View.VISIBLE
            sharedPostPlaceholder.visibility = View.GONE
            val requestCreator = picasso.e(imageUrl)
            requestCreator.k(AppUtils.getPlaceholderDrawable(this))
            requestCreator.d = true
            requestCreator.a()
            requestCreator.f(sharedPostImage, SharedImageCallback(this, placeholderRes, 0))
        } else {
            sharedPostImage.visibility = View.GONE
            sharedPostPlaceholder.visibility = View.VISIBLE
            sharedPostPlaceholder.setBackgroundResource(placeholderRes)
        }
    }

    /**
     * Panels close first so the keyboard is not raised under an open panel. FocusRunnable is
     * posted so that it runs after the focus change has been processed.
     */
    fun focusInput() {
        closeBottomPanels()
        inputText.requestFocus()
        inputText.post(FocusRunnable(this, 1))
    }

    /**
     * sequence is the raw editor text, and jsonToxicityResult is null unless the moderation check
     * ran. The method ends in one of three paths: a content share through contentViewModel, an
     * appType 2 post through feedPostViewModel, or a shareViewModel post that also hands a
     * FeedPost to WebViewBridge and finishes the activity.
     */
    fun submitPost(sequence: String, jsonToxicityResult: ToxicityResult?) {
        var postText = sequence
        var getIntent: Intent? = intent
        // In the share flow, coming_form is read from the wrapped "key" intent when one exists;
        // otherwise from the launch intent.
        if (isExternalShareFlow) {
            if (intent != null && intent.extras != null && intent.extras!!.getParcelable<Intent>("key") != null) {
                getIntent = intent.extras!!.getParcelable<Intent>("key")
            }
        } else {
            getIntent = intent
        }
        if (isExternalShareFlow) {
            AnalyticsTracker.getInstance()
            AnalyticsTracker.trackShareAction("Share")
        }
        // nextInt(9999) returns 0 to 9998, so the id runs from 1 to 9999. The same id goes to the
        // view model and to the FeedPost.
        val requestId = Random().nextInt(9999) + 1
        val list = mentionedList
        // The share branch rewrites the text itself. The other branches pass the unrewritten
        // sequence to their view models together with the mention list.
        if (isSharePage) {
            errorReporter.showProgressDialog(this)
            val viewModel = contentViewModel
            val shareContentId = sharedContentId
            val shareContentUrl = sharedContentUrl
            // A fresh params map is set on each submit, so keys from an earlier share attempt do
            // not carry over.
            viewModel.params = WeakHashMap()
            // The rewrite runs only for non-blank text with at least one selection and an @ or #.
            // A person whose "@name" appears has the match replaced with "@[userId]", and a topic
            // whose "#name" appears has it replaced with "#[name]". The text being matched is
            // built by androidx.fragment.app.r_2.f from the entry and a builder that starts with
            // the marker.
            if (sequence.trim { it <= ' ' }.isNotEmpty() && list.size > 0 && (sequence.contains("@") || sequence.contains("#"))) {
                for (iterator in list.indices) {
                    if (postText.contains("@" + list[iterator].getName())) {
                        val builder = StringBuilder("@")
                        postText = postText.replace(
                            androidx.fragment.app.r_2.f(list[iterator], builder),
                            "@[" + list[iterator].getUserId() + "]"
                        )
                    } else if (postText.contains("#" + list[iterator].getName())) {
                        val builder = StringBuilder("#")
                        postText = postText.replace(
                            androidx.fragment.app.r_2.f(list[iterator], builder),
                            "#[" + list[iterator].getName() + "]"
                        )
                    }
                }
            }
            // Each newline becomes "</p><p>", so "a\nb" turns into "a</p><p>b" before
            // MiscUtils.concat receives it between "<p>" and "</p>".
            val body = MiscUtils.concat("<p>", postText.replace("\n", "</p><p>"), "</p>")
            viewModel.params.put("action", "share")
            viewModel.params.put("contentId", shareContentId)
            viewModel.params.put("subjectId", "me")
            viewModel.params.put("Type", "news")
            viewModel.params.put("textToPost", body)
            viewModel.params.put("url", shareContentUrl)
            val params = viewModel.params
            val request = viewModel.requestBuilder
            request.requestTags = params
            // Posting the request to resultLiveData is what starts the share: onCreate passed this
            // LiveData with ShareSwitchMapper to okio.v.T, and shareObserver watches the result.
            viewModel.resultLiveData.postValue(request)
            val contentShare = AnalyticsEvent.contentShare
            val eventContentId = sharedContentId
            val contentTypeName = sharedContentType!!.toString().lowercase(Locale.getDefault())
            val props = JSONObject()
            try {
                // The type name is lowercased before AppUtils.toTitleCase, so BLOG is sent as the
                // title-cased form of "blog".
                props.put("content_type", AppUtils.toTitleCase(contentTypeName.lowercase(Locale.getDefault())))
                props.put("content_id", eventContentId)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.logException(e)
            }
            EventLogger.log(contentShare, props)
        } else {
            // coming_form "comments" gives CONTENT, a site feed gives SITE, and "homefeed" or a
            // share flow gives HOME. Any other source leaves the listing type unset.
            val feedPost = FeedPost()
            if (getIntent!!.extras != null && getIntent.getStringExtra("coming_form") != null && getIntent.getStringExtra("coming_form")
                .equals("comments", ignoreCase = true))
            {
                feedPost.setFeedListingTypes(NavigationTab.CONTENT)
            } else if (isFromSiteFeed())
            {
                feedPost.setFeedListingTypes(NavigationTab.SITE)
            } else if (getIntent.extras != null && getIntent.getStringExtra("coming_form") != null && getIntent.getStringExtra("coming_form")
                .equals("homefeed", ignoreCase = true)
            )
            {
                feedPost.setFeedListingTypes(NavigationTab.HOME)
            }
            else if (isExternalShareFlow)
            {
                feedPost.setFeedListingTypes(NavigationTab.HOME)
            }
            if (AppContext.instance.appType == 2) {
                // The second variant's screen waits for the answer: its observer closes it or shows the error.
                errorReporter.showProgressDialog(this)
                // Worked case: a "homefeed" launch and a launch with no listing that is not a site
                // feed both map to FeedType2.HOME. Only CONTENT and a site feed pick the other two
                // values.
                val listing = if (feedPost.getFeedListingTypes() == NavigationTab.CONTENT) FeedType2.CONTENT else if (isFromSiteFeed()) FeedType2.SITE else FeedType2.HOME
                // Each attachment becomes a MediaFileItemsForDelta, with provider "file" when the
                // attachment has none.
                val files = attachedFiles.map { com.oblalin.aurora.commons.model.MediaFileItemsForDelta(it.getProvider() ?: "file", it.getFileId(), it.getSize(), it.getName(), it.getType(), 0, it.getUriFileDescriptor(), it.getEntryId(), it.getThumbnail()) }
                feedPostViewModel.buildPostParams(isExternalShareFlow, listing, files, list, sequence, contentId, siteId, requestId, isExternalShare)
                return
            }
            // This path does not wait for the view model: it copies the post into a FeedPost
            // marked "posting", hands that to WebViewBridge, hides the keyboard and finishes at
            // once.
            shareViewModel.submitPost(isExternalShareFlow, feedPost.getFeedListingTypes(), attachedFiles, list, sequence,
                    contentId, siteId, requestId, chatterGroupId, isExternalShare, jsonToxicityResult)
            feedPost.setChattergroupSiteId(chatterGroupId)
            feedPost.setContentId(contentId)
            feedPost.setResponse("posting")
            feedPost.setUserMentionedList(list)
            feedPost.setAttachedImagesFiles(attachedFiles)
            feedPost.setRequestId(requestId)
            feedPost.setExternalShare(isExternalShare)
            feedPost.setBody(inputText.text.toString())
            feedPost.setToxicityResult(jsonToxicityResult)
            // getInstance() is force-unwrapped, so a missing bridge instance throws here after
            // submitPost has already been sent.
            WebViewBridge.getInstance()!!.postFeedItem(feedPost)
            AppUtils.hideKeyboard(inputText)
            finish()
        }
    }

    /**
     * Removes only the first attachment whose uniqueId matches, ignoring case. The loop ends after
     * that removal or after any caught exception, which is logged.
     */
    fun removeAttachedFile(uniqueId: String?) {
        val size = attachedFiles.size
        var iterator = 0
        while (iterator < size) {
            try {
                if (!attachedFiles[iterator].getUniqueId().equals(uniqueId, ignoreCase = true)) {
                    iterator++
                    continue
                }
                // A video is taken out of the upload queue before its entry is dropped, so the
                // queue does not keep uploading a removed file.
                if (attachedFiles[iterator].isVideo()) {
                    mediaUploadQueue.removeMediaItem(attachedFiles[iterator])
                }
                attachedFiles.removeAt(iterator)
                updatePostButtonState()
            } catch (e: Exception) {
                LogUtils.logException(e)
            }
            break
        }
    }

    /**
     * Duplicate URIs are ignored. createAttachment appends to both lists, updatePostButtonState
     * runs while the new entry has no fileId, and startUpload then sets isUploading; so the first
     * attachment shows the spinner and the button stays frozen until that upload ends.
     */
    fun addAttachment(uri: Uri, descriptor: UriFileDescriptor) {
        if (!isAlreadyAttached(uri)) {
            val attachedFile = createAttachment(uri, descriptor)
            updatePostButtonState()
            startUpload(attachedFile, uri)
            // The adapter is notified at the new item's position, the last one after the add.
            attachmentAdapter.notifyItemInserted(uploadStates.size - 1)
        }
    }

    /**
     * Video events record video_id and video_size; every other action records file_id and
     * file_type under the same two arguments.
     */
    fun trackAttachment(action: AnalyticsEvent, id: String?, typeOrSize: String?) {
        val props = JSONObject()
        try {
            if (action == AnalyticsEvent.postCreateVideoAttach) {
                props.put("video_id", id)
                props.put("video_size", typeOrSize)
            } else {
                props.put("file_id", id)
                props.put("file_type", typeOrSize)
            }
            // The "coming_form" extra is read from the launch intent only, defaulting to "" when
            // it is absent or not valid text.
            var comingFrom = ""
            if (intent != null && intent.extras != null && intent.extras!!.containsKey("coming_form")) {
                val temp = intent.extras!!.getString("coming_form")
                if (AppUtils.isValidText(temp)) {
                    comingFrom = temp!!
                }
            }
            props.put("post_type", if (comingFrom.equals("comments", ignoreCase = true)) "comment" else "post")
            // isExternalShare wins, then "homefeed" gives main_feed, then a site feed gives
            // site_feed, then comments use the lowercased contentTypeString. Example: coming_form
            // "comments" with contentTypeString "Blog" records post_type "comment" and source
            // "blog".
            val source: String
            if (isExternalShare) {
                source = "external_share"
            } else if (!comingFrom.equals("homefeed", ignoreCase = true)) {
                if (isFromSiteFeed()) {
                    source = "site_feed"
                } else if (comingFrom.equals("comments", ignoreCase = true)) {
                    val typeString = contentTypeString
                    if (typeString != null) {
                        source = typeString.lowercase(Locale.getDefault())
                    } else {
                        source = "main_feed"
                    }
                } else {
                    source = "main_feed"
                }
            } else {
                source = "main_feed"
            }
            props.put("source", source)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.logException(e)
        }
        EventLogger.log(action, props)
    }

    /**
     * Sends a notification-state event filled from the input field's accessibility content. It
     * does this only when touch exploration is enabled, which is the case while a screen reader is
     * running.
     */
    fun sendAccessibilityAnnouncement() {
        val am = O0Context().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (am != null && am.isTouchExplorationEnabled)
        {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED)
            event.className = inputText.javaClass.name
            event.packageName = inputText.context.packageName
            inputText.dispatchPopulateAccessibilityEvent(event)
            am.sendAccessibilityEvent(event)
        }
    }

    /**
     * The input field's context, used here only to look up the accessibility service.
     */
    private fun O0Context(): Context = inputText.context

    /**
     * The span is SPAN_INCLUSIVE_EXCLUSIVE, so text typed at its start joins the span and text
     * typed at its end does not. Its tag is the sequence plus a trailing space.
     */
    fun applyMentionSpan(startIndex: Int, endIndex: Int, sequence: String) {
        val tag = MentionSpan("$sequence ")
        inputText.text!!.setSpan(tag, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val editText = inputText
        // setSelectedMention removes mentionWatcher before inserting the link, so the insertion is
        // not read as new typing; this line adds it back.
        editText.addTextChangedListener(editText.mentionWatcher)
    }

    /**
     * The questions panel exists only for appType 1 with QnA enabled. Closing it fades the
     * attachment bar back to full alpha. The recognition check passes for appType 1 or 2 with
     * recognition enabled and never for any other appType.
     */
    fun closeBottomPanels() {
        val qnaEnabled = AppPreferences.isQnaEnabled()
        val accessMode = AppContext.instance.appType
        if (accessMode == 1 && qnaEnabled) {
            if (qnaParentLayout.visibility == View.VISIBLE) {
                hideQnaLayout(true)
            }
            attachmentLayoutParent.animate().alpha(1f).setListener(LayoutAnimatorListener(this, 0))
        }
        AppPreferences.getInstance()
        val recognitionEnabled = AppPreferences.isRecognitionEnabled()
        val recognitionMode = AppContext.instance.appType
        if ((if (recognitionMode != 1) recognitionMode == 2 && recognitionEnabled else recognitionEnabled) && recognitionParentLayout.visibility == View.VISIBLE) {
            hideRecognitionLayout(true)
        }
    }

    /**
     * The icon tag is the panel state that onClick reads: "unselected" is set when the panel opens
     * and "selected" here when it closes. Without animation the panel is hidden at once.
     */
    fun hideQnaLayout(animate: Boolean) {
        if (animate)
            slideAnimationDown(qnaParentLayout)
        else {
            qnaParentLayout.visibility = View.GONE
        }
        questionsIcon.setColorFilter(AppUtils.createTintColorFilter(getColor(R.color.black_90)))
        questionsIcon.tag = "selected"
    }

    /**
     * Same state rule as hideQnaLayout, applied to the recognition icon and panel.
     */
    fun hideRecognitionLayout(animate: Boolean) {
        if (animate)
            slideAnimationDown(recognitionParentLayout)
        else {
            recognitionParentLayout.visibility = View.GONE
        }
        recognitionIcon.setColorFilter(AppUtils.createTintColorFilter(getColor(R.color.black_90)))
        recognitionIcon.tag = "selected"
    }

    /**
     * Shows only an OK button; no callback is passed for it.
     */
    fun showFileTooLargeDialog() {
        val listener = DialogCancelListener(7)
        errorReporter.showAlert(this, getString(R.string.error_title_file_too_large), getString(R.string.error_message_file_too_large),
            getString(R.string.common_ok), null, listener, null, null)
    }

    /**
     * Replaces the attachment bar with the suggestion list, hides the loading row, and redraws
     * every row from mentionItems.
     */
    fun showMentionsList() {
        mentionsLayout.visibility = View.VISIBLE
        attachmentPostContainer.visibility = View.GONE
        mentionProgressContainer.visibility = View.GONE
        mentionsRecyclerView.visibility = View.VISIBLE
        mentionsAdapter.notifyDataSetChanged()
    }

    /**
     * isUploading is set before any work starts, so post-button updates are frozen until a
     * success, failure or offline callback clears it. Videos go to mediaUploadQueue, images are
     * compressed off the main thread, and any other file is handed to AttachmentRunnable.
     */
    fun startUpload(attachedFile: AttachedFile, imageUri: Uri) {
        isUploading = true
        val filePath = StorageUtils.getFilePath(this, imageUri)
        if (attachedFile.isVideo()) {
            mediaUploadQueue.addMediaItem(attachedFile)
        } else if (attachedFile.isImage()) {
            val extensionHelper = ImageExtensionHelper()
            // The compressed copy gets a path built from the source path's compressed name. The
            // deferred task reads the URI and source path and writes to this target.
            val compressedPath = StorageUtils.createFile(ImageExtensionHelper.getCompressedName(filePath)).path
            // The work runs on the io scheduler and its result is delivered on the main thread to
            // ResultHandler. Errors go to ErrorLogConsumer. The subscription is kept so that
            // onDestroy can cancel it.
            val subscribe = Flowable.defer(
                com.google.firebase.database.core.t_2(extensionHelper, imageUri, filePath, compressedPath, 3)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultHandler(2, this, attachedFile), ErrorLogConsumer(11))
            compositeDisposable.add(subscribe)
        } else {
            // Posting to the current looper defers the work until after the caller returns, so
            // addAttachment's notifyItemInserted runs before it. Looper.myLooper() must be
            // non-null, which requires a looper thread.
            Handler(Looper.myLooper()!!).post(AttachmentRunnable(1, this, attachedFile))
        }
    }

    /**
     * Clearing both flags keeps onResume from rerunning the share or redirecting to login after a
     * denial.
     */
    override fun afterPermissionDenied(requestCode: Int) {
        isPermissionFlow = false
        isExternalShareFlow = false
    }

    /**
     * Handles only request 13 with a wrapped "key" intent. More than 10 clip items shows the limit
     * toast and closes, along with the home task in a share flow. From 2 to 10 items each URI is
     * attached; a single item is attached from EXTRA_STREAM; no clip data reports the file as
     * corrupted and finishes.
     */
    override fun afterPermissionGrantedStartIntent(requestCode: Int) {
        if (requestCode == 13 && intent != null && intent.extras != null && intent.extras!!.getParcelable<Intent>("key") != null) {
            val sharedIntent: Intent? = intent.extras!!.getParcelable<Intent>("key")
            var index = 0
            isPermissionFlow = false
            if (sharedIntent != null && sharedIntent.clipData != null && sharedIntent.clipData!!.itemCount > 1) {
                if (sharedIntent.clipData!!.itemCount > 10) {
                    Toast.makeText(this, R.string.feed_composed_post_attachment_limit_reached_subtitle, Toast.LENGTH_LONG).show()
                    finish()
                    if (isExternalShareFlow) {
                        Home_BaseActivity.currentInstance?.finishAndRemoveTask()
                    }
                } else {
                    val streams = sharedIntent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                    val activityIntent = intent
                    if (streams != null) {
                        // canAttach(0) checks only that a slot is free, not that the whole batch
                        // fits.
                        if (canAttach(0)) {
                            val clipData = sharedIntent.clipData!!
                            while (index < clipData.itemCount) {
                                val uri = clipData.getItemAt(index).uri
                                val descriptor = FilePathUtils.getFileDescriptor(this, uri)
                                if (!isAlreadyAttached(uri)) {
                                    val attachedFile = createAttachment(uri, descriptor)
                                    updatePostButtonState()
                                    startUpload(attachedFile, uri)
                                    attachmentAdapter.notifyItemInserted(uploadStates.size - 1)
                                }
                                index++
                            }
                            // Rows are compared with the clip count, and duplicates are skipped
                            // above. Example: three items of which two carry the same URI leave
                            // two new rows on an empty list, so the not-supported toast shows.
                            if (uploadStates.size < clipData.itemCount) {
                                showFileNotSupported()
                            }
                        }
                    } else if (activityIntent.data != null) {
                        // Without EXTRA_STREAM the launch intent's own data URI is attached,
                        // deferred through attachUriDelayed.
                        if (canAttach(0)) {
                            attachUriDelayed(true, activityIntent.data, false)
                        }
                    } else {
                        showFileNotSupported()
                    }
                }
            } else if (sharedIntent != null && sharedIntent.clipData != null && sharedIntent.clipData!!.itemCount == 1) {
                // A single shared stream is attached at once through addAttachment, with no limit
                // check.
                val stream = sharedIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (stream != null) {
                    addAttachment(stream, FilePathUtils.getFileDescriptor(this, stream))
                }
            } else {
                // Shared content with no clip data is reported as corrupted and the screen closes.
                Toast.makeText(this, R.string.image_file_corrupted, Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    /**
     * Called as the user types after @. When 25 names are already mapped and no selection has just
     * happened, only the limit dialog shows. A single typed character loads recent mentions from
     * the search view model; longer queries search people online when suggestionFilter allows it.
     */
    override fun getMentionedData(sequence: String, isEnterASingleChar: Boolean) {
        if (!isMentionSelected && inputText.getMentionsMap().size >= 25) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.mention_people_site_max_limit)).setCancelable(
                true
            ).setPositiveButton(
                getString(R.string.common_ok), WritePostDialogListener(this, 2)
            )
            val alert = builder.create()
            alert.show()
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor))
        } else {
            mentionQuery = sequence
            // For a single character, the list and its loading row replace the attachment bar
            // before the recent mentions arrive at recentMentionsObserver.
            if (isEnterASingleChar) {
                attachmentPostContainer.visibility = View.GONE
                mentionsLayout.visibility = View.VISIBLE
                mentionProgressContainer.visibility = View.VISIBLE
                attachmentPostContainer.visibility = View.GONE
                searchViewModel.loadRecentMentions().observe(this, recentMentionsObserver)
            } else if (!isMentionSelected && AppUtils.isNetworkAvailable()) {
                // suggestionFilter compares the query with its stored "no suggestions" string to
                // decide whether a network search is needed.
                val isClear = suggestionFilter.getPeopleOrSiteNoSuggestionsString()
                if (suggestionFilter.isToLoadSuggestion(sequence, isClear)) {
                    attachmentPostContainer.visibility = View.GONE
                    mentionsLayout.visibility = View.VISIBLE
                    mentionProgressContainer.visibility = View.VISIBLE
                    attachmentPostContainer.visibility = View.GONE
                    searchViewModel.searchPeople(sequence).observe(this, suggestedMentionsObserver)
                }
            }
        }
    }

    /**
     * Called as the user types after #. The limit is 10 topics and, unlike mentions, it applies
     * even right after a selection. Recent topics are loaded locally; longer queries search topics
     * online when suggestionFilter allows it.
     */
    override fun getMentionedTopic(sequence: String, isEnterAContent: Boolean) {
        if (inputText.getTopicsMap().size >= 10) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.mention_topics_max_limit)).setCancelable(
                true
            ).setPositiveButton(
                getString(R.string.common_ok), WritePostDialogListener(this, 0)
            )
            val alert = builder.create()
            alert.show()
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor))
        } else {
            topicQuery = sequence
            if (isEnterAContent) {
                attachmentPostContainer.visibility = View.GONE
                mentionsLayout.visibility = View.VISIBLE
                mentionProgressContainer.visibility = View.VISIBLE
                attachmentPostContainer.visibility = View.GONE
                val viewModel = searchViewModel
                // The cache task is started before the observer attaches to recentTopicsResult. A
                // LiveData observer still receives a value that was set before it attached.
                RecentCacheTask(viewModel, 4, 0).execute()
                viewModel.recentTopicsResult.observe(this, recentTopicsObserver)
            } else if (!isMentionSelected && AppUtils.isNetworkAvailable()) {
                val isClear = suggestionFilter.getTopicNoSuggestionString()
                if (suggestionFilter.isToLoadSuggestion(sequence, isClear)) {
                    attachmentPostContainer.visibility = View.GONE
                    mentionsLayout.visibility = View.VISIBLE
                    mentionProgressContainer.visibility = View.VISIBLE
                    attachmentPostContainer.visibility = View.GONE
                    searchViewModel.searchHashTopics(sequence).observe(this, suggestedTopicsObserver)
                }
            }
        }
    }

    /**
     * Restores the attachment bar. Clearing isMentionSelected lets the next typed query search
     * again.
     */
    override fun hideMentionLayout() {
        mentionProgressContainer.visibility = View.GONE
        mentionsLayout.visibility = View.GONE
        attachmentPostContainer.visibility = View.VISIBLE
        isMentionSelected = false
    }

    /**
     * Only the "discard" action closes the screen. In a share flow the home task is also finished,
     * so the user does not land back in the app after discarding a share.
     */
    override fun ok(action: String) {
        if (action == "discard") {
            AppUtils.hideKeyboard(inputText)
            if (isExternalShareFlow) {
                AnalyticsTracker.getInstance()
                AnalyticsTracker.trackShareAction("Close")
            }
            finish()
            if (isExternalShareFlow) {
                Home_BaseActivity.currentInstance?.finishAndRemoveTask()
            }
        }
    }

    /**
     * Offline, every result is dropped with a network error, including file picks and file-list
     * edits. Request 234 returns picked URIs, 256 and 257 return media, 233 returns the file
     * listing and 250 returns the edited file list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!AppUtils.isNetworkAvailable()) {
            LogUtils.logInfo("videoLog", "WritePostActivity onActivityResult()--> offline")
            showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            return
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 234) {
            if (null != data && data.clipData != null) {
                // The whole batch is checked against the limit before any item is attached.
                if (canAttach(data.clipData!!.itemCount)) {
                    val imageUris = data.clipData!!
                    isFileTooLarge = false
                    isFormatNotSupported = false
                    // Each URI is attached after a delay, and lastIndex is true only for the final
                    // one. Example: three items pass false, false, true.
                    for (i in 0 until imageUris.itemCount) {
                        val uri = imageUris.getItemAt(i).uri
                        attachUriDelayed(i == imageUris.itemCount - 1, uri, false)
                    }
                }
            } else if (null != data && data.data != null) {
                isFileTooLarge = false
                isFormatNotSupported = false
                if (canAttach(0)) {
                    attachUriDelayed(true, data.data, false)
                }
            } else {
                showFileNotSupported()
            }
        } else if (resultCode == Activity.RESULT_OK && (requestCode == 257 || requestCode == 256)) {
            if (canAttach(0)) {
                // Request 257 reads its URI from kotlinx.coroutines.b0_2.s and 256 from .r. Either
                // field being null throws at the !!. requestCode == 257 is passed to
                // createMediaItem as its flag.
                val bmUri = if (requestCode == 257) {
                    kotlinx.coroutines.b0_2.s!!
                } else {
                    kotlinx.coroutines.b0_2.r!!
                }
                val genericPair = mediaUploadQueue.createMediaItem(this, bmUri, requestCode == 257)
                photosLayout.visibility = View.VISIBLE
                // The pair's first part is the preview row and its second part is the posted
                // entry. Both are appended together, as createAttachment does for picked URIs.
                uploadStates.add(genericPair.first)
                attachedFiles.add(genericPair.second)
                updatePostButtonState()
                startUpload(genericPair.second, bmUri)
                attachmentAdapter.notifyItemInserted(uploadStates.size - 1)
            }
        } else if (data != null && requestCode == 233) {
            // A "fileresult" extra carries one picked file as JSON. A file whose id already
            // matches an attachment's fileId, ignoring case, is skipped.
            if (canAttach(0)) {
                if (data.getStringExtra("fileresult") != null) {
                    val fileItem = JsonParser().fromJson(FileItem::class.java, data.getStringExtra("fileresult")) as FileItem
                    val id = fileItem.getId()

                    var isExist = false
                    try {
                        if (attachedFiles.size > 0) {
                            for (iterator in attachedFiles.indices) {
                                if (attachedFiles[iterator].getFileId() != null && !attachedFiles[iterator].getFileId().isEmpty() && attachedFiles[iterator].getFileId().equals(id, ignoreCase = true)) {
                                    isExist = true
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.logException(e)
                        e.printStackTrace()
                    }

                    if (!isExist) {
                        // The uniqueId is the file id followed by the current milliseconds.
                        // Example: id "F12" at 5000 ms gives "F125000", which also serves as the
                        // entry's file path.
                        val uniqueId: String = fileItem.getId() + System.currentTimeMillis()
                        fileItem.setUniqueId(uniqueId)
                        fileItems.add(fileItem)
                        val attachedFile = AttachedFile()
                        attachedFile.setFileId(fileItem.getId())
                        attachedFile.setLocal(false)
                        attachedFile.setImage(AppUtils.isImageExtension(fileItem.getFileExtension()))
                        val fileExtension = fileItem.getFileExtension()
                        attachedFile.setVideo(mediaUploadQueue.isVideoExtension(fileExtension))
                        // Drive files get the provider "gdrive" and are marked neither image nor
                        // video, so they are not treated as media.
                        val isGoogleDrive = AppUtils.isGoogleDriveProvider(fileItem.getProvider())
                        val googleDrive = "gdrive"
                        if (isGoogleDrive) {
                            attachedFile.setProvider("gdrive")
                            attachedFile.setGdriveFileObject(fileItem)
                            attachedFile.setRootDirectory(fileItem.getRootDirectory())
                            attachedFile.setImage(false)
                            attachedFile.setVideo(false)
                        }

                        attachedFile.isCompressionRequired(false)
                        attachedFile.setUniqueId(uniqueId)
                        attachedFile.setFilePath(uniqueId)
                        attachedFile.setName(fileItem.getName())
                        attachedFile.setTitle(fileItem.getTitle())
                        attachedFile.setUrl(fileItem.getUrl())
                        attachedFile.setType(fileItem.getType())
                        attachedFile.setFileExtension(fileItem.getFileExtension())
                        attachedFiles.add(attachedFile)

                        attachedFilesLayout.visibility = View.VISIBLE
                        // Plural wording for more than one picked file, singular for exactly one.
                        // onResume and request 250 build the same label.
                        if (fileItems.size > 1) {
                            val builder = StringBuilder()
                                .append(resources.getString(R.string.common_file_attached)).append(" ")
                                .append(resources.getString(R.string.common_attached_file_plural)).append(" (")
                            attachedFileText.text = ViewUtils.appendCount(fileItems, builder, ")")
                        } else {
                            val builder = StringBuilder()
                                .append(resources.getString(R.string.common_file_attached)).append(" ")
                                .append(resources.getString(R.string.common_attached_file_sigular)).append(" (")
                            attachedFileText.text = ViewUtils.appendCount(fileItems, builder, ")")
                        }
                        updatePostButtonState()
                        val provider = fileItem.getProvider()
                        // A provider of "googledrive" in any case is reported as "gdrive". Other
                        // names pass unchanged and null stays null.
                        val providerName = if (provider == null || !provider.equals("googledrive", ignoreCase = true)) provider else googleDrive
                        trackAttachment(AnalyticsEvent.postCreateFileAttach, fileItem.getId(), providerName)
                    }
                } else if (data.dataString != null) {
                    isFileTooLarge = false
                    isFormatNotSupported = false
                    attachUriDelayed(true, data.data, true)
                } else {
                    showFileNotSupported()
                }
            }
        } else if (resultCode == 250 && requestCode == 250) {
            // Result and request code are both 250. data is required, and the two extras are JSON
            // arrays of the kept files and of the removed ids.
            val bmUriList = Arrays.asList(*(JsonParser().fromJson(Array<FileItem>::class.java, data!!.getStringExtra("fileresult")) as Array<FileItem>))
            val removedFiles = Arrays.asList(*(JsonParser().fromJson(Array<String>::class.java, data.getStringExtra("fileresultRemoved")) as Array<String>))

            // fileItems is rebuilt from the returned list. Attachments are removed whenever the
            // returned list is empty, or whenever removed ids are present; with kept files and no
            // removed ids nothing is removed.
            fileItems.clear()
            if (bmUriList.isNotEmpty()) {
                if (removedFiles.isNotEmpty()) {
                    attachedFiles.removeAll(ListDiffUtils.findRemoved(attachedFiles, removedFiles))
                }
            } else {
                attachedFiles.removeAll(ListDiffUtils.findRemoved(attachedFiles, removedFiles))
            }

            if (bmUriList.isNotEmpty()) {
                fileItems.addAll(bmUriList)
                attachedFilesLayout.visibility = View.VISIBLE
                if (fileItems.size > 1) {
                    val builder = StringBuilder()
                        .append(resources.getString(R.string.common_file_attached)).append(" ")
                        .append(resources.getString(R.string.common_attached_file_plural)).append(" (")
                    attachedFileText.text = ViewUtils.appendCount(fileItems, builder, ")")
                } else {
                    val builder = StringBuilder()
                        .append(resources.getString(R.string.common_file_attached)).append(" ")
                        .append(resources.getString(R.string.common_attached_file_sigular)).append(" (")
                    attachedFileText.text = ViewUtils.appendCount(fileItems, builder, ")")
                }
            } else {
                // An empty returned list hides the attached-files row.
                attachedFilesLayout.visibility = View.GONE
            }

            updatePostButtonState()
        }
    }

    /**
     * With text or attachments present, the discard dialog decides, and ok("discard") closes the
     * screen. Otherwise it closes at once. In a share flow the flags are set so that a later
     * onResume neither reshares nor redirects.
     */
    override fun onBackPressed() {
        if (inputText.text.toString().trim { it <= ' ' }.isNotEmpty() || attachedFiles.size > 0) {
            AppUtils.hideKeyboard(inputText)
            errorReporter.showDiscardDialog(
                this,
                false,
                false
            )
        } else {
            AppUtils.hideKeyboard(inputText)
            super.onBackPressed()
            if (isExternalShareFlow) {
                isPermissionFlow = true
                isExternalShareFlow = false
            }
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            // Inserts "@" at the cursor, replacing any selection, with a leading space when the
            // previous character is not a space. Example: "hi|" becomes "hi @" and "hi |" becomes
            // "hi @". Negative selection indexes are clamped to 0 and a reversed selection is
            // ordered by min and max.
            R.id.tv_mention_icon -> {
                focusInput()
                val getMentionText: Editable = inputText.text!!
                val Start = Math.max(inputText.selectionStart, 0)
                val end = Math.max(inputText.selectionEnd, 0)
                val min = Math.min(Start, end)
                val max = Math.max(Start, end)
                var mentionText: String
                mentionText = "@"
                if (Start != 0 && Start > 0 && getMentionText.length >= min && (Character.toString(
                        getMentionText[min - 1]
                    ) != " ")
                ) {
                    mentionText = " $mentionText"
                }

                inputText.text!!.replace(
                    Math.min(Start, end),
                    Math.max(Start, end), mentionText, 0, mentionText.length
                )
            }

            // Offline, only the network error shows. Online, a mentioned person sets hasMentions
            // and posting goes straight to post(); otherwise a warning dialog asks whether to post
            // or share anyway.
            R.id.postButton -> {
                if (AppUtils.isNetworkAvailable()) {
                    if (inputText.text.toString().trim { it <= ' ' }.isNotEmpty() || attachedFiles.size > 0) {
                        var text = inputText.text.toString()
                        val list = mentionedList
                        if (list.size > 0 && (text.contains("@") || text.contains("#"))) {
                            for (iterator in list.indices) {
                                if (text.contains("@" + list[iterator].getName())) {
                                    val builder = StringBuilder("@")
                                    text = text.replace(
                                        androidx.fragment.app.r_2.f(list[iterator], builder),
                                        "@[" + list[iterator].getUserId() + "]"
                                    )
                                    hasMentions = true
                                } else if (text.contains("#" + list[iterator].getName())) {
                                    val builder = StringBuilder("#")
                                    text = text.replace(
                                        androidx.fragment.app.r_2.f(list[iterator], builder),
                                        "#[" + list[iterator].getName() + "]"
                                    )
                                }
                            }
                        }
                    }
                    if (hasMentions) {
                        post()
                    } else {
                        val sharePage = isSharePage
                        val reporter = errorReporter
                        // Both buttons are handled by DialogButtonClickListener with
                        // errorReporter, whose callback onCreate set to this activity. Selector 0
                        // is on the positive button and 1 on the negative.
                        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
                        val title = if (sharePage) getString(R.string.feed_composed_share_alert_title) else getString(R.string.feed_composed_post_alert_title)
                        val anywayAction = if (sharePage) getString(R.string.feed_composed_share_alert_anyway_action) else getString(R.string.feed_composed_post_alert_anyway_action)
                        builder.setTitle(title)
                        builder.setPositiveButton(anywayAction, DialogButtonClickListener(reporter, 0))
                        builder.setMessage(resources.getString(R.string.feed_composed_warning_alert_message))
                        builder.setCancelable(true)
                        builder.setNegativeButton(getString(R.string.common_cancel), DialogButtonClickListener(reporter, 1))
                        val dialog = builder.create()
                        dialog.show()
                        // -2 is BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE, so cancel gets the
                        // warning color and the "anyway" action gets blue.
                        dialog.getButton(-2).setTextColor(getColor(R.color.warning3))
                        dialog.getButton(-1).setTextColor(getColor(R.color.bluecolor))
                    }
                } else {
                    showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }

            // The tag "unselected" means the questions panel is open, so a tap closes the panels.
            // Otherwise, when questions are allowed, the recognition panel is hidden without
            // animation, the attachment bar fades out, and the questions panel slides up with a
            // brand tint. Focus is cleared so the keyboard does not cover it.
            R.id.view_questions_layout -> {
                if (questionsIcon.tag == "unselected")
                    closeBottomPanels()
                else {
                    if (updateQuestionsIconVisibility()) {
                        hideRecognitionLayout(false)
                        attachmentLayoutParent.animate().alpha(0f).setListener(
                            LayoutAnimatorListener(
                                this,
                                1
                            )
                        )
                        questionsIcon.tag = "unselected"
                        slideAnimationUp(qnaParentLayout)
                        questionsIcon.setColorFilter(
                            AppUtils.createTintColorFilter(
                                AppPreferences.getBrandColorInt()
                            )
                        )
                        inputText.clearFocus()
                    }
                }
            }

            // Mirrors the questions toggle for recognition. The gate passes for appType 1 or 2
            // with recognition enabled, and the questions panel is hidden without animation first.
            R.id.view_recognition_layout -> {
                if (recognitionIcon.tag == "unselected")
                    closeBottomPanels()
                else {
                    AppPreferences.getInstance()
                    val recognitionEnabled = AppPreferences.isRecognitionEnabled()
                    val recognitionMode = AppContext.instance.appType
                    if (if (recognitionMode != 1) recognitionMode == 2 && recognitionEnabled else recognitionEnabled) {
                        hideQnaLayout(false)
                        attachmentLayoutParent.animate().alpha(0f).setListener(
                            LayoutAnimatorListener(
                                this,
                                1
                            )
                        )
                        slideAnimationUp(recognitionParentLayout)
                        recognitionIcon.tag = "unselected"
                        recognitionIcon.setColorFilter(
                            AppUtils.createTintColorFilter(
                                AppPreferences.getBrandColorInt()
                            )
                        )
                        inputText.clearFocus()
                    }
                }
            }

            R.id.qna_parent_layout -> {
                openCreateQuestion()
            }
            // The recognition screen gets the site, content, chatter group and site JSON. Its
            // analytics source is "site_feed" for site feeds and "home_feed" for every other entry
            // point, comments included.
            R.id.recognition_parent_layout -> {
                val recognitionFragment = Intent(this, GiveRecognitionActivity::class.java)
                recognitionFragment.putExtra("site_id", originalSiteId)
                recognitionFragment.putExtra("content_id", contentId)
                recognitionFragment.putExtra("comingfrom", intent.getStringExtra("coming_form"))
                recognitionFragment.putExtra("chatter_group_id", chatterGroupId)
                recognitionFragment.putExtra("siteobject", intent.getStringExtra("siteobject"))
                if (isFromSiteFeed()) {
                    recognitionFragment.putExtra("mix_panel_source", "site_feed")
                } else {
                    recognitionFragment.putExtra("mix_panel_source", "home_feed")
                }
                recognitionLauncher.launch(recognitionFragment)
                closeBottomPanels()
            }
        }
    }

    /**
     * Attaching a hardware keyboard moves accessibility focus to the header. On tablets, the
     * adapter, layout manager and recycled pool are reset so every preview row is rebuilt for the
     * new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            headerText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
        if (AppUtils.isTabletDevice()) {
            imagesRecyclerView.adapter = null
            imagesRecyclerView.layoutManager = null
            imagesRecyclerView.recycledViewPool.clear()
            imagesRecyclerView.adapter = attachmentAdapter
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            imagesRecyclerView.layoutManager = layoutManager
            // Landscape rows are used only on a tablet in landscape with showLandscapeLayout set.
            attachmentAdapter.landscapeMode = AppUtils.isTabletLandscape(this) && showLandscapeLayout
            attachmentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Steps must stay in this order: views are looked up before anything touches them, view models
     * and observers are wired before handleExternalShare can post, and the launch mode is chosen
     * after the intent extras are read. The launch intent must carry extras, since several lookups
     * below force-unwrap intent.extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sf_activity_feed_writepost)
        if (AppUtils.isTabletDevice()) {
            AppUtils.setVisibilityByWidth(this, findViewById(R.id.top_padding_tablet))
        }
        AppUtils.prepareDrawable(R.drawable.close_all, this)
        AppUtils.prepareIcon(R.drawable.lock, this)
        AppUtils.prepareIcon(R.drawable.info, this)
        AppUtils.prepareIcon(R.drawable.arrow_right, this)
        AppUtils.prepareDrawable(R.drawable.page_placeholder_content, this)
        AppUtils.prepareDrawable(R.drawable.blog_placeholder_content, this)
        AppUtils.prepareDrawable(R.drawable.sites, this)
        AppUtils.prepareDrawable(R.drawable.album_placeholder_content, this)
        transparentView = findViewById(R.id.transparent_view)
        // Gives the reporter this activity as context and callback, so dialog actions such as
        // postFromDialogCallback come back here.
        val reporter = errorReporter
        reporter.context = this
        reporter.callback = this
        val holder = adapterHolder
        holder.host = this
        // Enabled look: a 1dp stroke in the brand color with 2dp rounded corners. The disabled
        // look below uses the same shape with the brand color at reduced alpha.
        enabledBackground = GradientDrawable()
        enabledBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        enabledBackground.setStroke(AppUtils.dpToPx(1.0f), AppPreferences.getBrandColorInt())
        val radius = AppUtils.dpToPx(2.0f)
        val drawable = enabledBackground
        // setCornerRadii takes eight values, an x and a y radius for each of the four corners, so
        // every corner gets the same radius.
        val radii = FloatArray(8)
        val cornerRadius = radius.toFloat()
        radii[0] = cornerRadius
        // Starts true and is cleared when the recognition icon is hidden. At the end of onCreate
        // it decides, together with the questions check, whether the panel bar shows.
        var showRecognition = true
        radii[1] = cornerRadius
        radii[2] = cornerRadius
        radii[3] = cornerRadius
        radii[4] = cornerRadius
        radii[5] = cornerRadius
        radii[6] = cornerRadius
        radii[7] = cornerRadius
        drawable.setCornerRadii(radii)
        enabledBackground.setShape(GradientDrawable.RECTANGLE)
        disabledBackground = GradientDrawable()
        disabledBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        disabledBackground.setStroke(AppUtils.dpToPx(1.0f), AppPreferences.getBrandColorWithAlpha())
        disabledBackground.setCornerRadii(floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius))
        disabledBackground.setShape(GradientDrawable.RECTANGLE)
        privateSiteTitle = findViewById(R.id.tv_private_site_title)
        plusIcon = findViewById(R.id.plusIcon)
        profilePic = findViewById(R.id.profilePic)
        val writePostLayout: RelativeLayout = findViewById(R.id.rl_write_post)
        parentView = findViewById(R.id.writepost_parentview)
        inputText = findViewById(R.id.inputText)
        inputText.setAccessibilityDelegate(androidx.appcompat.widget.v(this, 2))
        attachedIconsLayout = findViewById(R.id.attachedIconsLayout)
        qnaParentLayoutWritePost = findViewById(R.id.qna_parent_layout_writepost)
        questionsIcon = findViewById(R.id.view_questions_layout)
        recognitionIcon = findViewById(R.id.view_recognition_layout)
        qnaParentLayout = findViewById(R.id.qna_parent_layout)
        recognitionParentLayout = findViewById(R.id.recognition_parent_layout)
        privateSiteLayout = findViewById(R.id.privatesitelayout)
        privateSiteLayoutComplete = findViewById(R.id.privatesitelayoutComplete)
        attachmentLayoutParent = findViewById(R.id.attachementLayoutParent)
        val questionsAttachmentsParent: FrameLayout = findViewById(R.id.questions_attachments_parent)
        questionDescription = findViewById(R.id.question_description)
        photosLayout = findViewById(R.id.photosLayout)
        postButtonProgress = findViewById(R.id.postButtonProgressbar)
        // The lists are created before the adapter, which keeps a reference to the uploadStates
        // instance.
        uploadStates = ArrayList()
        fileItems = ArrayList()
        attachedFiles = ArrayList()
        postButton = findViewById(R.id.postButton)
        imagesRecyclerView = findViewById(R.id.images_recyclerview_horizontal)
        val states = uploadStates
        attachmentAdapter = AttachmentPreviewAdapter(this, states)
        mentionProgressContainer = findViewById(R.id.ll_progress_container_mention_suggestions)
        errorFileUpload = findViewById(R.id.errorFileUpload)
        attachmentPostContainer = findViewById(R.id.ll_attachment_post_container)
        mentionsLayout = findViewById(R.id.ll_mentions_layout)
        mentionsRecyclerView = findViewById(R.id.rv_mentions)
        val startupFlag = AppContext.isReady
        mentionsLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val items = mentionItems
        mentionsAdapter = PeopleTabAdapter(items, this)
        mentionIcon = findViewById(R.id.tv_mention_icon)
        // The later lookup with the same store and class returns this same SearchViewModel, since
        // ViewModelProvider keeps one instance per class in a store.
        val mentionFactory = RepositoryViewModelFactory("mentionRepository", 0)
        val store = viewModelStore
        searchViewModel = ViewModelProvider(store, mentionFactory).get(SearchViewModel::class.java)
        suggestionFilter = SuggestionFilter()
        attachedFilesLayout = findViewById(R.id.attachedfilesLinearLayout)
        offlineText = findViewById(R.id.textViewOfflineText)
        siteNameText = findViewById(R.id.siteName)
        attachedFileText = findViewById(R.id.attachedFileTextView)
        showMoreProgress = findViewById(R.id.progress_showMoreReplies)
        val gestureListener = WritePostGestureListener(this, 0)
        gestureDetector = GestureDetector(this, gestureListener)
        qnaParentLayout.setOnTouchListener(com.google.android.material.search.d_2(this, 4))
        parentView.visibility = View.VISIBLE
        val profileImage: ImageView = findViewById(R.id.profilePic)
        val infoIcon: View = findViewById<ImageView>(R.id.infoicon)
        val toolbar: View = findViewById<Toolbar>(R.id.toolbar)
        photosLayout.visibility = View.GONE
        sharedPostView = findViewById(R.id.shared_post)
        sharedPostView.setOnClickListener(this)
        inputText.setOnTouchListener(this)
        inputText.highlightColor = AppUtils.getHighlightColor()
        mentionTopSeparator = findViewById(R.id.line_seperator_mention_top)
        imagesRecyclerView.setHasFixedSize(true)
        imagesRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        imagesRecyclerView.adapter = attachmentAdapter
        infoIcon.setOnClickListener(WritePostClickListener(this, 0))
        mentionsRecyclerView.layoutManager = mentionsLayoutManager
        mentionsRecyclerView.adapter = mentionsAdapter
        mentionIcon.setOnClickListener(this)
        mentionIcon.setColorFilter(AppUtils.createTintColorFilter(getColor(R.color.black_90)))
        postButton.setTextColor(getColor(R.color.white_20))
        postButton.setTextColor(AppPreferences.getBrandColorInt())
        val mentionFactory1 = RepositoryViewModelFactory("mentionRepository", 0)
        val store1 = viewModelStore
        searchViewModel = ViewModelProvider(store1, mentionFactory1).get(SearchViewModel::class.java)
        // Sets the disabled look. It does not apply on the share page, where isSharePage is set
        // later and the button is enabled there.
        disablePostButton()
        suggestedMentionsObserver = WritePostObserver(this, 8)
        suggestedTopicsObserver = WritePostObserver(this, 10)
        val shareFactory = RepositoryViewModelFactory("writePostRepository", 0)
        val store2 = viewModelStore
        val postModel = ViewModelProvider(store2, shareFactory).get(ShareViewModel::class.java)
        shareViewModel = postModel
        postObserver = WritePostObserver(this, 0)
        // The share result is passed with DataUrlModelLoaderFactory to okio.v.T, and postObserver
        // watches what that returns.
        val postResult = okio.v.T(postModel.shareResult, DataUrlModelLoaderFactory(postModel))
        postResult.observe(this, postObserver)
        if (AppContext.instance.appType == 2) {
            // The second variant posts through its own view model (a TipTap body) to its write-post observer.
            feedPostViewModel = ViewModelProvider(store2, RepositoryViewModelFactory("writePostRepository", 2)).get(app.feed.viewmodel.FeedPostViewModel::class.java)
            okio.v.T(feedPostViewModel.resultLiveData, app.events.bus.SupportFragmentRequestManagerNode(feedPostViewModel, 0))
                .observe(this, com.oblalin.aurora.zeus.navigation_drawer.Feed.WritePostObserver(this, 0))
        }
        recentMentionsObserver = WritePostObserver(this, 4)
        recentTopicsObserver = WritePostObserver(this, 5)
        // Upload progress goes to an observer with selector 6. Upload results pass through
        // UploadSwitchMapper to uploadObserver with selector 7.
        val uploadFactory = RepositoryViewModelFactory("uploadFileAttachmentRepository", 0)
        val store3 = viewModelStore
        val uploadModel = ViewModelProvider(store3, uploadFactory).get(AttachmentUploadViewModel::class.java)
        uploadViewModel = uploadModel
        uploadObserver = WritePostObserver(this, 7)
        uploadModel.progress.observe(this, WritePostObserver(this, 6))
        val uploadVm = uploadViewModel
        okio.v.T(uploadVm.uploadResult, UploadSwitchMapper(uploadVm)).observe(this, uploadObserver)
        // Content shares use their own view model. Its resultLiveData, fed by submitPost's share
        // branch, reaches shareObserver through ShareSwitchMapper.
        val contentFactory = RepositoryViewModelFactory("shareContent", 0)
        val store4 = viewModelStore
        val contentModel = ViewModelProvider(store4, contentFactory).get(ContentViewModel::class.java)
        contentViewModel = contentModel
        shareObserver = WritePostObserver(this, 9)
        okio.v.T(contentModel.resultLiveData, ShareSwitchMapper(contentModel)).observe(this, shareObserver)
        val seeMore = resources.getString(R.string.common_see_more)
        expandableTextHelper = ExpandableTextHelper(this, 4, seeMore)
        photosLayout.visibility = View.GONE
        AppPreferences.getInstance()
        // A non-empty session id counts as logged in. The profile image then comes from the
        // "bitmap" extra or the fallback URL, and the share is handled; with no session the user
        // is sent to login.
        if (AppPreferences.getSessionId() != null) {
            AppPreferences.getInstance()
            if (!AppPreferences.getSessionId()!!.isEmpty()) {
                if (intent.extras!!.get("bitmap") != null && !intent.extras!!.get("bitmap").toString().isEmpty()) {
                    profileImage.setImageBitmap(intent.extras!!.get("bitmap") as Bitmap?)
                } else {
                    AppUtils.loadProfilePicture("https://company.example", this, profileImage, picasso)
                }
                handleExternalShare()
            } else {
                redirectToLogin()
            }
        } else {
            redirectToLogin()
        }
        if (AppUtils.isNetworkAvailable()) {
            wasOnline = true
        }
        // Events from ListenerBridge reach WritePostEventConsumer with selector 1. The
        // subscription is disposed with the others in onDestroy.
        val sessionDisposable = ListenerBridge.getInstance().events.subscribe(WritePostEventConsumer(this, 1))
        compositeDisposable.add(sessionDisposable)
        toolbar.setBackgroundColor(AppPreferences.getBrandColorInt())
        val backAction: View = findViewById<RelativeLayout>(R.id.backbutton_action)
        val backArrow: View = findViewById<Button>(R.id.back_arrow)
        headerText = findViewById(R.id.textviewHeader)
        if (intent.extras != null) {
            intent.getBooleanExtra("is_all_tab", false)
        }
        // An absent or empty extra leaves siteId as "". Comments mode below replaces it with the
        // "site_id" extra.
        if (intent.extras != null && intent.getStringExtra("siteId") != null && !intent.getStringExtra("siteId")!!.isEmpty()) {
            siteId = intent.getStringExtra("siteId")
        } else {
            siteId = ""
        }
        if (intent.extras != null && intent.hasExtra("canUploadAllFileTypes")) {
            canUploadAllFileTypes = intent.getBooleanExtra("canUploadAllFileTypes", false)
        } else {
            canUploadAllFileTypes = null
        }
        if (intent.extras != null && intent.extras!!.containsKey("contentTypeString")) {
            contentTypeString = intent.getStringExtra("contentTypeString")
        }
        if (intent.extras != null && intent.getStringExtra("originalSiteId") != null && !intent.getStringExtra("originalSiteId")!!.isEmpty()) {
            originalSiteId = intent.getStringExtra("originalSiteId")
        } else {
            originalSiteId = ""
        }
        sharedPostType = findViewById(R.id.tv_shared_post_type)
        sharedPostTitle = findViewById(R.id.tv_shared_post_title)
        sharedPostCategoryAndDate = findViewById(R.id.tv_shared_post_category_and_date)
        sharedPostTitle = findViewById(R.id.tv_shared_post_title)
        sharedPostImage = findViewById(R.id.iv_shared_post_view)
        sharedPostPlaceholder = findViewById(R.id.iv_shared_post_view_placeholder)
        dateLayout = findViewById(R.id.ll_date_layout)
        dayText = findViewById(R.id.tv_day)
        monthText = findViewById(R.id.tv_month)
        // MediaUploadQueue is a single shared object. It is started with this activity and the
        // original site id here and reset in onDestroy.
        mediaUploadQueue = MediaUploadQueue
        MediaUploadQueue.startUploads(this, originalSiteId)
        backArrow.setOnClickListener(WritePostClickListener(this, 1))
        backAction.setOnClickListener(WritePostClickListener(this, 2))
        // Profile image order: the "bitmap" extra, then the small photo URL when online, then the
        // same URL when it is a valid URL even offline, then the fallback URL when a profile name
        // exists. If none applies the image is left as it is.
        if (intent.extras!!.get("bitmap") != null && !intent.extras!!.get("bitmap").toString().isEmpty()) {
            profileImage.setImageBitmap(intent.extras!!.get("bitmap") as Bitmap?)
        } else if (AppUtils.isNetworkAvailable() && AppPreferences.getSmallPhotoUrl() != null && !AppPreferences.getSmallPhotoUrl()!!.isEmpty()) {
            AppUtils.loadProfilePicture(AppPreferences.getSmallPhotoUrl(), this, profileImage, picasso)
        } else if (AppUtils.isValidUrl(AppPreferences.getSmallPhotoUrl())) {
            AppUtils.loadProfilePicture(AppPreferences.getSmallPhotoUrl(), this, profileImage, picasso)
        } else if (AppPreferences.getProfileName() != null && !AppPreferences.getProfileName()!!.isEmpty()) {
            AppUtils.loadProfilePicture("https://company.example", this, profileImage, picasso)
        }
        if (intent.extras!!.get("content_id") != null) {
            contentId = intent.extras!!.get("content_id").toString()
        }
        inputText.post(FocusRunnable(this, 3))
        val editText = inputText
        val helper = expandableTextHelper
        // The edit text reports mentions and topics to this activity and keeps mentionWatcher as a
        // field, so setSelectedMention and applyMentionSpan can remove and re-add the same watcher
        // around programmatic inserts.
        editText.mentionCallbacks = this
        editText.textHelper = helper
        editText.customSelectionActionModeCallback = EmptyActionModeCallback(0)
        editText.mentionWatcher = MentionTextWatcher(editText)
        editText.addTextChangedListener(editText.mentionWatcher)
        postButtonProgress = findViewById(R.id.postButtonProgressbar)
        showMoreProgress = findViewById(R.id.progress_showMoreReplies)
        // The post spinner and the show-more spinner are tinted with the brand color for progress,
        // background and indeterminate drawing.
        val brandColors = ColorStateList.valueOf(AppPreferences.getBrandColorInt())
        postButtonProgress.progressTintList = brandColors
        postButtonProgress.backgroundTintList = brandColors
        postButtonProgress.indeterminateTintList = brandColors
        showMoreProgress.progressTintList = brandColors
        showMoreProgress.backgroundTintList = brandColors
        showMoreProgress.indeterminateTintList = brandColors
        postButton.setOnClickListener(this)
        headerText = findViewById(R.id.textviewHeader)
        plusIcon.setOnClickListener(WritePostClickListener(this, 3))
        attachedFilesLayout.setOnClickListener(WritePostClickListener(this, 4))
        inputText.highlightColor = AppUtils.getHighlightColor()
        inputText.addTextChangedListener(androidx.appcompat.widget.v2_2(this, 6))
        questionsIcon.setOnClickListener(this)
        recognitionIcon.setOnClickListener(this)
        qnaParentLayout.setOnClickListener(this)
        recognitionParentLayout.setOnClickListener(this)
        val disposables = compositeDisposable
        // Double-checked creation of the attachment event bus under a class lock, then a
        // subscription with selector 0. The EventHub subscription uses selector 2. Both are
        // disposed in onDestroy.
        if (AttachmentEventBus.instance == null) {
            synchronized(AttachmentEventBus::class.java) {
                if (AttachmentEventBus.instance == null) {
                    AttachmentEventBus.instance = AttachmentEventBus(0)
                }
            }
        }
        disposables.add(AttachmentEventBus.instance!!.events.subscribe(WritePostEventConsumer(this, 0)))
        val hubDisposable = EventHub.getInstance().events.subscribe(WritePostEventConsumer(this, 2))
        compositeDisposable.add(hubDisposable)
        // Defaults for a plain post. The mode branches below may hide the plus icon or separator
        // and set isSharePage.
        plusIcon.visibility = View.VISIBLE
        mentionTopSeparator.visibility = View.VISIBLE
        isSharePage = false
        // The header and hint use the configured feed placeholder when it is valid text, otherwise
        // the built-in string.
        if (AppUtils.isValidText(AppPreferences.getFeedPlaceholder())) {
            headerText.text = AppPreferences.getFeedPlaceholder()
            inputText.hint = AppPreferences.getFeedPlaceholder()
        } else {
            headerText.setText(R.string.common_feed_placeholder)
            inputText.hint = getText(R.string.common_feed_placeholder)
        }
        // In share-page mode the button reads as Share and is enabled at once, since a share needs
        // no text. isSharePage then keeps disablePostButton from turning it off.
        if (intent.extras != null && intent.getStringExtra("coming_form") != null
            && intent.getStringExtra("coming_form").equals("sharePage", ignoreCase = true)) {
            plusIcon.visibility = View.GONE
            postButton.text = resources.getString(R.string.common_feed_share)
            enablePostButton()
            isSharePage = true
            mentionTopSeparator.visibility = View.GONE
            val authoredBy = intent.getStringExtra("authoredBy")
            val empty = ""
            sharedAuthor = if (authoredBy != null) intent.getStringExtra("authoredBy") else ""
            sharedThumbnailUrl = if (intent.getStringExtra("thumbnailUrl") != null) intent.getStringExtra("thumbnailUrl") else ""
            sharedSiteName = if (intent.getStringExtra("sitename") != null) intent.getStringExtra("sitename") else ""
            sharedDate = if (intent.getStringExtra("date") != null) intent.getStringExtra("date") else ""
            sharedStartAt = if (intent.getStringExtra("startAt") != null) intent.getStringExtra("startAt") else ""
            sharedTitle = if (intent.getStringExtra("title") != null) intent.getStringExtra("title") else ""
            sharedContentType = (if (intent.getSerializableExtra("type") != null) intent.getSerializableExtra("type") else "") as ContentType?
            sharedContentId = if (intent.getStringExtra("content_id") != null) intent.getStringExtra("content_id") else ""
            sharedContentUrl = if (intent.getStringExtra("content_url") != null) intent.getStringExtra("content_url") else ""
            if (intent.getStringExtra("contentTitle") != null) {
                intent.getStringExtra("contentTitle")
            }
            // A private-site source shows the private-site banner and hides the site-name line.
            if (intent.getBooleanExtra("is_private_site_content", false)) {
                privateSiteLayoutComplete.visibility = View.VISIBLE
                if (intent.extras != null && intent.getStringExtra("coming_form") != null
                    && intent.getStringExtra("coming_form").equals("sharePage", ignoreCase = true)) {
                    privateSiteTitle.setText(R.string.feed_composed_alert_private_site_title)
                }
                siteNameText.visibility = View.GONE
                privateSiteLayout.visibility = View.VISIBLE
            }
            val author = sharedAuthor
            val type = sharedContentType!!
            val title = sharedTitle
            val siteName = sharedSiteName
            val date = sharedDate
            val startAt = sharedStartAt
            val thumbnailUrl = sharedThumbnailUrl
            sharedPostView.visibility = View.VISIBLE
            // Blog, album, event and page use localized uppercase labels. Any other type shows its
            // raw contentType string.
            if (type == ContentType.BLOG) {
                sharedPostType.text = resources.getString(R.string.content_list_type_blog_post).uppercase(Locale.getDefault())
            } else if (type == ContentType.ALBUM) {
                sharedPostType.text = resources.getString(R.string.content_list_type_album).uppercase(Locale.getDefault())
            } else if (type == ContentType.EVENT) {
                sharedPostType.text = resources.getString(R.string.content_list_type_event).uppercase(Locale.getDefault())
            } else if (type == ContentType.PAGE) {
                sharedPostType.text = resources.getString(R.string.content_list_type_page).uppercase(Locale.getDefault())
            } else {
                sharedPostType.text = type.contentType
            }
            sharedPostTitle.text = title
            val siteLabel = siteName ?: empty
            // Shows the site and the formatted publish date. A blog replaces this line with the
            // author below.
            val formattedDate = AppUtils.formatDate(this, date, false)
            sharedPostCategoryAndDate.text = getString(R.string.feed_shared_content, siteLabel, formattedDate)
            dateLayout.visibility = View.GONE
            sharedPostImage.visibility = View.VISIBLE
            // Albums, pages and blogs load a thumbnail over a type placeholder. Events show the
            // date box instead of an image. Other types keep the image view visible without
            // loading anything into it.
            when (type) {
                ContentType.ALBUM -> {
                    headerText.setText(R.string.feed_composed_share_album)
                    loadSharedImage(R.drawable.album_placeholder_content, thumbnailUrl)
                }
                ContentType.EVENT -> {
                    headerText.setText(R.string.feed_composed_share_event)
                    dateLayout.visibility = View.VISIBLE
                    sharedPostImage.visibility = View.GONE
                }
                ContentType.PAGE -> {
                    headerText.setText(R.string.feed_composed_share_page)
                    loadSharedImage(R.drawable.page_placeholder_content, thumbnailUrl)
                }
                ContentType.BLOG -> {
                    headerText.setText(R.string.feed_composed_share_blog)
                    sharedPostCategoryAndDate.text = getString(R.string.common_share_by, author)
                    loadSharedImage(R.drawable.blog_placeholder_content, thumbnailUrl)
                }
                else -> {
                }
            }
            // The event date box shows the day of month and the abbreviated month from startAt, on
            // a brand-colored day cell.
            if (type == ContentType.EVENT) {
                dayText.setBackgroundColor(AppPreferences.getBrandColorInt())
                dayText.text = AppUtils.formatDayOfMonth(this, startAt, true)
                monthText.text = AppUtils.formatMonthAbbrev(startAt, true)
            }
            AnalyticsTracker.getInstance().trackScreen(this, ScreenName.CONTENT_SHARE_FEEDPOST.toString(), null)
        } else if (intent.extras != null && intent.getStringExtra("coming_form") != null
            && intent.getStringExtra("coming_form").equals("comments", ignoreCase = true)) {
            // Comments mode takes the site name and privacy for openCreateQuestion and reads the
            // site id from "site_id", a different key from the "siteId" read above.
            shareViewModel.siteName = intent.getStringExtra("siteName")
            shareViewModel.isPrivateSite = intent.getBooleanExtra("isPrivateSite", false)
            siteId = intent.getStringExtra("site_id")
            headerText.setText(R.string.screen_title_comment)
            AnalyticsTracker.getInstance().trackScreen(this, ScreenName.CONTENT_FEEDPOST.toString(), null)
        } else if (isFromSiteFeed()) {
            questionDescription.text = getString(R.string.ask_question_in_site_message)
            AnalyticsTracker.getInstance().trackScreen(this, ScreenName.SITE_FEEDPOST.toString(), null)
            headerText.setText(R.string.screen_title_post)
            val siteResponse = JsonParser().fromJson(SiteDetailResponse::class.java, intent.getStringExtra("siteobject")) as SiteDetailResponse
            if (siteResponse.getResult().getSiteDetail() != null) {
                privateSiteLayoutComplete.visibility = View.VISIBLE
                // The site counts as private when its access equals "Private", ignoring case.
                if (siteResponse.getResult().getSiteDetail().getAccess().equals("Private", ignoreCase = true)) {
                    shareViewModel.isPrivateSite = true
                    if (intent.extras != null
                        && intent.getStringExtra("coming_form")!!.equals("sharePage", ignoreCase = true)) {
                        privateSiteTitle.setText(R.string.feed_composed_alert_private_site_title)
                    }
                    privateSiteLayout.visibility = View.VISIBLE
                } else {
                    privateSiteLayout.visibility = View.GONE
                }
                shareViewModel.siteName = siteResponse.getResult().getSiteDetail().getTitle()
                chatterGroupId = siteResponse.getResult().getSiteDetail().getChatterGroupId()
                siteNameText.text = StringFormatter.format(resources.getString(R.string.feed_composed_posting_in),
                    siteResponse.getResult().getSiteDetail().getTitle())
                canUploadAllFileTypes = siteResponse.getResult().getSiteDetail().getCanUploadAllFileTypes()
            }
        } else if (intent != null && intent.extras != null && intent.extras!!.getParcelable<Intent>("key") != null) {
            val sharedIntent: Intent? = intent.extras!!.getParcelable<Intent>("key")
            if (sharedIntent != null && sharedIntent.action != null && (sharedIntent.action == Intent.ACTION_SEND
                        || sharedIntent.action == Intent.ACTION_SEND_MULTIPLE) && sharedIntent.type != null) {
                isExternalShare = true
                headerText.setText(R.string.app_name)
                plusIcon.visibility = View.GONE
            }
        } else {
            // Any other launch is a plain home post.
            AnalyticsTracker.getInstance().trackScreen(this, ScreenName.HOME_FEEDPOST.toString(), null)
            headerText.setText(R.string.screen_title_post)
        }
        KeyboardVisibilityListener.register(this, WritePostCallback(this))
        val factory = viewModelFactory
        // The report view model comes from the base activity's factory. Its toxicity result
        // (selector 1), error (2) and loading state (3) each get their own observer.
        reportViewModel = ViewModelProvider(this, factory).get(ReportViewModel::class.java)
        reportViewModel.toxicityResult.observe(this, WritePostObserver(this, 1))
        reportViewModel.loading.observe(this, WritePostObserver(this, 3))
        reportViewModel.error.observe(this, WritePostObserver(this, 2))
        // Recognition is offered only outside share modes and outside comments, for appType 1 or 2
        // with recognition enabled.
        if (!isSharePage && !isExternalShare) {
            AppPreferences.getInstance()
            val recognitionEnabled = AppPreferences.isRecognitionEnabled()
            val recognitionMode = AppContext.instance.appType
            if ((if (recognitionMode != 1) recognitionMode == 2 && recognitionEnabled else recognitionEnabled)
                && !intent.getStringExtra("coming_form")!!.equals("comments", ignoreCase = true)) {
                recognitionIcon.visibility = View.VISIBLE
            } else {
                recognitionIcon.visibility = View.GONE
                showRecognition = false
            }
        } else {
            recognitionIcon.visibility = View.GONE
            showRecognition = false
        }
        // updateQuestionsIconVisibility also sets the questions icon's own visibility. The panel
        // bar shows when either panel is available.
        if (updateQuestionsIconVisibility() || showRecognition) {
            qnaParentLayoutWritePost.visibility = View.VISIBLE
        }
    }

    /**
     * Cancels pending compression and event subscriptions and resets the shared upload queue
     * before the activity is torn down.
     */
    override fun onDestroy() {
        val disposable = compositeDisposable
        disposable.dispose()
        mediaUploadQueue.reset()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls, such as the one in handleExternalShare, read the
        // new intent.
        setIntent(intent)
        AppPreferences.getInstance()
        if (AppPreferences.getSessionId() != null) {
            AppPreferences.getInstance()
            if (!AppPreferences.getSessionId()!!.isEmpty()) {
                handleExternalShare()
                return
            }
        }
        redirectToLogin()
    }

    /**
     * The session check is skipped while a permission request is pending. Logged in, a pending
     * share is handled again. Logged out, the user is redirected only during a share flow. The
     * file label is refreshed on every resume.
     */
    override fun onResume() {
        run sessionCheck@{
            if (!isPermissionFlow) {
                AppPreferences.getInstance()
                if (AppPreferences.getSessionId() != null) {
                    AppPreferences.getInstance()
                    if (!AppPreferences.getSessionId()!!.isEmpty()) {
                        if (isExternalShareFlow) {
                            handleExternalShare()
                        }
                        return@sessionCheck
                    }
                }
            }
            if (!isPermissionFlow && isExternalShareFlow) {
                redirectToLogin()
            }
        }
        // Rebuilds the attached-files label. The row is hidden only when no files are picked;
        // showing it again is left to the paths that add files.
        if (fileItems.size > 0) {
            if (fileItems.size > 1) {
                val builder = StringBuilder()
                    .append(resources.getString(R.string.common_file_attached)).append(" ")
                    .append(resources.getString(R.string.common_attached_file_plural)).append(" (")
                attachedFileText.text = ViewUtils.appendCount(fileItems, builder, ")")
            } else {
                val builder = StringBuilder()
                    .append(resources.getString(R.string.common_file_attached)).append(" ")
                    .append(resources.getString(R.string.common_attached_file_sigular)).append(" (")
                attachedFileText.text = ViewUtils.appendCount(fileItems, builder, ")")
            }
        } else {
            attachedFilesLayout.visibility = View.GONE
        }
        super.onResume()
    }

    /**
     * Touches on the input always move focus to it, closing the panels when it was not focused.
     * Returning true consumes the event, so the EditText does not also handle the touch.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!inputText.isFocused) {
            focusInput()
        } else {
            inputText.requestFocus()
            inputText.post(FocusRunnable(this, 0))
        }
        return true
    }

    /**
     * Posting from a dialog still requires a network connection and otherwise shows the same error
     * as the post button.
     */
    override fun postFromDialogCallback() {
        if (AppUtils.isNetworkAvailable()) {
            post()
        } else {
            showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
        }
    }

    /**
     * The posted entry is removed by the row's uniqueId before the row itself, and the preview
     * section hides when no rows remain. A position outside the list raises an exception that is
     * logged.
     */
    override fun removeImage(adapterPosition: Int) {
        try {
            if (uploadStates.size > 0 && uploadStates.size >= adapterPosition) {
                removeAttachedFile(uploadStates[adapterPosition].getUniqueId())
                uploadStates.removeAt(adapterPosition)
                attachmentAdapter.notifyItemRemoved(adapterPosition)
                if (uploadStates.size == 0) {
                    photosLayout.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            LogUtils.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Clears the failed and uploading flags on the matching row and restarts it. Videos are
     * requeued and other media rerun startUpload from their stored URI. Attachments that are
     * neither image nor video and have no URI are not restarted.
     */
    override fun retryImage(fileUniqueId: String) {
        for (iterator in attachedFiles.indices) {
            if (attachedFiles[iterator].getUniqueId().equals(fileUniqueId, ignoreCase = true)) {
                showPostProgress()
                if (attachedFiles[iterator].isImage() || attachedFiles[iterator].isVideo() || AppUtils.isValidText(attachedFiles[iterator].getAttachmentUri())) {
                    for (itr in uploadStates.indices) {
                        if (fileUniqueId.equals(uploadStates[itr].getUniqueId(), ignoreCase = true)) {
                            if (uploadStates[itr].isVideo()) {
                                val files = uploadStates[itr]
                                files.setUploadingFailed(false)
                                files.setUploading(false)
                                uploadStates[itr] = files
                                attachmentAdapter.notifyItemChanged(itr)
                                mediaUploadQueue.queuePendingVideo(attachedFiles[iterator])
                                break
                            }
                            val files = uploadStates[itr]
                            files.setUploadingFailed(false)
                            files.setUploading(false)
                            uploadStates[itr] = files
                            attachmentAdapter.notifyItemChanged(itr)
                            startUpload(attachedFiles[iterator], Uri.parse(attachedFiles[iterator].getAttachmentUri()))
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the range of the typed topic query for setSelectedMention.
     */
    override fun setHashStartandEnd(start: Int, end: Int) {
        this.hashStart = start
        this.hashEnd = end
    }

    override fun setMentionStartandEnd(start: Int, end: Int) {
        this.mentionEnd = end
        this.mentionStart = start
    }

    /**
     * Records the selection, counts it in the name map, caches it as recent, and replaces the
     * typed query with a link. The watcher is removed during the insert. If anything throws, the
     * error is logged, hideMentionLayout is skipped, and isMentionSelected stays true.
     */
    override fun setSelectedMention(by: AuthoredBy) {
        attachmentPostContainer.visibility = View.VISIBLE
        try {
            isMentionSelected = true
            val list = mentionedList
            list.add(by)
            if (by.getType().equals("topics", ignoreCase = true)) {
                val topics = RecentTopics()
                topics.userId = by.getUserId()
                topics.url = by.getUrl()
                topics.type = by.getType()
                topics.name = by.getName()
                topics.img = by.getImg()
                topics.id = by.getId()
                topics.date = Date()
                // The topics map counts repeats: a name already mapped to 1 becomes 2, and a new
                // name starts at 1. getMentionedTopic's limit of 10 is checked against this map's
                // size.
                if (inputText.getTopicsMap().containsKey(by.getName())
                    && (inputText.getTopicsMap()[by.getName()] as Int) > 0) {
                    inputText.getTopicsMap()[by.getName()] = (inputText.getTopicsMap()[by.getName()] as Int) + 1
                } else {
                    inputText.getTopicsMap()[by.getName()] = 1
                }
                val viewModel = searchViewModel
                RecentCacheTask(viewModel, 2, 0).execute(topics)
                by.setMentionLength(by.getName().length)
                by.setDate(Date())
                inputText.setUserMentionedList(list)
                val topicText = "#" + by.getName()
                val editText = inputText
                editText.removeTextChangedListener(editText.mentionWatcher)
                // Spaces in the name become &nbsp; so the link text stays one token. The HTML
                // replaces the range from hashStart to hashEnd.
                expandableTextHelper.insertHtml(inputText, "<a href='" + by.getUrl() + "'>" + topicText.replace(" ", "&nbsp;") + "</a> ", this.hashStart, hashEnd)
                val start = this.hashStart
                // Worked case: hashStart 6 and the name "design" give a span over 5 to 12 and then
                // a cursor at 13, one place past the name for the trailing space.
                applyMentionSpan(start - 1, start + by.getName().length, topicText)
                inputText.setSelection(this.hashStart + by.getMentionLength() + 1)
                val editText1 = inputText
                editText1.updateMentionSpans(editText1.text)
            } else {
                AppPreferences.getInstance()
                // When no recent mentions are stored yet, the cache task with selector 0 runs
                // first, before the new mention is saved.
                if (!AppPreferences.hasRecentMentions()) {
                    val viewModel = searchViewModel
                    RecentCacheTask(viewModel, 0, 0).execute()
                }
                AppPreferences.getInstance()
                // Marks in the "NextPageTokenPopular" preferences that a recent mention has been
                // chosen.
                val editor: SharedPreferences.Editor = AppContext.instance!!.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                editor.putBoolean("recentMentionsSelected", true)
                editor.apply()
                val mentions = RecentMentions()
                mentions.userId = by.getUserId()
                mentions.url = by.getUrl()
                mentions.type = by.getType()
                mentions.name = by.getName()
                mentions.img = by.getImg()
                mentions.id = by.getId()
                mentions.date = Date()
                mentions.isPrivateSite = by.getIsPrivateSite()
                // Same repeat counting as for topics. getMentionedData's limit of 25 is checked
                // against this map's size.
                if (inputText.getMentionsMap().containsKey(by.getName())
                    && (inputText.getMentionsMap()[by.getName()] as Int) > 0) {
                    inputText.getMentionsMap()[by.getName()] = (inputText.getMentionsMap()[by.getName()] as Int) + 1
                } else {
                    inputText.getMentionsMap()[by.getName()] = 1
                }
                val viewModel = searchViewModel
                RecentCacheTask(viewModel, 1, 0).execute(mentions)
                by.setMentionLength(by.getName().length)
                by.setDate(Date())
                inputText.setUserMentionedList(list)
                val mentionText = "@" + by.getName()
                val editText = inputText
                editText.removeTextChangedListener(editText.mentionWatcher)
                expandableTextHelper.insertHtml(inputText, "<a href='" + by.getUrl() + "'>" + mentionText.replace(" ", "&nbsp;") + "</a> ", this.mentionStart, mentionEnd)
                val start = this.mentionStart
                // Same span and cursor arithmetic as for topics, using mentionStart and the
                // person's name.
                applyMentionSpan(start - 1, start + by.getName().length, mentionText)
                inputText.setSelection(this.mentionStart + by.getMentionLength() + 1)
                val editText1 = inputText
                editText1.updateMentionSpans(editText1.text)
            }
            hideMentionLayout()
        } catch (e: Exception) {
            LogUtils.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Clearing isUploading lets later post-button updates apply while offline. The banner shows
     * the offline text.
     */
    override fun showOfflineMode() {
        isUploading = false
        MiscUtils.setOnline(false)
        offlineText.visibility = View.VISIBLE
        offlineText.setBackgroundColor(getColor(R.color.alert_background))
        offlineText.text = resources.getString(R.string.common_offline)
    }

    /**
     * Shows the connected banner and posts FocusRunnable with selector 2 after 2000 ms.
     * hideOfflinemode is what hides the banner.
     */
    override fun showOnlineMode() {
        MiscUtils.setOnline(true)
        offlineText.visibility = View.VISIBLE
        offlineText.setBackgroundColor(getColor(R.color.warning1))
        offlineText.setTextColor(getColor(R.color.stickwhite))
        offlineText.text = resources.getString(R.string.common_connected)
        handler.postDelayed(FocusRunnable(this, 2), 2_000)
    }

    /**
     * The travel is the icon bar's height plus the panel's height. Example: 48px plus 200px slides
     * the panel 248px down over animationDuration. fillAfter keeps it drawn at the end position.
     */
    fun slideAnimationDown(view: View) {
        val height = view.height
        val distance = (attachedIconsLayout.height + height).toFloat()

        val showUploadedMedia: Animation = TranslateAnimation(
                0f, 0f,
                0f, distance
        )
        showUploadedMedia.duration = animationDuration.toLong()
        showUploadedMedia.fillAfter = true
        view.startAnimation(showUploadedMedia)
        showUploadedMedia.setAnimationListener(ViewAnimationListener(view, 0))
    }

    /**
     * Starts the panel at the same offset below and slides it to its place. It is made VISIBLE at
     * once so it is drawn during the slide.
     */
    fun slideAnimationUp(view: View) {
        val height = view.height
        val distance = (attachedIconsLayout.height + height).toFloat()

        val hideUploadedMedia: Animation = TranslateAnimation(
                0f, 0f,
                distance, 0f
        )
        hideUploadedMedia.duration = animationDuration.toLong()
        hideUploadedMedia.fillAfter = true
        view.startAnimation(hideUploadedMedia)
        view.visibility = View.VISIBLE
        hideUploadedMedia.setAnimationListener(ViewAnimationListener(view, 1))
    }

    /**
     * Content flows without content QnA never show the icon. Outside share modes, site feeds need
     * appType 1 with QnA enabled both globally and for the site; other feeds need appType 1 with
     * global QnA. Example: appType 2 always returns false and hides the icon.
     */
    fun updateQuestionsIconVisibility(): Boolean {
        if (intent.getBooleanExtra("is_content_flow", false)
            && !intent.getBooleanExtra("is_qna_enabled_for_content", false)) {
            questionsIcon.visibility = View.GONE
            return false
        }
        if (!isSharePage && !isExternalShare) {
            val siteFeed = isFromSiteFeed()
            val siteQnaEnabled = intent.getBooleanExtra("isSiteQNAEnabled", false)
            val showQuestions: Boolean
            if (siteFeed) {
                val qnaEnabled = AppPreferences.isQnaEnabled()
                showQuestions = AppContext.instance.appType == 1 && qnaEnabled && siteQnaEnabled
            } else {
                val qnaEnabled = AppPreferences.isQnaEnabled()
                showQuestions = AppContext.instance.appType == 1 && qnaEnabled
            }
            if (showQuestions) {
                questionsIcon.visibility = View.VISIBLE
                return true
            }
        }
        questionsIcon.visibility = View.GONE
        return false
    }

    /**
     * Compares the URI string, ignoring case, with each entry's attachmentUri. Entries with no
     * attachmentUri never match.
     */
    fun isAlreadyAttached(uri: Uri): Boolean {
        var isExist = false

        try {
            if (attachedFiles.isNotEmpty()) {
                for (iterator in attachedFiles.indices) {
                    if (attachedFiles[iterator].getAttachmentUri() != null) {
                        if (!attachedFiles[iterator].getAttachmentUri().isEmpty() && attachedFiles[iterator].getAttachmentUri().equals(uri.toString(), ignoreCase = true)) {
                            isExist = true
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.logException(e)
            e.printStackTrace()
        }

        return isExist
    }

    /**
     * Updates every row with the file's uniqueId. An uploaded state marks the row done, an
     * uploading state with progress sets started and the percentage, and a started state sets
     * started only. The adapter is fully redrawn for each match.
     */
    override fun updateMediaProgress(o: AttachedFile) {
        for (iterator in uploadStates.indices) {
            if (uploadStates[iterator].getUniqueId().equals(o.getUniqueId(), ignoreCase = true)) {
                val files = uploadStates[iterator]
                if (o.getMediaUploadState() != null && o.getMediaUploadState() is UploadedState) {
                    files.setUploaded(true)
                } else if (o.getMediaUploadState() != null) {
                    val mediaUploadState = o.getMediaUploadState()
                    if (mediaUploadState is UploadingState) {
                        val newValue = mediaUploadState.mediaInterMediateState
                        if (newValue is UploadingMedia) {
                            files.setUploadingStarted(true)
                            files.setProgress(newValue.progress)
                        } else if (newValue is StartedState) {
                            files.setUploadingStarted(true)
                        }
                    }
                }
                uploadStates[iterator] = files
                attachmentAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Marks only the first matching row as failed. isUploading is cleared before disablePostButton
     * so the disable takes effect. The queue advances even when no row matched.
     */
    override fun uploadFileFailed(file: AttachedFile) {
        var i = 0
        while (i < uploadStates.size) {
            if (!uploadStates[i].getUniqueId().equals(file.getUniqueId(), ignoreCase = true)) {
                i++
                continue
            }
            val files = uploadStates[i]
            isUploading = false
            disablePostButton()
            files.setUploadingFailed(true)
            uploadStates[i] = files
            attachmentAdapter.notifyDataSetChanged()
            break
        }
        mediaUploadQueue.advanceQueue()
    }

    /**
     * The returned file replaces the matching entry, which gives it the server ids that
     * updatePostButtonState counts as ready. Its local media files are deleted and the queue moves
     * on before the row and the button are updated.
     */
    override fun uploadedFileSucessfully(type: AttachedFile) {
        isUploading = false
        mediaUploadQueue.deleteMediaFiles(type)
        mediaUploadQueue.advanceQueue()
        for (iterator in attachedFiles.indices) {
            if (attachedFiles[iterator].getUniqueId().equals(type.getUniqueId(), ignoreCase = true)) {
                attachedFiles[iterator] = type
                // Every successful upload is tracked as a postCreateVideoAttach event, with the
                // entry id and the size as a string.
                trackAttachment(AnalyticsEvent.postCreateVideoAttach, type.getEntryId(), "" + type.getSize())
            }
        }
        updateMediaProgress(type)
        updatePostButtonState()
    }

    /**
     * Used slots are the preview rows plus the picked files. For a batch, the used count must be
     * below the limit and the total with the batch must not exceed it. Example: 7 used and 3
     * picked gives 10 and is accepted; 4 picked gives 11 and shows the limit dialog.
     */
    fun canAttach(count: Int): Boolean {
        if (count > 0) {
            if ((uploadStates.size + fileItems.size) < maxAttachments && count <= maxAttachments && uploadStates.size + fileItems.size + count <= maxAttachments) {
                return true
            }
            errorReporter.showAttachmentLimitDialog(
                this
            )
            return false
        } else {
            // A zero count means a single item is about to be added. It is refused only when the
            // slots already used have reached maxAttachments.
            if ((uploadStates.size + fileItems.size) >= maxAttachments) {
                errorReporter.showAttachmentLimitDialog(
                    this
                )
                return false
            }

            return true
        }
    }

    /**
     * With content moderation on, the text is checked first and the toxicity result arrives at the
     * report observer set in onCreate. Otherwise submitPost runs at once with no result.
     */
    fun post() {
        if (AppPreferences.isShowContentModeration()) {
            reportViewModel.checkContent(inputText.text.toString())
        } else {
            submitPost(inputText.text.toString(), null)
        }
    }

    fun createAttachment(uri: Uri, copyCreatedFile: UriFileDescriptor): AttachedFile {
        // The uniqueId is the descriptor's file name followed by the current milliseconds, for
        // example "photo.jpg5000". The row and the entry share it so that later lookups can pair
        // them.
        val imageUri = copyCreatedFile.getFileName() + System.currentTimeMillis()
        val files = FileUploadState()
        files.setUrl(uri.toString())
        // The content resolver's MIME type decides the kind: "video/mp4" is video, "image/png" is
        // image, and null is neither.
        val type = contentResolver.getType(uri)
        var isVideo = false
        var isImage = false
        if (type != null) {
            isVideo = type.contains("video")
            isImage = type.contains("image")
        }
        files.setVideo(isVideo)
        files.setUploading(false)
        files.setUniqueId(imageUri)
        val createdFile = AttachedFile()
        createdFile.setUniqueId(imageUri)
        createdFile.setLocal(true)
        createdFile.setVideo(isVideo)
        createdFile.setImage(isImage)
        createdFile.isCompressionRequired(true)
        createdFile.setAttachmentUri(uri.toString())
        createdFile.setUriFileDescriptor(copyCreatedFile)
        // Both lists are appended together and the preview section is shown. The adapter is
        // notified by the caller.
        photosLayout.visibility = View.VISIBLE
        uploadStates.add(files)
        attachedFiles.add(createdFile)
        return createdFile
    }

    /**
     * Does nothing while an upload is running or on the share page, so the share button stays
     * enabled.
     */
    fun disablePostButton() {
        if (!isUploading && !isSharePage) {
            postButton.isEnabled = false
            postButton.setTextColor(AppPreferences.getBrandColorWithAlpha())
            postButton.visibility = View.VISIBLE
            postButtonProgress.visibility = View.GONE
            postButton.background = disabledBackground
        }
    }

    /**
     * The spinner replaces the button only when no upload is running, the device is online and
     * this is not the share page. Otherwise disablePostButton is called, which itself does nothing
     * during an upload or on the share page.
     */
    fun showPostProgress() {
        if (!isUploading && AppUtils.isNetworkAvailable() && !isSharePage) {
            postButton.isEnabled = false
            postButton.setTextColor(AppPreferences.getBrandColorWithAlpha())
            postButton.visibility = View.GONE
            postButtonProgress.visibility = View.VISIBLE
            postButton.background = disabledBackground
        } else {
            disablePostButton()
        }
    }

    fun showFileNotSupported() {
        Toast.makeText(this, getString(R.string.common_filenotsupported), Toast.LENGTH_LONG).show()
    }

    /**
     * Each URI is handed to a DeferredActionRunnable on the current looper after 100 ms, carrying
     * whether it came from the file listing and whether it is the batch's last item.
     */
    fun attachUriDelayed(lastIndex: Boolean, imageUri: Uri?, isFromFiles: Boolean) {
        Handler(Looper.myLooper()!!).postDelayed(DeferredActionRunnable(2, imageUri, this, isFromFiles, lastIndex), 100L)
    }

    /**
     * True only when coming_form equals "siteFeed", ignoring case.
     */
    fun isFromSiteFeed(): Boolean {
        return intent.extras != null && intent.getStringExtra("coming_form") != null
                && intent.getStringExtra("coming_form").equals("siteFeed", ignoreCase = true)
    }

    /**
     * The listing's pick comes back as request 233 in onActivityResult.
     */
    override fun attachFiles() {
        val listingIntent = Intent(this, FilesCategoryListing::class.java)
        startActivityForResult(listingIntent, 233)
    }

    override fun canceled(action: String) {
    }

    override fun clickedLink(link: String, position: Int) {
    }

    override fun hideOfflinemode() {
        offlineText.visibility = View.GONE
    }

    override fun increaseBottomMargin(value: Int) {
    }

    /**
     * Choosing an attachment option clears isPermissionFlow, so onResume runs its checks again
     * when the picker returns.
     */
    override fun onClickOfAttachmentOptionItem(position: Int) {
        isPermissionFlow = false
    }

    /**
     * Any bundle is ignored; the create-question screen opens instead.
     */
    override fun openQuestionDetailScreen(bundle: Bundle?) {
        openCreateQuestion()
    }

    override fun openQuestionListScreen() {
    }

    override fun selectFromPhotos() {
        kotlinx.coroutines.b0_2.R(this, null, true)
    }

    override fun selectPhotosVideo() {
        kotlinx.coroutines.b0_2.S(this, null, true)
    }

    override fun startCameraIntent() {
        kotlinx.coroutines.b0_2.Y(this, null)
    }

    override fun startCameraVideoIntent() {
        kotlinx.coroutines.b0_2.Z(this, null)
    }

    companion object {
        const val defaultCode: Int = 0

        // Copies the shared content details into the intent that opens this screen
        @JvmStatic
        fun putShareContentExtras(contentDetail: ContentDetail?, intent: Intent, contentId: String?, contentType: ContentType?) {
            // Writes the share-page extras that onCreate reads: every string falls back to "" when
            // the detail or its field is missing, and coming_form is always "sharePage".
            val empty = ""
            var isPrivateSite = false
            val title: String?
            val publishAt: String?
            val startsAt: String?
            val siteName: String?
            val authorName: String?
            var thumbnailUrl: String?
            val contentUrl: String?
            val siteId: String?
            val originalSiteId: String?
            val chatterGroupId: String?
            if (contentDetail != null) {
                title = if (contentDetail.getTitle() != null) contentDetail.getTitle() else ""
                if (contentDetail.getPublishAt() != null) {
                    publishAt = contentDetail.getPublishAt()
                } else {
                    publishAt = ""
                }
                // Without a start time, startAt uses the publish time, so the event date box shows
                // the publish date.
                startsAt = if (contentDetail.getStartsAt() != null) contentDetail.getStartsAt() else publishAt
                siteName = if (contentDetail.getSite() != null && contentDetail.getSite().getName() != null) contentDetail.getSite().getName() else ""
                authorName = if (contentDetail.getAuthoredBy() != null && contentDetail.getAuthoredBy().getName() != null) contentDetail.getAuthoredBy().getName() else ""
                // Non-albums use the 720 by 480 landscape thumbnail. Albums use the 240 by 180
                // thumbnail of the first cover in the media list, or "" when no cover or no media
                // exists.
                if (contentType != ContentType.ALBUM) {
                    if (contentDetail.getImgLandscapeFile() != null && contentDetail.getImgLandscapeFile().getImgTHUMB720BY480URL() != null) {
                        thumbnailUrl = contentDetail.getImgLandscapeFile().getImgTHUMB720BY480URL()
                    } else {
                        thumbnailUrl = ""
                    }
                } else if (contentDetail.getListOfMedia() != null && contentDetail.getListOfMedia().size > 0) {
                    thumbnailUrl = ""
                    for (i in 0 until contentDetail.getListOfMedia().size) {
                        if ((contentDetail.getListOfMedia()[i] as AlbumMedia).isCover) {
                            thumbnailUrl = (contentDetail.getListOfMedia()[i] as AlbumMedia).imgTHUMB240BY180URL
                            break
                        }
                    }
                } else {
                    thumbnailUrl = ""
                }
                contentUrl = if (contentDetail.getUrl() != null) contentDetail.getUrl() else ""
                if (contentDetail.getSite() != null) {
                    isPrivateSite = contentDetail.getSite().getIsPrivate()
                }
                siteId = contentDetail.getSiteId()
                // originalSiteId is taken from the site object only when the detail has a site id.
                if (contentDetail.getSiteId() != null) {
                    originalSiteId = contentDetail.getSite().getSiteId()
                } else {
                    originalSiteId = ""
                }
                if (contentDetail.getSite() != null && AppUtils.isValidText(contentDetail.getSite().getChatterGroupId())) {
                    chatterGroupId = contentDetail.getSite().getChatterGroupId()
                } else {
                    chatterGroupId = ""
                }
            } else {
                chatterGroupId = ""
                title = ""
                publishAt = ""
                startsAt = ""
                siteName = ""
                authorName = ""
                thumbnailUrl = ""
                contentUrl = ""
                siteId = ""
                originalSiteId = ""
            }
            // Key names must match onCreate's share-page reads, such as "authoredBy", "sitename",
            // "startAt", "content_url" and "is_private_site_content".
            intent.putExtra("authoredBy", authorName)
            intent.putExtra("thumbnailUrl", thumbnailUrl)
            intent.putExtra("sitename", siteName)
            intent.putExtra("date", publishAt)
            intent.putExtra("startAt", startsAt)
            intent.putExtra("title", title)
            intent.putExtra("content_url", contentUrl)
            intent.putExtra("is_private_site_content", isPrivateSite)
            intent.putExtra("coming_form", "sharePage")
            intent.putExtra("content_id", contentId)
            intent.putExtra("siteId", siteId ?: "")
            intent.putExtra("originalSiteId", originalSiteId ?: "")
            intent.putExtra("chattergGroupId", chatterGroupId ?: empty)
            intent.putExtra("type", contentType)
        }

        /**
         * The same share extras for content opened in the other variant: its site carries an
         * access string instead of a private flag, and its id is the site's chatter group.
         */
        @JvmStatic
        fun putShareExtras(record: ContentDetailRecord?, intent: Intent, contentId: String?, contentType: ContentType?) {
            val site = record?.getSite()
            val publishAt = record?.getPublishAt() ?: ""
            var thumbnailUrl: String? = ""
            // Non-albums fall back to "" without a landscape thumbnail. An album with no cover
            // keeps the initial "".
            if (contentType != ContentType.ALBUM) {
                thumbnailUrl = record?.getImgLandscapeFile()?.getImgTHUMB720BY480URL() ?: ""
            } else {
                record?.getListOfMedia()?.firstOrNull { it.isCover }?.let { thumbnailUrl = it.imgTHUMB240BY180URL }
            }
            intent.putExtra("authoredBy", record?.getAuthoredBy()?.getName() ?: "")
            intent.putExtra("thumbnailUrl", thumbnailUrl)
            intent.putExtra("sitename", site?.getName() ?: "")
            intent.putExtra("date", publishAt)
            // Without a start time the event date box shows the publish time.
            intent.putExtra("startAt", record?.getStartsAt() ?: publishAt)
            intent.putExtra("title", record?.getTitle() ?: "")
            intent.putExtra("content_url", record?.getUrl() ?: "")
            // A missing site or access value gives false, since the nullable equals returns false
            // when the receiver is null and the other string is not.
            intent.putExtra("is_private_site_content", site?.getAccess().equals("Private", ignoreCase = true))
            intent.putExtra("coming_form", "sharePage")
            intent.putExtra("content_id", contentId)
            intent.putExtra("siteId", record?.getSiteId() ?: "")
            // As in putShareContentExtras, the site's own id is used only when the record has a
            // site id.
            intent.putExtra("originalSiteId", if (record?.getSiteId() != null) site?.getSiteId() ?: "" else "")
            intent.putExtra("chattergGroupId", site?.getId() ?: "")
            intent.putExtra("type", contentType)
        }

        /**
         * Both dialogs can appear for one batch, the format one first. The flags are not cleared
         * here; onActivityResult clears them before the next batch.
         */
        @JvmStatic
        fun showAttachmentErrors(activity: WritePostActivity, hasErrors: Boolean) {
            if (hasErrors && activity.isFormatNotSupported) {
                val listener = DialogCancelListener(6)
                activity.errorReporter.showAlert(activity, activity.getString(R.string.error_title_format_not_supported),
                    activity.getString(R.string.error_message_format_not_supported),
                    activity.getString(R.string.common_ok), null, listener, null, null)
            }
            if (hasErrors) {
                if (activity.isFileTooLarge) {
                    activity.showFileTooLargeDialog()
                }
            }
        }
    }

    /** The progress dialog the error reporter shows while an attachment is read (an unshown one before the first). */
    val uploadProgressDialog: android.app.Dialog
        get() = errorReporter.store as? android.app.Dialog ?: android.app.Dialog(this)
}

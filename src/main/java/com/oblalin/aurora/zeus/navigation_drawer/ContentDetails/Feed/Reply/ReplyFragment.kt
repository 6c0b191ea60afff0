/*
 * Shows one feed post in full with its replies, and lets the user write a reply with mentions,
 * topics and one attachment. A constructor stores the post or only its id, onAttach takes the
 * host's reply callbacks, and onCreateView finds the views, builds the view models and observers,
 * and sends the first replies request through loadReplies; bindPostData then draws the post from
 * postData, so the views must be found and postData set before it runs. Attachments flow from
 * onActivityResult through processAttachment or uploadAttachment to MediaUploadManager, whose
 * progress, failure and success callbacks update two lists kept side by side by uniqueId:
 * fileImagesVideos for the preview tiles and fileList for the upload metadata that
 * updatePostButtonState checks. Likes and favorites change postData before the server answers, a
 * like is published through publishPostUpdate and a deletion on PostDeletedBus, and the bus
 * subscriptions and image compressions gathered in compositeDisposable end in onDestroy.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply

import androidx.lifecycle.ViewModelProvider
import app.ui.actions.ActionModeCallback as NoActionModeCallback
import analytics2.AnalyticsEvent
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Pair
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.v2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.AppContext as AppController
import app.feed.attachment.FeedImageAdapter
import bus.ReplyUpdateBus
import cache.PicassoMemoryCache
import app.activity.ErrorLogConsumer
import app.activity.ActivityWebViewClient
import app.api.model3.Campaign
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.measurement.i3_2
import com.makeramen.roundedimageview.RoundedImageView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.x
import com.oblalin.aurora.commons.database.zeus.tables.RecentMentions
import com.oblalin.aurora.commons.database.zeus.tables.RecentTopics
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo
import com.oblalin.aurora.sfcore.UiTaskRunnable as ReplyTask
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyActionClickListener as ImagePreviewClickListener
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyClickListener as PollVoteClickListener
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.model.SuggestionFilter as MentionSuggestionHelper
import com.oblalin.aurora.zeus.model.feed.FeedFile
import com.oblalin.aurora.zeus.model.feed.FeedMention
import com.oblalin.aurora.zeus.model.feed.FeedPost as FeedPostItem
import com.oblalin.aurora.zeus.model.feed.FeedTopic
import com.oblalin.aurora.zeus.model.feed.AttachedFile as MediaAttachmentBasicInfo
import com.oblalin.aurora.zeus.model.feed.FeedComment as RecentComment
import com.oblalin.aurora.zeus.model.feed.UploadItem as SelectedMedia
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.`RecyclerViewDataAdapter$ImageCallBack` as ImageCallBack
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity
import app.switchmap.SwitchMapFunction
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.zeus.recognition.ui.RecognitionPeopleListBottomSheetDialog
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.commons.utils.CallBackDialogUtil
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan.SharedSpanClickInterface
import com.oblalin.aurora.zeus.views.PostMentionTextWatcher
import com.oblalin.aurora.commons.views.ObservableWebView
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import compat.ResourceCompatHelper
import config.AppConfig
import drawables.DrawableFactory
import drive.DriveFile
import events.PostDeletedBus
import events.PostUpdatedBus
import events.RefreshBus
import app.album.viewmodel.RepositoryViewModelFactory
import app.polls.EmbedViewModel as LinkPreviewViewModel
import polls.PollVoteViewModel
import feedupdate.PostUpdateEvent
import feedfiles.FilesAdapter as FileListAdapter
import fonts.FontCache
import glidemodel.GlideModels as GlideUrlFactory
import imageload.ImageRequest
import app.imageload.TypedValueCallback as JavaScriptResultCallback
import images.AwardIconLoader
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import json.JsonParser
import contentmodel2.ExternalLink
import contentmodel2.ContentDetail as SharedLink
import logging.Logger
import features.FeatureFlags
import mediabus.LinkPreviewFunction
import mediabus.MediaEventBus
import app.feed.viewmodel.RecentDataTask as MentionAsyncTask
import app.feed.viewmodel.MentionsViewModel as MentionViewModel
import app.feed.viewmodel.FileUploadViewModel as UploadAttachmentViewModel
import app.attending.DispatchConsumer as CommentEventConsumer
import app.attending.PeopleTabAdapter
import messages.MessageHelper
import imaging.PicassoProvider as ImageLoaderProvider
import observers.AwardObserver
import app.analytics4.AnalyticsLogger
import okio.v
import org.json.JSONObject
import picker.MediaPickerHelper
import app.api.model3.UrlPreview
import recognition.FetchAwardTask
import recognition.RecognitionAwardViewModel
import app.util3.CoroutineLauncher as RecognitionViewHelper
import replyfn.LikeFavoriteFunction
import replyfn.LoadMoreFunction
import replyfn.ReplyFunction
import replyfn.WritePostFunction
import replykt.ReplyKotlinViewModel
import app.repository.FeedRepository
import app.replies.ReplyLikeFavoriteViewModel
import app.viewmodel5.PostPageViewModel as ReplyLoadMoreViewModel
import app.reply.ReplyViewModel
import app.viewmodel5.ModerationViewModel as ReplyWritePostViewModel
import scroll.ReplyScrollListener
import search.ReplyRequest
import spandata.MentionTextSpan
import app.mention.NavigationEvent as SharedSpanData
import app.album.listeners.ClickSpan as SharedPostClickSpan
import survey.SurveyAlertHelper
import tasks.ScrollToReplyRunnable
import topics.TopicSpan
import analytics.AnalyticsTracker
import com.google.firebase.database.core.t_2 as ImageCompressCallable
import app.files.model2.UiHelper
import upload.MediaUploadManager
import uploadfn.UploadFunction
import app.upload.Uploading as UploadInProgress
import app.upload.StartAction as UploadPreparing
import app.upload.UploadingMedia as UploadingProgress
import utils.AppUtils
import app.util.ExpandableTextHelper
import utils.FeedPostOptionHandler
import app.util2.FeedType2 as FeedSource
import app.util2.FeedDialogHelper as UiUtils
import java.lang.ref.WeakReference
import java.net.URL
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyResponseObserver as ReplyObserver
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyStateConsumer as ReplyConsumer
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyImageCallback as CampaignImageCallback
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyRunnable as HighlightResetRunnable
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyDrawableTarget as SingleImageTarget
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.UploadConsumer as CompressedImageConsumer
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.PollOptionCheckListener as PollCheckedChangeListener
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter as RepliesListAdapter
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.UriPathRunnable as AttachmentLoadRunnable

/**
 * The fragment is its own click listener, link and mention callback, upload-state listener and
 * post-option handler, so the adapters, the reply edit text, MediaUploadManager and the dialog
 * helpers call straight back into the methods below. The no-argument constructor runs the Picasso
 * setup in the init block; each secondary constructor delegates to it and then fills in the post
 * fields.
 */
class ReplyFragment() : BaseFragment(), View.OnClickListener,
        LinksClickInterface, ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedSpanClickInterface, CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    lateinit var linkImagePreview: RoundedImageView
    lateinit var sharedPostPlaceholder: ImageView
    lateinit var plusIcon: ImageView
    lateinit var repliesLayoutManager: LinearLayoutManager
    lateinit var sharedPostImage: ImageView
    lateinit var errorFileUpload: ImageView
    lateinit var replyNestedScrollView: NestedScrollView
    lateinit var mentionSuggestionHelper: MentionSuggestionHelper
    lateinit var secondImageofthree: ImageView
    lateinit var contentNotificationLayout: View
    /**
     * Holds the last text handed to getMentionedData, whether it asked for recent mentions or for
     * a search.
     */
    var mentionSearchText: String? = null
    lateinit var firstImageofthree: ImageView
    /**
     * Offset of the next server page of replies. loadPreviousReplies sends it as a string along
     * with a page size of 10; it starts at 0 and is exposed again as nextPageOffset and
     * nextCursor.
     */
    var next = 0
    /** The view holders' names: the offset of the next page, the replies shown, the paging spinner and flag. */
    val nextPageOffset: Int get() = next
    /**
     * Throws IllegalStateException with this message until onCreateView creates the list. After
     * that it is the very list the replies adapter was built with, so a caller that changes it
     * must also notify repliesAdapter.
     */
    val replies: ArrayList<RecentComment> get() = checkNotNull(recentCommentClassArrayList) { "the replies are not loaded yet" }
    val showMoreProgress: ProgressBar get() = morePreviousReplies
    /**
     * Reads and writes loadMoreRequested, as previousRepliesVisible does below, so setting either
     * one changes the page size loadReplies picks and stops bindPostData from scrolling to a
     * highlighted reply.
     */
    var isLoadingReplies: Boolean
        get() = loadMoreRequested
        set(value) { loadMoreRequested = value }
    /** The same under the names the first variant's view holder uses. */
    val nextCursor: Int get() = next
    val replyList: ArrayList<RecentComment> get() = replies
    val replyAdapter: RepliesListAdapter get() = repliesAdapter
    val previousRepliesProgress: ProgressBar get() = morePreviousReplies
    var previousRepliesVisible: Boolean
        get() = loadMoreRequested
        set(value) { loadMoreRequested = value }
    fun updateRepliesToggle(shown: Int, total: Int) = updatePreviousRepliesInfo(shown, total)
    /**
     * Holds the last text handed to getMentionedTopic, whether it asked for recent topics or for a
     * search.
     */
    var topicSearchText: String? = null
    lateinit var thirdImage: ImageView
    lateinit var loadMoreObserver: ReplyObserver
    lateinit var replyViewModel: ReplyViewModel
    lateinit var firstImage: ImageView
    lateinit var linkPreviewObserver: ReplyObserver
    lateinit var replyKotlinViewModel: ReplyKotlinViewModel
    /**
     * Null until onCreateView creates an empty list. onActivityResult, hideMentionLayout, onResume
     * and canAddAttachments dereference it with !!, so none of them may run before the view
     * exists. Its size drives the attached-files label and counts toward the attachment cap.
     */
    var driveFilesAttachment: ArrayList<DriveFile>? = null
    lateinit var secondImage: ImageView
    lateinit var likeFavoriteObserver: ReplyObserver
    lateinit var loadMoreViewModel: ReplyLoadMoreViewModel
    /** The view holder's name for loadMoreViewModel. */
    val replyLoadMoreViewModel: ReplyLoadMoreViewModel get() = loadMoreViewModel
    lateinit var singleImage: ImageView
    lateinit var mentionObserver: ReplyObserver
    lateinit var writePostViewModel: ReplyWritePostViewModel
    lateinit var userProfileImage: ImageView
    lateinit var topicObserver: ReplyObserver
    lateinit var likeFavoriteViewModel: ReplyLikeFavoriteViewModel
    lateinit var likeImage: ImageView
    lateinit var repliesObserver: ReplyObserver
    /**
     * Nullable but set in onCreateView. setSelectedMention checks it before clearing suggestions,
     * while the mention and topic callbacks assert it with !!.
     */
    var mentionViewModel: MentionViewModel? = null
    internal lateinit var mentionAdapter: PeopleTabAdapter
    lateinit var singleImagePlay: ImageView
    lateinit var writePostObserver: ReplyObserver
    lateinit var uploadAttachmentViewModel: UploadAttachmentViewModel
    lateinit var firstImagePlay: ImageView
    lateinit var linkViewModel: LinkPreviewViewModel
    /**
     * The host activity, captured in onCreateView. updateLikeState does nothing while it is null,
     * toggleFavorite only flips the post's flag when it is set, and most binding code asserts it
     * with !!.
     */
    private var currentContext: FragmentActivity? = null
    lateinit var secondImagePlay: ImageView
    lateinit var pollViewModel: PollVoteViewModel
    /**
     * The replies on screen. onCreateView passes this same list to the replies adapter, so
     * bindPostData, loadPreviousReplies and markReplyFailed edit it in place and then notify the
     * adapter instead of swapping in a new list.
     */
    var recentCommentClassArrayList: ArrayList<RecentComment>? = null
    lateinit var firstImageOfThreePlay: ImageView
    lateinit var pollObserver: ReplyObserver
    lateinit var linkPreview: View
    lateinit var secondImageOfThreePlay: ImageView
    var mainShimmerLayout: ShimmerFrameLayout? = null
    lateinit var fileLayout: View
    lateinit var thirdImagePlay: ImageView
    lateinit var twitterLayout: View
    lateinit var imagesLayout: View
    lateinit var feedMoreBottomLayout: ImageView
    lateinit var facebookLayout: View
    lateinit var campaignLinkLayout: LinearLayout
    lateinit var campaignLinkTitle: TextView
    lateinit var recentMentionsObserver: ReplyObserver
    lateinit var linkedinLayout: View
    lateinit var campaignNoImageLayout: LinearLayout
    lateinit var campaignLinkUrl: TextView
    lateinit var recentTopicsObserver: ReplyObserver
    lateinit var campaignPreview: View
    lateinit var completeLinkLayout: LinearLayout
    lateinit var shareCampaignButton: TextView
    lateinit var linkTitleUrlLayout: LinearLayout
    lateinit var commentLayout: LinearLayout
    lateinit var contentTitle: TextView
    /**
     * The preview tiles of picked images and videos, in the order imagesProfilesAdapter shows
     * them. A tile and its fileList entry share a uniqueId, which every upload callback here
     * matches on, ignoring case.
     */
    var fileImagesVideos: ArrayList<SelectedMedia>? = null
    lateinit var campaignImagePreview: RoundedImageView
    lateinit var imageLayout: LinearLayout
    lateinit var shownReplies: TextView
    private var imagesProfilesAdapter: FeedImageAdapter? = null

    /** The picked images and videos, as the upload observers name them; set up in onCreateView. */
    val uploadItems: ArrayList<SelectedMedia> get() = fileImagesVideos!!

    /** The preview tiles of [uploadItems], redrawn by the upload observers. */
    val uploadItemsAdapter: FeedImageAdapter get() = imagesProfilesAdapter!!
    lateinit var filesLinearLayout: LinearLayout
    lateinit var headerTextView: TextView
    /**
     * Holds the MediaUploadManager object after onCreateView; video uploads, the next queued
     * upload and camera attachments go through it.
     */
    var nwGdriveFileGlobalSearch: MediaUploadManager? = null
    lateinit var snackbarTextView: TextView
    /**
     * Reset before each gallery or document pick; onMediaProcessed reads it when the last item is
     * done and then shows the file-too-large dialog.
     */
    var isVideoSizeExceededOrVideoDurationExceeded = false
    lateinit var urlLinkTextView: TextView
    lateinit var glideRequestManager: RequestManager
    /**
     * Reset before each gallery or document pick; onMediaProcessed reads it when the last item is
     * done and then shows the format-not-supported dialog.
     */
    var image_exceeded = false
    lateinit var linkTitle: TextView
    lateinit var recognitionLayout: ConstraintLayout
    lateinit var attachedFileTextView: TextView
    lateinit var uploadObserver: ReplyObserver
    lateinit var awardLayout: ConstraintLayout
    lateinit var showPreviousTextView: TextView
    lateinit var peopleContainer: FrameLayout
    lateinit var imagesCountView: TextView
    lateinit var firstImageParent: FrameLayout
    lateinit var feedViewCount: TextView
    lateinit var recognitionTitle: TextView
    lateinit var oldRepliesCount: LinearLayout
    lateinit var threeImagesParentView: LinearLayout
    lateinit var feedMainContentTextView: TextView
    lateinit var recognitionDescription: TextView
    lateinit var textViewUserName: TextView
    private lateinit var defaultDisplay: Display
    lateinit var recognitionUsers: TextView
    lateinit var userDateAndTime: TextView
    lateinit var awardShimmer: ShimmerFrameLayout
    lateinit var noResultsTextView: TextView
    lateinit var awardViewModel: RecognitionAwardViewModel
    lateinit var noResultsText: TextView
    lateinit var recognitionIconOne: ImageView
    lateinit var mentionUserRecyclerView: RecyclerView
    lateinit var recognitionIconTwo: ImageView
    lateinit var imagesRecyclerView: RecyclerView
    lateinit var javaScriptWebView: ObservableWebView
    lateinit var recognitionImage: ImageView
    lateinit var twoImagesParentView: LinearLayout
    lateinit var repliesRecyclerView: RecyclerView
    lateinit var rLayoutNodataAvailable: RelativeLayout
    lateinit var filesRecyclerView: RecyclerView
    /**
     * Start of the @ query in the reply text, set with mentionEnd by setMentionStartandEnd;
     * setSelectedMention replaces that range with the picked mention's link.
     */
    var mentionStart = 0
    lateinit var campaignPlaceholderLayout: RelativeLayout
    lateinit var morePreviousReplies: ProgressBar
    var mentionEnd = 0
    lateinit var replyLayoutAlways: LinearLayout
    lateinit var videoLayout: RelativeLayout
    lateinit var replySendingProgressbar: ProgressBar
    /**
     * Start of the # query in the reply text, set with hashEnd by setHashStartandEnd;
     * setSelectedMention replaces that range with the picked topic's link.
     */
    var hashStart = 0
    lateinit var linearLayoutPostFlag: LinearLayout
    lateinit var singleImageLayout: RelativeLayout
    lateinit var progressDialog: ProgressDialog
    var hashEnd = 0
    lateinit var linkPlaceholderLayout: RelativeLayout
    /**
     * The inflated root. onCreateView finds every view through it and returns it; the code asserts
     * the referent with !! each time it reads it.
     */
    var weakReferenceRoot: WeakReference<View>? = null
    private lateinit var feedFragmentToogleinterface: FeedFragment.CallBacksForReply
    lateinit var favoriteLayout: RelativeLayout
    lateinit var feedFragmentPollLayout: LinearLayout
    lateinit var sharedImageLayout: View
    lateinit var likeLayout: RelativeLayout
    lateinit var replyPost: ImageButton
    lateinit var feedImage_parent_layout3: View
    lateinit var feedPostLayout: RelativeLayout
    lateinit var replyPostEditText: PostMentionTopicEditText
    /** The reply box under the names the view holders and click listeners use. */
    val replyEditText: PostMentionTopicEditText get() = replyPostEditText
    val commentEditText: PostMentionTopicEditText get() = replyPostEditText
    lateinit var transparentView: View
    lateinit var yammerLayoutLike: LinearLayout
    lateinit var linkedinShared: ImageView
    lateinit var tvSplCategoryAndTitle: TextView
    lateinit var twitterShared: ImageView
    lateinit var feedText: TextView
    lateinit var facebookShared: ImageView
    lateinit var sharedContentDate: TextView
    lateinit var videoPlayButton: ImageView
    lateinit var repliesAdapter: RepliesListAdapter
    lateinit var categoryText: TextView
    lateinit var linkImagePreviewImage: ImageView
    lateinit var pageDetailText: TextView
    /**
     * The caller's source name from the content-feed constructor; trackAttachmentEvent sends it
     * lowercased as the analytics source when the screen is the content feed.
     */
    var feedSource: String? = ""
    /**
     * While true, loadReplies skips the loading shimmer and the 25-reply size, and bindPostData
     * and loadPreviousReplies take their plain paths instead of the chatter-group ones.
     */
    var isNetworkFailed = false
    /**
     * Set by setSelectedMention and cleared by hideMentionLayout; while it is set,
     * getMentionedData and getMentionedTopic send no search for typed text.
     */
    var isMentionSelected = false
    /**
     * The suggestion rows shown by mentionAdapter. onCreateView hands this same list to the
     * adapter, so it is filled in place and showMentionList only redraws it.
     */
    var mentionList = ArrayList<Any>()
    private var windowFocusListener: WindowFocusListener? = null
    val picasso: com.squareup.picasso.c0_2
    var isFromNotification = false
    var isFromChatterGroup = false
    var feedPostId: String? = ""
    var draftText = ""
    /**
     * The people, sites and topics picked into the reply being written. setSelectedMention appends
     * to it and gives it to the edit text; the comment-box tap in onClick gives the edit text a
     * fresh empty list and leaves this one as it is.
     */
    private var mentions = ArrayList<AuthoredBy>()
    /** The mentions of the reply being written, under the view holder's name. */
    val mentionedList: ArrayList<AuthoredBy> get() = mentions
    /**
     * loadReplies sets it to true before each replies request.
     */
    var isReachLoadMoreLimit = true
    var openKeyboard = false
    /**
     * Index of the highlighted reply in recentCommentClassArrayList, or -1 when none. bindPostData
     * first stores the index within the post's full recent list, then recomputes it within the
     * trimmed list it shows, and scrolls there.
     */
    var fromListPosition: Int = -1
    /**
     * Id of a reply to highlight; bindPostData marks the reply whose id matches it, ignoring case,
     * but only on the chatter-group path.
     */
    var highlightPostOrComment: String? = ""
    /**
     * Either "homeFeed" or "contentFeed", set by the constructors. It picks "comment" or "post" as
     * the analytics post type and, together with isFromChatterGroup, decides whether the content
     * title bar shows; checks compare it ignoring case.
     */
    var feedFragmentIntent: String = ""
    /**
     * Upload metadata for every attachment, images, videos and documents alike. An entry counts as
     * uploaded once it has a fileId or a kalturaFileObject, and updatePostButtonState keeps the
     * post button hidden until every entry does.
     */
    val fileList = ArrayList<MediaAttachmentBasicInfo>()
    /**
     * True from the start of uploadAttachment until an upload succeeds. While it is true,
     * hidePostButton and showPostProgress leave the button untouched and updatePostButtonState
     * does not enable it.
     */
    var isAddingAttachments = false
    /**
     * Cap on images, videos and drive files together in one reply; canAddAttachments checks each
     * pick against it.
     */
    val maxAttachments = 1
    /**
     * Passed to MediaUploadManager.register in onCreateView; it stays empty unless a constructor
     * received a non-empty key.
     */
    var uploadSessionKey: String? = ""
    var isFirstLoad = true
    var isActiveSession = true
    /** Follows the window focus (WindowFocusListener kind 0); the feed-disabled alert is shown only while focused. */
    @JvmField var isReplyEnabled = false
    /** The local documents attached to the reply (the file header's list, opened in the attached-files screen). */
    val fileAttachmentList = ArrayList<app.api.response3.BoxItem>()
    val uiUtils = UiUtils()
    val postOptionHandler = FeedPostOptionHandler()
    /**
     * The post type at construction. publishPostUpdate writes it back onto the published post when
     * it is "contentItem", so listeners see that type again.
     */
    var originalPostType: String = ""
    /**
     * Gathers the bus subscriptions and image compressions. onDestroy disposes it; by RxJava's
     * rules, anything added after that is disposed at once.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Set by loadPreviousReplies before it asks the server for a page. While true, loadReplies
     * chooses 10 or 3 replies instead of 25, and bindPostData does not scroll to a highlighted
     * reply.
     */
    var loadMoreRequested = false
    /**
     * handleLinkClick falls back to this index when a click arrives with position -1.
     */
    var lastClickedPosition = -1
    /**
     * The answer index chosen before this fragment was built; bindPostData copies it into the poll
     * whenever the poll's own selection is -1.
     */
    var polledPosition = -1
    /**
     * Request code of the share-campaign screen started in onClick and matched in
     * onActivityResult.
     */
    val shareCampaignRequestCode = 333
    internal var postData: FeedPostItem? = null
    /** The helpers' name for postData; like a lateinit property it throws before the post is loaded. */
    var feedPost: FeedPostItem
        get() = checkNotNull(postData) { "the post is not loaded yet" }
        set(value) { postData = value }
    var expandableTextHelper: ExpandableTextHelper? = null
    /**
     * When true, trackAttachmentEvent reports "site_feed" as the source, whatever the screen kind.
     */
    var isSiteFeed = false

    /**
     * Builds a private Picasso instance on the application context, so image loads here do not
     * hold the activity; onDestroy shuts it down. AppController.instance must already be set when
     * the fragment is constructed; otherwise this throws.
     */
    init {
        val appContext: Context = AppController.instance
                ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext = appContext.applicationContext
        val downloader = x(AppUtils.okHttpClient())
        val cache = PicassoMemoryCache(applicationContext, 2)
        val executorService = f0_2()
        val requestTransformer = Picasso.RequestTransformer.IDENTITY
        val stats = k0_2(cache)
        val dispatcher = com.squareup.picasso.k_2(applicationContext, executorService, com.squareup.picasso.c0_2.m,
                downloader, cache, stats)
        picasso = com.squareup.picasso.c0_2(applicationContext, dispatcher, cache, null, requestTransformer, stats)
    }

    /**
     * Builds a fragment that knows only the post id; postData stays null, and the highlight id,
     * chatter-group and notification flags are kept for the first binding. The upload key is
     * stored only when non-empty, so the default "" stays otherwise.
     */
    constructor(openKeyboard: Boolean, title: String?, screenName: String, highlightId: String?, postId: String?,
                isFromChatterGroup: Boolean, isFromNotification: Boolean, uploadKey: String?) : this() {
        if (uploadKey != null && uploadKey.isNotEmpty()) {
            this.uploadSessionKey = uploadKey
        }
        // A screen name containing "Content" or "FeedItem", such as "ContentFeedItem", gives
        // "contentFeed"; any other name, such as "Home", gives "homeFeed".
        if (!screenName.contains("Content") && !screenName.contains("FeedItem")) {
            feedFragmentIntent = "homeFeed"
        } else {
            feedFragmentIntent = "contentFeed"
        }
        this.openKeyboard = openKeyboard
        feedPostId = postId
        highlightPostOrComment = highlightId
        this.isFromChatterGroup = isFromChatterGroup
        this.isFromNotification = isFromNotification
        // Created here so onCreateView, which only builds a helper when this one is null, keeps
        // it; reading the string needs AppController.instance to be set.
        expandableTextHelper = ExpandableTextHelper(this, 4, AppController.instance.getString(R.string.common_see_more))
    }

    /**
     * Builds a home-feed fragment around a post already in hand. Replies without an id are
     * stripped before the post is stored, and the poll's chosen answer is saved in polledPosition
     * so bindPostData can put it back.
     */
    constructor(openKeyboard: Boolean, uploadKey: String?, post: FeedPostItem, source: String?) : this() {
        feedFragmentIntent = "homeFeed"
        if (source != null && source.isNotEmpty()) {
            this.uploadSessionKey = uploadKey
        }
        removeCommentsWithoutId(post)
        this.postData = post
        // originalPostType keeps its "" default when the post type is empty or null, and
        // publishPostUpdate then leaves the published type alone.
        if (AppUtils.hasText(post.postType)) {
            originalPostType = post.postType
        }
        if (post.poll != null) {
            polledPosition = post.poll.selectedPollPosition
        }
        post.createdSite
        this.openKeyboard = openKeyboard
        feedPostId = post.id
        expandableTextHelper = ExpandableTextHelper(this, 4, AppController.instance.getString(R.string.common_see_more))
    }

    /**
     * Builds a content-feed fragment around a post already in hand, with the caller's source name
     * kept for analytics. Replies without an id are stripped before the post is stored; the title
     * is not read.
     */
    constructor(openKeyboard: Boolean, title: String?, post: FeedPostItem, uploadKey: String?, source: String?) : this() {
        if (uploadKey != null && uploadKey.isNotEmpty()) {
            this.uploadSessionKey = uploadKey
        }
        feedFragmentIntent = "contentFeed"
        isSiteFeed = isSiteFeed
        removeCommentsWithoutId(post)
        this.postData = post
        this.openKeyboard = openKeyboard
        feedSource = source
        feedPostId = post.id
        expandableTextHelper = ExpandableTextHelper(this, 4, AppController.instance.getString(R.string.common_see_more))
    }

    /**
     * Finds every tile whose uniqueId matches the reported one, ignoring case, and updates its
     * flags: a reported kalturaFileObject marks it uploaded; otherwise an in-progress state with
     * an uploading step sets the progress, and one with a start step only marks uploading as
     * started. The whole adapter is redrawn for each match, and the method needs onCreateView to
     * have created the list and adapter.
     */
    override fun updateMediaProgress(mediaAttachmentBasicInfo: MediaAttachmentBasicInfo) {
        for (i in 0 until fileImagesVideos!!.size) {
            if (fileImagesVideos!![i].uniqueId.equals(mediaAttachmentBasicInfo.uniqueId, ignoreCase = true)) {
                val file = fileImagesVideos!![i]
                if (mediaAttachmentBasicInfo.kalturaFileObject != null) {
                    file.isUploaded = true
                } else if (mediaAttachmentBasicInfo.mediaUploadState != null) {
                    val mediaUploadState = mediaAttachmentBasicInfo.mediaUploadState
                    if (mediaUploadState is UploadInProgress) {
                        val mediaInterMediateState = mediaUploadState.mediaInterMediateState
                        if (mediaInterMediateState is UploadingProgress) {
                            file.isUploadingStarted = true
                            file.progress = mediaInterMediateState.progress
                        } else if (mediaInterMediateState is UploadPreparing) {
                            file.isUploadingStarted = true
                        }
                    }
                }
                fileImagesVideos!![i] = file
                imagesProfilesAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Marks only the first matching tile as failed, so the tile can offer a retry.
     */
    override fun uploadFileFailed(mediaAttachmentBasicInfo: MediaAttachmentBasicInfo) {
        for (i in fileImagesVideos!!.indices) {
            val file = fileImagesVideos!![i]
            if (file.uniqueId.equals(mediaAttachmentBasicInfo.uniqueId, ignoreCase = true)) {
                file.isUploadingFailed = true
                fileImagesVideos!![i] = file
                imagesProfilesAdapter!!.notifyDataSetChanged()
                break
            }
        }
        // The next queued upload starts whether or not a tile matched, so one failure does not
        // stall the queue.
        nwGdriveFileGlobalSearch!!.startNextUpload()
    }

    /**
     * Runs when the manager reports a finished upload. isAddingAttachments is cleared first so
     * that updatePostButtonState at the end may enable the post button.
     */
    override fun uploadedFileSucessfully(mediaAttachmentBasicInfo: MediaAttachmentBasicInfo) {
        isAddingAttachments = false
        nwGdriveFileGlobalSearch!!.onUploadCompleted(mediaAttachmentBasicInfo)
        nwGdriveFileGlobalSearch!!.startNextUpload()
        for (i in fileList.indices) {
            if (fileList[i].uniqueId.equals(mediaAttachmentBasicInfo.uniqueId, ignoreCase = true)) {
                // The reported info replaces the pending entry, carrying the server's fileId or
                // kalturaFileObject, which is what updatePostButtonState treats as uploaded. The
                // video-attach event is sent with the size as a string.
                fileList[i] = mediaAttachmentBasicInfo
                trackAttachmentEvent(AnalyticsEvent.postCreateVideoAttach, mediaAttachmentBasicInfo.entryId,
                        "" + mediaAttachmentBasicInfo.size)
            }
        }
        // Redraws the matching tile from the same info, then re-checks whether every attachment is
        // done.
        updateMediaProgress(mediaAttachmentBasicInfo)
        updatePostButtonState()
    }

    /**
     * Routes each result by request code and result code. Nothing runs unless the fragment is
     * still attached, since the branches read resources and views.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isAdded) {
            if (requestCode == shareCampaignRequestCode && resultCode == Activity.RESULT_OK) {
                try {
                    val data_uri = data!!.getBooleanExtra("shared_to_linkedin", false)
                    val data_twitter_uri = data.getBooleanExtra("shared_to_twitter", false)
                    val data_facebook_uri = data.getBooleanExtra("shared_to_facebook", false)
                    // The flag passed to the dialog is true when none of the three network extras
                    // is true, and false when at least one network reports a share.
                    val anyNetworkSelected = !(data_uri || data_twitter_uri || data_facebook_uri)
                    uiUtils.showSocialCampaignSharedDialog(R.string.social_camapign_shared_message, activity, anyNetworkSelected)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The offline check comes after the share-campaign branch, so with no network every
            // picker and file result below is dropped and only the offline dialog appears.
            if (!AppUtils.isNetworkAvailable()) {
                Logger.log("videoLog", "ReplyFragment onActivityResult()--> offline")
                uiUtils.showCustomDialog(activity, null, getString(R.string.error_offline_message), getString(R.string.common_ok), null, null, null, null)
            } else if (resultCode == Activity.RESULT_OK && requestCode == 234) {
                // A multi-select result: the whole count is checked against the cap before any
                // item is read. With a cap of 1, picking 2 fails and shows the limit dialog;
                // picking 1 passes only when nothing is attached yet.
                if (data != null && data.clipData != null) {
                    if (canAddAttachments(data.clipData!!.itemCount)) {
                        val clipData = data.clipData
                        isVideoSizeExceededOrVideoDurationExceeded = false
                        image_exceeded = false
                        for (i in 0 until clipData!!.itemCount) {
                            val uri = clipData.getItemAt(i).uri
                            // Only the last item passes true, so the tile list is redrawn and
                            // onMediaProcessed shows its dialogs once, after the whole batch.
                            processAttachment(i == clipData.itemCount - 1, uri, false)
                        }
                    }
                } else if (data != null && data.data != null) {
                    isVideoSizeExceededOrVideoDurationExceeded = false
                    image_exceeded = false
                    // A single picked Uri: passing 0 checks only whether room is left, without
                    // adding the new item to the count.
                    if (canAddAttachments(0)) {
                        processAttachment(true, data.data, false)
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.common_filenotsupported), Toast.LENGTH_LONG).show()
                }
            } else if (resultCode == Activity.RESULT_OK && (requestCode == 257 || requestCode == 256)) {
                if (canAddAttachments(0)) {
                    // The camera screens leave their output Uris in MediaPickerHelper; 257 reads
                    // the photo Uri and 256 the video Uri, and the same test decides the isImage
                    // argument below.
                    val data_uri1: Uri = if (requestCode == 257) {
                        MediaPickerHelper.cameraImageUri!!
                    } else {
                        MediaPickerHelper.cameraVideoUri!!
                    }
                    // The manager returns a pair: first the preview tile, second the upload
                    // metadata. Both go into the parallel lists under the same uniqueId before the
                    // upload starts, so the upload callbacks can find them.
                    val fileUriAndUniqueID = nwGdriveFileGlobalSearch!!.createCameraAttachment(requestCode == 257, data_uri1)
                    imageLayout.visibility = View.VISIBLE
                    fileImagesVideos!!.add(fileUriAndUniqueID.first as SelectedMedia)
                    fileList.add(fileUriAndUniqueID.second as MediaAttachmentBasicInfo)
                    // Runs before uploadAttachment sets isAddingAttachments; if the new entry has
                    // no fileId yet, this call swaps the post button for the spinner, which then
                    // stays until the upload reports back.
                    updatePostButtonState()
                    uploadAttachment(fileUriAndUniqueID.second as MediaAttachmentBasicInfo, data_uri1)
                    imagesProfilesAdapter!!.notifyItemInserted(fileImagesVideos!!.size)
                }
            } else if (data != null && requestCode == 233) {
                if (canAddAttachments(0)) {
                    if (data.getStringExtra("fileresult") != null) {
                        val driveFiles = JsonParser().fromJson(DriveFile::class.java, data.getStringExtra("fileresult")) as DriveFile
                        // The drive id plus the current time in milliseconds, so the same file
                        // picked twice gets two distinct keys for removal and matching.
                        val uniqueIDForAttachments = driveFiles.id + System.currentTimeMillis()
                        driveFiles.setUniqueId(uniqueIDForAttachments)
                        driveFilesAttachment!!.add(driveFiles)
                        val file = MediaAttachmentBasicInfo()
                        file.setFileId(driveFiles.id)
                        file.setLocal(false)
                        file.setImage(AppUtils.isImageExtension(driveFiles.fileExtension))
                        file.setVideo(false)
                        file.isCompressionRequired(false)
                        file.setUniqueId(uniqueIDForAttachments)
                        // A drive file carries its provider name, root directory, version and
                        // size, and it is never treated as an image or video.
                        if (AppUtils.isGoogleDriveProvider(driveFiles.provider)) {
                            file.setProvider("gdrive")
                            // The attachment keeps the picked drive file as the BoxItem the same result reads as.
                            file.setGdriveFileObject(JsonParser().fromJson(app.api.response3.BoxItem::class.java, data.getStringExtra("fileresult")) as app.api.response3.BoxItem)
                            file.setRootDirectory(driveFiles.rootDirectory)
                            file.setImage(false)
                            file.setVersion(driveFiles.version)
                            file.setSize(driveFiles.size)
                            file.setVideo(false)
                        }
                        // For these remote files the file path holds the unique id rather than a
                        // path on the device.
                        file.setFilePath(uniqueIDForAttachments)
                        file.setName(driveFiles.name)
                        file.setTitle(driveFiles.title)
                        file.setUrl(driveFiles.url)
                        file.setType(driveFiles.type)
                        file.setFileExtension(driveFiles.fileExtension)
                        fileList.add(file)
                        filesLinearLayout.visibility = View.VISIBLE

                        // For example, two drive files give the file-attached text, the plural
                        // word and " (2)"; one gives the singular word and " (1)".
                        if (driveFilesAttachment!!.size > 1) {
                            val replace = resources.getString(R.string.common_file_attached) + " " +
                                    resources.getString(R.string.common_attached_file_plural) +
                                    " (" + driveFilesAttachment!!.size + ")"
                            attachedFileTextView.text = replace
                        } else {
                            val replace = resources.getString(R.string.common_file_attached) + " " +
                                    resources.getString(R.string.common_attached_file_sigular) +
                                    " (" + driveFilesAttachment!!.size + ")"
                            attachedFileTextView.text = replace
                        }

                        updatePostButtonState()
                        val source = driveFiles.provider
                        trackAttachmentEvent(AnalyticsEvent.postCreateFileAttach, driveFiles.id, source)
                    } else if (data.dataString != null) {
                        isVideoSizeExceededOrVideoDurationExceeded = false
                        image_exceeded = false
                        processAttachment(true, data.data, true)
                    } else {
                        Toast.makeText(activity, getString(R.string.common_filenotsupported), Toast.LENGTH_LONG).show()
                    }
                }
            } else if (resultCode == 250 && requestCode == 250) {
                // The attached-files screen returns the drive files the user kept and the unique
                // ids of those removed, both as JSON arrays.
                val driveFilesFromMultipleAttachment: List<DriveFile> = Arrays.asList(*(JsonParser().fromJson(Array<DriveFile>::class.java, data!!.getStringExtra("fileresult")) as Array<DriveFile>))
                val iDList: List<String> = Arrays.asList(*(JsonParser().fromJson(Array<String>::class.java, data.getStringExtra("fileresultRemoved")) as Array<String>))
                if (driveFilesAttachment != null) {
                    driveFilesAttachment!!.clear()
                }
                // When some files were kept, only the fileList entries whose uniqueId is in the
                // removed list are dropped; each removed id is matched ignoring case.
                if (driveFilesFromMultipleAttachment.isNotEmpty()) {
                    if (iDList.isNotEmpty()) {
                        for (i in iDList.indices) {
                            val filess = LinkedList<MediaAttachmentBasicInfo>()
                            for (file in fileList) {
                                if (file.uniqueId.equals(iDList[i], ignoreCase = true)) {
                                    filess.add(file)
                                }
                            }
                            fileList.removeAll(filess)
                        }
                    }
                } else {
                    // When no file was kept, every fileList entry goes, including image and video
                    // entries.
                    val fileToDelete = LinkedList<MediaAttachmentBasicInfo>()
                    for (file in fileList) {
                        fileToDelete.add(file)
                    }
                    fileList.removeAll(fileToDelete)
                }
                if (driveFilesFromMultipleAttachment.isNotEmpty()) {
                    // driveFilesAttachment, cleared above, is refilled from the returned list, so
                    // it matches what the screen showed.
                    driveFilesAttachment!!.addAll(driveFilesFromMultipleAttachment)
                    filesLinearLayout.visibility = View.VISIBLE
                    if (driveFilesAttachment!!.size > 1) {
                        val replace = resources.getString(R.string.common_file_attached) + " " +
                                resources.getString(R.string.common_attached_file_plural) +
                                " (" + driveFilesAttachment!!.size + ")"
                        attachedFileTextView.text = replace
                    } else {
                        val replace = resources.getString(R.string.common_file_attached) + " " +
                                resources.getString(R.string.common_attached_file_sigular) +
                                " (" + driveFilesAttachment!!.size + ")"
                        attachedFileTextView.text = replace
                    }
                } else {
                    // Clears fileList again on the empty path and hides the file row; the button
                    // state is then rechecked against an empty list.
                    fileList.clear()
                    filesLinearLayout.visibility = View.GONE
                }
                updatePostButtonState()
            }
        }
    }

    /**
     * Shows the progress dialog first and runs the loading task 100 ms later on the calling
     * thread's Looper, so the dialog is already up when the work starts. It must be called on a
     * thread with a Looper, and uri must not be null.
     */
    fun processAttachment(notifyRecyclerView: Boolean, uri: Uri?, isGalleryPhoto: Boolean) {
        progressDialog.show()
        Handler(Looper.myLooper()!!).postDelayed(AttachmentLoadRunnable(0, uri!!, this, isGalleryPhoto, notifyRecyclerView), 100L)
    }

    /**
     * Chatter-group screens with fewer than 25 replies shown and no earlier network failure fill
     * the list from the post's own recent replies, without a request; any other case asks the
     * server for the next page of 10.
     */
    fun loadPreviousReplies() {
        if (isFromChatterGroup && recentCommentClassArrayList!!.size < 25 && !isNetworkFailed) {
            morePreviousReplies.visibility = View.VISIBLE
            // With 3 or fewer shown, the last 13 recent replies are used: from 20 recent replies,
            // indices 7 to 19. A post with fewer than 13 gives all of them.
            if (recentCommentClassArrayList!!.size <= 3) {
                recentCommentClassArrayList!!.clear()
                if (postData!!.recentComments.listOfRecentComments.size >= 13) {
                    val listOfRecentComments = postData!!.recentComments.listOfRecentComments.subList(
                            postData!!.recentComments.listOfRecentComments.size - 13,
                            postData!!.recentComments.listOfRecentComments.size
                    )
                    recentCommentClassArrayList!!.addAll(listOfRecentComments)
                } else {
                    recentCommentClassArrayList!!.addAll(postData!!.recentComments.listOfRecentComments)
                }
            } else {
                recentCommentClassArrayList!!.clear()
                recentCommentClassArrayList!!.addAll(postData!!.recentComments.listOfRecentComments)
            }
            // Re-enables the row that the show-previous click disabled, then refreshes its label
            // from the new count against the post's total.
            oldRepliesCount.isEnabled = true
            updatePreviousRepliesInfo(recentCommentClassArrayList!!.size, postData!!.recentComments.total)
            repliesAdapter.notifyDataSetChanged()
            morePreviousReplies.visibility = View.GONE
        } else {
            // The page answer arrives through loadMoreObserver; the spinner stays visible until
            // that observer hides it.
            loadMoreRequested = true
            morePreviousReplies.visibility = View.VISIBLE
            loadMoreViewModel.loadPostPage(10, next.toString(), postData!!.id)
        }
    }

    /** True while the composer holds neither text nor attachments, so leaving loses nothing. */
    val isComposerEmpty: Boolean
        get() = fileList.isEmpty() && (!::replyPostEditText.isInitialized ||
            replyPostEditText.text.toString().trim { it <= ' ' }.isEmpty())

    /**
     * Returns true only when fileList is non-empty and every entry has a fileId or a
     * kalturaFileObject. The first pending entry shows the spinner and returns false, and with no
     * attachments the text alone decides the button but the method still returns false.
     */
    fun updatePostButtonState(): Boolean {
        val list = fileList
        if (list.size > 0) {
            var count = 0
            for (i in list.indices) {
                if (list[i].fileId.isEmpty() && list[i].kalturaFileObject == null) {
                    showPostProgress()
                    return false
                }
                count++
                if (i == list.size - 1 && count == list.size) {
                    if (!isAddingAttachments) {
                        replyPost.isEnabled = true
                        replyPost.visibility = View.VISIBLE
                        replySendingProgressbar.visibility = View.GONE
                    }
                    return true
                }
            }
            return false
        }
        // Only blanks are trimmed here: a reply of spaces counts as empty and hides the button.
        if (replyPostEditText.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            if (!isAddingAttachments) {
                replyPost.isEnabled = true
                replyPost.visibility = View.VISIBLE
                replySendingProgressbar.visibility = View.GONE
            }
        } else {
            // Clearing the flag lets hidePostButton act: a composer with no text and no
            // attachments always loses its button.
            isAddingAttachments = false
            hidePostButton()
        }
        return false
    }

    /**
     * Hides both the post button and the spinner, except while an attachment is being added, when
     * the button state is left for the upload callbacks to settle.
     */
    fun hidePostButton() {
        if (!isAddingAttachments) {
            replyPost.isEnabled = false
            replyPost.visibility = View.GONE
            replySendingProgressbar.visibility = View.GONE
        }
    }

    /**
     * Shows the sending spinner in place of the button when online and no attachment is being
     * added; otherwise it falls back to hidePostButton.
     */
    fun showPostProgress() {
        if (!isAddingAttachments && AppUtils.isNetworkAvailable()) {
            replyPost.isEnabled = false
            replyPost.visibility = View.GONE
            replySendingProgressbar.visibility = View.VISIBLE
        } else {
            hidePostButton()
        }
    }

    /**
     * Sets isAddingAttachments, then starts the upload that fits the file: a video goes to the
     * upload manager's queue, an image is first compressed into a new file, and any other file is
     * handed to a task posted on the calling thread's Looper. The real path is worked out from the
     * Uri before the type is checked.
     */
    fun uploadAttachment(mediaAttachmentBasicInfo: MediaAttachmentBasicInfo, data_uri: Uri) {
        isAddingAttachments = true
        val calculatedPath = UiHelper.getRealPath(context, data_uri)
        if (mediaAttachmentBasicInfo.isVideo()) {
            nwGdriveFileGlobalSearch!!.uploadVideo(mediaAttachmentBasicInfo)
        } else if (mediaAttachmentBasicInfo.isImage()) {
            val compressor = retrofit2.a_2()
            val outputPath = UiHelper.createFile(retrofit2.a_2.p(calculatedPath)).path
            // The compression task opens the picked Uri through the application, so no Context is
            // passed; any kind but 4 (profile pictures) writes JPEG as attachments do.
            val disposable = Flowable.defer(ImageCompressCallable(compressor, data_uri, calculatedPath, outputPath, 5))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CompressedImageConsumer(this, mediaAttachmentBasicInfo, 0), ReplyConsumer(this, 0))
            // The compression's disposable joins compositeDisposable so onDestroy cancels one
            // still running.
            compositeDisposable.add(disposable)
        } else {
            Handler(Looper.myLooper()!!).post(ReplyTask(19, this, mediaAttachmentBasicInfo))
        }
    }

    /**
     * Updates the like icon, its tag, the count and postData before the server answers. The tag
     * "likedAdded" or "likedempty" is what onClick reads to choose the next action, and the count
     * is read back from feedViewCount's text.
     */
    fun updateLikeState(likeDeletePressed: Boolean) {
        if (currentContext != null) {
            val count: Int
            if (likeDeletePressed) {
                likeImage.tag = "likedAdded"
                count = getUpdatedCount(feedViewCount, true)
                AppUtils.tintLikedIcon(currentContext)
                likeImage.setImageResource(R.drawable.content_liked)
                postData!!.setIsLiked(true)
            } else {
                likeImage.tag = "likedempty"
                count = getUpdatedCount(feedViewCount, false)
                likeImage.setImageResource(R.drawable.content_like)
                app.util.AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, currentContext)
                postData!!.setIsLiked(false)
            }
            // For example, text "4" becomes 5 on a like; text "0" stays 0 on an unlike, and a zero
            // count hides the label and clears its spoken description.
            if (count > 0) {
                feedViewCount.text = count.toString()
                feedViewCount.visibility = View.VISIBLE
                feedViewCount.contentDescription = getString(R.string.accessibility_like_count, "" + count)
            } else {
                feedViewCount.text = count.toString()
                feedViewCount.visibility = View.GONE
                feedViewCount.contentDescription = ""
            }
            postData!!.likeCount = count
            // Publishes the whole post so other screens showing it pick up the new like state and
            // count.
            publishPostUpdate(postData!!)
        }
    }

    /** The view holders' name for [publishPostUpdate]. */
    fun publishFeedUpdate(post: FeedPostItem) = publishPostUpdate(post)

    /**
     * Wraps the post in a PostUpdateEvent keyed by this fragment's feedPostId and pushes it on
     * PostUpdatedBus. The passed post is changed in place: its external link is cleared and a
     * "contentItem" type is restored, and both changes stay on postData when postData is passed.
     */
    fun publishPostUpdate(mediaAttachmentBasicInfo: FeedPostItem) {
        val feedUpdateResponseModel = PostUpdateEvent()
        feedUpdateResponseModel.postId = feedPostId
        mediaAttachmentBasicInfo.externalLink = null
        if (mediaAttachmentBasicInfo.postedOn != null && AppUtils.hasText(mediaAttachmentBasicInfo.postedOn.id)) {
            // postedOnId is set only when the posted-on target has an id with text.
            feedUpdateResponseModel.postedOnId = mediaAttachmentBasicInfo.postedOn.id
        }
        val postType = originalPostType
        if (postType.equals("contentItem", ignoreCase = true)) {
            mediaAttachmentBasicInfo.postType = postType
        }
        feedUpdateResponseModel.post = mediaAttachmentBasicInfo
        // Creates the bus on first use with a double-checked lock, so two threads arriving
        // together still share one instance.
        if (PostUpdatedBus.instance == null) {
            synchronized(PostUpdatedBus::class.java) {
                if (PostUpdatedBus.instance == null) {
                    PostUpdatedBus.instance = PostUpdatedBus(0)
                }
            }
        }
        (PostUpdatedBus.instance!!.subject as PublishSubject<Any>).onNext(feedUpdateResponseModel)
    }

    /**
     * Draws the whole post from postData: the recognition card, the link or shared-content card,
     * the body, the author line, the like state, attachments, the campaign card, the recent
     * replies and the poll. postData and the views must be ready; it asserts postData with !! many
     * times.
     */
    fun bindPostData() {
        if (postData!!.postType == "recognition") {
            bindRecognition()
        }
        plusIcon.setOnClickListener(ReplyClickListener2(this, 1))
        val currentPost = postData
        // A poll whose selection was lost comes back with the answer saved at construction; a poll
        // that has its own selection keeps it.
        if (currentPost != null && currentPost.poll != null && postData!!.poll.selectedPollPosition == -1) {
            postData!!.poll.selectedPollPosition = polledPosition
        }
        // The content title bar shows only for chatter-group posts on a screen other than the home
        // feed, and only when the post names where it was posted; its tap is handled by
        // ReplyClickListener2 kind 2.
        if (isFromChatterGroup) {
            if (!feedFragmentIntent.equals("homefeed", ignoreCase = true)) {
                contentNotificationLayout.visibility = View.VISIBLE
            }
            if (postData!!.postedOn != null && postData!!.postedOn.title != null) {
                contentTitle.text = postData!!.postedOn.title
                contentNotificationLayout.setOnClickListener(ReplyClickListener2(this, 2))
            } else {
                contentNotificationLayout.visibility = View.GONE
            }
        } else {
            contentNotificationLayout.visibility = View.GONE
        }
        // A post of type "link" with a link type is drawn as a shared-content card and hides the
        // URL preview; a post with a text first link instead requests an embed preview.
        if (postData!!.postType != null && postData!!.postType == "link" && AppUtils.hasText(postData!!.link.type)) {
            if (postData!!.link != null && postData!!.link.type != null) {
                val feedResponse = postData!!
                sharedImageLayout.visibility = View.VISIBLE
                val authorName = if (feedResponse.link.authoredBy != null) feedResponse.link.authoredBy.name else ""
                // Blog posts show the localized blog-post label in upper case; any other type
                // shows its raw type text.
                if (feedResponse.link.type.equals("blogpost", ignoreCase = true)) {
                    tvSplCategoryAndTitle.text = resources.getString(R.string.content_list_type_blog_post).uppercase(Locale.getDefault())
                } else {
                    tvSplCategoryAndTitle.text = feedResponse.link.type
                }
                feedText.text = feedResponse.link.title
                val sourceNameInsight = if (feedResponse.link.site != null) feedResponse.link.site.name else ""
                val likeDatess = feedResponse.link.createdAt
                val displayDatess = AppUtils.formatDate(activity, likeDatess, false)
                sharedContentDate.text = getString(R.string.feed_shared_content, sourceNameInsight, displayDatess)
                val type = feedResponse.link.type.lowercase(Locale.getDefault())
                val img = feedResponse.link.imgTHUMB720BY480URL
                feedImage_parent_layout3.visibility = View.GONE
                sharedPostImage.visibility = View.VISIBLE
                // Blog posts show "shared by" with the author's name instead of the site and date,
                // and use the blog placeholder; pages and albums use their own placeholders;
                // events show the day and month box instead of an image.
                when (type) {
                    "blogpost", "blog_post" -> {
                        sharedContentDate.text = currentContext!!.getString(R.string.common_share_by, authorName)
                        loadSharedPostImage(R.drawable.blog_placeholder_content, img)
                    }
                    "page" -> loadSharedPostImage(R.drawable.page_placeholder_content, img)
                    "album" -> loadSharedPostImage(R.drawable.album_placeholder_content, img)
                    "event" -> {
                        feedImage_parent_layout3.visibility = View.VISIBLE
                        sharedPostImage.visibility = View.GONE
                    }
                }

                if (feedResponse.link.type.equals("event", ignoreCase = true)) {
                    categoryText.setBackgroundColor(AppConfig.brandColor())
                    categoryText.text = AppUtils.formatDay(feedResponse.link.startsAt, true)
                    pageDetailText.text = AppUtils.formatMonth(activity, feedResponse.link.startsAt, true)
                }
            }
            linkPreview.visibility = View.GONE
        } else if (postData!!.listOfLinks != null &&
                postData!!.listOfLinks.size > 0 &&
                AppUtils.hasText(postData!!.listOfLinks[0] as String)
        ) {
            // A new unique id from the current time tags the embed requested below, and
            // urlLinkTextView keeps the URL in its tag for later clicks.
            sharedImageLayout.visibility = View.GONE
            val urlString = postData!!.listOfLinks[0] as String
            linkPreview.visibility = View.GONE
            val s = "" + Date().time
            postData!!.externalLinkUniqueId = "" + s
            linkViewModel.loadEmbed(0, urlString, "replyPost")
            urlLinkTextView.tag = urlString
        } else {
            sharedImageLayout.visibility = View.GONE
            linkPreview.visibility = View.GONE
        }
        // getPostBody may add a link anchor, so a link-only post still shows text even when its
        // body is empty.
        if (getPostBody(postData!!) != null && getPostBody(postData!!)!!.isNotEmpty()) {
            feedMainContentTextView.visibility = View.VISIBLE
        } else {
            feedMainContentTextView.visibility = View.GONE
        }
        feedMainContentTextView.linksClickable = true
        // Tag -2 marks the post body itself; handleLinkClick treats position -2 as a click on the
        // post rather than on a reply.
        feedMainContentTextView.tag = -2
        if (getPostBody(postData!!) != null) {
            expandableTextHelper!!.setExpandableText(currentContext,
                    feedMainContentTextView,
                    4, resources.getString(R.string.common_see_more), true,
                    getPostBody(postData!!)
            )
        }
        feedMainContentTextView.movementMethod = LinkMovementMethod.getInstance()
        val feedPost = postData!!
        val authoredBy = feedPost.authoredBy
        val isNetworkAvailable = AppUtils.isNetworkAvailable()
        // Offline, or without a usable image URL, a fixed placeholder address is loaded instead of
        // the author's picture.
        if (isNetworkAvailable && authoredBy != null && AppUtils.isValidText(authoredBy.img)) {
            AppUtils.loadProfileImage(authoredBy.img, currentContext, userProfileImage, picasso)
        } else {
            AppUtils.loadProfileImage("https://company.example", currentContext, userProfileImage, picasso)
        }
        if (authoredBy != null && AppUtils.isValidText(authoredBy.name)) {
            textViewUserName.visibility = View.VISIBLE
            textViewUserName.text = feedPost.authoredBy.name
        } else {
            textViewUserName.visibility = View.GONE
        }
        // The first matching case wins: posted-on target, site, shared original post, newly
        // created site, addressee, then the author's name alone. Each builds the author's name
        // followed by a localized phrase and makes the name and the named target separately
        // clickable.
        if (feedPost.postedOn != null) {
            val postedOnData = UiHelper.postedOnSpanData(feedPost.postedOn.title, feedPost.postedOn.id,
                    feedPost.postedOn.type, feedPost.postedOn.url)
            val userData = UiHelper.peopleSpanData(feedPost.authoredBy.userId)
            val userSpan = SharedPostClickSpan(userData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val postedOnSpan = SharedPostClickSpan(postedOnData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val text = feedPost.authoredBy.name +
                    currentContext!!.getString(R.string.feed_posted_on, feedPost.postedOn.title)
            val string = SpannableString(text)
            // The user span covers the first name-length characters: for author "Ann" it covers 0
            // to 3, and the target span starts wherever the title is first found in the text.
            UiHelper.applyClickableSpan(userSpan, string, 0, feedPost.authoredBy.name.length,
                    currentContext!!.resources.getColor(R.color.black_90), FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            val indexOf = text.indexOf(feedPost.postedOn.title)
            val indexOf1 = text.indexOf(feedPost.postedOn.title)
            UiHelper.applyClickableSpan(postedOnSpan, string, indexOf, feedPost.postedOn.title.length + indexOf1,
                    currentContext!!.resources.getColor(R.color.black_90), FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            androidx.fragment.app.r_2.v(textViewUserName, string)
        } else if (feedPost.site != null && AppUtils.hasText(feedPost.site.name)) {
            val userData = UiHelper.peopleSpanData(feedPost.authoredBy.userId)
            val siteData = UiHelper.siteSpanData(feedPost.site.name, feedPost.site.siteId)
            val userSpan = SharedPostClickSpan(userData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val siteSpan = SharedPostClickSpan(siteData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val text = feedPost.authoredBy.name +
                    currentContext!!.getString(R.string.feed_posted_in_site, feedPost.site.name)
            val string = SpannableString(text)
            UiHelper.applyClickableSpan(userSpan, string, 0, feedPost.authoredBy.name.length,
                    currentContext!!.resources.getColor(R.color.black_90), FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            val indexOf = text.indexOf(feedPost.site.name)
            val indexOf1 = text.indexOf(feedPost.site.name)
            UiHelper.applyClickableSpan(siteSpan, string, indexOf, feedPost.site.name.length + indexOf1,
                    currentContext!!.resources.getColor(R.color.black_90), FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            androidx.fragment.app.r_2.v(textViewUserName, string)
        } else if (feedPost.originalPost != null) {
            val userData = UiHelper.peopleSpanData(feedPost.authoredBy.userId)
            val originalAuthorData = UiHelper.peopleSpanData(feedPost.originalPost.authoredBy.userId)
            val originalPostData = UiHelper.postSpanData(feedPost.originalPost.id)
            val originalAuthorSpan = SharedPostClickSpan(originalAuthorData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val name = feedPost.authoredBy.name
            val originalAuthorName = feedPost.originalPost.authoredBy.name
            val originalPostSpan = SharedPostClickSpan(originalPostData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val userSpan = SharedPostClickSpan(userData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val text = name + currentContext!!.getString(R.string.feed_shared_post, originalAuthorName)
            var indexOf = text.indexOf(originalAuthorName)
            // When the sharer and the original author have the same name, the search starts at
            // index 1 so it finds the second occurrence: for "Ann" sharing "Ann"'s post, the
            // author span covers the name after the first one.
            if (name == originalAuthorName) {
                indexOf = text.indexOf(originalAuthorName, 1)
            }
            val string = SpannableString(text)
            UiHelper.applyClickableSpan(userSpan, string, 0, name.length, currentContext!!.resources.getColor(R.color.black_90),
                    FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            UiHelper.applyClickableSpan(originalAuthorSpan, string, indexOf, originalAuthorName.length + indexOf, currentContext!!.resources.getColor(R.color.black_90),
                    FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            UiHelper.applyClickableSpan(originalPostSpan, string, indexOf, string.length, currentContext!!.resources.getColor(R.color.black_90),
                    FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            androidx.fragment.app.r_2.v(textViewUserName, string)
        } else if (feedPost.createdSite != null) {
            val userData = UiHelper.peopleSpanData(feedPost.authoredBy.userId)
            val siteData = UiHelper.siteSpanData(feedPost.createdSite.name, feedPost.createdSite.id)
            val userSpan = SharedPostClickSpan(userData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val siteSpan = SharedPostClickSpan(siteData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val text = feedPost.authoredBy.name +
                    getString(R.string.feed_added_site, feedPost.createdSite.name)
            val string = SpannableString(text)
            UiHelper.applyClickableSpan(userSpan, string, 0, feedPost.authoredBy.name.length,
                    currentContext!!.resources.getColor(R.color.black_90), FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            val indexOf = text.indexOf(feedPost.createdSite.name)
            val indexOf1 = text.indexOf(feedPost.createdSite.name)
            UiHelper.applyClickableSpan(siteSpan, string, indexOf, feedPost.createdSite.name.length + indexOf1,
                    currentContext!!.resources.getColor(R.color.black_90), FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            androidx.fragment.app.r_2.v(textViewUserName, string)
        } else if (feedPost.addressedTo != null) {
            val userData = UiHelper.peopleSpanData(feedPost.authoredBy.userId)
            val addressedData = UiHelper.peopleSpanData(feedPost.addressedTo.id)
            val userSpan = SharedPostClickSpan(userData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val addressedSpan = SharedPostClickSpan(addressedData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val text = feedPost.authoredBy.name +
                    currentContext!!.getString(R.string.feed_to_person, feedPost.addressedTo.name)
            val string = SpannableString(text)
            UiHelper.applyClickableSpan(userSpan, string, 0, feedPost.authoredBy.name.length,
                    currentContext!!.resources.getColor(R.color.black_90), FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            val indexOf = text.indexOf(feedPost.addressedTo.name)
            val indexOf1 = text.indexOf(feedPost.addressedTo.name)
            UiHelper.applyClickableSpan(addressedSpan, string, indexOf, feedPost.addressedTo.name.length + indexOf1,
                    currentContext!!.resources.getColor(R.color.black_90), FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            androidx.fragment.app.r_2.v(textViewUserName, string)
        } else {
            val userData = UiHelper.peopleSpanData(feedPost.authoredBy.userId)
            val userSpan = SharedPostClickSpan(userData, this, currentContext!!.resources.getColor(R.color.black_90), 3)
            val string = SpannableString(feedPost.authoredBy.name)
            UiHelper.applyClickableSpan(userSpan, string, 0, feedPost.authoredBy.name.length,
                    currentContext!!.resources.getColor(R.color.black_90), FontCache.getInstance(currentContext).getTypeface("Roboto-Bold.ttf"))
            androidx.fragment.app.r_2.v(textViewUserName, string)
        }
        // The date line shows only when createdAt is usable text; otherwise it hides rather than
        // showing an empty label.
        if (AppUtils.isValidText(feedPost.createdAt)) {
            userDateAndTime.visibility = View.VISIBLE
            userDateAndTime.text = AppUtils.formatDate(activity, feedPost.createdAt, true)
        } else {
            userDateAndTime.visibility = View.GONE
        }
        // Clearing the image first forces the like drawable, whose tint changes, to be set again
        // rather than reused.
        likeImage.setImageResource(0)
        if (feedPost.getIsLiked()) {
            AppUtils.tintLikedIcon(currentContext)
            likeImage.setImageResource(R.drawable.content_liked)
            likeImage.tag = "likedAdded"
        } else {
            likeImage.tag = "likedempty"
            likeImage.setImageResource(R.drawable.content_like)
            app.util.AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, currentContext)
        }
        // The count text is always set, even when hidden, because updateLikeState parses it later
        // to work out the next count.
        val likeCountText = feedPost.likeCount.toString()
        feedViewCount.text = likeCountText
        if (feedPost.likeCount > 0) {
            feedViewCount.visibility = View.VISIBLE
            feedViewCount.contentDescription = getString(R.string.accessibility_like_count, "" + feedPost.likeCount)
        } else {
            feedViewCount.visibility = View.GONE
            feedViewCount.contentDescription = ""
        }
        // Attachments come before the campaign card and replies so the media area is sized first;
        // bindAttachments clears the areas itself when there are no files.
        bindAttachments()
        if (feedPost.metadata != null && feedPost.metadata.campaignInfo != null) {
            campaignPreview.visibility = View.VISIBLE
            val campaignInfo = feedPost.metadata.campaignInfo
            if (campaignInfo != null && campaignInfo.networks != null) {
                // Each of the three networks shows its row only when the campaign lists it, and
                // its shared mark only when that network reports a share.
                if (campaignInfo.networks.facebook != null) {
                    facebookLayout.visibility = View.VISIBLE
                    if (campaignInfo.networks.facebook.isHasShared()) {
                        facebookShared.visibility = View.VISIBLE
                    } else {
                        facebookShared.visibility = View.GONE
                    }
                } else {
                    facebookLayout.visibility = View.GONE
                }
                if (campaignInfo.networks.twitter != null) {
                    twitterLayout.visibility = View.VISIBLE
                    if (campaignInfo.networks.twitter.isHasShared()) {
                        twitterShared.visibility = View.VISIBLE
                    } else {
                        twitterShared.visibility = View.GONE
                    }
                } else {
                    twitterLayout.visibility = View.GONE
                }
                if (campaignInfo.networks.linkedin != null) {
                    linkedinLayout.visibility = View.VISIBLE
                    if (campaignInfo.networks.linkedin.isHasShared()) {
                        linkedinShared.visibility = View.VISIBLE
                    } else {
                        linkedinShared.visibility = View.GONE
                    }
                } else {
                    linkedinLayout.visibility = View.GONE
                }
            }
            if (campaignInfo != null && campaignInfo.urlPreview != null) {
                val urlPreview: UrlPreview = campaignInfo.urlPreview
                // The share button shows only when social campaigns are enabled in config and this
                // campaign is active.
                if (AppConfig.isSocialCampaignEnabled()) {
                    if (campaignInfo.isActive) {
                        shareCampaignButton.visibility = View.VISIBLE
                    } else {
                        shareCampaignButton.visibility = View.GONE
                    }
                } else {
                    shareCampaignButton.visibility = View.GONE
                }
                try {
                    campaignNoImageLayout.visibility = View.GONE
                    campaignLinkLayout.visibility = View.VISIBLE
                    campaignLinkUrl.text = URL(campaignInfo.campaignUrl).host.replace(Regex("(?i)^www\\."), "")
                    campaignLinkUrl.tag = campaignInfo.campaignUrl
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.logException(e)
                    campaignLinkUrl.text = ""
                    campaignLinkUrl.tag = ""
                }
                campaignLinkLayout.setOnClickListener(androidx.appcompat.widget.c_2(25, this, urlPreview))
                if (AppUtils.hasText(urlPreview.title)) {
                    campaignLinkTitle.text = urlPreview.title
                } else {
                    campaignLinkTitle.text = ""
                }
                // With a thumbnail, the image loads into the preview; without one the image is
                // hidden and the placeholder layout shown instead.
                if (!AppUtils.hasText(urlPreview.thumbnail_url) && !AppUtils.hasText(urlPreview.title)) {
                    if (AppUtils.hasText(urlPreview.url)) {
                        if (AppUtils.hasText(urlPreview.thumbnail_url)) {
                            picasso.e(AppUtils.encodeUrl(urlPreview.thumbnail_url)).f(campaignImagePreview, CampaignImageCallback(this, 1))
                        } else {
                            campaignImagePreview.visibility = View.GONE
                            campaignPlaceholderLayout.visibility = View.VISIBLE
                        }
                    }
                } else if (AppUtils.hasText(urlPreview.thumbnail_url)) {
                    picasso.e(AppUtils.encodeUrl(urlPreview.thumbnail_url)).f(campaignImagePreview, CampaignImageCallback(this, 0))
                } else {
                    campaignImagePreview.visibility = View.GONE
                    campaignPlaceholderLayout.visibility = View.VISIBLE
                }
            } else {
                campaignNoImageLayout.visibility = View.VISIBLE
                campaignLinkLayout.visibility = View.GONE
            }
        } else {
            campaignPreview.visibility = View.GONE
        }
        // Replies show only when the post reports a total above zero; the list is cleared first so
        // a second binding does not duplicate rows.
        if (feedPost.recentComments != null && feedPost.recentComments.total > 0) {
            replyLayoutAlways.visibility = View.VISIBLE
            val list = recentCommentClassArrayList
            list?.clear()
            val highlightId = highlightPostOrComment
            // On the chatter-group path with a highlight id and no network failure, the reply with
            // that id is marked, its reset is scheduled, and only a trimmed tail of the recent
            // replies is shown.
            if (isFromChatterGroup && highlightId != null && highlightId.isNotEmpty() && !isNetworkFailed) {
                // Walks from the newest reply back; every reply's flag is rewritten, so a
                // highlight from an earlier binding is cleared.
                for (i in feedPost.recentComments.listOfRecentComments.size - 1 downTo 0) {
                    val comment = feedPost.recentComments.listOfRecentComments[i]
                    val currentHighlightId = highlightPostOrComment
                    if (currentHighlightId != null && currentHighlightId.isNotEmpty()
                            && feedPost.recentComments.listOfRecentComments[i].id.equals(highlightPostOrComment, ignoreCase = true)) {
                        comment.highlight = true
                        fromListPosition = i
                        clearHighlightDelayed()
                    } else {
                        comment.highlight = false
                    }
                }
                // trimRecentComments runs twice on the same input, and both calls return the same
                // range, so the inserted count matches the rows added.
                recentCommentClassArrayList!!.addAll(trimRecentComments(fromListPosition, feedPost.recentComments.listOfRecentComments))
                repliesAdapter.notifyItemRangeInserted(0, trimRecentComments(fromListPosition, feedPost.recentComments.listOfRecentComments).size)
            } else {
                recentCommentClassArrayList!!.addAll(feedPost.recentComments.listOfRecentComments)
                repliesAdapter.notifyDataSetChanged()
            }
            // fromListPosition was an index in the full list; this loop finds the lowest
            // highlighted index in the shown list, which is the row to scroll to.
            var index = recentCommentClassArrayList!!.size
            while (--index >= 0) {
                if (recentCommentClassArrayList!![index].highlight) {
                    fromListPosition = index
                }
            }
            val position = fromListPosition
            // Scrolls one second later, after the list has laid out its rows, and not while a page
            // request is pending.
            if (position >= 0 && !loadMoreRequested && position != -1) {
                try {
                    repliesRecyclerView.postDelayed(ScrollToReplyRunnable(this, position, 5), 1000L)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.logException(e)
                }
            }
            // Sets the show-previous label from what is shown against the post's total.
            updatePreviousRepliesInfo(recentCommentClassArrayList!!.size, feedPost.recentComments.total)
        } else {
            replyLayoutAlways.visibility = View.GONE
        }
        // A post without an id, such as one still failing to send, gets no options button.
        if (feedPost.id != null && feedPost.id.isNotEmpty()) {
            feedMoreBottomLayout.visibility = View.VISIBLE
        } else {
            feedMoreBottomLayout.visibility = View.GONE
        }
        // The failed flag shows only for an empty id with type "postfailed", compared ignoring
        // case.
        if (feedPost.id != null && feedPost.id.isEmpty() && feedPost.postType.equals("postfailed", ignoreCase = true)) {
            linearLayoutPostFlag.visibility = View.VISIBLE
        } else {
            linearLayoutPostFlag.visibility = View.GONE
        }
        if (feedPost.postType.equals("poll", ignoreCase = true)) {
            feedFragmentPollLayout.visibility = View.VISIBLE
            if (feedPost.poll != null) {
                // A poll already voted on shows its results; otherwise the answers are built as
                // radio buttons with a vote button.
                if (feedPost.poll.hasVoted) {
                    showPollResult(feedFragmentPollLayout, feedPost)
                } else {
                    // The poll is reported as displayed when its voting UI is built.
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logPollDisplayed()
                    val pollLayout: ViewGroup = feedFragmentPollLayout
                    val poll = feedPost.poll
                    val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, -1)
                    val margin = currentContext!!.resources.getDimension(R.dimen.feed_poll_margin).toInt()
                    params.setMargins(margin, margin, margin, 0)
                    // Earlier views are removed first so a second binding does not stack two
                    // polls.
                    pollLayout.removeAllViews()
                    val group = RadioGroup(currentContext)
                    pollLayout.addView(group, params)
                    val view = (currentContext!!.getSystemService("layout_inflater") as LayoutInflater)
                            .inflate(R.layout.poll_vote_layout, pollLayout)
                    val voteButton = view.findViewById<TextView>(R.id.tvtVoteButtom)
                    val voteCount = view.findViewById<TextView>(R.id.tvVoteCount)
                    val votesText: String
                    // The singular word is used only for exactly one vote: 1 gives "1" and the
                    // singular, while 0 and 5 take the plural.
                    if (poll.totalVotes.toInt() <= 1 && poll.totalVotes.toInt() != 0) {
                        votesText = poll.totalVotes.toString() + " " +
                                currentContext!!.resources.getString(R.string.common_feed_vote_singular)
                    } else {
                        votesText = poll.totalVotes.toString() + " " + currentContext!!.resources.getString(R.string.common_feed_vote_plural)
                    }
                    voteCount.text = votesText
                    voteCount.text = votesText
                    // The vote button shows brand colors only when an answer is already chosen;
                    // otherwise it uses the secondary color.
                    if (poll.selectedPollPosition > -1) {
                        voteButton.setTextColor(AppConfig.brandColor())
                        voteButton.background = pollButtonBackground(true)
                    } else {
                        voteButton.background = pollButtonBackground(false)
                        voteButton.setTextColor(AppConfig.secondaryColor())
                    }
                    // Button ids run 0, 1, 2 in answer order, so group.check with the poll's
                    // selected index selects the matching answer.
                    var buttonId = 0
                    for (answer in poll.listOfAnswers) {
                        val button = RadioButton(currentContext)
                        val drawable = currentContext!!.resources
                                .getDrawable(R.drawable.radio_button_selected) as LayerDrawable
                        (drawable.findDrawableByLayerId(R.id.circle) as GradientDrawable).setColor(AppConfig.brandColor())
                        val stateDrawable = StateListDrawable()
                        // Both unchecked states use the unselected drawable and both checked
                        // states the brand-tinted one, whether focused or not.
                        val states = intArrayOf(-android.R.attr.state_checked, android.R.attr.state_focused)
                        val resources = currentContext!!.resources
                        val theme = currentContext!!.theme
                        stateDrawable.addState(states, ResourceCompatHelper.getDrawable(resources, R.drawable.radio_button_unselected, theme))
                        stateDrawable.addState(intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_focused),
                                ResourceCompatHelper.getDrawable(currentContext!!.resources, R.drawable.radio_button_unselected, currentContext!!.theme))
                        stateDrawable.addState(intArrayOf(android.R.attr.state_checked, android.R.attr.state_focused), drawable)
                        stateDrawable.addState(intArrayOf(android.R.attr.state_checked, -android.R.attr.state_focused), drawable)
                        button.buttonDrawable = stateDrawable
                        val buttonParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, -2)
                        buttonParams.setMargins(0, 10, 0, 0)
                        button.layoutParams = buttonParams
                        button.setPadding(30, 30, 30, 30)
                        button.setTextSize(2, 13.0f)
                        button.id = buttonId
                        button.setBackgroundResource(R.drawable.poll_background)
                        button.text = answer.title
                        group.addView(button)
                        buttonId++
                    }
                    if (poll.selectedPollPosition > -1) {
                        group.check(poll.selectedPollPosition)
                    }
                    // The vote click and the checked change are handled by the listener classes,
                    // which get this fragment, the poll and the vote button.
                    voteButton.setOnClickListener(PollVoteClickListener(5, this, poll, feedPost))
                    group.setOnCheckedChangeListener(PollCheckedChangeListener(this, voteButton, poll))
                }
            }
        } else {
            feedFragmentPollLayout.visibility = View.GONE
        }
        // Likes are allowed only for a post with an id.
        yammerLayoutLike.isEnabled = AppUtils.hasText(feedPost.id)
    }

    /**
     * Returns the author of the reply at position only when the position is in range and the link
     * equals that author's url exactly; any other case returns null.
     */
    fun findCommentAuthor(position: Int, url: String): AuthoredBy? {
        val list = recentCommentClassArrayList
        if (list != null && position >= 0 && list.size > position) {
            val authoredBy = recentCommentClassArrayList!![position].authoredBy
            if (authoredBy != null && authoredBy.url != null && authoredBy.url == url) {
                return authoredBy
            }
        }
        return null
    }

    /**
     * Builds a rectangle (GradientDrawable shape 0) with a 1 dp stroke and 2 dp corners, in the
     * brand color when an answer is chosen and in the secondary color otherwise.
     */
    fun pollButtonBackground(isSelected: Boolean): GradientDrawable {
        val drawable = DrawableFactory.createGradient(0)
        if (isSelected) {
            drawable.setStroke(AppUtils.dpToPx(1.0f), AppConfig.brandColor())
        } else {
            drawable.setStroke(AppUtils.dpToPx(1.0f), AppConfig.secondaryColor())
        }
        val radius = AppUtils.dpToPx(2.0f).toFloat()
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        drawable.shape = 0
        return drawable
    }

    /**
     * Parses the view's trimmed text as a number and adds or removes one. A decrement never goes
     * below 0, and empty or non-numeric text gives 0, logged in the second case.
     */
    fun getUpdatedCount(textView: TextView?, value: Boolean): Int {
        var tempCount = 0
        if (textView != null && textView.text.isNotEmpty()) {
            try {
                var count = Integer.parseInt(textView.text.toString().trim { it <= ' ' })
                if (value) {
                    count++
                } else {
                    if (count <= 0) {
                        return tempCount
                    }
                    count--
                }
                tempCount = count
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
        return tempCount
    }

    /**
     * Chooses which tail of the recent replies to show. With position -1 and 3 or fewer shown, the
     * last 3 are used. With a position, 3 or fewer replies from it to the end give the last 3, 4
     * to 13 give the last 13, and more give the whole list.
     */
    fun trimRecentComments(position: Int, list: List<RecentComment>): List<RecentComment> {
        if (position == -1) {
            if (recentCommentClassArrayList!!.size <= 3 && list.size >= 3) {
                return list.subList(list.size - 3, list.size)
            }
            return list
        }
        // For example, 20 replies with position 18 leave 2, giving indices 17 to 19; position 10
        // leaves 10, giving 7 to 19; position 2 leaves 18, giving all 20.
        val remaining = list.size - position
        if (remaining <= 3) {
            val start = list.size - 3
            return list.subList(if (start >= 0) start else 0, list.size)
        }
        if (list.size - position > 3 && list.size - position <= 13) {
            val start = list.size - 13
            return list.subList(if (start >= 0) start else 0, list.size)
        }
        return list
    }

    /**
     * A shared content post with the empty body "<p></p>" returns "". A link post without a type
     * gets its body, an empty paragraph and an anchor to the link's url and title. Any other post
     * returns its body, which may be null.
     */
    fun getPostBody(post: FeedPostItem): String? {
        if (post.link != null && post.link.type != null) {
            if (post.body != null && post.body.equals("<p></p>", ignoreCase = true)) {
                return ""
            }
            return post.body
        }
        if (post.link != null && post.link.url != null) {
            return post.body + "<p></p><a href='" + post.link.url + "'>" + post.link.title + "</a>"
        }
        return post.body
    }

    /**
     * Flips the post's favorite state, logs it, and sends the request through
     * likeFavoriteViewModel's trigger; the answer comes to likeFavoriteObserver. Offline, a
     * message shows only when the host is a NetworkActivity.
     */
    fun toggleFavorite(position: Int) {
        if (AppUtils.isNetworkAvailable()) {
            val postType = if (feedFragmentIntent.equals("contentFeed", ignoreCase = true)) "comment" else "post"
            val id = postData!!.id
            // The new state is the inverse of the current one. It is logged before the request
            // is sent.
            val isFavorite = !postData!!.getIsFavorited()
            AnalyticsLogger.getInstance()
            AnalyticsLogger.logFeedItemFavorite(id, isFavorite, FeedSource.REPLY)
            if (currentContext != null) {
                postData!!.setIsFavorited(isFavorite)
            }
            val viewModel = likeFavoriteViewModel
            if (viewModel.resultLiveData == null) {
                viewModel.resultLiveData = MutableLiveData<Any?>()
            }
            // The request names the action, the post id, the type "feedpost" and the request kind
            // "favorite".
            val map = WeakHashMap<String, String?>()
            if (isFavorite) {
                map["action"] = "favorite"
            } else {
                map["action"] = "unfavorite"
            }
            map["id"] = id
            map["type"] = "feedpost"
            map["request"] = "favorite"
            val params = viewModel.requestParams
            params.params = map
            viewModel.triggerLiveData.postValue(params)
            trackLikeFavorite(AnalyticsEvent.postFavorite, postData!!.id, postType, !postData!!.getIsFavorited())
        } else if (!AppUtils.isNetworkAvailable() && activity is NetworkActivity) {
            MessageHelper.showMessage("ERROR_INTERNETCONNECTION", activity as NetworkActivity)
        }
    }

    /**
     * Splits the post's files into media tiles and a document list. Images show in a 1, 2 or
     * 3-tile layout, chosen by count, with a play mark on each video; other files go into the file
     * list.
     */
    fun bindAttachments() {
        if (postData!!.listOfFiles != null && postData!!.listOfFiles.size > 0) {
            val imageFiles = ArrayList<FeedFile>()
            val otherFiles = ArrayList<FeedFile>()
            for (i in 0 until postData!!.listOfFiles.size) {
                // A file is a media tile when it is an image with no provider or the "intranet"
                // provider, or when its provider is "native_video"; anything else, including
                // images from other providers, goes to the document list.
                val file = postData!!.listOfFiles[i] as FeedFile?
                if (file != null
                        && (file.isImage && (!AppUtils.hasText(file.provider) || file.provider == "intranet")
                                || AppUtils.hasText(file.provider) && file.provider.equals("native_video", ignoreCase = true))) {
                    imageFiles.add(file)
                } else {
                    otherFiles.add(postData!!.listOfFiles[i] as FeedFile)
                }
            }
            AppUtils.tintDrawableLight(R.drawable.album_detail_place_empty, currentContext!!)
            if (imageFiles.size > 0) {
                // Screen width and density come from the display captured in onCreateView; the
                // 1-tile target receives the density.
                val size = Point()
                defaultDisplay.getSize(size)
                val screenWidth = size.x
                val displayMetrics = DisplayMetrics()
                defaultDisplay.getMetrics(displayMetrics)
                val densityDpi = displayMetrics.densityDpi
                AppConfig.imageSize()
                imagesLayout.visibility = View.VISIBLE
                if (imageFiles.size == 1) {
                    val uri = if (AppUtils.hasText(imageFiles[0].provider)
                            && imageFiles[0].provider.equals("native_video", ignoreCase = true)) {
                        singleImagePlay.visibility = View.VISIBLE
                        GlideUrlFactory.create(imageFiles[0].thumbnail)
                    } else {
                        singleImagePlay.visibility = View.GONE
                        GlideUrlFactory.create(imageFiles[0].thumbnail)
                    }
                    singleImage.visibility = View.VISIBLE
                    singleImage.setImageBitmap(BitmapFactory.decodeResource(currentContext!!.resources,
                            R.drawable.album_detail_place_empty))
                    threeImagesParentView.visibility = View.GONE
                    twoImagesParentView.visibility = View.GONE
                    firstImageParent.visibility = View.VISIBLE
                    glideRequestManager.load(uri).centerCrop().disallowHardwareConfig().into(SingleImageTarget(this, densityDpi))
                } else if (imageFiles.size == 2) {
                    val imagesWidth = (screenWidth - AppUtils.convertDpToPixel(25.0f, currentContext!!).toInt()) / 2
                    singleImage.visibility = View.GONE
                    twoImagesParentView.visibility = View.VISIBLE
                    threeImagesParentView.visibility = View.GONE
                    firstImageParent.visibility = View.GONE
                    val bitmap = if (AppUtils.hasText(imageFiles[0].provider)
                            && imageFiles[0].provider.equals("native_video", ignoreCase = true)) {
                        firstImagePlay.visibility = View.VISIBLE
                        GlideUrlFactory.create(imageFiles[0].thumbnail)
                    } else {
                        firstImagePlay.visibility = View.GONE
                        GlideUrlFactory.create(imageFiles[0].thumbnail)
                    }
                    val secondThumbnail = if (AppUtils.hasText(imageFiles[1].provider)
                            && imageFiles[1].provider.equals("native_video", ignoreCase = true)) {
                        secondImagePlay.visibility = View.VISIBLE
                        GlideUrlFactory.create(imageFiles[1].thumbnail)
                    } else {
                        secondImagePlay.visibility = View.GONE
                        GlideUrlFactory.create(imageFiles[1].thumbnail)
                    }
                    firstImage.visibility = View.VISIBLE
                    firstImage.background = UiHelper.getDrawableCompat(currentContext, R.drawable.album_detail_place_empty)
                    firstImage.maxWidth = imagesWidth
                    firstImage.minimumWidth = imagesWidth
                    firstImage.maxHeight = imagesWidth
                    firstImage.minimumHeight = imagesWidth
                    firstImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    secondImage.maxWidth = imagesWidth
                    secondImage.minimumWidth = imagesWidth
                    secondImage.maxHeight = imagesWidth
                    secondImage.minimumHeight = imagesWidth
                    secondImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    glideRequestManager.load(bitmap)
                            .centerCrop()
                            .disallowHardwareConfig().into(firstImage)
                    secondImage.visibility = View.VISIBLE
                    secondImage.background = UiHelper.getDrawableCompat(currentContext, R.drawable.album_detail_place_empty)
                    glideRequestManager.load(secondThumbnail)
                            .centerCrop()
                            .disallowHardwareConfig().into(secondImage)
                } else {
                    singleImage.visibility = View.GONE
                    threeImagesParentView.visibility = View.VISIBLE
                    twoImagesParentView.visibility = View.GONE
                    firstImageParent.visibility = View.GONE
                    val bitmap = if (AppUtils.hasText(imageFiles[0].provider)
                            && imageFiles[0].provider.equals("native_video", ignoreCase = true)) {
                        firstImageOfThreePlay.visibility = View.VISIBLE
                        GlideUrlFactory.create(imageFiles[0].thumbnail)
                    } else {
                        firstImageOfThreePlay.visibility = View.GONE
                        GlideUrlFactory.create(imageFiles[0].thumbnail)
                    }
                    val first_second_thumbnail = if (AppUtils.hasText(imageFiles[1].provider)
                            && imageFiles[1].provider.equals("native_video", ignoreCase = true)) {
                        secondImageOfThreePlay.visibility = View.VISIBLE
                        GlideUrlFactory.create(imageFiles[1].thumbnail)
                    } else {
                        secondImageOfThreePlay.visibility = View.GONE
                        GlideUrlFactory.create(imageFiles[1].thumbnail)
                    }
                    val thirdThumbnail = if (AppUtils.hasText(imageFiles[2].provider)
                            && imageFiles[2].provider.equals("native_video", ignoreCase = true)) {
                        thirdImagePlay.visibility = View.VISIBLE
                        GlideUrlFactory.create(imageFiles[2].thumbnail)
                    } else {
                        thirdImagePlay.visibility = View.GONE
                        GlideUrlFactory.create(imageFiles[2].thumbnail)
                    }
                    // Three tiles share the width minus 30 dp: on a 1080 px screen where 30 dp
                    // come to 90 px, each is 330 px square, and the count label takes the same
                    // size.
                    val imagesWidth = (screenWidth - AppUtils.convertDpToPixel(30.0f, currentContext!!).toInt()) / 3
                    firstImageofthree.visibility = View.VISIBLE
                    firstImageofthree.background = UiHelper.getDrawableCompat(currentContext, R.drawable.album_detail_place_empty)
                    firstImageofthree.maxWidth = imagesWidth
                    firstImageofthree.minimumWidth = imagesWidth
                    firstImageofthree.maxHeight = imagesWidth
                    firstImageofthree.minimumHeight = imagesWidth
                    firstImageofthree.scaleType = ImageView.ScaleType.CENTER_CROP
                    secondImageofthree.maxWidth = imagesWidth
                    secondImageofthree.minimumWidth = imagesWidth
                    secondImageofthree.maxHeight = imagesWidth
                    secondImageofthree.minimumHeight = imagesWidth
                    secondImageofthree.scaleType = ImageView.ScaleType.CENTER_CROP
                    thirdImage.maxWidth = imagesWidth
                    thirdImage.minimumWidth = imagesWidth
                    thirdImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    thirdImage.maxHeight = imagesWidth
                    thirdImage.minimumHeight = imagesWidth
                    imagesCountView.minimumHeight = imagesWidth
                    imagesCountView.minimumWidth = imagesWidth
                    glideRequestManager.load(bitmap)
                            .centerCrop()
                            .dontAnimate()
                            .disallowHardwareConfig()
                            .into(firstImageofthree)
                    secondImageofthree.visibility = View.VISIBLE
                    secondImageofthree.background = UiHelper.getDrawableCompat(currentContext, R.drawable.album_detail_place_empty)
                    glideRequestManager.load(first_second_thumbnail)
                            .centerCrop()
                            .dontAnimate()
                            .disallowHardwareConfig()
                            .into(secondImageofthree)
                    thirdImage.visibility = View.VISIBLE
                    thirdImage.background = UiHelper.getDrawableCompat(currentContext, R.drawable.album_detail_place_empty)
                    glideRequestManager.load(thirdThumbnail)
                            .centerCrop()
                            .dontAnimate()
                            .disallowHardwareConfig()
                            .into(thirdImage)
                    // Only three tiles are drawn; the label shows how many more there are, so five
                    // images give "+2".
                    if (imageFiles.size > 3) {
                        imagesCountView.visibility = View.VISIBLE
                        val countWord = "+" + (imageFiles.size - 3)
                        imagesCountView.text = countWord
                    } else {
                        imagesCountView.visibility = View.GONE
                    }
                }
                // Listeners go on all six image views whether or not shown; each opens the preview
                // at its own index in the media list.
                setImageClickListener(singleImage, 0, imageFiles)
                setImageClickListener(firstImage, 0, imageFiles)
                setImageClickListener(firstImageofthree, 0, imageFiles)
                setImageClickListener(secondImage, 1, imageFiles)
                setImageClickListener(secondImageofthree, 1, imageFiles)
                setImageClickListener(thirdImage, 2, imageFiles)
            } else {
                imagesLayout.visibility = View.GONE
                singleImage.visibility = View.GONE
                threeImagesParentView.visibility = View.GONE
                twoImagesParentView.visibility = View.GONE
            }
            if (otherFiles.size > 0) {
                fileLayout.visibility = View.VISIBLE
                // The document list gets a new adapter on each binding, laid out vertically with
                // nested scrolling off so the outer scroll view scrolls it.
                val fileImages = FileListAdapter(otherFiles, true, 1)
                filesRecyclerView.setHasFixedSize(true)
                val manager = LinearLayoutManager(context, 1, false)
                filesRecyclerView.isNestedScrollingEnabled = false
                filesRecyclerView.layoutManager = manager
                filesRecyclerView.itemAnimator = DefaultItemAnimator()
                filesRecyclerView.adapter = fileImages
            } else {
                fileLayout.visibility = View.GONE
            }
        } else {
            fileLayout.visibility = View.GONE
            imagesLayout.visibility = View.GONE
            singleImage.visibility = View.GONE
            threeImagesParentView.visibility = View.GONE
            twoImagesParentView.visibility = View.GONE
        }
    }

    /**
     * Resolves a tapped link in order: a mention of the post or reply whose id the link contains,
     * then a topic, then the author of the reply at position, and otherwise hands the link to the
     * hidden web view's script.
     */
    fun openLink(position: Int, link: String, item: Any?) {
        var mention: FeedMention? = null
        if (item != null) {
            val listOfMentions: List<FeedMention>? = if (item is RecentComment) {
                item.listOfMentions
            } else if (item is FeedPostItem) {
                item.listOfMentions
            } else {
                null
            }
            if (listOfMentions != null && listOfMentions.size > 0) {
                for (candidate in listOfMentions) {
                    if (link.contains(candidate.id)) {
                        mention = candidate
                        break
                    }
                }
            }
        }
        // Only a reply or the post has mentions and topics; any other item goes straight to the
        // author and script checks.
        if (mention == null) {
            var topic: FeedTopic? = null
            if (item != null) {
                val listOfTopics: List<FeedTopic>? = if (item is RecentComment) {
                    item.listOfTopics
                } else if (item is FeedPostItem) {
                    item.listOfTopics
                } else {
                    null
                }
                if (listOfTopics != null && listOfTopics.size > 0) {
                    for (candidate in listOfTopics) {
                        if (candidate.id != null && link.contains(candidate.id)) {
                            topic = candidate
                            break
                        }
                    }
                }
            }
            if (topic != null) {
                AppConfig.getInstance()
                val name = topic.name
                AppUtils.openTopic(activity, name)
            } else if (findCommentAuthor(position, link) != null) {
                val by = findCommentAuthor(position, link)!!
                // The logged-in user opens their own profile; anyone else opens an other-profile
                // screen with their id.
                if (by.userId.equals(AppConfig.loggedInUserId(), ignoreCase = true)) {
                    currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java).putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "SelfProfile"))
                } else {
                    currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java).putExtra("comingFrom", "contentFeed")
                            .putExtra("peopleId", by.userId).putExtra("contentType", "OtherProfile"))
                }
            } else {
                // The base URL's scheme and trailing slash are stripped, so a base of scheme, host
                // and slash becomes the host alone. The script's answer goes to
                // JavaScriptResultCallback kind 11.
                val baseHost = AppConfig.baseUrl().replace(Regex("(^https?://)"), "").replace(Regex("/$"), "")
                // Both values are passed as quoted JavaScript string literals.
                javaScriptWebView.evaluateJavascript("window.simpplrConvertHrefToJson(" + JSONObject.quote(link) + ", ' ', "
                        + JSONObject.quote(baseHost) + ");", JavaScriptResultCallback(this, 11))
            }
        } else {
            // A "Site" mention opens the site screen; a "People" mention opens a profile, or the
            // raw link when its id is null; any other type does nothing.
            val type = mention.type
            if (type != "People") {
                if (type == "Site") {
                    val id = mention.id
                    val name = mention.name
                    activity!!.startActivity(Intent(activity, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest").putExtra("siteId", id)
                            .putExtra("comingFromLink", true).putExtra("title", name).putExtra("siteId", id)
                            .putExtra("landTo", "0"))
                }
            } else {
                val id = mention.id
                if (id != null && id.equals(AppConfig.loggedInUserId(), ignoreCase = true)) {
                    activity!!.startActivity(Intent(activity, DetailActivity_All::class.java)
                            .putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"))
                } else if (id != null) {
                    activity!!.startActivity(Intent(activity, DetailActivity_All::class.java).putExtra("peopleId", id)
                            .putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"))
                } else {
                    AppUtils.openUrl(activity, link)
                }
            }
        }
    }

    /**
     * Tints all three placeholders on every call. With a URL the image loads with the given
     * placeholder; without one the placeholder view shows the drawable as its background.
     */
    fun loadSharedPostImage(placeholder: Int, url: String?) {
        AppUtils.tintDrawableLight(R.drawable.page_placeholder_content, currentContext!!)
        AppUtils.tintDrawableLight(R.drawable.blog_placeholder_content, currentContext!!)
        AppUtils.tintDrawableLight(R.drawable.album_placeholder_content, currentContext!!)
        if (AppUtils.hasText(url)) {
            sharedPostImage.visibility = View.VISIBLE
            sharedPostPlaceholder.visibility = View.GONE
            val request = ImageRequest(url, sharedPostImage, 2)
            request.placeholder = placeholder
            request.options = AppUtils.buildChipDrawable(currentContext)
            request.placeholderRes = placeholder
            request.load()
        } else {
            sharedPostImage.visibility = View.GONE
            sharedPostPlaceholder.visibility = View.VISIBLE
            sharedPostPlaceholder.setBackgroundResource(placeholder)
        }
    }

    /**
     * More than one recognized person opens a bottom sheet with their ids, preferring peopleId
     * over id and skipping entries with neither; exactly one is handled by the helper below; an
     * empty or null list does nothing.
     */
    fun showRecognizedPeople() {
        if (postData!!.metadata.recognitionAwardedTo != null) {
            val size = postData!!.metadata.recognitionAwardedTo!!.size
            if (size > 1) {
                AppUtils.hideKeyboard(replyPostEditText)
                val list = ArrayList<String>()
                for (i in 0 until postData!!.metadata.recognitionAwardedTo!!.size) {
                    val awardedTo: RecognitionAwardedTo = postData!!.metadata.recognitionAwardedTo!![i]
                    if (AppUtils.hasText(awardedTo.peopleId)) {
                        list.add(awardedTo.peopleId!!)
                    } else if (AppUtils.hasText(awardedTo.id)) {
                        list.add(awardedTo.id!!)
                    }
                }
                val dialog = RecognitionPeopleListBottomSheetDialog()
                val bundle = Bundle()
                bundle.putParcelable("award_detail", postData!!.metadata.award)
                bundle.putStringArrayList("data", list)
                dialog.arguments = bundle
                dialog.show(activity!!.supportFragmentManager, "RecognitionPeopleListBottomSheetDialog")
            } else if (postData!!.metadata.recognitionAwardedTo!!.size == 1) {
                val id = postData!!.metadata.recognitionAwardedTo!![0].id
                Objects.requireNonNull(id)
                v.y(currentContext!!, id!!)
            }
        }
    }

    /**
     * Five seconds after binding, HighlightResetRunnable runs on the replies list; nothing is
     * scheduled once the fragment is detached.
     */
    fun clearHighlightDelayed() {
        if (isAdded) {
            repliesRecyclerView.postDelayed(HighlightResetRunnable(this, 1), 5000)
        }
    }

    /**
     * Replaces the poll area with one title, bar and vote line per answer, then a divider. The bar
     * takes the percentage cut to a whole number, so 66.7 shows as 66.
     */
    fun showPollResult(layout: LinearLayout, post: FeedPostItem) {
        val poll = post.poll
        layout.removeAllViews()
        val answersLayout = LinearLayout(currentContext)
        answersLayout.orientation = LinearLayout.VERTICAL
        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, -1)
        val margin = currentContext!!.resources.getDimension(R.dimen.feed_poll_margin).toInt()
        params.setMargins(margin, margin, margin, 0)
        answersLayout.layoutParams = params
        layout.addView(answersLayout, params)
        for (answer in poll.listOfAnswers) {
            val titleView = CustomTextView_Semibold(currentContext)
            answersLayout.addView(titleView)
            titleView.setTextSize(2, 15.0f)
            titleView.setTextColor(androidx.core.content.d_2.a(currentContext, R.color.black_90))
            titleView.text = answer.title
            val bar = ProgressBar(currentContext, null, android.R.attr.progressBarStyleHorizontal)
            bar.indeterminateDrawable.setColorFilter(AppConfig.brandColor(), PorterDuff.Mode.SRC_IN)
            bar.progressTintList = ColorStateList.valueOf(AppConfig.brandColor())
            bar.progress = answer.percentage.toInt()
            bar.scaleY = 1.5f
            answersLayout.addView(bar)
            val votesView = CustomTextView_Regular(currentContext)
            val votesParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, -2)
            votesParams.setMargins(0, 0, 0, 10)
            votesView.layoutParams = votesParams
            answersLayout.addView(votesView)
            votesView.setTextSize(2, 13.0f)
            votesView.setTextColor(androidx.core.content.d_2.a(currentContext, R.color.black_90))
            // The singular word is used only for exactly one vote; 0 and 2 take the plural.
            val votes = if (answer.voteCount.toInt() <= 1 && answer.voteCount.toInt() != 0)
                answer.voteCount.toString() + " " + currentContext!!.resources.getString(R.string.common_feed_vote_singular)
            else
                answer.voteCount.toString() + " " + currentContext!!.resources.getString(R.string.common_feed_vote_plural)
            // At most two decimals, with no trailing zeros: 33.333 shows as "33.33" and 50.0 as
            // "50".
            val format: NumberFormat = DecimalFormat("##.##")
            votesView.text = votes + " (" + format.format(answer.percentage) + "%)"
        }
        val divider = View(currentContext)
        val dividerParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1,
                currentContext!!.resources.getDimension(R.dimen.line_height).toInt())
        dividerParams.setMargins(0, margin, 0, 0)
        divider.layoutParams = dividerParams
        divider.setBackgroundColor(currentContext!!.getColor(R.color.systemgrey5))
        layout.addView(divider)
    }

    /**
     * Sends the event with the post id and the post type; a failed put is logged and the event
     * still goes out.
     */
    fun trackPostEvent(event: AnalyticsEvent, postType: String, postId: String?) {
        val json = JSONObject()
        try {
            json.put("post_id", postId)
            json.put("post_type", postType)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logException(e)
        }
        AnalyticsTracker.trackEvent(event, json)
    }

    /**
     * Sends an attachment event with keys that depend on the event: video id and size, image file
     * id and size, or file id and type. Every event carries post type "reply" and a source.
     */
    fun trackAttachmentEvent(event: AnalyticsEvent, id: String?, value: String?) {
        val source = feedSource
        val screen = feedFragmentIntent
        val json = JSONObject()
        try {
            if (event == AnalyticsEvent.postCreateVideoAttach) {
                json.put("video_id", id)
                json.put("video_size", value)
            } else if (event == AnalyticsEvent.postCreateImageAttach) {
                json.put("file_id", id)
                json.put("image_size", value)
            } else {
                json.put("file_id", id)
                json.put("file_type", value)
            }
            json.put("post_type", "reply")
            // "site_feed" when isSiteFeed; otherwise "main_feed" unless the screen is
            // "contentFeed" and a source is set, in which case the lowercased source, so "Site"
            // gives "site".
            json.put("source",
                    if (isSiteFeed) "site_feed"
                    else if (screen.equals("homefeed", ignoreCase = true) || !screen.equals("contentFeed", ignoreCase = true) || !AppUtils.hasText(source))
                        "main_feed" else source!!.lowercase(Locale.getDefault()))
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logException(e)
        }
        AnalyticsTracker.trackEvent(event, json)
    }

    /**
     * Opens an external video: the first two provider names checked each open the url through
     * their own helper, a link with html plays the iframe's URL in LinkVideosViewActivity, a third
     * provider name plays its own video URL there, and anything else plays the plain url. A null
     * link does nothing.
     */
    fun playExternalVideo(link: ExternalLink?) {
        if (link == null) {
            return
        }
        if (link.providerName != null && link.providerName.equals("microsoftstream", ignoreCase = true)) {
            val url = link.url
            AppUtils.openMicrosoftStreamUrl(currentContext, url)
        } else if (AppUtils.hasText(link.providerName) && link.providerName.equals("Panopto", ignoreCase = true)) {
            val url = link.url
            AppUtils.openExternalUrl(currentContext, url)
        } else if (AppUtils.hasText(link.html)) {
            currentContext!!.startActivity(Intent(currentContext, LinkVideosViewActivity::class.java).putExtra("comingFrom", "comment")
                    .putExtra("url", AppUtils.extractIframeUrl(link.html)))
        } else if (link.providerName.equals("vbrick", ignoreCase = true)) {
            currentContext!!.startActivity(Intent(currentContext, LinkVideosViewActivity::class.java).putExtra("comingFrom", "comment")
                    .putExtra("url", link.getvBrickVideoUrl()))
        } else {
            currentContext!!.startActivity(Intent(currentContext, LinkVideosViewActivity::class.java).putExtra("comingFrom", "comment")
                    .putExtra("url", link.url))
        }
    }

    /**
     * Shows the recognition card. With award data on the post it is drawn at once; without it, the
     * shimmer shows while awardViewModel fetches the award, whose result reaches AwardObserver,
     * set up in onViewCreated.
     */
    fun bindRecognition() {
        recognitionLayout.visibility = View.VISIBLE
        if (postData!!.metadata != null && postData!!.metadata.award != null) {
            awardShimmer.visibility = View.GONE
            awardShimmer.stopShimmer()
            awardLayout.visibility = View.VISIBLE
            val hasAwardName = AppUtils.hasText(postData!!.metadata.award!!.awardName)
            // A name starting with "rti18n" is a string-resource key: "." and ":" become "_", so
            // "rti18n.award:x" looks up "rti18n_award_x". getIdentifier returns 0 for a missing
            // key, getString then throws, and the key itself is shown.
            if (hasAwardName && postData!!.metadata.award!!.awardName!!.startsWith("rti18n")) {
                val resourceName = postData!!.metadata.award!!.awardName!!.replace(".", "_").replace(":", "_")
                val context: Context = activity!!
                val string: String = try {
                    context.getString(context.resources.getIdentifier(resourceName, "string", context.packageName))
                } catch (e: RuntimeException) {
                    resourceName
                }
                recognitionTitle.text = string
            } else {
                recognitionTitle.text = postData!!.metadata.award!!.awardName
            }
            if (AppUtils.hasText(postData!!.metadata.award!!.description)
                    && postData!!.metadata.award!!.description!!.startsWith("rti18n")) {
                val resourceName = postData!!.metadata.award!!.description!!.replace(".", "_").replace(":", "_")
                val context: Context = activity!!
                val string: String = try {
                    context.getString(context.resources.getIdentifier(resourceName, "string", context.packageName))
                } catch (e: RuntimeException) {
                    resourceName
                }
                recognitionDescription.text = string
            } else {
                recognitionDescription.text = postData!!.metadata.award!!.description
            }
            // The awarded people are drawn into peopleContainer and summarized in
            // recognitionUsers; taps on either are handled by ReplyClickListener kinds 0 and 1.
            RecognitionViewHelper.showAwardedPeople(peopleContainer, postData!!.metadata.recognitionAwardedTo, picasso, currentContext!!)
            recognitionUsers.text = v.v(currentContext!!, postData!!.metadata.recognitionAwardedTo)
            peopleContainer.setOnClickListener(ReplyClickListener(this, 0))
            recognitionUsers.setOnClickListener(ReplyClickListener(this, 1))
            if (postData!!.metadata.award != null) {
                // A null isDefaultIcon counts as true. Default icons pick a built-in drawable by
                // name, tinted with the brand color, and an unknown name leaves the image
                // unchanged; a custom icon loads by its reference with a fallback drawable.
                val useDefaultIcon = if (postData!!.metadata.award!!.isDefaultIcon != null)
                    postData!!.metadata.award!!.isDefaultIcon!! else true
                val awardIcon = postData!!.metadata.award!!.awardIcon
                recognitionIconOne.setColorFilter(AppConfig.brandColor())
                recognitionIconTwo.setColorFilter(AppConfig.brandColor())
                if (useDefaultIcon) {
                    UiHelper.setImageTint(recognitionImage, AppConfig.brandColor())
                    when (awardIcon) {
                        "EXCELLENCE" -> recognitionImage.setImageResource(R.drawable.ic_recognition_excellence)
                        "TEAMWORK" -> recognitionImage.setImageResource(R.drawable.ic_recognition_team_work)
                        "ACHIEVEMENT" -> recognitionImage.setImageResource(R.drawable.ic_recognition_achievement)
                        "LEADERSHIP" -> recognitionImage.setImageResource(R.drawable.ic_recognition_leadership)
                        "INNOVATION" -> recognitionImage.setImageResource(R.drawable.ic_recognition_innovation)
                        "ABOVE_AND_BEYOND" -> recognitionImage.setImageResource(R.drawable.ic_recognition_above_and_beyond)
                    }
                } else {
                    AwardIconLoader.loadAwardIcon(recognitionImage, awardIcon, ImageLoaderProvider.getPicasso(),
                            androidx.core.content.c_2.b(currentContext, R.drawable.ic_recognition))
                }
            }
        } else {
            awardLayout.visibility = View.INVISIBLE
            awardShimmer.visibility = View.VISIBLE
            // Without an award id no fetch starts, and the shimmer stays.
            if (postData!!.recognitionAwardId != null) {
                val viewModel = awardViewModel
                val recognitionAwardId = postData!!.recognitionAwardId
                RecognitionViewHelper.launch(UiHelper.viewModelScope(viewModel), null, null,
                        FetchAwardTask(viewModel, recognitionAwardId, 0, null), 3)
            }
        }
    }

    /**
     * Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. The mention watcher, which setSelectedMention removes
     * before inserting, is added back here.
     */
    fun addTopicSpan(start: Int, end: Int, text: String) {
        val span = MentionTextSpan("$text ")
        replyPostEditText.text!!.setSpan(span, start, end, 17)
        replyPostEditText.addTextChangedListener(replyPostEditText.mentionWatcher)
    }

    /**
     * The OK tap is handled by PermissionDialogListener kind 0.
     */
    fun showFileTooLargeDialog() {
        val listener = PermissionDialogListener(this, 0)
        uiUtils.showCustomDialog(activity, getString(R.string.error_title_file_too_large),
                getString(R.string.error_message_file_too_large), getString(R.string.common_ok), null, listener, null, null)
    }

    /**
     * A video link dims the preview image with a black_20 filter and shows the play button; the
     * black background is optional. Any other link clears the background and hides the button.
     */
    fun updateVideoPreview(link: ExternalLink, isBlackBackground: Boolean) {
        if (link.type.equals("video", ignoreCase = true)) {
            val color = androidx.core.content.d_2.a(AppController.instance, R.color.black_20)
            val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            linkImagePreview.colorFilter = filter
            videoPlayButton.visibility = View.VISIBLE
            linkPlaceholderLayout.visibility = View.GONE
            if (isBlackBackground) {
                videoLayout.setBackgroundColor(androidx.core.content.d_2.a(AppController.instance, R.color.black))
            } else {
                videoLayout.setBackgroundColor(0)
            }
        } else {
            videoLayout.setBackgroundColor(0)
            videoPlayButton.visibility = View.GONE
        }
    }

    /**
     * A tap on the post's own external video link, compared ignoring case, plays it; any other
     * link goes through handleLinkClick with the same position.
     */
    override fun clickedLink(url: String?, position: Int) {
        // A tap that carries no link has nowhere to go.
        if (url == null) return
        if (postData!!.externalLink != null && postData!!.externalLink.type.equals("video", ignoreCase = true)
                && url.equals(postData!!.externalLink.url, ignoreCase = true)) {
            playExternalVideo(postData!!.externalLink)
        } else {
            handleLinkClick(url, position)
        }
    }

    /**
     * Deletes the post by id; a post without an id is ignored. The event is tracked, the request
     * sent, the deletion announced and the screen closed, in that order.
     */
    override fun deleteFeed(position: Int) {
        if (AppUtils.hasText(postData!!.id)) {
            trackPostEvent(AnalyticsEvent.postDelete, if (feedFragmentIntent.equals("contentFeed", ignoreCase = true)) "comment" else "post", postData!!.id)
            val viewModel = replyViewModel
            val id = postData!!.id
            if (viewModel.deleteLiveData == null) {
                viewModel.deleteLiveData = MutableLiveData()
            }
            // The reply view model's repository is the feed repository; the post goes with the
            // feed interaction's "deletefeed" action and the reply lands in deleteLiveData.
            val repository = viewModel.baseRepositorys as FeedRepository
            // The body names the feed element and the "deletefeed" action with a null community
            // id; success and error alike land in deleteLiveData.
            val body = "{\"feedElementId\":\"" + id + "\",\"communityId\":null,\"action\":\"deletefeed\"}"
            viewModel.addToDisposable(repository.restApi.deletePostFeed(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewModel.deleteLiveData?.value = it }, { viewModel.deleteLiveData?.value = it }))
            // The deletion is announced as soon as the request is sent, without waiting for
            // deleteLiveData, as a pair of the post id and true.
            val bus = PostDeletedBus.getInstance()
            val pair = Pair(postData!!.id, java.lang.Boolean.TRUE)
            (bus.subject as PublishSubject<Any>).onNext(pair)
            // Inside the home activity the fragment is popped off the back stack; elsewhere the
            // host's back handling runs.
            if (activity is Home_BaseActivity) {
                activity!!.supportFragmentManager.popBackStack()
            } else {
                activity!!.onBackPressed()
            }
        }
    }

    /** The view holders' name for [updatePreviousRepliesInfo]. */
    fun updateShowPreviousVisibility(shown: Int, total: Int) = updatePreviousRepliesInfo(shown, total)

    /**
     * Shows the show-previous row while fewer replies are shown than exist. Fewer than 11 missing
     * gives "show all": 3 of 10 qualifies, while 3 of 20 gives "show previous". When all are
     * shown, the row and the count label hide.
     */
    fun updatePreviousRepliesInfo(shown: Int, total: Int) {
        if (total > shown && shown != total) {
            if (total - shown < 11) {
                showPreviousTextView.text = resources.getString(R.string.feed_reply_show_all)
            } else {
                showPreviousTextView.text = resources.getString(R.string.feed_reply_show_previous)
            }
            oldRepliesCount.visibility = View.VISIBLE
            // The count label reads like " (showing 3 of 10)" from the localized string with both
            // numbers.
            val text = " (" + resources.getString(R.string.replies_showing_more, "" + shown, "" + total) + ")"
            shownReplies.text = text
        } else {
            oldRepliesCount.visibility = View.GONE
            shownReplies.visibility = View.GONE
        }
    }

    /**
     * A recent request loads saved recent mentions through a background task, kind 3, and observes
     * the result; otherwise a search runs only when no mention was just picked and the helper
     * agrees the text can have suggestions.
     */
    override fun getMentionedData(text: String, isRecent: Boolean) {
        mentionSearchText = text
        if (isRecent) {
            val viewModel = mentionViewModel!!
            MentionAsyncTask(viewModel, 3, 0).execute()
            viewModel.recentMentions.observe(this, recentMentionsObserver)
        } else if (!isMentionSelected) {
            val peopleOrSiteNoSuggestionsString = mentionSuggestionHelper.peopleOrSiteNoSuggestionsString
            if (mentionSuggestionHelper.isToLoadSuggestion(text, peopleOrSiteNoSuggestionsString)) {
                mentionViewModel!!.searchPeopleOrSites(text).observe(this, mentionObserver)
            }
        }
    }

    /**
     * Same as getMentionedData for topics: recent topics use task kind 4, and a search runs only
     * when no mention was just picked and the helper agrees.
     */
    override fun getMentionedTopic(text: String, isRecent: Boolean) {
        topicSearchText = text
        if (isRecent) {
            val viewModel = mentionViewModel!!
            MentionAsyncTask(viewModel, 4, 0).execute()
            viewModel.recentTopics.observe(this, recentTopicsObserver)
        } else if (!isMentionSelected) {
            val topicNoSuggestionString = mentionSuggestionHelper.topicNoSuggestionString
            if (mentionSuggestionHelper.isToLoadSuggestion(text, topicNoSuggestionString)) {
                mentionViewModel!!.searchTopics(text).observe(this, topicObserver)
            }
        }
    }

    /**
     * Ignores the "dummyUrl" placeholder. Position -1 falls back to lastClickedPosition, -2 means
     * the post body, and any other index opens the link against that reply when it is in range; an
     * out-of-range index does nothing.
     */
    override fun handleLinkClick(url: String, position: Int) {
        var clickedPosition = position
        if (AppUtils.hasText(url) && url.equals("dummyUrl", ignoreCase = true)) {
            return
        }
        if (clickedPosition == -1) {
            clickedPosition = lastClickedPosition
        }
        if (clickedPosition == -2) {
            openLink(-2, url, postData)
        } else {
            val list = recentCommentClassArrayList
            if (list != null && clickedPosition >= 0 && list.size > clickedPosition) {
                openLink(clickedPosition, url, recentCommentClassArrayList!![clickedPosition])
            }
        }
    }

    /**
     * Closes the suggestion list and brings the post back, restoring the content title bar on
     * chatter-group screens and either the image tiles or, with no images, the file row. It also
     * clears isMentionSelected so later typing searches again.
     */
    override fun hideMentionLayout() {
        if (isFromChatterGroup && !feedFragmentIntent.equals("homefeed", ignoreCase = true)) {
            val post = postData
            if (post != null && post.postedOn != null && postData!!.postedOn.title != null) {
                contentNotificationLayout.visibility = View.VISIBLE
            }
        }
        if (fileImagesVideos!!.size > 0) {
            imageLayout.visibility = View.VISIBLE
        } else if (driveFilesAttachment!!.size > 0) {
            filesLinearLayout.visibility = View.VISIBLE
        }
        mentionUserRecyclerView.visibility = View.GONE
        replyNestedScrollView.visibility = View.VISIBLE
        isMentionSelected = false
    }

    /**
     * Replaces the scroll view's layout params with match-parent ones whose bottom margin is the
     * given number of dp.
     */
    override fun increaseBottomMargin(margin: Int) {
        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, -1)
        params.setMargins(0, 0, 0, AppUtils.dpToPx(margin.toFloat()))
        replyNestedScrollView.layoutParams = params
    }

    /**
     * The host activity must implement FeedFragment.CallBacksForReply; any other host fails here
     * with a RuntimeException before the view is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is FeedFragment.CallBacksForReply) {
            throw RuntimeException("interface not impelemented ")
        }
        feedFragmentToogleinterface = context
    }

    /**
     * Every click is ignored until postData is set. The view id picks the action: campaign share,
     * video play, shared content, profile, like, favorite, last reply author, comment box, show
     * previous or post options; the failed-post flag does nothing.
     */
    override fun onClick(view: View) {
        if (postData != null) {
            val id = view.id
            if (id == R.id.shareCampaignButton) {
                val campaign = postData!!.campaign
                // Only a valid campaign opens the share screen; the result returns to
                // onActivityResult under shareCampaignRequestCode.
                if (AppUtils.isCampaignValid(campaign)) {
                    val intent = Intent(activity, ShareCampaignActivity::class.java)
                    intent.putExtra("sharedData", JsonParser().toJson(campaign))
                    intent.putExtra("itemPosition", 0)
                    startActivityForResult(intent, shareCampaignRequestCode)
                }
            } else if (id == R.id.videoplay_button) {
                playExternalVideo(postData!!.externalLink)
            } else if (id == R.id.shared_post) {
                val link: SharedLink? = postData!!.link
                if (link != null) {
                    // Each content type opens its detail screen with the link's title and ids; the
                    // catch covers only an out-of-bounds error while building them.
                    try {
                        if (link.type != null) {
                            if (link.type.equals("Event", ignoreCase = true)) {
                                currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java)
                                        .putExtra("contentType", "EventDetail").putExtra("showApprovreject", false)
                                        .putExtra("title", link.title).putExtra("siteId", link.site.id)
                                        .putExtra("contentId", link.id))
                            } else if (link.type.equals("Album", ignoreCase = true)) {
                                currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java)
                                        .putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false)
                                        .putExtra("title", link.title).putExtra("mediaId", "")
                                        .putExtra("siteId", link.site.id).putExtra("contentId", link.id))
                            } else if (link.type.equals("Page", ignoreCase = true)) {
                                currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java)
                                        .putExtra("contentType", "PageDetail").putExtra("showApprovreject", false)
                                        .putExtra("title", link.title).putExtra("siteId", link.site.id)
                                        .putExtra("contentId", link.id))
                            } else if (link.type.equals("blog_post", ignoreCase = true)
                                    || link.type.equals("BlogPost", ignoreCase = true)) {
                                currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java)
                                        .putExtra("contentType", "BlogDetail").putExtra("title", link.title)
                                        .putExtra("contentId", link.id))
                            }
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        e.printStackTrace()
                        Logger.logException(e)
                    }
                }
            } else if (id != R.id.layoutCommentFailed) {
                if (id == R.id.imageUserProfile) {
                    if (postData!!.authoredBy.userId.equals(AppConfig.loggedInUserId(), ignoreCase = true)) {
                        currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java).putExtra("comingFrom", "contentFeed")
                                .putExtra("contentType", "SelfProfile"))
                    } else {
                        currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java).putExtra("comingFrom", "contentFeed")
                                .putExtra("peopleId", postData!!.authoredBy.userId)
                                .putExtra("contentType", "OtherProfile"))
                    }
                } else if (id == R.id.lLayoutLike) {
                    if (postData!!.id != null) {
                        // A like needs network, a post id with text, and no like request already
                        // in flight; the in-flight flag set below blocks double taps until it is
                        // cleared.
                        if (AppUtils.isNetworkAvailable() && postData!!.id.isNotEmpty() && !postData!!.isLikeUnlikeApiCallExecuting()) {
                            postData!!.likeId
                            val postId = postData!!.id
                            // "likedempty" means not yet liked, so this tap likes; the tag is read
                            // before updateLikeState changes it.
                            val isLike = likeImage.tag.toString().equals("likedempty", ignoreCase = true)
                            AnalyticsLogger.getInstance()
                            AnalyticsLogger.logFeedLike(postId, isLike, FeedSource.REPLY)
                            // The icon and count change before the request goes out; the answer
                            // comes to likeFavoriteObserver.
                            updateLikeState(isLike)
                            postData!!.setLikeUnlikeApiCallExecuting(true)
                            val viewModel = likeFavoriteViewModel
                            if (viewModel.resultLiveData == null) {
                                viewModel.resultLiveData = MutableLiveData<Any?>()
                            }
                            val map = WeakHashMap<String, String?>()
                            if (isLike) {
                                map["action"] = "like"
                            } else {
                                map["action"] = "unlike"
                            }
                            map["type"] = "feedpost"
                            map["id"] = postId
                            map["request"] = "like"
                            val params = viewModel.requestParams
                            params.params = map
                            viewModel.triggerLiveData.postValue(params)
                            val postType = if (feedFragmentIntent.equals("contentFeed", ignoreCase = true)) "comment" else "post"
                            trackLikeFavorite(AnalyticsEvent.postLike, postData!!.id, postType, likeImage.tag.toString().equals("likedempty", ignoreCase = true))
                        } else if (!AppUtils.isNetworkAvailable() && activity is NetworkActivity) {
                            MessageHelper.showMessage("ERROR_INTERNETCONNECTION", activity as NetworkActivity)
                        }
                    }
                } else if (id == R.id.favoriteLayout) {
                    toggleFavorite(0)
                } else if (id == R.id.lastCommentuser) {
                    // Opens the profile of the newest recent reply's author, the last entry of the
                    // post's list.
                    val comment = postData!!.recentComments.listOfRecentComments[postData!!.recentComments.listOfRecentComments.size - 1]
                    if (comment.authoredBy.userId.equals(AppConfig.loggedInUserId(), ignoreCase = true)) {
                        currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java).putExtra("comingFrom", "contentFeed")
                                .putExtra("contentType", "SelfProfile"))
                    } else {
                        currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java)
                                .putExtra("peopleId", comment.authoredBy.userId)
                                .putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"))
                    }
                } else if (id == R.id.linearLayoutComment) {
                    // Focuses the box and, when it has text, removes the mention and topic spans
                    // before clearing it, then shows the keyboard.
                    replyPostEditText.requestFocus()
                    if (AppUtils.hasText(replyPostEditText.text.toString())) {
                        val text = replyPostEditText.text!!
                        val spans = text.getSpans(0, text.length, Any::class.java)
                        for (span in spans) {
                            if (span is MentionTextSpan || span is TopicSpan) {
                                text.removeSpan(span)
                            }
                        }
                        text.clear()
                    }
                    replyPostEditText.setUserMentionedList(ArrayList<AuthoredBy>())
                    (activity!!.getSystemService("input_method") as InputMethodManager).showSoftInput(replyPostEditText, 1)
                } else if (id == R.id.showpreviousTextView) {
                    // The row is disabled until loadPreviousReplies enables it again, so repeated
                    // taps do not send overlapping loads.
                    oldRepliesCount.isEnabled = false
                    loadPreviousReplies()
                } else if (id == R.id.shownReplies) {
                    oldRepliesCount.isEnabled = false
                    loadPreviousReplies()
                } else if (id == R.id.morebutton) {
                    // The options sheet gets the favorite state and whether the logged-in user
                    // wrote the post.
                    val isOwner = postData!!.authoredBy.userId.equals(AppConfig.loggedInUserId(), ignoreCase = true)
                    retrofit2.a_2.l(requireActivity(), this, postData!!.getIsFavorited(), 0, isOwner)
                }
            }
        }
    }

    /**
     * Builds the screen: finds the views through the root, styles them, creates the view models
     * and observers, and starts the first replies load; it then registers for uploads, window
     * focus and the buses. onAttach must have run, since the host callback is used at once.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        currentContext = activity
        // Tells the host which post this reply screen is for.
        feedFragmentToogleinterface.setReplyPostId(feedPostId)
        uiUtils.callback = this
        postOptionHandler.optionAction = this
        if (currentContext is Home_BaseActivity) {
            (activity as Home_BaseActivity).bottomBar.visibility = View.GONE
        }
        defaultDisplay = activity!!.windowManager.defaultDisplay
        glideRequestManager = Glide.with(AppController.instance)
        val view = inflater.inflate(R.layout.reply_feed_fragment, container, false)
        weakReferenceRoot = WeakReference(view)
        // On a tablet, the top padding shows only when the window is wider than the app's tablet
        // minimum width.
        if (AppUtils.isTablet()) {
            val context = context
            val topPadding = weakReferenceRoot!!.get()!!.findViewById<View>(R.id.top_padding_tablet)
            val metrics = DisplayMetrics()
            androidx.fragment.app.r_2.r(context as Activity, metrics)
            val minWidth = AppUtils.tabletMinWidth
            if (AppUtils.isTablet() && minWidth < metrics.widthPixels) {
                topPadding.visibility = View.VISIBLE
            } else {
                topPadding.visibility = View.GONE
            }
        }
        AppUtils.tintDrawableSecondary(R.drawable.favourites_profile_unselected, currentContext)
        AppUtils.tintDrawableDark(R.drawable.arrow_right, currentContext)
        AppUtils.tintDrawableLight(R.drawable.more_dots, currentContext!!)
        app.util.AppUtils.tintDrawableBlackAlpha(R.drawable.content_comment, currentContext)
        AppUtils.tintDrawableLight(R.drawable.link_placeholder_feed, currentContext!!)
        app.util.AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, currentContext)
        AppUtils.tintDrawableLight(R.drawable.sites, currentContext!!)
        transparentView = weakReferenceRoot!!.get()!!.findViewById(R.id.transparent_view)
        driveFilesAttachment = ArrayList()
        snackbarTextView = weakReferenceRoot!!.get()!!.findViewById(R.id.snackbarTextView)
        mainShimmerLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.skeletonLayout)
        val tintList = ColorStateList.valueOf(AppConfig.brandColor())
        // The progress dialog's spinner is a mutated copy of a ProgressBar's drawable, tinted with
        // the brand color, so the shared drawable is not recolored.
        progressDialog = ProgressDialog(activity)
        val progressDrawable = ProgressBar(activity).indeterminateDrawable.mutate()
        progressDrawable.setColorFilter(AppConfig.brandColor(), PorterDuff.Mode.SRC_IN)
        progressDialog.setIndeterminateDrawable(progressDrawable)
        campaignPreview = weakReferenceRoot!!.get()!!.findViewById(R.id.linkPreview_campaign)
        twitterLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.twitter_layout)
        facebookLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.facebook_layout)
        linkedinLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.linkedin_layout)
        linkedinShared = weakReferenceRoot!!.get()!!.findViewById(R.id.hasSharedlinkedin)
        twitterShared = weakReferenceRoot!!.get()!!.findViewById(R.id.hasSharedTwitter)
        facebookShared = weakReferenceRoot!!.get()!!.findViewById(R.id.hasSharedFacebook)
        shareCampaignButton = weakReferenceRoot!!.get()!!.findViewById(R.id.shareCampaignButton)
        campaignLinkUrl = weakReferenceRoot!!.get()!!.findViewById(R.id.linkUrl_campaign)
        campaignLinkTitle = weakReferenceRoot!!.get()!!.findViewById(R.id.linkTitle_campaign)
        campaignImagePreview = weakReferenceRoot!!.get()!!.findViewById(R.id.linkImagePreview_campaign)
        campaignPlaceholderLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.placeholderlinkPreview_campaign)
        campaignNoImageLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.noImageCampaignParent)
        campaignLinkLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.linkLayout_campaign_parent)
        val campaignTitleUrlLayout = weakReferenceRoot!!.get()!!.findViewById<RelativeLayout>(R.id.linearlayouttitleurl_campaign)
        val campaignPlaceholder = weakReferenceRoot!!.get()!!.findViewById<ImageView>(R.id.campaignPlacehoder)
        // The share button gets a 1 dp brand-colored outline with 4 dp corners; the no-image
        // campaign box uses the same outline and is filled with the brand color.
        val shareButtonBackground = DrawableFactory.createGradient(0)
        shareButtonBackground.setStroke(AppUtils.dpToPx(1.0f), AppConfig.brandColor())
        val radius = AppUtils.dpToPx(4.0f).toFloat()
        shareButtonBackground.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        shareButtonBackground.shape = 0
        shareCampaignButton.background = shareButtonBackground
        shareCampaignButton.setTextColor(AppConfig.brandColor())
        shareCampaignButton.setOnClickListener(this)
        val noImageBackground = GradientDrawable()
        noImageBackground.gradientType = 0
        noImageBackground.setStroke(AppUtils.dpToPx(1.0f), AppConfig.brandColor())
        noImageBackground.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        noImageBackground.shape = 0
        noImageBackground.setColor(AppConfig.brandColor())
        campaignNoImageLayout.background = noImageBackground
        recognitionLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.recognitionLayout)
        awardLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.awardLayout)
        peopleContainer = weakReferenceRoot!!.get()!!.findViewById(R.id.peopleContainer)
        recognitionTitle = weakReferenceRoot!!.get()!!.findViewById(R.id.txtRecognitionTitle)
        recognitionDescription = weakReferenceRoot!!.get()!!.findViewById(R.id.txtRecognitionDesc)
        recognitionUsers = weakReferenceRoot!!.get()!!.findViewById(R.id.txtUsers)
        awardShimmer = weakReferenceRoot!!.get()!!.findViewById(R.id.shimmer)
        recognitionIconOne = weakReferenceRoot!!.get()!!.findViewById(R.id.img1)
        recognitionIconTwo = weakReferenceRoot!!.get()!!.findViewById(R.id.img2)
        recognitionImage = weakReferenceRoot!!.get()!!.findViewById(R.id.imgRecognition)
        linkPreview = weakReferenceRoot!!.get()!!.findViewById(R.id.linkPreview)
        linkTitleUrlLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.linearlayouttitleurl)
        videoPlayButton = weakReferenceRoot!!.get()!!.findViewById(R.id.videoplay_button)
        linkImagePreview = weakReferenceRoot!!.get()!!.findViewById(R.id.linkImagePreview)
        linkImagePreviewImage = weakReferenceRoot!!.get()!!.findViewById(R.id.linkImagePreviewImage)
        videoLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.videoLayout)
        linkPlaceholderLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.placeholderlinkPreview)
        urlLinkTextView = weakReferenceRoot!!.get()!!.findViewById(R.id.linkUrl)
        linkTitle = weakReferenceRoot!!.get()!!.findViewById(R.id.linkTitle)
        replySendingProgressbar = weakReferenceRoot!!.get()!!.findViewById(R.id.postButtonProgressbar)
        replySendingProgressbar.progressTintList = tintList
        replySendingProgressbar.backgroundTintList = tintList
        replySendingProgressbar.indeterminateTintList = tintList
        attachedFileTextView = weakReferenceRoot!!.get()!!.findViewById(R.id.attachedFileTextView)
        filesLinearLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.attachedfilesLinearLayout)
        fileImagesVideos = ArrayList()
        imagesRecyclerView = weakReferenceRoot!!.get()!!.findViewById(R.id.images_recyclerview_horizontal)
        imagesRecyclerView.setHasFixedSize(true)
        // The adapter gets the same list object that upload callbacks change, so they only notify
        // it.
        imagesProfilesAdapter = FeedImageAdapter(this, fileImagesVideos)
        // Orientation 0 is horizontal, so the picked tiles scroll sideways.
        imagesRecyclerView.layoutManager = LinearLayoutManager(imagesRecyclerView.context, 0, false)
        imagesRecyclerView.adapter = imagesProfilesAdapter
        imageLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.photosLayout)
        errorFileUpload = weakReferenceRoot!!.get()!!.findViewById(R.id.errorFileUpload)
        mentionSuggestionHelper = MentionSuggestionHelper()
        // The secondary constructors already made a helper; only the no-argument path makes one
        // here.
        if (expandableTextHelper == null) {
            val seeMore = getString(R.string.common_see_more)
            expandableTextHelper = ExpandableTextHelper(this, 4, seeMore)
        }
        filesLinearLayout.setOnClickListener(ReplyClickListener2(this, 0))
        contentNotificationLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.contentdetailNotificationLayout)
        plusIcon = weakReferenceRoot!!.get()!!.findViewById(R.id.plusIcon)
        // The hidden web view is loaded with an HTML shell on the web base URL so that openLink
        // can later run script in it.
        javaScriptWebView = weakReferenceRoot!!.get()!!.findViewById(R.id.wb_place_holder_web_view_for_java_script)
        javaScriptWebView.webViewClient = ActivityWebViewClient(this, 11)
        javaScriptWebView.loadDataWithBaseURL(AppConfig.webBaseUrl(), AppUtils.buildMobileContentHtmlShell(), "text/html", "utf-8", AppConfig.webBaseUrl())
        contentTitle = weakReferenceRoot!!.get()!!.findViewById(R.id.contentTitle)
        shownReplies = weakReferenceRoot!!.get()!!.findViewById(R.id.shownReplies)
        feedPostLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.rl_post_container)
        replyPost = weakReferenceRoot!!.get()!!.findViewById(R.id.postButtonTextView)
        replyPostEditText = weakReferenceRoot!!.get()!!.findViewById(R.id.postCommentEditText)
        replyPostEditText.hint = getString(R.string.feed_composed_reply_placeholder) + "..."
        noResultsTextView = weakReferenceRoot!!.get()!!.findViewById(R.id.noresultstextview)
        noResultsText = weakReferenceRoot!!.get()!!.findViewById(R.id.noresultstextviewText)
        replyPostEditText.highlightColor = AppUtils.highlightColor()
        mentionStart = 0
        mentionEnd = 0
        hashStart = 0
        hashEnd = 0
        // Two watchers are added, the one built here and the mention watcher, and the helper,
        // callbacks and a text-selection callback are set on the same edit text.
        replyPostEditText.addTextChangedListener(v2_2(this, 14))
        val editText = replyPostEditText
        val textHelper = expandableTextHelper
        editText.mentionCallbacks = this
        editText.textHelper = textHelper
        editText.customSelectionActionModeCallback = NoActionModeCallback(1)
        editText.mentionWatcher = PostMentionTextWatcher(editText)
        editText.addTextChangedListener(editText.mentionWatcher)
        // The post button is a brand-filled oval (shape 1) sized 23 dp square.
        val postButtonBackground = GradientDrawable()
        postButtonBackground.shape = 1
        postButtonBackground.gradientType = 0
        postButtonBackground.setSize(AppUtils.dpToPxRounded(23.0f), AppUtils.dpToPxRounded(23.0f))
        postButtonBackground.setStroke(0, AppConfig.brandColor())
        postButtonBackground.setColor(AppConfig.brandColor())
        postButtonBackground.cornerRadius = 10.0f
        replyPost.background = postButtonBackground
        replyPost.setOnClickListener(ReplyClickListener2(this, 3))
        morePreviousReplies = weakReferenceRoot!!.get()!!.findViewById(R.id.progress_showMoreReplies)
        val progressTint = ColorStateList.valueOf(AppConfig.brandColor())
        morePreviousReplies.progressTintList = progressTint
        morePreviousReplies.backgroundTintList = progressTint
        morePreviousReplies.indeterminateTintList = progressTint
        morePreviousReplies.isIndeterminate = true
        rLayoutNodataAvailable = weakReferenceRoot!!.get()!!.findViewById(R.id.rLayoutNodataAvailable)
        weakReferenceRoot!!.get()!!.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(AppConfig.brandColor())
        val backButton: View = weakReferenceRoot!!.get()!!.findViewById<RelativeLayout>(R.id.backbutton_action)
        headerTextView = weakReferenceRoot!!.get()!!.findViewById(R.id.textviewHeader)
        backButton.setOnClickListener(ReplyClickListener2(this, 5))
        repliesRecyclerView = weakReferenceRoot!!.get()!!.findViewById(R.id.repliesRecyclerView)
        mentionUserRecyclerView = weakReferenceRoot!!.get()!!.findViewById(R.id.mentionRecyclerView)
        sharedImageLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.shared_post)
        sharedImageLayout.setOnClickListener(this)
        feedImage_parent_layout3 = weakReferenceRoot!!.get()!!.findViewById(R.id.ll_date_layout)
        tvSplCategoryAndTitle = weakReferenceRoot!!.get()!!.findViewById(R.id.tv_shared_post_type)
        feedText = weakReferenceRoot!!.get()!!.findViewById(R.id.tv_shared_post_title)
        sharedContentDate = weakReferenceRoot!!.get()!!.findViewById(R.id.tv_shared_post_category_and_date)
        categoryText = weakReferenceRoot!!.get()!!.findViewById(R.id.tv_day)
        pageDetailText = weakReferenceRoot!!.get()!!.findViewById(R.id.tv_month)
        sharedPostImage = weakReferenceRoot!!.get()!!.findViewById(R.id.iv_shared_post_view)
        sharedPostPlaceholder = weakReferenceRoot!!.get()!!.findViewById(R.id.iv_shared_post_view_placeholder)
        replyNestedScrollView = weakReferenceRoot!!.get()!!.findViewById(R.id.nestedscrollView)
        replyNestedScrollView.setOnScrollChangeListener(ReplyScrollListener(this, 1))
        // Replies and suggestions each get their own vertical manager; nested scrolling is off on
        // the replies list so the outer scroll view moves it.
        repliesLayoutManager = LinearLayoutManager(context, 1, false)
        val mentionLayoutManager = LinearLayoutManager(context, 1, false)
        mentionUserRecyclerView.layoutManager = mentionLayoutManager
        repliesRecyclerView.layoutManager = repliesLayoutManager
        repliesRecyclerView.isNestedScrollingEnabled = false
        recentCommentClassArrayList = ArrayList()
        feedMainContentTextView = weakReferenceRoot!!.get()!!.findViewById(R.id.commentTextView)
        feedMainContentTextView.tag = -2
        textViewUserName = weakReferenceRoot!!.get()!!.findViewById(R.id.textViewUserName)
        userDateAndTime = weakReferenceRoot!!.get()!!.findViewById(R.id.textViewUserDate)
        feedViewCount = weakReferenceRoot!!.get()!!.findViewById(R.id.likeCount)
        imagesCountView = weakReferenceRoot!!.get()!!.findViewById(R.id.imageCount)
        feedFragmentPollLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.pollnotsupported)
        showPreviousTextView = weakReferenceRoot!!.get()!!.findViewById(R.id.showpreviousTextView)
        likeImage = weakReferenceRoot!!.get()!!.findViewById(R.id.likeDImage)
        val favoriteImage = weakReferenceRoot!!.get()!!.findViewById<ImageView>(R.id.favriouiteImage)
        feedMoreBottomLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.morebutton)
        userProfileImage = weakReferenceRoot!!.get()!!.findViewById(R.id.imageUserProfile)
        singleImagePlay = weakReferenceRoot!!.get()!!.findViewById(R.id.singleImageViewPlay)
        firstImagePlay = weakReferenceRoot!!.get()!!.findViewById(R.id.firstImagePlay)
        secondImagePlay = weakReferenceRoot!!.get()!!.findViewById(R.id.secondImagePlay)
        firstImageOfThreePlay = weakReferenceRoot!!.get()!!.findViewById(R.id.firstImageofthreePlay)
        secondImageOfThreePlay = weakReferenceRoot!!.get()!!.findViewById(R.id.secondImageofthreePlay)
        thirdImagePlay = weakReferenceRoot!!.get()!!.findViewById(R.id.thirdImagePlay)
        singleImage = weakReferenceRoot!!.get()!!.findViewById(R.id.singleImageView)
        firstImage = weakReferenceRoot!!.get()!!.findViewById(R.id.firstImage)
        secondImage = weakReferenceRoot!!.get()!!.findViewById(R.id.secondImage)
        firstImageofthree = weakReferenceRoot!!.get()!!.findViewById(R.id.firstImageofthree)
        secondImageofthree = weakReferenceRoot!!.get()!!.findViewById(R.id.secondImageofthree)
        thirdImage = weakReferenceRoot!!.get()!!.findViewById(R.id.thirdImage)
        val favoriteParentLayout = weakReferenceRoot!!.get()!!.findViewById<RelativeLayout>(R.id.favoriteParentLayout)
        favoriteLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.favoriteLayout)
        val userLayout = weakReferenceRoot!!.get()!!.findViewById<RelativeLayout>(R.id.userLayout)
        likeLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.lLayoutLike)
        replyLayoutAlways = weakReferenceRoot!!.get()!!.findViewById(R.id.lastreplyparentlayout_reply)
        val commentsLayout = weakReferenceRoot!!.get()!!.findViewById<RelativeLayout>(R.id.commentsLayout)
        singleImageLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.singleImageLayout)
        completeLinkLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.completeLinkLayout)
        oldRepliesCount = weakReferenceRoot!!.get()!!.findViewById(R.id.showPreviousReplieslayout)
        firstImageParent = weakReferenceRoot!!.get()!!.findViewById(R.id.firstImageParent)
        twoImagesParentView = weakReferenceRoot!!.get()!!.findViewById(R.id.twoImagesParentView)
        yammerLayoutLike = weakReferenceRoot!!.get()!!.findViewById(R.id.likeParentLayout)
        val bottomLines = weakReferenceRoot!!.get()!!.findViewById<LinearLayout>(R.id.bottomlines)
        commentLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.linearLayoutComment)
        threeImagesParentView = weakReferenceRoot!!.get()!!.findViewById(R.id.threeImagesParentView)
        linearLayoutPostFlag = weakReferenceRoot!!.get()!!.findViewById(R.id.layoutCommentFailed)
        imagesLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.imagesParentLayout)
        fileLayout = weakReferenceRoot!!.get()!!.findViewById(R.id.fileParentLayout)
        filesRecyclerView = weakReferenceRoot!!.get()!!.findViewById(R.id.filesRecyclerView)
        linearLayoutPostFlag.setOnClickListener(this)
        userProfileImage.setOnClickListener(this)
        likeLayout.setOnClickListener(this)
        favoriteLayout.setOnClickListener(this)
        videoPlayButton.setOnClickListener(this)
        feedMoreBottomLayout.setOnClickListener(this)
        commentLayout.setOnClickListener(this)
        showPreviousTextView.setOnClickListener(this)
        shownReplies.setOnClickListener(this)
        // The adapter shares recentCommentClassArrayList and the display, and this fragment acts
        // as its click and link target.
        repliesAdapter = RepliesListAdapter(activity, this, recentCommentClassArrayList, repliesRecyclerView, defaultDisplay,
                feedPostId, this, isFromChatterGroup)
        repliesRecyclerView.adapter = repliesAdapter
        // Each view model is fetched with a RepositoryViewModelFactory under a repository key
        // string, and those fetched from viewModelStore belong to this fragment, not to its view,
        // while the observers below use viewLifecycleOwner.
        replyViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("replyRepository", 2))
                .get(ReplyViewModel::class.java) as ReplyViewModel
        replyKotlinViewModel = ViewModelProvider(this, RepositoryViewModelFactory("replyRepositoryKotlin", 2))
                .get(ReplyKotlinViewModel::class.java) as ReplyKotlinViewModel
        loadMoreViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("replyLoadMoreRepository", 2))
                .get(ReplyLoadMoreViewModel::class.java) as ReplyLoadMoreViewModel
        likeFavoriteViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("replyLikeFavorite", 2))
                .get(ReplyLikeFavoriteViewModel::class.java) as ReplyLikeFavoriteViewModel
        writePostViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("replyWritePost", 2))
                .get(ReplyWritePostViewModel::class.java) as ReplyWritePostViewModel
        mentionViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("mentionRepository", 2))
                .get(MentionViewModel::class.java) as MentionViewModel
        linkViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("feedLinkView", 2))
                .get(LinkPreviewViewModel::class.java) as LinkPreviewViewModel
        linkPreviewObserver = ReplyObserver(this, 10)
        val pollVoteViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("feedPollVote", 2))
                .get(PollVoteViewModel::class.java) as PollVoteViewModel
        pollViewModel = pollVoteViewModel
        // Observer kind numbers pick what each ReplyObserver handles; the same kind must be used
        // where an observer is created and where it is attached.
        pollObserver = ReplyObserver(this, 5)
        val pollResults = v.T(pollVoteViewModel.pollLiveData, SwitchMapFunction(pollVoteViewModel, 11))
        pollResults.observe(viewLifecycleOwner, pollObserver)
        val linkModel = linkViewModel
        v.T(linkModel.requestTrigger, LinkPreviewFunction(linkModel)).observe(viewLifecycleOwner, linkPreviewObserver)
        loadMoreObserver = ReplyObserver(this, 2)
        mentionObserver = ReplyObserver(this, 3)
        topicObserver = ReplyObserver(this, 4)
        recentMentionsObserver = ReplyObserver(this, 6)
        recentTopicsObserver = ReplyObserver(this, 7)
        // Runs before the replies observer is attached; the request goes through
        // triggerLiveData.postValue, which delivers on a later pass of the main thread, after this
        // method has attached the observers below.
        loadReplies()
        mentionAdapter = PeopleTabAdapter(mentionList, this)
        mentionUserRecyclerView.adapter = mentionAdapter
        hidePostButton()
        isReplyEmpty()
        repliesObserver = ReplyObserver(this, 11)
        writePostObserver = ReplyObserver(this, 0)
        likeFavoriteObserver = ReplyObserver(this, 1)
        nwGdriveFileGlobalSearch = MediaUploadManager
        // Uploads started under this key report back to this fragment through the UploadMediaState
        // methods until onDestroy unregisters it.
        MediaUploadManager.register(this, uploadSessionKey)
        val repliesModel = replyViewModel
        // resultLiveData is replaced here, so a placeholder created by the null check in
        // loadReplies above is discarded and the observer attaches to the new one.
        repliesModel.resultLiveData = v.T(repliesModel.triggerLiveData, ReplyFunction(repliesModel))
        repliesModel.resultLiveData.observe(viewLifecycleOwner, repliesObserver)
        val loadMoreModel = loadMoreViewModel
        v.T(loadMoreModel.results, LoadMoreFunction(loadMoreModel)).observe(viewLifecycleOwner, loadMoreObserver)
        val likeFavoriteModel = likeFavoriteViewModel
        likeFavoriteModel.resultLiveData = v.T(likeFavoriteModel.triggerLiveData, LikeFavoriteFunction(likeFavoriteModel))
        likeFavoriteModel.resultLiveData.observe(viewLifecycleOwner, likeFavoriteObserver)
        val writePostModel = writePostViewModel
        v.T(writePostModel.results, WritePostFunction(writePostModel)).observe(viewLifecycleOwner, writePostObserver)
        uploadAttachmentViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("uploadFileAttachmentRepository", 2))
                .get(UploadAttachmentViewModel::class.java) as UploadAttachmentViewModel
        uploadObserver = ReplyObserver(this, 8)
        // The factory serves the file upload view model under this key; its result is already the
        // reply of each posted upload, and its status stream carries the (uniqueId, progress) pairs.
        uploadAttachmentViewModel.statusLiveData.observe(viewLifecycleOwner, ReplyObserver(this, 9))
        uploadAttachmentViewModel.uploadResult.observe(viewLifecycleOwner, uploadObserver)
        // The listener is kept in a field so onDestroyView can remove it from the same tree.
        windowFocusListener = WindowFocusListener(this, 0)
        weakReferenceRoot!!.get()!!.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
        // Refresh, media and reply-update bus events reach this fragment through these
        // subscriptions until compositeDisposable is disposed.
        val disposable = (RefreshBus.getInstance().subject as PublishSubject<Any>).subscribe(ReplyConsumer(this, 3))
        compositeDisposable.add(disposable)
        // The keyboard opens a second after the view is created, once the screen is laid out.
        if (openKeyboard) {
            replyPostEditText.postDelayed(ReplyTask(20, this, backButton), 1000L)
        }
        compositeDisposable.add((MediaEventBus.getInstance().subject as PublishSubject<Any>).subscribe(ReplyConsumer(this, 1), ReplyConsumer(this, 2)))
        compositeDisposable.add((ReplyUpdateBus.getInstance().subject as PublishSubject<Any>).subscribe(CommentEventConsumer(this, 7), ErrorLogConsumer(14)))
        val surveyView = weakReferenceRoot!!.get()!!.findViewById<View>(R.id.surveyAlertInDetails)
        SurveyAlertHelper(surveyView, this).show()
        // On large screens, the scroll view and the suggestion list get a 1 dp padding with a
        // bordered background.
        if (AppUtils.isLargeScreen(currentContext)) {
            val scrollView: View = weakReferenceRoot!!.get()!!.findViewById<NestedScrollView>(R.id.nestedscrollView)
            val padding = AppUtils.dpToPxRounded(1.0f)
            scrollView.setPadding(padding, padding, padding, padding)
            scrollView.setBackgroundResource(R.drawable.toplayoutborder)
            val mentionView: View = weakReferenceRoot!!.get()!!.findViewById<RecyclerView>(R.id.mentionRecyclerView)
            mentionView.setPadding(padding, padding, padding, padding)
            mentionView.setBackgroundResource(R.drawable.toplayoutborder)
        }
        // Mode 16 is SOFT_INPUT_ADJUST_RESIZE, so the window shrinks above the keyboard and the
        // reply box stays visible.
        activity!!.window.setSoftInputMode(16)
        return weakReferenceRoot!!.get()!!
    }

    override fun onDestroyView() {
        // The focus listener holds this fragment; it goes with the view it was added to.
        windowFocusListener?.let { view?.viewTreeObserver?.removeOnWindowFocusChangeListener(it) }
        windowFocusListener = null
        super.onDestroyView()
    }

    /**
     * Hides the keyboard, ends the subscriptions and compressions, stops upload callbacks, shuts
     * down the private Picasso instance, and gives the host back its home state and bottom bar.
     */
    override fun onDestroy() {
        val editText = replyPostEditText
        if (editText != null) {
            AppUtils.hideKeyboard(editText)
        }
        val disposables = compositeDisposable
        if (disposables != null) {
            disposables.dispose()
        }
        MediaUploadManager.unregister()
        picasso.shutdown()
        if (activity is NavigationDrawerActivity) {
            (activity as NavigationDrawerActivity).restoreHomeState()
            (activity as NavigationDrawerActivity).setBottomBarVisible(java.lang.Boolean.TRUE)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // onResume reads this to decide whether the session check applies.
        isActiveSession = false
        snackbarTextView.visibility = View.GONE
    }

    /**
     * Code 100 starts the photo camera and 200 the video camera once granted. Code 101 opens the
     * picker, with videos when the video feature is on, and a denial shows a dialog offering
     * settings; result 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val isVideoEnabled = FeatureFlags.getInstance().isVideoEnabled()
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                startCameraIntent()
            }
        } else if (requestCode == 200) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                startCameraVideoIntent()
            }
        } else if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                if (isVideoEnabled) {
                    MediaPickerHelper.pickPhotosAndVideos(activity, this, true)
                } else {
                    MediaPickerHelper.pickPhotos(activity, this, true)
                }
            } else if (grantResults.isNotEmpty() && grantResults[0] == -1) {
                AlertDialog.Builder(activity).setTitle(resources.getString(R.string.permission_required))
                        .setMessage(resources.getString(R.string.forcefully_denied_permission))
                        .setPositiveButton(resources.getString(R.string.settings), PermissionDialogListener(this, 3))
                        .setNegativeButton(resources.getString(R.string.common_alert_cancel), PermissionDialogListener(this, 2))
                        .setCancelable(false).create().show()
            }
        }
    }

    /**
     * Hides the host's floating button and prepares it for a detail screen, then refreshes the
     * attached-files label from driveFilesAttachment or hides the row when empty.
     */
    override fun onResume() {
        AppConfig.getInstance()
        snackbarTextView.visibility = View.GONE
        if (activity is NavigationDrawerActivity) {
            (activity as NavigationDrawerActivity).prepareForDetail()
            (activity as NavigationDrawerActivity).fabButton.visibility = View.GONE
        }
        if (isAdded) {
            if (driveFilesAttachment!!.size > 0) {
                if (driveFilesAttachment!!.size > 1) {
                    val text = resources.getString(R.string.common_file_attached) + " " +
                            resources.getString(R.string.common_attached_file_plural) + " (" + driveFilesAttachment!!.size + ")"
                    attachedFileTextView.text = text
                } else {
                    val text = resources.getString(R.string.common_file_attached) + " " +
                            resources.getString(R.string.common_attached_file_sigular) + " (" + driveFilesAttachment!!.size + ")"
                    attachedFileTextView.text = text
                }
            } else {
                filesLinearLayout.visibility = View.GONE
            }
            // After a pause, an invalid session either finishes the activity or shows the passcode
            // screen, depending on AppUtils.shouldFinishOnResume.
            if (!isActiveSession && !AppConfig.isSessionValid()) {
                if (AppUtils.shouldFinishOnResume) {
                    activity!!.finish()
                } else {
                    uiUtils.showPasscodeScreen(activity, null, null)
                }
            }
        }
        super.onResume()
    }

    /**
     * Opens the target of a tapped span by its type: a profile, a content detail screen or
     * external URL, a shared post, or a site. An unknown type, or an unknown content type, does
     * nothing.
     */
    override fun onSharedPostClick(data: SharedSpanData) {
        when (data.type) {
            "people" -> {
                val peopleId = data.peopleId
                if (peopleId != null && peopleId.equals(AppConfig.loggedInUserId(), ignoreCase = true)) {
                    currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java).putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "SelfProfile"))
                } else if (peopleId != null) {
                    currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java).putExtra("peopleId", peopleId)
                            .putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"))
                }
            }
            "contentDetail" -> {
                val contentId = data.id
                val siteId = data.siteId
                val contentType = data.contentType
                if (contentType == null) {
                    AppUtils.openExternalUrl(currentContext, data.url)
                } else {
                    val title = data.title
                    when (contentType.lowercase(Locale.getDefault())) {
                        "blogpost" -> currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java).putExtra("contentType", "BlogDetail")
                                .putExtra("title", title).putExtra("contentId", contentId))
                        "page" -> currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java)
                                .putExtra("contentType", "PageDetail").putExtra("showApprovreject", false)
                                .putExtra("title", title).putExtra("siteId", siteId).putExtra("contentId", contentId))
                        "album" -> currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java)
                                .putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false)
                                .putExtra("title", title).putExtra("mediaId", "").putExtra("siteId", siteId)
                                .putExtra("contentId", contentId))
                        "event" -> currentContext!!.startActivity(Intent(currentContext, DetailActivity_All::class.java)
                                .putExtra("contentType", "EventDetail").putExtra("showApprovreject", false)
                                .putExtra("title", title).putExtra("siteId", siteId).putExtra("contentId", contentId))
                    }
                }
            }
            "post" -> {
                val intent = Intent(currentContext, FeedBaseActivity::class.java)
                        .putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", data.id)
                currentContext!!.startActivity(intent)
            }
            "site" -> {
                val siteId = data.siteId
                currentContext!!.startActivity(Intent(currentContext, SiteDetailBase_Activity::class.java)
                        .putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", siteId)
                        .putExtra("siteId", siteId).putExtra("title", data.siteName).putExtra("landTo", "0"))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The award view model is made here, after onCreateView, so bindRecognition can only fetch
        // an award once the view has been created.
        awardViewModel = ViewModelProvider(this, viewModelFactory).get(RecognitionAwardViewModel::class.java) as RecognitionAwardViewModel
        awardViewModel.awardData.observe(viewLifecycleOwner, AwardObserver(this, 10))
    }

    /**
     * Removes the tile at position and every fileList entry with its uniqueId, cancelling a
     * video's upload first; the image area hides when no tiles remain.
     */
    override fun removeImage(position: Int) {
        val uniqueId = fileImagesVideos!![position].uniqueId
        val list = fileList
        if (list.size > 0) {
            var i = 0
            while (i < list.size) {
                if (list[i].uniqueId.equals(uniqueId, ignoreCase = true)) {
                    if (list[i].isVideo()) {
                        MediaUploadManager.cancelUpload(list[i])
                    }
                    list.removeAt(i)
                    updatePostButtonState()
                }
                i++
            }
        }
        fileImagesVideos!!.removeAt(position)
        imagesProfilesAdapter!!.notifyItemRemoved(position)
        if (fileImagesVideos!!.size == 0) {
            imageLayout.visibility = View.GONE
        }
    }

    /**
     * Finds the fileList entry with this uniqueId and its tile, clears the tile's failed and
     * uploading marks and restarts the upload: a video through the manager's retry, anything else
     * through uploadAttachment with the stored Uri. Documents without a tile only get the spinner.
     */
    override fun retryImage(uniqueId: String) {
        var i = 0
        while (true) {
            val list = fileList
            if (i >= list.size) {
                return
            }
            if (list[i].uniqueId.equals(uniqueId, ignoreCase = true)) {
                showPostProgress()
                if (list[i].isImage() || list[i].isVideo()) {
                    for (j in 0 until fileImagesVideos!!.size) {
                        if (uniqueId.equals(fileImagesVideos!![j].uniqueId, ignoreCase = true)) {
                            if (fileImagesVideos!![j].isVideo) {
                                val file = fileImagesVideos!![j]
                                file.isUploadingFailed = false
                                file.isUploading = false
                                fileImagesVideos!![j] = file
                                imagesProfilesAdapter!!.notifyItemChanged(j)
                                MediaUploadManager.retryUpload(list[i])
                                break
                            }
                            val file = fileImagesVideos!![j]
                            file.isUploadingFailed = false
                            file.isUploading = false
                            fileImagesVideos!![j] = file
                            imagesProfilesAdapter!!.notifyItemChanged(j)
                            uploadAttachment(list[i], Uri.parse(list[i].attachmentUri))
                            break
                        }
                    }
                }
            }
            i++
        }
    }

    override fun setHashStartandEnd(start: Int, end: Int) {
        this.hashStart = start
        this.hashEnd = end
    }

    override fun setMentionStartandEnd(start: Int, end: Int) {
        this.mentionEnd = end
        this.mentionStart = start
    }

    /**
     * Inserts the picked topic or mention into the reply as a link over the typed query, spans it,
     * saves it as recent, and closes the suggestion list. An error is logged and leaves the text
     * as it was at that point.
     */
    override fun setSelectedMention(by: AuthoredBy) {
        val viewModel = mentionViewModel
        if (viewModel != null) {
            viewModel.clearLiveData(viewModel.mentionSuggestions)
            val mentionModel = mentionViewModel!!
            mentionModel.clearLiveData(mentionModel.topicSuggestions)
        }
        isMentionSelected = true
        val list = mentions
        try {
            list.add(by)
            // A "topics" type, compared ignoring case, is saved as a recent topic with task kind 2
            // and inserted as "#name"; any other type is treated as a person or site.
            if (by.type.equals("topics", ignoreCase = true)) {
                val topics = RecentTopics()
                topics.userId = by.userId
                topics.url = by.url
                topics.type = by.type
                topics.name = by.name
                topics.img = by.img
                topics.id = by.id
                topics.date = Date()
                MentionAsyncTask(mentionViewModel!!, 2, 0).execute(topics)
                by.mentionLength = by.name.length
                by.date = Date()
                replyPostEditText.setUserMentionedList(list)
                val text = "#" + by.name
                // The mention watcher is removed while the link is inserted so the edit does not
                // start a new search; addTopicSpan adds it back.
                replyPostEditText.removeTextChangedListener(replyPostEditText.mentionWatcher)
                expandableTextHelper!!.insertHtml(replyPostEditText, "<a href='" + by.url + "'>" + text + "</a> ", this.hashStart, hashEnd)
                val start = this.hashStart
                // The span starts one before the query to cover the trigger character: for "Ann"
                // at hashStart 6 it covers 5 to 9, and the cursor goes to 6 + 3 + 1 = 10, after
                // the name and its trailing space.
                addTopicSpan(start - 1, start + by.name.length, text)
                replyPostEditText.setSelection(this.hashStart + by.mentionLength + 1)
                replyPostEditText.refreshSpans(replyPostEditText.text)
            } else {
                AppConfig.getInstance()
                // When no recent mentions are saved yet, task kind 0 runs first; then the pick is
                // flagged in preferences and saved as a recent mention with task kind 1.
                if (!AppConfig.hasRecentMentions()) {
                    MentionAsyncTask(mentionViewModel!!, 0, 0).execute()
                }
                AppConfig.getInstance()
                val editor = AppController.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                editor.putBoolean("recentMentionsSelected", true)
                editor.apply()
                val recentMentions = RecentMentions()
                recentMentions.userId = by.userId
                recentMentions.url = by.url
                recentMentions.type = by.type
                recentMentions.name = by.name
                recentMentions.img = by.img
                recentMentions.id = by.id
                recentMentions.date = Date()
                recentMentions.isPrivateSite = by.isPrivateSite
                MentionAsyncTask(mentionViewModel!!, 1, 0).execute(recentMentions)
                by.mentionLength = by.name.length
                by.date = Date()
                replyPostEditText.setUserMentionedList(list)
                val text = "@" + by.name
                replyPostEditText.removeTextChangedListener(replyPostEditText.mentionWatcher)
                expandableTextHelper!!.insertHtml(replyPostEditText, "<a href='" + by.url + "'>" + text + "</a> ", this.mentionStart, mentionEnd)
                val start = this.mentionStart
                addTopicSpan(start - 1, start + by.name.length, text)
                replyPostEditText.setSelection(this.mentionStart + by.mentionLength + 1)
                replyPostEditText.refreshSpans(replyPostEditText.text)
            }
            hideMentionLayout()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logException(e)
        }
    }

    /**
     * Asks the server for the post's replies through replyViewModel's trigger, showing the shimmer
     * first unless the network failed. The answer arrives through repliesObserver.
     */
    fun loadReplies() {
        isReachLoadMoreLimit = true
        if (!isNetworkFailed) {
            weakReferenceRoot!!.get()!!.findViewById<View>(R.id.lmainLayout).visibility = View.GONE
            if (mainShimmerLayout != null && isAdded) {
                mainShimmerLayout!!.visibility = View.VISIBLE
                mainShimmerLayout!!.startShimmer()
            }
        }
        val filter: Int
        // Chatter-group screens ask for 25 replies on the first load; otherwise 10 when at least 3
        // are shown, else 3.
        if (isFromChatterGroup && !loadMoreRequested && !isNetworkFailed) {
            filter = 25
        } else {
            val list = recentCommentClassArrayList
            filter = if (list != null && list.size >= 3) 10 else 3
        }
        val viewModel = replyViewModel
        if (viewModel.resultLiveData == null) {
            viewModel.resultLiveData = MutableLiveData()
        }
        val request = ReplyRequest()
        request.setTerm("")
        request.setSort("activity")
        request.setSize(filter)
        request.setFilter("all")
        request.setPostId(feedPostId)
        val params = viewModel.requestParams
        params.body = request
        viewModel.triggerLiveData.postValue(params)
    }

    /**
     * Checks a pick against maxAttachments, counting tiles and drive files together. A positive
     * imgSize is a batch, which must fit whole; 0 asks only whether room is left. A refusal shows
     * the limit dialog.
     */
    fun canAddAttachments(imgSize: Int): Boolean {
        val dialogs = uiUtils
        val max = maxAttachments
        if (imgSize > 0) {
            val size = fileImagesVideos!!.size
            // With a cap of 1, a batch of 1 fits only when nothing is attached (0 + 1 ≤ 1); a
            // batch of 2 always fails.
            if (driveFilesAttachment!!.size + size < max && imgSize <= max) {
                val currentSize = fileImagesVideos!!.size
                if (driveFilesAttachment!!.size + currentSize + imgSize <= max) {
                    return true
                }
            }
            dialogs.showReplyAttachmentLimitDialog(activity)
            return false
        }
        val size = fileImagesVideos!!.size
        // With a cap of 1, any existing tile or drive file refuses the next pick.
        if (driveFilesAttachment!!.size + size >= max) {
            dialogs.showReplyAttachmentLimitDialog(activity)
            return false
        }
        return true
    }

    /**
     * The preview opens the whole media list at the given index, so the tapped tile shows first.
     */
    fun setImageClickListener(imageView: ImageView, arraylistPosition: Int, images: ArrayList<FeedFile>) {
        imageView.setOnClickListener(ImagePreviewClickListener(this, images, arraylistPosition, 6))
    }

    /**
     * The file screen's result comes back under request code 233.
     */
    override fun attachFiles() {
        startActivityForResult(Intent(activity, FilesCategoryListing::class.java), 233)
    }

    override fun canceled(text: String?) {}

    /**
     * True when the trimmed text is empty and no attachment is listed.
     */
    fun isReplyEmpty(): Boolean {
        return replyPostEditText.text.toString().trim { it <= ' ' }.isEmpty() && fileList.size <= 0
    }

    override fun favoriteUnFavoriteFeed(position: Int) {
        toggleFavorite(position)
    }

    override fun ok(text: String?) {}

    override fun postFromDialogCallback() {}

    override fun selectFromPhotos() {
        MediaPickerHelper.pickPhotos(activity, this, false)
    }

    override fun selectPhotosVideo() {
        MediaPickerHelper.pickPhotosAndVideos(activity, this, false)
    }

    override fun startCameraIntent() {
        MediaPickerHelper.openCamera(activity, this)
    }

    override fun startCameraVideoIntent() {
        MediaPickerHelper.openVideoCamera(activity, this)
    }

    companion object {
        @JvmField
        val NO_FLAGS = 0

        @JvmField
        val DEFAULT_ZERO = 0

        /**
         * Removes recent replies whose id has no text, in place, through the list iterator.
         */
        @JvmStatic
        fun removeCommentsWithoutId(post: FeedPostItem?) {
            if (post != null && post.recentComments != null && post.recentComments.listOfRecentComments != null) {
                val listOfRecentComments = post.recentComments.listOfRecentComments
                if (listOfRecentComments.size > 0) {
                    val iterator = listOfRecentComments.listIterator()
                    while (iterator.hasNext()) {
                        if (!AppUtils.hasText(iterator.next().id)) {
                            iterator.remove()
                        }
                    }
                }
            }
        }

        /**
         * Sends the event with the post id, type and an action word: like or unlike for likes,
         * favorite or unfavorite for favorites, and empty for any other event.
         */
        @JvmStatic
        fun trackLikeFavorite(event: AnalyticsEvent, postId: String?, postType: String, isAdded: Boolean) {
            val json = JSONObject()
            try {
                json.put("post_id", postId)
                json.put("post_type", postType)
                var action = ""
                if (event == AnalyticsEvent.postLike) {
                    action = if (isAdded) "like" else "unlike"
                } else if (event == AnalyticsEvent.postFavorite) {
                    action = if (isAdded) "favorite" else "unfavorite"
                }
                json.put("action", action)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.logException(e)
            }
            AnalyticsTracker.trackEvent(event, json)
        }

        /**
         * Marks every reply sent with this request id as failed and redraws its row.
         */
        @JvmStatic
        fun markReplyFailed(fragment: ReplyFragment, requestId: Int) {
            val list = fragment.recentCommentClassArrayList
            if (list != null && list.size != 0 && fragment.recentCommentClassArrayList!!.size >= 0) {
                for (i in 0 until fragment.recentCommentClassArrayList!!.size) {
                    if (fragment.recentCommentClassArrayList!![i].requestId == requestId) {
                        fragment.recentCommentClassArrayList!![i].postType = "postfailed"
                        fragment.repliesAdapter.notifyItemChanged(i)
                    }
                }
            }
        }

        /**
         * Shows the suggestion list in place of the post, the attachments and the content title
         * bar; hideMentionLayout undoes it.
         */
        @JvmStatic
        fun showMentionList(fragment: ReplyFragment) {
            fragment.contentNotificationLayout.visibility = View.GONE
            fragment.mentionUserRecyclerView.visibility = View.VISIBLE
            fragment.imageLayout.visibility = View.GONE
            fragment.filesLinearLayout.visibility = View.GONE
            fragment.replyNestedScrollView.visibility = View.GONE
            fragment.mentionAdapter.notifyDataSetChanged()
        }

        /**
         * After the last item of a pick, shows the format dialog if any image was unsupported,
         * then the file-too-large dialog if any video was too big or too long.
         */
        @JvmStatic
        fun onMediaProcessed(fragment: ReplyFragment, isLast: Boolean) {
            if (isLast && fragment.image_exceeded) {
                val listener = PermissionDialogListener(fragment, 1)
                fragment.uiUtils.showCustomDialog(fragment.activity, fragment.getString(R.string.error_title_format_not_supported),
                        fragment.getString(R.string.error_message_format_not_supported),
                        fragment.getString(R.string.common_ok), null, listener, null, null)
            }
            if (isLast) {
                if (fragment.isVideoSizeExceededOrVideoDurationExceeded) {
                    fragment.showFileTooLargeDialog()
                }
            }
        }

        /**
         * Arguments go by position into the first secondary constructor, whose order differs:
         * openKeyboard moves first and uploadKey last, so a new parameter must be placed in both
         * lists.
         */
        @JvmStatic
        fun newInstance(title: String?, screenName: String, highlightId: String?, postId: String?, uploadKey: String?,
                        openKeyboard: Boolean, isFromChatterGroup: Boolean, isFromNotification: Boolean): ReplyFragment {
            return ReplyFragment(openKeyboard, title, screenName, highlightId, postId, isFromChatterGroup, isFromNotification, uploadKey)
        }
    }
}

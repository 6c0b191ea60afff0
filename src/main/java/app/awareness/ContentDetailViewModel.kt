/*
 * Holds everything a content detail screen shows for a page, blog post, album or event, as
 * LiveData and StateFlow fields that the screen observes, and fetches and updates that content
 * through the repository. loadContent builds the detail request from the launching Bundle and
 * starts the sentiment lookup. bindContent fills the header, the must-read (norneTo) block, the
 * body HTML, topics, attachments, the validation banner and the album or event section from a
 * loaded result, and hands off to hideLoader, which picks the status banner or loads the stats.
 * Event RSVP state is shared by myRsvp, attendingCount, capacityCount and the GradientDrawable
 * fields, and onRsvpAction, submitRsvp, findMeOnline and updateRsvpSummary each read and change
 * it. Each Rx request here subscribes on the provider's io scheduler, observes on its ui scheduler
 * and is handed to addToDisposable. Coroutine work runs on Dispatchers.IO, through viewModelScope
 * or through this class's own scope.
 */
package app.awareness

import params.RequestParams
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.oblalin.aurora.application.App
import app.auth.TokenStore
import app.common.CommonUtils
import app.core.state.AppPreferences
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck as SentimentUiState
import app.fonts.FontCache
import app.callbacks5.DispatchLambda as ImageDownloadHandler
import app.locale.LocaleManager
import app.logging.Logger
import app.mention.NavigationEvent
import app.navigation.NavigationSpan
import app.network.model.ListItem
import com.oblalin.aurora.commons.model.sentiment.SentimentOptions
import app.spans.SpanHelper
import strings.StringUtils
import app.ui.InlineImageUtils
import app.util.AppUtils
import app.util.ErrorReporter as DialogUtil
import app.util.EventDateFormatter
import app.util.ListTagHandler
import error.ErrorViewModel

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail as ContentDetailResult
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.NullableContentDetail
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.InlineVideo
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.EventRsvpDetail as Rsvp
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import kotlinx.coroutines.flow.catch

/**
 * The FileDownloader serves every network call made here and also goes to ErrorViewModel. The
 * scheduler argument is stored as the BaseSchedulerProvider used for every subscribeOn and
 * observeOn. Implementing SharedSpanClickInterface lets the NavigationSpans built in bindContent
 * report taps back through onSharedPostClick. The class is also a CoroutineScope whose context is
 * only Dispatchers.IO, with no Job. Coroutines started with the bare launch therefore have no
 * parent job, unlike the viewModelScope launches.
 */
class ContentDetailViewModel(
    pageRepository: FileDownloader,
    scheduler: retrofit2.a_2,
) : ErrorViewModel(pageRepository), SharedPostSpan.SharedSpanClickInterface, CoroutineScope {

    /**
     * Set to true by loadContent once the detail request has been built and sent.
     */
    @JvmField var isContentRequested = false
    @JvmField var isLoadingContent = false
    /** Set once the content's site (group) detail has loaded for a user with access to it. */
    @JvmField var isGroupLoaded = false
    /**
     * Read from the launching Bundle by loadContent, which then adds isForContentApproval to the
     * request. bindContent clears it when the result's status is published. It decides whether
     * bindContent shows the approval actions or the normal footer.
     */
    @JvmField var isForContentApproval = false
    /**
     * Read from the Bundle on every load. bindContent shows the must-read message only when this
     * is true and the message has text.
     */
    @JvmField var isComingFromNotification = false
    /**
     * The number of album media items put into mediaItems on first bind. It is 32 on tablets with
     * more than 32 items, 24 on phones with more than 24 items, and otherwise the full count.
     */
    @JvmField var visibleMediaCount = 0
    /**
     * Set in bindContent only for albums that are open to submissions or authored by the current
     * user, and at the same moment canAddMedia is posted true.
     */
    @JvmField var authorId: String? = null
    @JvmField var isMediaLoaded = false

    @JvmField val repository: FileDownloader = pageRepository
    /**
     * Supplies io() for subscribeOn and ui() for observeOn on each request. Handlers therefore run
     * on the ui scheduler and may set LiveData with .value.
     */
    @JvmField val schedulerProvider: BaseSchedulerProvider = scheduler
    @JvmField val contentData: MutableLiveData<Any?> = MutableLiveData()
    @JvmField val mediaListLD: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    @JvmField val organizersLD: MutableLiveData<Any> = MutableLiveData()
    @JvmField val attendeesLD: MutableLiveData<ArrayList<ListItem>> = MutableLiveData()
    /**
     * The attendee rows behind attendeesLD. findMeOnline inserts the current user at index 0 and
     * later removes index 0, so removal assumes the user is still the first row.
     */
    @JvmField val attendeeList: ArrayList<ListItem> = ArrayList()
    @JvmField val spanClickEvent: MutableLiveData<NavigationEvent> = MutableLiveData()
    @JvmField val contentActionEvent: MutableLiveData<Any> = MutableLiveData()
    @JvmField val isLoadFinished: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val isPublished: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val brandColor: MutableLiveData<Int> = MutableLiveData()
    @JvmField val organizersTitle: MutableLiveData<CharSequence> = MutableLiveData()
    @JvmField val attendingTitle: MutableLiveData<CharSequence> = MutableLiveData()
    @JvmField val eventTitle: MutableLiveData<Any> = MutableLiveData()
    @JvmField val contentLoaded: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val hasReadNorneTo: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val canAddMedia: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val listOfFiles: ArrayList<Any> = ArrayList()
    @JvmField val listOfRejectedFiles: ArrayList<Any> = ArrayList()
    @JvmField val mediaItems: ArrayList<Any> = ArrayList()
    /**
     * Holds at most the first three attachments, refilled from listOfFiles on each bind and posted
     * through attachLD. The full list stays in listOfFiles.
     */
    @JvmField val attachmentPlaceHolder: ArrayList<Any> = ArrayList(3)
    /**
     * Set from the Bundle by loadContent and then replaced by the result's type in bindContent.
     * Later checks for album, event, blog or blogpost use the server's value. hideLoader reads its
     * first letter, so it must not be empty when a rejected result arrives.
     */
    @JvmField var contentType: String = ""
    @JvmField var contentId: String = ""
    @JvmField var siteId: String = ""
    /**
     * The raw content HTML that reactionTarpitCheck parses. Its inline video entries are matched
     * by data-entry-id.
     */
    @JvmField var htmlBody: String = ""
    /**
     * The player URL prefix. reactionTarpitCheck appends the entry id and the player flashvars to
     * it for each playable video.
     */
    @JvmField var kalturaPlayerUrl: String = ""
    /**
     * Inline videos of the body, keyed by status. Status 2 is turned into a player frame, status 1
     * triggers a status request, and 20 marks a request already sent so a later pass does not send
     * it again.
     */
    @JvmField val listOfVideo: ArrayList<InlineVideo> = ArrayList()
    @JvmField val loadMoreMediaVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val albumTitle: MutableLiveData<Any> = MutableLiveData()
    @JvmField val isExceptAlbumVisibleLD: MutableLiveData<Int> = MutableLiveData()
    @JvmField val isAlbumVisibleLD: MutableLiveData<Int> = MutableLiveData()

    init {
        MutableLiveData<Any>()
    }

    @JvmField val attachmentsTitle: MutableLiveData<CharSequence> = MutableLiveData()
    @JvmField val title: MutableLiveData<String?> = MutableLiveData()
    /** The inline error layout's visibility (0 shown, 8 gone). */
    @JvmField val errorVisibility = androidx.lifecycle.MutableLiveData<Int>()
    /** True while a pull-to-refresh reload runs. */
    @JvmField val isRefreshing = androidx.lifecycle.MutableLiveData<Boolean>()
    /** The last inline image saved to the cache, with its base64 data. */
    @JvmField val downloadedImage = androidx.lifecycle.MutableLiveData<Any?>()
    /** True while an inline image download runs. */
    @JvmField var isDownloading = false
    @JvmField val subtitle: MutableLiveData<Any> = MutableLiveData()
    /**
     * Starts with an empty SentimentCheck, so collectors always have a value before any sentiment
     * response arrives.
     */
    @JvmField val sentimentState: MutableStateFlow<SentimentUiState> = MutableStateFlow(SentimentUiState())
    // The loaded sentiment response (a SentimentCheck, or null before one arrives) and whether the
    // sentiment check was shown; the event detail screen collects both.
    @JvmField val sentimentResponse: MutableStateFlow<Any?> = MutableStateFlow(null)
    @JvmField val sentimentCheckShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField val sentimentText: MutableStateFlow<String> = MutableStateFlow("")
    @JvmField val sentimentLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts null, so observers can tell that no must-read has been marked yet. isLayoutRequired2
     * sets it to contentId when it marks the content as read.
     */
    @JvmField val norneToContentId: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = null }
    @JvmField val approvalStatusVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val norneToVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val norneToDetailVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val norneToMessageVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val norneToName: MutableLiveData<String?> = MutableLiveData()
    @JvmField val norneToTimeCreated: MutableLiveData<String?> = MutableLiveData()
    @JvmField val norneToTitle: MutableLiveData<String?> = MutableLiveData()
    @JvmField val norneToMessage: MutableLiveData<Document> = MutableLiveData()
    @JvmField val norneToImage: MutableLiveData<String?> = MutableLiveData()
    @JvmField val norneToReadAt: MutableLiveData<String?> = MutableLiveData()
    @JvmField val norneToButtonVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val norneToStatusVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val approvalActionsVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val norneToAudience: MutableLiveData<Any> = MutableLiveData()
    @JvmField val norneToCount: MutableLiveData<Any> = MutableLiveData()
    @JvmField val accentColor: MutableLiveData<Int> = MutableLiveData()
    @JvmField val sentimentVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val sentimentCount: MutableLiveData<Any> = MutableLiveData()
    // The rating section of the sentiment check: whether it is on, which of the rating row and its
    // "already rated" view shows, the rated check and the count label beside the avatars.
    // Which of the sentiment options row and the given-response row shows.
    @JvmField val sentimentOptionsVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val sentimentResultVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val isRatingEnabled: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val ratingVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val ratingEmptyVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val ratedContent: MutableLiveData<SentimentUiState?> = MutableLiveData()
    /** The rating count as the rating state sets it: the feedback block's [sentimentCount]. */
    @JvmField val totalRatingsLiveData = sentimentCount
    @JvmField val ratingCountText: MutableLiveData<String> = MutableLiveData()
    // Whether the check's custom question and the divider above it show, and the last sentiment
    // token result.
    @JvmField val customQuestionVisibility = androidx.lifecycle.MutableLiveData<Int>()
    @JvmField val customQuestionDividerVisibility = androidx.lifecycle.MutableLiveData<Int>()
    @JvmField val sentimentTokenLiveData: MutableLiveData<Any?> = MutableLiveData()
    @JvmField val siteName: MutableLiveData<SpannableString> = MutableLiveData()
    @JvmField val headline: MutableLiveData<String?> = MutableLiveData()
    @JvmField val authorImage: MutableLiveData<String?> = MutableLiveData()
    @JvmField val authorName: MutableLiveData<String?> = MutableLiveData()
    @JvmField val timeCreated: MutableLiveData<String?> = MutableLiveData()
    @JvmField val headerImage: MutableLiveData<String?> = MutableLiveData()
    @JvmField val imgCaption: MutableLiveData<String> = MutableLiveData()
    @JvmField val html: MutableLiveData<String?> = MutableLiveData()
    @JvmField val htmlBaseUrl: MutableLiveData<Any> = MutableLiveData()
    @JvmField val attachmentsVisibility: MutableLiveData<Any> = MutableLiveData()
    @JvmField val attachLD: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    @JvmField val attachCount: MutableLiveData<Int> = MutableLiveData()
    @JvmField val footerVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val noHeaderImageVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val statusBannerVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val statusBannerIcon: MutableLiveData<Any> = MutableLiveData()
    @JvmField val moderationMessage: MutableLiveData<String?> = MutableLiveData()
    @JvmField val statusBannerMessage: MutableLiveData<Any> = MutableLiveData()
    @JvmField val statusBannerAction: MutableLiveData<Any> = MutableLiveData()
    @JvmField val statusBannerTitle: MutableLiveData<String?> = MutableLiveData()
    @JvmField val topicList: MutableLiveData<SpannableString> = MutableLiveData()
    /**
     * These start at 8 (gone), so the publish, schedule and validation rows stay hidden until a
     * result sets them.
     */
    @JvmField val publishVisibility: MutableLiveData<Int> = MutableLiveData(8)
    @JvmField val scheduleVisibility: MutableLiveData<Int> = MutableLiveData(8)
    @JvmField val validationHeading: MutableLiveData<String?> = MutableLiveData("")
    @JvmField val validationDisclaimer: MutableLiveData<String?> = MutableLiveData("")
    /** Visibility (View.VISIBLE 0 / View.GONE 8) of the validation banner: shown while the content has an expiry date. */
    @JvmField val validationVisibility: MutableLiveData<Int> = MutableLiveData(8)
    /** Visibility of the banner's dismiss row, shown together with the banner. */
    @JvmField val dismissVisibility: MutableLiveData<Int> = MutableLiveData(8)

    // RSVP button shapes: left, middle and right segment, each with a selected and an unselected variant
    @JvmField val yesBackground = GradientDrawable()
    @JvmField val noBackground = GradientDrawable()
    @JvmField val noSelectedBackground = GradientDrawable()
    @JvmField val maybeBackground = GradientDrawable()
    @JvmField val maybeSelectedBackground = GradientDrawable()
    @JvmField val neutralBackground = GradientDrawable()
    @JvmField val pillBackground = GradientDrawable()

    @JvmField val yesButtonBackground: MutableLiveData<GradientDrawable> = MutableLiveData()
    @JvmField val noButtonBackground: MutableLiveData<GradientDrawable> = MutableLiveData()
    @JvmField val maybeButtonBackground: MutableLiveData<GradientDrawable> = MutableLiveData()
    @JvmField val rsvpContainerBackground: MutableLiveData<GradientDrawable> = MutableLiveData()
    @JvmField val rsvpVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val rsvpButtonsVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val directionsVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val maybeVisibility: MutableLiveData<Int> = MutableLiveData()
    @JvmField val eventMonth: MutableLiveData<String?> = MutableLiveData()
    @JvmField val eventDay: MutableLiveData<String?> = MutableLiveData()
    @JvmField val eventDateText: MutableLiveData<CharSequence> = MutableLiveData()
    @JvmField val eventLocation: MutableLiveData<String?> = MutableLiveData()
    @JvmField val rsvpSummary: MutableLiveData<CharSequence> = MutableLiveData()
    @JvmField val rsvpDueDate: MutableLiveData<CharSequence> = MutableLiveData()
    @JvmField val rsvpNoteLabel: MutableLiveData<String?> = MutableLiveData()
    @JvmField val rsvpNote: MutableLiveData<String?> = MutableLiveData()
    @JvmField val myRsvp: MutableLiveData<String?> = MutableLiveData()
    @JvmField val rsvpDescription: MutableLiveData<String?> = MutableLiveData()
    @JvmField val attendingCount: MutableLiveData<Int> = MutableLiveData()
    @JvmField val capacityCount: MutableLiveData<Int> = MutableLiveData()
    /** The RSVP disclaimer line's visibility (0 shown, 8 gone); the event screen starts it gone. */
    @JvmField val rsvpDisclaimerVisibility: MutableLiveData<Int> = MutableLiveData()
    /** Random filler text the event screen builds on start and keeps here with the screen's state. */
    @JvmField var randomString: String = ""
    /** Related content rows shown in the carousel; the carousel's layout manager is sized from it. */
    @JvmField val relatedContents: ArrayList<Any> = ArrayList()
    /** Emits [relatedContents] after it changes, so the carousel is rebuilt and refreshed. */
    @JvmField val relatedLiveData: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    /** Whether the content's site is a broadcast site; posted each time content is bound. */
    @JvmField val eventState: MutableLiveData<Boolean> = MutableLiveData()
    /** Posted true once the content is bound, so the awareness check may be shown over it. */
    @JvmField val awarenessState: MutableLiveData<Boolean> = MutableLiveData()
    /** A site tapped on the screen, opened by the screen as a site detail. */
    @JvmField val bookmarkState: MutableLiveData<app.api.model.GroupDetail?> = MutableLiveData()
    /** The value the event screen hands back to its caller as the OK result's "data" extra. */
    @JvmField val surveyStateLiveData: MutableLiveData<String> = MutableLiveData()
    /** The page the detail host shows; the awareness check is only shown on the first (0). */
    @JvmField val currentIndex: MutableLiveData<Int> = MutableLiveData(0)
    /** Set once the content-view analytics event is sent, so reloads do not send it again. */
    @JvmField var mContentViewShown = false

    companion object {
        @JvmStatic
        fun reactionTarpitCheck(viewModel: ContentDetailViewModel, ks: String?, partnerId: Int?): Document {
            val document = Jsoup.parse(viewModel.htmlBody)
            for (inlineVideo in viewModel.listOfVideo) {
                if (inlineVideo.status == 2) {
                    try {
                        Logger.logInfo("videoLog", "native_video contentdetail video playable status 2 videoid=" + inlineVideo.id)
                        // The !! throws when no element carries the entry id. The catch below then
                        // logs the stack trace and leaves this video untouched, and the loop goes
                        // on with the next one.
                        val element = document.selectFirst("[data-entry-id=" + inlineVideo.id + "]")!!
                        element.tagName("iframe")
                        element.attributes().remove("poster")
                        // The search runs over the whole document, not within the matched element.
                        // Each playable video therefore removes the first PlayButton and the first
                        // VideoProcessingOverlay still present.
                        val playButton = document.selectFirst(".PlayButton")
                        if (playButton != null) {
                            playButton.remove()
                        }
                        val processingOverlay = document.selectFirst(".VideoProcessingOverlay")
                        if (processingOverlay != null) {
                            processingOverlay.remove()
                        }
                        // The element directly after the video element is dropped, whatever it is,
                        // before the iframe attributes are set.
                        if (element.nextElementSibling() != null) {
                            val sibling = element.nextElementSibling()!!
                            sibling.remove()
                        }
                        // data-entry-id is read back from the element itself, so the src always
                        // matches the attribute the element was selected by.
                        element.attr("src", viewModel.kalturaPlayerUrl + "&entry_id=" + element.attr("data-entry-id") + "&flashvars[streamerType]=auto&flashvars[autoPlay]=false")
                        element.attr("allowfullscreen", true)
                        element.attr("width", "100%")
                        element.attr("height", "100%")
                        element.attr("webkitallowfullscreen", true)
                        element.attr("mozAllowFullScreen", true)
                        element.attr("fullscreen", "*")
                        element.attr("encrypted-media", "*")
                        element.attr("allow", "autoplay *")
                        element.attr("frameborder", "0 *")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (inlineVideo.status == 1 && inlineVideo.status != 20) {
                    val params = RequestParams()
                    params.putString("entryId", inlineVideo.id)
                    params.putNumber("format", 1)
                    params.putNumber("partnerId", partnerId)
                    params.putString("ks", ks)
                    Logger.logInfo("videoLog", "native_video contentdetail video playable status 1 kalturastatus api request $params")
                    val provider = viewModel.schedulerProvider
                    // The request sends entryId, format 1, partnerId and ks. Null ks or partnerId
                    // are passed on as they are.
                    val observable = viewModel.repository.kalturaVideoStatus(params)
                        .subscribeOn(provider.io())
                        .observeOn(provider.ui())
                    val onResult = VideoStatusHandler(viewModel, inlineVideo, ks, partnerId)
                    viewModel.addToDisposable(observable.subscribe(RxConsumer(11, onResult), RxConsumer(12, ContentDetailHandlers.VIDEO_STATUS_ERROR)))
                    // marks the video as already requested
                    inlineVideo.status = 20
                }
            }
            // This posts document.html(), the whole parsed document including its html and head
            // wrapper, whereas bindContent posts only the body's inner HTML.
            viewModel.html.value = document.html()
            return document
        }

        /** The rating position of a sentiment check, as [getSentimentRating] gives it. */
        @JvmStatic
        fun ratingFromScore(check: SentimentUiState): Int = getSentimentRating(check)

        @JvmStatic
        fun getSentimentRating(data: SentimentUiState): Int {
            val weightedAverage = data.weightedAverage
            if (weightedAverage != null) {
                val doubleValue = weightedAverage.toDouble()
                if (doubleValue <= 1.8) {
                    return 5
                }
                if (doubleValue <= 2.6) {
                    return 4
                }
                if (doubleValue <= 3.4) {
                    return 3
                }
                if (doubleValue <= 4.2) {
                    return 2
                }
                return 1
            }
            return 0
        }
    }

    /**
     * Shows the reject-with-reason dialog over the given context, which must be an Activity
     * because of the cast. The positive button is built with an enabled brand-colour background
     * and a half-transparent disabled one. The disabled background is set last, so the button
     * starts out looking disabled. TextBackgroundWatcher in mode 1 then swaps between the two
     * backgrounds as the reason text changes. The close icon and the positive button get their own
     * listeners, and the positive one receives this view model and the title.
     */
    fun tryFromHelper(context: Context, title: String) {
        val dialogBuilder = AlertDialog.Builder(context)
        val layoutInflater = (context as Activity).layoutInflater
        val view = layoutInflater.inflate(R.layout.sf_contentrejectdialog, null)
        dialogBuilder.setView(view)
        val dialog = dialogBuilder.create()
        dialog.show()
        (view.findViewById<View>(R.id.alert_heading) as TextView).text = context.resources.getString(R.string.content_moderate_action_reject)
        (view.findViewById<View>(R.id.alert_messasge) as TextView).text = context.resources.getString(R.string.content_rejection_reason_title)
        val positiveButton = view.findViewById<View>(R.id.alert_positve_button) as TextView
        val radius = AppUtils.densityScaleInt(4.0f)
        val enabledBackground = GradientDrawable()
        // For GradientDrawable, gradientType 0 is a linear gradient and shape 0 is a rectangle.
        // The eight cornerRadii values are x and y pairs for the four corners, so all four corners
        // get the same 4dp radius.
        enabledBackground.gradientType = 0
        enabledBackground.setColor(AppPreferences.getBrandColor())
        val cornerRadius = radius.toFloat()
        enabledBackground.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        enabledBackground.shape = 0
        positiveButton.background = enabledBackground
        val disabledBackground = GradientDrawable()
        disabledBackground.gradientType = 0
        val brandColorString = AppPreferences.getBrandColorString()
        // Inserting "80" after the '#' turns a colour such as "#336699" into "#80336699", an ARGB
        // value at about half opacity. Color.parseColor reads that as the disabled tint.
        disabledBackground.setColor(Color.parseColor(brandColorString.replace("#", "#80")))
        disabledBackground.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        disabledBackground.shape = 0
        positiveButton.background = disabledBackground
        val rejectMessage = view.findViewById<View>(R.id.editRejectMsg) as EditText
        rejectMessage.addTextChangedListener(TextBackgroundWatcher(1, rejectMessage, positiveButton, enabledBackground, disabledBackground))
        AppUtils.toggleKeyboard()
        (view.findViewById<View>(R.id.close) as ImageView).setOnClickListener(DialogRejectClickListener(rejectMessage, dialog, 0))
        positiveButton.setOnClickListener(RejectContentClickListener(context, rejectMessage, this, title, dialog))
    }

    /**
     * Runs on Dispatchers.IO inside viewModelScope, so the submission is cancelled together with
     * the view model. Only the rating and the feedback text from the options are carried into the
     * SentimentCheck that is sent.
     */
    fun submitSentiment(contentId: String, sentimentOptions: SentimentOptions) {
        viewModelScope.launch(Dispatchers.IO) {
            // The updated check that answers the rating is published as the sentiment response.
            SentimentOptionsCollector(this@ContentDetailViewModel, contentId,
                SentimentUiState(rating = sentimentOptions.rating, feedback = sentimentOptions.feedback))()
        }
    }

    /**
     * Puts the screen into the unpublished state. The status banner shows, while the footer,
     * approval rows and publish row are hidden. The moderation message is cleared. The banner
     * title is the unpublished string filled with the label for the current contentType.
     */
    fun emit(context: Context) {
        isPublished.value = false
        val gone = 8
        approvalStatusVisibility.value = gone
        footerVisibility.value = gone
        statusBannerVisibility.value = 0
        approvalActionsVisibility.value = gone
        publishVisibility.value = gone
        moderationMessage.value = null
        statusBannerTitle.value = context.resources.getString(R.string.content_unpublished_title, AppUtils.getContentListTypeLabel(context, contentType))
    }

    /**
     * Builds the RSVP summary from attendingCount and capacityCount, so both must already be set
     * or the !! casts throw. A capacity of 0 counts as unlimited. With 12 attending and a capacity
     * of 20 the summary reads the attending label (12) and the capacity label (20). With a
     * capacity of 0 only the attending part shows. The attending title is updated only when
     * someone attends.
     */
    fun updateRsvpSummary(context: Context, rsvp: Rsvp) {
        val capacity: LiveData<Int> = capacityCount
        val capacityValue = capacity.value
        val zero = 0
        val isUnlimited: Boolean? = capacityValue?.equals(zero)
        val unlimited = isUnlimited!!
        val summary = rsvpSummary
        val attending: LiveData<Int> = attendingCount
        if (!unlimited) {
            summary.value = Html.fromHtml("<b>" + context.getString(R.string.event_attending) + "</b> (" + attending.value + "), <b>"
                    + context.getString(R.string.event_capacity) + "</b> (" + capacity.value + ")")
        } else {
            summary.value = Html.fromHtml("<b>" + context.getString(R.string.event_attending) + "</b> (" + attending.value + ")")
        }
        val attendingValue = attending.value!!
        if (attendingValue > 0) {
            val string = context.getString(R.string.event_attending)
            attendingTitle.value = Html.fromHtml("<b>" + string + "</b><font color=" + context.getColor(R.color.black_40a) + "> ("
                    + attending.value + ")</font>")
        }
        // The event is full when capacity equals attending with a non-zero capacity. A user who
        // has not said yes then gets the full message, and a user who has said yes gets no
        // description. Both cases return early, so the expired handling below runs only when the
        // event is not full. fetchAttending2 applies the expired state again after calling this.
        val isFull = capacity.value == attending.value
        val description = rsvpDescription
        if (isFull) {
            val capacityValue2 = capacity.value
            val isZero: Boolean? = capacityValue2?.equals(zero)
            if (!isZero!!) {
                if (!myRsvp.value.equals("yes", ignoreCase = true)) {
                    description.value = context.getString(R.string.event_rsvp_full_now)
                    return
                }
                description.value = null
                return
            }
        }
        description.value = null
        if (rsvp.expired) {
            rsvpNoteLabel.value = null
            description.value = context.getString(R.string.event_rsvp_passed)
            rsvpVisibility.value = zero
            rsvpButtonsVisibility.value = 8
        }
    }

    /**
     * Keeps the attendee list in step with the user's own RSVP. Attending inserts a row built from
     * the stored user name and image at index 0. Not attending removes index 0 when the list is
     * not empty. The same list object is posted again in both cases.
     */
    fun findMeOnline(isAttending: Boolean) {
        val attendees = attendeesLD
        val list = attendeeList
        if (isAttending) {
            val me = ListItem()
            me.setName(AppPreferences.getUserName())
            me.setImg(AppPreferences.getUserImage())
            list.add(0, me)
            attendees.value = list
        } else {
            if (list.size > 0) {
                list.removeAt(0)
            }
            attendees.value = list
        }
    }

    /**
     * Switches the screen to published at once, before the server answers: the banner and approval
     * actions are hidden, the footer is shown and the title is set. It then sends the approve
     * action and reloads the stats. The request body ends up with the contentId and siteId keys.
     * The query carries the same two ids plus action=approve.
     */
    fun approveContent(context: Context, title: String) {
        isPublished.value = true
        val statusBannerVisibility = this.statusBannerVisibility
        val gone = 8
        statusBannerVisibility.value = gone
        footerVisibility.value = 0
        approvalActionsVisibility.value = gone
        this.title.value = title
        val map = LinkedHashMap<String, Any>()
        map["contentId"] = contentId
        map["siteId"] = this.siteId
        map["contentId"] = contentId
        val queryMap = LinkedHashMap<String, Any>()
        queryMap["contentId"] = contentId
        queryMap["siteId"] = this.siteId
        queryMap["action"] = "approve"
        approveRejectContent(queryMap, map)
        loadContentStats(context, contentId)
    }

    fun approveRejectContent(queryMap: LinkedHashMap<String, Any>, mapData1: LinkedHashMap<String, Any>) {
        val provider = schedulerProvider
        val observable = repository.approveRejectContent(queryMap, mapData1)
            .subscribeOn(provider.io())
            .observeOn(provider.ui())
        // The approval result and error are handled by the shared ContentDetailHandlers entries,
        // not by this view model. Nothing here reverts the published state if the request fails.
        addToDisposable(observable.subscribe(RxConsumer(3, ContentDetailHandlers.APPROVAL_RESULT), RxConsumer(4, ContentDetailHandlers.APPROVAL_ERROR)))
    }

    /**
     * Starts a detail load. contentType and contentId are taken from the Bundle only when present,
     * so a refresh without them keeps the previous values. The request target is chosen by type:
     * page, blog, album (which also asks for its media) or event. Any other type is sent with
     * contentId alone. The sentiment lookup runs only when the network is up and sentiment is
     * enabled. The detail result and its error go to ContentResultHandler with kinds 0 and 1.
     */
    fun loadContent(bundle: Bundle, context: Context, isRefresh: Boolean) {
        val type = bundle.getString("contentType")
        if (type != null) {
            contentType = type
        }
        brandColor.value = AppPreferences.getBrandColor()
        // Only a first load switches to the loading layout. A pull-to-refresh keeps the current
        // content visible and relies on isRefreshing instead.
        if (!isRefresh) {
            updateLoadingVisibility(false)
        }
        isComingFromNotification = bundle.getBoolean("comingFromNotification")
        val id = bundle.getString("contentId")
        if (id != null) {
            this.contentId = id
        }
        isForContentApproval = bundle.getBoolean("isForContentApproval")
        isRefreshing.value = isRefresh
        val map = LinkedHashMap<String, Any>()
        errorVisibility.value = 8
        map["contentId"] = this.contentId
        if (isForContentApproval) {
            isPublished.value = false
            map["isForContentApproval"] = true
        }
        if (contentType.equals("page", ignoreCase = true)) {
            map["target"] = "SiteAddPageDataServer"
        } else if (contentType.equals("blog", ignoreCase = true)) {
            map["target"] = "ProfileAddBlogPostDataServer"
        } else if (contentType.equals("album", ignoreCase = true)) {
            map["target"] = "SiteAddAlbumDataServer"
            map["includeMedia"] = true
        } else if (contentType.equals("event", ignoreCase = true)) {
            map["target"] = "SiteAddEventDataServer"
        }
        isForContentApproval = isForContentApproval
        isContentRequested = true
        accentColor.value = AppPreferences.getBrandColor()
        if (AppUtils.isNetworkAvailable() && AppPreferences.isSentimentEnabled()) {
            sentimentVisibility.value = 0
            // The sentiment check is loaded directly only when TokenStore holds a valid token.
            // Otherwise collectSentimentFlow runs, and according to the note below it fetches and
            // stores the token first.
            if (AppUtils.isValidText(if (AppUtils.isValidText(TokenStore.token)) TokenStore.token else "")) {
                val contentId = this.contentId
                viewModelScope.launch(Dispatchers.IO) {
                    // The sentiment check result sets the rating state (collector branch 1).
                    repository.sentimentCheckFlow(contentId).catch(ErrorFlowMapper(repository, null, 1))
                        .collect(ResponseCollector(1, this@ContentDetailViewModel))
                }
            } else {
                viewModelScope.launch(Dispatchers.IO) {
                    // The token reply is stored and then loads the stats (collector token branch).
                    collectSentimentFlow()
                }
            }
        }
        val provider = schedulerProvider
        val observable = repository.getContentDetails(map)
            .subscribeOn(provider.io())
            .observeOn(provider.ui())
        val onResult = ContentResultHandler(this, context, 0)
        val onError = ContentResultHandler(this, context, 1)
        addToDisposable(observable.subscribe(RxConsumer(7, onResult), RxConsumer(8, onError)))
    }

    /**
     * Requests the stats for the given id. This is not always the field contentId, since
     * hideLoader passes the result's contentId. The result goes to ContentResultHandler with kind
     * 2, and errors go to a shared handler.
     */
    fun loadContentStats(context: Context, contentId: String) {
        val map = LinkedHashMap<String, Any>()
        map["contentId"] = contentId
        val provider = schedulerProvider
        val observable = repository.getContentStats(map)
            .subscribeOn(provider.io())
            .observeOn(provider.ui())
        val onResult = ContentResultHandler(this, context, 2)
        addToDisposable(observable.subscribe(RxConsumer(29, onResult), RxConsumer(0, ContentDetailHandlers.CONTENT_STATS_ERROR)))
    }

    /**
     * Resolves the links that bindContent builds from mention tokens, using their type query
     * parameter. topic opens the topic named by text. user opens the own profile when the id
     * matches the stored user id, ignoring case, and otherwise the other person's profile. site
     * opens the site detail. Any other type does nothing. Every exception is swallowed, including
     * the one a null context raises at the !!, so a bad link is ignored without a message.
     */
    fun openLink(context: Context?, linkUrl: String) {
        try {
            val uri = Uri.parse(linkUrl)
            // getQueryParameter can return null. toString then yields "null", which matches no
            // branch, so a link without a type does nothing.
            val type = uri.getQueryParameter("type").toString()
            when (type) {
                "topic" -> {
                    val text = uri.getQueryParameter("text").toString()
                    AppPreferences.getInstance()
                    util.AppUtils.openTopic(context, text)
                }
                "user" -> {
                    val id = uri.getQueryParameter("id").toString()
                    if (id.equals(AppPreferences.getUserId(), ignoreCase = true)) {
                        context!!.startActivity(Intent(context, DetailActivity_All::class.java)
                            .putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"))
                    } else {
                        context!!.startActivity(Intent(context, DetailActivity_All::class.java).putExtra("peopleId", id)
                            .putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"))
                    }
                }
                "site" -> {
                    val id = uri.getQueryParameter("id").toString()
                    context!!.startActivity(Intent(context, SiteDetailBase_Activity::class.java)
                        .putExtra("contentType", "SiteRequest").putExtra("siteId", id).putExtra("title", "")
                        .putExtra("comingFromLink", true).putExtra("landTo", "0"))
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Marks the must-read as read. While online it updates the UI before the request: the button
     * is hidden, the read status is shown, and the read-at text and the read title are set. It
     * then posts the request, whose result and error go to shared handlers. When offline, only a
     * NetworkActivity context gets the network error.
     */
    fun isLayoutRequired2(context: Context) {
        if (AppUtils.isNetworkAvailable()) {
            norneToContentId.value = contentId
            norneToButtonVisibility.value = 8
            norneToStatusVisibility.value = 0
            norneToReadAt.value = EventDateFormatter.formatReadAt(EventDateFormatter(0), "", context)
            norneToTitle.value = context.getString(R.string.content_norneto_read_title)
            val map = LinkedHashMap<String, Any>()
            errorVisibility.value = 8
            map["contentId"] = contentId
            val provider = schedulerProvider
            val observable = repository.markNorneToContent(map)
                .subscribeOn(provider.io())
                .observeOn(provider.ui())
            addToDisposable(observable.subscribe(RxConsumer(1, ContentDetailHandlers.MUST_READ_RESULT), RxConsumer(2, ContentDetailHandlers.MUST_READ_ERROR)))
        } else if (context is NetworkActivity) {
            CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", context)
        }
    }

    /**
     * Downloads the 720x480 thumbnail of one inline image. ImageDownloadHandler kind 4 receives
     * the image entry and this view model. Entries without that URL start no request, and the
     * resulting null is still passed to addToDisposable. bindContent calls this only for images
     * that have no cached data.
     */
    fun loadInlineImages(imageObj: NullableContentDetail) {
        val imgTHUMB720BY480URL = imageObj.imgTHUMB720BY480URL
        val disposable: Disposable?
        if (imgTHUMB720BY480URL != null) {
            val provider = schedulerProvider
            val observable = repository.downloadImage(imgTHUMB720BY480URL)
                .subscribeOn(provider.io())
                .observeOn(provider.ui())
            val onResult = ImageDownloadHandler(4, imageObj, this)
            disposable = observable.subscribe(RxConsumer(15, onResult))
        } else {
            disposable = null
        }
        addToDisposable(disposable)
    }

    /** The content body with its playable inline videos turned into player frames (see [reactionTarpitCheck]). */
    fun prepareInlineVideos(ks: String?, partnerId: Int?): Document = reactionTarpitCheck(this, ks, partnerId)

    /**
     * Switches between the loading state and the loaded state for either the album layout or the
     * other layout. The layout that does not match the type is always hidden. For an album with
     * loaded=false, isExceptAlbumVisibleLD is 8, isAlbumVisibleLD is 0 and the footer is 8. With
     * loaded=true, isAlbumVisibleLD also becomes 8 and the footer is left as it was.
     * isLoadFinished always ends equal to loaded.
     */
    fun updateLoadingVisibility(loaded: Boolean) {
        val isAlbum = contentType.equals("album", ignoreCase = true)
        var visibility = View.VISIBLE
        val gone = 8
        if (isAlbum) {
            isExceptAlbumVisibleLD.value = gone
            if (!loaded) {
                footerVisibility.value = gone
            } else {
                visibility = gone
            }
            isAlbumVisibleLD.value = visibility
        } else {
            isAlbumVisibleLD.value = gone
            if (!loaded) {
                footerVisibility.value = gone
            } else {
                visibility = gone
            }
            isExceptAlbumVisibleLD.value = visibility
        }
        isLoadFinished.value = loaded
    }

    /**
     * Applies an RSVP tap locally, then sends it. Changes are accepted only when there is no
     * description text, meaning the event is neither full nor past, or when the user has already
     * said yes. A tap on the current answer changes nothing. updateRsvpSummary runs after every
     * online tap, whether or not the tap changed anything.
     */
    fun onRsvpAction(dialogUtil: DialogUtil, action: String, context: Context, rsvp: Rsvp) {
        if (AppUtils.isNetworkAvailable()) {
            val hasDescription = AppUtils.isValidText(rsvpDescription.value)
            val myRsvp = this.myRsvp
            if (!hasDescription || myRsvp.value.equals("yes", ignoreCase = true)) {
                when (action) {
                    "maybe" -> if (!myRsvp.value.equals("maybe", ignoreCase = true)
                        && (!myRsvp.value.equals("yes", ignoreCase = true) || attendingCount.value != capacityCount.value)) {
                        if (myRsvp.value.equals("yes", ignoreCase = true)) {
                            val count = attendingCount.value
                            if (count != null && count > 0) {
                                attendingCount.value = count - 1
                            }
                            findMeOnline(false)
                        }
                        rsvpNoteLabel.value = null
                        myRsvp.value = "maybe"
                        yesButtonBackground.value = noBackground
                        maybeButtonBackground.value = maybeBackground
                        if (rsvp.hasMaybeOption) {
                            noButtonBackground.value = maybeSelectedBackground
                        } else {
                            noButtonBackground.value = neutralBackground
                        }
                        submitRsvp(context, myRsvp.value!!)
                    }
                    "yes" -> if (!myRsvp.value.equals("yes", ignoreCase = true)) {
                        // Yes raises the count by one and adds the user's avatar at the front.
                        // attendingCount must already be set, because of the !!. The note label
                        // returns so that a note can be attached.
                        myRsvp.value = "yes"
                        attendingCount.value = attendingCount.value!! + 1
                        rsvpNoteLabel.value = rsvp.noteLabel
                        yesButtonBackground.value = yesBackground
                        maybeButtonBackground.value = neutralBackground
                        if (rsvp.hasMaybeOption) {
                            noButtonBackground.value = maybeSelectedBackground
                        } else {
                            noButtonBackground.value = neutralBackground
                        }
                        submitRsvp(context, myRsvp.value!!)
                        findMeOnline(true)
                    }
                    "no" -> if (!myRsvp.value.equals("no", ignoreCase = true)) {
                        // Only a previous yes decrements the count here, because maybe and no
                        // answer at all were never counted.
                        if (myRsvp.value.equals("yes", ignoreCase = true)) {
                            val count = attendingCount.value
                            if (count != null && count > 0) {
                                // For example, with 10 attending and myRsvp yes, a no tap sets the
                                // count to 9 and removes the first attendee row. The count never
                                // goes below zero here.
                                attendingCount.value = count - 1
                            }
                            findMeOnline(false)
                        }
                        myRsvp.value = "no"
                        rsvpNoteLabel.value = null
                        yesButtonBackground.value = noBackground
                        maybeButtonBackground.value = neutralBackground
                        if (rsvp.hasMaybeOption) {
                            noButtonBackground.value = noSelectedBackground
                        } else {
                            noButtonBackground.value = maybeBackground
                        }
                        submitRsvp(context, myRsvp.value!!)
                    }
                }
            }
            updateRsvpSummary(context, rsvp)
        } else if (context is NetworkActivity) {
            CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", context)
        }
    }

    /**
     * Sends the choice for this content. A note from rsvpNote is included only with a yes and only
     * when it has text, so switching to maybe or no sends no note. The result and error go to the
     * shared RSVP handlers.
     */
    fun submitRsvp(context: Context, choice: String) {
        val map = LinkedHashMap<String, Any?>()
        map["id"] = contentId
        if (choice == "yes") {
            val note = rsvpNote
            if (AppUtils.isValidText(note.value)) {
                map["note"] = note.value
            }
        }
        map["choice"] = choice
        val provider = schedulerProvider
        val observable = repository.rsvpEventDetails(map)
            .subscribeOn(provider.io())
            .observeOn(provider.ui())
        addToDisposable(observable.subscribe(RxConsumer(5, ContentDetailHandlers.RSVP_RESULT), RxConsumer(6, ContentDetailHandlers.RSVP_ERROR)))
    }

    /**
     * Shows the RSVP note dialog, reusing the reject dialog layout with the note label as its
     * message. The context must be a non-null Activity. As in tryFromHelper, the send button ends
     * up with the half-transparent disabled background, which TextBackgroundWatcher mode 0 swaps
     * as the text changes. An existing note is filled in, and the button then reads as an update
     * rather than a send.
     */
    fun showRsvpNoteDialog(context: Context?, dialogUtil: DialogUtil) {
        val dialogBuilder = AlertDialog.Builder(context!!)
        val activity = context as Activity
        val view = activity.layoutInflater.inflate(R.layout.sf_contentrejectdialog, null)
        dialogBuilder.setView(view)
        val dialog = dialogBuilder.create()
        dialog.show()
        (view.findViewById<View>(R.id.alert_heading) as TextView).text = activity.resources.getString(R.string.event_rsvp_note)
        (view.findViewById<View>(R.id.alert_messasge) as TextView).text = rsvpNoteLabel.value
        val sendButton = view.findViewById<View>(R.id.alert_positve_button) as TextView
        sendButton.setBackgroundColor(AppPreferences.getBrandColor())
        sendButton.text = activity.resources.getString(R.string.help_feedback_send)
        val radius = AppUtils.densityScaleInt(4.0f)
        val enabledBackground = GradientDrawable()
        enabledBackground.gradientType = 0
        enabledBackground.setColor(AppPreferences.getBrandColor())
        val cornerRadius = radius.toFloat()
        enabledBackground.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        enabledBackground.shape = 0
        sendButton.background = enabledBackground
        val disabledBackground = GradientDrawable()
        disabledBackground.gradientType = 0
        val brandColorString = AppPreferences.getBrandColorString()
        disabledBackground.setColor(Color.parseColor(brandColorString.replace("#", "#80")))
        disabledBackground.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        disabledBackground.shape = 0
        sendButton.background = disabledBackground
        val noteInput = view.findViewById<View>(R.id.editRejectMsg) as EditText
        val cursorDrawable = GradientDrawable()
        cursorDrawable.shape = 0
        // The cursor is drawn 5 pixels wide in the brand colour. setTextCursorDrawable exists only
        // from API 29, so older devices keep the default cursor.
        cursorDrawable.setSize(5, 0)
        cursorDrawable.setColor(AppPreferences.getBrandColor())
        if (Build.VERSION.SDK_INT >= 29) {
            noteInput.textCursorDrawable = cursorDrawable
        }
        noteInput.addTextChangedListener(TextBackgroundWatcher(0, noteInput, sendButton, enabledBackground, disabledBackground))
        noteInput.requestFocus()
        AppUtils.toggleKeyboard()
        val note = rsvpNote
        if (AppUtils.isValidText(note.value)) {
            noteInput.setText(note.value)
            sendButton.text = activity.resources.getString(R.string.app_update_update)
        }
        // The cursor goes after any note that was filled in, so typing continues at the end of it.
        noteInput.setSelection(noteInput.text.length)
        (view.findViewById<View>(R.id.close) as ImageView).setOnClickListener(DialogRejectClickListener(noteInput, dialog, 1))
        sendButton.setOnClickListener(RsvpNoteClickListener(context, noteInput, this, dialogUtil, dialog))
    }

    /**
     * Restyles the shared pill drawable with a 1dp brand-colour stroke and a 4dp radius. It is
     * posted as the RSVP container background only while the content is published, so unpublished
     * or pending content keeps the previous background.
     */
    fun applyRsvpContainerBackground() {
        val radius = AppUtils.densityScaleInt(4.0f)
        val strokeWidth = AppUtils.densityScaleInt(1.0f)
        val drawable = pillBackground
        drawable.gradientType = 0
        drawable.setStroke(strokeWidth, AppPreferences.getBrandColor())
        drawable.shape = 0
        drawable.cornerRadius = radius.toFloat()
        if (isPublished.value == true) {
            rsvpContainerBackground.value = drawable
        }
    }

    /**
     * Picks the final state from the result's status, ignoring case. rejected fetches the latest
     * rejection entry (size 1), hides the footer and actions and shows the rejected banner.
     * unpublished goes through emit. pending keeps the content unpublished and sets the moderation
     * title. Any other status, including null, counts as published and loads the stats for the
     * result's contentId.
     */
    fun hideLoader(result: ContentDetailResult, context: Context) {
        val status = result.status
        val isPublished = this.isPublished
        if (status != null && result.status.equals("rejected", ignoreCase = true)) {
            val map = LinkedHashMap<String, Any>()
            map["id"] = contentId
            map["size"] = 1
            val provider = schedulerProvider
            val observable = repository.getRejectedHistory(map)
                .subscribeOn(provider.io())
                .observeOn(provider.ui())
            val onResult = ContentResultHandler(this, context, 4)
            addToDisposable(observable.subscribe(RxConsumer(16, onResult), RxConsumer(17, ContentDetailHandlers.REJECTED_HISTORY_ERROR)))
            isPublished.value = false
            approvalStatusVisibility.value = 8
            footerVisibility.value = 8
            statusBannerVisibility.value = 0
            approvalActionsVisibility.value = 8
            moderationMessage.value = null
            val resources = context.resources
            // The type is capitalised for the banner with the default locale, so "page" becomes
            // "Page". An empty contentType makes substring throw at this point.
            val first = contentType.substring(0, 1).uppercase(java.util.Locale.getDefault())
            val rest = contentType.substring(1)
            statusBannerTitle.value = resources.getString(R.string.content_rejected_title, first + rest)
        } else if (result.status != null && result.status.equals("unpublished", ignoreCase = true)) {
            emit(context)
        } else if (result.status != null && result.status.equals("pending", ignoreCase = true)) {
            isPublished.value = false
            title.value = context.getString(R.string.content_moderate_title)
        } else {
            isPublished.value = true
            val contentId = result.contentId
            loadContentStats(context, contentId)
        }
    }

    /**
     * Shows the validation banner and its dismiss row only when the content has an expiry. The
     * heading shows the expiry as "MMM dd, yyyy" in the app locale. expiresAt must match the
     * pattern exactly, because parse throws on anything else and nothing here catches it.
     */
    fun setValidationInfo(result: ContentDetailResult, context: Context) {
        val expiresAt = result.expiresAt
        validationVisibility.value = if (expiresAt != null) 0 else 8
        dismissVisibility.value = if (expiresAt != null) 0 else 8
        if (expiresAt != null) {
            val validationHeading = this.validationHeading
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", LocaleManager().getLocale(App.instance))
            val expiryDate = Date(parser.parse(expiresAt).time)
            val displayFormat = SimpleDateFormat("MMM dd, yyyy", LocaleManager().getLocale(App.instance))
            val utcFormat = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss")
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            val localFormat = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss")
            val now = Date().time
            val userTimeZoneOffset = AppPreferences.getCurrentUserTimeZone()
            // "Today" is the current epoch time plus the stored user time-zone offset, used as it
            // is. It is formatted as a UTC wall-clock string and parsed back in the device's
            // default zone, so the day difference is counted from the user's local clock time.
            val today = localFormat.parse(utcFormat.format(userTimeZoneOffset.toLong() + now))
            val daysLeft: Int? = if (today != null) {
                val difference = expiryDate.time - today.time
                // The difference is divided by 86,400,000 ms (one day) and truncated. An expiry 3
                // days and 5 hours ahead gives 3 and the plural disclaimer with "3". Anything of 1
                // or less, including a past expiry, gives the single-day disclaimer.
                val sixty = 60L
                (difference / (1000L * sixty * sixty * 24)).toInt()
            } else {
                null
            }
            if (daysLeft != null) {
                val days = daysLeft
                val disclaimer = validationDisclaimer
                if (days <= 1) {
                    disclaimer.value = context.getString(R.string.content_validation_day_disclaimer)
                } else {
                    disclaimer.value = context.getString(R.string.content_validation_days_disclaimer, daysLeft.toString())
                }
            }
            validationHeading.value = context.getString(R.string.content_validation_heading, displayFormat.format(expiryDate))
        }
    }

    /**
     * Binds a loaded detail result to the screen fields in a fixed order: event date model, title,
     * must-read block, site or author breadcrumb, header, body HTML, topics, attachments,
     * validation banner, the album or event section, approval actions, and finally hideLoader.
     * Content already published leaves approval mode. The rest of the method relies on contentType
     * having been replaced with result.type early on.
     */
    fun bindContent(result: ContentDetailResult, context: Context) {
        val status = result.status
        val visible = 0
        if (status != null && result.status.equals("published", ignoreCase = true)) {
            isForContentApproval = false
        }
        // The event date model is built only for events when both the user's time zone and the
        // event's ISO time zone are known. Without it, fetchAttending2 falls back to the raw start
        // and end times.
        if (contentType.equals("event", ignoreCase = true) && AppUtils.isValidText(AppPreferences.getUserTimezoneIso()) && AppUtils.isValidText(result.timezoneIso)) {
            val formatter = EventDateFormatter(0)
            val timezoneIso = result.timezoneIso
            val timezoneName = result.timezoneName
            val timezoneOffset = result.timezoneOffset
            val offset = timezoneOffset.toLong()
            val startsAt = result.startsAt
            val endsAt = result.endsAt
            val allDay = result.allDay
            val locale = LocaleManager().getLocale(App.instance)
            val userTimezoneName = AppPreferences.getUserTimezoneName()
            val currentUserTimeZone = AppPreferences.getCurrentUserTimeZone()
            result.eventDetailDateModel = formatter.buildEventDateModel(timezoneIso, context, timezoneName, offset, startsAt, endsAt, allDay,
                locale, userTimezoneName, currentUserTimeZone.toLong())
        }
        val type = result.type
        contentType = type
        title.value = result.title
        val messageVisibility = norneToMessageVisibility
        val gone = 8
        messageVisibility.value = gone
        // must-read is shown unless it targets site members/followers and the user is neither
        val showNorneTo: Boolean
        // With no audience details the must-read always shows. For a site-member audience it is
        // hidden only when the result has a site and the user neither belongs to that site nor
        // follows it.
        if (result.isNorneTo) {
            val norneToDetails = result.norneToDetails
            if (norneToDetails != null) {
                val audience = norneToDetails.audience.lowercase(java.util.Locale.getDefault())
                showNorneTo = if (audience != "site_members" && norneToDetails.audience.lowercase(java.util.Locale.getDefault()) != "site_members_and_followers") {
                    true
                } else {
                    !(result.site != null && !result.site.isMember && !result.site.isFollower)
                }
            } else {
                showNorneTo = true
            }
        } else {
            showNorneTo = false
        }
        if (showNorneTo) {
            norneToVisibility.value = visible
            norneToDetailVisibility.value = visible
            val norneToDetails = result.norneToDetails
            if (norneToDetails != null) {
                // Outside a notification the message stays hidden even when it has text. Inside a
                // notification it shows only when it has text.
                if (isComingFromNotification) {
                    if (StringUtils.hasText(result.norneToDetails.message)) {
                        messageVisibility.value = visible
                    }
                } else {
                    messageVisibility.value = gone
                }
                norneToName.value = norneToDetails.createdBy.name
                val formatter = EventDateFormatter(0)
                val createdAt = norneToDetails.createdAt
                norneToTimeCreated.value = formatter.formatTimestamp(context, createdAt, "", false)
                val message = norneToDetails.message
                if (message != null) {
                    val document = Jsoup.parse(message)
                    val tokens = document.select("input[data-token-context]")
                    // turns each mention token into a link that openLink can resolve
                    for (link in tokens) {
                        val tokenContext = link.attr("data-token-context")
                        val tokenId = link.attr("data-token-id")
                        val value = link.attr("value")
                        val tokenLink = "<a href='https://links.example?type=" + tokenContext + "&id=" + tokenId + "&text=" +
                                value.replace("#", "") + "'>" + link.attr("value") + "</a>"
                        link.prepend(tokenLink)
                    }
                    norneToMessage.value = document
                }
                norneToImage.value = norneToDetails.createdBy.img
            }
            val hasRead = result.hasRead
            // hasRead decides between the read state, with its status row and read-at time, and
            // the unread state, which shows the mark-as-read button that leads to
            // isLayoutRequired2.
            if (hasRead) {
                hasReadNorneTo.value = true
                norneToTitle.value = context.getString(R.string.content_norneto_read_title)
                norneToButtonVisibility.value = gone
                norneToStatusVisibility.value = visible
                norneToReadAt.value = EventDateFormatter.formatReadAt(EventDateFormatter(0), result.readAt, context)
            } else {
                hasReadNorneTo.value = false
                norneToTitle.value = context.getString(R.string.content_norneto_unread_title)
                norneToButtonVisibility.value = visible
                norneToStatusVisibility.value = gone
            }
        } else {
            norneToVisibility.value = gone
            norneToDetailVisibility.value = gone
        }
        // These two use postValue, so observers see them on a later main-thread pass, after the
        // values set directly here.
        contentLoaded.postValue(true)
        awarenessState.postValue(true)
        val site = result.site
        if (site != null) {
            eventState.value = site.isBroadcast
        }
        val siteName = this.siteName
        if (site != null) {
            val name = site.name
            if (name != null) {
                // With a category, the text is the site name, three spaces and the category. The
                // middle space carries the breadcrumb icon, and both names are clickable. For site
                // "HR" and category "News", "HR   News" has "HR" linked at 0..2, the icon at 3..4
                // and " News" linked at 4..9. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, and
                // ImageSpan alignment 2 centres the icon.
                if (result.category != null && AppUtils.isValidText(result.category.name)) {
                    val siteText = "$name "
                    val categoryText = " " + result.category.name
                    val breadcrumb = "$siteText $categoryText"
                    val drawable = ContextCompat.getDrawable(context, R.drawable.breadcrumb)!!
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val length = siteText.length
                    val spannable = SpannableString(breadcrumb)
                    spannable.setSpan(ImageSpan(drawable, 2), length, length + 1, 17)
                    val siteId = result.site.siteId
                    val categoryId = result.category.categoryId
                    val categoryEvent = NavigationEvent(categoryId, "category", siteId, null, null, null, categoryText, null, null)
                    val categorySpan = NavigationSpan(categoryEvent, this, context.resources.getColor(R.color.black_60), 1)
                    val categoryStart = breadcrumb.indexOf(categoryText)
                    val categoryStart2 = breadcrumb.indexOf(categoryText)
                    SpanHelper.applyClickSpan(categorySpan, spannable, categoryStart, categoryText.length + categoryStart2, context.resources.getColor(R.color.black_60),
                        FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf"))
                    val site1 = result.site
                    val siteEvent = SpanHelper.siteEvent(siteText, site1?.siteId)
                    val siteSpan = NavigationSpan(siteEvent, this, context.resources.getColor(R.color.black_60), 1)
                    val siteStart = breadcrumb.indexOf(result.site.name)
                    val siteStart2 = breadcrumb.indexOf(result.site.name)
                    SpanHelper.applyClickSpan(siteSpan, spannable, siteStart, result.site.name.length + siteStart2,
                        context.resources.getColor(R.color.black_60),
                        FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf"))
                    siteName.value = spannable
                } else {
                    val spannable = SpannableString(name)
                    val site1 = result.site
                    val siteEvent = SpanHelper.siteEvent(name, site1?.siteId)
                    val siteSpan = NavigationSpan(siteEvent, this, context.resources.getColor(R.color.black_60), 1)
                    val siteStart = name.indexOf(result.site.name)
                    val siteStart2 = name.indexOf(result.site.name)
                    SpanHelper.applyClickSpan(siteSpan, spannable, siteStart, result.site.name.length + siteStart2,
                        context.resources.getColor(R.color.black_60),
                        FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf"))
                    siteName.value = spannable
                }
                // siteId is stored only when the site has a name. approveContent later reads this
                // field.
                val siteId = result.site.siteId
                this.siteId = siteId
            }
        }
        // Blog posts replace the site breadcrumb with the author name, the icon and the blog posts
        // label, and only the author name links to the profile. For author "Ann", "Ann " is 4
        // characters, so the icon sits at 4..5, the second of the three spaces.
        if (contentType == "blog" || contentType == "blogpost") {
            val authorText = result.authoredBy.name + " "
            val breadcrumb = authorText + " " + " " + context.getString(R.string.content_list_type_blog_posts)
            val drawable = ContextCompat.getDrawable(context, R.drawable.breadcrumb)!!
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val length = authorText.length
            val spannable = SpannableString(breadcrumb)
            spannable.setSpan(ImageSpan(drawable, 2), length, length + 1, 17)
            val authoredBy = result.authoredBy
            val profileEvent = SpanHelper.profileEvent(authoredBy?.id)
            val authorSpan = NavigationSpan(profileEvent, this, context.resources.getColor(R.color.black_60), 1)
            val authorStart = breadcrumb.indexOf(result.authoredBy.name)
            val authorStart2 = breadcrumb.indexOf(result.authoredBy.name)
            SpanHelper.applyClickSpan(authorSpan, spannable, authorStart, result.authoredBy.name.length + authorStart2,
                context.resources.getColor(R.color.black_60), FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf"))
            siteName.value = spannable
        }
        headline.value = result.title
        authorName.value = result.authoredBy.name
        if (result.authoredBy.img != null) {
            authorImage.value = result.authoredBy.img
        }
        val formatter = EventDateFormatter(0)
        val publishAt = result.publishAt
        val modifiedAt = result.modifiedAt
        timeCreated.value = formatter.formatTimestamp(context, publishAt, modifiedAt, true)
        val noHeaderImageVisibility = this.noHeaderImageVisibility
        noHeaderImageVisibility.value = 8
        // Albums have no header. For other types the header image shows only when the layout is
        // set, is not "hidden", and the 720x480 landscape URL has text. Every other case clears
        // headerImage and shows the no-header view. A null caption keeps the previous caption.
        if (!contentType.equals("album", ignoreCase = true)) {
            val imgLayout = result.imgLayout
            val showHeaderImage = imgLayout != null && imgLayout != "hidden"
            val headerImage = this.headerImage
            if (showHeaderImage) {
                val imgLandscapeFile = result.imgLandscapeFile
                if (AppUtils.isValidText(imgLandscapeFile?.imgTHUMB720BY480URL)) {
                    val imgLandscapeFile1 = result.imgLandscapeFile
                    if (imgLandscapeFile1 != null) {
                        val imgTHUMB720BY480URL = imgLandscapeFile1.imgTHUMB720BY480URL
                        if (imgTHUMB720BY480URL != null) {
                            headerImage.value = imgTHUMB720BY480URL
                        }
                    }
                } else {
                    headerImage.value = null
                    noHeaderImageVisibility.value = visible
                }
            } else {
                headerImage.value = null
                noHeaderImageVisibility.value = visible
            }
            val caption = result.imgCaption
            if (caption != null) {
                imgCaption.value = caption
            }
        }
        val hasBody = AppUtils.isValidText(result.body)
        val html = this.html
        var topicText = ""
        if (hasBody) {
            val body = result.body
            if (body != null) {
                // With no inline images the body is posted as it is. Otherwise every img whose src
                // contains an image's contentVersionId gets that image's document id. Its src
                // becomes cached base64 data, or empty when nothing is cached, and a click calls
                // openImage with the full URL. A cached PNG becomes "data:image/png;base64,"
                // followed by the stored data.
                if (result.listOfInlineImages.size <= 0) {
                    html.value = body
                } else {
                    val listOfInlineImages = result.listOfInlineImages
                    // swaps inline image sources for cached data and wires up the full-size viewer
                    val updatedHtml: String? = try {
                        val document = Jsoup.parse(body)
                        for (image in listOfInlineImages) {
                            for (element in document.select("img[src]")) {
                                val src = element.attr("src")
                                val contentVersionId = image.contentVersionId
                                if (contentVersionId == null || !src.contains(contentVersionId)) {
                                    continue
                                }
                                element.attr("id", image.contentDocumentId.orEmpty())
                                if (InlineImageUtils.findInlineImage(image) != null) {
                                    val cached = InlineImageUtils.findInlineImage(image)
                                    val imageData = cached?.imageData
                                    element.attr("src", "data:image/" + image.type + ";base64," + imageData)
                                } else {
                                    element.attr("src", "")
                                    element.attr("id", image.contentDocumentId.orEmpty())
                                }
                                element.attr("onClick", "openImage('" + image.imgFullURL + "')")
                            }
                        }
                        // Only the body's inner HTML is posted, without the html and head wrapper
                        // that Jsoup adds. A parse or rewrite exception posts an empty string
                        // instead of the original body.
                        val documentBody = document.body()
                        documentBody?.html()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    html.value = updatedHtml
                    val inlineImages = result.listOfInlineImages
                    for (image in inlineImages) {
                        val cached = if (image.contentDocumentId != null) {
                            InlineImageUtils.findInlineImage(image)
                        } else {
                            null
                        }
                        // This reads as (cached with data) or (no thumbnail URL). Images with
                        // either are skipped, so only uncached images that have a thumbnail are
                        // downloaded. After a download, a later bind finds the cache and embeds
                        // the data.
                        if (cached != null && AppUtils.isValidText(cached.imageData) || image.imgTHUMB720BY480URL == null) {
                            continue
                        }
                        // Uses this class's IO scope rather than viewModelScope, so these
                        // downloads are not tied to the view model's lifetime.
                        launch(Dispatchers.IO) {
                            loadInlineImages(image)
                        }
                    }
                }
            }
        } else {
            html.value = null
        }
        val listOfTopics = result.listOfTopics
        // Joins the topic names with ", " and puts the "and" string before the last one. A, B and
        // C become "A, B and C", two topics become "A and B", and one topic stays as its name. The
        // spans below look for these separators, so the two loops must keep the same format.
        if (listOfTopics != null && listOfTopics.size > 0) {
            val size = listOfTopics.size
            for (index in 0 until size) {
                if (listOfTopics.size > 1 && index == listOfTopics.size - 1) {
                    topicText = topicText + ' ' + context.getString(R.string.common_and) + ' ' + listOfTopics[index].name
                } else if (AppUtils.isValidText(topicText)) {
                    topicText = topicText + ", " + listOfTopics[index].name
                } else {
                    topicText = listOfTopics[index].name
                }
            }
            val spannable = SpannableString(topicText)
            // For "A, B and C" the parts are "A" and "B and C". "A" gets a span at 0..1, and start
            // moves to 3. The last part is split on " and ": B is spanned at 3..4, and C at 1+3+2
            // plus the offset, which gives 9..10. Any exception spans the current part from start
            // to the end of the text.
            val topicParts = topicText.split(", ")
            val partCount = topicParts.size
            var start = 0
            for (index in 0 until partCount) {
                val end = topicParts[index].length + start
                if (start >= end || start >= end) {
                    break
                }
                try {
                    val length: Int
                    // the last part holds "<topic> and <topic>" and gets one span per topic
                    if (topicParts.size >= 2 && (index == topicParts.size - 1 && topicParts[topicParts.size - 1]
                            .contains(" " + context.getString(R.string.common_and) + " "))) {
                        val pair = topicParts[index].split(" " + context.getString(R.string.common_and) + " ")
                        spannable.setSpan(LinkSpan(pair[0], context), start, pair[0].length + start, 0)
                        spannable.setSpan(LinkSpan(pair[1], context),
                            pair[0].length + start + context.getString(R.string.common_and).length + 2,
                            pair[0].length + start + context.getString(R.string.common_and).length + pair[1].length + 2, 0)
                        length = topicParts[index].length
                    } else if (topicParts.size == 1 && topicParts[0].contains(" " + context.getString(R.string.common_and) + " ")) {
                        val pair = topicParts[index].split(" " + context.getString(R.string.common_and) + " ")
                        spannable.setSpan(LinkSpan(pair[0], context), start, pair[0].length + start, 0)
                        spannable.setSpan(LinkSpan(pair[1], context),
                            pair[0].length + start + context.getString(R.string.common_and).length + 2,
                            pair[0].length + start + context.getString(R.string.common_and).length + pair[1].length + 2, 0)
                        length = topicParts[index].length
                    } else {
                        spannable.setSpan(LinkSpan(topicParts[index], context), start, end, 0)
                        length = topicParts[index].length
                    }
                    start = length + 2 + start
                } catch (e: Exception) {
                    spannable.setSpan(LinkSpan(topicParts[index], context), start, topicText.length, 0)
                }
            }
            topicList.value = spannable
        }
        // Attachments are updated only when the result lists files, so a result without files
        // keeps the earlier list. The title shows the total in grey callout size. With 5 files
        // attachCount is 5 while attachLD holds the first 3.
        val resultFiles = result.listOfFiles
        if (resultFiles != null && resultFiles.size > 0) {
            val files = this.listOfFiles
            files.clear()
            val placeholder = attachmentPlaceHolder
            placeholder.clear()
            files.addAll(resultFiles)
            attachmentsTitle.value = Html.fromHtml("<b>" + context.getString(R.string.screen_title_attached_files) + "</b><font color='"
                    + context.getColor(R.color.black_40a) + "' size='" + context.resources?.getDimension(R.dimen.callout) + "'> ("
                    + resultFiles.size + ")</font>")
            attachCount.value = resultFiles.size
            val size = resultFiles.size
            if (size > 3) {
                placeholder.addAll(files.subList(0, 3))
                attachLD.value = placeholder
            } else {
                placeholder.addAll(files)
                attachLD.value = placeholder
            }
        }
        setValidationInfo(result, context)
        // For albums, mediaItems is cleared and refilled with the first visibleMediaCount items.
        // Forty items on a phone show 24 with load-more visible, and 30 on a tablet show all 30
        // with load-more gone. canAddMedia is only ever posted true here and is never reset.
        if (contentType.equals("album", ignoreCase = true)) {
            val media = mediaItems
            media.clear()
            if (result.listOfMedia != null) {
                if (result.openToSubmissions || result.authoredBy.id == AppPreferences.getPeopleId()) {
                    authorId = result.authoredBy.id
                    canAddMedia.postValue(true)
                }
                val size = result.listOfMedia.size
                val loadMore = loadMoreMediaVisibility
                if (size > 32 && AppUtils.isTabletDevice()) {
                    visibleMediaCount = 32
                    loadMore.value = visible
                } else if (result.listOfMedia.size > 24 && !AppUtils.isTabletDevice()) {
                    visibleMediaCount = 24
                    loadMore.value = visible
                } else {
                    visibleMediaCount = result.listOfMedia.size
                    loadMore.value = 8
                }
                media.addAll(result.listOfMedia.subList(0, visibleMediaCount))
                mediaListLD.value = media
            }
        } else if (contentType.equals("event", ignoreCase = true)) {
            fetchAttending2(result, context)
        }
        // The banner and approval status are hidden before hideLoader runs, so only a rejected or
        // unpublished status shows the banner again.
        if (isForContentApproval) {
            showApprovalActions()
        } else {
            approvalActionsVisibility.value = 8
            footerVisibility.value = visible
        }
        statusBannerVisibility.value = 8
        approvalStatusVisibility.value = 8
        hideLoader(result, context)
    }

    /**
     * Shows the inline error with the given title and message. The loading state ends, both
     * content layouts and the footer are hidden, and contentData is cleared.
     */
    fun showError(title: String?, message: String?) {
        updateLoadingVisibility(true)
        this.title.value = title
        errorMessage.value = message
        errorVisibility.value = 0
        isLoadFinished.value = true
        isExceptAlbumVisibleLD.value = 8
        isAlbumVisibleLD.value = 8
        footerVisibility.value = 8
        contentData.value = null
    }

    /**
     * Fills the event section. It requests the first 16 attendees, with results through
     * ContentResultHandler kind 3 and errors through ViewModelErrorHandler kind 1. It sets the
     * organizers title and list, the date block, the location and the directions visibility. When
     * the event takes RSVPs, it also sets the counts, the note and the segment styles for the
     * current answer.
     */
    fun fetchAttending2(result: ContentDetailResult, context: Context) {
        val map = LinkedHashMap<String, Any>()
        val gone = 8
        errorVisibility.value = gone
        map["contentId"] = contentId
        map["size"] = 16
        val provider = schedulerProvider
        val observable = repository.getAttendingList(map)
            .subscribeOn(provider.io())
            .observeOn(provider.ui())
        val onResult = ContentResultHandler(this, context, 3)
        val onError = ViewModelErrorHandler(this, 1)
        addToDisposable(observable.subscribe(RxConsumer(18, onResult), RxConsumer(19, onError)))
        applyRsvpContainerBackground()
        val listOfOrganizers = result.listOfOrganizers
        if (listOfOrganizers != null) {
            var label = context.getString(R.string.content_event_organiser_plural)
            if (result.listOfOrganizers.size == 1) {
                label = context.getString(R.string.content_event_organiser_singular)
            }
            organizersTitle.value = Html.fromHtml("<b>" + label + "</b><font color=" + context.getColor(R.color.black_40a)
                    + "> (" + result.listOfOrganizers.size + ")</font>")
            organizersLD.value = listOfOrganizers
        }
        val hasTimezone = AppUtils.isValidText(result.timezoneIso) && result.eventDetailDateModel != null
        if (hasTimezone) {
            // When endText repeats startText, start and end are shown as one combined starts/ends
            // line. Otherwise they are shown on two lines. The time-zone label is added in
            // brackets when it has text.
            eventMonth.value = AppUtils.formatMonthUpper(result.eventDetailDateModel.startDate)
            eventDay.value = AppUtils.formatDayOfMonthShort(result.eventDetailDateModel.startDate)
            val dateText: String
            if (result.eventDetailDateModel.endText.contains(result.eventDetailDateModel.startText + "<br>")) {
                if (AppUtils.isValidText(result.eventDetailDateModel.timezoneLabel)) {
                    dateText = "<b>" + context.getString(R.string.content_event_starts) + "/" + context.getString(R.string.content_event_ends) + ":</b> " +
                            result.eventDetailDateModel.endText + "<br>(" + result.eventDetailDateModel.timezoneLabel + ")"
                } else {
                    dateText = "<b>" + context.getString(R.string.content_event_starts) + "/" +
                            context.getString(R.string.content_event_ends) + ":</b> " +
                            result.eventDetailDateModel.endText
                }
            } else if (AppUtils.isValidText(result.eventDetailDateModel.timezoneLabel)) {
                if (result.eventDetailDateModel.endText.contains(result.eventDetailDateModel.startText)) {
                    dateText = "<b>" + context.getString(R.string.content_event_starts) + "/" + context.getString(R.string.content_event_ends) + ":</b> " +
                            result.eventDetailDateModel.endText + "<br>(" + result.eventDetailDateModel.timezoneLabel + ")"
                } else {
                    dateText = "<b>" + context.getString(R.string.content_event_starts) + ":</b> " + result.eventDetailDateModel.startText + "<br><b>" +
                            context.getString(R.string.content_event_ends) + ":</b> " +
                            result.eventDetailDateModel.endText + "<br>(" + result.eventDetailDateModel.timezoneLabel + ")"
                }
            } else if (result.eventDetailDateModel.endText.contains(result.eventDetailDateModel.startText)) {
                dateText = "<b>" + context.getString(R.string.content_event_starts) + "/" +
                        context.getString(R.string.content_event_ends) + ":</b> " + result.eventDetailDateModel.endText
            } else {
                dateText = "<b>" + context.getString(R.string.content_event_starts) + ":</b> " +
                        result.eventDetailDateModel.startText + "<br><b>" +
                        context.getString(R.string.content_event_ends) + ":</b> " + result.eventDetailDateModel.endText
            }
            if (Build.VERSION.SDK_INT >= 24) {
                eventDateText.value = androidx.core.os.j_2.h(dateText, ListTagHandler())
            } else {
                eventDateText.value = Html.fromHtml(dateText)
            }
        } else {
            // Without a date model, the month and day come from startsAt when it is not empty, and
            // the times go through formatShortDateTime.
            if (result.startsAt != null) {
                val startsAt = result.startsAt
                if (!startsAt.isEmpty()) {
                    eventMonth.value = AppUtils.formatMonthUpperFromDate(result.startsAt, false)
                    eventDay.value = AppUtils.formatDayOfMonth(context, result.startsAt, false)
                }
            }
            val dateText = "<b>" + context.getString(R.string.content_event_starts) + ":</b> " +
                    AppUtils.formatShortDateTime(context, result.startsAt) + "<br><b>" +
                    context.getString(R.string.content_event_ends) + ":</b> " + AppUtils.formatShortDateTime(context, result.endsAt)
            if (Build.VERSION.SDK_INT >= 24) {
                eventDateText.value = androidx.core.os.j_2.h(dateText, ListTagHandler())
            } else {
                eventDateText.value = Html.fromHtml(dateText)
            }
        }
        if (result.location != null) {
            eventLocation.value = result.location
        }
        val directionsVisibility = this.directionsVisibility
        directionsVisibility.value = gone
        // Directions show when the event lists at least one direction or has a map URL with text.
        if (result.directions != null && result.directions.size > 0 || AppUtils.isValidText(result.mapUrl)) {
            directionsVisibility.value = 0
        }
        val hasRsvp = result.hasRsvp
        val rsvpVisibility = this.rsvpVisibility
        if (hasRsvp && result.rsvp != null) {
            rsvpVisibility.value = 0
            val rsvp = result.rsvp
            val attending = attendingCount
            // Both counts are set before updateRsvpSummary runs, because that method and
            // onRsvpAction unwrap them with !!.
            attending.value = rsvp.attendingCount
            val capacity = capacityCount
            capacity.value = rsvp.capacityCount
            val dueAtDate = rsvp.dueAtDate
            val zero = 0
            if (dueAtDate != null) {
                rsvpDueDate.value = Html.fromHtml("<b>" + context.getString(R.string.event_rsvp_by) + "</b> "
                        + EventDateFormatter(0).formatDueDate(context, rsvp.dueAtDate))
            }
            val noteLabel = rsvp.noteLabel
            val noteLabelLD = rsvpNoteLabel
            if (noteLabel != null) {
                noteLabelLD.value = rsvp.noteLabel
                val noteValue = rsvp.noteValue
                if (noteValue != null) {
                    rsvpNote.value = rsvp.noteValue
                }
            }
            // Selected segments get a 2dp brand stroke and unselected ones a 1dp grey stroke, all
            // with a 4dp radius. The cornerRadii order is top-left, top-right, bottom-right,
            // bottom-left, as x and y pairs. The yes shapes round the left corners, the maybe and
            // neutral shapes round the right corners, and the two selected middle shapes stay
            // square.
            val selectedStroke = AppUtils.densityScaleInt(2.0f)
            val radius = AppUtils.densityScaleInt(4.0f)
            val stroke = AppUtils.densityScaleInt(1.0f)
            val pill = pillBackground
            pill.gradientType = 0
            pill.setStroke(stroke, AppPreferences.getBrandColor())
            pill.shape = 0
            val cornerRadius = radius.toFloat()
            pill.cornerRadius = cornerRadius
            if (isPublished.value == true) {
                rsvpContainerBackground.value = pill
            }
            val yesBackground = this.yesBackground
            yesBackground.gradientType = 0
            yesBackground.setStroke(selectedStroke, AppPreferences.getBrandColor())
            yesBackground.shape = 0
            yesBackground.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius)
            val noBackground = this.noBackground
            noBackground.gradientType = 0
            noBackground.setStroke(stroke, context.resources.getColor(R.color.systemgrey5))
            noBackground.shape = 0
            noBackground.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius)
            val noSelectedBackground = this.noSelectedBackground
            noSelectedBackground.gradientType = 0
            noSelectedBackground.setStroke(selectedStroke, AppPreferences.getBrandColor())
            noSelectedBackground.shape = 0
            val maybeSelectedBackground = this.maybeSelectedBackground
            maybeSelectedBackground.gradientType = 0
            maybeSelectedBackground.setStroke(stroke, context.resources.getColor(R.color.systemgrey5))
            maybeSelectedBackground.shape = 0
            val maybeBackground = this.maybeBackground
            maybeBackground.gradientType = 0
            maybeBackground.setStroke(selectedStroke, AppPreferences.getBrandColor())
            maybeBackground.shape = 0
            maybeBackground.cornerRadii = floatArrayOf(0.0f, 0.0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f)
            val neutralBackground = this.neutralBackground
            neutralBackground.gradientType = 0
            neutralBackground.setStroke(stroke, context.resources.getColor(R.color.systemgrey5))
            neutralBackground.shape = 0
            neutralBackground.cornerRadii = floatArrayOf(0.0f, 0.0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f)
            val maybeVisibility = this.maybeVisibility
            maybeVisibility.value = gone
            // The server's answer decides myRsvp, the segment backgrounds, and whether the maybe
            // segment shows, which it does only when the event offers maybe. Any answer other than
            // yes, no or maybe becomes "none". For "none", an event whose capacity is above 0 and
            // equal to attending hides the buttons.
            val respondedYes = rsvp.respondedWith.equals("yes", ignoreCase = true)
            val myRsvp = this.myRsvp
            val rsvpButtonsVisibility = this.rsvpButtonsVisibility
            if (respondedYes) {
                myRsvp.value = "yes"
                yesButtonBackground.value = yesBackground
                if (rsvp.hasMaybeOption) {
                    noButtonBackground.value = maybeSelectedBackground
                    maybeVisibility.value = zero
                } else {
                    noButtonBackground.value = neutralBackground
                }
                maybeButtonBackground.value = neutralBackground
            } else if (rsvp.respondedWith.equals("no", ignoreCase = true)) {
                myRsvp.value = "no"
                noteLabelLD.value = null
                yesButtonBackground.value = noBackground
                if (rsvp.hasMaybeOption) {
                    noButtonBackground.value = noSelectedBackground
                    maybeVisibility.value = zero
                } else {
                    noButtonBackground.value = maybeBackground
                }
                maybeButtonBackground.value = neutralBackground
            } else if (rsvp.respondedWith.equals("maybe", ignoreCase = true)) {
                myRsvp.value = "maybe"
                noteLabelLD.value = null
                yesButtonBackground.value = noBackground
                maybeButtonBackground.value = maybeBackground
                if (rsvp.hasMaybeOption) {
                    noButtonBackground.value = maybeSelectedBackground
                    maybeVisibility.value = zero
                } else {
                    noButtonBackground.value = neutralBackground
                }
            } else {
                myRsvp.value = "none"
                noteLabelLD.value = null
                yesButtonBackground.value = noBackground
                if (rsvp.hasMaybeOption) {
                    noButtonBackground.value = maybeSelectedBackground
                    maybeVisibility.value = zero
                } else {
                    noButtonBackground.value = neutralBackground
                }
                maybeButtonBackground.value = neutralBackground
                val capacityValue = capacity.value
                if (capacityValue != null && capacityValue > 0 && capacityValue == attending.value) {
                    rsvpButtonsVisibility.value = gone
                    noteLabelLD.value = null
                }
            }
            updateRsvpSummary(context, rsvp)
            // Expiry is applied again after the summary, because updateRsvpSummary returns before
            // its own expiry step when the event is full.
            if (rsvp.expired) {
                noteLabelLD.value = null
                rsvpDescription.value = context.getString(R.string.event_rsvp_passed)
                rsvpVisibility.value = zero
                rsvpButtonsVisibility.value = gone
            }
        } else {
            rsvpVisibility.value = gone
        }
    }

    /** Draws the attendees' avatars (from [attendeeList]) into the attending row. */
    fun attendingLabel(context: Context, container: android.widget.FrameLayout) {
        drawAvatarStack(context, container, attendeeList.map { it.img })
    }

    /** Draws the organizers' avatars (the list last posted to [organizersLD]) into the organizers row. */
    fun addListParticipants(context: Context, container: android.widget.FrameLayout) {
        // Nothing is drawn unless the last organizers value is a List. Entries that are not
        // PersonProfile give a null image.
        val organizers = organizersLD.value as? List<*> ?: return
        drawAvatarStack(context, container, organizers.map {
            (it as? com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.PersonProfile)?.img
        })
    }

    /**
     * Overlapping avatar row: at most eight 50dp circles, each shifted by four fifths of a circle,
     * drawn last-first so the first person is on top; with more than eight people the eighth slot
     * also carries the "more" badge. The row is cleared first so a repeated emission does not
     * stack duplicates.
     */
    private fun drawAvatarStack(context: Context, container: android.widget.FrameLayout, images: List<String?>) {
        container.removeAllViews()
        val maxDisplayCount = 8
        val size = util.AppUtils.dpToPxInt(50f)
        // With a 150px circle each step is 150 - 30 = 120px. For three people, the third is drawn
        // at 240, the second at 120 and the first at 0. The first is added last, so it lies on
        // top.
        var position = if (images.size <= maxDisplayCount) images.size else maxDisplayCount
        for (img in images.subList(0, position).asReversed()) {
            position--
            val params = android.widget.FrameLayout.LayoutParams(size, size)
            params.setMargins((size - size / 5) * position, 0, 0, 0)
            val border = com.oblalin.aurora.zeus.views.CircleImageView(context)
            border.layoutParams = params
            border.setBorderColor(context.getColor(R.color.systemgrey6))
            border.setBorderWidth(util.AppUtils.dpToPxInt(4f))
            border.background = ContextCompat.getDrawable(context, R.drawable.profile_pic_border)
            val avatar = com.oblalin.aurora.zeus.views.CircleImageView(context)
            avatar.layoutParams = params
            avatar.setBorderColor(context.getColor(R.color.white))
            avatar.setBorderWidth(util.AppUtils.dpToPxInt(4f))
            util.AppUtils.loadProfileImage(img, context, avatar, util.AppUtils.getPicasso())
            container.addView(border)
            container.addView(avatar)
            // The reversed loop reaches position 7 first, so with more than eight people the badge
            // goes on the eighth circle, under the seven drawn after it.
            if (position == maxDisplayCount - 1 && images.size > maxDisplayCount) {
                val more = ImageView(context)
                more.setBackgroundResource(R.drawable.more_attendies)
                more.scaleType = ImageView.ScaleType.CENTER
                val badge = android.widget.RelativeLayout(context)
                badge.gravity = android.view.Gravity.CENTER
                badge.layoutParams = params
                badge.background = ContextCompat.getDrawable(context, R.drawable.relativelayoutcircle)
                badge.addView(more)
                container.addView(badge)
            }
        }
    }

    /**
     * Replaces the footer with the approve and reject actions and hides the approval status row.
     */
    fun showApprovalActions() {
        val gone = 8
        footerVisibility.value = gone
        approvalActionsVisibility.value = 0
        approvalStatusVisibility.value = gone
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Forwards a tapped breadcrumb or post span to the screen through spanClickEvent.
     */
    override fun onSharedPostClick(event: NavigationEvent) {
        spanClickEvent.value = event
    }

    /** Sends the feedback sheet's rating and text for this content (as [submitSentiment] with options). */
    fun submitSentiment(feedback: sentiment.SentimentFeedback) =
        submitSentiment(contentId, SentimentOptions(feedback = feedback.feedback ?: "", rating = feedback.rating))

    /** The sentiment check the state collector's sentiment branch (StateCollector kind 1) publishes: the [sentimentResponse]. */
    val sentimentLive get() = sentimentResponse

    /** The rating position of [check]'s weighted average, in the bands of [getSentimentRating]. */
    @JvmName("ratingOfCheck")
    fun ratingFromScore(check: SentimentUiState): Int = getSentimentRating(check)

    /** When the shown moderation (rejection) entry was made, as a display date. */
    @JvmField val moderationDate: MutableLiveData<String?> = MutableLiveData()
    /** The related-content section shows (0) once related rows are listed, else it is gone (8). */
    @JvmField val relatedVisibility = androidx.lifecycle.MediatorLiveData<Int>().apply {
        // Recomputed on every relatedLiveData emission: null or empty gives 8 (gone), and any row
        // gives 0 (shown).
        addSource(relatedLiveData) { value = if (it.isNullOrEmpty()) 8 else 0 }
    }
}

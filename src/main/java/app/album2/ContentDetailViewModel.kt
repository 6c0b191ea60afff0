/*
 * Drives a content detail screen for items such as blog posts, albums and events. It requests a
 * content record through the repository and binds it into many LiveData fields that the screen
 * observes. It then runs the follow-up calls the record needs: album media, event attendees,
 * rejection history, the must-read message, inline images and videos, and sentiment. Every request
 * is an RxJava chain that subscribes on the provider's io scheduler, observes on its ui scheduler
 * and is handed to addToDisposable; results go to consumer objects built with this view model.
 * Most state is posted with postValue, so when one pass posts a field twice the later value is
 * what observers see, while RSVP counts use setValue because later code reads them back at once. A
 * load starts in loadContentDetail; bindContentDetail binds a record, calls bindEvent for events
 * and handleContentStatus last; RSVP taps run through respondToRsvp, sendRsvp and
 * updateRsvpCounts.
 */
package app.album2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.album.listeners.ClickSpan
import app.api.QueryParams
import app.awareness.DialogRejectClickListener
import app.awareness.LinkSpan
import app.awareness.TextBackgroundWatcher
import app.shape.ShapePathConverter
import app.cache.AlbumListItem
import app.callbacks5.DispatchLambda
import app.checks.TextChecks
import app.common.CommonUtils
import app.coroutines.CoroutineLauncher
import app.state.DaggerAuroraComponent
import app.content.ui.ContentFunction1Consumer
import app.content.ui.MultiLambda
import app.contentdetail.InlineImageCache
import base.AppContext
import app.core.prefs.AppPrefs
import event.EventDetailDateModel as EventDateDetailModel
import app.feed.model2.StatusEntry
import app.fonts.FontCache
import app.graphics.DrawableFactory as GradientHelper
import app.locale.LocaleManager
import app.crash.CrashReporter
import app.net.AppPreferences
import params.RequestParams
import app.res.StringUtils
import app.scheduler.SchedulerProvider
import app.mention.NavigationEvent as SharedPostEvent
import app.strings.StringBuilderUtils
import app.text.TextViewHelper
import app.ui.UiUtils
import app.ui.shimmer.ErrorViewModel
import app.util.EventDateFormatter
import util.AppUtils
import app.util2.FeedDialogHelper
import app.util2.HtmlTagHandler
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.EventInfo
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ExtendedContentDetail
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineVideo
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.util.Locale
import kotlinx.coroutines.Dispatchers

/**
 * Takes the request task used for every call in this class and the scheduler provider whose io and
 * ui schedulers every Rx chain uses. As a SharedSpanClickInterface it receives span taps in
 * onSharedPostClick, and the breadcrumb ClickSpans built in bindContentDetail are given this view
 * model.
 */
class ContentDetailViewModel(pageRepository: InstanceHolder, scheduler: SchedulerProvider) :
    ErrorViewModel(), SharedPostSpan.SharedSpanClickInterface {

    init {
        // The request task is kept in the base model's repository slot (the share-handler
        // constructor does not take a request task).
        baseRepositorys = pageRepository
    }

    /**
     * Set true once loadContentDetail has subscribed to the detail request.
     */
    var isLoading = false
    /**
     * True while the content was opened for approval: loadContentDetail copies isForApproval into
     * it and bindContentDetail clears it when the record's status is published. While true, the
     * bind hides the body and shows the approval status panel.
     */
    var isContentApproval = false
    /**
     * Holds loadContentDetail's isPublished argument. bindContentDetail shows the must-read header
     * only when this is true and the banner's message has text.
     */
    var isNorneToContent = false
    /**
     * lateinit, so reading it before the injection in the second init block throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sentimentRepository: SentimentRepository
    var currentPosition = 0
    var currentItemId: String? = null
    var isItemHandled = false
    /** Random filler text the event screen builds on start and keeps here with the screen's state. */
    var randomString: String = ""
    /**
     * The same object the first init stores as baseRepositorys. Every request in this class,
     * including the companion's video status call and loadRelatedContent, goes through this field.
     */
    val pageRepository: InstanceHolder = pageRepository
    /**
     * Every Rx chain here subscribes on io() and observes on ui(), so consumers and doOnNext
     * blocks run on the ui scheduler and may use setValue.
     */
    val schedulerProvider: BaseSchedulerProvider = scheduler
    /**
     * showError posts null here. Only the emission matters: hasErrorLive turns true on any value.
     */
    val errorLive = MutableLiveData<Any?>()
    val loadingLive = MutableLiveData<Any?>()
    val organizersLive = MutableLiveData<List<*>?>()
    val attendeesLive = MutableLiveData<List<*>?>()
    /**
     * The attendee rows that updateAttendees edits in place. The same list instance goes to
     * attendeesLive each time, so observers receive the edited list itself.
     */
    val attendeesList = ArrayList<AlbumListItem>()
    /**
     * Carries span tap events from onSharedPostClick to the screen, which decides where to
     * navigate.
     */
    val sharedPostClickLive = MutableLiveData<Any?>()
    /**
     * Mirrors the flag of updateContentVisibility; showError also sets it to true.
     */
    val dialogVisibleLive = MutableLiveData<Boolean>()
    /** The reply of the last RSVP sent; the event screen reloads the detail when it arrives. */
    val rsvpResponseLive = MutableLiveData<Any?>()
    /**
     * Posted true or false by approveContent, loadContentDetail (approval mode) and
     * handleContentStatus. setupRsvpStroke and bindEvent only post the RSVP stroke while its
     * current value is true.
     */
    val isPublishedLive = MutableLiveData<Any?>()
    val themeColorLive = MutableLiveData<Any?>()
    val organizersTextLive = MutableLiveData<Any?>()
    val attendingTextLive = MutableLiveData<Any?>()
    val statusLive = MutableLiveData<Any?>()
    /**
     * Every attached file of the last bound record. bindContentDetail clears and refills it only
     * when the record has files.
     */
    val fileList = ArrayList<ExtendedContentDetail>()
    /**
     * loadRelatedContent refills this list with the related-content rows it receives.
     */
    val selectedFileList = ArrayList<ExtendedContentDetail>()
    val previewFileList = ArrayList<ExtendedContentDetail>()
    /**
     * At most the first three entries of fileList, rebuilt on each bind that has files; it is what
     * previewFilesLive carries.
     */
    val previewFilesSubset = ArrayList<ExtendedContentDetail?>(3)
    /**
     * Set from loadContentDetail's argument, then replaced by the record's type in
     * bindContentDetail. It is compared case-insensitively against album and event, but exactly
     * against blog and blogpost.
     */
    var contentType: String = ""
    /**
     * Used by every follow-up request: approve, mark read, RSVP, album media, attendee list and
     * rejection history.
     */
    var contentId: String = ""
    /**
     * Filled from the record's site in bindContentDetail when the site has a name; approveContent
     * sends it with the approve action.
     */
    var siteId: String = ""
    /**
     * replaceInlineVideos parses this HTML, finds each inline video by its data-entry-id, and uses
     * videoBaseUrl as the start of the iframe src it writes.
     */
    var htmlBody: String = ""
    var videoBaseUrl: String = ""
    val inlineVideoList = ArrayList<InlineVideo>()
    val sentimentLive = MutableLiveData<Any?>()
    // Sentiment panel state: the configured custom question, which of the rating and result panels
    // shows (View visibility values), whether the user has rated, the check last loaded and the
    // rating totals.
    val customQuestionLive = MutableLiveData<Any?>()
    val ratingVisibilityLive = MutableLiveData<Any?>()
    val resultVisibilityLive = MutableLiveData<Any?>()
    val isRatedLive = MutableLiveData<Any?>()
    val sentimentCheckLive = MutableLiveData<SentimentCheck?>()
    val totalRatingsLive = MutableLiveData<Any?>()
    val ratingsCountTextLive = MutableLiveData<Any?>()
    val sentimentTextLive = MutableLiveData<Any?>()
    val organizersVisibleLive = MutableLiveData<Any?>()
    val attendeesVisibleLive = MutableLiveData<Any?>()
    val attachedFilesTitleLive = MutableLiveData<Any?>()
    val headerTitleLive = MutableLiveData<Any?>()
    val topicsLive = MutableLiveData<Any?>()
    val sectionLive = MutableLiveData<Any?>()
    /**
     * Set with setValue by bindContentDetail, so the ready state is seen at once; isContentLoaded
     * exposes the same object.
     */
    val readyLive = MutableLiveData<Any?>()
    val hasReadLive = MutableLiveData<Any?>()
    val organizersPlaceholderLive = MutableLiveData<Any?>()
    val rsvpPlaceholderLive = MutableLiveData<Any?>()
    val brandColorLive = MutableLiveData<Any?>()
    val sentimentVisibleLive = MutableLiveData<Any?>()
    val rsvpTextLive = MutableLiveData<Any?>()
    val sentimentResultFlow = MutableStateFlow<Any?>(null)
    val sentimentTextFlow = MutableStateFlow("")
    val sentimentFlagFlow = MutableStateFlow(false)

    init {
        // The network component sets sentimentRepository.
        DaggerAuroraComponent.builder().networkModule(retrofit2.a_2()).build().inject(this)
    }

    /**
     * bindContentDetail posts GONE on every bind, and handleContentStatus posts it again for
     * rejected and unpublished content; showRestrictedLive reads it.
     */
    val contentDetailVisibleLive = MutableLiveData<Any?>()
    val norneToVisibleLive = MutableLiveData<Any?>()
    val norneToActionVisibleLive = MutableLiveData<Any?>()
    val norneToHeaderVisibleLive = MutableLiveData<Any?>()
    val norneToAuthorNameLive = MutableLiveData<Any?>()
    val norneToCreatedAtLive = MutableLiveData<Any?>()
    val norneToTitleLive = MutableLiveData<Any?>()
    val norneToExtraLive = MutableLiveData<Any?>()
    val norneToAuthorImageLive = MutableLiveData<Any?>()
    val norneToReadAtLive = MutableLiveData<Any?>()
    val unreadLabelVisibleLive = MutableLiveData<Any?>()
    val readLabelVisibleLive = MutableLiveData<Any?>()
    val approveStatusVisibleLive = MutableLiveData<Any?>()
    val siteBreadcrumbLive = MutableLiveData<Any?>()
    val titleLive = MutableLiveData<Any?>()
    val authorImageLive = MutableLiveData<Any?>()
    val authorNameLive = MutableLiveData<Any?>()
    val publishDateLive = MutableLiveData<Any?>()
    val landscapeImageLive = MutableLiveData<Any?>()
    val imageCaptionLive = MutableLiveData<Any?>()
    val bodyHtmlLive = MutableLiveData<Any?>()
    val extraTopicsLive = MutableLiveData<Any?>()
    val placeholderLive = MutableLiveData<Any?>()
    /** The toolbar title: the header title as text. */
    val toolbarTitle = MediatorLiveData<String>().apply {
        // Each header title change is copied into the toolbar as text, and onDetailScrolled may
        // overwrite it later. Like any mediator, it relays only while it has an active observer.
        addSource(headerTitleLive) { value = it?.toString().orEmpty() }
    }
    /** The content record last bound to the screen. */
    val contentLive = MutableLiveData<ContentDetailRecord?>()
    /** The people id of the author of the content last bound (null before it loads). */
    val authorPeopleId: String?
        get() = contentLive.value?.authoredBy?.peopleId
    /** Whether an error was reported (each error post sets it). */
    val hasErrorLive = MediatorLiveData<Boolean>().apply {
        // The posted value is ignored: any emission, including the null that showError posts,
        // makes this true.
        addSource(errorLive) { value = true }
    }
    val previewFilesLive = MutableLiveData<Any?>()
    val fileCountLive = MutableLiveData<Any?>()
    /**
     * Posted VISIBLE when a record binds outside approval mode, and GONE for approval, errors, and
     * rejected or unpublished content. showContentLive and detailVisibility both read this object.
     */
    val contentBodyVisibleLive = MutableLiveData<Any?>()
    /** Whether the content body shows (the body panel is visible). */
    val showContentLive = MediatorLiveData<Boolean>().apply {
        // Only View.VISIBLE gives true; GONE, INVISIBLE or a null value all give false.
        addSource(contentBodyVisibleLive) { value = it == View.VISIBLE }
    }
    val imageVisibleLive = MutableLiveData<Any?>()
    val actionVisibleLive = MutableLiveData<Any?>()
    val mediaItemsLive = MutableLiveData<Any?>()
    /** The album media shown on the detail (at most [shownMediaCount]), and the list published to the grid. */
    val mediaFiles = ArrayList<com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMedia>()
    val mediaFilesData = MutableLiveData<Any?>()
    /** How many album media the detail shows; the rest sit behind "more". */
    var shownMediaCount = 0
    val moreMediaVisibility = MutableLiveData<Int>()
    /** The album's author id, set when the user may add media to the album. */
    var albumOwnerId: String? = null
    val canAddMedia = MutableLiveData<Boolean>()
    /** JavaScript that swaps a cached inline image into the body's web view (run by the page screen). */
    val inlineImageScript = MutableLiveData<String>()
    val statusMessageLive = MutableLiveData<Any?>()
    val mediaCountLive = MutableLiveData<Any?>()
    val mediaTitleLive = MutableLiveData<Any?>()
    val statusTitleLive = MutableLiveData<Any?>()
    val topicsTextLive = MutableLiveData<Any?>()
    /**
     * Shared drawable instances. bindEvent configures them and the RSVP LiveData fields carry
     * them; respondToRsvp re-posts the same instances, so restyling one affects every place it was
     * posted.
     */
    val rsvpYesBackground = GradientDrawable()
    val rsvpNoBackground = GradientDrawable()
    val rsvpNoMaybeBackground = GradientDrawable()
    val rsvpNoSideBackground = GradientDrawable()
    val rsvpMaybeBackground = GradientDrawable()
    val rsvpDefaultBackground = GradientDrawable()
    val rsvpStrokeBackground = GradientDrawable()
    val rsvpBackgroundLive = MutableLiveData<Any?>()
    val rsvpMaybeStateLive = MutableLiveData<Any?>()
    val rsvpDefaultStateLive = MutableLiveData<Any?>()
    val rsvpStrokeLive = MutableLiveData<Any?>()
    val rsvpSectionVisibleLive = MutableLiveData<Any?>()
    val rsvpNoteVisibleLive = MutableLiveData<Any?>()
    val directionsVisibleLive = MutableLiveData<Any?>()
    val rsvpMaybeVisibleLive = MutableLiveData<Any?>()
    val eventDateLive = MutableLiveData<Any?>()
    val eventMonthLive = MutableLiveData<Any?>()
    val eventDateTextLive = MutableLiveData<Any?>()
    val locationLive = MutableLiveData<Any?>()
    val rsvpAttendingTextLive = MutableLiveData<Any?>()
    val rsvpDueDateLive = MutableLiveData<Any?>()
    val rsvpNoteLabelLive = MutableLiveData<Any?>()
    val rsvpNoteValueLive = MutableLiveData<Any?>()
    /**
     * The user's RSVP answer, stored as y, n, m or none by bindEvent. respondToRsvp and
     * updateRsvpCounts compare it case-sensitively, while bindEvent matches the server's value in
     * any case.
     */
    val rsvpRespondedWithLive = MutableLiveData<Any?>()
    /**
     * Holds the full-now or passed message, or null. While it is non-empty, respondToRsvp only
     * accepts a new answer from a user whose current answer is yes.
     */
    val rsvpExpiredTextLive = MutableLiveData<Any?>()
    /**
     * Attending count and capacity, set with setValue by bindEvent. In updateRsvpCounts a capacity
     * of 0 means no limit: no capacity is shown and the event never counts as full.
     */
    val rsvpAttendingCountLive = MutableLiveData<Any?>()
    val rsvpCapacityLive = MutableLiveData<Any?>()
    // Loading and error panels the response and error handlers hide, and the action buttons the
    // reject listener hides (View visibility values).
    val shimmerVisibility = MutableLiveData<Int>()
    val errorVisibility = MutableLiveData<Int>()
    val buttonVisibility = MutableLiveData<Int>()
    val actionVisibility = MutableLiveData<Int>()
    val rejectButtonVisibility = MutableLiveData<Int>()
    val rsvpVisibility = MutableLiveData<Int>()
    val isRsvpPendingLive = MutableLiveData<Boolean>()
    /** The must-read message, as formatted for display. */
    val messageLive = MutableLiveData<Any?>()
    // The rejection banner: who rejected, the reason given, when, the dialog title it came from
    // and the banner title.
    val authorImage = MutableLiveData<String?>()
    val authorName = MutableLiveData<String?>()
    val reason = MutableLiveData<String?>()
    val createdAtLive = MutableLiveData<String?>()
    val rejectReasonLive = MutableLiveData<String?>()
    val rejectTitle = MutableLiveData<String?>()

    /**
     * Keeps the attendee list in step with the user's own RSVP without reloading it. With true it
     * appends a row built from the signed-in user's name, small photo and people id. With false it
     * removes the row whose people id equals the user's. With an empty list nothing is removed and
     * the empty list is posted again.
     */
    fun updateAttendees(newAttendeeAdded: Boolean) {
        val attendeesLive = this.attendeesLive
        val attendeesList = this.attendeesList
        if (newAttendeeAdded) {
            val attendee = AlbumListItem()
            attendee.setName(AppPreferences.getUserName())
            attendee.setImg(AppPreferences.getSmallPhotoUrl())
            attendee.setPeopleId(AppPreferences.getPeopleId())
            attendeesList.add(attendee)
            // The list is posted as the same instance, not a copy.
            attendeesLive.postValue(attendeesList)
        } else {
            if (attendeesList.size > 0) {
                val peopleId = AppPreferences.getPeopleId()
                val iterator = attendeesList.iterator()
                var found: AlbumListItem? = null
                // The loop scans the whole list and keeps the last matching row; remove then drops
                // one occurrence, so at most one row goes per call.
                while (iterator.hasNext()) {
                    val attendee = iterator.next()
                    if (attendee.getPeopleId() != null && attendee.getPeopleId() == peopleId) {
                        found = attendee
                    }
                }
                if (found != null) {
                    attendeesList.remove(found)
                } else {
                    val count = rsvpAttendingCountLive.value as Int?
                    rsvpAttendingCountLive.postValue(count)
                }
            }
            attendeesLive.postValue(attendeesList)
        }
    }

    /**
     * Shows the content as published at once, before the server replies. It hides the actions and
     * the approval status, shows the body and sets the header title, then sends the approve action
     * for the stored siteId and contentId.
     */
    fun approveContent(context: Context, title: String) {
        isPublishedLive.postValue(true)
        actionVisibleLive.postValue(View.GONE)
        contentBodyVisibleLive.postValue(View.VISIBLE)
        approveStatusVisibleLive.postValue(View.GONE)
        headerTitleLive.postValue(title)
        val requestModel = QueryParams()
        requestModel.setAction("approve")
        approveRejectContent(siteId, contentId, requestModel)
    }

    /**
     * Sends an approve or reject request, where the action comes from the request model. Success
     * and error go to the APPROVE_REJECT MultiLambda handlers.
     */
    fun approveRejectContent(siteId: String, contentId: String, requestModel: QueryParams) {
        val observable = pageRepository.approveRejectContent(siteId, contentId, requestModel)
        addToDisposable(
            observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    ContentFunction1Consumer(25, MultiLambda.APPROVE_REJECT_SUCCESS),
                    ContentFunction1Consumer(26, MultiLambda.APPROVE_REJECT_ERROR)
                )
        )
    }

    /**
     * Starts loading one content item. It stores the type and id, resets the panels, builds the
     * query, starts the sentiment load when allowed, and requests the detail. When the screen was
     * opened as a must-read with a message id, it also requests that message. isRefresh is posted
     * to loading; when it is false, updateContentVisibility(false) first hides the body and shows
     * only the organizers or attendees panel for the type.
     */
    fun loadContentDetail(
        siteIdvalue: String,
        isPublished: Boolean,
        contentType: String,
        isForApproval: Boolean,
        contentId: String,
        context: Context,
        isRefresh: Boolean,
        messageId: String
    ) {
        this.contentType = contentType
        themeColorLive.postValue(AppPreferences.getBrandColor())

        if (!isRefresh) {
            updateContentVisibility(false)
        }

        isNorneToContent = isPublished
        this.contentId = contentId
        loading.postValue(isRefresh)

        // A LinkedHashMap keeps insertion order, so the query is contentId, then siteId, then
        // isForContentApproval=true in approval mode.
        val queryMap: MutableMap<String, Any> = LinkedHashMap()
        contentVisibility.postValue(View.GONE)
        queryMap["contentId"] = contentId
        queryMap["siteId"] = siteIdvalue

        if (isForApproval) {
            isPublishedLive.postValue(false)
            queryMap["isForContentApproval"] = true
        }

        brandColorLive.postValue(AppPreferences.getBrandColor())

        // The sentiment panel shows and its data loads only when the network is up and the
        // sentiment preference equals true. Otherwise the panel keeps whatever visibility it had.
        if (AppUtils.isNetworkAvailable() && TextViewHelper.isEqual(AppPrefs.isSaEnabled(), true)) {
            sentimentVisibleLive.postValue(View.VISIBLE)
            CoroutineLauncher.launch(
                UiUtils.getViewModelScope(this),
                Dispatchers.IO,
                null,
                LoadSentimentCoroutine(this, contentId, null),
                2
            )
        }

        // Set before subscribing. bindContentDetail reads it later and clears it for a published
        // record.
        isContentApproval = isForApproval
        isLoading = true
        // Both outcomes go to a ContentDetailResponseHandler built with this view model and the
        // context; only the handler's last argument differs.
        val response = pageRepository.getContentDetail(queryMap)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                ContentFunction1Consumer(29, ContentDetailResponseHandler(this, context, 0)),
                Function1Consumer(0, ContentDetailResponseHandler(this, context, 1))
            )
        addToDisposable(response)

        // The must-read message is requested only when isPublished is true and the message id is a
        // valid string. Its reply goes to a ContentDetailErrorHandler built with this view model,
        // and its error goes to MUST_READ_MESSAGE_ERROR.
        if (isPublished && AppUtils.isValidString(messageId)) {
            val norneToMessage = pageRepository.getNorneToMessage(contentId, messageId)
            val subscribe = norneToMessage.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Function1Consumer(1, ContentDetailErrorHandler(this, 0)),
                    Function1Consumer(2, MultiLambda.MUST_READ_MESSAGE_ERROR)
                )
            addToDisposable(subscribe)
        }
    }

    /**
     * Routes an in-app link by the first segment of splitUrlPath, compared in lower case. topic
     * opens the topic named by segment 2, and site opens the site screen for segment 1. people
     * opens the user's own profile when segment 1 equals the signed-in people id ignoring case,
     * and the other person's profile otherwise. Any other first segment opens the URL itself. Any
     * exception, such as a path too short or a null context, is printed and the tap does nothing.
     */
    fun openLink(context: Context?, linkUrl: String) {
        try {
            val splittedUrlPath = AppUtils.splitUrlPath(linkUrl)
            val s = splittedUrlPath[0].toString().lowercase(Locale.ROOT)
            when (s) {
                "topic" -> {
                    val topicId = splittedUrlPath[2].toString()
                    AppPreferences.getInstance()
                    AppUtils.openTopic(context, topicId)
                    return
                }
                "site" -> {
                    val siteId = splittedUrlPath[1].toString()
                    context!!.startActivity(
                        Intent(context, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest").putExtra("siteId", siteId)
                            .putExtra("title", "").putExtra("comingFromLink", true).putExtra("landTo", "0")
                    )
                    return
                }
                "people" -> {
                    val peopleId = splittedUrlPath[1].toString()
                    // The comparison ignores case, so a people id that differs from the signed-in
                    // one only in letter case still opens the self profile.
                    if (peopleId.equals(AppPreferences.getPeopleId(), true)) {
                        context!!.startActivity(
                            Intent(context, DetailActivity_All::class.java)
                                .putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile")
                        )
                        return
                    }
                    context!!.startActivity(
                        Intent(context, DetailActivity_All::class.java).putExtra("peopleId", peopleId)
                            .putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile")
                    )
                    return
                }
            }
            AppUtils.openUrl(context, linkUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the must-read as read optimistically. The read label, read time and read title show at
     * once, a status entry is published, and then the mark-read request is sent. Without a network
     * nothing changes on screen; only a NetworkActivity context shows the connection error.
     */
    fun markNorneTo(context: Context) {
        if (AppUtils.isNetworkAvailable()) {
            unreadLabelVisibleLive.postValue(View.GONE)
            readLabelVisibleLive.postValue(View.VISIBLE)
            norneToReadAtLive.postValue(EventDateFormatter.formatReadAt(context, ""))
            norneToTitleLive.postValue(context.getString(R.string.content_norneto_read_title))
            contentVisibility.postValue(View.GONE)

            // The entry goes out on ShapePathConverter's shared subject, cast to PublishSubject,
            // before the request is sent. Its subscribers therefore see the read state whatever
            // the request's outcome.
            val statusEntry = StatusEntry()
            // The entry's status carries the content id, active the read flag.
            statusEntry.status = contentId
            statusEntry.active = true
            (ShapePathConverter.getInstance().subject as PublishSubject<Any>).onNext(statusEntry)

            val response = pageRepository
                .markNorneToContent(contentId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    ContentFunction1Consumer(27, MultiLambda.MARK_MUST_READ_SUCCESS),
                    ContentFunction1Consumer(28, MultiLambda.MARK_MUST_READ_ERROR)
                )
            addToDisposable(response)
        } else if (context is NetworkActivity) {
            CommonUtils.showErrorMessage("ERROR_INTERNETCONNECTION", context)
        }
    }

    /**
     * Downloads one inline image's 720x480 thumbnail. The downloaded body goes to DispatchLambda
     * together with the image and this view model, and errors go to ContentDetailErrorHandler.
     * With no thumbnail URL no request is made and null is handed to addToDisposable.
     */
    fun loadInlineImage(imageObj: InlineImage) {
        val imgTHUMB720BY480URL = imageObj.imgTHUMB720BY480URL
        val disposable: Disposable?
        if (imgTHUMB720BY480URL != null) {
            disposable = pageRepository
                .getImageBody(imgTHUMB720BY480URL)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnError(Function1Consumer(7, ContentDetailErrorHandler(this, 2)))
                .subscribe(Function1Consumer(8, DispatchLambda(12, imageObj, this)))
        } else {
            disposable = null
        }
        addToDisposable(disposable)
    }

    /**
     * Chooses the attendees panel for albums and the organizers panel for every other type; the
     * other panel is always posted GONE. With the flag false the body is hidden and the chosen
     * panel shown. With it true both panels end up hidden and the body is left as it was. Example:
     * an album with false posts organizers GONE, body GONE and attendees VISIBLE; an event with
     * true posts attendees GONE and organizers GONE.
     */
    fun updateContentVisibility(isOrganisesAndAttendeesVisible: Boolean) {
        val isAlbum = contentType.equals("album", true)
        var visibility = View.VISIBLE
        if (isAlbum) {
            organizersVisibleLive.postValue(View.GONE)
            if (!isOrganisesAndAttendeesVisible) {
                contentBodyVisibleLive.postValue(View.GONE)
            } else {
                visibility = View.GONE
            }
            attendeesVisibleLive.postValue(visibility)
        } else {
            attendeesVisibleLive.postValue(View.GONE)
            if (!isOrganisesAndAttendeesVisible) {
                contentBodyVisibleLive.postValue(View.GONE)
            } else {
                visibility = View.GONE
            }
            organizersVisibleLive.postValue(visibility)
        }
        dialogVisibleLive.postValue(isOrganisesAndAttendeesVisible)
    }

    /**
     * Applies the user's RSVP tap on screen, then sends it. A tap on the answer already chosen
     * changes nothing. Counts are changed with setValue so that updateRsvpCounts at the end reads
     * the new number, while the answer and drawables are posted. Example: with 4 attending, yes
     * from none gives 5, no from yes gives 4, and no from maybe keeps 4. A count already at 0 is
     * never lowered.
     */
    fun respondToRsvp(dialogUtil: FeedDialogHelper, action: String, context: Context, rsvp: EventInfo) {
        if (AppUtils.isNetworkAvailable()) {
            // A non-empty expired text (full now or passed) blocks new answers, except for a user
            // whose answer is yes, who may still switch to no or maybe.
            val hasRsvpMessage = AppUtils.isValidString(rsvpExpiredTextLive.value as String?)
            if (!hasRsvpMessage || (rsvpRespondedWithLive.value as String?).equals("y", false)) {
                when (action) {
                    "yes" -> {
                        if (!(rsvpRespondedWithLive.value as String?).equals("y", false)) {
                            rsvpRespondedWithLive.postValue("y")
                            // Expects bindEvent to have set the attending count; the !! throws if
                            // it is null.
                            val attendingCount = rsvpAttendingCountLive.value!!
                            rsvpAttendingCountLive.value = (attendingCount as Number).toInt() + 1
                            rsvpNoteLabelLive.postValue(rsvp.noteLabel)
                            rsvpBackgroundLive.postValue(rsvpYesBackground)
                            rsvpDefaultStateLive.postValue(rsvpDefaultBackground)
                            if (rsvp.hasMaybeOption) {
                                rsvpMaybeStateLive.postValue(rsvpMaybeBackground)
                            } else {
                                rsvpMaybeStateLive.postValue(rsvpDefaultBackground)
                            }
                            // The answer is sent first, then the signed-in user is appended to the
                            // attendee list.
                            sendRsvp(context, "y")
                            updateAttendees(true)
                        }
                    }
                    "no" -> {
                        // A new no lowers the count by one, never below 0, and removes the user,
                        // only when moving from yes, the one attending answer.
                        if (!(rsvpRespondedWithLive.value as String?).equals("n", false)) {
                            // Only a move away from yes lowers the count and removes the user's
                            // attendee row.
                            if ((rsvpRespondedWithLive.value as String?).equals("y", false)) {
                                val attendingCount = rsvpAttendingCountLive.value as Int?
                                if (attendingCount != null && attendingCount > 0) {
                                    rsvpAttendingCountLive.value = attendingCount - 1
                                }
                                updateAttendees(false)
                            }
                            rsvpRespondedWithLive.postValue("n")
                            rsvpNoteLabelLive.postValue(null)
                            rsvpBackgroundLive.postValue(rsvpNoBackground)
                            rsvpDefaultStateLive.postValue(rsvpDefaultBackground)
                            if (rsvp.hasMaybeOption) {
                                rsvpMaybeStateLive.postValue(rsvpNoMaybeBackground)
                            } else {
                                rsvpMaybeStateLive.postValue(rsvpNoSideBackground)
                            }
                            sendRsvp(context, "n")
                        }
                    }
                    "maybe" -> {
                        // The maybe branch follows the same rule as no: only moving from yes
                        // lowers the count by one, never below 0.
                        if (!(rsvpRespondedWithLive.value as String?).equals("m", false)) {
                            if ((rsvpRespondedWithLive.value as String?).equals("y", false)) {
                                val attendingCount = rsvpAttendingCountLive.value as Int?
                                if (attendingCount != null && attendingCount > 0) {
                                    rsvpAttendingCountLive.value = attendingCount - 1
                                }
                                updateAttendees(false)
                            }
                            rsvpNoteLabelLive.postValue(null)
                            rsvpRespondedWithLive.postValue("m")
                            rsvpBackgroundLive.postValue(rsvpNoBackground)
                            rsvpDefaultStateLive.postValue(rsvpNoSideBackground)
                            if (rsvp.hasMaybeOption) {
                                rsvpMaybeStateLive.postValue(rsvpMaybeBackground)
                            } else {
                                rsvpMaybeStateLive.postValue(rsvpDefaultBackground)
                            }
                            sendRsvp(context, "m")
                        }
                    }
                }
            }
            // Runs even when the answer was blocked or unchanged, so every online tap recomputes
            // the count texts and the full or passed message.
            updateRsvpCounts(context, rsvp)
        } else if (context is NetworkActivity) {
            CommonUtils.showErrorMessage("ERROR_INTERNETCONNECTION", context)
        }
    }

    /**
     * Sends the answer as choice y, n or m. Only a yes carries the saved note, taken from
     * rsvpNoteValueLive when it is non-null. The reply is stored in rsvpResponseLive on the ui
     * scheduler before the RSVP_SUCCESS handler runs.
     */
    fun sendRsvp(context: Context, choice: String) {
        val queryMap: MutableMap<String, Any> = LinkedHashMap()
        if (choice == "y") {
            if (rsvpNoteValueLive.value != null) {
                queryMap["note"] = rsvpNoteValueLive.value!!
            }
        }
        queryMap["choice"] = choice

        val response = pageRepository
            .rsvpEventDetails(contentId, queryMap)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnNext { rsvpResponseLive.value = it }
            .subscribe(
                ContentFunction1Consumer(23, MultiLambda.RSVP_SUCCESS),
                ContentFunction1Consumer(24, MultiLambda.RSVP_ERROR)
            )
        addToDisposable(response)
    }

    /**
     * Opens the RSVP note editor in the reject-dialog layout. It shows the note heading, the
     * event's note label as the message, a brand-coloured button and any saved note. An empty note
     * starts with a disabled send button on the half-transparent background. An existing note
     * starts with an enabled update button on the solid background. The context must be an
     * Activity, or the cast throws.
     */
    fun showRsvpNoteDialog(context: Context?, dialogUtil: FeedDialogHelper) {
        val builder = AlertDialog.Builder(context!!)
        val activity = context as Activity
        val layoutInflater = activity.layoutInflater
        val view = layoutInflater.inflate(R.layout.contentrejectdialog, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.show()
        val heading = view.findViewById<View>(R.id.alert_heading) as TextView
        heading.text = activity.resources.getString(R.string.event_rsvp_note)
        val message = view.findViewById<View>(R.id.alert_messasge) as TextView
        message.text = rsvpNoteLabelLive.value as CharSequence?
        val positiveButton = view.findViewById<View>(R.id.alert_positve_button) as TextView
        positiveButton.setBackgroundColor(AppPreferences.getBrandColor())
        val dp = AppUtils.dpToPx(4.0F)
        // The solid brand background, with all eight corner radii at 4dp, used while the button is
        // enabled.
        val shapeDrawable = GradientHelper.create(0)
        shapeDrawable.setColor(AppPreferences.getBrandColor())
        val radii = FloatArray(8)
        for (index in 0 until 8) {
            radii[index] = dp.toFloat()
        }

        shapeDrawable.setCornerRadii(radii)
        shapeDrawable.shape = GradientDrawable.RECTANGLE
        positiveButton.background = shapeDrawable
        val radius = dp.toFloat()
        val unpressedShapeDrawable = GradientDrawable()
        unpressedShapeDrawable.setGradientType(0)
        val color = AppPreferences.getBrandColorHex()
        // Inserting 80 after the # sets the alpha byte to 0x80, about half opacity, so #RRGGBB
        // becomes #80RRGGBB. The brand hex must have six digits for parseColor to accept the
        // result.
        unpressedShapeDrawable.setColor(Color.parseColor(color.replace("#", "#80")))
        unpressedShapeDrawable.setCornerRadii(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
        unpressedShapeDrawable.shape = GradientDrawable.RECTANGLE
        // This replaces the solid background set just above; the non-empty branch below puts the
        // solid one back.
        positiveButton.background = unpressedShapeDrawable
        val editTextMsg = view.findViewById<View>(R.id.editRejectMsg) as EditText
        val myCursorDrawable = GradientDrawable()
        myCursorDrawable.shape = GradientDrawable.RECTANGLE
        // A 5-pixel-wide cursor in the brand colour. setTextCursorDrawable exists only from API
        // 29, so older devices keep the theme's cursor.
        myCursorDrawable.setSize(5, 0)
        myCursorDrawable.setColor(AppPreferences.getBrandColor())
        if (Build.VERSION.SDK_INT >= 29) {
            editTextMsg.setTextCursorDrawable(myCursorDrawable)
        }

        // Starts as whether the saved note is empty. It is handed, with both backgrounds and the
        // button, to EmptyTextButtonWatcher.
        val isEmptyRef = Ref.BooleanRef()
        val rsvpNoteValue = rsvpNoteValueLive.value as CharSequence?
        if (rsvpNoteValue == null || rsvpNoteValue.length == 0) {
            positiveButton.text = activity.resources.getString(R.string.help_feedback_send)
            positiveButton.isEnabled = false
            isEmptyRef.element = true
        } else {
            editTextMsg.setText(rsvpNoteValueLive.value as CharSequence?)
            positiveButton.text = activity.resources.getString(R.string.app_update_update)
            positiveButton.background = shapeDrawable
            positiveButton.isEnabled = true
            isEmptyRef.element = false
        }

        // Places the cursor after any prefilled note.
        editTextMsg.setSelection(editTextMsg.text.length)
        editTextMsg.addTextChangedListener(
            EmptyTextButtonWatcher(editTextMsg, positiveButton, shapeDrawable, isEmptyRef, unpressedShapeDrawable)
        )
        editTextMsg.requestFocus()
        AppUtils.showSoftKeyboard()
        val closeButton = view.findViewById<View>(R.id.close) as ImageView
        closeButton.setOnClickListener(DialogRejectClickListener(editTextMsg, dialog, 3))
        positiveButton.setOnClickListener(RsvpNoteSaveListener(context, this, editTextMsg, dialogUtil, dialog))
    }

    /**
     * Styles the shared stroke drawable with a 1dp brand-coloured outline and 4dp corners. It is
     * posted only if isPublishedLive's current value is true.
     */
    fun setupRsvpStroke(context: Context) {
        val dp4 = AppUtils.dpToPx(4.0F)
        val dp1 = AppUtils.dpToPx(1.0F)
        rsvpStrokeBackground.setGradientType(0)
        rsvpStrokeBackground.setStroke(dp1, AppPreferences.getBrandColor())
        rsvpStrokeBackground.shape = GradientDrawable.RECTANGLE
        rsvpStrokeBackground.setCornerRadius(dp4.toFloat())
        if (isPublishedLive.value == true) {
            rsvpStrokeLive.postValue(rsvpStrokeBackground)
        }
    }

    /**
     * Shows the screen in the record's status, compared ignoring case. Rejected loads the latest
     * rejection (size 1), hides the detail and body, shows the actions and sets a rejected title.
     * Unpublished does the same with the unpublished title, but users who are neither content
     * managers, app managers nor the author get the not-found error instead. Pending only sets the
     * moderation header. Any other status, or null, marks the content as published.
     */
    fun handleContentStatus(result: ContentDetailRecord, context: Context) {
        val status = result.status

        if (status != null && result.status.equals("rejected", true)) {
            val queryMap: MutableMap<String, Any> = LinkedHashMap()
            queryMap["id"] = contentId
            queryMap["size"] = 1

            val rejectedHistory = pageRepository
                .getRejectedHistory(queryMap)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Function1Consumer(9, ContentDetailResponseHandler(this, context, 3)),
                    Function1Consumer(10, MultiLambda.REJECTED_HISTORY_ERROR)
                )
            addToDisposable(rejectedHistory)
            isPublishedLive.postValue(false)
            contentDetailVisibleLive.postValue(View.GONE)
            contentBodyVisibleLive.postValue(View.GONE)
            actionVisibleLive.postValue(View.VISIBLE)
            approveStatusVisibleLive.postValue(View.GONE)
            statusMessageLive.postValue(null)
            // Upper-cases the first letter with the default locale, so blogpost gives Blogpost. It
            // needs a non-empty contentType.
            val typeTitle = contentType.substring(0, 1).uppercase(Locale.getDefault()) + contentType.substring(1)
            statusTitleLive.postValue(context.resources.getString(R.string.content_rejected_title, typeTitle))
        } else if (result.status != null && result.status.equals("unpublished", true)) {
            isPublishedLive.postValue(false)

            // Content managers and app managers see any unpublished content; other users see only
            // their own.
            if (!AppPreferences.canManageContent() && !AppPreferences.isAppManager()) {
                val authoredBy = result.authoredBy
                if (AppPreferences.getPeopleId() != authoredBy?.peopleId) {
                    val title = context.getString(R.string.error_404)
                    showError(title, context.getString(R.string.error_content_detail_not_found))
                    // Returns before the panels below are posted, so the error state set by
                    // showError stays in place.
                    return
                }
            }

            contentDetailVisibleLive.postValue(View.GONE)
            contentBodyVisibleLive.postValue(View.GONE)
            actionVisibleLive.postValue(View.VISIBLE)
            approveStatusVisibleLive.postValue(View.GONE)
            statusMessageLive.postValue(null)
            val typeTitle = contentType.substring(0, 1).uppercase(Locale.getDefault()) + contentType.substring(1)
            statusTitleLive.postValue(context.resources.getString(R.string.content_unpublished_title, typeTitle))
        } else if (result.status != null && result.status.equals("pending", true)) {
            isPublishedLive.postValue(false)
            headerTitleLive.postValue(context.getString(R.string.content_moderate_title))
        } else {
            isPublishedLive.postValue(true)
        }
    }

    /**
     * Binds one record to the screen in a fixed order. It stores the record, formats event dates
     * into it, sets the type and header, decides the must-read banner, and builds the site or
     * author breadcrumb. Then come the author, publish date, cover image, body with inline images,
     * topics and attached files. Last are album media or event details, the approval panels and
     * the status. Values are posted, so where one field is posted twice in this pass, the later
     * post is the one observed.
     */
    fun bindContentDetail(result: ContentDetailRecord, context: Context) {
        contentLive.postValue(result)
        val status = result.status

        // A published record ends approval mode even if the screen was opened for approval.
        if (status != null && result.status.equals("published", true)) {
            isContentApproval = false
        }

        // Uses contentType as loadContentDetail set it, before it is replaced by result.type
        // below. Both the user's and the event's ISO time zones must be valid strings.
        if (contentType.equals("event", true) && AppUtils.isValidString(AppPreferences.getUserTimezoneIso()) &&
            AppUtils.isValidString(result.timezoneIso)
        ) {
            val formatter = EventDateFormatter(1)
            val timezoneIso = result.timezoneIso
            val timezoneName = result.timezoneName
            val eventOffset = result.timezoneOffset.toLong()
            val startDate = result.startsAt
            val endDate = result.endsAt
            val isAllDay = result.allDay
            val locale = LocaleManager.getLocale(AppContext.instance)
            val userTimeZoneName = AppPreferences.getUserTimezoneName()
            val userOffset = AppPreferences.getCurrentUserTimeZone().toLong()

            formatter.context = context
            formatter.locale = locale
            formatter.eventTimezoneIso = timezoneIso
            formatter.userTimezoneIso = AppPreferences.getUserTimezoneIso()
            formatter.isAllDay = isAllDay
            formatter.useTimezone = true
            formatter.eventOffset = eventOffset
            formatter.userOffset = userOffset
            // Offsets are compared as numbers, so equal offsets select the same-zone texts below
            // even when the zone names differ.
            formatter.isSameOffset = eventOffset == userOffset
            formatter.setLocale(locale)
            formatter.formatDate(startDate)
            val startDateStr: String
            val endDateStr: String
            // Four cases, by all-day and by whether the event and user offsets match. All-day
            // texts show days only; timed texts show day and time, naming today or tomorrow where
            // the formatter reports them. Example: a timed event starting today in another offset
            // gets a start of today with its time, and an end of its day and time plus the user's
            // short zone name.
            if (isAllDay && eventOffset != userOffset) {
                startDateStr = formatter.formatDay(startDate)
                endDateStr = formatter.formatDay(endDate) + " " + EventDateFormatter.shortTimezone(timezoneName)
            } else if (isAllDay && eventOffset == userOffset) {
                // For all-day events only the end text checks for tomorrow; the start is either
                // today or a plain day.
                startDateStr = if (formatter.isToday(startDate)) {
                    context.getString(R.string.common_today)
                } else {
                    formatter.formatDay(startDate)
                }
                val endDay: String = if (formatter.isToday(endDate)) {
                    context.getString(R.string.common_today)
                } else if (formatter.isTomorrow(endDate)) {
                    context.getString(R.string.common_tomorrow)
                } else {
                    formatter.formatDay(endDate)
                }
                endDateStr = StringBuilderUtils.builderWith(endDay, ' ')
                    .append(EventDateFormatter.shortTimezone(timezoneName)).toString()
            } else if (!isAllDay && eventOffset != userOffset) {
                startDateStr = if (formatter.isToday(startDate)) {
                    CommonUtils.dayWithTime(context, R.string.common_today, StringBuilder(), formatter, startDate)
                } else {
                    formatter.formatDate(startDate) + formatter.formatTime(startDate)
                }
                endDateStr = StringBuilderUtils.builderWith(
                    if (formatter.isToday(endDate)) {
                        CommonUtils.dayWithTime(context, R.string.common_today, StringBuilder(), formatter, endDate)
                    } else if (formatter.isTomorrow(endDate)) {
                        CommonUtils.dayWithTime(context, R.string.common_tomorrow, StringBuilder(), formatter, endDate)
                    } else {
                        formatter.formatDate(endDate) + formatter.formatTime(endDate)
                    }, ' '
                ).append(EventDateFormatter.shortTimezone(userTimeZoneName)).toString()
            } else if (!isAllDay && eventOffset == userOffset) {
                startDateStr = if (formatter.isToday(startDate)) {
                    CommonUtils.dayWithTime(context, R.string.common_today, StringBuilder(), formatter, startDate)
                } else {
                    formatter.formatDate(startDate) + formatter.formatTime(startDate)
                }
                endDateStr = StringBuilderUtils.builderWith(
                    if (formatter.isToday(endDate)) {
                        CommonUtils.dayWithTime(context, R.string.common_today, StringBuilder(), formatter, endDate)
                    } else if (formatter.isTomorrow(endDate)) {
                        CommonUtils.dayWithTime(context, R.string.common_tomorrow, StringBuilder(), formatter, endDate)
                    } else {
                        formatter.formatDate(endDate) + formatter.formatTime(endDate)
                    }, ' '
                ).append(EventDateFormatter.shortTimezone(timezoneName)).toString()
            } else {
                startDateStr = ""
                endDateStr = ""
            }

            val timezoneLabel = formatter.getTimezoneLabel(userTimeZoneName, timezoneName, isAllDay)
            // Stored on the record itself, and bindEvent later reads this model's fields to build
            // the date block.
            result.eventDetailDateModel = EventDateDetailModel(
                timezoneLabel,
                startDateStr,
                endDateStr,
                formatter.formatDate(startDate),
                formatter.formatDateTime(startDate),
                formatter.formatDateTime(endDate)
            )
        }

        // From here on contentType is the record's own type, which the album, event and blog
        // checks below use.
        contentType = result.type
        headerTitleLive.postValue(result.title)
        norneToHeaderVisibleLive.postValue(View.GONE)

        // Must-read banner applies unless it targets site members/followers and the user is neither
        val showNorneTo: Boolean
        // The audience is lower-cased with the default locale. Example: with audience
        // site_members, a known site and a user who is neither member nor follower, there is no
        // banner. The same audience with a member or follower, with no site, or with any other
        // audience shows the banner. A record that is not a must-read hides it.
        if (result.isNorneTo) {
            val norneToDetails = result.norneToDetails
            if (norneToDetails != null) {
                val audience = norneToDetails.audience.lowercase(Locale.getDefault())
                if (audience != "site_members" &&
                    norneToDetails.audience.lowercase(Locale.getDefault()) != "site_members_and_followers"
                ) {
                    showNorneTo = true
                } else if (result.site != null && !result.site.isMember && !result.site.isFollower) {
                    showNorneTo = false
                } else {
                    showNorneTo = true
                }
            } else {
                showNorneTo = true
            }
        } else {
            showNorneTo = false
        }

        if (showNorneTo) {
            norneToVisibleLive.postValue(View.VISIBLE)
            norneToActionVisibleLive.postValue(View.VISIBLE)
            val norneToBanner = result.norneToDetails
            if (norneToBanner != null) {
                // The header carrying the must-read message shows only when the screen was opened
                // as a must-read and the message has text.
                if (isNorneToContent) {
                    if (TextChecks.hasText(result.norneToDetails.message)) {
                        norneToHeaderVisibleLive.postValue(View.VISIBLE)
                    }
                } else {
                    norneToHeaderVisibleLive.postValue(View.GONE)
                }
                norneToAuthorNameLive.postValue(norneToBanner.createdBy.name)
                norneToCreatedAtLive.postValue(EventDateFormatter(1).formatPublishDate(context, norneToBanner.createdAt, "", false))
                norneToAuthorImageLive.postValue(norneToBanner.createdBy.img)
            }
            // hasRead picks between the read and unread title and labels. The read time is
            // formatted only for content already read.
            if (result.hasRead) {
                hasReadLive.postValue(true)
                norneToTitleLive.postValue(context.getString(R.string.content_norneto_read_title))
                unreadLabelVisibleLive.postValue(View.GONE)
                readLabelVisibleLive.postValue(View.VISIBLE)
                norneToReadAtLive.postValue(EventDateFormatter.formatReadAt(context, result.readAt))
            } else {
                hasReadLive.postValue(false)
                norneToTitleLive.postValue(context.getString(R.string.content_norneto_unread_title))
                unreadLabelVisibleLive.postValue(View.VISIBLE)
                readLabelVisibleLive.postValue(View.GONE)
            }
        } else {
            norneToVisibleLive.postValue(View.GONE)
            norneToActionVisibleLive.postValue(View.GONE)
        }

        // Uses setValue rather than postValue, so this line must run on the main thread.
        readyLive.setValue(true)
        val site = result.site
        if (site != null) {
            val name = site.name
            if (name != null) {
                // With a named category, the breadcrumb reads site, icon, category, and the
                // strings are padded so that the icon replaces one space. Example: site HR and
                // category News give "HR   News" with three spaces. The icon covers index 3, HR (0
                // to 2) is clickable, and " News" from index 4 is clickable.
                if (result.category != null && AppUtils.isValidString(result.category.name)) {
                    val siteNameText = name + " "
                    val categoryText = " " + result.category.name
                    val breadcrumbText = siteNameText + " " + categoryText
                    val breadcrumb = ContextCompat.getDrawable(context, R.drawable.breadcrumb)!!
                    breadcrumb.setBounds(0, 0, breadcrumb.intrinsicWidth, breadcrumb.intrinsicHeight)
                    val breadCrumbIndex = siteNameText.length
                    val spannable = SpannableString(breadcrumbText)
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE and alignment 2 is
                    // ImageSpan.ALIGN_CENTER.
                    spannable.setSpan(ImageSpan(breadcrumb, 2), breadCrumbIndex, breadCrumbIndex + 1, 17)
                    val siteId = result.site.siteId
                    val categoryId = result.category.categoryId
                    val categoryEvent = SharedPostEvent(categoryId, "category", siteId, null, null, null, categoryText, null, null)
                    val categorySpan = ClickSpan(categoryEvent, this, context.resources.getColor(R.color.black_60), 3)
                    val categoryStart = breadcrumbText.indexOf(categoryText)
                    val categoryIndex = breadcrumbText.indexOf(categoryText)
                    UiUtils.setClickableSpan(
                        categorySpan,
                        spannable,
                        categoryStart,
                        categoryText.length + categoryIndex,
                        context.resources.getColor(R.color.black_60),
                        FontCache.getInstance(context).getFont("Roboto-Regular.ttf")
                    )
                    val siteEvent = UiUtils.siteSpanEvent(siteNameText, result.site?.siteId)
                    val siteSpan = ClickSpan(siteEvent, this, context.resources.getColor(R.color.black_60), 3)
                    val siteStart = breadcrumbText.indexOf(result.site.name)
                    val siteIndex = breadcrumbText.indexOf(result.site.name)
                    UiUtils.setClickableSpan(
                        siteSpan,
                        spannable,
                        siteStart,
                        result.site.name.length + siteIndex,
                        context.resources.getColor(R.color.black_60),
                        FontCache.getInstance(context).getFont("Roboto-Regular.ttf")
                    )
                    siteBreadcrumbLive.postValue(spannable)
                } else {
                    val spannable = SpannableString(name)
                    val siteEvent = UiUtils.siteSpanEvent(name, result.site?.siteId)
                    val siteSpan = ClickSpan(siteEvent, this, context.resources.getColor(R.color.black_60), 3)
                    val siteStart = name.indexOf(result.site.name)
                    val siteIndex = name.indexOf(result.site.name)
                    UiUtils.setClickableSpan(
                        siteSpan,
                        spannable,
                        siteStart,
                        result.site.name.length + siteIndex,
                        context.resources.getColor(R.color.black_60),
                        FontCache.getInstance(context).getFont("Roboto-Regular.ttf")
                    )
                    siteBreadcrumbLive.postValue(spannable)
                }

                // siteId is set only when the record has a site with a name; approveContent later
                // sends it.
                siteId = result.site.siteId
            }
        }

        // Blog posts replace the site breadcrumb with the author, an icon and the blog-posts
        // label; being posted later, it is the value observed. The comparison is exact, so Blog or
        // BLOG does not match.
        if (contentType == "blog" || contentType == "blogpost") {
            val authorText = result.authoredBy.name + " "
            val nameWithAuthor = authorText + " " +
                StringUtils.appendString(context, R.string.content_list_type_blog_posts, StringBuilder(" "))
            val breadcrumb = ContextCompat.getDrawable(context, R.drawable.breadcrumb)!!
            breadcrumb.setBounds(0, 0, breadcrumb.intrinsicWidth, breadcrumb.intrinsicHeight)
            // The icon covers the character just after the author's trailing space, at index name
            // length plus one.
            val breadCrumbIndex = authorText.length
            val spannable = SpannableString(nameWithAuthor)
            spannable.setSpan(ImageSpan(breadcrumb, 2), breadCrumbIndex, breadCrumbIndex + 1, 17)
            val authoredBy = result.authoredBy
            // The author span's event is built from authoredBy.id; the site span above uses the
            // site's id.
            val authorEvent = UiUtils.profileSpanEvent(authoredBy?.id)
            val authorSpan = ClickSpan(authorEvent, this, context.resources.getColor(R.color.black_60), 3)
            val authorStart = nameWithAuthor.indexOf(result.authoredBy.name)
            val authorIndex = nameWithAuthor.indexOf(result.authoredBy.name)
            UiUtils.setClickableSpan(
                authorSpan,
                spannable,
                authorStart,
                result.authoredBy.name.length + authorIndex,
                context.resources.getColor(R.color.black_60),
                FontCache.getInstance(context).getFont("Roboto-Regular.ttf")
            )
            siteBreadcrumbLive.postValue(spannable)
        }

        titleLive.postValue(result.title)
        authorNameLive.postValue(result.authoredBy.name)
        if (result.authoredBy.img != null) {
            authorImageLive.postValue(result.authoredBy.img)
        }

        publishDateLive.postValue(EventDateFormatter(1).formatPublishDate(context, result.publishAt, result.modifiedAt, true))
        // imageVisibleLive starts GONE and turns VISIBLE only for non-album content without a
        // valid cover thumbnail; albums never post a cover.
        imageVisibleLive.postValue(View.GONE)
        if (!contentType.equals("album", true)) {
            val imgLandscapeFile = result.imgLandscapeFile
            if (AppUtils.isValidString(imgLandscapeFile?.imgTHUMB720BY480URL)) {
                val landscapeFile = result.imgLandscapeFile
                if (landscapeFile != null) {
                    val imgTHUMB720BY480URL = landscapeFile.imgTHUMB720BY480URL
                    if (imgTHUMB720BY480URL != null) {
                        landscapeImageLive.postValue(imgTHUMB720BY480URL)
                    }
                }
            } else {
                imageVisibleLive.postValue(View.VISIBLE)
            }
        }

        if (AppUtils.isValidString(result.body)) {
            val body = result.body
            if (body != null) {
                // Inline images are matched to img elements whose id contains the file id. Cached
                // images are embedded as data URIs. Others get an empty src and keep the file id
                // as the element id. Each matched image gets an onClick that calls openImage with
                // the full-size URL. Every inline image is checked against every img element.
                if (result.listOfInlineImages.size > 0) {
                    val inlineImages = result.listOfInlineImages
                    var bodyHtml: String?
                    try {
                        val doc = Jsoup.parse(body)
                        for (inlineImage in inlineImages) {
                            for (imageElement in doc.select("img[src]")) {
                                val imgId = imageElement.attr("id")
                                val fileId = inlineImage.fileId
                                if (fileId != null && imgId.contains(fileId)) {
                                    if (InlineImageCache.loadInlineImage(inlineImage) != null) {
                                        // Example: type png with cached data D gives the src
                                        // data:image/png;base64,D.
                                        val builder = StringBuilder().append("data:image/")
                                            .append(inlineImage.type).append(";base64,")
                                        val cachedImage = InlineImageCache.loadInlineImage(inlineImage)
                                        imageElement.attr("src", builder.append(cachedImage?.imageData).toString())
                                    } else {
                                        imageElement.attr("src", "")
                                        imageElement.attr("id", inlineImage.fileId.orEmpty())
                                    }
                                    // Backslashes, then single quotes, are escaped so the URL
                                    // stays inside the quoted JavaScript argument; for example a'b
                                    // becomes a\'b.
                                    val fullUrl = inlineImage.imgFullURL?.replace("\\", "\\\\")?.replace("'", "\\'")
                                    imageElement.attr("onClick", "openImage('" + fullUrl + "')")
                                }
                            }
                        }
                        val bodyElement = doc.body()
                        bodyHtml = bodyElement?.html()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A parse failure leaves an empty body rather than the raw HTML.
                        bodyHtml = ""
                    }

                    // Download inline images that are not cached yet
                    for (inlineImage in result.listOfInlineImages) {
                        // Starts one save task per image whose cache entry is missing or has no
                        // image data, provided it has a thumbnail URL. An image without a file id
                        // is never looked up in the cache, so it is fetched whenever it has a URL.
                        val cachedImage = if (inlineImage.fileId != null) {
                            InlineImageCache.loadInlineImage(inlineImage)
                        } else {
                            null
                        }
                        if (cachedImage != null && AppUtils.isValidString(cachedImage.imageData) ||
                            inlineImage.imgTHUMB720BY480URL == null
                        ) {
                            continue
                        }
                        CoroutineLauncher.launch(
                            UiUtils.getViewModelScope(this),
                            Dispatchers.IO,
                            null,
                            ContentDetailSaveTask(inlineImage, this, null),
                            2
                        )
                    }

                    bodyHtmlLive.postValue(bodyHtml)
                } else {
                    // Without inline images the raw body HTML is posted unchanged.
                    bodyHtmlLive.postValue(body)
                }
            }
        } else {
            bodyHtmlLive.postValue(null)
        }

        imageCaptionLive.postValue(result.imgCaption)
        val listOfTopics = result.listOfTopics
        if (listOfTopics != null && listOfTopics.size > 0) {
            // Joins topic names with commas and the localized word for "and". Example: [A, B, C]
            // builds A, then "A, B", then "A, B and C"; [A, B] builds "A and B".
            var name = ""
            val size = listOfTopics.size
            for (i in 0 until size) {
                if (listOfTopics.size > 1 && i == listOfTopics.size - 1) {
                    name = StringBuilderUtils.builderWith(name, ' ').append(context.getString(R.string.common_and))
                        .append(' ').append(listOfTopics[i].name).toString()
                } else if (AppUtils.isValidString(name)) {
                    name = CommonUtils.concatBuilder(name, ", ").append(listOfTopics[i].name).toString()
                } else {
                    name = listOfTopics[i].name
                }
            }
            val topicsText = SpannableString(name)
            // Splitting on ", " turns "A, B and C" into the pieces A and "B and C". Each piece
            // gets a LinkSpan, and a last piece containing " and " gets one span per side. With a
            // three-letter "and", A covers 0 to 1, B covers 3 to 4, and C starts at 1 + 3 + 3 + 2
            // = 9 and ends at 10.
            val topicNames = name.split(", ")
            val topicCount = topicNames.size
            var startIndex = 0

            for (index in 0 until topicCount) {
                val endIndex = topicNames[index].length + startIndex
                if (startIndex >= endIndex || startIndex >= endIndex) {
                    break
                }
                try {
                    val length: Int
                    if (topicNames.size >= 2 && index == topicNames.size - 1 &&
                        topicNames[topicNames.size - 1].contains(" " + context.getString(R.string.common_and) + " ")
                    ) {
                        val parts = topicNames[index].split(" " + context.getString(R.string.common_and) + " ")
                        topicsText.setSpan(LinkSpan(parts[0], context, 0), startIndex, parts[0].length + startIndex, 0)
                        topicsText.setSpan(
                            LinkSpan(parts[1], context, 0),
                            parts[0].length + startIndex + context.getString(R.string.common_and).length + 2,
                            parts[0].length + startIndex + context.getString(R.string.common_and).length +
                                parts[1].length + 2,
                            0
                        )
                        length = topicNames[index].length
                    } else if (topicNames.size == 1 &&
                        topicNames[0].contains(" " + context.getString(R.string.common_and) + " ")
                    ) {
                        // A single piece containing " and " is the two-topic case, split into two
                        // spans in the same way.
                        val parts = topicNames[index].split(" " + context.getString(R.string.common_and) + " ")
                        topicsText.setSpan(LinkSpan(parts[0], context, 0), startIndex, parts[0].length + startIndex, 0)
                        topicsText.setSpan(
                            LinkSpan(parts[1], context, 0),
                            parts[0].length + startIndex + context.getString(R.string.common_and).length + 2,
                            parts[0].length + startIndex + context.getString(R.string.common_and).length +
                                parts[1].length + 2,
                            0
                        )
                        length = topicNames[index].length
                    } else {
                        topicsText.setSpan(LinkSpan(topicNames[index], context, 0), startIndex, endIndex, 0)
                        length = topicNames[index].length
                    }
                    // Moves past the piece and its ", " separator.
                    startIndex = length + 2 + startIndex
                } catch (e: Exception) {
                    // If a span offset is out of range, the current piece gets one span that runs
                    // to the end of the text.
                    topicsText.setSpan(LinkSpan(topicNames[index], context, 0), startIndex, name.length, 0)
                }
            }

            topicsTextLive.postValue(topicsText)
        }

        val listOfFiles = result.listOfFiles
        // Example: 5 files post a count of 5, the attached-files title followed by (5) in grey at
        // the callout size, and the first 3 files as the preview. With 2 files both are previewed.
        if (listOfFiles != null && listOfFiles.size > 0) {
            fileList.clear()
            previewFilesSubset.clear()
            fileList.addAll(listOfFiles)
            val builder = StringBuilder("<b>").append(context.getString(R.string.screen_title_attached_files))
                .append("</b><font color='")
            val colorBuilder = builder.append(context.getColor(R.color.black_40a)).append("' size='")
            val resources = context.resources
            attachedFilesTitleLive.postValue(
                Html.fromHtml(
                    colorBuilder.append(if (resources != null) resources.getDimension(R.dimen.callout) else null)
                        .append("'> (").append(listOfFiles.size).append(")</font>").toString()
                )
            )
            fileCountLive.postValue(listOfFiles.size)
            if (listOfFiles.size > 3) {
                // subList is a view of fileList; addAll copies its three elements into
                // previewFilesSubset.
                previewFilesSubset.addAll(fileList.subList(0, 3))
                previewFilesLive.postValue(previewFilesSubset)
            } else {
                previewFilesSubset.addAll(fileList)
                previewFilesLive.postValue(previewFilesSubset)
            }
        }

        // Albums request their media list, handled by DispatchLambda with this view model and the
        // record. Events bind their dates, location, RSVP and attendees through bindEvent.
        if (contentType.equals("album", true)) {
            val subscribe = pageRepository.getAlbumMedia(contentId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Function1Consumer(11, DispatchLambda(13, this, result)),
                    Function1Consumer(12, ContentDetailErrorHandler(this, 3))
                )
            addToDisposable(subscribe)
        } else if (contentType.equals("event", true)) {
            bindEvent(result, context)
        }

        // Approval mode hides the body and shows the approval status panel. Otherwise the body
        // shows and the approval panel hides.
        if (isContentApproval) {
            contentBodyVisibleLive.postValue(View.GONE)
            approveStatusVisibleLive.postValue(View.VISIBLE)
            contentDetailVisibleLive.postValue(View.GONE)
        } else {
            approveStatusVisibleLive.postValue(View.GONE)
            contentBodyVisibleLive.postValue(View.VISIBLE)
        }

        // These defaults are posted before handleContentStatus, whose posts for rejected or
        // unpublished content then take their place.
        actionVisibleLive.postValue(View.GONE)
        contentDetailVisibleLive.postValue(View.GONE)
        handleContentStatus(result, context)
        // The content is shown in its status, after all the values posted above: the page opens
        // a pending awareness check on it (DetailCallbacks 1).
        statusLive.postValue(true)
    }

    /**
     * Switches the screen to the error state. It hides both panels and the body, through
     * updateContentVisibility(true) and again directly, sets the header and the base model's error
     * title, and shows contentVisibility. It then emits errorLive so that hasErrorLive turns true.
     */
    fun showError(title: String, message: String?) {
        updateContentVisibility(true)
        headerTitleLive.postValue(title)
        errorTitle.postValue(message)
        contentVisibility.postValue(View.VISIBLE)
        dialogVisibleLive.postValue(true)
        organizersVisibleLive.postValue(View.GONE)
        attendeesVisibleLive.postValue(View.GONE)
        contentBodyVisibleLive.postValue(View.GONE)
        errorLive.postValue(null)
    }

    /**
     * Binds the event parts of a record. It requests the first 16 attendees, styles the stroke,
     * and posts the organizers, the date block, the location and directions. When the event has
     * RSVP it also posts the counts, due date, note, button drawables and the user's answer, and
     * finally the count and full or passed texts.
     */
    fun bindEvent(result: ContentDetailRecord, context: Context) {
        val paramsMap: MutableMap<String, Any> = LinkedHashMap()
        contentVisibility.postValue(View.GONE)
        paramsMap["size"] = 16
        val attendingList = pageRepository.getAttendingList(contentId, paramsMap)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                Function1Consumer(13, ContentDetailResponseHandler(this, context, 2)),
                Function1Consumer(14, ContentDetailErrorHandler(this, 1))
            )
        addToDisposable(attendingList)

        setupRsvpStroke(context)
        val listOfOrganizers = result.listOfOrganizers
        if (listOfOrganizers != null) {
            // Uses the singular label for exactly one organizer and the plural otherwise, with the
            // count in grey; for example, 3 organizers give the plural label followed by (3).
            var name = context.getString(R.string.content_event_organiser_plural)
            if (result.listOfOrganizers.size == 1) {
                name = context.getString(R.string.content_event_organiser_singular)
            }
            organizersTextLive.postValue(
                Html.fromHtml(
                    CommonUtils.joinBuilder("<b>", name, "</b><font color=").append(context.getColor(R.color.black_40a))
                        .append("> (").append(result.listOfOrganizers.size).append(")</font>").toString()
                )
            )
            organizersLive.postValue(listOfOrganizers)
        }

        val dateText: String
        // With a valid event time zone, the date block comes from the model bindContentDetail
        // stored on the record.
        if (AppUtils.isValidString(result.timezoneIso)) {
            eventDateLive.postValue(AppUtils.formatDayNumber(result.eventDetailDateModel.monthDate))
            eventMonthLive.postValue(AppUtils.formatMonthUpper(result.eventDetailDateModel.monthDate))
            // When the end text already contains the start text followed by <br>, one combined
            // starts/ends line is shown. The same happens with a time zone label whenever the end
            // text contains the start text at all. Otherwise separate start and end lines are
            // shown. A non-empty time zone label is added in parentheses on a new line.
            if (result.eventDetailDateModel.endText.contains(result.eventDetailDateModel.startText + "<br>")) {
                if (AppUtils.isValidString(result.eventDetailDateModel.timezoneLabel)) {
                    dateText = StringBuilderUtils.finishWith(
                        StringBuilder("<b>").append(context.getString(R.string.content_event_starts))
                            .append('/').append(context.getString(R.string.content_event_ends)).append(":</b> ")
                            .append(result.eventDetailDateModel.endText).append("<br>("),
                        result.eventDetailDateModel.timezoneLabel, ')'
                    )
                } else {
                    dateText = "<b>" + context.getString(R.string.content_event_starts) + "/" +
                        context.getString(R.string.content_event_ends) + ":</b> " +
                        result.eventDetailDateModel.endText
                }
            } else if (AppUtils.isValidString(result.eventDetailDateModel.timezoneLabel)) {
                if (result.eventDetailDateModel.endText.contains(result.eventDetailDateModel.startText)) {
                    dateText = StringBuilderUtils.finishWith(
                        StringBuilder("<b>").append(context.getString(R.string.content_event_starts))
                            .append('/').append(context.getString(R.string.content_event_ends)).append(":</b> ")
                            .append(result.eventDetailDateModel.endText).append("<br>("),
                        result.eventDetailDateModel.timezoneLabel, ')'
                    )
                } else {
                    dateText = StringBuilderUtils.finishWith(
                        StringBuilder("<b>").append(context.getString(R.string.content_event_starts))
                            .append(":</b> ").append(result.eventDetailDateModel.startText).append("<br><b>")
                            .append(context.getString(R.string.content_event_ends)).append(":</b> ")
                            .append(result.eventDetailDateModel.endText).append("<br>("),
                        result.eventDetailDateModel.timezoneLabel, ')'
                    )
                }
            } else if (result.eventDetailDateModel.endText.contains(result.eventDetailDateModel.startText)) {
                dateText = "<b>" + context.getString(R.string.content_event_starts) + "/" +
                    context.getString(R.string.content_event_ends) + ":</b> " + result.eventDetailDateModel.endText
            } else {
                dateText = "<b>" + context.getString(R.string.content_event_starts) + ":</b> " +
                    result.eventDetailDateModel.startText + "<br><b>" +
                    context.getString(R.string.content_event_ends) + ":</b> " + result.eventDetailDateModel.endText
            }

            // From API 24 the text goes through a_2.e with an HtmlTagHandler; older devices use
            // Html.fromHtml.
            if (Build.VERSION.SDK_INT >= 24) {
                eventDateTextLive.postValue(kotlin.streams.jdk8.a_2.e(dateText, HtmlTagHandler()))
            } else {
                eventDateTextLive.postValue(Html.fromHtml(dateText))
            }
        } else {
            // Without a time zone, the day and month come straight from startsAt, and only when it
            // is non-empty; both dates are formatted by AppUtils.
            if (result.startsAt != null) {
                val startsAt = result.startsAt
                if (startsAt.length != 0) {
                    eventDateLive.postValue(AppUtils.formatDayOfMonth(context, result.startsAt, false))
                    eventMonthLive.postValue(AppUtils.formatMonthAbbrev(result.startsAt, false))
                }
            }
            dateText = "<b>" + context.getString(R.string.content_event_starts) + ":</b> " +
                AppUtils.formatEventDate(result.startsAt) + "<br><b>" +
                context.getString(R.string.content_event_ends) + ":</b> " +
                AppUtils.formatEventDate(result.endsAt)
            if (Build.VERSION.SDK_INT >= 24) {
                eventDateTextLive.postValue(kotlin.streams.jdk8.a_2.e(dateText, HtmlTagHandler()))
            } else {
                eventDateTextLive.postValue(Html.fromHtml(dateText))
            }
        }

        if (result.location != null) {
            locationLive.postValue(result.location)
        }
        directionsVisibleLive.postValue(View.GONE)
        // Directions show when there is at least one direction entry or a valid map URL.
        if (result.directions != null && result.directions.size > 0 || AppUtils.isValidString(result.mapUrl)) {
            directionsVisibleLive.postValue(View.VISIBLE)
        }

        val hasRsvp = result.hasRsvp
        if (hasRsvp && result.rsvp != null) {
            rsvpSectionVisibleLive.postValue(View.VISIBLE)
            val responseRsvp = result.rsvp
            // Set at once: updateRsvpCounts below reads them back on this (main) thread.
            rsvpAttendingCountLive.value = responseRsvp.attendingCount
            rsvpCapacityLive.value = responseRsvp.capacityCount
            if (responseRsvp.dueAtDate != null) {
                rsvpDueDateLive.postValue(
                    Html.fromHtml(
                        "<b>" + context.getString(R.string.event_rsvp_by) + "</b> " +
                            EventDateFormatter(1).formatDueDate(context, responseRsvp.dueAtDate)
                    )
                )
            }

            // The note value is posted only when the event has a note label.
            val noteLabel = responseRsvp.noteLabel
            if (noteLabel != null) {
                rsvpNoteLabelLive.postValue(responseRsvp.noteLabel)
                val noteValue = responseRsvp.noteValue
                if (noteValue != null) {
                    rsvpNoteValueLive.postValue(responseRsvp.noteValue)
                }
            }

            val dp2 = AppUtils.dpToPx(2.0F)
            val dp4 = AppUtils.dpToPx(4.0F)
            val dp1 = AppUtils.dpToPx(1.0F)
            rsvpStrokeBackground.setGradientType(0)
            rsvpStrokeBackground.setStroke(dp1, AppPreferences.getBrandColor())
            rsvpStrokeBackground.shape = GradientDrawable.RECTANGLE
            val radius = dp4.toFloat()
            rsvpStrokeBackground.setCornerRadius(radius)
            if (isPublishedLive.value == true) {
                rsvpStrokeLive.postValue(rsvpStrokeBackground)
            }

            // Selected states use a 2dp brand-coloured stroke and unselected ones a 1dp grey
            // stroke. Radii pairs run top-left, top-right, bottom-right, bottom-left. The yes and
            // no backgrounds round the left corners, the no-side and default backgrounds round the
            // right corners, and the no-maybe and maybe backgrounds keep square corners.
            rsvpYesBackground.setGradientType(0)
            rsvpYesBackground.setStroke(dp2, AppPreferences.getBrandColor())
            rsvpYesBackground.shape = GradientDrawable.RECTANGLE
            rsvpYesBackground.setCornerRadii(floatArrayOf(radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius))
            rsvpNoBackground.setGradientType(0)
            rsvpNoBackground.setStroke(dp1, context.resources.getColor(R.color.systemgrey5))
            rsvpNoBackground.shape = GradientDrawable.RECTANGLE
            rsvpNoBackground.setCornerRadii(floatArrayOf(radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius))
            rsvpNoMaybeBackground.setGradientType(0)
            rsvpNoMaybeBackground.setStroke(dp2, AppPreferences.getBrandColor())
            rsvpNoMaybeBackground.shape = GradientDrawable.RECTANGLE
            rsvpMaybeBackground.setGradientType(0)
            rsvpMaybeBackground.setStroke(dp1, context.resources.getColor(R.color.systemgrey5))
            rsvpMaybeBackground.shape = GradientDrawable.RECTANGLE
            rsvpNoSideBackground.setGradientType(0)
            rsvpNoSideBackground.setStroke(dp2, AppPreferences.getBrandColor())
            rsvpNoSideBackground.shape = GradientDrawable.RECTANGLE
            rsvpNoSideBackground.setCornerRadii(floatArrayOf(0.0F, 0.0F, radius, radius, radius, radius, 0.0F, 0.0F))
            rsvpDefaultBackground.setGradientType(0)
            rsvpDefaultBackground.setStroke(dp1, context.resources.getColor(R.color.systemgrey5))
            rsvpDefaultBackground.shape = GradientDrawable.RECTANGLE
            rsvpDefaultBackground.setCornerRadii(floatArrayOf(0.0F, 0.0F, radius, radius, radius, radius, 0.0F, 0.0F))
            // The maybe button stays hidden unless the event offers a maybe option.
            rsvpMaybeVisibleLive.postValue(View.GONE)
            // The server's answer is matched ignoring case and stored as y, n, m or none; anything
            // else, including null, counts as none.
            if (responseRsvp.respondedWith.equals("y", true)) {
                rsvpRespondedWithLive.postValue("y")
                rsvpBackgroundLive.postValue(rsvpYesBackground)
                if (responseRsvp.hasMaybeOption) {
                    rsvpMaybeStateLive.postValue(rsvpMaybeBackground)
                    rsvpMaybeVisibleLive.postValue(View.VISIBLE)
                } else {
                    rsvpMaybeStateLive.postValue(rsvpDefaultBackground)
                }
                rsvpDefaultStateLive.postValue(rsvpDefaultBackground)
            } else if (responseRsvp.respondedWith.equals("n", true)) {
                rsvpRespondedWithLive.postValue("n")
                rsvpNoteLabelLive.postValue(null)
                rsvpBackgroundLive.postValue(rsvpNoBackground)
                if (responseRsvp.hasMaybeOption) {
                    rsvpMaybeStateLive.postValue(rsvpNoMaybeBackground)
                    rsvpMaybeVisibleLive.postValue(View.VISIBLE)
                } else {
                    rsvpMaybeStateLive.postValue(rsvpNoSideBackground)
                }
                rsvpDefaultStateLive.postValue(rsvpDefaultBackground)
            } else if (responseRsvp.respondedWith.equals("m", true)) {
                rsvpRespondedWithLive.postValue("m")
                rsvpNoteLabelLive.postValue(null)
                rsvpBackgroundLive.postValue(rsvpNoBackground)
                rsvpDefaultStateLive.postValue(rsvpNoSideBackground)
                if (responseRsvp.hasMaybeOption) {
                    rsvpMaybeStateLive.postValue(rsvpMaybeBackground)
                    rsvpMaybeVisibleLive.postValue(View.VISIBLE)
                } else {
                    rsvpMaybeStateLive.postValue(rsvpDefaultBackground)
                }
            } else {
                rsvpRespondedWithLive.postValue("none")
                rsvpNoteLabelLive.postValue(null)
                rsvpBackgroundLive.postValue(rsvpNoBackground)
                if (responseRsvp.hasMaybeOption) {
                    rsvpMaybeStateLive.postValue(rsvpMaybeBackground)
                    rsvpMaybeVisibleLive.postValue(View.VISIBLE)
                } else {
                    rsvpMaybeStateLive.postValue(rsvpDefaultBackground)
                }
                rsvpDefaultStateLive.postValue(rsvpDefaultBackground)
                // A full event hides the RSVP buttons for users who have not answered
                if (rsvpCapacityLive.value == rsvpAttendingCountLive.value) {
                    val capacity = rsvpCapacityLive.value as Int?
                    val isZeroCapacity: Boolean? = if (capacity != null) capacity == 0 else null
                    // A capacity of 0 never counts as full. Example: capacity 20 with 20 attending
                    // hides the note and its label for a user who has not answered.
                    if (!isZeroCapacity!!) {
                        rsvpNoteVisibleLive.postValue(View.GONE)
                        rsvpNoteLabelLive.postValue(null)
                    }
                }
            }

            // The counts were set with setValue above, so updateRsvpCounts reads them here on the
            // same thread.
            updateRsvpCounts(context, responseRsvp)
            // An expired RSVP shows the passed message and hides the note. This later post
            // replaces any full-now message updateRsvpCounts has just posted.
            if (responseRsvp.expired) {
                rsvpNoteLabelLive.postValue(null)
                rsvpExpiredTextLive.postValue(context.getString(R.string.event_rsvp_passed))
                rsvpSectionVisibleLive.postValue(View.VISIBLE)
                rsvpNoteVisibleLive.postValue(View.GONE)
            }
        } else {
            rsvpSectionVisibleLive.postValue(View.GONE)
        }
    }

    /**
     * Opens the rejection dialog with its heading, the reason prompt and a brand-coloured send
     * button that starts on the half-transparent background. A TextBackgroundWatcher receives both
     * backgrounds, and RejectClickListener receives the title and the dialog for the send. The
     * context must be an Activity, or the cast throws.
     */
    fun showRejectDialog(context: Context, title: String) {
        val builder = AlertDialog.Builder(context)
        val layoutInflater = (context as Activity).layoutInflater
        val view = layoutInflater.inflate(R.layout.contentrejectdialog, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.show()
        (view.findViewById<View>(R.id.alert_heading) as TextView).text = context.resources
            .getString(R.string.content_moderate_action_reject)
        (view.findViewById<View>(R.id.alert_messasge) as TextView).text = context.resources
            .getString(R.string.content_rejection_reason_title)
        val positiveButton = view.findViewById<View>(R.id.alert_positve_button) as TextView

        val dp = AppUtils.dpToPx(4.0F)
        val shapeDrawable = GradientHelper.create(0)
        shapeDrawable.setColor(AppPreferences.getBrandColor())
        val radii = FloatArray(8)
        for (index in 0 until 8) {
            radii[index] = dp.toFloat()
        }

        shapeDrawable.setCornerRadii(radii)
        shapeDrawable.shape = GradientDrawable.RECTANGLE
        positiveButton.background = shapeDrawable
        val radius = dp.toFloat()
        val unpressedShapeDrawable = GradientDrawable()
        unpressedShapeDrawable.setGradientType(0)
        // As in the note dialog, #80 before the six-digit brand hex gives the half-opacity colour.
        unpressedShapeDrawable.setColor(Color.parseColor(AppPreferences.getBrandColorHex().replace("#", "#80")))
        unpressedShapeDrawable.setCornerRadii(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
        unpressedShapeDrawable.shape = GradientDrawable.RECTANGLE
        positiveButton.background = unpressedShapeDrawable
        val editTextMsg = view.findViewById<View>(R.id.editRejectMsg) as EditText
        editTextMsg.addTextChangedListener(
            TextBackgroundWatcher(2, editTextMsg, positiveButton, shapeDrawable, unpressedShapeDrawable)
        )
        AppUtils.showSoftKeyboard()
        (view.findViewById<View>(R.id.close) as ImageView).setOnClickListener(
            DialogRejectClickListener(editTextMsg, dialog, 2)
        )
        positiveButton.setOnClickListener(RejectClickListener(context, editTextMsg, this, title, dialog))
    }

    /**
     * Runs SentimentCheckTask with the given options on the IO dispatcher in the view model's
     * scope; submitSentiment calls this with the stored contentId.
     */
    fun checkSentiment(contentId: String, sentimentOptions: SentimentCheck) {
        CoroutineLauncher.launch(
            UiUtils.getViewModelScope(this),
            Dispatchers.IO,
            null,
            SentimentCheckTask(this, contentId, sentimentOptions, null),
            2
        )
    }

    /**
     * Rebuilds the count texts and the full or passed message from the stored counts and answer. A
     * capacity of 0 means no limit, so the text reads "Attending (10)" instead of "Attending (10),
     * Capacity (20)". The grey attending header is posted only when the count is above 0. A full
     * event shows full-now to users who have not said yes and returns before the expiry check; for
     * a yes user the message is cleared. Otherwise the message is cleared and, if the RSVP
     * expired, the passed text shows and the note hides.
     */
    fun updateRsvpCounts(context: Context, rsvp: EventInfo) {
        val capacity = rsvpCapacityLive.value as Int?
        val isZeroCapacity: Boolean? = if (capacity != null) capacity == 0 else null
        // Expects bindEvent to have set the capacity; the !! throws when it is null.
        if (!isZeroCapacity!!) {
            rsvpAttendingTextLive.postValue(
                Html.fromHtml(
                    "<b>" + context.getString(R.string.event_attending) + "</b> (" + rsvpAttendingCountLive.value +
                        "), <b>" + context.getString(R.string.event_capacity) + "</b> (" + rsvpCapacityLive.value + ")"
                )
            )
        } else {
            rsvpAttendingTextLive.postValue(
                Html.fromHtml("<b>" + context.getString(R.string.event_attending) + "</b> (" + rsvpAttendingCountLive.value + ")")
            )
        }

        val attendingCount = rsvpAttendingCountLive.value!!
        if ((attendingCount as Number).toInt() > 0) {
            attendingTextLive.postValue(
                Html.fromHtml(
                    "<b>" + context.getString(R.string.event_attending) + "</b><font color=" +
                        context.getColor(R.color.black_40a) + "> (" + rsvpAttendingCountLive.value + ")</font>"
                )
            )
        }

        // The counts are compared with equals on the stored boxed values, so 20 and 20 match.
        if (rsvpCapacityLive.value == rsvpAttendingCountLive.value) {
            val fullCapacity = rsvpCapacityLive.value as Int?
            val isZero: Boolean? = if (fullCapacity != null) fullCapacity == 0 else null
            if (!isZero!!) {
                if (!(rsvpRespondedWithLive.value as String?).equals("y", false)) {
                    rsvpExpiredTextLive.postValue(context.getString(R.string.event_rsvp_full_now))
                    return
                }

                rsvpExpiredTextLive.postValue(null)
                return
            }
        }

        // A user who has not answered, on an event that is not full, gets the passed message here
        // only if the RSVP expired.
        rsvpExpiredTextLive.postValue(null)
        if (rsvp.expired) {
            rsvpNoteLabelLive.postValue(null)
            rsvpExpiredTextLive.postValue(context.getString(R.string.event_rsvp_passed))
            rsvpSectionVisibleLive.postValue(View.VISIBLE)
            rsvpNoteVisibleLive.postValue(View.GONE)
        }
    }

    /**
     * Span taps arrive here and are posted unchanged for the screen to act on.
     */
    override fun onSharedPostClick(event: SharedPostEvent) {
        sharedPostClickLive.postValue(event)
    }

    companion object {
        /**
         * Rewrites the stored body for inline videos and posts the result. Videos in status 2
         * become iframes that point at videoBaseUrl with their entry id. Videos in status 1 get a
         * status request and are marked 20, so a repeat call does not request them again. Other
         * statuses are left as they are. Each status-2 video needs an element with its
         * data-entry-id, or the !! throws.
         */
        @JvmStatic
        fun replaceInlineVideos(viewModel: ContentDetailViewModel, session: String, partnerId: Int?): Document {
            val doc = Jsoup.parse(viewModel.htmlBody)
            val inlineVideos = viewModel.inlineVideoList

            for (inlineVideo in inlineVideos) {
                if (inlineVideo.status == 2) {
                    CrashReporter.log(
                        "videoLog",
                        "native_video contentdetail video playable status 2 videoid=" + inlineVideo.id
                    )
                    val element = doc.selectFirst("[data-entry-id=" + inlineVideo.id + "]")!!
                    element.tagName("iframe")
                    element.attributes().remove("poster")
                    // The element right after the video element is removed, along with its poster
                    // attribute.
                    if (element.nextElementSibling() != null) {
                        element.nextElementSibling()!!.remove()
                    }
                    // Example: entry 0_abc gives videoBaseUrl followed by &entry_id=0_abc and the
                    // streamer and autoplay flashvars. Because the text starts with &,
                    // videoBaseUrl must already carry a query string.
                    element.attr(
                        "src",
                        viewModel.videoBaseUrl + "&entry_id=" + element.attr("data-entry-id") +
                            "&flashvars[streamerType]=auto&flashvars[autoPlay]=false"
                    )
                    element.attr("allowfullscreen", true)
                    element.attr("width", "100%")
                    element.attr("height", "100%")
                    element.attr("webkitallowfullscreen", true)
                    element.attr("mozAllowFullScreen", true)
                    element.attr("fullscreen", "*")
                    element.attr("encrypted-media", "*")
                    element.attr("allow", "autoplay *")
                    element.attr("frameborder", "0 *")
                    continue
                }

                if (inlineVideo.status == 1 && inlineVideo.status != 20) {
                    val params = RequestParams()
                    params.addProperty("entryId", inlineVideo.id)
                    params.addProperty("format", 1)
                    params.addProperty("partnerId", partnerId)
                    params.addProperty("ks", session)
                    CrashReporter.log(
                        "videoLog",
                        "native_video contentdetail video playable status 1 kalturastatus api request $params"
                    )
                    // The status reply goes to VideoStatusAction with this view model, the video,
                    // the session and the partner id.
                    val observable = viewModel.pageRepository.kalturaVideoStatus(params)
                    val provider = viewModel.schedulerProvider
                    viewModel.addToDisposable(
                        observable.subscribeOn(provider.io())
                            .observeOn(provider.ui())
                            .subscribe(
                                Function1Consumer(5, VideoStatusAction(viewModel, inlineVideo, session, partnerId)),
                                Function1Consumer(6, MultiLambda.VIDEO_STATUS_ERROR)
                            )
                    )
                    inlineVideo.status = 20
                }
            }

            // Posts the whole document's HTML, and the caller also gets the document back.
            viewModel.bodyHtmlLive.postValue(doc.html())
            return doc
        }

        /**
         * Maps the weighted average to a level in bands of 0.8, where higher averages give lower
         * levels. Up to 1.8 is 5, up to 2.6 is 4, up to 3.4 is 3, up to 4.2 is 2 and anything
         * above is 1; a missing average is 0. Example: 3.0 gives 3, 4.5 gives 1 and exactly 1.8
         * gives 5.
         */
        @JvmStatic
        fun getSentimentLevel(check: SentimentCheck): Int {
            val weightedAverage = check.weightedAverage
            if (weightedAverage != null) {
                val average = weightedAverage.toDouble()
                if (average <= 1.8) {
                    return 5
                }
                if (average <= 2.6) {
                    return 4
                }
                if (average <= 3.4) {
                    return 3
                }
                if (average <= 4.2) {
                    return 2
                }
                return 1
            }
            return 0
        }
    }

    /** Sends the feedback sheet's rating and text for this content. */
    fun submitSentiment(feedback: SentimentCheck) = checkSentiment(contentId, feedback)
    /** Set once the content-view event of this content has been tracked, so it is sent once. */
    var contentViewTracked = false
    /** Whether the content body is withheld (rejected or unpublished content hides the detail panel). */
    val showRestrictedLive = MediatorLiveData<Boolean>().apply {
        // Only GONE gives true; VISIBLE, INVISIBLE or a null value give false.
        addSource(contentDetailVisibleLive) { value = it == View.GONE }
    }

    /** Whether the detail shows its translated title and body (the translate toggle sets it). */
    val translationState = MutableStateFlow(false)

    /**
     * The toolbar takes the header title once the detail has scrolled under it, and is cleared
     * again back at the top.
     */
    fun onDetailScrolled(scrollY: Int) {
        // Example: scrollY 0 clears the toolbar title and 120 shows the header title. Setting only
        // on change avoids re-emitting the same title. It uses setValue, so call it on the main
        // thread.
        val title = if (scrollY > 0) headerTitleLive.value?.toString().orEmpty() else ""
        if (toolbarTitle.value != title) toolbarTitle.value = title
    }
    /** Set once the page detail's content view has been reported, so a re-emitted record is not reported again. */
    var pageEventDetailLoaded = false

    /** The content body's visibility (View.VISIBLE once a published detail shows), as the awareness gate reads it. */
    val detailVisibility: MutableLiveData<Any?> get() = contentBodyVisibleLive

    /** True once the content detail has been loaded and bound. */
    val isContentLoaded: MutableLiveData<Any?> get() = readyLive

    /** The related contents of the open content (carousel rows), posted as a fresh list each time. */
    val relatedContentLive = MutableLiveData<ArrayList<Any>>()

    /** The page screen reads the same carousel rows under this name. */
    val mediaLive: MutableLiveData<ArrayList<Any>> get() = relatedContentLive

    /**
     * Asks the related-content endpoint about [contentId] of [siteId]; the reply's rows fill
     * [selectedFileList] (the carousel's list) and are posted to [relatedContentLive].
     */
    @Suppress("UNCHECKED_CAST")
    fun loadRelatedContent(contentId: String, siteId: String) {
        // The request body is a JSON object holding contentId and siteId.
        val data = org.json.JSONObject(mapOf("contentId" to contentId, "siteId" to siteId)).toString()
        // enqueue runs the call asynchronously; on Android, Retrofit delivers these callbacks on
        // the main thread.
        pageRepository.restApi.getRelatedContent(data).enqueue(object : retrofit2.Callback<Any> {
            override fun onResponse(call: retrofit2.Call<Any>, response: retrofit2.Response<Any>) {
                // A reply without a body is ignored, as a failure is.
                val body = response.body() ?: return
                val gson = com.google.gson.Gson()
                // Gson turns the untyped body into a JSON tree and reads it back as ApiResponse. A
                // missing result or item list gives an empty list, which empties the carousel and
                // hides the related section.
                val reply = gson.fromJson(gson.toJsonTree(body), app.content3.ApiResponse::class.java)
                // The carousel's list is cleared and refilled with the same rows that are then
                // posted.
                val rows = ArrayList<Any>(reply?.result?.listOfItem.orEmpty())
                (selectedFileList as ArrayList<Any>).apply { clear(); addAll(rows) }
                relatedContentLive.postValue(rows)
            }

            // A failed request leaves the carousel as it is.
            override fun onFailure(call: retrofit2.Call<Any>, t: Throwable) = Unit
        })
    }

    /** The album's shown media, posted once the album's media list is read. */
    val eventLive: MutableLiveData<Any?> get() = mediaFilesData

    /** True while the page skeleton shimmers (until the detail reply hides it). */
    val siteLive = MediatorLiveData<Boolean>().apply {
        // Only VISIBLE gives true, so a hidden shimmer or a null value reads as not loading.
        addSource(shimmerVisibility) { value = it == View.VISIBLE }
    }

    /** The position of the detail's selected tab; the first tab (0), the detail itself, until a tab bar moves it. */
    val selectedTabPosition = MutableLiveData(0)

    /** The related-content section: VISIBLE once related rows are loaded, GONE while there are none. */
    val relatedVisibility = MediatorLiveData<Int>().apply {
        // A null or empty list hides the section; any row shows it.
        addSource(relatedContentLive) { value = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
    }
}

/*
 * Routes the event detail screen's observer and event bus callbacks through one class. The case
 * number given at construction decides what each call does, and the fragment passed in owns all
 * the state that is read or written. The untyped invoke casts its payload to the type that case
 * expects. It then either hands the payload to one of three typed handlers (for flags, lists and
 * strings) or handles it inline. Case 7 receives the loaded content record, stores it on the
 * fragment, fills the like, comment, favourite and translation controls, and on its first run
 * subscribes new instances for cases 15 to 21 to the app's event buses. Cases 18 to 21 compare
 * incoming events against that stored record's content id, and every handler reaches views through
 * requireView, which throws when the fragment has no view.
 */
package app.content.ui

import android.content.Intent
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.events.bus.ActionEventSource
import survey.alert.SurveyAlertView
import app.analytics4.AnalyticsLogger
import app.content.viewmodel.ProfileImageLoadListener
import app.content7.ContentType
import app.core.LocaleHelper
import app.core.ads.ProfileUpdateEventBus
import app.core.prefs.AppPrefs
import app.data2.FileStreamEncoder
import app.data2.ImageLoaderFactory
import app.events.TransactCallback
import app.feed.model2.FlagSet
import app.feed.model2.ItemTag
import app.feed.model2.LabeledFlag
import app.feed.model2.NamedFlag
import app.feed.model2.SelectionState
import app.feed.model2.StatusEntry
import app.image3.DrawableUtils
import app.handlers.ContentMapper
import app.helpers.AppUtils
import app.home2.ViewUtils
import app.language.LanguageUtils
import app.likes.LikeEventBus
import app.links.LinkClickEvent
import app.net.AppPreferences
import app.question3.AppEventHandler
import surveys.SurveyEvent
import surveybus.SurveyEventBus
import strings.StringUtils
import analytics2.AnalyticsEvent
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import app.util.UiHelper
import app.videodetail.ConsumerAdapter
import app.web.JavascriptResultCallback
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import app.sitecontent.ActionRunnable
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity
import com.oblalin.aurora.zeus.views.CircleImageView
import com.oblalin.aurora.zeus.views.SimpplrImageView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout
import kotlin.jvm.internal.Lambda

/**
 * Observer and event callbacks of [EventDetailFragment]; [caseId] selects which callback this instance handles.
 */
class EventDetailCallback(val eventFragment: EventDetailFragment, val caseId: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Handles boolean payloads. invoke routes cases 2, 3, 5, 6 and 11 here, and case 11 lands in
     * the else branch.
     */
    fun onFlagChanged(flag: Boolean) {
        with(eventFragment) {
            when (caseId) {
                2 -> {
                    // Awareness data is reloaded only when the view is resumed, the content has
                    // finished loading and the first tab is selected. In any other state the
                    // emission is dropped, not queued for later.
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && viewModel.isContentLoaded.value == true) {
                        if (viewModel.selectedTabPosition.value == 0) {
                            getDetailViewModel().loadAwarenessData(true)
                        }
                    }
                }
                // Uses the same gate as case 2. After reloading, it also logs the awareness check
                // impression, but only when the detail view model reports the content as visible.
                3 -> {
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && viewModel.isContentLoaded.value == true) {
                        if (viewModel.selectedTabPosition.value == 0) {
                            getDetailViewModel().loadAwarenessData(true)
                            if (getDetailViewModel().contentVisible.value == true) {
                                getDetailViewModel().trackEvent(AnalyticsEvent.awarenessCheckShow, true)
                            }
                        }
                    }
                }
                // The flag drives the skeleton shimmer directly: true starts it and false stops
                // it.
                5 -> {
                    if (flag) {
                        requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).startShimmer()
                    } else {
                        requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).stopShimmer()
                    }
                }
                // Only stores the flag on the fragment; no view is touched in this case.
                6 -> {
                    deletedFolderAvailable = flag
                }
                else -> {
                    isRsvpChanged = flag
                    val fragmentContext = context
                    // With no context (fragment detached), the reload is skipped, but
                    // isRsvpChanged has already been recorded above.
                    if (fragmentContext != null) {
                        // An RSVP change reloads the event as a refresh (as the pull to refresh does).
                        loadContentDetail(true)
                    }
                }
            }
        }
    }

    /**
     * Handles list payloads for cases 0, 10 and 12; case 12 goes through the else branch. Each
     * branch ignores an empty list. In cases 10 and 12 the payload is only checked for emptiness,
     * and the avatars are built from the view model's organizer and attendee data instead. Later
     * children of a FrameLayout draw on top of earlier ones, so the order of addView calls decides
     * how the avatars overlap.
     */
    fun onItemsChanged(items: List<*>) {
        with(eventFragment) {
            when (caseId) {
                // The payload is not handed to the adapter; it only decides whether the whole
                // adapter is refreshed.
                0 -> {
                    if (items.isNotEmpty()) {
                        filesRecyclerViewAdapter.notifyDataSetChanged()
                    }
                }
                10 -> {
                    if (items.isNotEmpty()) {
                        if (context != null) {
                            // Clearing first makes each emission rebuild the organizer row from
                            // scratch instead of appending to the previous avatars.
                            requireView().findViewById<FrameLayout>(R.id.listOrganizersFrameLayout).removeAllViews()
                            // The !! throws if organizersLive holds no value. Because the cast is
                            // unchecked, a wrong element type would only fail later, when an
                            // element is read.
                            @Suppress("UNCHECKED_CAST") val organizers = viewModel.organizersLive.value!! as List<com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.UserProfile2>
                            // At most eight avatars are drawn. For example, ten organizers give
                            // displayCount 8, while three organizers give 3.
                            val maxDisplayCount = 8
                            var displayCount = if (organizers.size <= maxDisplayCount) {
                                organizers.size
                            } else {
                                maxDisplayCount
                            }
                            // The first displayCount organizers are walked from last to first, and
                            // displayCount is decremented before use, so it becomes each avatar's
                            // position index. With three organizers, items 2, 1 and 0 get indexes
                            // 2, 1 and 0, and the first organizer is added last and ends up on
                            // top.
                            for (organizersListItem in organizers.subList(0, displayCount).asReversed()) {
                                displayCount--
                                val circleImageView = CircleImageView(requireContext())
                                AppUtils.loadProfileImage(organizersListItem.img, requireContext(), circleImageView, ProfileImageLoadListener.INSTANCE)
                                val imageSize = AppUtils.dpToPxInt(50f)
                                val layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
                                // The avatar's place in the overlapping row comes from
                                // setGridMargins, which uses the current displayCount as the
                                // index.
                                ViewUtils.setGridMargins(imageSize, 5, imageSize, displayCount, layoutParams, 0, 0, 0)
                                circleImageView.layoutParams = layoutParams
                                circleImageView.setBorderColor(requireContext().getColor(R.color.white))
                                circleImageView.setBorderWidth(AppUtils.dpToPxInt(4f))
                                // The grey ring shares the avatar's layout params and is added
                                // before it, so the avatar with its white border draws over the
                                // ring.
                                val border = CircleImageView(context!!)
                                border.layoutParams = layoutParams
                                border.setBorderColor(context!!.resources.getColor(R.color.systemgrey6))
                                border.setBorderWidth(AppUtils.dpToPxInt(4f))
                                border.background = DrawableUtils.getDrawable(context!!, R.drawable.profile_pic_border)
                                requireView().findViewById<FrameLayout>(R.id.listOrganizersFrameLayout).addView(border)
                                requireView().findViewById<FrameLayout>(R.id.listOrganizersFrameLayout).addView(circleImageView)
                                // Because with is inline, this return leaves onItemsChanged
                                // entirely. It fires after index 0, which is the last item of the
                                // loop anyway.
                                if (displayCount == 0) {
                                    return
                                }
                                // Badge for organizers beyond the displayed ones
                                if (displayCount == 7 && organizers.size > maxDisplayCount) {
                                    // This condition holds only once, right after the avatar at
                                    // index 7, and only when more than eight organizers exist. For
                                    // example, nine organizers give eight avatars plus this badge,
                                    // while exactly eight give no badge. The badge reuses that
                                    // avatar's layout params and is added after it, so it covers
                                    // that avatar.
                                    val relativeLayout = RelativeLayout(requireContext())
                                    val moreAttendees = ImageView(requireContext())
                                    moreAttendees.setBackgroundResource(R.drawable.more_attendies)
                                    moreAttendees.scaleType = ImageView.ScaleType.CENTER
                                    relativeLayout.gravity = Gravity.CENTER
                                    relativeLayout.layoutParams = layoutParams
                                    relativeLayout.background = DrawableUtils.getDrawable(context!!, R.drawable.relativelayoutcircle)
                                    relativeLayout.addView(moreAttendees)
                                    val linearLayout = LinearLayout(requireContext())
                                    linearLayout.layoutParams = layoutParams
                                    requireView().findViewById<FrameLayout>(R.id.listOrganizersFrameLayout).addView(relativeLayout)
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Case 12 and any other list case draw attendees from viewModel.attendeesList,
                    // using the same cap of eight, reverse order and position indexes as the
                    // organizer branch.
                    if (items.isNotEmpty()) {
                        if (context != null) {
                            // Like the organizers branch, this one clears the container first,
                            // so a repeated emission does not stack duplicate avatars.
                            requireView().findViewById<FrameLayout>(R.id.listAttendingFrameLayout).removeAllViews()
                            val attachedUsers = viewModel.attendeesList
                            val maxDisplayCount = 8
                            // For example, twelve attendees give 8, so the loop walks subList(0,
                            // 8) from index 7 down to 0.
                            var displayCount = if (attachedUsers.size <= maxDisplayCount) {
                                attachedUsers.size
                            } else {
                                maxDisplayCount
                            }
                            for (attachedUserProfile in attachedUsers.subList(0, displayCount).asReversed()) {
                                displayCount--
                                val circleImageView = CircleImageView(requireContext())
                                AppUtils.loadProfileImage(attachedUserProfile.img, requireContext(), circleImageView, ProfileImageLoadListener.INSTANCE)
                                val imageSize = AppUtils.dpToPxInt(50f)
                                val layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
                                ViewUtils.setGridMargins(imageSize, 5, imageSize, displayCount, layoutParams, 0, 0, 0)
                                circleImageView.layoutParams = layoutParams
                                circleImageView.setBorderColor(requireContext().getColor(R.color.white))
                                circleImageView.setBorderWidth(AppUtils.dpToPxInt(4f))
                                val border = CircleImageView(context!!)
                                border.layoutParams = layoutParams
                                border.setBorderColor(context!!.resources.getColor(R.color.systemgrey6))
                                border.setBorderWidth(AppUtils.dpToPxInt(4f))
                                border.background = DrawableUtils.getDrawable(context!!, R.drawable.profile_pic_border)
                                requireView().findViewById<FrameLayout>(R.id.listAttendingFrameLayout).addView(border)
                                requireView().findViewById<FrameLayout>(R.id.listAttendingFrameLayout).addView(circleImageView)
                                // As in the organizer branch, this return exits onItemsChanged
                                // after the avatar at index 0 has been added.
                                if (displayCount == 0) {
                                    return
                                }
                                // Badge for attendees beyond the displayed ones
                                if (displayCount == 7 && attachedUsers.size > maxDisplayCount) {
                                    // The badge gets fresh layout params of the same size, and
                                    // setGridMargins gets index 7. It therefore lands on the spot
                                    // of the avatar at index 7, and being added later, it draws
                                    // over that avatar.
                                    val shapesContainer = RelativeLayout(requireContext())
                                    val circleImageMore = ImageView(requireContext())
                                    val moreSize = AppUtils.dpToPxInt(50f)
                                    val moreLayoutParams = FrameLayout.LayoutParams(moreSize, moreSize)
                                    ViewUtils.setGridMargins(moreSize, 5, moreSize, displayCount, moreLayoutParams, 0, 0, 0)
                                    circleImageMore.setBackgroundResource(R.drawable.more_attendies)
                                    circleImageMore.scaleType = ImageView.ScaleType.CENTER
                                    shapesContainer.gravity = Gravity.CENTER
                                    shapesContainer.layoutParams = moreLayoutParams
                                    shapesContainer.background = DrawableUtils.getDrawable(context!!, R.drawable.relativelayoutcircle)
                                    shapesContainer.addView(circleImageMore)
                                    val childParams = LinearLayout(requireContext())
                                    childParams.layoutParams = moreLayoutParams
                                    requireView().findViewById<FrameLayout>(R.id.listAttendingFrameLayout).addView(shapesContainer)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles string payloads for cases 1, 4, 8 and 15; case 15 goes through the else branch.
     * Depending on the case, the string is rendered as the RSVP answer, run as JavaScript in the
     * web view, handed to the see-more helper, or opened as an image URL.
     */
    fun invoke(correctHtmlString: String) {
        with(eventFragment) {
            when (caseId) {
                1 -> {
                    if (correctHtmlString.isNotEmpty()) {
                        // searchQuery holds the last answer that was rendered, so an identical
                        // string arriving again is ignored and the view is not reset.
                        if (searchQuery != correctHtmlString) {
                            searchQuery = correctHtmlString
                            // maxLines is raised before the text is set so that the whole answer
                            // can lay out. post defers the runnable until after this callback
                            // returns, so it acts on the view with the new text in place.
                            requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).maxLines = 1000
                            requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).text = correctHtmlString
                            requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).post(SwitchedRunnable(17, this, correctHtmlString))
                        }
                    } else {
                        // An empty string clears the answer and searchQuery, so the same text sent
                        // later is rendered again.
                        searchQuery = correctHtmlString
                        requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).text = ""
                    }
                }
                4 -> {
                    // The loaded flag is set before the script runs, and the evaluation result is
                    // delivered to the callback rather than returned here.
                    isWebViewLoaded = true
                    (findCachedView(R.id.webView) as android.webkit.WebView).evaluateJavascript(correctHtmlString, JavascriptResultCallback(3))
                }
                8 -> {
                    // seeMoreHelper must be assigned before the first case 8 emission, or the !!
                    // throws.
                    seeMoreHelper!!.applyText(requireView().findViewById<CustomTextView_Regular>(R.id.norneToTopDescription), correctHtmlString)
                }
                else -> {
                    // In case 15, the string opens the full-screen image screen as "imageUrl",
                    // with "type" set to "cover". This case is subscribed to the profile update
                    // bus in case 7.
                    val intent = Intent(activity, ProfileImageFullScreenActivity::class.java)
                    intent.putExtra("imageUrl", correctHtmlString)
                    intent.putExtra("type", "cover")
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Single entry point for every case. Each cast throws ClassCastException when the payload does
     * not match the type its case expects. Cases 7 and 9 accept null and ignore it.
     */
    override fun invoke(p1: Any?) {
        with(eventFragment) {
            when (caseId) {
                0 -> onItemsChanged(p1 as List<*>)
                1 -> invoke(p1 as String)
                2 -> onFlagChanged(p1 as Boolean)
                3 -> onFlagChanged(p1 as Boolean)
                4 -> invoke(p1 as String)
                5 -> onFlagChanged(p1 as Boolean)
                6 -> onFlagChanged(p1 as Boolean)
                7 -> {
                    // A null record changes nothing, not even the loading flag.
                    val record = p1 as ContentDetailRecord?
                    if (record != null) {
                        // result must be assigned before anything else, because the rest of this
                        // branch and the bus cases 18 to 21 read the content id from it.
                        result = record
                        viewModel.isLoading = false
                        // The old icon is cleared first so that the resource set below replaces it
                        // in either branch.
                        requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageResource(0)
                        if (result.getIsLiked()) {
                            requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageResource(R.drawable.content_liked)
                            AppUtils.tintLikedIcon(requireContext())
                            // The like state is kept as a string tag on both the icon and its
                            // container.
                            requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedAdded"
                            requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).tag = "likedAdded"
                        } else {
                            requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedempty"
                            requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).tag = "likedempty"
                            requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageResource(R.drawable.content_like)
                            AppUtils.setBlackIconDimmed(R.drawable.content_like, requireContext())
                        }
                        // For example, a count of 3 shows "3" and sets the accessibility text. A
                        // count of 0 hides the view and empties its content description.
                        if (result.getLikeCount() > 0) {
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).text = "" + result.getLikeCount()
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility = View.VISIBLE
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription = context?.getString(R.string.accessibility_like_count, "" + result.getLikeCount())
                        } else {
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).text = "" + result.getLikeCount()
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility = View.GONE
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription = ""
                        }
                        requireView().findViewById<RelativeLayout>(R.id.rlSharePost).visibility = View.GONE
                        // When the default landing page is "timeline", in any letter case, the
                        // comment row is hidden whatever the feed flag says. Otherwise the comment
                        // count is shown only for feed-enabled content.
                        if (AppPreferences.getInstance().getDefaultLandingPage().equals("timeline", ignoreCase = true)) {
                            requireView().findViewById<RelativeLayout>(R.id.commentsLayout).visibility = View.GONE
                        } else {
                            if (result.getFeedEnabled()) {
                                updateCommentCount(result.getPostCount())
                            } else {
                                requireView().findViewById<RelativeLayout>(R.id.commentsLayout).visibility = View.GONE
                            }
                        }
                        // Favourite state is stored as the tag "enabled" or "disabled", and the
                        // icon background is set to match.
                        if (result.getIsFavorited()) {
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag = "enabled"
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(R.drawable.favouritesselected_detail)
                        } else {
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag = "disabled"
                            AppUtils.setBlackIconDimmed(R.drawable.favourites_detail, requireContext())
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(R.drawable.favourites_detail)
                        }
                        // Each subscription gets a new callback with its own case number: 16 for
                        // survey events, 17 for snackbar events, 18 for comments, 19 for
                        // favourites, 20 for likes, 21 for shares and 15 for profile updates. All
                        // are added to disposables. They are made for the first record only, so a
                        // later record (such as the reload after an RSVP change) keeps a single set.
                        if (!busesSubscribed) {
                            busesSubscribed = true
                            val surveyDisposable = SurveyEventBus.getInstance().observable.subscribe(ConsumerAdapter(20, EventDetailCallback(this, 16)), ConsumerAdapter(22) { AppEventHandler.emptyHandlerB(it) })
                            disposables.add(surveyDisposable)
                            disposables.add(FileStreamEncoder.getInstance().subject.subscribe(ConsumerAdapter(23, EventDetailCallback(this, 17)), ConsumerAdapter(24, MultiLambda.snackbarEventError)))
                            disposables.add(TransactCallback.getInstance().subject.subscribe(ConsumerAdapter(25, EventDetailCallback(this, 18)), ConsumerAdapter(26, MultiLambda.commentEventError)))
                            disposables.add(ContentMapper.getInstance().subject.subscribe(ConsumerAdapter(27, EventDetailCallback(this, 19))))
                            disposables.add(LikeEventBus.getInstance().subject.subscribe(ConsumerAdapter(28, EventDetailCallback(this, 20))))
                            disposables.add(ImageLoaderFactory.getInstance().subject.subscribe(ConsumerAdapter(29, EventDetailCallback(this, 21)), Function1Consumer(0) { AppEventHandler.emptyHandlerC(it) }))
                            // The ?. chain skips both the subscription and the disposable when
                            // current() returns null or has no updates stream.
                            ProfileUpdateEventBus.current()?.updates?.subscribe(ConsumerAdapter(21, EventDetailCallback(this, 15)))?.let { disposables.add(it) }
                        }
                        val statusEntry = StatusEntry()
                        // The entry's status carries the content id, info its type.
                        statusEntry.status = result.getContentId()
                        statusEntry.info = ContentType.PAGE
                        // Publishes the content id, typed as a page, to every subscriber of the
                        // action event subject.
                        ActionEventSource.getInstance().subject.onNext(statusEntry)
                        // Body and title are stored under "defaultKey". Below, they are copied
                        // under the content's language code, so the original text is reachable
                        // under both keys.
                        pendingRequests["defaultKey"] = result.getBody()
                        cachedResults["defaultKey"] = result.getTitle()
                        // A null saved locale becomes "". A region suffix is cut off, so "en_US"
                        // becomes "en", and "de" stays unchanged.
                        userLanguage = LocaleHelper(requireContext(), 2).getSavedLocale() ?: ""
                        if (userLanguage.contains("_")) {
                            userLanguage = userLanguage.substring(0, userLanguage.indexOf("_"))
                        }
                        // Content with no language text leaves the translate row and
                        // sourceLanguage as they were.
                        if (StringUtils.hasText(result.getLanguage())) {
                            sourceLanguage = result.getLanguage()
                            cachedResults[result.getLanguage()] = (cachedResults["defaultKey"] ?: "defaultKey")
                            pendingRequests[result.getLanguage()] = (pendingRequests["defaultKey"] ?: "defaultKey")
                            // For example, user "fr" with content "en" that has a display name
                            // enables the option. User "EN" with content "en" does not, because
                            // the comparison ignores case.
                            val enableTranslationOption = !userLanguage.equals(result.getLanguage(), ignoreCase = true) && AppUtils.isValidString(LanguageUtils.getLanguageDisplayName(requireContext(), this.sourceLanguage))
                            // The translate row appears only if the automated translation
                            // preference is also on; that preference defaults to false, and
                            // otherwise the row is hidden.
                            if (enableTranslationOption && AppPrefs.preferences.getBoolean("automatedTranslationEnabled", false)) {
                                UiHelper.showView(requireView().findViewById<LinearLayout>(R.id.layoutTranslateViewEvent))
                                val publishedLanguageText = LanguageUtils.getLanguageDisplayName(requireContext(), sourceLanguage)
                                requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButtonEvent).setOnClickListener(EventDetailClickListener(this, 3))
                                requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButtonEvent).setText(R.string.translate)
                                requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButtonEvent).setTextColor(AppPreferences.getBrandColor())
                                requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateEvent).text = getString(R.string.published_in_language, publishedLanguageText)
                            } else {
                                UiHelper.hideView(requireView().findViewById<LinearLayout>(R.id.layoutTranslateViewEvent))
                            }
                        }
                        // Only on a tablet in wide layout does the whole page get a 1 dp padding
                        // and a bordered background.
                        if (AppUtils.isTablet() && AppUtils.isWideLayout(requireContext())) {
                            val padding = AppUtils.dpToPxInt(1f)
                            requireView().findViewById<LinearLayout>(R.id.rLayoutComplete).setPadding(padding, padding, padding, padding)
                            requireView().findViewById<LinearLayout>(R.id.rLayoutComplete).setBackgroundResource(R.drawable.toplayoutborder)
                        }
                        // The flag lives on the view model, so later records, such as the reload
                        // after an RSVP change, do not log a second content view.
                        if (viewModel.contentViewTracked.not()) {
                            viewModel.contentViewTracked = true
                            trackEvent(AnalyticsEvent.contentView, true)
                        }
                    }
                }
                8 -> invoke(p1 as String)
                9 -> {
                    // A null event or a missing type is ignored, and types other than the three
                    // below fall through without any action.
                    val linkEvent = p1 as LinkClickEvent?
                    val type = linkEvent?.type
                    if (linkEvent != null && type != null) {
                        when (type) {
                            "category" -> {
                                // Category links need both a valid id and a valid name. The page
                                // fragment is added over container_layout with back stack entry
                                // "eventDetail", so back returns here, and nothing happens without
                                // an activity.
                                if (AppUtils.isValidString(linkEvent.id)) {
                                    val name = linkEvent.name
                                    if (AppUtils.isValidString(name)) {
                                        val pageDetail = Sites_DashBoard_Pages_PageDetail_Activity.newInstance(linkEvent.id, name, linkEvent.title)
                                        val supportFragmentManager = activity?.supportFragmentManager
                                        if (supportFragmentManager != null) {
                                            supportFragmentManager.beginTransaction()
                                                .add(R.id.container_layout, pageDetail)
                                                .addToBackStack("eventDetail")
                                                .commit()
                                        }
                                    }
                                }
                            }
                            "site" -> {
                                // Chatter group ids are passed as chatterGroupId with landTo "0".
                                // Any other id is passed as siteId together with the not-requested
                                // and not-featured flags.
                                val isChatterGroup = AppUtils.isChatterGroupId(linkEvent.id)
                                val title = linkEvent.title
                                val id = linkEvent.id
                                if (isChatterGroup) {
                                    context?.startActivity(
                                        Intent(context, SiteDetailBase_Activity::class.java)
                                            .putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", id)
                                            .putExtra("title", title).putExtra("landTo", "0")
                                            .putExtra("comingFromLink", true)
                                    )
                                } else {
                                    context?.startActivity(
                                        Intent(context, SiteDetailBase_Activity::class.java)
                                            .putExtra("contentType", "SiteRequest").putExtra("siteId", id)
                                            .putExtra("title", title).putExtra("categoryName", "")
                                            .putExtra("siteId", id).putExtra("isAccessRequested", false)
                                            .putExtra("isFeatured", false).putExtra("comingFromLink", true)
                                    )
                                }
                            }
                            "people" -> {
                                val userID = linkEvent.userID
                                // A link to the current user, compared ignoring case, opens the
                                // self profile without an id. Any other user opens OtherProfile
                                // with the peopleId extra.
                                if (userID.equals(AppPreferences.getPeopleId(), ignoreCase = true)) {
                                    context?.startActivity(
                                        Intent(context, DetailActivity_All::class.java)
                                            .putExtra("comingFrom", "contentFeed")
                                            .putExtra("contentType", "SelfProfile")
                                    )
                                } else {
                                    context?.startActivity(
                                        Intent(context, DetailActivity_All::class.java)
                                            .putExtra("peopleId", userID).putExtra("comingFrom", "contentFeed")
                                            .putExtra("contentType", "OtherProfile")
                                    )
                                }
                            }
                        }
                    }
                }
                10 -> onItemsChanged(p1 as List<*>)
                11 -> onFlagChanged(p1 as Boolean)
                12 -> onItemsChanged(p1 as List<*>)
                13 -> {
                    val error = p1 as Throwable
                    // The failure path hides the top progress bar and clears the loading flag. A
                    // message is shown only when the host activity is a NetworkActivity; otherwise
                    // the error is dropped silently.
                    requireView().findViewById<ProgressBar>(R.id.progress_bar_top_detail).visibility = View.GONE
                    viewModel.isLoading = false
                    if (activity is NetworkActivity) {
                        (activity as NetworkActivity).showNetworkFailError(BaseCommonFragment.getErrorMessage(error))
                    }
                }
                14 -> {
                    val sentimentCheck = p1 as SentimentCheck
                    // requireArguments throws when the fragment has no arguments. A missing
                    // "contentId" skips both the dialog and the check.
                    val eventId = requireArguments().getString("contentId")
                    if (eventId != null) {
                        // The progress dialog is shown before the check starts; this branch does
                        // not dismiss it.
                        progressDialog.show()
                        viewModel.checkSentiment(eventId, sentimentCheck)
                    }
                }
                15 -> invoke(p1 as String)
                16 -> {
                    val surveyEvent = p1 as SurveyEvent
                    // The survey alert view is built and loaded only when the event asks for an
                    // alert.
                    if (surveyEvent.showAlert) {
                        val surveyAlert = binding.viewBottomBar.surveyAlertInDetails
                        SurveyAlertView(surveyAlert, this).loadSurveyAlerts()
                    }
                }
                17 -> {
                    val revokeResponse = p1 as FlagSet
                    // Any of dismissed, cancelled or completed hides the snackbar text. An event
                    // with none of these set leaves it unchanged.
                    if (revokeResponse.dismissed) {
                        requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular>(R.id.snackbarTextView).visibility = View.GONE
                    } else if (revokeResponse.cancelled) {
                        requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular>(R.id.snackbarTextView).visibility = View.GONE
                    } else if (revokeResponse.completed) {
                        requireView().findViewById<com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular>(R.id.snackbarTextView).visibility = View.GONE
                    }
                }
                18 -> {
                    val revokeResponse = p1 as NamedFlag
                    // Events arriving while the fragment is not added are ignored, and the content
                    // id is matched ignoring case.
                    if (this.isAdded) {
                        val contentId = revokeResponse.name
                        if (contentId != null && contentId.equals(result.getContentId(), ignoreCase = true)) {
                            if (revokeResponse.enabled) {
                                // The count is parsed back from the displayed text, so that text
                                // must be a plain integer. For example, "4" with enabled set gives
                                // updateCommentCount(3), and without it gives 5.
                                updateCommentCount(requireView().findViewById<CustomTextView_Regular>(R.id.commentCount).text.toString().toInt() - 1)
                            } else {
                                updateCommentCount(requireView().findViewById<CustomTextView_Regular>(R.id.commentCount).text.toString().toInt() + 1)
                            }
                        }
                    }
                }
                19 -> {
                    val revokeResponse = p1 as SelectionState
                    // Unlike case 18, this case matches the content id exactly, including case.
                    if (isAdded && revokeResponse.id == result.getContentId()) {
                        if (revokeResponse.selected) {
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag = "enabled"
                            // The background is cleared before the new drawable is set.
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(0)
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(R.drawable.favouritesselected_detail)
                        } else {
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag = "disabled"
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(0)
                            AppUtils.setBlackIconDimmed(R.drawable.favourites_detail, requireContext())
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(R.drawable.favourites_detail)
                        }
                    }
                }
                20 -> {
                    val likeUnlikeEvent = p1 as LabeledFlag
                    // The like state is updated only while the fragment is added but not visible,
                    // and only for the content shown here.
                    if (isAdded && likeUnlikeEvent.label == result.getContentId() && !isVisible) {
                        updateLikeState(likeUnlikeEvent)
                    }
                }
                else -> {
                    // Case 21 handles share events. The subtitle shows the success text on a
                    // warning-coloured background only when the label matches this content's id.
                    val shareEvent = p1 as ItemTag
                    if (result.getContentId() == shareEvent.label) {
                        requireView().findViewById<TextView>(R.id.tv_sub_title).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_sub_title).setBackgroundColor(requireContext().getColor(R.color.warning1))
                        requireView().findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.share_event_success)
                    }
                    // The runnable is posted 2500 ms later whether or not the label matched.
                    // Handler() binds to the looper of the current thread.
                    Handler().postDelayed(ActionRunnable(this, 11), 2500L)
                }
            }
        }
    }
}

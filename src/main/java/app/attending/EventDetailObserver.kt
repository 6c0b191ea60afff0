/*
 * Turns each LiveData emission from the event detail fragment into view updates, navigation or
 * view-model calls, with one observer instance per observed value and the constructor's caseId
 * choosing the branch. The content branch (caseId 0) does the most work. It stores the
 * ContentDetail on the fragment and redraws the like, comment, favourite and share controls. It
 * then subscribes the fragment to six singleton event streams through EventDetailCallback and may
 * start source-language detection. Those subscriptions are held both in the fragment's disposables
 * and in this observer's own list, so a later content emission can dispose the earlier set before
 * adding a new one. Every branch casts the value to the type that case expects, so pairing a
 * caseId with a different LiveData fails with a ClassCastException.
 */
package app.attending

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.t0_2
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import app.core.ads.MenuHoverHandler
import app.core.ads.ValueStore
import analytics2.AnalyticsEvent
import app.api.model.GroupDetail
import bus.RxBus
import app.content7.ContentType
import app.core.BitmapCache
import core.LocaleSharedPreferences
import delegates.DelegateFactory
import app.factories.SessionFileLoader
import org.jsoup.nodes.Document as HtmlDocument
import app.network.model.InlineImageData
import app.links.LinkClickEvent
import app.models.RouteTarget
import app.network2.RxEventBus
import app.core.prefs.AppPrefs
import com.oblalin.aurora.commons.model.sentiment.SentimentOptions
import app.core.state.AppPreferences
import app.translate.TranslationRepository
import app.ui.InlineImageUtils
import util.AppUtils
import app.util.ShareUrls
import app.util.UiHelper

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Objects

/**
 * Most branches call requireView, requireContext or requireActivity on the fragment, and these
 * throw IllegalStateException if an emission arrives while the fragment has no view or is
 * detached.
 */
class EventDetailObserver(
    val fragment: EventDetailFragment,
    val caseId: Int,
) : Observer<Any?> {

    /**
     * Only the content branch fills this list. It mirrors what that branch adds to
     * fragment.disposables, so those subscriptions can be disposed without clearing unrelated
     * entries in the fragment's set.
     */
    private val contentSubscriptions = ArrayList<Disposable>()

    /**
     * Returns the same Disposable it records, so the subscribe call can be wrapped inline inside
     * fragment.disposables.add.
     */
    private fun track(d: Disposable): Disposable {
        contentSubscriptions.add(d)
        return d
    }

    // caseId selects which of the event detail screen's LiveData values this observer handles
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // A caseId outside 0 to 11 falls to the else branch, which treats the value as the
        // organizer list.
        when (caseId) {
            1 -> {
                // Casting to non-null Boolean means a null emission throws here, before the
                // background is touched.
                fragment.isContentLoaded = value as Boolean
                val f = fragment
                // Runs after the flag is stored, so the RSVP container background is reapplied on
                // every loaded-state change, whether true or false.
                f.viewModel.applyRsvpContainerBackground()
            }
            // contentResult
            0 -> {
                val fr = fragment
                var value = value as ContentDetail
                fr.contentResult = value
                // A content item with no site counts as not broadcast. Case 9 writes this same
                // field later.
                fr.siteIsBroadcast = value.site?.isBroadcast() ?: false
                // Loading is marked finished as soon as the content is stored, before any of the
                // view work below.
                fragment.viewModel.loading.value = false
                // Resource 0 clears the drawable, so the icon stays empty until one of the two
                // branches below sets it.
                fragment!!.requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageResource(0)
                if (fragment.contentResult.isLiked) {
                    fragment.requireView().findViewById<SimpplrImageView>(R.id.likeImageView)
                        .setImageResource(R.drawable.content_liked)
                    AppUtils.tintLikedIcon(fragment.context)
                    // The same tag string goes on the icon and on its container, so both views
                    // record the like state as a pair, either "likedAdded" or "likedempty".
                    fragment!!.requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedAdded"
                    fragment!!.requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).tag = "likedAdded"
                } else {
                    fragment!!.requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedempty"
                    fragment!!.requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).tag = "likedempty"
                    fragment!!
                        .requireView()
                        .findViewById<SimpplrImageView>(R.id.likeImageView)
                        .setImageResource(R.drawable.content_like)

                    AppUtils.tintDrawableBlackAlpha(R.drawable.content_like,fragment.context)
                }

                // With a likeCount of 3, the label reads "3", is shown, and is announced through
                // accessibility_like_count. With 0, the text is still set to "0", but the view is
                // hidden and its description emptied.
                if (fragment.contentResult.likeCount > 0) {
                    fragment!!.requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                        .setText("" + fragment.contentResult.likeCount)
                    fragment!!.requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility =
                        View.VISIBLE
                    fragment!!.requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription =
                        fragment!!
                            .requireContext()
                            .getString(R.string.accessibility_like_count, "" + fragment.contentResult.likeCount)
                } else {
                    fragment!!.requireView().findViewById<CustomTextView_Regular>(R.id.likeCount)
                        .setText("" + fragment.contentResult.likeCount)
                    fragment!!.requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility =
                        View.GONE
                    fragment!!.requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription =
                        ""
                }
                // The share row shows only when shouldShowTimelineHeader returns exactly true. A
                // false or null result hides it.
                if (AppUtils.shouldShowTimelineHeader() == true) {
                    fragment!!.requireView().findViewById<RelativeLayout>(R.id.rlSharePost).visibility =
                        View.VISIBLE
                } else {
                    fragment!!.requireView().findViewById<RelativeLayout>(R.id.rlSharePost).visibility =
                        View.GONE
                }
                // A null feed mode becomes the empty string. That string contains no "timeline",
                // so it goes to the feed and Q&A check below.
                val feedMode: String = AppPreferences.getInstance().getFeedMode() ?: ""
                val filteredUrl: String = ShareUrls.facebookShareUrl
                if (feedMode.contains("timeline")) {
                    UiHelper.hideView(fragment!!.requireView().findViewById<RelativeLayout>(R.id.commentsLayout))
                } else {
                    // && binds tighter than ||, so the count shows when the feed is on both for
                    // the content and app-wide, or when question answering is enabled on its own.
                    // For example, feedEnabled false, Q&A true, postCount 2 and questionCount 5
                    // gives a count of 7.
                    if (fragment!!.contentResult.feedEnabled && AppPreferences.isFeedOn() ||
                        fragment!!.contentResult.isQuestionAnswerEnabled
                    ) {
                        val totalCount: Int = fragment!!.contentResult.postCount
                            .plus(fragment!!.contentResult.questionCount)
                        fragment!!.updateCommentCount(totalCount)
                    } else {
                        UiHelper.hideView(fragment!!.requireView().findViewById<RelativeLayout>(R.id.commentsLayout))
                    }
                }
                // Favourite state is kept twice: in the tag, as "enabled" or "disabled", and in
                // the background drawable.
                if (fragment!!.contentResult.isFavorited) {
                    fragment!!
                        .requireView()
                        .findViewById<SimpplrImageView>(R.id.favriouiteImage)
                        .tag = "enabled"
                    fragment!!
                        .requireView()
                        .findViewById<SimpplrImageView>(R.id.favriouiteImage)
                        .setBackgroundResource(R.drawable.favouritesselected_detail)
                } else {
                    fragment!!
                        .requireView()
                        .findViewById<SimpplrImageView>(R.id.favriouiteImage)
                        .tag = "disabled"
                    // The unselected drawable is tinted before it is set as the background.
                    AppUtils.tintDrawableBlackAlpha(R.drawable.favourites_detail, fragment.context)
                    fragment!!
                        .requireView()
                        .findViewById<SimpplrImageView>(R.id.favriouiteImage)
                        .setBackgroundResource(R.drawable.favourites_detail)
                }
                // Each subscription is added to the fragment's disposables so it ends with the
                // fragment. The set from an earlier contentResult emission is disposed first, so
                // each source keeps a single listener.
                contentSubscriptions.forEach { it.dispose() }
                contentSubscriptions.clear()
                // Each stream gets its own EventDetailCallback built with the fragment and a
                // distinct number from 3 to 8.
                fragment.disposables.add(
                    track(MenuHoverHandler.getInstance()
                        .subject
                        .subscribe(EventDetailCallback(fragment, 3), { it.printStackTrace() }))
                )
                fragment.disposables.add(
                    track(ValueStore.getInstance().subject
                        .subscribe(
                            EventDetailCallback(fragment, 4),
                            { it.printStackTrace() },
                        )),
                )
                fragment.disposables.add(
                    track(BitmapCache.getInstance().events
                        .subscribe(EventDetailCallback(fragment, 5), { it.printStackTrace() })),
                )
                // This subscription and the next pass no error consumer, so an error from either
                // stream goes to RxJava's global error handler instead of being printed here.
                fragment.disposables.add(
                    track(SessionFileLoader.getInstance().subject
                        .subscribe(EventDetailCallback(fragment, 6))),
                )
                fragment.disposables.add(
                    track(DelegateFactory.getInstance().updates
                        .subscribe(EventDetailCallback(fragment, 7))),
                )
                fragment.disposables.add(
                    track(RxBus.getInstance().subject
                        .subscribe(
                            EventDetailCallback(fragment, 8),
                            { it.printStackTrace() },
                        )),
                )
                // Publishes the loaded content id on the shared route bus, tagged as a PAGE, on
                // every content emission.
                var routeTarget = RouteTarget()
                routeTarget.route = fragment.contentResult.contentId
                routeTarget.destination = ContentType.PAGE
                RxEventBus.getInstance().routeEvents.onNext(routeTarget)
                // Body and title are stored under the same fixed key in two maps. The title stored
                // here is what the translation request below reads back.
                fragment.pendingRequests["defaultKey"] = fragment.contentResult.body
                fragment.sessionCache["defaultKey"] = fragment.contentResult.title
                // Keeps only the language part of the stored locale, so "en_US" becomes "en". A
                // value with no underscore is kept whole.
                val savedLocale: String = LocaleSharedPreferences(fragment.context, 2).persistedLocale
                fragment.userLanguage = savedLocale
                if (fragment.userLanguage.contains("_")) {
                    fragment.userLanguage = fragment.userLanguage.substring(0, fragment.userLanguage.indexOf("_"))
                }
                // isRefreshing holds the automated-translation preference here, and it is false
                // when the key is absent.
                fragment.isRefreshing = AppPrefs.preferences.getBoolean("automatedTranslationEnabled", false)
                val context = fragment.context
                if (context != null) {
                    // Detection runs only with an attached context and translation enabled. The
                    // request runs on the io scheduler, and its result reaches
                    // onSourceLanguageDetected on the main thread.
                    if (fragment.isRefreshing) {
                        // requireNonNull throws if the stored title is null or if the repository
                        // returns no observable. In either case this branch stops here, skipping
                        // the tablet border and the analytics event below.
                        fragment.disposables.add(
                            Objects.requireNonNull(
                                TranslationRepository.getInstance().getSourceLanguage(
                                    Objects.requireNonNull(
                                        fragment.sessionCache["defaultKey"],
                                    )!!,
                                )
                                    ?.subscribeOn(Schedulers.io())
                                    ?.observeOn(AndroidSchedulers.mainThread())
                                    ?.subscribe(
                                        { response -> fragment.onSourceLanguageDetected(response, context) },
                                        { it.printStackTrace() },
                                    ),
                            )!!,
                        )
                    }
                }
                // On narrow tablet screens the header gets a 1dp padding converted to pixels and a
                // border drawable. Other devices keep the layout's defaults.
                if (AppUtils.isTabletDevice() &&
                    AppUtils.isNarrowScreen(fragment.context)
                ) {
                    val pixels: Int = AppUtils.densityScaleDp(1.0f)
                    fragment.binding.header.topLayout.setPadding(pixels, pixels, pixels, pixels)
                    fragment.binding.header.topLayout.setBackgroundResource(R.drawable.toplayoutborder)
                }
                // The flag lives on the view model, so the content view analytics event is sent
                // once per view model even when content is emitted again.
                if (!fragment.viewModel.mContentViewShown) {
                    fragment.viewModel.mContentViewShown = true
                    fragment.sendAnalyticsEvent(AnalyticsEvent.contentView, true)
                }
            }
            // Only a non-empty attendee list fills the attending label. An empty list leaves the
            // frame as it was.
            3 -> {
                val attendingList = value as List<*>
                if (attendingList.isNotEmpty()) {
                    val f = fragment
                    f.viewModel.attendingLabel(
                        f.requireContext(),
                        f.requireView().findViewById<FrameLayout>(R.id.listAttendingFrameLayout)
                    )
                }
            }
            2 -> {
                // A null data object, inline image or image data each end the branch without
                // touching the WebView.
                val data = value as InlineImageData?
                if (data == null) return

                val inlineImage = data.inlineImage
                if (inlineImage == null) return
                val b64 = data.imageData
                if (b64 == null) return

                // If buildImageScript returns null, nothing is injected and isWebViewPaused is
                // left unchanged.
                val insertCall = InlineImageUtils.buildImageScript(inlineImage, b64)
                if (insertCall != null) {
                    // The flag is set before the script is queued, so it is already true by the
                    // time the script runs or DetailValueCallback is invoked.
                    fragment.isWebViewPaused = true
                    fragment!!
                        .requireView()
                        .findViewById<AdvancedWebView>(R.id.webView)
                        .evaluateJavascript(
                            insertCall,
                            DetailValueCallback(
                                0
                            )
                        )
                }
            }
            4 -> {
                // The view model's span taps arrive as NavigationEvents: a category carries its
                // id with the site id beside it, a site its own id, a person the people id.
                val navigationEvent = (value as app.mention.NavigationEvent?)?.let {
                    // siteId and peopleId each fall back to the event's own id. For example, a
                    // person event with no peopleId is matched against the signed-in user by its
                    // id.
                    LinkClickEvent(it.type, it.siteId ?: it.id, it.id, it.title, it.peopleId ?: it.id)
                }
                val fr = fragment
                // A null event, or any type other than people, category or site, does nothing.
                when (navigationEvent?.type) {
                    "people" ->
                        if (navigationEvent.userID == AppPreferences.getSfUserId()) {
                            // Tapping the signed-in user's own mention opens SelfProfile without a
                            // peopleId extra. Any other person opens OtherProfile with that id.
                            val intent = Intent(
                                fr.context,
                                DetailActivity_All::class.java,
                            )
                            intent.putExtra("comingFrom", "contentFeed")
                            intent.putExtra("contentType", "SelfProfile")
                            fr.requireContext().startActivity(intent)
                        } else {
                            val intent = Intent(
                                fr.context,
                                DetailActivity_All::class.java,
                            )
                            intent.putExtra("peopleId", navigationEvent.userID)
                            intent.putExtra("comingFrom", "contentFeed")
                            intent.putExtra("contentType", "OtherProfile")
                            fr.requireContext().startActivity(intent)
                        }
                    "category" ->
                        if (AppUtils.isValidText(navigationEvent.id) &&
                            AppUtils.isValidText(navigationEvent.name)
                        ) {
                            // The page detail screen opens only when both id and name pass
                            // isValidText. It is added over container_layout rather than replacing
                            // it, and the "eventDetail" back stack entry lets Back return to this
                            // screen.
                            val sites_dashBoard_pages_pageDetail_activity =
                                Sites_DashBoard_Pages_PageDetail_Activity.newInstance(
                                    navigationEvent.id,
                                    navigationEvent.name,
                                    navigationEvent.title,
                                )
                            val transaction: FragmentTransaction =
                                fr.requireActivity().supportFragmentManager.beginTransaction()
                            transaction.add(
                                R.id.container_layout,
                                sites_dashBoard_pages_pageDetail_activity,
                                null,
                            )
                            transaction.addToBackStack("eventDetail")
                            transaction.commit()
                        }

                    "site" ->
                        if (AppUtils.hasPrefix0f(
                                navigationEvent.id,
                            )
                        ) {
                            // hasPrefix0f decides which extras are sent. A match passes the id as
                            // chatterGroupId with landTo set to the string "0". Otherwise the id
                            // goes as siteId, along with access-requested and featured flags set
                            // to false.
                            val intent =
                                Intent(
                                    fr.context,
                                    SiteDetailBase_Activity::class.java,
                                )
                            intent.putExtra("contentType", "SiteRequest")
                            intent.putExtra("chatterGroupId", navigationEvent.id)
                            intent.putExtra("title", navigationEvent.title)
                            intent.putExtra("landTo", "0")
                            intent.putExtra("comingFromLink", true)
                            fr.requireContext().startActivity(intent)
                        } else {
                            val intent =
                                Intent(
                                    fr.context,
                                    SiteDetailBase_Activity::class.java,
                                )
                            intent.putExtra("contentType", "SiteRequest")
                            intent.putExtra("siteId", navigationEvent.id)
                            intent.putExtra("title", navigationEvent.title)
                            intent.putExtra("categoryName", "")
                            intent.putExtra("siteId", navigationEvent.id)
                            intent.putExtra("isAccessRequested", false)
                            intent.putExtra("isFeatured", false)
                            intent.putExtra("comingFromLink", true)
                            fr.requireContext().startActivity(intent)
                        }
                }
            }
            5 -> {
                // Offers the same two site routes as the site link above, reached from a
                // GroupDetail. They run only while the network is available, and the hosting
                // activity is finished afterwards.
                val data = value as GroupDetail?
                val fr = fragment
                if (AppUtils.isNetworkAvailable() == true) {
                    // data!! throws for a null emission, but only once the network check has
                    // passed. When offline, a null value is simply ignored.
                    if (AppUtils.hasPrefix0f(data!!.siteId)) {
                        val intent = Intent(
                            fr.context,
                            SiteDetailBase_Activity::class.java,
                        )
                        intent.putExtra("contentType", "SiteRequest")
                        intent.putExtra("chatterGroupId", data.siteId)
                        intent.putExtra("title", data.title)
                        intent.putExtra("landTo", 0)
                        intent.putExtra("comingFromLink", true)
                        fr.requireContext().startActivity(intent)
                    } else {
                        val intent = Intent(
                            fr.context,
                            SiteDetailBase_Activity::class.java,
                        )
                        intent.putExtra("contentType", "SiteRequest")
                        intent.putExtra("siteId", data.siteId)
                        intent.putExtra("title", data.title)
                        intent.putExtra("categoryName", "")
                        intent.putExtra("siteId", data.siteId)
                        intent.putExtra("isAccessRequested", false)
                        intent.putExtra("isFeatured", false)
                        intent.putExtra("comingFromLink", true)
                        fr.requireContext().startActivity(intent)
                    }
                    // finish runs after startActivity, so the site screen is already launched when
                    // the current activity is removed from the task.
                    fr.requireActivity().finish()
                }
            }
            6 -> {
                val imageSource = value as HtmlDocument?
                val fr = fragment
                // Renders the parsed document's HTML into the description view through
                // seeMoreLink. Both seeMoreLink and the document must be non-null, or the !!
                // operators throw.
                fr.seeMoreLink!!.setHtmlOnRegularView(
                    fr.requireView().findViewById<CustomTextView_Regular>(R.id.norneToTopDescription),
                    imageSource!!.html(),
                )
            }
            7 -> {
                val isLoading = value as Boolean
                val fr = fragment
                // true starts the skeleton shimmer and false stops it. Because the cast is to
                // non-null Boolean, a null emission throws.
                if (isLoading) {
                    fr.requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)
                        .startShimmer()
                } else {
                    fr.requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)
                        .stopShimmer()
                }
            }
            8 -> {
                val fr = fragment
                val value = value as SentimentOptions?
                val contentId = fr.requireArguments().getString("contentId")
                // A sentiment is submitted only when the fragment's arguments carry a contentId.
                // The progress dialog, if present, is shown first, so a null sentiment throws at
                // value!! after the dialog is already showing.
                contentId?.let { key ->
                    fr.progressDialog?.show()
                    fr.viewModel.submitSentiment(key, value!!)
                }
            }
            9 -> {
                val fr = fragment
                // A null value throws at the !! below. Otherwise it replaces the broadcast flag
                // that the content branch set.
                val isBroadcast = value as Boolean?
                fr.siteIsBroadcast = isBroadcast!!
            }
            10 -> {
                val attachments = value as List<*>
                val f = fragment
                // The whole adapter is refreshed, but only for a non-empty list. An empty list
                // leaves the adapter's display as it was.
                if (attachments.size > 0) {
                    f.filesRecyclerViewAdapter.notifyDataSetChanged()
                }
            }
            11 -> {
                val value = value as String?
                val fr = fragment
                // let still runs for a null receiver, so a null emission throws at it!!. An empty
                // string leaves the view unchanged.
                value.let {
                    if (it!!.isNotEmpty()) {
                        // maxLines is raised before the text is set. The posted t0_2 task, built
                        // with the fragment and the text, runs later on the UI thread after this
                        // observer returns.
                        fr.requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).maxLines = 1000
                        fr.requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView).text = it
                        fr.requireView().findViewById<CustomTextView_Regular>(R.id.rsvpAnswerTextView)
                            .post(t0_2(18, fr, it))
                    }
                }
            }

            else -> {
                // Every caseId not matched above lands here and is read as the organizer list. A
                // non-empty list fills listOrganizersFrameLayout, and an empty one changes
                // nothing.
                val organizerList = value as List<*>
                if (organizerList.isNotEmpty()) {
                    val f = fragment
                    f.viewModel.addListParticipants(
                        f.requireContext(),
                        f.requireView().findViewById<FrameLayout>(R.id.listOrganizersFrameLayout),
                    )
                }
            }
        }
    }
}

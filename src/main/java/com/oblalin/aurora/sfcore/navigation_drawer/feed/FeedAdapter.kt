/*
 * Renders a list of FeedPost items in a RecyclerView and picks a card kind for each item from its
 * postType string. getItemViewType turns that string into one of the private constants.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it.
 * Plain, timeline and campaign cards all go through bindPost, which calls bindAttachments,
 * bindCampaign, showPollResults and loadPostImage. Taps come back through the interface overrides
 * for links, delete, favourite, report and shared-post spans; these mostly hand off to
 * FeedFragment, then edit the shared posts list in place and notify the RecyclerView. The binding
 * steps read context with !!, so it must be non-null before any card other than a progress row is
 * bound.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.simpplr.cb.arcfield.R
import shared.ImageMemoryCache
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback
import com.oblalin.aurora.sfcore.model.feed.FeedPost2 as FeedComment
import com.oblalin.aurora.sfcore.model.feed.FeedFile
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ImageSizeTarget2
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReportCallback
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import com.oblalin.aurora.sfcore.utils.PreLoadingLinearLayoutManager
import com.oblalin.aurora.zeus.utils.TextViewWithImages
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import app.util.AppUtils
import app.util.EventDateFormatter
import app.util.ExpandableTextHelper
import app.util.NavigationTab
import app.content7.ContentType
import crash.CrashLogger
import app.databinding2.FeedItemBinding
import app.databinding2.QuestionItemBinding7 as SfListItemQuestionListContentBinding
import app.dates.EventDateViewModel
import dialogs.UiUtils
import drawables.DrawableUtils
import analytics2.AnalyticsEvent
import feedbinding.CrashReporter
import feedfiles.FilesAdapter
import fonts.FontCache
import glidemodel.GlideModels
import app.holder.ProgressViewHolder
import com.bumptech.glide.load.model.GlideUrl as ImageModel
import imageload.ImageRequest
import imaging.ImageUtils
import app.feed.model.FeedItem
import linkspan.LinkSpans
import app.mention.NavigationEvent
import app.core.state.AppPreferences
import app.questions.list.QuestionListContentHolder
import app.feed2.FeedRecognitionViewHolder
import resourcetext.HashCombiner
import app.site.model.SiteInfo
import strings.StringUtils
import app.image2.ViewUtils
import strings.StringBuilders
import app.album.listeners.ClickSpan
import textutil.TextViewUtils
import themes.ThemedResources
import java.net.URL
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date

/**
 * The posts argument is kept as the same list object, so removals in deleteFeed and
 * favoriteUnFavoriteFeed also change the caller's list. recyclerView is kept so updateLikeState
 * can find on-screen rows. feedType drives many wording and routing choices; SITE, FAVORITE and
 * CONTENT are the values checked. siteSource only decides the screen name sent with content-detail
 * intents. viewMode goes to recognition cards, callback goes to question holders, and display
 * supplies screen width and density for image sizing.
 */
class FeedAdapter(
    activity: FragmentActivity,
    @JvmField val feedListener: EventDateViewModel,
    @JvmField val fragment: FeedFragment,
    posts: ArrayList<FeedPost>?,
    recyclerView: CustomRecyclerView,
    val display: Display,
    val feedTitle: String?,
    @JvmField val feedType: NavigationTab?,
    val screenTitle: String?,
    @JvmField val siteSource: String?,
    val sourceName: String?,
    val sourceId: String?,
    @JvmField val viewMode: Int,
    val showLoadMore: Boolean?,
    @JvmField val callback: IQuestionListCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ExpandCollapseTextViewLinksClickInterface, SharedPostSpan.SharedSpanClickInterface,
    FeedPostOptionAction {

    /**
     * These constants are the values returned by getItemViewType and also the keys that
     * onCreateViewHolder and onBindViewHolder switch on, so a new card kind needs an entry in all
     * three places. Timeline and campaign cards reuse the normal card's layout and holder and
     * differ only in the flag passed to bindPost. LOAD_MORE_CARD_TYPE and the -1 error value have
     * no bind branch; they only get a progress holder from the else branch of onCreateViewHolder.
     */
    private val CONTENT_GROUP_CARD_TYPE = 1
    private val WRITE_POST_CARD_TYPE = 2
    private val NORMAL_CARD_TYPE = 3
    private val TIMELINE_GROUP_CARD_TYPE = 4
    private val CAMPAIGN_POST_CARD_TYPE = 5
    private val CONTENT_TIMELINE_GROUPED_CLCK_CARD_TYPE = 7
    private val RECOGNTIION_CARD_TYPE = 8
    private val QUESTION_CARD_TYPE = 9
    private val LOAD_MORE_CARD_TYPE = 6

    /**
     * Filled lazily by onCreateViewHolder, but only for the recognition, question and progress
     * view types, and only while it is still null. The content-group, write-post, normal and
     * grouped-timeline paths and the click handlers read it with !!. So it must be assigned before
     * those cards are bound, either by one of those view types or from outside through this public
     * field.
     */
    @JvmField var context: Context? = null

    /**
     * Each adapter instance builds its own loader from the application context. The cache, stats,
     * downloader and dispatcher values below all feed into the final constructor call, and the
     * same cache and stats objects go both to the dispatcher and to the loader. Every picasso.load
     * call in this class goes through this instance, as do the loadProfilePicture calls that
     * receive it.
     */
    val picasso: com.squareup.picasso.c0_2 = AppContext.appContext.applicationContext.let { appContext ->
        val cache = ImageMemoryCache(appContext, 2)
        val stats = com.squareup.picasso.k0_2(cache)
        val downloader = com.squareup.picasso.x(AppUtils.buildCachedHttpClient())
        val dispatcher = com.squareup.picasso.k_2(appContext, com.squareup.picasso.f0_2(), com.squareup.picasso.c0_2.m, downloader, cache, stats)
        com.squareup.picasso.c0_2(appContext, dispatcher, cache, null, Picasso.RequestTransformer.IDENTITY, stats)
    }

    @JvmField val activity: Activity = activity

    /**
     * Nullable and mutable. getItemCount reports 0 when it is null, but the bind paths and click
     * handlers assert it with !!. Rows are removed from it directly by deleteFeed and
     * favoriteUnFavoriteFeed. Model fields such as isLiked, isFavorited, likeCount,
     * externalLinkUniqueId and listOfAutherCommented are written back into its items during
     * binding and clicks.
     */
    @JvmField val posts: MutableList<FeedPost>? = posts

    /**
     * Created with the application context, so Glide requests made through it follow the
     * application lifecycle rather than the hosting fragment's. It serves the full-size link image
     * in bindPost and all media tiles in bindAttachments.
     */
    val glide: RequestManager = Glide.with(AppContext.appContext)

    /**
     * Used only by updateLikeState, which looks up the on-screen holder for a position and patches
     * its like icon and count without a full rebind.
     */
    val recyclerView: RecyclerView = recyclerView

    /**
     * One helper is shared by every row, so bindPost sets its position field immediately before
     * each setExpandableText call. The same 4 and the same see-more string are passed again at
     * that call. The helper receives this adapter as its first argument.
     */
    val seeMoreHelper: ExpandableTextHelper = ExpandableTextHelper(
        this,
        4,
        AppContext.appContext.resources.getString(R.string.common_see_more)
    )

    /**
     * A null list counts as empty, so the RecyclerView then shows no rows and none of the bind
     * code that asserts posts with !! runs.
     */
    override fun getItemCount(): Int {
        val posts = this.posts
        if (posts != null) {
            return posts.size
        }
        return 0
    }

    /**
     * Maps the item's postType to a card constant, ignoring case, so "Timeline" and "TIMELINE"
     * both give TIMELINE_GROUP_CARD_TYPE. A null or unrecognised type becomes NORMAL_CARD_TYPE,
     * since Kotlin's nullable equals returns false for a null receiver. That includes "link",
     * "poll", "contentItem", "postfailed" and "uploaded", which bindPost later tells apart.
     */
    override fun getItemViewType(position: Int): Int {
        val posts = this.posts
        if (posts != null) {
            try {
                // An empty or null list skips the lookup and reaches the LOAD_MORE_CARD_TYPE
                // return at the end. Neither normally reaches here, because getItemCount is then
                // 0.
                if (posts.size > 0 && posts[position] != null) {
                    val postType = posts[position].postType
                    return when {
                        postType.equals("content", true) -> CONTENT_GROUP_CARD_TYPE
                        postType.equals("timeline", true) -> TIMELINE_GROUP_CARD_TYPE
                        postType.equals("campaign", true) -> CAMPAIGN_POST_CARD_TYPE
                        postType.equals("writepost", true) -> WRITE_POST_CARD_TYPE
                        postType.equals("groupedtimelines", true) -> CONTENT_TIMELINE_GROUPED_CLCK_CARD_TYPE
                        postType.equals("recognition", true) -> RECOGNTIION_CARD_TYPE
                        postType.equals("question", true) -> QUESTION_CARD_TYPE
                        postType.equals("loadmore", true) -> LOAD_MORE_CARD_TYPE
                        else -> NORMAL_CARD_TYPE
                    }
                }
            } catch (ex: Exception) {
                CrashLogger.logException(ex)
                ex.printStackTrace()
                return -1
            }
        }
        return LOAD_MORE_CARD_TYPE
    }

    /**
     * Dispatches on the holder's view type. Each branch casts the holder to the class that
     * onCreateViewHolder created for the same constant, so the two methods must stay in step.
     * Content-group and write-post cards are bound inline here. Normal, timeline and campaign
     * cards go to bindPost, and recognition and question cards delegate to their own holders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Runs on every bind, for every card kind including the progress row, before the view-type
        // switch.
        AppUtils.tintDrawableBlackAlpha(R.drawable.content_comment, context)

        when (holder.itemViewType) {
            // Content-group card: one piece of content plus the people listed in
            // postedOn.listOfAutherCommented. The title line is rebuilt from that list, the image
            // area depends on the content type, and the event path leaves the method early with
            // return.
            CONTENT_GROUP_CARD_TYPE -> {
                val contentData = posts!![position]
                val viewHolder = holder as FeedPostViewHolder
                val postedOn = contentData.postedOn
                var authoredUserName = ""
                // The author name stays empty when authoredBy is missing or its name is blank. The
                // "by author on date" line below then reads with an empty name.
                if ((postedOn.authoredBy != null) && (AppUtils.isValidText(postedOn.authoredBy.name))) {
                    authoredUserName = postedOn.authoredBy.name
                }
                val isTablet = AppUtils.isTabletDevice()
                val descriptionText = viewHolder.descriptionText
                val sharedPostType = viewHolder.sharedPostType
                // Only tablets touch the description, type label and separator here. On phones
                // these views keep whatever visibility the layout or a previous bind of the same
                // recycled holder left on them.
                if (isTablet) {
                    sharedPostType.visibility = View.GONE
                    if (AppUtils.isValidText(contentData.postedOn.description)) {
                        descriptionText.visibility = View.VISIBLE
                        descriptionText.text = contentData.postedOn.description
                    } else {
                        descriptionText.visibility = View.GONE
                    }

                    val contentGroupSeparator = viewHolder.contentGroupSeparator
                    // The separator above the card is hidden for the first row (position 0) and
                    // shown from position 1 onward.
                    if (position == 0) {
                        contentGroupSeparator.visibility = View.GONE
                    } else {
                        contentGroupSeparator.visibility = View.VISIBLE
                    }
                }

                // Default title. It stays only when no commenter branch below replaces it: when
                // the type is blank, not one of the four handled types, or the filtered list has
                // zero or more than three entries.
                viewHolder.sharedPostTitleText.text = postedOn.title

                // The "by author on date" line is always set and shown here. The event branches
                // below may overwrite it with a formatted event start or a share-by line.
                val date = AppUtils.formatServerDateTime(postedOn.createdAt)
                val categoryAndDate = context!!.resources.getString(
                    R.string.feed_grouped_content_by_on, authoredUserName,
                    date
                )
                val sharedPostCategoryDateText = viewHolder.sharedPostCategoryDateText
                sharedPostCategoryDateText.text = categoryAndDate
                sharedPostCategoryDateText.visibility = View.VISIBLE
                if (AppUtils.isValidText(postedOn.type)) {
                    // Commenters without a userId are dropped, which keeps null ids out of the
                    // profile spans built in bindAuthorsText. The filtered list is written back
                    // into postedOn, so later rebinds and the postCount comparison below see only
                    // the kept entries.
                    val listOfAutherCommented = ArrayList<AuthoredBy>()
                    val totalAuthorsName = postedOn.listOfAutherCommented
                    if (totalAuthorsName != null) {
                        for (authoredByContributor in totalAuthorsName) {
                            if (authoredByContributor.userId != null) {
                                listOfAutherCommented.add(authoredByContributor)
                            }
                        }
                    }
                    var siteName = ""
                    postedOn.listOfAutherCommented = listOfAutherCommented

                    // siteName stays empty unless the site exists and its access text is
                    // non-blank. It only feeds the "with site" strings used outside the site tab.
                    if ((postedOn.site != null) && (AppUtils.isValidText(postedOn.site.access))) {
                        siteName = postedOn.site.name

                        val drawable = DrawableUtils.getDrawable(context!!, R.drawable.lock)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            drawable!!.setColorFilter(
                                BlendModeColorFilter(
                                    context!!.getColor(R.color.black), BlendMode.SRC_ATOP
                                )
                            )
                        } else {
                            drawable!!.setColorFilter(
                                context!!.getColor(R.color.black), PorterDuff.Mode.SRC_ATOP
                            )
                        }

                        // Only an access value of "private", in any case, gets the inline lock
                        // marker prefixed to the name; any other non-blank access leaves the plain
                        // site name. The marker is part of the format argument, so it also ends up
                        // inside the title text handed to bindAuthorsText.
                        if (postedOn.site.access.equals("private", true)) {
                            siteName = " [img src=lock/]  " + postedOn.site.name
                        }
                    }

                    when {
                        // Each type branch formats the title from the first one, two or three
                        // commenters, then passes the count, the list and the text to
                        // bindAuthorsText, which turns names into tappable spans. Blog posts
                        // always use the strings without a site and pass null as siteInfo,
                        // whatever the tab.
                        postedOn.type.equals("blogpost", true) -> {
                            if (postedOn.listOfAutherCommented.size == 1) {
                                val firstCommenter = postedOn.listOfAutherCommented[0]
                                val grouphazinescontentSiteText = context!!.resources.getString(
                                    R.string.feed_grouped_commented_on_a_blog,
                                    firstCommenter.name
                                )
                                bindAuthorsText(
                                    postedOn.listOfAutherCommented.size, null,
                                    postedOn.listOfAutherCommented,
                                    grouphazinescontentSiteText,
                                    viewHolder.sharedPostTitleText
                                )
                            } else if (postedOn.listOfAutherCommented.size == 2) {
                                val firstCommenter = postedOn.listOfAutherCommented[0]
                                val secondCommenter = postedOn.listOfAutherCommented[1]
                                val grouphazinescontentSiteText = context!!.resources
                                    .getString(
                                        R.string.feed_grouped_multiple_user_commented_on_a_blog,
                                        firstCommenter.name, secondCommenter.name
                                    )
                                bindAuthorsText(
                                    postedOn.listOfAutherCommented.size, null,
                                    postedOn.listOfAutherCommented,
                                    grouphazinescontentSiteText,
                                    viewHolder.sharedPostTitleText
                                )
                            } else if (postedOn.listOfAutherCommented.size == 3) {
                                val firstCommenter = postedOn.listOfAutherCommented[0]
                                val secondCommenter = postedOn.listOfAutherCommented[1]
                                val thirdCommenter = postedOn.listOfAutherCommented[2]
                                // Three commenters reuse the two-name string. Its first argument
                                // is built from the second commenter and a builder holding the
                                // first commenter's name followed by ", "; its second argument is
                                // the third name.
                                val grouphazinescontentSiteText = context!!.resources
                                    .getString(
                                        R.string.feed_grouped_multiple_user_commented_on_a_blog,
                                        androidx.fragment.app.r_2.f(
                                            secondCommenter,
                                            StringBuilder().append(firstCommenter.name).append(", ")
                                        ),
                                        thirdCommenter.name
                                    )
                                bindAuthorsText(
                                    postedOn.listOfAutherCommented.size, null,
                                    postedOn.listOfAutherCommented,
                                    grouphazinescontentSiteText,
                                    viewHolder.sharedPostTitleText
                                )
                            }
                        }

                        // In the site tab the page strings omit the site and pass null as
                        // siteInfo. Every other tab uses the "with site" strings and passes
                        // postedOn.site, so the site name also becomes a link.
                        postedOn.type.equals("page", true) -> {
                            if (feedType == NavigationTab.SITE) {
                                if (postedOn.listOfAutherCommented.size == 1) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string.feed_grouped_commented_on_a_page,
                                            firstCommenter.name
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, null,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 2) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string
                                                .feed_grouped_multiple_user_commented_on_a_page,
                                            firstCommenter.name, secondCommenter.name
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, null,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 3) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val thirdCommenter = postedOn.listOfAutherCommented[2]
                                    val grouphazinescontentSiteText = context!!.resources.getString(
                                        R.string.feed_grouped_multiple_user_commented_on_a_page,
                                        androidx.fragment.app.r_2.f(
                                            secondCommenter,
                                            StringBuilder().append(firstCommenter.name).append(", ")
                                        ),
                                        thirdCommenter.name
                                    )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, null,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                }
                            } else {
                                // Outside the site tab siteName may carry the lock marker or be
                                // empty, and either form is inserted into the resource string as
                                // it is.
                                if (postedOn.listOfAutherCommented.size == 1) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string.feed_grouped_commented_on_a_page_with_site,
                                            firstCommenter.name, siteName
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, postedOn.site,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 2) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string
                                                .feed_grouped_multiple_user_commented_on_a_page_with_site,
                                            firstCommenter.name, secondCommenter.name, siteName
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, postedOn.site,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 3) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val thirdCommenter = postedOn.listOfAutherCommented[2]
                                    val grouphazinescontentSiteText = context!!.resources.getString(
                                        R.string.feed_grouped_multiple_user_commented_on_a_page_with_site,
                                        androidx.fragment.app.r_2.f(
                                            secondCommenter,
                                            StringBuilder().append(firstCommenter.name).append(", ")
                                        ),
                                        thirdCommenter.name, siteName
                                    )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, postedOn.site,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                }
                            }
                        }

                        // Events first choose the date line, replacing the by-line set above. Then
                        // they pick title strings by tab: the "with site" variants outside the
                        // site tab, the name-only variants inside it.
                        postedOn.type.equals("event", true) -> {
                            // isSAEnabled turns on the time-zone-aware date format.
                            if (AppPreferences.isSAEnabled()) {
                                // EventDateFormatter receives the row position along with the
                                // timezone fields, start and end strings, all-day and multi-day
                                // flags and the app locale. A missing current-user time zone is
                                // passed as 0L.
                                val eventDetailDateModel = EventDateFormatter(0).createEventDateInfoWithIndex(
                                    postedOn.timezoneIso,
                                    context,
                                    position,
                                    postedOn.timezoneName,
                                    postedOn.timezoneOffset,
                                    postedOn.startsAt,
                                    postedOn.endsAt,
                                    postedOn.isAllDay,
                                    postedOn.isMultiDay,
                                    UiUtils.getLocaleFor(AppContext.appContext),
                                    (AppPreferences.getCurrentUserTimeZone() ?: 0L)
                                )
                                sharedPostCategoryDateText.visibility = View.VISIBLE
                                sharedPostCategoryDateText.text = eventDetailDateModel.startDate
                                // The date-tile text views set here are written again by the event
                                // image block further down, so what the user finally sees comes
                                // from those later writes.
                                val formattedSADate = eventDetailDateModel.monthDate
                                viewHolder.eventDateText.text =
                                    AppUtils.formatDayOfMonthShort(formattedSADate)
                                viewHolder.monthText.text = AppUtils.formatMonthUpper(formattedSADate)
                            } else {
                                // The sharer is the name looked up at the top of this branch,
                                // empty when the posted-on author is missing.
                                sharedPostCategoryDateText.text = context!!.resources
                                    .getString(
                                        R.string.common_share_by, authoredUserName
                                    )
                            }

                            if (feedType != NavigationTab.SITE) {
                                if (postedOn.listOfAutherCommented.size == 1) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string.feed_grouped_commented_on_an_event_with_site,
                                            firstCommenter.name, siteName
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, postedOn.site,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 2) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string
                                                .feed_grouped_multiple_user_commented_on_an_event_with_site,
                                            firstCommenter.name, secondCommenter.name, siteName
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, postedOn.site,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 3) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val thirdCommenter = postedOn.listOfAutherCommented[2]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string.feed_grouped_multiple_user_commented_on_an_event_with_site,
                                            androidx.fragment.app.r_2.f(
                                                secondCommenter,
                                                StringBuilder().append(firstCommenter.name).append(", ")
                                            ),
                                            thirdCommenter.name, siteName
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, postedOn.site,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                }
                            } else {
                                if (postedOn.listOfAutherCommented.size == 1) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string.feed_grouped_commented_on_an_event,
                                            firstCommenter.name
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, null,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 2) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val grouphazinescontentSiteText = context!!.resources.getString(
                                        R.string.feed_grouped_multiple_user_commented_on_an_event,
                                        firstCommenter.name, secondCommenter.name
                                    )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, null,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 3) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val thirdCommenter = postedOn.listOfAutherCommented[2]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string.feed_grouped_multiple_user_commented_on_an_event,
                                            androidx.fragment.app.r_2.f(
                                                secondCommenter,
                                                StringBuilder().append(firstCommenter.name).append(", ")
                                            ),
                                            thirdCommenter.name
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, null,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                }
                            }
                        }

                        // Albums follow the event pattern: "with site" strings and a site link
                        // outside the site tab, name-only strings and no site link inside it.
                        postedOn.type.equals("album", true) -> {
                            if (feedType != NavigationTab.SITE) {
                                if (postedOn.listOfAutherCommented.size == 1) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string.feed_grouped_commented_on_an_album_with_site,
                                            firstCommenter.name, siteName
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, postedOn.site,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 2) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string
                                                .feed_grouped_multiple_user_commented_on_an_album_with_site,
                                            firstCommenter.name, secondCommenter.name, siteName
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, postedOn.site,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 3) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val thirdCommenter = postedOn.listOfAutherCommented[2]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string.feed_grouped_multiple_user_commented_on_an_album_with_site,
                                            androidx.fragment.app.r_2.f(
                                                secondCommenter,
                                                StringBuilder().append(firstCommenter.name).append(", ")
                                            ),
                                            thirdCommenter.name, siteName
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, postedOn.site,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                }
                            } else {
                                if (postedOn.listOfAutherCommented.size == 1) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string.feed_grouped_commented_on_an_album,
                                            firstCommenter.name
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, null,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 2) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val grouphazinescontentSiteText = context!!.resources
                                        .getString(
                                            R.string.feed_grouped_multiple_user_commented_on_an_album,
                                            firstCommenter.name, secondCommenter.name
                                        )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, null,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                } else if (postedOn.listOfAutherCommented.size == 3) {
                                    val firstCommenter = postedOn.listOfAutherCommented[0]
                                    val secondCommenter = postedOn.listOfAutherCommented[1]
                                    val thirdCommenter = postedOn.listOfAutherCommented[2]
                                    val grouphazinescontentSiteText = context!!.resources.getString(
                                        R.string.feed_grouped_multiple_user_commented_on_an_album,
                                        androidx.fragment.app.r_2.f(
                                            secondCommenter,
                                            StringBuilder().append(firstCommenter.name).append(", ")
                                        ),
                                        thirdCommenter.name
                                    )
                                    bindAuthorsText(
                                        postedOn.listOfAutherCommented.size, null,
                                        postedOn.listOfAutherCommented,
                                        grouphazinescontentSiteText,
                                        viewHolder.sharedPostTitleText
                                    )
                                }
                            }
                        }
                    }
                }
                // Set so that the ClickSpan links added by bindAuthorsText respond to taps. It is
                // applied even when no span was added.
                viewHolder.sharedPostTitleText.movementMethod = LinkMovementMethod.getInstance()

                // The date layout appears only when the content has more posts than named
                // commenters. For example, postCount 5 with three commenters shows it, and
                // postCount 3 with three commenters hides it.
                if (postedOn.postCount > postedOn.listOfAutherCommented.size) {
                    viewHolder.dateLayout.visibility = View.VISIBLE
                } else {
                    viewHolder.dateLayout.visibility = View.GONE
                }

                // A blank type leaves the image area as the recycled holder had it. Otherwise
                // events get the date tile, and other types get a remote thumbnail or a per-type
                // placeholder.
                if (AppUtils.isValidText(postedOn.type)) {
                    val sharedPostImage = viewHolder.sharedPostImage
                    val sharedPostPlaceholderImage = viewHolder.sharedPostPlaceholderImage
                    // Events show a spacer and no image. The two tile texts are filled from
                    // startsAt here, then overwritten again when isSAEnabled is on.
                    if (postedOn.type.equals("event", true)) {
                        viewHolder.spacerView.visibility = View.VISIBLE
                        sharedPostPlaceholderImage.visibility = View.GONE
                        sharedPostImage.visibility = View.GONE
                        viewHolder.eventDateText.text = AppUtils.formatMonthUpperFromDate(postedOn.startsAt, true)
                        viewHolder.monthText.text = AppUtils.formatDayOfMonth(
                            context,
                            postedOn.startsAt, true
                        )
                        // This block returns early, so the tablet event layout below is only used
                        // when isSAEnabled is off.
                        if (AppPreferences.isSAEnabled()) {
                            sharedPostCategoryDateText.visibility = View.GONE

                            val eventDetailDateModel = EventDateFormatter(0)
                                .createEventDateInfoWithIndex(
                                    postedOn.timezoneIso,
                                    context,
                                    position,
                                    postedOn.timezoneName,
                                    postedOn.timezoneOffset,
                                    postedOn.startsAt,
                                    postedOn.endsAt,
                                    postedOn.isAllDay,
                                    postedOn.isMultiDay,
                                    UiUtils.getLocaleFor(AppContext.appContext),
                                    (AppPreferences.getCurrentUserTimeZone() ?: 0L)
                                )
                            sharedPostCategoryDateText.visibility = View.VISIBLE
                            sharedPostCategoryDateText.text = eventDetailDateModel.startDate

                            val formattedSADate = eventDetailDateModel.monthDate

                            viewHolder.monthText.text = AppUtils.formatDayOfMonthShort(formattedSADate)
                            viewHolder.eventDateText.text = AppUtils.formatMonthUpper(formattedSADate)
                            return
                        }
                        // Tablet event layout: the by-line and description are hidden and the type
                        // label is shown, and the date and time lines depend on the all-day and
                        // multi-day flags. Each case writes only when its required start (and end)
                        // strings are valid; otherwise the views keep their previous text.
                        if (AppUtils.isTabletDevice()) {
                            sharedPostCategoryDateText.visibility = View.GONE
                            descriptionText.visibility = View.GONE
                            sharedPostType.visibility = View.VISIBLE

                            val eventTimeText = viewHolder.eventTimeText
                            val eventDateTimeLayout = viewHolder.eventDateText
                            // Case order matters. Multi-day all-day events show a joined start and
                            // end date plus the all-day label. Single-day all-day events show the
                            // start date plus the label. Multi-day timed events show joined dates
                            // and joined times. Any other event with both strings shows the start
                            // date and joined times.
                            if (contentData.postedOn.isMultiDay && contentData.postedOn.isAllDay) {
                                if (AppUtils.isValidText(contentData.postedOn.startsAt)
                                    && AppUtils.isValidText(contentData.postedOn.endsAt)
                                ) {
                                    eventDateTimeLayout.text = ViewUtils.joinWithDash(
                                        AppUtils.formatMonthDay(contentData.postedOn.startsAt),
                                        AppUtils.formatServerDateTime(contentData.postedOn.endsAt)
                                    )
                                    TextViewUtils.setTextFromResource(context!!, R.string.event_all_day, eventTimeText)
                                }
                            } else if (contentData.postedOn.isAllDay) {
                                if (AppUtils.isValidText(contentData.postedOn.startsAt)) {
                                    eventDateTimeLayout.text = AppUtils
                                        .formatServerDateTime(contentData.postedOn.startsAt)
                                    TextViewUtils.setTextFromResource(context!!, R.string.event_all_day, eventTimeText)
                                }
                            } else if (contentData.postedOn.isMultiDay) {
                                if (AppUtils.isValidText(contentData.postedOn.startsAt)
                                    && AppUtils.isValidText(contentData.postedOn.endsAt)
                                ) {
                                    eventDateTimeLayout.text = ViewUtils.joinWithDash(
                                        AppUtils.formatMonthDay(contentData.postedOn.startsAt),
                                        AppUtils.formatServerDateTime(contentData.postedOn.endsAt)
                                    )
                                    eventTimeText.text = ViewUtils.joinWithDash(
                                        AppUtils.formatTimeAmPmNoOffset(contentData.postedOn.startsAt),
                                        AppUtils.formatTimeAmPmNoOffset(contentData.postedOn.endsAt)
                                    )
                                }
                            } else if (AppUtils.isValidText(contentData.postedOn.startsAt)
                                && AppUtils.isValidText(contentData.postedOn.endsAt)
                            ) {
                                eventDateTimeLayout.text = AppUtils.formatServerDateTime(
                                    contentData.postedOn.startsAt
                                )
                                eventTimeText.text = ViewUtils.joinWithDash(
                                    AppUtils.formatTimeAmPmNoOffset(contentData.postedOn.startsAt),
                                    AppUtils.formatTimeAmPmNoOffset(contentData.postedOn.endsAt)
                                )
                            }
                        }
                        // Events stop here, so the placeholder and thumbnail steps below run only
                        // for other content types.
                        return
                    }
                    viewHolder.spacerView.visibility = View.GONE
                    // The placeholder resource stays 0 for any type other than page, blogpost or
                    // album. It is applied only when neither remote image branch below returns
                    // first.
                    var placeholderImageId = 0
                    if (postedOn.type.equals("page", true)) {
                        placeholderImageId = R.drawable.page_placeholder_content
                    } else if (postedOn.type.equals("blogpost", true)) {
                        placeholderImageId = R.drawable.blog_placeholder_content
                    } else if (postedOn.type.equals("album", true)) {
                        placeholderImageId = R.drawable.album_placeholder_content
                    }

                    // A thumbnail URL takes priority. The request loads into the placeholder image
                    // view, which is made visible, while the plain image view is hidden; a grey
                    // shape is set as the request placeholder and GroupedContentImageCallback is
                    // attached with the holder.
                    if (AppUtils.isValidText(postedOn.imgTHUMB720BY480URL)) {
                        sharedPostPlaceholderImage.visibility = View.VISIBLE
                        sharedPostImage.visibility = View.GONE
                        val imageUrl = postedOn.imgTHUMB720BY480URL
                        val request = ImageRequest(imageUrl, sharedPostPlaceholderImage, 1)
                        request.placeholder = AppUtils.buildSystemGreyShapeForContext(context)
                        request.callback = GroupedContentImageCallback(viewHolder, 0)
                        ImageUtils.enqueue(request)
                        return
                    }
                    // Reached only without a thumbnail URL. When the type equals "pageDe" in any
                    // case and the site has a content document id, a file-content URL built from
                    // that id is loaded the same way, with a different trailing callback argument.
                    if (postedOn.type.equals("pageDe", true) &&
                        AppUtils.isValidText(postedOn.site.imgContentDocumentId)
                    ) {
                        sharedPostPlaceholderImage.visibility = View.VISIBLE
                        sharedPostImage.visibility = View.GONE
                        val imageUrl = AppUtils.buildSimpleFileContentUrl(postedOn.site.imgContentDocumentId)
                        val request = ImageRequest(imageUrl, sharedPostPlaceholderImage, 1)
                        request.placeholder = AppUtils.buildSystemGreyShapeForContext(context)
                        request.callback = GroupedContentImageCallback(viewHolder, 1)
                        ImageUtils.enqueue(request)
                        return
                    }
                    // Fallback when neither remote image applies: the plain image view is shown
                    // with the per-type placeholder as its background.
                    sharedPostPlaceholderImage.visibility = View.GONE
                    sharedPostImage.visibility = View.VISIBLE
                    sharedPostImage.setBackgroundResource(placeholderImageId)
                }
            }

            // Compose-prompt card. The hint text comes from the stored feed placeholder preference
            // when it is non-blank; otherwise it comes from the default string resource.
            WRITE_POST_CARD_TYPE -> {
                val viewHolder = holder as WritePostViewHolder
                if (AppUtils.isValidText(AppPreferences.getFeedPlaceholder())) {
                    viewHolder.writePostText.text = AppPreferences.getFeedPlaceholder()
                } else {
                    viewHolder.writePostText.text =
                        context!!.getText(R.string.common_feed_placeholder)
                }

                // The divider lines under the prompt appear only in the site tab or a content
                // flow, and even then not on a tablet in landscape.
                if ((feedType == NavigationTab.SITE) || (fragment.isContentFlow)) {
                    if (AppUtils.isTabletLandscape(context)) {
                        viewHolder.bottomLinesLayout.visibility = View.GONE
                    } else {
                        viewHolder.bottomLinesLayout.visibility = View.VISIBLE
                    }
                } else {
                    viewHolder.bottomLinesLayout.visibility = View.GONE
                }

                // With a network and a non-empty small photo URL, the user's own picture is
                // loaded. Offline, a non-empty URL is still loaded by the next branch, so only a
                // null or empty URL falls back to the fixed default avatar URL.
                if (AppUtils.isNetworkAvailable()
                    && AppPreferences.getSmallPhotoUrl() != null
                    && !AppPreferences.getSmallPhotoUrl()!!.isEmpty()
                ) {
                    AppUtils.loadProfilePicture(
                        AppPreferences.getSmallPhotoUrl(), context,
                        viewHolder.userImage, picasso
                    )
                } else {
                    if (AppUtils.isNonEmpty(AppPreferences.getSmallPhotoUrl())) {
                        AppUtils.loadProfilePicture(
                            AppPreferences.getSmallPhotoUrl(),
                            context,
                            viewHolder.userImage,
                            picasso
                        )
                    } else {
                        AppUtils.loadProfilePicture(
                            "https://avatar.example", context,
                            viewHolder
                                .userImage, picasso
                        )
                    }
                }
                val writePostClickListener = androidx.appcompat.widget.c_2(10, this, viewHolder)
                viewHolder.writePostLayout.setOnClickListener(writePostClickListener)
            }

            // Plain posts pass false, so bindPost shows the shared-content preview only when
            // postType is exactly "link".
            NORMAL_CARD_TYPE -> {
                bindPost(holder as FeedViewHolder, position, false)
            }

            // Timeline and campaign cards pass true. bindPost then shows the linked-content
            // preview whenever the post has a typed link, hides the like and favourite rows, and
            // uses the site or promoted-author header.
            TIMELINE_GROUP_CARD_TYPE,
            CAMPAIGN_POST_CARD_TYPE -> {
                bindPost(holder as FeedViewHolder, position, true)
            }

            // Grouped-timeline card: a nested horizontal-or-vertical list of the item's listOfPost
            // entries, with a different heading for the site tab.
            CONTENT_TIMELINE_GROUPED_CLCK_CARD_TYPE -> {
                val viewHolder = holder as FeedCardViewHolder
                if (feedType == NavigationTab.SITE) {
                    viewHolder.recentPublishedTitle.text =
                        context!!.getString(R.string.site_feed_grouped_timeline_title)
                } else {
                    viewHolder.recentPublishedTitle.text =
                        context!!.getString(R.string.home_feed_grouped_timeline_title)
                }

                // A new layout manager and a new FeedGroupedAdapter are created on every bind, so
                // the nested list always reflects the current listOfPost. The count given to
                // PreLoadingLinearLayoutManager is the number of nested posts.
                val mLayoutManager = PreLoadingLinearLayoutManager(
                    posts!![position].listOfPost.size
                )
                viewHolder.cardRelatedContentList.layoutManager = mLayoutManager
                viewHolder.cardRelatedContentList.visibility = View.VISIBLE
                val feedTimelineAdapter =
                    FeedGroupedAdapter(
                        feedListener, feedType,
                        posts[position].listOfPost, context!!
                    )
                viewHolder.cardRelatedContentList.adapter = feedTimelineAdapter
                // The heading's accessibility text is its visible text followed by the
                // accessibility heading suffix string.
                viewHolder.recentPublishedTitle.contentDescription = viewHolder
                    .recentPublishedTitle.text.toString() + context!!.getString(R.string.accessibility_heading)
            }

            // Recognition cards are bound entirely by their holder. It receives the position, the
            // item, the shared see-more helper and loader, this adapter twice, the fragment,
            // feedType and viewMode.
            RECOGNTIION_CARD_TYPE -> {
                (holder as FeedRecognitionViewHolder).bindFeedItem(
                    position, posts!![position], seeMoreHelper, picasso, this, fragment, this,
                    feedType, viewMode, false
                )
            }

            // Question cards bind only the item's questionItem; the holder received the callback
            // when onCreateViewHolder built it.
            QUESTION_CARD_TYPE -> {
                val viewHolder = holder as QuestionListContentHolder
                viewHolder.bindItem(posts!![position].questionItem)
            }
        }
    }

    /**
     * Builds a holder for the constant returned by getItemViewType. The layout-based kinds use one
     * of four feed layouts, and recognition and question cards inflate their binding classes. Any
     * other value, including LOAD_MORE_CARD_TYPE and -1, gets a progress-bar row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CONTENT_GROUP_CARD_TYPE -> {
                val view = androidx.fragment.app.r_2.c(
                    parent, R.layout.sf_feed_adapter_grouped_content, parent, false
                )
                FeedPostViewHolder(this, view)
            }

            WRITE_POST_CARD_TYPE -> {
                val view = androidx.fragment.app.r_2.c(parent, R.layout.sf_write_post_feed, parent, false)
                WritePostViewHolder(this, view)
            }

            // One layout and holder class serve normal, timeline and campaign cards; the
            // difference lives entirely in bindPost's isCampaignFeature flag.
            NORMAL_CARD_TYPE,
            TIMELINE_GROUP_CARD_TYPE,
            CAMPAIGN_POST_CARD_TYPE -> {
                val view = androidx.fragment.app.r_2.c(parent, R.layout.sf_feed_adapter, parent, false)
                FeedViewHolder(this, view)
            }

            CONTENT_TIMELINE_GROUPED_CLCK_CARD_TYPE -> {
                val view = androidx.fragment.app.r_2.c(
                    parent, R.layout.sf_feed_adapter_timeline_grouped_content, parent, false
                )
                FeedCardViewHolder(this, view)
            }

            RECOGNTIION_CARD_TYPE -> {
                // context is taken from the parent only while nothing has set it yet, here and in
                // the two branches below. The other branches never assign it.
                if (context == null) {
                    context = parent.context
                }
                val inflater = LayoutInflater.from(parent.context)
                FeedRecognitionViewHolder(
                    FeedItemBinding.inflate(inflater, parent, false)
                )
            }

            QUESTION_CARD_TYPE -> {
                if (context == null) {
                    context = parent.context
                }
                // Unlike the recognition branch, this inflater uses the adapter's context, which
                // may have been captured earlier from another parent.
                val inflater = LayoutInflater.from(context)
                QuestionListContentHolder(
                    SfListItemQuestionListContentBinding.inflate(inflater, parent, false),
                    callback, false
                )
            }

            else -> {
                if (context == null) {
                    context = parent.context
                }
                val view = androidx.fragment.app.r_2.c(parent, R.layout.sf_item_progress_bar, parent, false)
                ProgressViewHolder(view)
            }
        }
    }

    /**
     * Video links get their own handling only when the post's external link has type "video" in
     * any case and the tapped URL equals its URL ignoring case. Any other link, or a post without
     * an external link, goes to the fragment's handleLinkClick with the post position.
     */
    override fun clickedLink(url: String, positionPost: Int) {
        val posts = this.posts!!
        val externalLink = posts[positionPost].externalLink
        if (externalLink != null && posts[positionPost].externalLink.type.equals("video", true) && url
                .equals(posts[positionPost].externalLink.url, ignoreCase = true)
        ) {
            // Checks run in this order. URLs recognised by AppUtils.isMicrosoftStreamUrl open
            // through openStreamVideo. A provider name equal to the fixed string is opened with
            // openIntentSafely. Any other matching video goes to openVideoLink with the feed type.
            if (AppUtils.isMicrosoftStreamUrl(posts[positionPost].externalLink.url)) {
                AppUtils.openStreamVideo(context, posts[positionPost].externalLink.url)
            } else if (AppUtils.isValidText(posts[positionPost].externalLink.providerName)
                && posts[positionPost].externalLink.providerName.equals("Panopto", ignoreCase = true)
            ) {
                AppUtils.openIntentSafely(
                    context, posts[positionPost].externalLink.url
                )
            } else if (url.equals(posts[positionPost].externalLink.url, ignoreCase = true)) {
                AppUtils.openVideoLink(posts[positionPost].externalLink, context, feedType)
            } else {
                fragment.handleLinkClick(url, positionPost)
            }
        } else {
            fragment.handleLinkClick(url, positionPost)
        }
    }

    /**
     * Posts without a valid id are ignored. Otherwise the fragment is told first, then the row is
     * removed from the shared list, and notifyItemRemoved keeps RecyclerView positions in step.
     * The local removal does not wait for any result from the fragment.
     */
    override fun deleteFeed(position: Int) {
        val posts = this.posts!!
        if (AppUtils.isValidText(posts[position].id)) {
            val id: String = posts[position].id
            fragment.deleteFeedItem(position, id)
            posts.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The favourite flag is flipped through toggleFavorite first. In the favourites tab the row is
     * then removed and notified at once, so a toggled post leaves that tab immediately.
     */
    override fun favoriteUnFavoriteFeed(position: Int) {
        toggleFavorite(position)
        if (feedType == NavigationTab.FAVORITE) {
            posts!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Routes a tapped span by its type string. "people" opens a profile, "contentDetail" a content
     * detail screen, "post" the shared feed item, and "site" the site screen; any other type does
     * nothing. screenName starts as "home_feed" and changes only in the content branch, so the
     * site branch sends "home_feed" outside the site tab.
     */
    override fun onSharedPostClick(navigationEvent: NavigationEvent) {
        var screenName = "home_feed"
        when (navigationEvent.type) {
            "people" -> {
                val userId = navigationEvent.peopleId
                // The tapped user is compared with the signed-in user's id ignoring case, which
                // chooses the self-profile screen over the other-profile one. A null id opens
                // nothing.
                if ((userId != null)
                    && (userId.equals(AppPreferences.getSfUserId(), ignoreCase = true))
                ) {
                    context!!.startActivity(
                        Intent(context, DetailActivity_All::class.java).putExtra(
                            "comingFrom",
                            "contentFeed"
                        )
                            .putExtra("contentType", "SelfProfile")
                    )
                } else if (userId != null) {
                    context!!.startActivity(
                        Intent(context, DetailActivity_All::class.java)
                            .putExtra("peopleId", userId)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "OtherProfile")
                    )
                }
            }

            "contentDetail" -> {
                val contentId = navigationEvent.id
                val contentType = navigationEvent.contentType
                // Without a content type, the target is opened from its URL. With one, a click is
                // tracked as site_feed or home_feed by tab before the detail screen is chosen.
                if (contentType == null) {
                    AppUtils.openIntentSafely(context, navigationEvent.url)
                } else {
                    if (feedType == NavigationTab.SITE) {
                        AnalyticsTracker.getInstance()
                        AnalyticsTracker.trackContentClicked(contentId, contentType, "site_feed", "feed_post")
                    } else {
                        AnalyticsTracker.getInstance()
                        AnalyticsTracker.trackContentClicked(contentId, contentType, "home_feed", "feed_post")
                    }
                    // The screen name sent to the detail screen follows siteSource, not the tab
                    // used for tracking above. So a non-site tab with a non-blank siteSource still
                    // sends "site_feed".
                    if (AppUtils.isValidText(siteSource)) {
                        screenName = "site_feed"
                    }
                    val title = navigationEvent.title
                    // The type is lowercased before matching, so "BlogPost" opens the blog detail.
                    // An unrecognised type is tracked but opens nothing. Page, album and event
                    // intents also pass showApprovreject as false, and albums pass an empty
                    // mediaId.
                    when (StringUtils.lowercase(contentType)) {
                        "blogpost" -> {
                            context!!.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "BlogDetail")
                                    .putExtra("title", title)
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", screenName)
                            )
                        }

                        "page" -> {
                            context!!.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "PageDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", title)
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", screenName)
                            )
                        }

                        "album" -> {
                            context!!.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", title).putExtra("mediaId", "")
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", screenName)
                            )
                        }

                        "event" -> {
                            context!!.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", title)
                                    .putExtra("contentId", contentId)
                                    .putExtra("screenName", screenName)
                            )
                        }
                    }
                }
            }

            "post" -> {
                // Shared posts open FeedBaseActivity with the post id as feedId; no tab or screen
                // name is sent.
                val feedId = navigationEvent.id
                context!!.startActivity(
                    Intent(context, FeedBaseActivity::class.java)
                        .putExtra("contentType", "ContentFeedItem_sharedpost")
                        .putExtra("feedId", feedId)
                )
            }

            "site" -> {
                val siteId = navigationEvent.siteId
                // AppUtils.hasPrefix0f decides whether the id is sent as chatterGroupId or as
                // siteId. Both intents target SiteDetailBase_Activity with contentType
                // SiteRequest, mark the visit as coming from a link, and send a fixed site_source
                // in the site tab, otherwise screenName.
                val isGroupId = AppUtils.hasPrefix0f(siteId)
                val siteName = navigationEvent.siteName
                if (isGroupId) {
                    context!!.startActivity(
                        Intent(context, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("chatterGroupId", siteId)
                            .putExtra("title", siteName)
                            .putExtra("comingFromLink", true)
                            .putExtra(
                                "site_source",
                                if (feedType == NavigationTab.SITE) "site_dashbaord" else screenName
                            )
                            .putExtra("landTo", "0")
                    )
                } else {
                    context!!.startActivity(
                        Intent(context, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", siteId)
                            .putExtra("title", siteName)
                            .putExtra("categoryName", "")
                            .putExtra("siteId", siteId)
                            .putExtra("isAccessRequested", false)
                            .putExtra("comingFromLink", true)
                            .putExtra(
                                "site_source",
                                if (feedType == NavigationTab.SITE) "site_dashbaord" else screenName
                            )
                            .putExtra("isFeatured", false)
                    )
                }
            }
        }
    }

    /**
     * The report sheet is labelled with the lowercased post string and given a ReportCallback
     * holding this adapter and the row position. The returned sheet is stored on the fragment as
     * feedConfigHolder.
     */
    override fun reportPost(position: Int) {
        val context = this.context
        val reportSheet = UiUtils.showReportBottomSheet(
            context!!,
            StringUtils.lowercase(context!!.getString(R.string.common_feed_post)),
            ReportCallback(this, position, 2)
        )
        fragment.feedConfigHolder = reportSheet
    }

    /**
     * This function will update the state of received view on like/unlike
     * status according to received state.
     * @param position Position of view in adapter
     * @param updatedLikeState Updated Like state
     */
    fun updateLikeState(position: Int, updatedLikeState: Boolean) {
        // A position past the end of the list is ignored entirely. Within range, the in-flight
        // flag is always cleared. The icon, the count and the model's isLiked and likeCount change
        // only when context is set and the row is currently on screen; an off-screen row keeps its
        // old model values.
        val posts = this.posts!!
        if (posts.size > position) {
            posts[position].isLikeUnlikeApiCallExecuting = false
            if (context != null) {
                // Returns null for rows that are not laid out, which is what skips the view and
                // model update for off-screen rows.
                val viewFromPosition = recyclerView.findViewHolderForAdapterPosition(position)
                if (viewFromPosition != null) {
                    val containerView = viewFromPosition.itemView
                    val imgLike = containerView.findViewById<ImageView>(R.id.likeDImage)
                    val tvLikeCount = containerView.findViewById<TextView>(R.id.likeCount)
                    val data: Int
                    // The image tag mirrors the liked state, using the same "likedAdded" and
                    // "likedempty" values that bindPost sets. Code reading the tag therefore sees
                    // the same value whether the row was bound or patched here.
                    if (updatedLikeState) {
                        imgLike.tag = "likedAdded"
                        data = CrashReporter.updateLikeCount(tvLikeCount, true)
                        AppUtils.tintLikedIcon(context)
                        imgLike.setImageResource(R.drawable.content_liked)
                        posts[position].isLiked = true
                    } else {
                        imgLike.tag = "likedempty"
                        data = CrashReporter.updateLikeCount(tvLikeCount, false)
                        imgLike.setImageResource(R.drawable.content_like)
                        AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, context)
                        posts[position].isLiked = false
                    }
                    // The count returned by CrashReporter.updateLikeCount becomes both the label
                    // text and the model's likeCount. A result of 0 or less hides the label but
                    // still writes the number into it.
                    if (data > 0) {
                        tvLikeCount.text = data.toString()
                        tvLikeCount.visibility = View.VISIBLE
                    } else {
                        tvLikeCount.text = data.toString()
                        tvLikeCount.visibility = View.GONE
                    }
                    posts[position].likeCount = data
                }
            }
        }
    }

    /**
     * Builds the heading for a campaign-style card whose link is not a blog post. In the site tab
     * the heading is a plain per-type string without the site name. Elsewhere the site name is
     * inserted and made a tappable span that opens the site. A blank link type leaves the view
     * unchanged.
     */
    fun bindSiteLabel(post: FeedPost, tvContentTitle: TextView) {
        val navigationEvent = LinkSpans.forSite(post.site.name, post.site.id)
        val siteSpan = ClickSpan(
            navigationEvent,
            this,
            ContextCompat.getColor(context!!, R.color.black_90),
            1
        )
        if (AppUtils.isValidText(post.link.type)) {
            if (feedType == NavigationTab.SITE) {
                val type = post.link.type
                // Types other than page, event and album, compared ignoring case, fall back to the
                // blog string.
                val timelinesSite =
                    if (type.equals("page", ignoreCase = true)) context!!.getString(R.string.feed_timeline_page_site)
                    else if (type.equals("event", ignoreCase = true)) context!!.getString(R.string.feed_timeline_event_site)
                    else if (type.equals("album", ignoreCase = true)) context!!.getString(R.string.feed_timeline_album_site)
                    else context!!.getString(R.string.feed_timeline_blog)
                tvContentTitle.text = timelinesSite
            } else {
                val type = post.link.type
                val name = post.site.name
                val text =
                    if (type.equals("page", ignoreCase = true)) context!!.getString(R.string.feed_timeline_page, name)
                    else if (type.equals("event", ignoreCase = true)) context!!.getString(R.string.feed_timeline_event, name)
                    else if (type.equals("album", ignoreCase = true)) context!!.getString(R.string.feed_timeline_album, name)
                    else context!!.getString(R.string.feed_timeline_blog)
                val ssb = SpannableString(text)
                // The span covers the first occurrence of the site name in the formatted text. For
                // example, a 5-character name found at index 12 gets a span from 12 to 17.
                val startIndex = text.indexOf(post.site.name)
                val endIndex = text.indexOf(post.site.name) + post.site.name.length
                LinkSpans.applySpan(
                    siteSpan, ssb, startIndex, endIndex,
                    ContextCompat.getColor(context!!, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                )
                tvContentTitle.text = ssb
                // The movement method is needed for the span to respond to taps, and the
                // accessibility text adds the heading suffix.
                tvContentTitle.movementMethod = LinkMovementMethod.getInstance()
                tvContentTitle.contentDescription = tvContentTitle.text.toString() + context!!.getString(
                    R.string.accessibility_heading
                )
            }
        }
    }

    /**
     * Turns a formatted title into a SpannableString where commenter names, and optionally the
     * site name, are tappable profile or site links. i is the commenter count chosen by the
     * caller: 2 and 3 link that many names, and any other value links only the first. The list
     * must therefore hold at least one entry, and at least i entries when i is 2 or 3.
     */
    fun bindAuthorsText(
        i: Int,
        siteInfo: SiteInfo?,
        listOfAutherCommented: List<AuthoredBy>?,
        oneAuthorName: String,
        titleText: TextView
    ) {
        val spannable = SpannableString(oneAuthorName)
        if (i == 2) {
            val firstProfileEvent = LinkSpans.forProfile(listOfAutherCommented!![0].userId)
            val secondProfileEvent = LinkSpans.forProfile(listOfAutherCommented[1].userId)
            val firstNameSpan = ClickSpan(
                firstProfileEvent,
                this,
                ContextCompat.getColor(context!!, R.color.black_90),
                1
            )
            val secondNameSpan = ClickSpan(
                secondProfileEvent,
                this,
                ContextCompat.getColor(context!!, R.color.black_90),
                1
            )
            // Each name is located at its first occurrence in the text. For "Ann and Bob
            // commented", Ann spans 0 to 3 and Bob spans 8 to 11. A null name gets no span, but
            // its ClickSpan is still created above.
            if (listOfAutherCommented[0].name != null) {
                val startIndex = oneAuthorName.indexOf(listOfAutherCommented[0].name)
                val endIndex = oneAuthorName.indexOf(listOfAutherCommented[0].name) + listOfAutherCommented[0].name.length
                LinkSpans.applySpan(
                    firstNameSpan, spannable, startIndex, endIndex,
                    ContextCompat.getColor(context!!, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                )
            }

            if (listOfAutherCommented[1].name != null) {
                val startIndex = oneAuthorName.indexOf(listOfAutherCommented[1].name)
                val endIndex = oneAuthorName.indexOf(listOfAutherCommented[1].name) + listOfAutherCommented[1].name.length
                LinkSpans.applySpan(
                    secondNameSpan, spannable, startIndex, endIndex,
                    ContextCompat.getColor(context!!, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                )
            }
        } else if (i == 3) {
            val firstProfileEvent = LinkSpans.forProfile(listOfAutherCommented!![0].userId)
            val secondProfileEvent = LinkSpans.forProfile(listOfAutherCommented[1].userId)
            val thirdProfileEvent = LinkSpans.forProfile(listOfAutherCommented[2].userId)
            val firstNameSpan = ClickSpan(
                firstProfileEvent,
                this,
                ContextCompat.getColor(context!!, R.color.black_90),
                1
            )
            val secondNameSpan = ClickSpan(
                secondProfileEvent,
                this,
                ContextCompat.getColor(context!!, R.color.black_90),
                1
            )
            val thirdNameSpan = ClickSpan(
                thirdProfileEvent,
                this,
                ContextCompat.getColor(context!!, R.color.black_90),
                1
            )

            if (listOfAutherCommented[0].name != null) {
                val startIndex = oneAuthorName.indexOf(listOfAutherCommented[0].name)
                val endIndex = oneAuthorName.indexOf(listOfAutherCommented[0].name) + listOfAutherCommented[0].name.length
                LinkSpans.applySpan(
                    firstNameSpan, spannable, startIndex, endIndex,
                    ContextCompat.getColor(context!!, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                )
            }

            if (listOfAutherCommented[1].name != null) {
                val startIndex = oneAuthorName.indexOf(listOfAutherCommented[1].name)
                val endIndex = oneAuthorName.indexOf(listOfAutherCommented[1].name) + listOfAutherCommented[1].name.length
                LinkSpans.applySpan(
                    secondNameSpan, spannable, startIndex, endIndex,
                    ContextCompat.getColor(context!!, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                )
            }

            if (listOfAutherCommented[2].name != null) {
                val startIndex = oneAuthorName.indexOf(listOfAutherCommented[2].name)
                val endIndex = oneAuthorName.indexOf(listOfAutherCommented[2].name) + listOfAutherCommented[2].name.length
                LinkSpans.applySpan(
                    thirdNameSpan, spannable, startIndex, endIndex,
                    ContextCompat.getColor(context!!, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                )
            }
        } else {
            // Used for a count of 1 and for any count other than 2 or 3.
            val firstProfileEvent = LinkSpans.forProfile(listOfAutherCommented!![0].userId)
            val firstNameSpan = ClickSpan(
                firstProfileEvent,
                this,
                ContextCompat.getColor(context!!, R.color.black_90),
                1
            )
            if (listOfAutherCommented[0].name != null) {
                val startIndex = oneAuthorName.indexOf(listOfAutherCommented[0].name)
                val endIndex = oneAuthorName.indexOf(listOfAutherCommented[0].name) + listOfAutherCommented[0].name.length
                LinkSpans.applySpan(
                    firstNameSpan, spannable, startIndex, endIndex,
                    ContextCompat.getColor(context!!, R.color.black_90),
                    FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                )
            }
        }
        // A non-null siteInfo adds a site link over the first occurrence of its name. Callers pass
        // null in the site tab and for blog posts.
        if (siteInfo != null) {
            val siteEvent = LinkSpans.forSite(siteInfo.name, siteInfo.siteId)
            val siteSpan = ClickSpan(
                siteEvent,
                this,
                ContextCompat.getColor(context!!, R.color.black_90),
                1
            )
            val siteStartIndex = oneAuthorName.indexOf(siteInfo.name)
            val siteEndIndex = oneAuthorName.indexOf(siteInfo.name) + siteInfo.name.length
            LinkSpans.applySpan(
                siteSpan, spannable, siteStartIndex, siteEndIndex,
                ContextCompat.getColor(context!!, R.color.black_90),
                FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
            )
        }
        // The spannable replaces whatever the title view held. The accessibility text is the plain
        // text followed by the heading suffix.
        titleText.setText(spannable)
        titleText.movementMethod = LinkMovementMethod.getInstance()
        titleText.contentDescription =
            titleText.text.toString() + context!!.getString(R.string.accessibility_heading)
    }

    /**
     * Shows the poll's results instead of voting controls. For each answer, a vertical container
     * gets the title, a branded progress bar and a vote line; one separator line follows after all
     * the answers.
     */
    fun showPollResults(linearLayoutPollAnswerParent: LinearLayout, item: FeedPost) {
        val poll = item.poll
        // Clearing first means a rebind of a recycled card, or a switch from the voting UI, does
        // not leave old views behind.
        linearLayoutPollAnswerParent.removeAllViews()
        val pollGuestLayoutParent =
            LinearLayout(context)
        pollGuestLayoutParent.orientation = LinearLayout.VERTICAL
        val layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val margin = context!!.resources.getDimension(R.dimen.feed_poll_margin).toInt()
        layoutParams.setMargins(margin, margin, margin, 0)
        pollGuestLayoutParent.layoutParams = layoutParams
        linearLayoutPollAnswerParent.addView(pollGuestLayoutParent, layoutParams)
        for (answerItem in poll.listOfAnswers) {
            val answerText = CustomTextView_Semibold(context)
            pollGuestLayoutParent.addView(answerText)
            answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            answerText.setTextColor(ContextCompat.getColor(context!!, R.color.black_90))
            answerText.text = answerItem.title
            val progress = ProgressBar(
                context, null,
                android.R.attr.progressBarStyleHorizontal
            )
            progress.indeterminateDrawable.setColorFilter(
                AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_IN
            )
            progress.progressTintList = ColorStateList.valueOf(AppPreferences.getBrandColorInt())
            // The percentage is truncated to an int for the bar. For example, 66.7 fills 66 of the
            // ProgressBar's default maximum of 100.
            progress.progress = answerItem.percentage.toInt()
            // Stretches the bar vertically by half without changing its layout params.
            progress.scaleY = 1.5f
            pollGuestLayoutParent.addView(progress)
            val voteCount = CustomTextView_Regular(context)
            val paramsVote: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            paramsVote.setMargins(0, 0, 0, 10)
            voteCount.layoutParams = paramsVote
            pollGuestLayoutParent.addView(voteCount)
            voteCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            voteCount.setTextColor(ContextCompat.getColor(context!!, R.color.black_60))
            // Vote wording: 0 uses the plural string, exactly 1 the singular, and anything above 1
            // the plural again. For example, 0, 1 and 7 give plural, singular and plural.
            val voteText =
                if (answerItem.voteCount.toInt() <= 1) if (answerItem.voteCount.toInt() == 0) answerItem.voteCount.toString() + " " + context!!.resources.getString(
                    R.string.common_feed_vote_plural
                ) else answerItem.voteCount.toString() + " " + context!!.resources.getString(
                    R.string.common_feed_vote_singular
                ) else answerItem.voteCount.toString() + " " + context!!.resources.getString(
                    R.string.common_feed_vote_plural
                )
            // The "##.##" pattern keeps at most two decimals and drops trailing zeros. For
            // example, 33.3333 becomes "33.33" and 50.0 becomes "50", so the line ends with "
            // (50%)".
            val format: NumberFormat = DecimalFormat("##.##")
            val writtenMove = StringBuilders.newBuilder(voteText).append(" (")
                .append(format.format(answerItem.percentage.toDouble()))
                .append("%)").toString()
            voteCount.text = writtenMove
        }
        // One separator line after the answers, with the poll margin above it, the line_height
        // dimension as its height and systemgrey5 as its color.
        val view = View(context)
        val paramsLine: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context!!.resources.getDimension(R.dimen.line_height).toInt()
            )
        paramsLine.setMargins(0, margin, 0, 0)
        view.layoutParams = paramsLine
        view.setBackgroundColor(context!!.resources.getColor(R.color.systemgrey5))
        linearLayoutPollAnswerParent.addView(view)
    }

    /**
     * This function bind post layout
     * @param feedView [FeedViewHolder] to bind the layout
     * @param position position of holder to be redraw
     * @param isCampaignFeature true for timeline and campaign cards
     */
    fun bindPost(feedView: FeedViewHolder, position: Int, isCampaignFeature: Boolean) {
        // A "contentItem" post type, compared ignoring case, marks the card as engine content.
        // Such a card hides its header image and bottom lines, shows the content separator and
        // insets the last-reply line.
        val posts = this.posts
        val isPostFromEngine = posts != null && posts.size > 0 && posts[position] != null &&
            posts[position].postType.equals("contentItem", true)

        val bottomLines = feedView.bottomLines
        // The first row never shows bottom lines. Other rows show them unless the post is engine
        // content.
        if ((posts != null && position == 0) || isPostFromEngine) {
            bottomLines.visibility = View.GONE
        } else {
            bottomLines.visibility = View.VISIBLE
        }

        val headerImage = feedView.headerImage
        if (isPostFromEngine) {
            headerImage.visibility = View.GONE
        } else {
            headerImage.visibility = View.VISIBLE
        }
        // A fresh 1.5-dp-high layout param is built on every bind. Engine content gets 10 dp side
        // margins and everything else none, so a recycled holder never keeps the inset from a
        // previous item.
        val contentSeparatorMarginsLayoutParams: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.densityScaleDp(1.5f)
            )

        val lastReplyLineView = feedView.lastReplyLine

        if (isPostFromEngine) {
            feedView.contentGroupSeparator.visibility = View.VISIBLE
            contentSeparatorMarginsLayoutParams
                .setMargins(
                    AppUtils.densityScaleDp(10f), 0,
                    AppUtils.densityScaleDp(10f), 0
                )

            lastReplyLineView.layoutParams = contentSeparatorMarginsLayoutParams
        } else {
            contentSeparatorMarginsLayoutParams.setMargins(0, 0, 0, 0)
            lastReplyLineView.layoutParams = contentSeparatorMarginsLayoutParams
        }

        val commentTextViewFeedItem = feedView.commentTextView
        commentTextViewFeedItem.linksClickable = true
        // The position is stored on the comment view's tag on every bind.
        commentTextViewFeedItem.tag = position

        // A blank body leaves the comment view's old text in place; the visibility check further
        // down hides the view in that case.
        if (AppUtils.isValidText(posts!![position].body)) {
            // Posts flagged isShowMoreShowing get collapsible text through the shared helper, with
            // its position set first. Other posts get the full display body as plain text. Both
            // use getDisplayBody, so a link post with a URL but no type has its anchor appended.
            if (posts[position].isShowMoreShowing) {
                val context = this.context
                val seeMore = context!!.resources
                    .getString(R.string.common_see_more)
                val body = getDisplayBody(posts[position])
                seeMoreHelper.position = position
                seeMoreHelper.setExpandableText(
                    context, feedView.commentTextView,
                    4, seeMore, true, body
                )
            } else {
                seeMoreHelper.setPlainText(commentTextViewFeedItem, getDisplayBody(posts[position]))
            }
        }

        val postType = posts[position].postType
        val picasso = this.picasso
        val linkPreview = feedView.sharedPost
        val postTimeText = feedView.userDateText
        val linkPreviewLayout = feedView.linkPreview

        // Shared-content preview. It is shown for posts whose type is exactly "link"
        // (case-sensitive here), or for any timeline or campaign card, as long as the link exists
        // and has a non-blank type. Campaign-style cards also hide the post time.
        if ((postType != null)
            && (posts[position].postType.equals("link") || isCampaignFeature)
            && (posts[position].link != null)
            && AppUtils.isValidText(posts[position].link.type)
        ) {
            if (isCampaignFeature) {
                postTimeText.visibility = View.GONE
            }

            if ((posts[position].link != null)
                && (posts[position].link.type != null)
            ) {
                val feedItem = posts[position]
                var authorName = ""
                if (feedItem.link.authoredBy != null) {
                    authorName = feedItem.link.authoredBy.name
                }
                linkPreview.visibility = View.VISIBLE
                val sharedPostType = feedView.sharedPostType
                // Known content types are mapped to a capitalised localized label, and any other
                // type is shown raw. The label view is hidden right after this, so only its text
                // is kept current.
                if (feedItem.link.type.equals("blogpost", true)) {
                    sharedPostType.text = StringUtils.capitalize(
                        context!!.resources.getString(R.string.content_list_type_blog_post)
                    )
                } else if (feedItem.link.type.equals(ContentType.ALBUM.toString(), true)) {
                    sharedPostType.text = StringUtils.capitalize(
                        context!!.resources.getString(R.string.content_list_type_album)
                    )
                } else if (feedItem.link.type.equals(ContentType.EVENT.toString(), true)) {
                    sharedPostType.text = StringUtils.capitalize(
                        context!!.resources.getString(R.string.content_list_type_event)
                    )
                } else if (feedItem.link.type.equals(ContentType.PAGE.toString(), true)) {
                    sharedPostType.text = StringUtils.capitalize(
                        context!!.resources.getString(R.string.content_list_type_page)
                    )
                } else {
                    sharedPostType.text = feedItem.link.type
                }

                sharedPostType.visibility = View.GONE
                val linkTitle = feedItem.link.title
                feedView.sharedPostTitle.text = linkTitle

                // The site name stays empty when the link has no site, and the shared-content
                // by-line then reads with an empty site.
                var siteName = ""
                if (feedItem.link.site != null) {
                    siteName = feedItem.link.site.name
                }
                val createdAt = feedItem.link.createdAt
                val createdAtDateText = AppUtils.formatDateTimeWithLabel(context, createdAt, false)
                val sharedPostCategoryAndDate = feedView.sharedPostCategoryAndDate
                // By-line choice. Campaign-style cards always use "by author on date". Other
                // shared links use "site and date", except "blogpost" and "blog_post" types, which
                // use the author form too.
                if (isCampaignFeature) {
                    sharedPostCategoryAndDate.text = context!!.resources.getString(
                        R.string.feed_grouped_content_by_on,
                        authorName,
                        createdAtDateText
                    )
                } else if (!feedItem.link.type.equals("blogpost", true)
                    && !feedItem.link.type.equals("blog_post", true)
                ) {
                    sharedPostCategoryAndDate.text = context!!.resources
                        .getString(
                            R.string.feed_shared_content,
                            siteName,
                            createdAtDateText
                        )
                } else {
                    sharedPostCategoryAndDate.text = context!!.resources
                        .getString(
                            R.string.feed_grouped_content_by_on, authorName,
                            createdAtDateText
                        )
                }

                // The type is lowercased for matching, so "BlogPost" and "blog_post" both take the
                // blog placeholder path. Event links swap the image for the date tile. Other types
                // leave the image view visible without loading anything new.
                val type = StringUtils.lowercase(feedItem.link.type)
                val imageUrl = feedItem.link.imgTHUMB720BY480URL
                val eventDateLayout = feedView.dateLayout
                eventDateLayout.visibility = View.GONE
                val sharedPostView = feedView.sharedPostView
                sharedPostView.visibility = View.VISIBLE

                when (type) {
                    "blogpost" -> loadPostImage(
                        R.drawable.blog_placeholder_content,
                        feedView, imageUrl
                    )

                    "page" -> loadPostImage(
                        R.drawable.page_placeholder_content, feedView,
                        imageUrl
                    )

                    "album" -> loadPostImage(
                        R.drawable.album_placeholder_content,
                        feedView, imageUrl
                    )

                    "event" -> {
                        eventDateLayout.visibility = View.VISIBLE
                        sharedPostView.visibility = View.GONE
                    }

                    "blog_post" -> loadPostImage(
                        R.drawable.blog_placeholder_content,
                        feedView, imageUrl
                    )
                }

                // Event links get their date strings here, after the switch above has shown the
                // date layout. With isSAEnabled, the by-line becomes the formatted start and the
                // tile shows the formatted month date. Otherwise the by-line reads as shared by
                // the link author and the tile comes from startsAt.
                if (feedItem.link.type.equals("event", true)) {
                    val isSAEnabled = AppPreferences.isSAEnabled()
                    val monthText = feedView.monthText
                    val dayText = feedView.dayText

                    if (isSAEnabled) {
                        sharedPostCategoryAndDate.visibility = View.GONE

                        val eventDetailDateModel = EventDateFormatter(0)
                            .createEventDateInfoWithIndex(
                                feedItem.link.timezoneIso,
                                context,
                                position,
                                feedItem.link.timezoneName,
                                feedItem.link.timezoneOffset,
                                feedItem.link.startsAt,
                                feedItem.link.endsAt,
                                feedItem.link.isAllDay,
                                feedItem.link.isMultiDay,
                                UiUtils.getLocaleFor(AppContext.appContext),
                                (AppPreferences.getCurrentUserTimeZone() ?: 0L)
                            )
                        sharedPostCategoryAndDate.visibility = View.VISIBLE
                        sharedPostCategoryAndDate.text = eventDetailDateModel.startDate

                        val formattedSADate = eventDetailDateModel.monthDate

                        monthText.text = AppUtils.formatDayOfMonthShort(formattedSADate)
                        dayText.text = AppUtils.formatMonthUpper(formattedSADate)
                    } else {
                        sharedPostCategoryAndDate.text = context!!.resources
                            .getString(
                                R.string.common_share_by, authorName
                            )

                        dayText.text = AppUtils.formatMonthUpperFromDate(feedItem.link.startsAt, true)
                        monthText.text = AppUtils
                            .formatDayOfMonth(
                                context,
                                feedItem.link.startsAt, true
                            )
                    }
                }
            }

            // The external link preview is hidden for shared-content cards; it is used only by
            // plain-URL posts in the branch below.
            linkPreviewLayout.visibility = View.GONE
        } else if ((posts[position].listOfLinks != null)
            && (posts[position].listOfLinks.size > 0)
            && (AppUtils
                .isValidText(posts[position].listOfLinks[0] as String))
        ) {

            // Plain-URL posts: reached when the first entry of listOfLinks is a valid string. The
            // post time shows and the shared-content preview is hidden.
            postTimeText.visibility = View.VISIBLE
            linkPreview.visibility = View.GONE

            val url = posts[position].listOfLinks[0] as String
            val externalLink = posts[position].externalLink
            val linkUrlExternal = feedView.linkUrl
            // When no preview data is attached yet, the final else branch asks the fragment to
            // fetch it. Once it is present, its type, title and thumbnail decide how the preview
            // looks.
            if (externalLink != null) {
                val item = posts[position].externalLink
                if (item != null) {
                    // A link typed "UNSUPPORTED", in any case, gets no preview at all.
                    if (AppUtils.isValidText(item.type)
                        && item.type.equals("UNSUPPORTED", ignoreCase = true)
                    ) {
                        linkPreviewLayout.visibility = View.GONE
                    } else {
                        linkPreviewLayout.visibility = View.VISIBLE
                        try {
                            linkUrlExternal.text = URL(item.url).host
                                .replace(Regex("(?i)^www\\."), "")
                        } catch (e: Exception) {
                            CrashLogger.logException(e)
                            e.printStackTrace()
                        }

                        // The full URL is kept on the view's tag. Tapping the preview goes to
                        // FeedItemClickListener with the link item and holder.
                        linkUrlExternal.tag = item.url

                        linkPreviewLayout.setOnClickListener(
                            FeedItemClickListener(
                                this,
                                item, feedView, 1
                            )
                        )
                        val linearLayoutTitleUrl = feedView.linearLayoutTitleUrl
                        // The title row appears only for a non-blank title.
                        if (AppUtils.isValidText(item.title)) {
                            feedView.linkTitle
                                .text = item.title
                            linearLayoutTitleUrl.visibility = View.VISIBLE
                        } else {
                            linearLayoutTitleUrl.visibility = View.GONE
                        }
                        val hasThumbnail = AppUtils.isValidText(item.thumbnailUrl)
                        val placeholderImageLayout = feedView.placeholderLinkPreview
                        val singleImageLayout = feedView.singleImageLayout
                        val linkLayout = feedView.completeLinkLayout
                        val linkImageView = feedView.linkImagePreview

                        // With neither thumbnail nor title, video links show the placeholder with
                        // the video treatment. Other links with a URL try to load that URL itself
                        // as an image into the single-image layout through Glide.
                        if (!hasThumbnail
                            && !AppUtils.isValidText(item.title)
                        ) {
                            if (item.type.equals("video", ignoreCase = true)) {
                                linkImageView.visibility = View.GONE
                                placeholderImageLayout.visibility = View.VISIBLE
                                feedView.videoPlayButton.visibility = View.GONE
                                bindVideoThumbnail(
                                    item, feedView,
                                    false
                                )
                            } else if (AppUtils.isValidText(item.url)) {
                                linkLayout.visibility = View.GONE
                                singleImageLayout.visibility = View.VISIBLE

                                // Only densityDpi from these metrics is used; it goes to
                                // DrawableTargetListener together with the holder and item.
                                val size = Point()
                                display.getSize(size)
                                val dm = DisplayMetrics()
                                display.getMetrics(dm)
                                val screenDpi = dm.densityDpi

                                val normalizeURLUpdate = AppUtils.normalizeSecureUrl(
                                    item.url
                                )
                                val loader = glide.load(
                                    normalizeURLUpdate
                                ).centerCrop() as RequestBuilder<Drawable>

                                // The load listener and the target both receive the adapter,
                                // holder and item.
                                loader.listener(FeedImageLoadListener(this, feedView, item))
                                loader.into(
                                    DrawableTargetListener(
                                        this, feedView, screenDpi, item, 0
                                    )
                                )
                            }
                            // Applied to every link that reached this branch. For non-video items
                            // it only resets the video background and hides the play button.
                            bindVideoThumbnail(
                                item, feedView,
                                false
                            )
                        } else {
                            // With a thumbnail or a title, the compact link layout is used. A
                            // thumbnail loads into the link image through this adapter's loader
                            // with FeedImageCallback; a missing thumbnail shows the placeholder
                            // with the video treatment instead.
                            linkLayout.visibility = View.VISIBLE
                            singleImageLayout.visibility = View.GONE
                            if (AppUtils.isValidText(item.thumbnailUrl)) {
                                picasso.load(
                                    AppUtils.normalizeSecureUrl(
                                        item.thumbnailUrl
                                    )
                                ).into(
                                    linkImageView,
                                    FeedImageCallback(this, feedView, item)
                                )
                            } else {
                                linkImageView.visibility = View.GONE
                                placeholderImageLayout.visibility = View.VISIBLE
                                bindVideoThumbnail(
                                    item, feedView,
                                    false
                                )
                            }
                        }
                    }
                }
            } else {
                linkPreviewLayout.visibility = View.GONE
                // The request id is the current epoch time in milliseconds as a string. It is
                // stored on the post as externalLinkUniqueId and sent with the fetch together with
                // the position and URL.
                val externalIdLinkId = "" + Date().time
                posts[position].externalLinkUniqueId = "" + externalIdLinkId
                fragment.externalLinkApi(position, url, externalIdLinkId)
                linkUrlExternal.tag = url
            }
        } else {
            postTimeText.visibility = View.VISIBLE
            linkPreview.visibility = View.GONE
            linkPreviewLayout.visibility = View.GONE
        }

        // The body view is visible only when the raw body is non-blank and the display body is
        // non-empty. For example, a typed link post whose body is "<p></p>" gets "" from
        // getDisplayBody and is hidden.
        if (AppUtils.isValidText(posts[position].body) && getDisplayBody(posts[position]) != null
            && !getDisplayBody(posts[position])!!.isEmpty()
        ) {
            commentTextViewFeedItem.visibility = View.VISIBLE
        } else {
            commentTextViewFeedItem.visibility = View.GONE
        }

        commentTextViewFeedItem.movementMethod = LinkMovementMethod.getInstance()
        val feedData = posts[position]
        val authoredBy: AuthoredBy? = feedData.authoredBy
        val usersImage = feedView.userProfileImage
        // The author's picture is loaded when the author has a non-empty image URL; otherwise the
        // fixed default avatar URL is used.
        if ((authoredBy != null) && (AppUtils.isNonEmpty(authoredBy.img))) {
            AppUtils.loadProfilePicture(
                authoredBy.img, usersImage.context,
                usersImage, picasso
            )
        } else {
            AppUtils.loadProfilePicture(
                "https://avatar.example", usersImage.context,
                usersImage, picasso
            )
        }

        val userNameText = feedView.userNameText
        // CrashReporter.bindUserName fills the name line, receiving the engine-content flag, the
        // feed type and this adapter.
        CrashReporter.bindUserName(
            feedData,
            userNameText,
            isPostFromEngine, feedType, this, false
        )
        // Stays true unless the post has no id and was not uploaded
        var isUploadSuccess = true
        // The time line is hidden when createdAt is empty. Earlier branches may already have
        // hidden it (campaign-style) or shown it (plain URL).
        if (AppUtils.isNonEmpty(feedData.createdAt)) {
            postTimeText.text = AppUtils.formatDateTimeWithLabel(
                context,
                feedData.createdAt, true
            )
        } else {
            postTimeText.visibility = View.GONE
        }

        val likeImage = feedView.likeImage
        likeImage.setImageResource(0)
        if (feedData.isLiked) {
            AppUtils.tintLikedIcon(context)
            likeImage.setImageResource(R.drawable.content_liked)
            likeImage.tag = "likedAdded"
        } else {
            likeImage.tag = "likedempty"
            likeImage.setImageResource(R.drawable.content_like)
            AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, context)
        }

        val likeCount = feedData.likeCount.toString()
        val feedlikeCountText = feedView.likeCountText

        feedlikeCountText.text = likeCount
        // The count text is always written, but it is shown, with an accessibility description,
        // only when it is above 0.
        if (feedData.likeCount > 0) {
            feedlikeCountText.visibility = View.VISIBLE
            feedlikeCountText.contentDescription =
                context!!.getString(R.string.accessibility_like_count, "" + feedData.likeCount)
        } else {
            feedlikeCountText.visibility = View.GONE
            feedlikeCountText.contentDescription = ""
        }

        // Last-reply preview. It requires a positive total and a non-empty recent list, and the
        // last element of that list is the reply shown.
        if ((feedData.recentComments != null)
            && (feedData.recentComments.total > 0)
            && (feedData.recentComments.listOfRecentComments.size > 0)
        ) {
            feedView.lastCommentLayout.visibility = View.VISIBLE

            val listOfRecentComments = feedData.recentComments.listOfRecentComments
            val lastComment = listOfRecentComments[listOfRecentComments.size - 1] as FeedComment
            val lastCommentAuthor = lastComment.authoredBy

            // The replier's picture loads only when the device is online and the URL is non-empty.
            // Otherwise the default avatar URL is used, even when an image URL exists.
            if (AppUtils.isNetworkAvailable() && (lastCommentAuthor != null)
                && (AppUtils.isNonEmpty(lastCommentAuthor.img))
            ) {
                AppUtils.loadProfilePicture(
                    lastCommentAuthor.img, context,
                    feedView.lastUserImage, picasso
                )
            } else {
                AppUtils.loadProfilePicture(
                    "https://avatar.example", context,
                    feedView.lastUserImage, picasso
                )
            }
            // The reply total is capped for display, so 1500 shows as "999". A total of 1 uses the
            // singular word, and 2 to 999 use the plural.
            var repliesCount = feedData.recentComments.total
            if (repliesCount >= 999) {
                repliesCount = 999
            }
            if (repliesCount > 1) {
                val joinTwo =
                    ViewUtils.joinTwo(
                        repliesCount.toString(), context!!.resources.getString(
                            R.string.common_feed_reply_plural
                        )
                    )
                feedView.totalRepliesText.text = joinTwo
            } else {
                val joinTwo =
                    ViewUtils.joinTwo(
                        repliesCount.toString(), context!!.resources.getString(
                            R.string.common_feed_reply_singular
                        )
                    )
                feedView.totalRepliesText.text = joinTwo
            }
            // A missing author becomes an empty name; the trailing space separates it from the
            // reply text.
            val lastCommentAuthorName = lastCommentAuthor?.name ?: ""
            val newBuilderTwo = "$lastCommentAuthorName "
            val authorNameText = feedView.lastUserNameText
            authorNameText.text = newBuilderTwo
            val lastCommentText = feedView.lastCommentText

            // Image tags are stripped before the HTML is set, so "Nice<img src=a>!" becomes
            // "Nice!". An empty or null body shows the replied-message string instead.
            if (lastComment.body != null && !lastComment.body.isEmpty()) {
                CrashReporter.setHtmlText(lastCommentText, lastComment.body.replace(Regex("<img.+?>"), ""))
            } else {
                TextViewUtils.setTextFromResource(context!!, R.string.feed_replied_message, lastCommentText)
            }

            // Both the name and the reply are kept to a single ellipsized line.
            authorNameText.setSingleLine(true)
            lastCommentText.maxLines = 1
            lastCommentText.setSingleLine(true)
            authorNameText.ellipsize = TextUtils.TruncateAt.END
            lastCommentText.ellipsize = TextUtils.TruncateAt.END

            // A reply with moderation status "removed" hides the reply row and shows the
            // removed-content message, which is built with the moderators-reply string.
            val moderationResult = lastComment.moderationResult
            if (moderationResult?.moderationStatus == "removed") {
                feedView.lastReplyParentLayout.visibility = View.GONE
                feedView.removePostLayout2.visibility = View.VISIBLE
                val context = this.context
                val removedComment = context!!.getString(
                    R.string.offensive_text_removed,
                    context.getString(R.string.moderators_reply)
                )
                feedView.postRemovedText2.text = removedComment
            } else {
                feedView.lastReplyParentLayout.visibility = View.VISIBLE
                feedView.removePostLayout2.visibility = View.GONE
            }
        } else {
            feedView.lastCommentLayout.visibility = View.GONE
        }

        val feedId = feedData.id
        val postingComment = feedView.postingComment
        val likeParentLayout = feedView.likeParentLayout
        // A post with a valid id enables favourite and like. Without one, both are disabled and
        // isUploadSuccess becomes false. The posting-comment view is hidden either way.
        if (AppUtils.isValidText(feedId)) {
            feedView.favoriteLayout.isEnabled = true
            likeParentLayout.isEnabled = true
            postingComment.visibility = View.GONE
        } else {
            feedView.favoriteLayout.isEnabled = false
            isUploadSuccess = false
            likeParentLayout.isEnabled = false
            postingComment.visibility = View.GONE
        }

        val linearLayoutPollAnswerParent = feedView.pollNotSupported
        // Polls: postType "poll" in any case, and not removed by moderation. A null poll leaves
        // the container visible with whatever views it already holds.
        if (feedData.postType.equals("poll", ignoreCase = true)) {
            if (feedData.moderationResult?.moderationStatus != "removed") {
                linearLayoutPollAnswerParent.visibility = View.VISIBLE
                if (feedData.poll != null) {
                    // Not yet voted: the survey view is tracked on every bind, and the radio
                    // options and vote row are built fresh.
                    if (!feedData.poll.hasVoted) {
                        AnalyticsTracker.getInstance()
                        AnalyticsTracker.trackSurveyViewed()
                        val poll = feedData.poll
                        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        val margin = context!!.resources.getDimension(R.dimen.feed_poll_margin).toInt()
                        layoutParams.setMargins(margin, margin, margin, 0)
                        // Cleared first, so a rebind does not add a second radio group or vote
                        // row.
                        linearLayoutPollAnswerParent.removeAllViews()
                        val pollGuestLayoutParent = RadioGroup(context)
                        linearLayoutPollAnswerParent.addView(pollGuestLayoutParent, layoutParams)
                        val inflater =
                            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        // Inflating with a root attaches the vote row to the parent and returns
                        // the parent, so the two lookups below search the whole parent.
                        val vi = inflater.inflate(
                            R.layout.sf_poll_vote_layout,
                            linearLayoutPollAnswerParent
                        )
                        val voteTextView = vi.findViewById<TextView>(R.id.tvtVoteButtom)
                        val voteText = vi.findViewById<TextView>(R.id.tvVoteCount)
                        // Same wording rule as showPollResults: 0 and anything above 1 use the
                        // plural string, and exactly 1 the singular.
                        voteText.text = if (poll.totalVotes.toInt() <= 1) if (poll.totalVotes.toInt() == 0) poll.totalVotes.toString() + " " + context!!.resources.getString(
                            R.string.common_feed_vote_plural
                        ) else poll.totalVotes.toString() + " " + context!!.resources.getString(
                            R.string.common_feed_vote_singular
                        ) else poll.totalVotes.toString() + " " + context!!.resources.getString(
                            R.string.common_feed_vote_plural
                        )

                        // With an answer already selected, the vote button gets the full brand
                        // color for its text and stroke. Without one, it uses the faded brand
                        // color.
                        if (poll.selectedPollPosition > -1) {
                            voteTextView
                                .setTextColor(AppPreferences.getBrandColorInt())
                            voteTextView
                                .background = createPollButtonBackground(true)
                        } else {
                            voteTextView
                                .background = createPollButtonBackground(false)
                            voteTextView
                                .setTextColor(AppPreferences.getBrandColorWithAlpha())
                        }

                        var index = 0
                        for (answerItem in poll.listOfAnswers) {
                            val pollAnswerOptionSubView =
                                RadioButton(context)

                            val resources = context!!.resources
                            val theme = context!!.theme
                            // The selected-state drawable's layer with id circle is recolored with
                            // the brand color before it goes into the state list.
                            val unthemedDrawable: LayerDrawable =
                                ThemedResources.getDrawable(
                                    resources,
                                    R.drawable.radio_button_selected,
                                    theme
                                ) as LayerDrawable
                            val brandCircleDrawable: GradientDrawable =
                                unthemedDrawable.findDrawableByLayerId(R.id.circle) as GradientDrawable
                            brandCircleDrawable.setColor(AppPreferences.getBrandColorInt())

                            // Unchecked states, focused or not, use the unselected drawable;
                            // checked states, focused or not, use the brand-colored layer.
                            val states = StateListDrawable()
                            states.addState(
                                intArrayOf(
                                    -android.R.attr.state_checked,
                                    android.R.attr.state_focused
                                ),
                                ThemedResources.getDrawable(
                                    context!!.resources,
                                    R.drawable.radio_button_unselected, context!!.theme
                                )
                            )
                            states.addState(
                                intArrayOf(
                                    -android.R.attr.state_checked,
                                    -android.R.attr.state_focused
                                ),
                                ThemedResources.getDrawable(
                                    context!!.resources,
                                    R.drawable.radio_button_unselected, context!!.theme
                                )
                            )
                            states.addState(
                                intArrayOf(
                                    android.R.attr.state_checked,
                                    android.R.attr.state_focused
                                ), unthemedDrawable
                            )
                            states.addState(
                                intArrayOf(
                                    android.R.attr.state_checked,
                                    -android.R.attr.state_focused
                                ), unthemedDrawable
                            )
                            pollAnswerOptionSubView.buttonDrawable = states
                            val paramsPollAnswerSubView: LinearLayout.LayoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            paramsPollAnswerSubView.setMargins(0, 10, 0, 0)
                            pollAnswerOptionSubView.layoutParams = paramsPollAnswerSubView
                            // Padding here and the top margin above are raw pixel values, not dp.
                            pollAnswerOptionSubView.setPadding(30, 30, 30, 30)
                            pollAnswerOptionSubView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                            // The view id is the answer's index, which check() below relies on.
                            // For example, selectedPollPosition 2 checks the third answer.
                            pollAnswerOptionSubView.id = index
                            pollAnswerOptionSubView
                                .setBackgroundResource(R.drawable.poll_background)
                            pollAnswerOptionSubView.text = answerItem.title
                            pollGuestLayoutParent.addView(pollAnswerOptionSubView)
                            index++
                        }
                        if (poll.selectedPollPosition > -1) {
                            pollGuestLayoutParent.check(poll.selectedPollPosition)
                        }

                        // The vote button's listener gets the poll and the post. PollCheckListener
                        // receives the same vote button and poll.
                        voteTextView.setOnClickListener(
                            FeedItemClickListener(
                                this,
                                poll,
                                feedData, 2
                            )
                        )

                        pollGuestLayoutParent.setOnCheckedChangeListener(
                            PollCheckListener(this, voteTextView, poll)
                        )
                    } else {
                        // Already voted: results are shown instead of the radio options.
                        showPollResults(linearLayoutPollAnswerParent, feedData)
                    }
                }
            } else {
                linearLayoutPollAnswerParent.visibility = View.GONE
            }
        } else {
            linearLayoutPollAnswerParent.visibility = View.GONE
        }

        val itemFeedId = feedData.id

        val postingCommentMessageLayout = feedView.layoutCommentFailed

        // A post whose id is empty but not null, and whose type is "postfailed", shows the failure
        // row and disables its image views. The CONTENT tab uses the comment-failed wording; other
        // tabs use the post-failed wording.
        if ((itemFeedId != null)
            && feedData.id.isEmpty()
            && feedData.postType.equals("postfailed", ignoreCase = true)
        ) {
            postingCommentMessageLayout.visibility = View.VISIBLE
            postingComment.visibility = View.GONE

            setActionsEnabled(feedView, false)
            if (this.feedType == NavigationTab.CONTENT) {
                val commentFailedText = context!!.resources
                    .getString(
                        R.string.feed_composed_comment_failed
                    )
                feedView.commentFailedText.text = commentFailedText
            } else {
                val postFailedText = context!!.resources
                    .getString(
                        R.string.feed_composed_post_failed
                    )
                feedView.commentFailedText.text = postFailedText
            }
        } else if ((feedData.postType != null)
            && (feedData.postType.equals("uploaded", true))
        ) {
            // An "uploaded" post re-enables the image views, clears the failure row and forces the
            // upload flag back to true.
            setActionsEnabled(feedView, true)
            postingCommentMessageLayout.visibility = View.GONE
            isUploadSuccess = true
        } else {
            postingCommentMessageLayout.visibility = View.GONE
        }

        // The upload flag computed above goes to bindAttachments, which passes it to FilesAdapter.
        bindAttachments(feedView, position, isUploadSuccess)
        // The campaign preview appears only when the post has a campaign.
        if (posts[position].campaign != null) {
            feedView.linkPreviewCampaign.visibility = View.VISIBLE
            bindCampaign(feedView, posts[position])
        } else {
            feedView.linkPreviewCampaign.visibility = View.GONE
        }

        val userProfileSiteImage = feedView.userProfileSiteImage
        val siteImage = feedView.userProfileSiteImage

        // Campaign-style headers with a typed link hide like, favourite and the date layout. Blog
        // links get a promoted-by line whose author name is a profile link. Other links load the
        // site image and build the heading through bindSiteLabel. Cards without a typed link, or
        // plain cards, get like and favourite back.
        if (isCampaignFeature && (feedData.link != null)
            && (AppUtils.isValidText(feedData.link.type))
        ) {
            likeParentLayout.visibility = View.GONE
            feedView.favoriteParentLayout.visibility = View.GONE
            feedView.dateLayout.visibility = View.GONE
            val postItem = feedData.link
            val userNameTextView = feedView.userNameText
            if (postItem.type.equals("blogpost", true)) {
                userProfileSiteImage.visibility = View.VISIBLE
                siteImage.visibility = View.GONE

                if ((postItem.authoredBy != null)) {
                    val promotedText = HashCombiner.combine(
                        context!!,
                        R.string.feed_promoted_blogpost, StringBuilder().append(postItem.authoredBy.name)
                    )

                    val authorProfileEvent = LinkSpans.forProfile(postItem.authoredBy.id)
                    val authorSpan = ClickSpan(
                        authorProfileEvent,
                        this,
                        ContextCompat.getColor(context!!, R.color.black_90),
                        1
                    )
                    val timelineStringWithoutSite = SpannableString(promotedText)
                    // The author span covers the first occurrence of the author name in the
                    // promoted text.
                    val startIndex = promotedText.indexOf(postItem.authoredBy.name)
                    val endIndex = promotedText.indexOf(postItem.authoredBy.name) + postItem.authoredBy.name.length

                    LinkSpans.applySpan(
                        authorSpan, timelineStringWithoutSite,
                        startIndex,
                        endIndex,
                        ContextCompat.getColor(context!!, R.color.black_90),
                        FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                    )
                    androidx.fragment.app.r_2.v(userNameTextView, timelineStringWithoutSite)
                }
            } else {
                userProfileSiteImage.visibility = View.GONE
                siteImage.visibility = View.GONE
                // The site image uses RGB_565, fit and centerCrop, and falls back to the sites
                // drawable on error. A post with no site leaves the heading unchanged.
                val site = feedData.site
                if (site != null) {
                    siteImage.visibility = View.GONE
                    val loader = picasso.load(site.imgThumbnail)
                    loader.error(R.drawable.sites)
                    loader.config(Bitmap.Config.RGB_565)
                    loader.fit()
                    loader.centerCrop()
                    loader.into(siteImage, null)
                    bindSiteLabel(feedData, userNameTextView)
                }
            }
        } else {
            likeParentLayout.visibility = View.VISIBLE
            feedView.favoriteParentLayout.visibility = View.VISIBLE
            userProfileSiteImage.visibility = View.VISIBLE
            siteImage.visibility = View.GONE
        }

        // A post removed by moderation hides share, like and body. contentItem posts
        // (case-sensitive here) use the third removed layout and others the first, both with the
        // offensive-text message naming a post.
        val postModeration = posts[position].moderationResult
        val moderated = postModeration?.moderationStatus == "removed"
        val removedContentPostLayout = feedView.removePostLayout3
        val removedPostLayout = feedView.removePostLayout

        if (moderated) {
            feedView.shareCampaignButton.visibility = View.GONE
            likeParentLayout.visibility = View.GONE
            commentTextViewFeedItem.visibility = View.GONE
            if (posts[position].postType.equals("contentItem")) {
                removedContentPostLayout.visibility = View.VISIBLE
                removedPostLayout.visibility = View.GONE
                val context = this.context
                val moderatedPostMessage = context!!.getString(
                    R.string.offensive_text_removed,
                    StringUtils.lowercase(context.getString(R.string.common_feed_post))
                )
                feedView.postRemovedText3.text = moderatedPostMessage
            } else {
                removedContentPostLayout.visibility = View.GONE
                removedPostLayout.visibility = View.VISIBLE
                val context = this.context
                val moderatedPostMessage = context!!.getString(
                    R.string.offensive_text_removed,
                    StringUtils.lowercase(context.getString(R.string.common_feed_post))
                )
                feedView.postRemovedText.text = moderatedPostMessage
            }
        } else {
            // Restores the share button and hides both removed layouts, so a recycled holder does
            // not keep them from a moderated post.
            feedView.shareCampaignButton.visibility = View.VISIBLE
            removedPostLayout.visibility = View.GONE
            removedContentPostLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the preview image when a URL is present, loaded with fit and centerCrop and an
     * ApiResponseHandler that receives the holder and fallback id. Without a URL, the placeholder
     * view is shown with the fallback resource as its background.
     */
    fun loadPostImage(idFallbackImage: Int, feedView: FeedViewHolder, urlPreviewImage: String?) {
        val hasPostImage = AppUtils.isValidText(urlPreviewImage)

        val sharedPostPlaceholderImage = feedView.sharedPostViewPlaceholder
        val sharedPostView = feedView.sharedPostView

        if (hasPostImage) {
            sharedPostView.visibility = View.VISIBLE
            sharedPostPlaceholderImage.visibility = View.GONE

            val loader = picasso.load(urlPreviewImage)
            loader.transform(AppUtils.buildSystemGreyShapeForContext(context))
            loader.fit()
            loader.centerCrop()
            loader.into(sharedPostView, ApiResponseHandler(feedView, idFallbackImage, 0))
        } else {
            sharedPostView.visibility = View.GONE
            sharedPostPlaceholderImage.visibility = View.VISIBLE
            sharedPostPlaceholderImage.setBackgroundResource(idFallbackImage)
        }
    }

    /**
     * The share button appears only when employee advocacy is enabled and the campaign is active. Each
     * network row appears only when the campaign defines that network.
     */
    fun bindCampaign(holder: FeedViewHolder, post: FeedPost) {
        val linkUrl = holder.linkUrlCampaign
        val campaign = post.campaign

        val campaignActiveView = holder.shareCampaignButton
        if (AppPreferences.isEmployeeAdvocacyEnabled()) {
            if (campaign.isActive) {
                campaignActiveView.visibility = View.VISIBLE
            } else {
                campaignActiveView.visibility = View.GONE
            }
        } else {
            campaignActiveView.visibility = View.GONE
        }

        // Without oembed data, the no-image layout is shown and the link layout hidden.
        val oembed = campaign.oembed

        // The three network rows are updated only when networks is non-null; otherwise they keep
        // their previous visibility. Each row's shared marker follows that network's isHasShared.
        if (campaign.networks != null) {
            val facebookLayout = holder.facebookLayout
            if (campaign.networks.facebook != null) {
                facebookLayout.visibility = View.VISIBLE
                val hasSharedFacebook = holder.hasSharedFacebook
                if (campaign.networks.facebook.isHasShared) {
                    hasSharedFacebook.visibility = View.VISIBLE
                } else {
                    hasSharedFacebook.visibility = View.GONE
                }
            } else {
                facebookLayout.visibility = View.GONE
            }

            val twitterLayout = holder.twitterLayout
            if (campaign.networks.twitter != null) {
                twitterLayout.visibility = View.VISIBLE
                val hasSharedTwitter = holder.hasSharedTwitter
                if (campaign.networks.twitter.isHasShared) {
                    hasSharedTwitter.visibility = View.VISIBLE
                } else {
                    hasSharedTwitter.visibility = View.GONE
                }
            } else {
                twitterLayout.visibility = View.GONE
            }

            val linkedinLayout = holder.linkedinLayout
            if (campaign.networks.linkedin != null) {
                linkedinLayout.visibility = View.VISIBLE
                val hasSharedLinkedin = holder.hasSharedLinkedin
                if (campaign.networks.linkedin.isHasShared) {
                    hasSharedLinkedin.visibility = View.VISIBLE
                } else {
                    hasSharedLinkedin.visibility = View.GONE
                }
            } else {
                linkedinLayout.visibility = View.GONE
            }
        }

        val noImageCampHolder = holder.noImageCampaignParent
        val linkLayoutParentViewCamp = holder.linkLayoutCampaignParent
        if (oembed != null) {
            try {
                noImageCampHolder.visibility = View.GONE
                linkLayoutParentViewCamp.visibility = View.VISIBLE
                linkUrl.text = URL(
                    campaign.url
                ).host.replace(Regex("(?i)^www\\."), "")
                linkLayoutParentViewCamp.tag = campaign.url
            } catch (e: Exception) {
                e.printStackTrace()
                CrashLogger.logException(e)
                linkUrl.text = ""
                linkLayoutParentViewCamp.tag = ""
            }
            // The click listener is set even after a parse failure, with the oembed data and
            // holder.
            linkLayoutParentViewCamp.setOnClickListener(
                FeedItemClickListener(
                    this,
                    oembed,
                    holder,
                    0
                )
            )
            val linkTitle = holder.linkTitleCampaign
            if (AppUtils.isValidText(oembed.title)) {
                linkTitle.text = oembed.title
            } else {
                linkTitle.text = ""
            }
            val hasImage = AppUtils.isValidText(oembed.thumbnailUrl)
            val picasso = picasso
            val placeholderImageLayout = holder.placeholderLinkPreviewCampaign
            val linkImageView = holder.linkImagePreviewCampaign
            // Without thumbnail and title, a non-blank URL switches to the placeholder layout;
            // otherwise the image area keeps its previous state. With a title or thumbnail, the
            // thumbnail is loaded with ImageLoadCallback when present, and the placeholder is
            // shown when not.
            if ((!hasImage) && (!AppUtils.isValidText(oembed.title))) {
                if (AppUtils.isValidText(oembed.url)) {
                    if (!AppUtils.isValidText(oembed.thumbnailUrl)) {
                        linkImageView.visibility = View.GONE
                        placeholderImageLayout.visibility = View.VISIBLE
                    } else {
                        picasso.load(
                            AppUtils.normalizeSecureUrl(
                                oembed.thumbnailUrl
                            )
                        )
                            .into(linkImageView, ImageLoadCallback(holder, 1))
                    }
                }
            } else {
                if (AppUtils.isValidText(oembed.thumbnailUrl)) {
                    picasso.load(
                        AppUtils.normalizeSecureUrl(
                            oembed.thumbnailUrl
                        )
                    )
                        .into(linkImageView, ImageLoadCallback(holder, 0))
                } else {
                    linkImageView.visibility = View.GONE
                    placeholderImageLayout.visibility = View.VISIBLE
                }
            }
        } else {
            noImageCampHolder.visibility = View.VISIBLE
            linkLayoutParentViewCamp.visibility = View.GONE
        }
    }

    /**
     * Builds the vote button background: a 1-dp stroke in the full or faded brand color, and
     * corners of 2 dp.
     */
    fun createPollButtonBackground(showStroke: Boolean): GradientDrawable {
        val bgVoteButton: GradientDrawable = ImageUtils.gradientDrawable(0)
        if (showStroke) {
            bgVoteButton.setStroke(
                AppUtils.densityScaleInt(
                    1f
                ), AppPreferences.getBrandColorInt()
            )
        } else {
            bgVoteButton.setStroke(
                AppUtils.densityScaleInt(
                    1f
                ), AppPreferences.getBrandColorWithAlpha()
            )
        }
        val radius = AppUtils.densityScaleInt(2f).toFloat()
        // cornerRadii takes an x and a y radius for each of four corners, so eight equal values
        // round every corner the same.
        bgVoteButton.cornerRadii = FloatArray(8) { radius }
        bgVoteButton.shape = GradientDrawable.RECTANGLE
        return bgVoteButton
    }

    /**
     * Chooses the HTML body to show. A link with a type means the body alone, with "<p></p>"
     * becoming "". A link with only a URL appends an anchor: body "Hi", URL u and title T give
     * "Hi<p></p><a href='u'>T</a>". No link returns the body unchanged, which may be null.
     */
    fun getDisplayBody(post: FeedPost): String? {
        if (((post.link != null) && (post.link.type != null))) {
            if (post.body.equals("<p></p>", ignoreCase = true)) {
                return ""
            }
            return post.body
        }
        if (((post.link != null) && (post.link.url != null))) {
            return post.body + "<p></p><a href='" + post.link.url + "'>" + post.link.title + "</a>"
        }
        return post.body
    }

    /**
     * The new state is the inverse of isFavorited. It is tracked through both analytics paths with
     * the feed's analytics name. The model is updated only when context is set, but the fragment
     * is told in every case.
     */
    fun toggleFavorite(position: Int) {
        val posts = this.posts!!
        val postId = posts[position].id
        val isFavorite = !posts[position].isFavorited
        AnalyticsTracker.getInstance()
        val feedType = this.feedType
        val sourceName = AppUtils.getFeedAnalyticsName(feedType)
        AnalyticsTracker.trackFavorite(postId, sourceName, isFavorite)
        CrashReporter.trackFavorite(
            AnalyticsEvent.postFavorite, postId,
            isFavorite, feedType
        )
        if (context != null) {
            posts[position].isFavorited = isFavorite
        }
        fragment.feedItemFavoriteClick(position, postId, isFavorite)
    }

    /**
     * This function check for image, video and file attachments and binds the layout accordingly.
     * @param holder Holder to bind
     * @param position Position of item
     * @param isPostUploadSuccess Is post is upload successfull
     */
    fun bindAttachments(holder: FeedViewHolder, position: Int, isPostUploadSuccess: Boolean) {
        // Splits the post's files into media tiles and documents, picks a layout for one, two, or
        // three-plus tiles, and lists the documents through a FilesAdapter.
        val posts = this.posts!!
        val attchmentList = posts[position].listOfFiles
        val twoImagesParentLayout = holder.twoImagesParentView
        val threeImagesParentLayout = holder.threeImagesParentView
        val singleImageLayout = holder.singleImageView
        val imgLayoutParent = holder.imagesParentLayout
        val fileLayout = holder.fileParentLayout

        if (attchmentList != null &&
            posts[position].listOfFiles.size > 0
        ) {
            val imagevideoFeeditemList = ArrayList<FeedFile>()
            val fileattachmentsFeedList = ArrayList<FeedFile>()
            for (i in posts[position].listOfFiles.indices) {
                // A file goes to the document list when it is not an image and its context is not
                // "native_video". Images and native videos become tiles. For example, a photo, a
                // PDF and a native video give two tiles and one document.
                if (!posts[position].listOfFiles[i].isImage
                    && (!AppUtils.isValidText(posts[position].listOfFiles[i].context)
                        || !posts[position].listOfFiles[i].context.equals("native_video", true))
                ) {
                    fileattachmentsFeedList.add(posts[position].listOfFiles[i])
                } else {
                    imagevideoFeeditemList.add(posts[position].listOfFiles[i])
                }
            }

            // The placeholder drawable is tinted before the tiles below use it as a bitmap or
            // background.
            AppUtils.tintDrawableSystemGrey2(
                R.drawable.album_detail_place_empty, context
            )

            val firstImage = holder.firstImage
            val secondImage = holder.secondImage
            val firstImageOfThree = holder.firstImageOfThree
            val secondImageOfThree = holder.secondImageOfThree
            val thirdImage = holder.thirdImage

            if (imagevideoFeeditemList.size > 0) {
                // Screen width sizes the two-tile and three-tile layouts; density is passed only
                // to the single-image target.
                val size = Point()
                display.getSize(size)
                val screenWidth = size.x
                val dm = DisplayMetrics()
                display.getMetrics(dm)
                val screenDpi = dm.densityDpi

                imgLayoutParent.visibility = View.VISIBLE
                val count = imagevideoFeeditemList.size
                var lastImageLoader: ImageModel? = null
                val loader = glide
                val singlePlayIcon = holder.singleImagePlay
                // A single tile first shows the decoded placeholder bitmap, then loads into
                // ImageSizeTarget2 with the holder and screen density.
                if (count == 1) {
                    singleImageLayout.visibility = View.VISIBLE

                    singleImageLayout
                        .setImageBitmap(
                            BitmapFactory
                                .decodeResource(
                                    context!!.resources,
                                    R.drawable.album_detail_place_empty
                                )
                        )

                    threeImagesParentLayout.visibility = View.GONE
                    twoImagesParentLayout.visibility = View.GONE
                    // Tile image source: a native video uses its thumbnail URL directly. An image
                    // uses a file-content URL built from its id and the version id taken from its
                    // thumbnail. A null thumbnail leaves that tile with only its placeholder.
                    if (AppUtils.isValidText(imagevideoFeeditemList[0].context)
                        && imagevideoFeeditemList[0].context.equals("native_video", true)
                    ) {
                        singlePlayIcon.visibility = View.VISIBLE
                        if (imagevideoFeeditemList[0].thumbnail != null) {
                            lastImageLoader = GlideModels.fromUrl(imagevideoFeeditemList[0].thumbnail)
                        }
                    } else {
                        singlePlayIcon.visibility = View.GONE
                        if (imagevideoFeeditemList[0].thumbnail != null) {
                            lastImageLoader = GlideModels.fromUrl(
                                AppUtils.buildFileContentUrl(
                                    imagevideoFeeditemList[0].id,
                                    util.AppUtils.extractVersionId(imagevideoFeeditemList[0].thumbnail)
                                )
                            )
                        }
                    }
                    if (lastImageLoader != null) {
                        ((loader.load(lastImageLoader).centerCrop() as RequestBuilder<Drawable>).disallowHardwareConfig() as RequestBuilder<Drawable>)
                            .into(ImageSizeTarget2(this, holder, screenDpi, 2))
                    }
                } else if (imagevideoFeeditemList.size == 2) {
                    singlePlayIcon.visibility = View.GONE
                    val firstImagePlay = holder.firstImagePlay
                    val firstListImageLoader: ImageModel?
                    if (AppUtils.isValidText(imagevideoFeeditemList[0].context)
                        && imagevideoFeeditemList[0].context.equals("native_video", true)
                    ) {
                        firstImagePlay.visibility = View.VISIBLE
                        firstListImageLoader = if (imagevideoFeeditemList[0].thumbnail != null) {
                            GlideModels.fromUrl(imagevideoFeeditemList[0].thumbnail)
                        } else {
                            null
                        }
                    } else {
                        firstImagePlay.visibility = View.GONE
                        firstListImageLoader = if (imagevideoFeeditemList[0].thumbnail != null) {
                            GlideModels.fromUrl(
                                AppUtils.buildFileContentUrl(
                                    imagevideoFeeditemList[0].id,
                                    util.AppUtils.extractVersionId(imagevideoFeeditemList[0].thumbnail)
                                )
                            )
                        } else {
                            null
                        }
                    }
                    val secondImagePlay = holder.secondImagePlay
                    if (AppUtils.isValidText(imagevideoFeeditemList[1].context)
                        && imagevideoFeeditemList[1].context.equals("native_video", true)
                    ) {
                        secondImagePlay.visibility = View.VISIBLE
                        if (imagevideoFeeditemList[1].thumbnail != null) {
                            lastImageLoader = GlideModels.fromUrl(imagevideoFeeditemList[1].thumbnail)
                        }
                    } else {
                        secondImagePlay.visibility = View.GONE
                        if (imagevideoFeeditemList[1].thumbnail != null) {
                            lastImageLoader = GlideModels.fromUrl(
                                AppUtils.buildFileContentUrl(
                                    imagevideoFeeditemList[1].id,
                                    util.AppUtils.extractVersionId(imagevideoFeeditemList[1].thumbnail)
                                )
                            )
                        }
                    }

                    // Two tiles are equal squares. On a 1080 px screen where dpToPxContext(25f)
                    // gives 66, each side is (1080 − 66) / 2 = 507 px.
                    val width = (screenWidth - AppUtils.dpToPxContext(25f, context).toInt()) / 2
                    singleImageLayout.visibility = View.GONE
                    twoImagesParentLayout.visibility = View.VISIBLE
                    threeImagesParentLayout.visibility = View.GONE

                    firstImage.visibility = View.VISIBLE
                    firstImage.background = DrawableUtils.getDrawable(context!!, R.drawable.album_detail_place_empty)
                    firstImage.maxWidth = width
                    firstImage.minimumWidth = width
                    firstImage.maxHeight = width
                    firstImage.minimumHeight = width
                    firstImage.scaleType = ImageView.ScaleType.CENTER_CROP

                    secondImage.maxWidth = width
                    secondImage.minimumWidth = width
                    secondImage.maxHeight = width
                    secondImage.minimumHeight = width
                    secondImage.scaleType = ImageView.ScaleType.CENTER_CROP

                    if (firstListImageLoader != null) {
                        ((loader.load(firstListImageLoader).centerCrop() as RequestBuilder<Drawable>).disallowHardwareConfig() as RequestBuilder<Drawable>)
                            .into(firstImage)
                    }

                    secondImage.visibility = View.VISIBLE
                    secondImage.background = DrawableUtils.getDrawable(context!!, R.drawable.album_detail_place_empty)

                    if (lastImageLoader != null) {
                        ((loader.load(lastImageLoader).centerCrop() as RequestBuilder<Drawable>).disallowHardwareConfig() as RequestBuilder<Drawable>)
                            .into(secondImage)
                    }
                } else {
                    // Three or more items: only the first three get tiles, and lastImageLoader
                    // ends up holding the third item's source.
                    singleImageLayout.visibility = View.GONE
                    threeImagesParentLayout.visibility = View.VISIBLE
                    twoImagesParentLayout.visibility = View.GONE

                    val firstImagePlay = holder.firstImageOfThreePlay
                    val firstImageLoader: ImageModel?
                    if (AppUtils.isValidText(imagevideoFeeditemList[0].context)
                        && imagevideoFeeditemList[0].context.equals("native_video", true)
                    ) {
                        firstImagePlay.visibility = View.VISIBLE
                        firstImageLoader = if (imagevideoFeeditemList[0].thumbnail != null) {
                            GlideModels.fromUrl(imagevideoFeeditemList[0].thumbnail)
                        } else {
                            null
                        }
                    } else {
                        firstImagePlay.visibility = View.GONE
                        firstImageLoader = if (imagevideoFeeditemList[0].thumbnail != null) {
                            GlideModels.fromUrl(
                                AppUtils.buildFileContentUrl(
                                    imagevideoFeeditemList[0].id,
                                    util.AppUtils.extractVersionId(imagevideoFeeditemList[0].thumbnail)
                                )
                            )
                        } else {
                            null
                        }
                    }
                    val secondImagePlay = holder.secondImageOfThreePlay
                    val secondImageLoader: ImageModel?
                    if (AppUtils.isValidText(imagevideoFeeditemList[1].context)
                        && imagevideoFeeditemList[1].context.equals("native_video", true)
                    ) {
                        secondImagePlay.visibility = View.VISIBLE
                        secondImageLoader = if (imagevideoFeeditemList[1].thumbnail != null) {
                            GlideModels.fromUrl(imagevideoFeeditemList[1].thumbnail)
                        } else {
                            null
                        }
                    } else {
                        secondImagePlay.visibility = View.GONE
                        secondImageLoader = if (imagevideoFeeditemList[1].thumbnail != null) {
                            GlideModels.fromUrl(
                                AppUtils.buildFileContentUrl(
                                    imagevideoFeeditemList[1].id,
                                    util.AppUtils.extractVersionId(imagevideoFeeditemList[1].thumbnail)
                                )
                            )
                        } else {
                            null
                        }
                    }
                    val thirdImagePlay = holder.thirdImagePlay
                    if (AppUtils.isValidText(imagevideoFeeditemList[2].context)
                        && imagevideoFeeditemList[2].context.equals("native_video", true)
                    ) {
                        thirdImagePlay.visibility = View.VISIBLE
                        if (imagevideoFeeditemList[2].thumbnail != null) {
                            lastImageLoader = GlideModels.fromUrl(imagevideoFeeditemList[2].thumbnail)
                        }
                    } else {
                        thirdImagePlay.visibility = View.GONE
                        if (imagevideoFeeditemList[2].thumbnail != null) {
                            lastImageLoader = GlideModels.fromUrl(
                                AppUtils.buildFileContentUrl(
                                    imagevideoFeeditemList[2].id,
                                    util.AppUtils.extractVersionId(imagevideoFeeditemList[2].thumbnail)
                                )
                            )
                        }
                    }

                    val feedRecyclerWidth = AppUtils.feedRecyclerWidth
                    // The width is capped by feedRecyclerWidth. A 1080 px screen with
                    // feedRecyclerWidth 900 and dpToPxContext(30f) giving 79 yields (900 − 79) / 3
                    // = 273 px per square tile.
                    val width = ((if (screenWidth > feedRecyclerWidth) feedRecyclerWidth else screenWidth) -
                        AppUtils.dpToPxContext(30f, context).toInt()) / 3

                    firstImageOfThree.visibility = View.VISIBLE
                    firstImageOfThree.background = DrawableUtils.getDrawable(context!!, R.drawable.album_detail_place_empty)
                    firstImageOfThree.maxWidth = width
                    firstImageOfThree.minimumWidth = width
                    firstImageOfThree.maxHeight = width
                    firstImageOfThree.minimumHeight = width
                    firstImageOfThree.scaleType = ImageView.ScaleType.CENTER_CROP

                    secondImageOfThree.maxWidth = width
                    secondImageOfThree.minimumWidth = width
                    secondImageOfThree.maxHeight = width
                    secondImageOfThree.minimumHeight = width
                    secondImageOfThree.scaleType = ImageView.ScaleType.CENTER_CROP

                    thirdImage.maxWidth = width
                    thirdImage.minimumWidth = width
                    thirdImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    thirdImage.maxHeight = width
                    thirdImage.minimumHeight = width

                    val singleImageThreeOthers = holder.imageCountText
                    singleImageThreeOthers.minimumHeight = width
                    singleImageThreeOthers.minimumWidth = width

                    if (firstImageLoader != null) {
                        (((loader.load(firstImageLoader).centerCrop() as RequestBuilder<Drawable>).dontAnimate() as RequestBuilder<Drawable>)
                            .disallowHardwareConfig() as RequestBuilder<Drawable>).into(firstImageOfThree)
                    }

                    secondImageOfThree.visibility = View.VISIBLE
                    secondImageOfThree.background = DrawableUtils.getDrawable(context!!, R.drawable.album_detail_place_empty)
                    if (secondImageLoader != null) {
                        (((loader.load(secondImageLoader).centerCrop() as RequestBuilder<Drawable>).dontAnimate() as RequestBuilder<Drawable>)
                            .disallowHardwareConfig() as RequestBuilder<Drawable>).into(secondImageOfThree)
                    }

                    thirdImage.visibility = View.VISIBLE
                    thirdImage.background = DrawableUtils.getDrawable(context!!, R.drawable.album_detail_place_empty)
                    if (lastImageLoader != null) {
                        (((loader.load(lastImageLoader).centerCrop() as RequestBuilder<Drawable>).dontAnimate() as RequestBuilder<Drawable>)
                            .disallowHardwareConfig() as RequestBuilder<Drawable>).into(thirdImage)
                    }

                    // Items beyond the third show a count label sized like a tile; five items show
                    // "+2".
                    if (imagevideoFeeditemList.size > 3) {
                        singleImageThreeOthers.visibility = View.VISIBLE
                        singleImageThreeOthers.text =
                            "+" + (imagevideoFeeditemList.size - 3)
                    } else {
                        singleImageThreeOthers.visibility = View.GONE
                    }
                }

                // Called for all six tile views with the index of the item each would show,
                // whichever layout is visible.
                CrashReporter.writeCroppedImageOnDisk(singleImageLayout, 0, imagevideoFeeditemList)
                CrashReporter.writeCroppedImageOnDisk(firstImage, 0, imagevideoFeeditemList)
                CrashReporter.writeCroppedImageOnDisk(firstImageOfThree, 0, imagevideoFeeditemList)
                CrashReporter.writeCroppedImageOnDisk(secondImage, 1, imagevideoFeeditemList)
                CrashReporter.writeCroppedImageOnDisk(secondImageOfThree, 1, imagevideoFeeditemList)
                CrashReporter.writeCroppedImageOnDisk(thirdImage, 2, imagevideoFeeditemList)
            } else {
                // With only documents, every tile layout is hidden.
                imgLayoutParent.visibility = View.GONE
                singleImageLayout.visibility = View.GONE
                threeImagesParentLayout.visibility = View.GONE
                twoImagesParentLayout.visibility = View.GONE
            }

            if (fileattachmentsFeedList.size > 0) {
                fileLayout.visibility = View.VISIBLE

                // A new FilesAdapter and layout manager are set on every bind, and the adapter
                // receives the upload flag.
                val filesAdapter = FilesAdapter(fileattachmentsFeedList, isPostUploadSuccess, 0)
                val filelist = holder.filesRecyclerView
                filelist.setHasFixedSize(true)

                filelist.layoutManager = LinearLayoutManager(context)
                filelist.itemAnimator = DefaultItemAnimator()
                filelist.adapter = filesAdapter
            } else {
                fileLayout.visibility = View.GONE
            }
        } else {
            // A post with no files hides every attachment area.
            fileLayout.visibility = View.GONE
            imgLayoutParent.visibility = View.GONE
            singleImageLayout.visibility = View.GONE
            threeImagesParentLayout.visibility = View.GONE
            twoImagesParentLayout.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun openReply(adapter: FeedAdapter, post: FeedPost, isfavReplyClick: Boolean) {
            AnalyticsTracker.getInstance()
            val postId = post.id
            val sourceName = AppUtils.getFeedAnalyticsName(adapter.feedType)

            val bundle = Bundle()
            androidx.fragment.app.r_2.s(bundle, "user_id", "post_id", postId)
            bundle.putString("source", sourceName)
            AppContext.instance.analytics.logEvent(
                StringUtils.formatEventName("event_feed_reply_action"), bundle
            )

            adapter.fragment.redirecToReply(post, isfavReplyClick)
        }

        /**
         * Video links get a black_20 SRC_ATOP filter on the preview image, a visible play button
         * and a hidden placeholder. The layout background is black when darkBackground is true and
         * transparent otherwise. Non-video links only get a transparent background and a hidden
         * play button; their color filter is not touched.
         */
        @JvmStatic
        fun bindVideoThumbnail(feedItem: FeedItem, holder: FeedViewHolder, darkBackground: Boolean) {
            if (feedItem.type.equals("video", true)) {
                val color: Int = ContextCompat.getColor(AppContext.appContext, R.color.black_20)
                val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                holder.linkImagePreview.setColorFilter(filter)
                holder.videoPlayButton.visibility = View.VISIBLE
                holder.placeholderLinkPreview.visibility = View.GONE
                if (darkBackground) {
                    holder.videoLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            AppContext.appContext, R.color.black
                        )
                    )
                } else {
                    holder.videoLayout.setBackgroundColor(Color.TRANSPARENT)
                }
            } else {
                holder.videoLayout.setBackgroundColor(Color.TRANSPARENT)
                holder.videoPlayButton.visibility = View.GONE
            }
        }

        /**
         * Sets isEnabled on all six media tile views together. It is called with false for failed
         * posts and true for uploaded ones.
         */
        @JvmStatic
        fun setActionsEnabled(holder: FeedViewHolder, enabled: Boolean) {
            holder.singleImageView.isEnabled = (enabled)
            holder.firstImage.isEnabled = (enabled)
            holder.firstImageOfThree.isEnabled = (enabled)
            holder.secondImage.isEnabled = (enabled)
            holder.secondImageOfThree.isEnabled = (enabled)
            holder.thirdImage.isEnabled = (enabled)
        }
    }
}

/*
 * Binds a home feed of mixed rows (carousel sections, site header rows, content cards and a
 * loading row) into a RecyclerView for one of two model families. The constructor used fixes
 * adapterType. getItemViewType, onCreateViewHolder and onBindViewHolder each branch on adapterType
 * first, then on a view type id taken from the row's class and, for carousels, from its layoutType
 * text. The adapter works on the caller's own list: callers change it through itemList or
 * replaceItem and report the change through the range helpers or RangeNotifier, which turn a last
 * offset into a count. Carousel binds install a nested layout manager and adapter, then wire arrow
 * buttons when touch exploration is on, writing the first visible slide into the shared
 * firstVisiblePosition field.
 */
package app.feed3

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.ViewGroup
import androidx.fragment.app.r_2
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager as a1_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.album.listener.ContentClickListener
import app.album.listener2.ActionClickListener
import app.album.listener2.ItemClickListener
import app.carousel.CarousalAdapter
import app.carousel.CarouselAdapter
import app.carousel.CarouselAdapter2
import app.clicks2.ClickActionListener
import app.coroutines.CoroutineLauncher
import app.home2.SiteMembershipPresenter
import app.home2.ViewUtils
import app.holder.ProgressViewHolder
import app.imageload.AppDispatchers
import app.imageload.PicassoRequest
import site.SiteDetail
import app.site.dashboard.SiteMembershipButtonHelper
import strings.TextJoiner
import app.util.AppUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide
import com.oblalin.aurora.sfcore.modelnew.home.HomeCarouselSection
import com.oblalin.aurora.sfcore.notification.handlers.NavigationOnClick
import com.oblalin.aurora.sfcore.utils.RatioLayoutManager
import com.oblalin.aurora.zeus.modelnew.home.CarouselLayout
import java.util.Locale
import java.util.Objects
import kotlin.jvm.internal.Ref
import model.content.ContentItem

/**
 * Every binding method reads adapterType before anything else, so one instance handles only the
 * models, holders and helpers of the family its constructor chose. A model class from the other
 * family in the same list matches none of the class tests and falls through to the progress view
 * type.
 */
class HomeFeedAdapter : RecyclerView.Adapter<o1_2> {

    /**
     * View type ids. The "Standard" carousel uses the literal 0 instead of a named constant, so
     * none of these may be set to 0 without colliding with it. getItemViewType, onBindViewHolder and onCreateViewHolder must agree on every id.
     */
    val showcaseType: Int = 1
    val carouselType: Int = 2
    val contentType: Int = 3
    val latestTagType: Int = 4
    /**
     * Also the fallback id. getItemViewType returns it for any row whose class matches none of the
     * family's models, and onCreateViewHolder builds a progress holder for it and for any id it
     * does not recognise.
     */
    val progressType = 5
    /**
     * Kept as ViewModel so both constructors can store their helper here. The latest-tag bind casts it
     * back to the type the running adapterType expects: SiteMembershipPresenter for 0,
     * SiteMembershipButtonHelper for 1.
     */
    val actionHandler: ViewModel?
    val dataList: ArrayList<Any>
    /**
     * Used for string and color lookups, drawable tinting, layout managers and the accessibility
     * service lookup. Every nested carousel adapter receives this same context.
     */
    val context: Context
    /**
     * Typed Any because the two constructors receive NavigationOnClick classes from different
     * packages. It is stored as given, with no cast.
     */
    val navigationOnClick: Any
    /**
     * Passed to the type-0 carousel adapters on every carousel bind. The type-1 carousel adapters
     * are built without it.
     */
    val siteId: String

    // 0 binds the sfcore models and layouts, 1 the zeus ones
    val adapterType: Int

    /**
     * Selects the sfcore family (adapterType 0). The presenter may be null, because the latest-tag
     * bind reaches it through a safe call and then skips the membership bind. The list is
     * assigned, not copied, so getItemCount and every bind read the same ArrayList the caller
     * keeps changing.
     */
    constructor(actionHandler: SiteMembershipPresenter?, siteId: String, list: ArrayList<Any>, context: Context, navigationOnClick: NavigationOnClick) : super() {
        this.adapterType = 0
        this.actionHandler = actionHandler
        this.siteId = siteId
        this.dataList = list
        this.context = context
        this.navigationOnClick = navigationOnClick
    }

    /**
     * Selects the zeus family (adapterType 1). Apart from the value of adapterType and the class
     * of the helper, it stores the same fields in the same way as the other constructor.
     */
    constructor(actionHandler: SiteMembershipButtonHelper?, siteId: String, list: ArrayList<Any>, context: Context, navigationOnClick: com.oblalin.aurora.zeus.notification.handlers.NavigationOnClick) : super() {
        this.adapterType = 1
        this.actionHandler = actionHandler
        this.siteId = siteId
        this.dataList = list
        this.context = context
        this.navigationOnClick = navigationOnClick
    }

    /** The adapter's rows; callers change it in place and then notify. */
    val itemList: ArrayList<Any>
        get() = dataList

    /** Notifies removals given as a start and the offset of the last removed row from it. */
    val rangeNotifier = RangeNotifier()

    /** Position of the carousel section row (either family), or -1 while the list has none. */
    val carouselSectionPresent: Int
        get() = dataList.indexOfFirst { it is HomeCarouselSection || it is CarouselLayout }

    /**
     * A site was (un)favourited elsewhere: the site rows with that id take the new state and are
     * redrawn.
     */
    fun siteFavListener(siteId: String?, isFavourite: Boolean) {
        // Scans every row instead of stopping at the first match, so duplicate rows with the same
        // id all take the new state and each gets its own change notification. A null siteId
        // argument matches nothing: rows with a null id are skipped, and a non-null id never
        // equals null. Only SiteDetail rows are tested, so in a type-1 adapter, whose site rows
        // are Latest, this call changes no row.
        dataList.forEachIndexed { position, item ->
            if (item is SiteDetail && item.siteId != null && item.siteId == siteId) {
                item.setFavorited(isFavourite)
                notifyItemChanged(position)
            }
        }
    }

    /** Puts [item] at [position] in place of the row there and redraws that row. */
    fun replaceItem(position: Int, item: Any) {
        // ArrayList.set throws IndexOutOfBoundsException when position is outside 0 until size, so
        // this call only replaces a row and never appends one. The row count stays the same, which
        // is why a change notification is enough here.
        dataList[position] = item
        notifyItemChanged(position)
    }

    // The range helpers take the start and the offset of the last row from it (count - 1), the
    // form their callers pass.
    fun notifyRangeInserted(positionStart: Int, lastOffset: Int) {
        // Example: notifyRangeInserted(4, 2) reports three new rows at positions 4, 5 and 6.
        // Passing a plain count as lastOffset would report one row more than was inserted.
        notifyItemRangeInserted(positionStart, lastOffset + 1)
    }

    fun notifyRangeChanged(positionStart: Int, lastOffset: Int) {
        // Uses the same offset-to-count conversion. For example, (0, 0) marks only row 0 as
        // changed, and RecyclerView rebinds it through onBindViewHolder.
        notifyItemRangeChanged(positionStart, lastOffset + 1)
    }

    /**
     * Inner, so its method calls the enclosing adapter's notifyItemRangeRemoved. Callers reach it
     * through the rangeNotifier field.
     */
    inner class RangeNotifier {
        fun notifyRangeRemoved(positionStart: Int, lastOffset: Int) {
            // Example: notifyRangeRemoved(10, 1) reports rows 10 and 11 as removed. RecyclerView
            // checks getItemCount against the new size, so those rows must already be gone from
            // dataList when this is called.
            notifyItemRangeRemoved(positionStart, lastOffset + 1)
        }
    }

    override fun getItemCount(): Int {
        // Both families report the whole list, including any loading row, so either value of
        // adapterType gives dataList.size.
        return when (adapterType) {
            0 -> dataList.size
            else -> dataList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Starts as carouselType, so a carousel section whose layoutType is neither Showcase nor
        // Standard (for example Grid) keeps id 2 and binds as the plain carousel. Every other
        // branch assigns its own id.
        var itemViewType: Int = carouselType
        when (adapterType) {
            0 -> {
                // Indexed read. position stays inside dataList only as long as every change to the
                // list is followed by the matching notify call.
                val feedItem = dataList[position]
                when {
                    feedItem is HomeCarouselSection -> {
                        when {
                            // The match ignores case, so showcase, SHOWCASE and Showcase all give
                            // showcaseType (1). Showcase is tested first, so a value can only
                            // reach the Standard test if it is not Showcase.
                            feedItem.layoutType.equals("Showcase", true) -> itemViewType = showcaseType
                            // "Standard" maps to 0, and onBindViewHolder and onCreateViewHolder treat 0 as a carousel type of its
                            // own.
                            feedItem.layoutType.equals("Standard", true) -> itemViewType = 0
                        }
                    }
                    // Site rows get latestTagType (4), which onCreateViewHolder turns into the
                    // header layout with favourite and follow controls.
                    feedItem is SiteDetail -> {
                        itemViewType = latestTagType

                    }
                    // Only this family's ContentItem class is tested here. A content item from the
                    // zeus family falls through to progressType.
                    feedItem is ContentItem -> {
                        itemViewType = contentType

                    }
                    else -> {
                        // Any row of another class is drawn as the loading row, whatever that
                        // class is.
                        itemViewType = progressType

                    }
                }
            }
            else -> {
                val feedItem = dataList[position]
                when {
                    // Same mapping as the type-0 branch, applied to CarouselLayout: Showcase gives
                    // 1, Standard gives 0, and any other layoutType stays at carouselType (2).
                    feedItem is CarouselLayout -> {
                        when {
                            feedItem.layoutType.equals("Showcase", true) -> itemViewType = showcaseType
                            feedItem.layoutType.equals("Standard", true) -> itemViewType = 0
                        }
                    }
                    // The zeus site row class. Like SiteDetail in the other branch, it maps to
                    // latestTagType (4).
                    feedItem is Latest -> {
                        itemViewType = latestTagType

                    }
                    // Fully qualified because the imported ContentItem is the type-0 class. A
                    // type-0 ContentItem in this list does not match and becomes progressType.
                    feedItem is app.content3.ContentItem -> {
                        itemViewType = contentType

                    }
                    else -> {
                        itemViewType = progressType

                    }
                }
            }
        }
        // This value is what holder.itemViewType reports in onBindViewHolder, so the ids compared
        // there and in onCreateViewHolder must be the same numbers.
        return itemViewType

    }

    /**
     * Binds one row by its view type. Each branch casts the holder to the class onCreateViewHolder created for that
     * type, so the holder class and the view type must change together.
     */
    override fun onBindViewHolder(holder: o1_2, position: Int) {
        when (adapterType) {
            0 -> {
                // These tints run on every bind, whatever the row type, not only for content rows.
                AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, context)
                AppUtils.tintDrawableSystemGrey2(R.drawable.link_placeholder_feed, context)
                when {
                    // Branch order does not matter, because each test compares against a distinct
                    // id: 0, showcase (1), carousel (2), content (3), latest (4) and progress (5)
                    // never overlap.
                    holder.itemViewType == contentType -> {
                        // This unchecked cast holds because onCreateViewHolder returns an
                        // EventViewHolder for contentType in this family.
                        val eventViewHolder = holder as EventViewHolder
                        val feedItem = dataList[position]

                        // The safe cast and the early return together mean that a content row with
                        // a null title or a null type binds nothing. The recycled holder keeps
                        // every view exactly as its previous row left it.
                        val contentItem = feedItem as? ContentItem?
                        if(contentItem == null || contentItem!!.title == null || contentItem!!.type == null){
                            return
                        }
                        // The date line is decided in stages, and later stages overwrite earlier
                        // ones. First it gets the edited timestamp. The tablet block may replace
                        // it with an author-and-date line. The Event branch then hides it again,
                        // or shows the standardized event title instead.
                        val publishAt = contentItem!!.publishAt
                        if (publishAt != null) {
                            if (publishAt.isNotEmpty()) {
                                eventViewHolder.dateText
                                    .setVisibility(View.VISIBLE)
                                eventViewHolder.dateText
                                    .setText(AppUtils.formatEditedTimestamp(this@HomeFeedAdapter.context, contentItem!!.publishAt,
                                        contentItem!!.modifiedAt, true))
                            } else {
                                eventViewHolder.dateText
                                    .setVisibility(View.GONE)
                            }
                        } else {
                            eventViewHolder.dateText.setVisibility(View.GONE)
                        }
                        // On tablets the time-and-date block is hidden first and shown again only
                        // by the timed-event path further down, and the excerpt gets its own
                        // description line. On phones neither view is touched in this block.
                        if (AppUtils.isTabletDevice()) {
                            eventViewHolder.eventTimeDateLayout
                                .setVisibility(View.GONE)
                            if (AppUtils.isValidText(contentItem!!.getExcerpt())) {
                                eventViewHolder.description
                                    .setVisibility(View.VISIBLE)
                                eventViewHolder.description
                                    .setText(contentItem!!.getExcerpt())
                            } else {
                                eventViewHolder.description
                                    .setVisibility(View.GONE)
                            }

                            // Example: with a valid authorName and a non-empty publishAt, the line
                            // becomes the feed_grouped_content_by_on string filled with the author
                            // and the formatted timestamp, replacing the bare timestamp set above.
                            // Without a valid author, the bare timestamp stays.
                            if (AppUtils.isValidText(contentItem!!.authorName)) {
                                if (publishAt != null) {
                                    if (publishAt.isNotEmpty()) {
                                        eventViewHolder.dateText
                                            .setVisibility(View.VISIBLE)
                                        eventViewHolder.dateText.setText(
                                            this@HomeFeedAdapter.context.getString(
                                                R.string.feed_grouped_content_by_on,
                                                contentItem!!.authorName,
                                                AppUtils.formatEditedTimestamp(
                                                    this@HomeFeedAdapter.context,
                                                    contentItem!!.publishAt,
                                                    contentItem!!.modifiedAt,
                                                    true
                                                )
                                            )
                                        )
                                    } else {
                                        eventViewHolder.dateText
                                            .setVisibility(View.GONE)
                                    }
                                } else {
                                    eventViewHolder.dateText
                                        .setVisibility(View.GONE)
                                }

                            }
                        }
                        // Type matching is case-sensitive: Event, Album and Page must match
                        // exactly, and blogs are accepted as either blog_post or BlogPost. Any
                        // other type leaves the type label, date block and image views as the
                        // recycled holder had them.
                        val isEvent: Boolean = contentItem!!.type.equals("Event")
                        val contentTitle = eventViewHolder.contentTitle

                        val mainImage = eventViewHolder.mainImage
                        val dateLayout = eventViewHolder.dateLayout
                        val contentTypeButton = eventViewHolder.contentTypeButton
                        val placeholder = eventViewHolder.placeholderImage
                        val imagePlaceHolderFrame = eventViewHolder.imagePlaceholderFrame
                        // Events show a day-and-month block in place of the main image and hide
                        // the timestamp line, overriding what the steps above set.
                        if (isEvent) {
                            contentTypeButton.setText(this@HomeFeedAdapter.context.getResources().getString(R.string.content_list_type_event
                            ))
                            dateLayout.setVisibility(View.VISIBLE)
                            mainImage.setVisibility(View.GONE)
                            eventViewHolder.dateText.setVisibility(View.GONE)
                            var startsAt = contentItem!!.startsAt
                            val monthText = eventViewHolder.monthText
                            val dateDayText = eventViewHolder.dateDayText
                            // With a null or empty startsAt, the day and month views keep whatever
                            // text the holder last had.
                            if (startsAt != null) {
                                if (startsAt.isNotEmpty()) {
                                    dateDayText.setText(
                                        AppUtils.formatDayOfMonth(
                                            this@HomeFeedAdapter.context,
                                            contentItem!!.startsAt, true
                                        )
                                    )
                                    monthText.setText(
                                        AppUtils.formatMonthUpperFromDate(
                                            contentItem!!.startsAt, true
                                        )
                                    )
                                }
                            }
                            // There are two paths. With a valid timezoneName and a standardized
                            // event title, the date line shows that title and the day and month
                            // come from the standardized start date, replacing the startsAt values
                            // above. Without a valid timezoneName, the else branch runs. A valid
                            // timezoneName without a usable standardized title changes nothing
                            // more.
                            if (AppUtils.isValidText(contentItem!!.timezoneName)) {
                                if (contentItem!!.standardizedEvent != null) {
                                    if (AppUtils.isValidText(contentItem!!.standardizedEvent!!.title)) {
                                        eventViewHolder.dateText.setVisibility(View.VISIBLE)
                                        eventViewHolder.dateText.setText(contentItem!!.standardizedEvent!!.title)
                                        // The accessibility string is stored as the view's tag,
                                        // not as its content description.
                                        eventViewHolder.dateText.setTag(this@HomeFeedAdapter.context.getString(R.string.accessibility))

                                        var formatDayOfMonthShort = AppUtils.formatDayOfMonthShort(contentItem!!.standardizedEvent!!.startDate)
                                        dateDayText.setText(formatDayOfMonthShort)
                                        var formatMonthUpper = AppUtils.formatMonthUpper(contentItem!!.standardizedEvent!!.startDate)
                                        monthText.setText(formatMonthUpper)


                                    }
                                }
                            } else {
                                // On phones this block is skipped, so eventTimeDateLayout is never
                                // touched in this bind and keeps its layout or recycled
                                // visibility.
                                if (AppUtils.isTabletDevice()) {
                                    eventViewHolder.description
                                        .setVisibility(View.GONE)
                                    eventViewHolder.eventTimeDateLayout
                                        .setVisibility(View.VISIBLE)
                                    val eventFromToDate = eventViewHolder.eventFromToDate
                                    // Four cases are tried in order, so a multi-day all-day event
                                    // takes the first one even though it would also pass the later
                                    // tests. Multi-day all-day gives a date range and the all-day
                                    // label. All-day gives the start date and the label. Multi-day
                                    // gives a date range and a time range. Anything else gives the
                                    // start date and a time range. Each case needs its dates to
                                    // pass isValidText, or the views keep their old text.
                                    if (contentItem!!.isMultiDay && contentItem!!.isAllDay) {
                                        if (AppUtils.isValidText(contentItem!!.startsAt) && AppUtils.isValidText(
                                                contentItem!!.endsAt
                                            )
                                        ) {
                                            val formatYesterdayDayMonth: String =
                                                AppUtils
                                                    .formatYesterdayDayMonth(
                                                        contentItem!!.startsAt
                                                    )
                                            val formatServerDateTime: String =
                                                AppUtils
                                                    .formatServerDateTime(
                                                        contentItem!!.endsAt
                                                    )
                                            // The start and end go through different formatters
                                            // (formatYesterdayDayMonth and formatServerDateTime)
                                            // before joinWithDash puts them together.
                                            eventFromToDate.setText(
                                                TextJoiner.joinWithDash(
                                                    formatYesterdayDayMonth,
                                                    formatServerDateTime
                                                )
                                            )
                                            ViewUtils
                                                .setTextFromResource(
                                                    this@HomeFeedAdapter.context,
                                                    R.string.event_all_day,
                                                    eventViewHolder.bottomViewEventFromToTime
                                                )
                                        }
                                    } else if (contentItem!!.isAllDay) {
                                        if (AppUtils
                                                .isValidText(contentItem!!.startsAt)
                                        ) {
                                            eventFromToDate
                                                .setText(
                                                    AppUtils
                                                        .formatServerDateTime(
                                                            contentItem!!.startsAt
                                                        )
                                                )
                                            ViewUtils
                                                .setTextFromResource(
                                                    this@HomeFeedAdapter.context,
                                                    R.string.event_all_day,
                                                    eventViewHolder.bottomViewEventFromToTime
                                                )
                                        }
                                    } else if (contentItem!!.isMultiDay) {
                                        if (AppUtils.isValidText(contentItem!!.startsAt) &&
                                            AppUtils.isValidText(contentItem!!.endsAt)
                                        ) {

                                            val formatYesterdayDayMonth: String =
                                                AppUtils
                                                    .formatYesterdayDayMonth(
                                                        contentItem!!.startsAt
                                                    )
                                            val formatServerDateTime: String =
                                                AppUtils
                                                    .formatServerDateTime(
                                                        contentItem!!.endsAt
                                                    )
                                            eventFromToDate.setText(
                                                TextJoiner.joinWithDash(
                                                    formatYesterdayDayMonth,
                                                    formatServerDateTime
                                                )
                                            )
                                            // The time range is the start and end times, each
                                            // formatted by formatTimeAmPmNoOffset, joined with a
                                            // dash.
                                            eventViewHolder
                                                .bottomViewEventFromToTime
                                                .setText(
                                                    TextJoiner.joinWithDash(
                                                        AppUtils.formatTimeAmPmNoOffset(
                                                            contentItem!!.startsAt
                                                        ),
                                                        AppUtils.formatTimeAmPmNoOffset(
                                                            contentItem!!.endsAt
                                                        )
                                                    )
                                                )
                                        }
                                    } else if (AppUtils.isValidText(
                                            contentItem!!.startsAt
                                        ) &&
                                        AppUtils.isValidText(contentItem!!.endsAt)
                                    ) {
                                        eventFromToDate
                                            .setText(
                                                AppUtils
                                                    .formatServerDateTime(
                                                        contentItem!!.startsAt
                                                    )
                                            )

                                        eventViewHolder
                                            .bottomViewEventFromToTime
                                            .setText(
                                                TextJoiner.joinWithDash(
                                                    AppUtils.formatTimeAmPmNoOffset(
                                                        contentItem!!.startsAt
                                                    ),
                                                    AppUtils.formatTimeAmPmNoOffset(
                                                        contentItem!!.endsAt
                                                    )
                                                )
                                            )

                                    }


                                    // The tag is set whether or not any case above wrote text into
                                    // this view.
                                    eventViewHolder
                                        .bottomViewEventFromToTime
                                        .setTag(
                                            this@HomeFeedAdapter.context.getString(
                                                R.string.accessibility
                                            )
                                        )
                                }
                                // Runs on phones and tablets alike, but only for events without a
                                // valid timezoneName.
                                contentTitle.setTag(this@HomeFeedAdapter.context.getString(R.string.accessibility))

                            }
                        } else if (contentItem!!.type.equals("Album")) {
                            contentTypeButton.setText(this@HomeFeedAdapter.context.getResources().getString(R.string.content_list_type_album
                            ))
                            dateLayout.setVisibility(View.GONE)
                            if (contentItem!!.imgUrl != null && contentItem!!.imgUrl.isNotEmpty()) {
                                mainImage.setVisibility(View.VISIBLE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                // The placeholder gets the grey-tinted drawable, then
                                // setBackgroundResource with the same drawable id. The later call
                                // sets the background that stays in effect.
                                AppUtils.setGreyTintedBackground(
                                    this@HomeFeedAdapter.context,
                                    placeholder,
                                    R.drawable.album_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.album_placeholder_content)
                                // The request targets mainImage and carries the grey shape
                                // transformation. Its tag is a PlaceholderImageCallback bound to
                                // this holder, with a different number for each image source, and
                                // runTask starts the load.
                                val request =
                                    PicassoRequest(contentItem!!.getImgUrl(), mainImage, 1)
                                request.transformation =
                                    AppUtils.buildSystemGreyShapeForContext(
                                        this@HomeFeedAdapter.context
                                    )
                                request.tag =
                                    PlaceholderImageCallback(
                                        eventViewHolder,
                                        0
                                    )
                                app.helpers.AppUtils.runTask(request)
                            } else {
                                mainImage.setVisibility(View.GONE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                AppUtils.setGreyTintedBackground(
                                    this@HomeFeedAdapter.context,
                                    placeholder,
                                    R.drawable.album_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.album_placeholder_content)
                            }
                        } else if (contentItem!!.type.equals("Page")) {
                            contentTypeButton.setText(this@HomeFeedAdapter.context.getResources().getString(R.string.content_list_type_page
                            ))
                            dateLayout.setVisibility(View.GONE)
                            if (contentItem!!.imgLandscapeUrl != null && contentItem!!.imgLandscapeUrl.isNotEmpty()) {
                                mainImage.setVisibility(View.VISIBLE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                AppUtils.setGreyTintedBackground(
                                    this@HomeFeedAdapter.context,
                                    placeholder,
                                    R.drawable.page_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.page_placeholder_content)
                                val request = PicassoRequest(
                                    contentItem!!
                                        .getImgLandscapeUrl(), mainImage, 1
                                )
                                request.transformation =
                                    AppUtils.buildSystemGreyShapeForContext(
                                        this@HomeFeedAdapter.context
                                    )
                                request.tag =
                                    PlaceholderImageCallback(
                                        eventViewHolder,
                                        1
                                    )
                                app.helpers.AppUtils.runTask(request)
                            } else if (CoroutineLauncher.hasValue(contentItem!!.siteImgContentDocumentId)) {
                                mainImage.setVisibility(View.VISIBLE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                AppUtils.setGreyTintedBackground(
                                    this@HomeFeedAdapter.context,
                                    placeholder,
                                    R.drawable.page_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.page_placeholder_content)
                                val url = AppUtils.buildSimpleFileContentUrl(
                                    contentItem!!.siteImgContentDocumentId
                                )
                                val request = PicassoRequest(url, mainImage, 1)
                                request.transformation =
                                    AppUtils.buildSystemGreyShapeForContext(
                                        this@HomeFeedAdapter.context
                                    )
                                request.tag =
                                    PlaceholderImageCallback(
                                        eventViewHolder,
                                        2
                                    )
                                app.helpers.AppUtils.runTask(request)
                            } else {
                                mainImage.setVisibility(View.GONE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                AppUtils.setGreyTintedBackground(
                                    this@HomeFeedAdapter.context,
                                    placeholder,
                                    R.drawable.page_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.page_placeholder_content)
                            }
                        } else if (contentItem!!.type
                                .equals("blog_post") || contentItem!!.type.equals(
                                "BlogPost"
                            )
                        ) {
                            // Blogs hide the date layout before setting the label, unlike the
                            // other branches, but the result is the same.
                            dateLayout.setVisibility(View.GONE)
                            contentTypeButton.setText(this@HomeFeedAdapter.context.getResources().getString(R.string.content_list_type_blog
                            ))
                            if (contentItem!!.imgLandscapeUrl != null && contentItem!!.imgLandscapeUrl.isNotEmpty()) {
                                mainImage.setVisibility(View.VISIBLE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                AppUtils.setGreyTintedBackground(
                                    this@HomeFeedAdapter.context,
                                    placeholder,
                                    R.drawable.blog_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.blog_placeholder_content)
                                val request =
                                    PicassoRequest(contentItem!!.getImgLandscapeUrl(), mainImage, 1)
                                request.transformation =
                                    AppUtils.buildSystemGreyShapeForContext(
                                        this@HomeFeedAdapter.context
                                    )
                                request.tag =
                                    PlaceholderImageCallback(
                                        eventViewHolder,
                                        3
                                    )
                                app.helpers.AppUtils.runTask(request)
                            } else {
                                mainImage.setVisibility(View.GONE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                AppUtils.setGreyTintedBackground(
                                    this@HomeFeedAdapter.context,
                                    placeholder,
                                    R.drawable.blog_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.blog_placeholder_content)
                            }
                        }
                        // The content description is the visible title text followed by the
                        // accessibility_heading string.
                        if (contentItem!!.title != null) {
                            if (contentItem!!.title.isNotEmpty()) {
                                contentTitle.setVisibility(View.VISIBLE)
                                contentTitle.setText(contentItem!!.title)
                                contentTitle.setContentDescription(contentTitle.getText().toString() + this@HomeFeedAdapter.context.getString(
                                    R.string.accessibility_heading
                                ))
                            } else {
                                contentTitle.setVisibility(View.GONE)
                            }
                        } else {
                            contentTitle.setVisibility(View.GONE)
                        }
                        val norneTo = eventViewHolder.norneToButton
                        // The must-read label shows only while isNorneTo is true and the item is
                        // not yet read. Locale.ROOT makes the uppercasing independent of the
                        // device language, which avoids rules such as the Turkish dotted i.
                        if (contentItem!!.isNorneTo && !contentItem!!.hasRead) {
                            norneTo.setVisibility(View.VISIBLE)
                            norneTo.setText(
                                this@HomeFeedAdapter.context.getResources()
                                    .getString(R.string.content_list_tag_must_read)
                                    .uppercase(
                                        Locale.ROOT
                                    )
                            )
                        } else {
                            norneTo.setVisibility(View.GONE)
                        }
                        val mainLayout = eventViewHolder.mainLayout
                        // Both branches set a color, so a recycled holder never keeps the previous
                        // row's state. Seen rows get systemgrey6, unseen rows get white.
                        if (contentItem!!.hasSeen) {
                            mainLayout
                                .setBackgroundColor(
                                    androidx.core.content.d_2.a(
                                        this@HomeFeedAdapter.context,
                                        R.color.systemgrey6
                                    )
                                )
                        } else {
                            mainLayout
                                .setBackgroundColor(
                                    androidx.core.content.d_2.a(this@HomeFeedAdapter.context, R.color.white)
                                )
                        }
                        // A new listener is attached on each bind, replacing the one from the
                        // holder's previous row. It receives this content item and this adapter.
                        mainLayout.setOnClickListener(
                            ContentClickListener(12, contentItem, this)
                        )
                        // Disabled after its visibility is decided. A disabled view does not
                        // handle clicks itself.
                        norneTo.setEnabled(false)

                    }
                    // A new layout manager and nested adapter are created on every bind. A row
                    // that is not a HomeCarouselSection, or has null or empty carousalData, leaves
                    // the nested list with whatever layout manager and adapter it already had.
                    holder.itemViewType == carouselType -> {
                        val carouselViewHolder =
                            holder as CarouselViewHolder
                        val homeCarouselSection =  dataList[position] as? HomeCarouselSection
                        val carousalList = homeCarouselSection?.carousalData
                        if (carousalList != null && carousalList.size > 0) {
                            val layoutManager = RatioLayoutManager()
                            carouselViewHolder.carouselRecyclerView
                                .setLayoutManager(layoutManager)
                            carouselViewHolder.carouselRecyclerView
                                .setAdapter(
                                    CarousalAdapter(
                                        this@HomeFeedAdapter.context,
                                        siteId, carousalList
                                    )
                                )
                            setupCarouselAccessibility(
                                carousalList,
                                carouselViewHolder
                            )
                        }
                    }
                    // The Standard layout (id 0) differs from the plain carousel only in the
                    // nested adapter class: CarouselAdapter here, CarousalAdapter there. Both use
                    // RatioLayoutManager.
                    holder.itemViewType == 0 -> {
                        val carouselViewHolder =
                            holder as CarouselViewHolder
                        val homeCarouselSection =
                            dataList[position] as? HomeCarouselSection
                        val carousalList = homeCarouselSection?.carousalData
                        if (carousalList != null && carousalList.size > 0) {
                            val layoutManager = RatioLayoutManager()
                            carouselViewHolder
                                .carouselRecyclerView
                                .setLayoutManager(layoutManager)
                            carouselViewHolder
                                .carouselRecyclerView
                                .setAdapter(
                                    CarouselAdapter(
                                        this@HomeFeedAdapter.context,
                                        siteId, carousalList
                                    )
                                )
                            setupCarouselAccessibility(carousalList,
                                carouselViewHolder
                            )
                        }
                    }
                    // Showcase uses a horizontal, non-reversed LinearLayoutManager instead of
                    // RatioLayoutManager, and its CarouselAdapter2 takes siteId before the list
                    // and the context last.
                    holder.itemViewType == showcaseType -> {
                        val carouselViewHolder =
                            holder as CarouselViewHolder
                        val homeCarouselSection =
                            dataList[position] as? HomeCarouselSection
                        val carousalList = homeCarouselSection?.carousalData

                        if (carousalList != null && carousalList.size > 0) {

                            val linearLayoutManager =
                                LinearLayoutManager(this@HomeFeedAdapter.context, LinearLayoutManager.HORIZONTAL, false)
                            carouselViewHolder
                                .carouselRecyclerView
                                .setLayoutManager(linearLayoutManager)
                            val carouselAdapter =
                                CarouselAdapter2(
                                    siteId, carousalList,
                                    this@HomeFeedAdapter.context
                                )
                            carouselViewHolder
                                .carouselRecyclerView
                                .setAdapter(carouselAdapter)
                            setupCarouselAccessibility(
                                carousalList,
                                carouselViewHolder
                            )
                        }
                    }
                    // Site header row. followItem.element is forced non-null below, so this view
                    // type is only safe when the item is a SiteDetail, which getItemViewType guarantees.
                    holder.itemViewType == latestTagType -> {
                        val followViewHolder =
                            holder as FollowViewHolder
                        val feedItem = dataList[position]

                        // Shared with the favourite click listener
                        val followItem = Ref.ObjectRef<SiteDetail?>()
                        if (feedItem is SiteDetail) {
                            followItem.element = feedItem
                        }

                        // With fewer than two rows, this site row is the only one in the list, so
                        // the latest section is hidden. With two or more rows it is shown.
                        if (dataList.size < 2) {
                            followViewHolder.latestLayout.setVisibility(View.GONE)
                        } else {
                            followViewHolder.latestLayout.setVisibility(View.VISIBLE)
                        }
                        AppUtils.tintDrawableSystemGrey1(R.drawable.favourites_profile_unselected, context)

                        // The text tag records the icon state (enabled or disabled) next to the
                        // drawable, so code that reads the tag sees the same state the icon shows.
                        if (followItem.element!!.isFavorited) {
                            followViewHolder
                                .favouriteIcon.setTag("enabled")
                            followViewHolder
                                .favouriteIcon
                                .setBackgroundResource(R.drawable.favourite_colour_28)
                        } else {
                            followViewHolder
                                .favouriteIcon.setTag("disabled")
                            followViewHolder
                                .favouriteIcon
                                .setBackgroundResource(R.drawable.favourites_profile_unselected)
                        }

                        // The listener receives the Ref, not the SiteDetail itself, along with the
                        // holder and this adapter.
                        followViewHolder
                            .favouriteIconLayout
                            .setOnClickListener(
                                ActionClickListener(7, followItem, followViewHolder, this)
                            )
                        (actionHandler as SiteMembershipPresenter?)?.bind(
                            followViewHolder.membershipRequestedText,
                            followViewHolder.followButton,
                            this@HomeFeedAdapter.context,
                            followItem.element!!,
                            "site_dashbaord",
                            AppDispatchers.SCHEDULER_IO
                        )

                    }
                    // A loading row shows an indeterminate spinner only while the network is
                    // available. Offline the spinner is hidden, but the row keeps its place in the
                    // list.
                    holder.itemViewType == progressType->{
                        if(AppUtils.isNetworkAvailable()){
                            val progressViewHolder =
                                holder as ProgressViewHolder
                            progressViewHolder.progressBar.setVisibility(View.VISIBLE)
                            progressViewHolder.progressBar.setIndeterminate(true)
                        }else{
                            val progressViewHolder =
                                holder as ProgressViewHolder
                            progressViewHolder.progressBar.setVisibility(View.GONE)
                        }
                    }
                }
            }
            else -> {
                // Type-1 branch. Same row logic as type 0, but on zeus models and
                // app.feed.viewholder holders whose view fields have other names: titleImage,
                // monthLabel, dateLabel, textViewDescription and carouselRecycler.
                app.util.AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, context)
                app.util.AppUtils.tintDrawableSystemGrey2(R.drawable.link_placeholder_feed, context)
                when {
                    holder.itemViewType == contentType-> {
                        val eventViewHolder = holder as app.feed.viewholder.EventViewHolder
                        val feedItem = dataList[position]

                        // Same guard as type 0: a null title, a null type or a row of another
                        // class returns before any view is touched.
                        val contentItem = feedItem as? app.content3.ContentItem?
                        if(contentItem == null || contentItem!!.title == null || contentItem!!.type == null){
                            return
                        }
                        // Same staged date line: the timestamp here may be replaced by the tablet
                        // author line and then hidden or replaced by the Event branch.
                        val publishAt = contentItem!!.publishAt
                        if (publishAt != null) {
                            if (publishAt.isNotEmpty()) {
                                eventViewHolder.dateText
                                    .setVisibility(View.VISIBLE)
                                eventViewHolder.dateText
                                    .setText(app.util.AppUtils.formatEditedTimestamp(this@HomeFeedAdapter.context, contentItem!!.publishAt,
                                        contentItem!!.modifiedAt, true))
                            } else {
                                eventViewHolder.dateText
                                    .setVisibility(View.GONE)
                            }
                        } else {
                            eventViewHolder.dateText.setVisibility(View.GONE)
                        }
                        // Tablets hide eventTimeDateLayout and show the excerpt from the excerpt
                        // property through textViewDescription. Phones leave both alone.
                        if (app.util.AppUtils.isTabletDevice()) {
                            eventViewHolder.eventTimeDateLayout
                                .setVisibility(View.GONE)
                            if (app.util.AppUtils.isValidText(contentItem!!.excerpt)) {
                                eventViewHolder.textViewDescription
                                    .setVisibility(View.VISIBLE)
                                eventViewHolder.textViewDescription
                                    .setText(contentItem!!.excerpt)
                            } else {
                                eventViewHolder.textViewDescription
                                    .setVisibility(View.GONE)
                            }

                            if (app.util.AppUtils.isValidText(contentItem!!.authorName)) {
                                if (publishAt != null) {
                                    if (publishAt.isNotEmpty()) {
                                        eventViewHolder.dateText
                                            .setVisibility(View.VISIBLE)
                                        eventViewHolder.dateText.setText(
                                            this@HomeFeedAdapter.context.getString(
                                                R.string.feed_grouped_content_by_on,
                                                contentItem!!.authorName,
                                                app.util.AppUtils.formatEditedTimestamp(
                                                    this@HomeFeedAdapter.context,
                                                    contentItem!!.publishAt,
                                                    contentItem!!.modifiedAt,
                                                    true
                                                )
                                            )
                                        )
                                    } else {
                                        eventViewHolder.dateText
                                            .setVisibility(View.GONE)
                                    }
                                } else {
                                    eventViewHolder.dateText
                                        .setVisibility(View.GONE)
                                }

                            }
                        }
                        // Same case-sensitive matching on Event, Album, Page, blog_post and
                        // BlogPost as in type 0.
                        val isEvent: Boolean = contentItem!!.type.equals("Event")
                        val contentTitle = eventViewHolder.contentTitle

                        val mainImage = eventViewHolder.titleImage
                        val dateLayout =
                            eventViewHolder.dateLayout
                        val contentTypeButton =
                            eventViewHolder.contentTypeButton
                        val placeholder =
                            eventViewHolder.placeholderImage
                        val imagePlaceHolderFrame =
                            eventViewHolder.imagePlaceholderFrame
                        // Events show the date block, hide titleImage and hide the timestamp line.
                        if (isEvent) {
                            contentTypeButton.setText(this@HomeFeedAdapter.context.getResources().getString(R.string.content_list_type_event
                            ))
                            dateLayout.setVisibility(View.VISIBLE)
                            mainImage.setVisibility(View.GONE)
                            eventViewHolder.dateText.setVisibility(View.GONE)
                            var startsAt = contentItem!!.startsAt
                            val monthText = eventViewHolder.monthLabel
                            val dateDayText = eventViewHolder.dateLabel
                            if (startsAt != null) {
                                if (startsAt.isNotEmpty()) {
                                    dateDayText.setText(
                                        app.util.AppUtils.formatDayOfMonth(this@HomeFeedAdapter.context,
                                            contentItem!!.startsAt, true
                                        )
                                    )
                                    monthText.setText(
                                        app.util.AppUtils.formatMonthUpperFromDate(contentItem!!.startsAt, true)
                                    )
                                }
                            }
                            // Same two paths as type 0: a valid timezoneName with a standardized
                            // title shows that title and its start date, otherwise tablets get the
                            // detailed from-to block.
                            if (app.util.AppUtils.isValidText(contentItem!!.timezoneName)) {
                                if (contentItem!!.standardizedEvent != null) {
                                    if (app.util.AppUtils.isValidText(contentItem!!.standardizedEvent!!.title)) {
                                        eventViewHolder.dateText.setVisibility(View.VISIBLE)
                                        eventViewHolder.dateText.setText(contentItem!!.standardizedEvent!!.title)
                                        eventViewHolder.dateText.setTag(this@HomeFeedAdapter.context.getString(R.string.accessibility))
                                        dateDayText.setText(
                                            app.util.AppUtils.formatDayOfMonthShort(contentItem!!.standardizedEvent!!.startDate)
                                        )
                                        monthText.setText(
                                            app.util.AppUtils.formatMonthUpper(contentItem!!.standardizedEvent!!.startDate)
                                        )

                                    }
                                }
                            } else {
                                if (app.util.AppUtils.isTabletDevice()) {
                                    eventViewHolder.textViewDescription
                                        .setVisibility(View.GONE)
                                    eventViewHolder.eventTimeDateLayout
                                        .setVisibility(View.VISIBLE)
                                    val eventFromToDate = eventViewHolder.eventFromToDate
                                    // Same four cases in the same order. A multi-day all-day event
                                    // takes the first one.
                                    if (contentItem!!.isMultiDay && contentItem!!.isAllDay) {
                                        if (app.util.AppUtils.isValidText(contentItem!!.startsAt) && app.util.AppUtils.isValidText(
                                                contentItem!!.endsAt
                                            )
                                        ) {
                                            val eventFromTo: String =
                                                app.util.AppUtils
                                                    .formatYesterdayDayMonth(
                                                        contentItem!!.startsAt
                                                    )
                                            val eventStartTime: String =
                                                app.util.AppUtils.formatServerDateTime(
                                                    contentItem!!.endsAt
                                                )
                                            eventFromToDate.setText(
                                                TextJoiner.joinWithDash(
                                                    eventFromTo,
                                                    eventStartTime
                                                )
                                            )
                                            ViewUtils
                                                .setTextFromResource(
                                                    this@HomeFeedAdapter.context,
                                                    R.string.event_all_day,
                                                    eventViewHolder.bottomViewEventFromToTime
                                                )
                                        }
                                    } else if (contentItem!!.isAllDay) {
                                        if (app.util.AppUtils.isValidText(contentItem!!.startsAt)) {
                                            eventFromToDate.setText(
                                                app.util.AppUtils.formatServerDateTime(contentItem!!.startsAt)
                                            )
                                            ViewUtils
                                                .setTextFromResource(
                                                    this@HomeFeedAdapter.context,
                                                    R.string.event_all_day,
                                                    eventViewHolder.bottomViewEventFromToTime
                                                )
                                        }
                                    } else if (contentItem!!.isMultiDay) {
                                        if (app.util.AppUtils.isValidText(contentItem!!.startsAt) && app.util.AppUtils.isValidText(
                                                contentItem!!.endsAt
                                            )
                                        ) {
                                            val eventFromTo: String =
                                                app.util.AppUtils
                                                    .formatYesterdayDayMonth(
                                                        contentItem!!.startsAt
                                                    )
                                            val eventStartTime: String =
                                                app.util.AppUtils.formatServerDateTime(
                                                    contentItem!!.endsAt
                                                )
                                            eventFromToDate.setText(
                                                TextJoiner.joinWithDash(
                                                    eventFromTo,
                                                    eventStartTime
                                                )
                                            )
                                            eventViewHolder
                                                .bottomViewEventFromToTime
                                                .setText(
                                                    TextJoiner.joinWithDash(
                                                        app.util.AppUtils.formatTimeAmPmNoOffset(
                                                            contentItem!!.startsAt
                                                        ),
                                                        app.util.AppUtils.formatTimeAmPmNoOffset(
                                                            contentItem!!.endsAt
                                                        )
                                                    )
                                                )
                                        }
                                    } else if (app.util.AppUtils
                                            .isValidText(contentItem!!.startsAt) &&
                                        app.util.AppUtils.isValidText(contentItem!!.endsAt)
                                    ) {
                                        eventFromToDate
                                            .setText(
                                                app.util.AppUtils.formatServerDateTime(
                                                    contentItem!!.startsAt
                                                )
                                            )

                                        eventViewHolder
                                            .bottomViewEventFromToTime
                                            .setText(
                                                TextJoiner.joinWithDash(
                                                    app.util.AppUtils.formatTimeAmPmNoOffset(
                                                        contentItem!!.startsAt
                                                    ),
                                                    app.util.AppUtils.formatTimeAmPmNoOffset(
                                                        contentItem!!.endsAt
                                                    )
                                                )
                                            )

                                    }


                                    eventViewHolder
                                        .bottomViewEventFromToTime
                                        .setTag(
                                            this@HomeFeedAdapter.context.getString(
                                                R.string.accessibility
                                            )
                                        )
                                }
                                // Tagged for every event without a valid timezoneName, on phones
                                // as well as tablets.
                                contentTitle.setTag(this@HomeFeedAdapter.context.getString(R.string.accessibility))

                            }
                        } else if (contentItem!!.type.equals("Album")) {
                            contentTypeButton.setText(this@HomeFeedAdapter.context.getResources().getString(R.string.content_list_type_album
                            ))
                            dateLayout.setVisibility(View.GONE)
                            // Unlike type 0, all three image branches read imgLandscape, pass 2 as
                            // the last PicassoRequest argument, tag the request with
                            // PlaceholderLoadCallback and start it through r_2.A. Pages have no
                            // site-image fallback here.
                            if (contentItem!!.imgLandscape != null && contentItem!!.imgLandscape.isNotEmpty()) {
                                mainImage.setVisibility(View.VISIBLE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                app.util.AppUtils.setGreyTintedBackground(this@HomeFeedAdapter.context,
                                    placeholder,
                                    R.drawable.album_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.album_placeholder_content)
                                val request =
                                    PicassoRequest(contentItem!!.getImgLandscape(), mainImage, 2)
                                request.transformation =
                                    app.util.AppUtils.buildSystemGreyShapeForContext(this@HomeFeedAdapter.context)
                                request.tag =
                                    app.feed.viewholder.PlaceholderLoadCallback(
                                        eventViewHolder,
                                        0
                                    )
                                r_2.A(request)
                            } else {
                                mainImage.setVisibility(View.GONE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                app.util.AppUtils.setGreyTintedBackground(this@HomeFeedAdapter.context,
                                    placeholder,
                                    R.drawable.album_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.album_placeholder_content)
                            }
                        } else if (contentItem!!.type.equals("Page")) {
                            contentTypeButton.setText(this@HomeFeedAdapter.context.getResources().getString(R.string.content_list_type_page
                            ))
                            dateLayout.setVisibility(View.GONE)
                            // Pages here load only imgLandscape. Without it, titleImage is hidden
                            // and the page placeholder shows.
                            if (contentItem!!.imgLandscape != null && contentItem!!.imgLandscape.isNotEmpty()) {
                                mainImage.setVisibility(View.VISIBLE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                app.util.AppUtils.setGreyTintedBackground(this@HomeFeedAdapter.context, placeholder,
                                    R.drawable.page_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.page_placeholder_content)
                                val request = PicassoRequest(
                                    contentItem!!
                                        .getImgLandscape(), mainImage, 2
                                )
                                request.transformation =
                                    app.util.AppUtils.buildSystemGreyShapeForContext(this@HomeFeedAdapter.context)
                                request.tag =
                                    app.feed.viewholder.PlaceholderLoadCallback(
                                        eventViewHolder,
                                        1
                                    )
                                r_2.A(request)
                            } else {
                                mainImage.setVisibility(View.GONE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                app.util.AppUtils.setGreyTintedBackground(this@HomeFeedAdapter.context, placeholder,
                                    R.drawable.page_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.page_placeholder_content)
                            }
                        } else if (contentItem!!.type
                                .equals("blog_post") || contentItem!!.type.equals(
                                "BlogPost"
                            )
                        ) {
                            dateLayout.setVisibility(View.GONE)
                            contentTypeButton.setText(this@HomeFeedAdapter.context.getResources().getString(R.string.content_list_type_blog
                            ))
                            // Blogs follow the same pattern, with the blog placeholder drawable.
                            if (contentItem!!.imgLandscape != null && contentItem!!.imgLandscape.isNotEmpty()) {
                                mainImage.setVisibility(View.VISIBLE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                app.util.AppUtils.setGreyTintedBackground(this@HomeFeedAdapter.context, placeholder,
                                    R.drawable.blog_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.blog_placeholder_content)
                                val request =
                                    PicassoRequest(contentItem!!.getImgLandscape(), mainImage, 2)
                                request.transformation =
                                    app.util.AppUtils.buildSystemGreyShapeForContext(this@HomeFeedAdapter.context)
                                request.tag =
                                    app.feed.viewholder.PlaceholderLoadCallback(
                                        eventViewHolder,
                                        2
                                    )
                                r_2.A(request)
                            } else {
                                mainImage.setVisibility(View.GONE)
                                imagePlaceHolderFrame.setVisibility(View.VISIBLE)
                                placeholder.setVisibility(View.VISIBLE)
                                app.util.AppUtils.setGreyTintedBackground(this@HomeFeedAdapter.context, placeholder,
                                    R.drawable.blog_placeholder_content
                                )
                                placeholder
                                    .setBackgroundResource(R.drawable.blog_placeholder_content)
                            }
                        }
                        // Same title handling: the content description is the title followed by
                        // the accessibility_heading string.
                        if (contentItem!!.title != null) {
                            if (contentItem!!.title.isNotEmpty()) {
                                contentTitle.setVisibility(View.VISIBLE)
                                contentTitle.setText(contentItem!!.title)
                                contentTitle.setContentDescription(contentTitle.getText().toString() + this@HomeFeedAdapter.context.getString(
                                    R.string.accessibility_heading
                                ))
                            } else {
                                contentTitle.setVisibility(View.GONE)
                            }
                        } else {
                            contentTitle.setVisibility(View.GONE)
                        }
                        val norneTo = eventViewHolder.norneToButton
                        // isNorneTo is called as a method on this model, but the rule is the same:
                        // shown only while it is true and the item is unread, uppercased with
                        // Locale.ROOT.
                        if (contentItem!!.isNorneTo() && !contentItem!!.hasRead) {
                            norneTo.setVisibility(View.VISIBLE)
                            norneTo.setText(
                                this@HomeFeedAdapter.context.getResources()
                                    .getString(R.string.content_list_tag_must_read)
                                    .uppercase(
                                        Locale.ROOT
                                    )
                            )
                        } else {
                            norneTo.setVisibility(View.GONE)
                        }
                        val mainLayout = eventViewHolder.mainLayout
                        // Both branches set a color, so seen and unseen rows never inherit each
                        // other's background.
                        if (contentItem!!.hasSeen) {
                            mainLayout
                                .setBackgroundColor(
                                    androidx.core.content.d_2.a(
                                        this@HomeFeedAdapter.context,
                                        R.color.systemgrey6
                                    )
                                )
                        } else {
                            mainLayout
                                .setBackgroundColor(
                                    androidx.core.content.d_2.a(this@HomeFeedAdapter.context, R.color.white)
                                )
                        }
                        // Uses ClickActionListener instead of ContentClickListener, with its own
                        // numeric code.
                        mainLayout.setOnClickListener(
                            ClickActionListener(22, contentItem, this)
                        )
                        norneTo.setEnabled(false)

                    }

                    // Type-1 carousels use the zeus RatioLayoutManager and app.carousel3 adapters,
                    // none of which receive siteId. The arrow wiring goes through
                    // setupCarouselAccessibilityLegacy.
                    holder.itemViewType == carouselType -> {
                        val carouselViewHolder =
                            holder as app.feed.viewholder.CarouselViewHolder
                        val homeCarouselSection =  dataList[position] as? CarouselLayout
                        val carousalList = homeCarouselSection?.carousalData
                        if (carousalList != null && carousalList.size > 0) {
                            val layoutManager = com.oblalin.aurora.zeus.utils.RatioLayoutManager()
                            carouselViewHolder.carouselRecycler
                                .setLayoutManager(layoutManager)
                            carouselViewHolder.carouselRecycler
                                .setAdapter(
                                    app.carousel3.CarouselAdapter(
                                        this@HomeFeedAdapter.context,
                                        carousalList
                                    )
                                )
                            setupCarouselAccessibilityLegacy(
                                carousalList,
                                carouselViewHolder,
                            )
                        }
                    }
                    // Standard layout in this family. It differs from the plain carousel only in
                    // using CarouselAdapter3, which takes the list before the context.
                    holder.itemViewType  == 0 -> {
                        val carouselViewHolder =
                            holder as app.feed.viewholder.CarouselViewHolder
                        val homeCarouselSection =
                            dataList[position] as? CarouselLayout
                        val carousalList = homeCarouselSection?.carousalData
                        if (carousalList != null && carousalList.size > 0) {
                            val layoutManager = com.oblalin.aurora.zeus.utils.RatioLayoutManager()
                            carouselViewHolder
                                .carouselRecycler
                                .setLayoutManager(layoutManager)
                            carouselViewHolder
                                .carouselRecycler
                                .setAdapter(
                                    app.carousel3.CarouselAdapter3(
                                        carousalList, this@HomeFeedAdapter.context
                                    )
                                )
                            setupCarouselAccessibilityLegacy(carousalList,
                                carouselViewHolder
                            )
                        }
                    }
                    // Showcase again uses a horizontal, non-reversed LinearLayoutManager. Here
                    // CarouselAdapter2 takes the context first.
                    holder.itemViewType == showcaseType -> {
                        val carouselViewHolder =
                            holder as app.feed.viewholder.CarouselViewHolder
                        val homeCarouselSection =
                            dataList[position] as? CarouselLayout
                        val carousalList = homeCarouselSection?.carousalData

                        if (carousalList != null && carousalList.size > 0) {

                            val linearLayoutManager =
                                LinearLayoutManager(this@HomeFeedAdapter.context, LinearLayoutManager.HORIZONTAL, false)
                            carouselViewHolder
                                .carouselRecycler
                                .setLayoutManager(linearLayoutManager)
                            val carouselAdapter =
                                app.carousel3.CarouselAdapter2(
                                    this@HomeFeedAdapter.context,
                                    carousalList
                                )
                            carouselViewHolder
                                .carouselRecycler
                                .setAdapter(carouselAdapter)
                            setupCarouselAccessibilityLegacy(
                                carousalList,
                                carouselViewHolder
                            )
                        }
                    }
                    // The holder cast holds because onCreateViewHolder returns
                    // app.feed.viewholder.FollowViewHolder for latestTagType in this family.
                    holder.itemViewType == latestTagType -> {
                        val followViewHolder =
                            holder as app.feed.viewholder.FollowViewHolder
                        val feedItem = dataList[position]

                        // Shared with the favourite click listener
                        val followItem = Ref.ObjectRef<Latest?>()
                        if (feedItem is Latest) {
                            followItem.element = feedItem
                        }

                        // Visibility rule for the latest section in this family. More than two
                        // rows shows it. Exactly one row shows it only if that row is a content
                        // item. Exactly two rows shows it only if the second is a content item.
                        // Anything else hides it. Example: [Latest, ContentItem] shows it,
                        // [Latest, progress row] hides it.
                        if (dataList.size > 2) {
                            UiHelper
                                .showView(followViewHolder.latestLayout)
                        } else if (dataList.size == 1 && dataList[0] is app.content3.ContentItem) {
                            UiHelper
                                .showView(followViewHolder.latestLayout)
                        } else if (dataList.size == 2 && dataList[1] is app.content3.ContentItem) {
                            UiHelper
                                .showView(followViewHolder.latestLayout)
                        } else {
                            UiHelper
                                .hideView(followViewHolder.latestLayout)
                        }
                        app.util.AppUtils.tintDrawableSystemGrey1(
                            R.drawable.favourites_profile_unselected,
                            context
                        )
                        // This family also tints the user drawable on every site-row bind.
                        app.util.AppUtils.tintDrawableBlackAlpha(
                            R.drawable.user,
                            context
                        )
                        // isFavorited is called as a method here. The tag and the drawable are
                        // chosen as in type 0.
                        if (followItem.element!!.isFavorited()) {
                            followViewHolder
                                .favouriteIcon.setTag("enabled")
                            followViewHolder
                                .favouriteIcon
                                .setBackgroundResource(R.drawable.favourite_colour_28)
                        } else {
                            followViewHolder
                                .favouriteIcon.setTag("disabled")
                            followViewHolder
                                .favouriteIcon
                                .setBackgroundResource(R.drawable.favourites_profile_unselected)
                        }

                        // The argument order differs from type 0: the holder comes before the Ref.
                        followViewHolder
                            .favouriteIconLayout
                            .setOnClickListener(
                                ActionClickListener(21, followViewHolder, followItem, this)
                            )

                        (actionHandler as SiteMembershipButtonHelper?)?.bindButton(
                            followViewHolder.membershipRequestedText,
                            followViewHolder.followButton,
                            this@HomeFeedAdapter.context,
                            followItem.element!!,
                            "site_dashbaord",
                            AppDispatchers.SCHEDULER_IO
                        )
                    }
                    // Same loading row rule as type 0, with the same ProgressViewHolder class for
                    // both families.
                    holder.itemViewType == progressType->{
                        if(app.util.AppUtils.isNetworkAvailable()){
                            val progressViewHolder =
                                holder as ProgressViewHolder
                            progressViewHolder.progressBar.setVisibility(View.VISIBLE)
                            progressViewHolder.progressBar.setIndeterminate(true)
                        }else{
                            val progressViewHolder =
                                holder as ProgressViewHolder
                            progressViewHolder.progressBar.setVisibility(View.GONE)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): o1_2 {
        // Carousel, Standard and showcase rows share one layout and one holder class in each
        // family. Only the binding tells them apart. The sfcore layouts carry an sf_ prefix.
        when (adapterType) {
            0 -> {
                return when {
                    viewType == contentType -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.sf_content_adapter_layout_newdesign, parent, false, "from(parent.context).inf…newdesign, parent, false)")
                        EventViewHolder(contentView)
                    }
                    viewType == carouselType -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.sf_carousal_recycler_view, parent, false, "from(parent.context).inf…cler_view, parent, false)")
                        CarouselViewHolder(contentView)
                    }
                    viewType == 0 -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.sf_carousal_recycler_view, parent, false, "from(parent.context).inf…cler_view, parent, false)")
                        CarouselViewHolder(contentView)
                    }
                    viewType == showcaseType -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.sf_carousal_recycler_view, parent, false, "from(parent.context).inf…cler_view, parent, false)")
                        CarouselViewHolder(contentView)
                    }
                    viewType == latestTagType -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.sf_latest_tag_layout, parent, false, "from(parent.context).inf…ag_layout, parent, false)")
                        FollowViewHolder(contentView)
                    }
                    viewType == progressType -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.sf_item_progress_bar, parent, false, "from(parent.context).inf…gress_bar, parent, false)")
                        ProgressViewHolder(contentView)
                    }
                    else -> {
                        // An unknown id gets a progress holder instead of an exception.
                        // onBindViewHolder has no branch for such an id, so the holder stays as
                        // inflated.
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.sf_item_progress_bar, parent, false, "from(parent.context).inf…gress_bar, parent, false)")
                        ProgressViewHolder(contentView)
                    }
                }
            }
            else -> {
                return when {
                    viewType == contentType -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.content_adapter_layout_newdesign, parent, false, "from(parent.context).inf…newdesign, parent, false)")
                        app.feed.viewholder.EventViewHolder(contentView)
                    }
                    viewType == carouselType -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.carousal_recycler_view, parent, false, "from(parent.context).inf…cler_view, parent, false)")
                        app.feed.viewholder.CarouselViewHolder(contentView)
                    }
                    viewType == 0 -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.carousal_recycler_view, parent, false, "from(parent.context).inf…cler_view, parent, false)")
                        app.feed.viewholder.CarouselViewHolder(contentView)
                    }
                    viewType == showcaseType -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.carousal_recycler_view, parent, false, "from(parent.context).inf…cler_view, parent, false)")
                        app.feed.viewholder.CarouselViewHolder(contentView)
                    }
                    viewType == latestTagType -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.latest_tag_layout, parent, false, "from(parent.context).inf…ag_layout, parent, false)")
                        app.feed.viewholder.FollowViewHolder(contentView)
                    }
                    viewType == progressType -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.item_progress_bar, parent, false, "from(parent.context).inf…gress_bar, parent, false)")
                        ProgressViewHolder(contentView)
                    }
                    else -> {
                        val contentView: View = ViewUtils.inflateView(parent, R.layout.item_progress_bar, parent, false, "from(parent.context).inf…gress_bar, parent, false)")
                        ProgressViewHolder(contentView)
                    }
                }
            }
        }
    }

    /**
     * Shared by every carousel on screen. Each accessibility setup overwrites it with its own
     * carousel's first visible slide, so it holds the value from the most recently bound carousel.
     */
    var firstVisiblePosition: Int = 0

    /**
     * Called only after the bind has set the nested layout manager, which the requireNonNull below
     * relies on. It reads whether touch exploration is on each time a carousel row binds.
     */
    fun setupCarouselAccessibility(carousalList: ArrayList<CarouselSlide>, carouselViewHolder: CarouselViewHolder) {
        val accessManager: AccessibilityManager = this@HomeFeedAdapter.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val isAccessibilityOn: Boolean = accessManager.isTouchExplorationEnabled()
        val carouselArrowRight = carouselViewHolder.arrowRight
        val carouselArrowLeft = carouselViewHolder.arrowLeft
        // When touch exploration is off, both arrows are hidden.
        if (isAccessibilityOn) {
            val totalCount: Int = carousalList.size
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) before any slide
            // is laid out, which is below totalCount, so the right arrow is shown then as well.
            // Example: 3 slides with slide 0 first visible gives 0 < 3, so the arrow is shown. The
            // cast requires the nested layout manager to be a LinearLayoutManager.
            firstVisiblePosition = (Objects.requireNonNull<a1_2>(carouselViewHolder
                .carouselRecyclerView.layoutManager) as LinearLayoutManager)
                .findFirstVisibleItemPosition()
            if (firstVisiblePosition < totalCount) {
                carouselArrowRight.setVisibility(View.VISIBLE)
            }
            // The right arrow's listener receives the slide count. The left arrow's visibility is
            // not set in this branch, so it keeps the layout's or the recycled holder's state.
            carouselArrowRight.setOnClickListener(
                ItemClickListener(this, carouselViewHolder, totalCount, 7)
            )
            carouselArrowLeft.setOnClickListener(
                ContentClickListener(13, this, carouselViewHolder)
            )
        } else {
            carouselArrowRight.setVisibility(View.GONE)
            carouselArrowLeft.setVisibility(View.GONE)
        }
    }

    /**
     * Same logic for the zeus slide and holder classes. It reads carouselRecycler and passes its
     * own listener codes.
     */
    fun setupCarouselAccessibilityLegacy(carousalList: ArrayList<com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide>, carouselViewHolder: app.feed.viewholder.CarouselViewHolder) {
        val accessManager: AccessibilityManager = this@HomeFeedAdapter.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val isAccessibilityOn: Boolean = accessManager.isTouchExplorationEnabled()
        val carouselArrowRight = carouselViewHolder.arrowRight
        val carouselArrowLeft = carouselViewHolder.arrowLeft
        if (isAccessibilityOn) {
            val totalCount: Int = carousalList.size
            // Overwrites the same shared firstVisiblePosition as the type-0 setup, using the
            // nested recycler's LinearLayoutManager.
            firstVisiblePosition = (Objects.requireNonNull<a1_2>(carouselViewHolder
                .carouselRecycler.layoutManager) as LinearLayoutManager)
                .findFirstVisibleItemPosition()
            if (firstVisiblePosition < totalCount) {
                carouselArrowRight.setVisibility(View.VISIBLE)
            }
            carouselArrowRight.setOnClickListener(
                ItemClickListener(this, carouselViewHolder, totalCount, 22)
            )
            carouselArrowLeft.setOnClickListener(
                ClickActionListener(23, this, carouselViewHolder)
            )
        } else {
            // With touch exploration off, both arrows are hidden, as in the type-0 setup.
            carouselArrowRight.setVisibility(View.GONE)
            carouselArrowLeft.setVisibility(View.GONE)
        }
    }
}

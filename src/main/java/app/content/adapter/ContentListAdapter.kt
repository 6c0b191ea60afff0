/*
 * Feeds a RecyclerView one of two kinds of rows, chosen once by the constructor through viewMode.
 * Mode 0 shows content cards (events, albums, pages, blog posts) built from ContentItem entries,
 * and mode 1 shows file rows built from BoxItem entries. Both modes share the items list, where a
 * null entry stands for a progress-bar row: getItemViewType maps null to 1 and anything else to 0,
 * onCreateViewHolder inflates the layout for that mode and type, and onBindViewHolder fills it.
 * New data comes in through setData or replaceItems, which replace the whole list and redraw every
 * row. The loader field holds a different object in each mode, so every cast of loader sits inside
 * that mode's own branch.
 */
package app.content.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.album.listener2.ActionClickListener
import app.box.BoxItem
import app.click.ListItemClickListener
import app.click.SearchPageHolder
import app.click.SearchPeopleHolder
import base.AppContext
import app.core.BitmapCache
import app.coroutines.CoroutineLauncher
import app.core.state.AppPreferences
import app.dates.EventDateViewModel
import app.databinding2.ActivityBindingBase
import app.databinding2.EventDetailBinding
import app.databinding2.ProgressBarBinding2
import app.imageloader.ImageLoader
import app.imageload.PicassoRequest
import app.locale.LocaleManager
import app.logging.ErrorLogger
import app.home2.ViewUtils
import app.util.AppUtils
import strings.StringUtils
import strings.TextJoiner
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.k_2
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.c0_2
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import model.content.ContentItem
import java.util.ArrayList
import java.util.Locale

/**
 * Implements BindableAdapter<Any?> so that outside binding code can push a list through setData.
 * Which constructor is used decides viewMode and loader, and both are vals, so one instance never
 * switches modes.
 */
class ContentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, BindableAdapter<Any?> {
    /**
     * Row data for both modes: ContentItem entries in mode 0 and BoxItem entries in mode 1, with
     * null entries marking progress rows. replaceItems copies new data into this same list
     * instance rather than swapping the reference.
     */
    val items: ArrayList<Any?>
    /**
     * Typed Any because its class depends on the mode. Mode 0 stores the EventDateViewModel and
     * mode 1 stores the image loader built in the first constructor. onBindViewHolder casts it to
     * EventDateViewModel only on the mode-0 path and to Picasso only on the mode-1 path, so each
     * cast matches the constructor that set that mode.
     */
    val loader: Any
    /**
     * Used during binding for strings, colours, drawables and date formatting. In mode 1 the image
     * loader is built from AppContext's application context instead of this one.
     */
    val context: Context
    /**
     * Kept for the favourites feature. onBindViewHolder does not read it directly and passes the
     * adapter itself (this) to the click listeners.
     */
    val favouriteListener: FavouriteListener
    /**
     * When true, each row shows its favourite action row with a filled or empty icon. In mode 0 it
     * also changes where the cover image URL comes from: getImgUrl when true, and
     * AppUtils.getLandscapeImageUrl when false.
     */
    val favouritesEnabled: Boolean
    /**
     * 0 means content cards and 1 means file rows. Only 0 has its own branches, and every other
     * value takes the file-row paths.
     */
    val viewMode: Int

    /**
     * File-row constructor: sets viewMode 1 and builds a separate image loader for this adapter,
     * along with its own BitmapCache, so two adapters created this way do not share that memory
     * cache.
     */
    constructor(isFavorite: Boolean, context: Context, favouriteListener: FavouriteListener) : super() {
        viewMode = 1
        favouritesEnabled = isFavorite
        this.context = context
        this.favouriteListener = favouriteListener
        // Fails construction with IllegalArgumentException when the global AppContext has no
        // context yet, so this adapter can only be created after that has been set.
        val appContext = AppContext.appContext
            ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext = appContext.applicationContext
        // Image downloads go through the OkHttp client returned by AppUtils.buildCachedHttpClient,
        // wrapped in Picasso's OkHttp3Downloader.
        val okHttpDownloader = OkHttp3Downloader(AppUtils.buildCachedHttpClient())
        // The same cache instance is passed to each of the pieces built below.
        val bitmapCache = BitmapCache(applicationContext, 2)
        val executorService = f0_2()
        // Picasso's identity transformer sends each request on without changing it.
        val defaultTransformer = Picasso.RequestTransformer.IDENTITY
        val stats = k0_2(bitmapCache)
        val dispatcher = k_2(applicationContext, executorService, c0_2.m, okHttpDownloader, bitmapCache, stats)
        // The finished object becomes loader. The file-row branch of onBindViewHolder casts loader
        // to Picasso, so what is built here has to be a Picasso for that cast to succeed.
        val picasso = c0_2(applicationContext, dispatcher, bitmapCache, null, defaultTransformer, stats)
        this.loader = picasso
        items = ArrayList()
    }

    /**
     * Content-card constructor: sets viewMode 0 and stores the EventDateViewModel as loader. The
     * Event branch of onBindViewHolder hands date work to it when an event has no ready-made time
     * text. No image loader is built here; content images go through ImageLoader.runTask instead.
     */
    constructor(isFavorite: Boolean, eventStandardViewModel: EventDateViewModel, favouriteListener: FavouriteListener, context: Context) : super() {
        viewMode = 0
        favouritesEnabled = isFavorite
        this.loader = eventStandardViewModel
        this.favouriteListener = favouriteListener
        this.context = context
        items = ArrayList()
    }

    /**
     * Sets the read flag on the first item whose contentId equals contentID and returns true, or
     * returns false if nothing matches. Each entry is cast to ContentItem, so it is meant for mode
     * 0. It changes only the model and does not notify the adapter, so the caller must trigger a
     * rebind before the badge that depends on hasRead updates. For example, given items A and B
     * and B's id, it flags B and returns true.
     */
    fun markContentRead(contentID: String, isRead: Boolean): Boolean {
        if (items.size > 0) {
            for (u in items) {
                val localContentItem: ContentItem = (u as ContentItem?)!!
                if (localContentItem.contentId.equals(contentID)) {
                    localContentItem.setHasRead(isRead)
                    return true
                }
            }
        }
        return false
    }

    /**
     * The view type comes from getItemViewType: 0 for a real item and 1 for a null placeholder. In
     * mode 0 both inner branches return, so the code after the when runs only in the other mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewMode) {
            // A real content item gets the card layout in a ContentViewHolder. A placeholder gets
            // the progress-bar layout in a CardViewHolder, which the type-1 bind branch expects.
            0 -> if (viewType == 0) {
                val binding: EventDetailBinding =
                    ViewUtils.inflateBindingUnchecked(
                        parent,
                        R.layout.sf_content_adapter_layout_newdesign,
                        parent,
                        false,
                        null
                    ) as EventDetailBinding
                return ContentViewHolder(binding)
            } else {
                val binding2: ProgressBarBinding2 =
                    ViewUtils.inflateBindingUnchecked(
                        parent,
                        R.layout.sf_item_progress_bar,
                        parent,
                        false,
                        null
                    ) as ProgressBarBinding2
                return CardViewHolder(binding2)
            }
        }

        // File mode: a real BoxItem gets the files row layout in a SearchPeopleHolder, and a
        // placeholder gets the same progress-bar layout in a SearchPageHolder. The bind code
        // checks for exactly these holder classes.
        if (viewType == 0) {
            val binding4: ActivityBindingBase =
                ViewUtils.inflateBindingUnchecked(
                    parent,
                    R.layout.sf_favourites_files_adapter_row,
                    parent,
                    false,
                    null
                ) as ActivityBindingBase
            return SearchPeopleHolder(binding4)
        } else {
            val binding5: ProgressBarBinding2 =
                ViewUtils.inflateBindingUnchecked(
                    parent,
                    R.layout.sf_item_progress_bar,
                    parent,
                    false,
                    null
                ) as ProgressBarBinding2
            return SearchPageHolder(binding5)
        }
    }

    /**
     * Both modes count every entry in items, including null progress placeholders, so a list of 20
     * items plus a trailing null shows 21 rows.
     */
    override fun getItemCount(): Int {
        when (viewMode) {
            0 -> return items.size
            else -> return items.size
        }
    }

    /**
     * Dispatches first on viewMode and then on the holder's view type. Each branch also checks the
     * holder's class before using its binding, so a holder of the wrong class is left unbound
     * instead of failing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewMode) {
            0 -> {
                when (holder.itemViewType) {
                    0 -> {
                        if (holder is ContentViewHolder) {
                            AppUtils.tintDrawableSystemGrey1(
                                R.drawable.favourites_profile_unselected,
                                context
                            )
                            // A null entry at this position means the row is left as it is. Null
                            // entries normally get view type 1 and never reach this branch.
                            val localContentItem = items.get(position) as ContentItem?
                            if (localContentItem != null) {
                                val eventDetailBinding = holder.binding
                                // With favourites on, the action row is shown, and its icon
                                // background and tag string ("enabled" or "disabled") both reflect
                                // isFavorited. With favourites off, the whole row is hidden, but
                                // its click listener is still attached below.
                                if (favouritesEnabled) {
                                    eventDetailBinding.actionsRow.visibility = View.VISIBLE
                                    val isFavorite = localContentItem.isFavorited
                                    if (isFavorite) {
                                        eventDetailBinding.calendarIcon.setTag("enabled")
                                        eventDetailBinding.calendarIcon.setBackgroundResource(
                                            R.drawable.favourite_colour_28)
                                    } else {
                                        eventDetailBinding.calendarIcon.setTag("disabled")
                                        eventDetailBinding.calendarIcon.setBackgroundResource(
                                            R.drawable.favourites_profile_unselected)
                                    }
                                } else {
                                    eventDetailBinding.actionsRow.visibility = View.GONE
                                }
                                // The action-row listener is created with the holder, this adapter
                                // and the item, so a favourite tap can reach the adapter that owns
                                // the row.
                                eventDetailBinding.actionsRow.setOnClickListener(ContentClickListener(
                                    holder,
                                    this,
                                    localContentItem))
                                // Everything below, from dates and type label to cover image,
                                // title, background and badge, is filled only when the item has
                                // both a title and a type. Otherwise only the favourite state and
                                // the action listener set above are applied.
                                if (localContentItem.title != null && localContentItem.type != null) {
                                    val publishAt = localContentItem.publishAt
                                    val organiserView = eventDetailBinding.locationView
                                    val iconDetailView = eventDetailBinding.otherDetailsTextView
                                    val descriptionView = eventDetailBinding.attendeesView
                                    // Shows the publish or edit timestamp in the detail line. A
                                    // null or empty publishAt hides the line instead of showing
                                    // empty text.
                                    if (publishAt != null) {
                                        if (!publishAt.isEmpty()) {
                                            iconDetailView.setVisibility(View.VISIBLE)
                                            val formattedTime = AppUtils.formatEditedTimestamp(context,
                                                publishAt,
                                                localContentItem.modifiedAt,
                                                true)
                                            iconDetailView.setText(formattedTime)
                                        } else {
                                            iconDetailView.setVisibility(View.GONE)
                                        }
                                    } else {
                                        iconDetailView.setVisibility(View.GONE)
                                    }
                                    // Tablet layouts have extra views that phone layouts may lack,
                                    // so each optional binding view is null-checked before use.
                                    // The banner is hidden here, and the excerpt goes into
                                    // attendeesView when AppUtils.isValidText accepts it.
                                    if (AppUtils.isTabletDevice()) {
                                        if (eventDetailBinding.bannerContainer != null) {
                                            eventDetailBinding.bannerContainer.setVisibility(
                                                View.GONE)
                                        }
                                        val excerpt = localContentItem.excerpt
                                        if (AppUtils.isValidText(excerpt)) {
                                            if (eventDetailBinding.attendeesView != null) {
                                                eventDetailBinding.attendeesView.setVisibility(View.VISIBLE)
                                            }
                                            if (eventDetailBinding.attendeesView != null) {
                                                eventDetailBinding.attendeesView.setText(excerpt)
                                            }
                                        } else if (eventDetailBinding.attendeesView != null) {
                                            eventDetailBinding.attendeesView.setVisibility(View.GONE)
                                        }
                                        // On tablets with a valid author name, the detail line is
                                        // overwritten with the "by author on date" string,
                                        // replacing the plain timestamp set earlier. If publishAt
                                        // is null or empty, the line is hidden even though an
                                        // author exists.
                                        val authorName = localContentItem.authorName
                                        if (AppUtils.isValidText(authorName)) {
                                            if (publishAt != null) {
                                                if (!publishAt.isEmpty()) {
                                                    iconDetailView.setVisibility(View.VISIBLE)
                                                    val ss = context.getString(
                                                        R.string.feed_grouped_content_by_on,
                                                        authorName,
                                                        AppUtils.formatEditedTimestamp(context,
                                                            publishAt,
                                                            localContentItem.modifiedAt,
                                                            true))
                                                    iconDetailView.setText(ss)
                                                } else {
                                                    iconDetailView.setVisibility(View.GONE)
                                                }
                                            } else {
                                                iconDetailView.setVisibility(View.GONE)
                                            }
                                        }
                                    }
                                    // The type match ignores case, so "event" and "EVENT" both
                                    // take this branch. The title view shows the event type label,
                                    // uppercased with the default locale, and the date box
                                    // (detailsRow) is shown.
                                    if ("Event".equals(localContentItem.type, ignoreCase = true)) {
                                        val titleView = eventDetailBinding.titleView
                                        val titleEventView = titleView
                                        val mContentType = context.resources.getString(
                                            R.string.content_list_type_event)
                                        titleEventView.setText(mContentType.uppercase(Locale.getDefault()))
                                        val timeView = eventDetailBinding.detailsRow
                                        timeView.setVisibility(View.VISIBLE)
                                        // Fills the day and month boxes from startsAt when it is
                                        // present and non-empty. The timezone path below may
                                        // overwrite them with standardized dates.
                                        val startTime = localContentItem.getStartsAt()
                                        if (startTime != null) {
                                            if (!startTime.isEmpty()) {
                                                eventDetailBinding.dayView.setText(AppUtils.formatDayOfMonth(context,
                                                    startTime,
                                                    true))
                                                eventDetailBinding.monthView.setText(AppUtils.formatMonthUpperFromDate(startTime,
                                                    true))
                                            }
                                        }
                                        // Events never show a cover image, and the detail line is
                                        // hidden again here, undoing whatever the publish-date and
                                        // author steps set. Only the timezone path below can bring
                                        // it back.
                                        eventDetailBinding.coverIcon.setVisibility(View.GONE)
                                        iconDetailView.setVisibility(View.GONE)
                                        // For events with a timezone name: if the cached
                                        // standardized event already has time text, it fills the
                                        // detail line, the day box and the month box. Otherwise
                                        // the raw timezone, start, end, all-day and multi-day
                                        // values, plus the user's locale and time zone, are passed
                                        // to the EventDateViewModel along with this position, and
                                        // the row keeps the values set above.
                                        if (AppUtils.isValidText(localContentItem.getTimezoneName())) {
                                            val eachDateModel = localContentItem.getStandardizedEvent()
                                            if (eachDateModel != null && AppUtils.isValidText(eachDateModel.timeText)) {
                                                iconDetailView.setVisibility(View.VISIBLE)
                                                iconDetailView.setText(eachDateModel.timeText)
                                                iconDetailView.setTag(context.getString(R.string.accessibility))
                                                eventDetailBinding.dayView.setText(
                                                    AppUtils.formatDayOfMonthShort(eachDateModel.startDate))
                                                eventDetailBinding.monthView.setText(
                                                    AppUtils.formatMonthUpper(eachDateModel.startDate))
                                            } else {
                                                (loader as EventDateViewModel).
                                                    publishDateModel(localContentItem.getTimezoneIso(),
                                                        context,
                                                        position,
                                                        localContentItem.getTimezoneName(),
                                                        localContentItem.getTimezoneOffset().toLong(),
                                                        localContentItem.getStartsAt(),
                                                        localContentItem.getEndsAt(),
                                                        localContentItem.isAllDay,
                                                        localContentItem.isMultiDay,
                                                        LocaleManager.getLocale(context),
                                                        AppPreferences.getCurrentUserTimeZone().toLong())
                                            }
                                        } else {
                                            // Without a timezone name, only tablets format dates
                                            // themselves: the excerpt view is hidden, the banner
                                            // is shown, and dateView and timeView are filled
                                            // according to the event's flags.
                                            if (AppUtils.isTabletDevice()) {
                                                if (descriptionView != null) {
                                                    descriptionView.visibility = View.GONE
                                                }
                                                if (eventDetailBinding.bannerContainer != null) {
                                                    eventDetailBinding.bannerContainer.setVisibility(
                                                        View.VISIBLE)
                                                }
                                                // Cases are tested in order. Multi-day all-day shows
                                                // a start–end date range with "all day". All-day
                                                // alone shows the start date with "all day".
                                                // Multi-day alone shows a date range and a time
                                                // range. Anything else shows the start date and a
                                                // time range, and only when both start and end are
                                                // valid. For example, a single-day event from 9:00
                                                // to 10:30 takes the last case.
                                                if (localContentItem.isMultiDay && localContentItem
                                                        .isAllDay) {
                                                    if (AppUtils.isValidText(localContentItem.getStartsAt()) && AppUtils.isValidText(
                                                            localContentItem.getEndsAt())) {
                                                        if (eventDetailBinding.dateView != null) {
                                                            eventDetailBinding.dateView.setText(TextJoiner.joinWithDash(
                                                                AppUtils.formatYesterdayDayMonth(localContentItem
                                                                    .getStartsAt()),
                                                                util.AppUtils.getMultiDayEvent_DateFromat_new_2(localContentItem
                                                                    .getEndsAt())))
                                                        }
                                                        if (eventDetailBinding.timeView != null) {
                                                            eventDetailBinding.timeView.setText(context
                                                                .resources
                                                                .getString(R.string.event_all_day))
                                                        }
                                                    }
                                                } else if (localContentItem.isAllDay) {
                                                    if (AppUtils.isValidText(localContentItem.getStartsAt())) {
                                                        if (eventDetailBinding.dateView != null) {
                                                            eventDetailBinding.dateView.setText(util.AppUtils.getMultiDayEvent_DateFromat_new_2(
                                                                localContentItem.getStartsAt()))
                                                        }
                                                        if (eventDetailBinding.timeView != null) {
                                                            eventDetailBinding.timeView.setText(context
                                                                .resources
                                                                .getString(R.string.event_all_day))
                                                        }
                                                    }
                                                } else if (localContentItem.isMultiDay) {
                                                    if (AppUtils.isValidText(localContentItem.getStartsAt()) && AppUtils.isValidText(
                                                            localContentItem.getEndsAt())) {
                                                        if (eventDetailBinding.dateView != null) {
                                                            eventDetailBinding.dateView.setText(TextJoiner.joinWithDash(
                                                                AppUtils.formatYesterdayDayMonth(localContentItem
                                                                    .getStartsAt()),
                                                                util.AppUtils.getMultiDayEvent_DateFromat_new_2(localContentItem
                                                                    .getEndsAt())))
                                                        }
                                                        if (eventDetailBinding.timeView != null) {
                                                            eventDetailBinding.timeView.setText(TextJoiner.joinWithDash(
                                                                AppUtils.formatTimeAmPmNoOffset(localContentItem
                                                                    .getStartsAt()),
                                                                AppUtils.formatTimeAmPmNoOffset(localContentItem
                                                                    .getEndsAt())))
                                                        }
                                                    }
                                                } else if (AppUtils.isValidText(localContentItem.getStartsAt()) && AppUtils.isValidText(
                                                        localContentItem.getEndsAt())) {
                                                    if (eventDetailBinding.dateView != null) {
                                                        eventDetailBinding.dateView.setText(util.AppUtils.getMultiDayEvent_DateFromat_new_2(
                                                            localContentItem.getStartsAt()))
                                                    }
                                                    if (eventDetailBinding.timeView != null) {
                                                        eventDetailBinding.timeView.setText(TextJoiner.joinWithDash(
                                                            AppUtils.formatTimeAmPmNoOffset(localContentItem
                                                                .getStartsAt()),
                                                            AppUtils.formatTimeAmPmNoOffset(localContentItem
                                                                .getEndsAt())))
                                                    }
                                                }
                                                // Tags the time view with the accessibility string.
                                                // This happens in every tablet case, even when no
                                                // date text was written.
                                                if (eventDetailBinding.timeView != null) {
                                                    eventDetailBinding.timeView.setTag(context.getString(R.string.accessibility))
                                                }
                                            }
                                            // The title view gets the same accessibility tag on
                                            // phones and tablets whenever the event has no
                                            // timezone name.
                                            organiserView.setTag(context.getString(R.string.accessibility))
                                        }
                                    } else {
                                        // Album cards hide the date box and show the album label.
                                        // The album, page and blog branches share the same
                                        // pattern: pick a cover URL, show the footer and the image
                                        // frame with a grey-tinted placeholder, and load the cover
                                        // only when the URL is valid.
                                        if ("Album".equals(localContentItem.type, ignoreCase = true)) {
                                            val albumTitle = localContentItem
                                            val titleView = eventDetailBinding.titleView
                                            val titleEventView = titleView
                                            val mContentType = context.resources.getString(
                                                R.string.content_list_type_album)
                                            titleEventView.setText(mContentType.uppercase(Locale.getDefault()))
                                            val timeView = eventDetailBinding.detailsRow
                                            timeView.setVisibility(View.GONE)
                                            // Without favourites the landscape image URL is
                                            // derived from the item through AppUtils; with
                                            // favourites the item's own getImgUrl is used.
                                            val coverImageFile: String?
                                            coverImageFile = if (!favouritesEnabled) {
                                                AppUtils.getLandscapeImageUrl(albumTitle)
                                            } else {
                                                localContentItem.getImgUrl()
                                            }
                                            // With a valid URL, the cover is requested through
                                            // ImageLoader.runTask with a grey shape
                                            // transformation. The frame keeps the album
                                            // placeholder background as a backdrop while the cover
                                            // loads.
                                            if (AppUtils.isValidText(coverImageFile)) {
                                                eventDetailBinding.coverIcon.setVisibility(View.VISIBLE)
                                                eventDetailBinding.footerRow.setVisibility(View.VISIBLE)
                                                eventDetailBinding.imageFrame.setVisibility(View.VISIBLE)
                                                AppUtils.setGreyTintedBackground(context,
                                                    eventDetailBinding.imageFrame,
                                                    R.drawable.album_placeholder_content)
                                                eventDetailBinding.imageFrame.setBackgroundResource(
                                                    R.drawable.album_placeholder_content)
                                                val albumDetailRequest = PicassoRequest(coverImageFile,
                                                    eventDetailBinding.coverIcon,
                                                    1)
                                                val circleBorderShape = AppUtils.buildSystemGreyShapeForContext(
                                                    context)
                                                albumDetailRequest.transformation = circleBorderShape
                                                // The second argument of ImageLoadCallback differs
                                                // by branch: 0 for album covers, 1 for page covers,
                                                // 2 for page site logos and 3 for blog covers. It
                                                // tells the callbacks apart for the same holder.
                                                albumDetailRequest.callback = ImageLoadCallback(holder, 0)
                                                ImageLoader.runTask(albumDetailRequest)
                                            } else {
                                                eventDetailBinding.coverIcon.setVisibility(View.GONE)
                                                eventDetailBinding.footerRow.setVisibility(View.VISIBLE)
                                                eventDetailBinding.imageFrame.setVisibility(View.VISIBLE)
                                                AppUtils.setGreyTintedBackground(context,
                                                    eventDetailBinding.imageFrame,
                                                    R.drawable.album_placeholder_content)
                                                eventDetailBinding.imageFrame.setBackgroundResource(
                                                    R.drawable.album_placeholder_content)
                                            }
                                        } else if ("Page".equals(localContentItem.type,
                                                ignoreCase = true)) {
                                            // Page cards pick their cover URL the same way albums
                                            // do. When there is no cover URL, they fall back to
                                            // the site's image, described below.
                                            val titleView = eventDetailBinding.titleView
                                            val titleEventView = titleView
                                            val mContentType = context.resources.getString(
                                                R.string.content_list_type_page)
                                            titleEventView.setText(mContentType.uppercase(Locale.getDefault()))
                                            val timeView = eventDetailBinding.detailsRow
                                            timeView.setVisibility(View.GONE)
                                            val coverImageFile: String?
                                            if (!favouritesEnabled) {
                                                coverImageFile = AppUtils.getLandscapeImageUrl(localContentItem)
                                            } else {
                                                coverImageFile = localContentItem.getImgUrl()
                                            }
                                            if (AppUtils.isValidText(coverImageFile)) {
                                                eventDetailBinding.coverIcon.setVisibility(View.VISIBLE)
                                                eventDetailBinding.footerRow.setVisibility(View.VISIBLE)
                                                eventDetailBinding.imageFrame.setVisibility(View.VISIBLE)
                                                AppUtils.setGreyTintedBackground(context,
                                                    eventDetailBinding.imageFrame,
                                                    R.drawable.page_placeholder_content)
                                                eventDetailBinding.imageFrame.setBackgroundResource(
                                                    R.drawable.page_placeholder_content)
                                                val albumDetailRequest = PicassoRequest(coverImageFile,
                                                    eventDetailBinding.coverIcon,
                                                    1)
                                                val circleBorderShape = AppUtils.buildSystemGreyShapeForContext(
                                                    context)
                                                albumDetailRequest.transformation = circleBorderShape
                                                albumDetailRequest.callback = ImageLoadCallback(holder, 1)
                                                ImageLoader.runTask(albumDetailRequest)
                                            } else {
                                                // The site logo is used when either the content's
                                                // site image id or its site's imgContentDocumentId
                                                // passes AppUtils.isValidText. If neither does, the
                                                // page placeholder is shown with no cover view.
                                                if (!AppUtils.isValidText(localContentItem.getSiteImgContentDocumentId()) && !AppUtils.isValidText(
                                                        localContentItem.site?.imgContentDocumentId)) {
                                                    eventDetailBinding.coverIcon.setVisibility(View.GONE)
                                                    eventDetailBinding.footerRow.setVisibility(View.VISIBLE)
                                                    eventDetailBinding.imageFrame.setVisibility(View.VISIBLE)
                                                    AppUtils.setGreyTintedBackground(context,
                                                        eventDetailBinding.imageFrame,
                                                        R.drawable.page_placeholder_content)
                                                    eventDetailBinding.imageFrame.setBackgroundResource(
                                                        R.drawable.page_placeholder_content)
                                                } else {
                                                    eventDetailBinding.coverIcon.setVisibility(View.VISIBLE)
                                                    eventDetailBinding.footerRow.setVisibility(View.VISIBLE)
                                                    eventDetailBinding.imageFrame.setVisibility(View.VISIBLE)
                                                    AppUtils.setGreyTintedBackground(context,
                                                        eventDetailBinding.imageFrame,
                                                        R.drawable.page_placeholder_content)
                                                    eventDetailBinding.imageFrame.setBackgroundResource(
                                                        R.drawable.page_placeholder_content)
                                                    // Stays at its initial value if neither id passes
                                                    // CoroutineLauncher.isValid, even though one passed
                                                    // AppUtils.isValidText above.
                                                    var siteLogoUrl = ""
                                                    // The site's own image wins over the content's site image id
                                                    if (CoroutineLauncher.isValid(localContentItem.site?.imgContentDocumentId)) {
                                                        siteLogoUrl = AppUtils.buildSimpleFileContentUrl(
                                                            localContentItem.site?.imgContentDocumentId)
                                                    } else if (CoroutineLauncher.isValid(localContentItem.getSiteImgContentDocumentId())) {
                                                        siteLogoUrl = AppUtils.buildSimpleFileContentUrl(localContentItem
                                                            .getSiteImgContentDocumentId())
                                                    }
                                                    // The logo loads into the same cover view as a page
                                                    // cover, with the same shape transformation but its
                                                    // own callback.
                                                    val albumDetailRequest = PicassoRequest(siteLogoUrl,
                                                        eventDetailBinding.coverIcon,
                                                        1)
                                                    val circleBorderShape = AppUtils.buildSystemGreyShapeForContext(
                                                        context)
                                                    albumDetailRequest.transformation = circleBorderShape
                                                    albumDetailRequest.callback = ImageLoadCallback(holder, 2)
                                                    ImageLoader.runTask(albumDetailRequest)
                                                }
                                            }
                                        } else if ("blog_post".equals(localContentItem.type,
                                                ignoreCase = true) || "BlogPost".equals(localContentItem
                                                .type,
                                                ignoreCase = true)) {
                                            // Both spellings "blog_post" and "BlogPost" are
                                            // accepted, in any case. Blog cards hide the date box
                                            // and follow the album cover logic with blog
                                            // placeholders.
                                            val timeView = eventDetailBinding.detailsRow
                                            timeView.setVisibility(View.GONE)
                                            val coverImageFile: String?
                                            val titleView = eventDetailBinding.titleView
                                            val titleEventView = titleView
                                            val mContentType = context.resources.getString(
                                                R.string.content_list_type_blog)
                                            titleEventView.setText(mContentType.uppercase(Locale.getDefault()))
                                            if (!favouritesEnabled) {
                                                coverImageFile = AppUtils.getLandscapeImageUrl(localContentItem)
                                            } else {
                                                coverImageFile = localContentItem.getImgUrl()
                                            }
                                            if (AppUtils.isValidText(coverImageFile)) {
                                                eventDetailBinding.coverIcon.setVisibility(View.VISIBLE)
                                                eventDetailBinding.footerRow.setVisibility(View.VISIBLE)
                                                eventDetailBinding.imageFrame.setVisibility(View.VISIBLE)
                                                AppUtils.setGreyTintedBackground(context,
                                                    eventDetailBinding.imageFrame,
                                                    R.drawable.blog_placeholder_content)
                                                eventDetailBinding.imageFrame.setBackgroundResource(
                                                    R.drawable.blog_placeholder_content)
                                                val albumDetailRequest = PicassoRequest(coverImageFile,
                                                    eventDetailBinding.coverIcon,
                                                    1)
                                                val circleBorderShape = AppUtils.buildSystemGreyShapeForContext(
                                                    context)
                                                albumDetailRequest.transformation = circleBorderShape
                                                albumDetailRequest.callback = ImageLoadCallback(holder, 3)
                                                ImageLoader.runTask(albumDetailRequest)
                                            } else {
                                                eventDetailBinding.coverIcon.setVisibility(View.GONE)
                                                eventDetailBinding.footerRow.setVisibility(View.VISIBLE)
                                                eventDetailBinding.imageFrame.setVisibility(View.VISIBLE)
                                                AppUtils.setGreyTintedBackground(context,
                                                    eventDetailBinding.imageFrame,
                                                    R.drawable.blog_placeholder_content)
                                                eventDetailBinding.imageFrame.setBackgroundResource(
                                                    R.drawable.blog_placeholder_content)
                                            }
                                        }
                                    }
                                    // Any item with a title and a type gets a clickable, enabled
                                    // container.
                                    eventDetailBinding.contentContainer.setClickable(true)
                                    eventDetailBinding.contentContainer.setEnabled(true)
                                    // The location view is reused as the title line and is hidden
                                    // when the title is null or empty.
                                    val content = localContentItem.title
                                    if (content != null) {
                                        if (!content.isEmpty()) {
                                            organiserView.setVisibility(View.VISIBLE)
                                            organiserView.setText(localContentItem.title)
                                        } else {
                                            organiserView.setVisibility(View.GONE)
                                        }
                                    } else {
                                        organiserView.setVisibility(View.GONE)
                                    }
                                    // The container's listener is created with the holder, the
                                    // item and this adapter, in a different argument order from
                                    // the action-row listener above.
                                    eventDetailBinding.contentContainer.setOnClickListener(ContentClickListener(holder,
                                        localContentItem,
                                        this))
                                    // Seen items get the systemgrey6 background and unseen ones
                                    // get white. Both colours are set explicitly, so a reused row
                                    // does not keep the previous item's colour.
                                    if (localContentItem.hasSeen) eventDetailBinding.contentContainer.setBackgroundColor(
                                        ContextCompat.getColor(context, R.color.systemgrey6)) else {
                                        eventDetailBinding.contentContainer.setBackgroundColor(
                                            ContextCompat.getColor(context, R.color.white))
                                    }
                                    // The buttonNorneto view shows only while the item has
                                    // isNorneTo set and hasRead false. Once markContentRead sets
                                    // the item as read and the row is rebound, it is hidden.
                                    if (localContentItem.isNorneTo && !localContentItem.hasRead) {
                                        UiHelper.showView(eventDetailBinding.buttonNorneto)
                                    } else {
                                        UiHelper.hideView(eventDetailBinding.buttonNorneto)
                                    }
                                }
                            }
                        }
                    }

                    // Mode-0 placeholder rows show an indeterminate spinner every time, whatever
                    // the network state, unlike mode 1.
                    1 -> if (holder is CardViewHolder) {
                        val progressBinding = holder.binding
                        progressBinding.progressBar.setVisibility(View.VISIBLE)
                        progressBinding.progressBar.isIndeterminate = true
                    }
                }
            }

            else -> when (holder.itemViewType) {
                // File rows are built from BoxItem entries. A null entry is skipped, leaving the
                // row as it is.
                0 -> if (holder is SearchPeopleHolder) {
                    val searchPeopleHolder = holder
                    val boxItem = items.get(position) as BoxItem?
                    if (boxItem != null) {
                        AppUtils.tintDrawableSystemGrey1(
                            R.drawable.favourites_profile_unselected,
                            context
                        )
                        val binding = searchPeopleHolder.binding
                        // The source label reads as Google Drive for Drive links, or as the
                        // capitalized box string when the context equals "box" in any case. Other
                        // non-empty contexts hide it. A null or empty context leaves the label
                        // untouched.
                        if (boxItem.context != null && boxItem.context.isNotEmpty()) {
                            if (AppUtils.isGoogleDriveLink(boxItem.context)) {
                                binding.secondaryButtonText.text = context.resources.getString(R.string.file_gdrive)
                                binding.secondaryButtonText.visibility = View.VISIBLE
                            } else if ("box".equals(boxItem.context, ignoreCase = true)) {
                                binding.secondaryButtonText.text = StringUtils.capitalizeWords(context.resources.getString(R.string.globalsearch_box))
                                binding.secondaryButtonText.visibility = View.VISIBLE
                            } else {
                                binding.secondaryButtonText.visibility = View.GONE
                            }
                        }
                        // Image files with a non-empty 720×480 thumbnail URL load it through the
                        // mode-1 loader. The image is fitted and center-cropped into imageLeft,
                        // with file_small shown if loading fails.
                        if (boxItem.isImage && boxItem.imgTHUMB720BY480URL != null && boxItem.imgTHUMB720BY480URL.isNotEmpty()) {
                            binding.imageLeft.visibility = View.VISIBLE
                            (loader as Picasso).load(boxItem.imgTHUMB720BY480URL).run {
                                error(R.drawable.file_small)
                                fit()
                                centerCrop()
                                val circleBorderShape = AppUtils.buildSystemGreyShapeForContext(context)
                                transform(circleBorderShape)
                                // No callback is given, so the row does not react when the load
                                // completes.
                                into(binding.imageLeft, null)
                            }
                        } else if (boxItem.type != null && boxItem.type.isNotEmpty()) {
                            // Non-image files, or images without a thumbnail, show the centered
                            // icon and the file type formatted by StringUtils instead of a
                            // picture. Files with no type only hide the type text.
                            binding.imageLeft.visibility = View.GONE
                            binding.imageCenter.visibility = View.VISIBLE
                            binding.titleText.visibility = View.VISIBLE
                            binding.titleText.text = StringUtils.formatFileType(boxItem.type.toString())
                        } else {
                            binding.titleText.visibility = View.GONE
                        }
                        // The primary text is set to the title even when the title is null.
                        binding.primaryButtonText.text = boxItem.title
                        var hideSize: Boolean
                        // An empty short-size string hides the size line. A NullPointerException
                        // while formatting the size is logged and printed, then the size line is
                        // hidden so the rest of the row still binds.
                        try {
                            hideSize = AppUtils.formatFileSizeShort(boxItem.size.toLong()).isEmpty()
                            if (!hideSize) {
                                binding.subtitleText.visibility = View.VISIBLE
                                binding.subtitleText.text = TextJoiner.formatSizeText(AppUtils.formatFileSizeShort(boxItem.size.toLong()))
                            } else {
                                binding.subtitleText.visibility = View.GONE
                            }
                        } catch (e: NullPointerException) {
                            ErrorLogger.logException(e)
                            e.printStackTrace()
                            binding.subtitleText.visibility = View.GONE
                        }
                        // Same favourite display as content cards, applied to imageRight inside
                        // actionRow: the tag string and the drawable both follow isFavorited.
                        if (favouritesEnabled) {
                            binding.actionRow.visibility = View.VISIBLE
                            if (boxItem.isFavorited) {
                                binding.imageRight.tag = "enabled"
                                binding.imageRight.setBackgroundResource(R.drawable.favourite_colour_28)
                            } else {
                                binding.imageRight.tag = "disabled"
                                binding.imageRight.setBackgroundResource(R.drawable.favourites_profile_unselected)
                            }
                        } else {
                            binding.actionRow.visibility = View.GONE
                        }
                        // Both listeners receive this adapter and the holder. The footer listener
                        // is also given the adapter position that was current at bind time.
                        binding.actionRow.setOnClickListener(ActionClickListener(5, searchPeopleHolder, boxItem, this))
                        binding.footerRow.setOnClickListener(ListItemClickListener(boxItem, position, this, searchPeopleHolder, 0))
                    }
                }

                // File-mode placeholder rows spin only when AppUtils reports a network connection.
                // Offline, the progress bar is hidden, so the end of the list shows nothing.
                1 -> if (holder is SearchPageHolder) {
                    val pageHolder = holder
                    if (AppUtils.isNetworkAvailable()) {
                        val progressBinding = pageHolder.binding
                        progressBinding.progressBar.setVisibility(View.VISIBLE)
                        progressBinding.progressBar.isIndeterminate = true
                    } else {
                        pageHolder.binding.progressBar.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * Both modes do the same thing: clear items, copy every element of data (including null
     * placeholders) into it, and redraw all rows. Later changes to data itself do not reach the
     * adapter.
     */
    fun replaceItems(data: ArrayList<Any?>) {
        when (viewMode) {
            0 -> {
                items.clear()
                items.addAll(data)
                notifyDataSetChanged()
            }
            else -> {
                items.clear()
                items.addAll(data)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * A null entry becomes type 1 (progress row) and anything else becomes type 0, the same in
     * both modes. For example, [a, b, null] gives types 0, 0, 1, so the last row is created with
     * the progress layout.
     */
    override fun getItemViewType(position: Int): Int {
        when (viewMode) {
            0 -> if (items.get(position) == null) {
                return 1
            } else {
                return 0
            }
            else -> if (items.get(position) == null) {
                return 1
            } else {
                return 0
            }
        }
    }

    /**
     * Entry point for BindableAdapter. The value is cast unchecked to ArrayList<Any?>, so a value
     * that is not an ArrayList fails the cast here, and a list of the wrong element type fails
     * later when a row is bound.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setData(data: Any?) {
        when (viewMode) {
            0 -> replaceItems(data as ArrayList<Any?>)
            else -> replaceItems(data as ArrayList<Any?>)
        }
    }
}

/*
 * Feeds a RecyclerView with one of two row sets, fixed at construction: content items in mode 0 or
 * favourite files in mode 1. Both modes share one items list. A null slot becomes a progress-bar
 * footer row of view type 1, and every other slot becomes a data row of type 0. onCreateViewHolder
 * and onBindViewHolder branch first on mode and then on view type. setData and setItems replace
 * the whole list and redraw it, while setContentRead changes one content item in place. File rows
 * load thumbnails through loadImage, which uses the object built by the mode-1 constructor.
 */
package app.content.list2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.r_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingInflater
import app.databinding3.EventItemBaseBinding
import app.databinding3.ProgressBarBinding
import app.databinding3.StatusCardBinding
import app.core.BitmapCache
import app.click.ListItemClickListener
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.k_2
import com.squareup.picasso.Picasso
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.x
import com.squareup.picasso.c0_2
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import app.util.EventDateFormatter
import common.ViewVisibility
import base.AppContext
import crash.CrashReporter
import app.dates.EventDateViewModel as EventStandardViewModel
import app.files.model.FileEntry
import format.TextFormat
import app.ui.holders2.PrimaryViewHolder
import app.ui.holders2.SecondaryViewHolder
import app.imageload.PicassoRequest
import java.util.Locale
import app.album.listener2.ActionClickListener
import locale.LocaleManager
import app.content3.ContentItem
import app.net.AppPreferences
import strings.StringUtils
import util.AppUtils

/**
 * Implements BindableAdapter so a list can arrive through setData as an untyped value; the
 * constructor that was called fixes mode, and nearly every method branches on it.
 */
class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, BindableAdapter<Any?> {
    /**
     * Picks the layout and holder from mode and from the view type given by getItemViewType. In
     * mode 1, type 0 gets PrimaryViewHolder over favourites_files_adapter_row; in mode 0, type 0
     * gets ContentViewHolder over content_adapter_layout_newdesign. Any other type gets that
     * mode's footer holder over item_progress_bar. Each binding is cast to the class its holder
     * expects, so a layout and its binding class must be changed together.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        if (mode != 0) {
            return if (i == 0) {
                PrimaryViewHolder(
                    BindingInflater.inflate(
                        parent,
                        R.layout.favourites_files_adapter_row,
                        parent,
                        false,
                        null
                    ) as app.databinding3.StatusCardBinding
                )
            } else
                SecondaryViewHolder(
                    BindingInflater.inflate(
                        parent,
                        R.layout.item_progress_bar,
                        parent,
                        false,
                        null
                    ) as app.databinding3.ProgressBarBinding
                )
        } else if (i == 0) {
            return ContentViewHolder(
                BindingInflater.inflate(
                    parent,
                    R.layout.content_adapter_layout_newdesign,
                    parent,
                    false,
                    null
                ) as app.databinding3.EventItemBaseBinding
            )
        } else
            return SiteViewHolder(
                BindingInflater.inflate(parent, R.layout.item_progress_bar, parent, false, null) as app.databinding3.ProgressBarBinding
            )
    }

    /**
     * Walks items in order and sets hasRead on the first ContentItem whose contentId matches,
     * returning true. Later items with the same id keep their flag. An empty list or no match
     * returns false. Nothing is notified here, so the caller must rebind the row before the
     * buttonNorneto marker, which depends on hasRead, changes on screen.
     */
    fun setContentRead(contentID: String, z: Boolean): Boolean {
        if (this.items.size > 0) {
            // The cast assumes every slot is a ContentItem, so this only fits mode 0. A null
            // footer slot is skipped.
            for (contentItem in this.items as ArrayList<ContentItem?>) {
                if (contentItem != null && contentItem.contentId == contentID) {
                    contentItem.hasRead = z
                    return true
                }
            }
        }
        return false
    }

    /**
     * Resolves strings, colours and drawables while binding and is passed to AppUtils to build the
     * chip transformation for images.
     */
    val context: Context
    /**
     * Holds the event view model in mode 0 and the object built by the second constructor in mode
     * 1. loadImage casts it to Picasso and is only called from the mode-1 branch of
     * onBindViewHolder.
     */
    val dataSource: Any
    val favouriteListener: FavouriteListener
    /**
     * Backing list for both modes. Null entries are footer rows; other entries must be ContentItem
     * in mode 0 or FileEntry in mode 1 to match the casts in onBindViewHolder and setContentRead.
     */
    val items: ArrayList<Any?>

    // 0: content list, 1: favourite files
    val mode: Int
    /**
     * When true, binding shows the favourite control on each row. For blog posts it also keeps
     * imgUrl as the image instead of the landscape-file fallbacks.
     */
    val showFavourite: Boolean

    /**
     * Content-list constructor: it sets mode 0 and stores the view model in dataSource. No image
     * loader is built, which is why only mode-1 binding reaches loadImage.
     */
    constructor(
        bool: Boolean,
        eventStandardViewModel: EventStandardViewModel,
        favouriteListener: FavouriteListener,
        context: Context
    ) : super() {
        items = ArrayList()
        mode = 0
        showFavourite = bool
        dataSource = eventStandardViewModel
        this.favouriteListener = favouriteListener
        this.context = context
    }

    /**
     * Favourite-files constructor: it sets mode 1 and assembles the object used by loadImage from
     * AppUtils.getOkHttpClient, a BitmapCache and the pieces below. All of them are bound to the
     * application context, not to the context argument.
     */
    constructor(
        z: Boolean,
        context: Context,
        favouriteListener: FavouriteListener
    ) : super() {
        items = ArrayList()
        mode = 1
        showFavourite = z
        this.context = context
        this.favouriteListener = favouriteListener
        // Picasso instance used for the file thumbnails
        val appContext = AppContext.instance ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext = appContext.applicationContext
        val downloader = x(AppUtils.getOkHttpClient())
        // This single cache object is handed to the stats, the dispatcher and the final object, so
        // all three share one store.
        val cache = BitmapCache(applicationContext, 2)
        val service = f0_2()
        // IDENTITY returns each request unchanged, so no request is rewritten before loading.
        val transformer = Picasso.RequestTransformer.IDENTITY
        val stats = k0_2(cache)
        val dispatcher = k_2(applicationContext, service, c0_2.m, downloader, cache, stats)
        dataSource = c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
    }

    /**
     * Counts every slot, null footers included, in both modes. For example, three items plus a
     * trailing null give four rows, the last being the progress row.
     */
    override fun getItemCount(): Int {
        return if (mode != 0) {
            items.size
        } else items.size
    }

    /**
     * Returns 1 for a null slot and 0 for any item, the same in both modes; onCreateViewHolder and
     * onBindViewHolder depend on exactly these two values. Example: items [a, b, null] yield types
     * 0, 0, 1.
     */
    override fun getItemViewType(i: Int): Int {
        val obj = items
        if (mode != 0) {
            if (obj[i] == null) return 1
            return 0
        } else if (obj[i] == null) return 1
        return 0
    }

    /**
     * Branches on mode, then view type, then holder class; a null item or a holder of another
     * class returns without touching the views. Because holders are recycled, each visibility and
     * listener is written on every bind rather than relying on layout defaults.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        i: Int
    ) {
        val obj = items
        val i2 = mode
        val z = showFavourite
        val context = context
        if (i2 != 0) {
            if (holder.itemViewType == 0) {
                if (holder is PrimaryViewHolder) {
                    // In mode 1 a non-null slot must be a FileEntry, or this cast throws.
                    val eventEntry = obj[i] as FileEntry?
                    if (eventEntry != null) {
                        val favouriteUnselected =
                            R.drawable.favourites_profile_unselected
                        AppUtils.tintGray1Icon(favouriteUnselected, context)

                        val binding =
                            (holder as PrimaryViewHolder).binding
                        val featuredSiteImageView = binding.iconStart
                        val labelTextView2 = binding.label
                        // The caption is only shown when the entry has a non-empty context.
                        // Otherwise the caption is hidden.
                        if (eventEntry.context != null && eventEntry.context.length != 0) {
                            // The caption is set to R.string.file_gdrive when
                            // AppUtils.isGoogleDrive accepts the context. It is set to the
                            // capitalised globalsearch_box string when the context matches the
                            // literal below ignoring case. Any other non-empty context hides it.
                            if (AppUtils.isGoogleDrive(eventEntry.context)) {
                                binding.caption.text =
                                    context.resources.getString(R.string.file_gdrive)
                                binding.caption.visibility = View.VISIBLE
                            } else if (eventEntry.context.equals(
                                    "box",
                                    ignoreCase = true
                                )
                            ) {
                                val type = context.resources.getString(R.string.globalsearch_box)
                                binding.caption.text = StringUtils.capitalize(type)
                                binding.caption.visibility = View.VISIBLE
                            } else {
                                binding.caption.visibility = View.GONE
                            }
                        } else {
                            binding.caption.visibility = View.GONE
                        }
                        // Resets the image area before a thumbnail is chosen: image shown, middle
                        // icon and type label hidden. Only the last fallback below swaps them.
                        featuredSiteImageView.visibility = View.VISIBLE
                        binding.iconMiddle.visibility = View.GONE
                        labelTextView2.visibility = View.GONE
                        // Thumbnail order: an image entry with a non-empty 720x480 URL loads that
                        // URL. Otherwise the first available of these is used: a URL built from
                        // contentDocumentId, thumbnailImg, and finally the type as a label.
                        // Example: a non-image entry with no document id, no thumbnail and type
                        // "pdf" hides iconStart and shows iconMiddle with the label from
                        // StringUtils.toPascalCase("pdf").
                        if (!eventEntry.isImage || eventEntry.imgTHUMB720BY480URL == null || eventEntry.imgTHUMB720BY480URL.length == 0) {
                            if (StringUtils.hasText(eventEntry.contentDocumentId)) {
                                val buildThumbnailUrl =
                                    AppUtils.buildThumbnailUrl(eventEntry.contentDocumentId)
                                loadImage(featuredSiteImageView, buildThumbnailUrl)
                            } else if (StringUtils.hasText(eventEntry.thumbnailImg)) {
                                loadImage(featuredSiteImageView, eventEntry.thumbnailImg)
                            } else if (eventEntry.type == null || eventEntry.type.length == 0) {
                                labelTextView2.visibility = View.GONE
                            } else {
                                featuredSiteImageView.visibility = View.GONE
                                binding.iconMiddle.visibility = View.VISIBLE
                                labelTextView2.visibility = View.VISIBLE
                                labelTextView2.text = StringUtils.toPascalCase(eventEntry.type.toString())
                            }
                        } else {
                            loadImage(featuredSiteImageView, eventEntry.imgTHUMB720BY480URL)
                        }
                        // The heading always receives the title; the subtitle below holds the
                        // formatted size or is hidden.
                        val view2 = binding.heading
                        val view3 = binding.subtitle
                        view2.text = eventEntry.title
                        // The subtitle shows AppUtils.convertbytetoSize only when that text is
                        // non-empty and size is above zero, so a zero-byte file has no subtitle. A
                        // NullPointerException while reading or formatting the size is sent to
                        // CrashReporter and also hides the subtitle instead of failing the bind.
                        try {
                            if (AppUtils.convertbytetoSize(eventEntry.size.toLong()).length != 0 && eventEntry.size > 0) {
                                val fileSize = AppUtils.convertbytetoSize(
                                    eventEntry.size.toLong()
                                )
                                view3.text = TextFormat.asString(fileSize)
                                view3.visibility = View.VISIBLE
                            } else {
                                view3.visibility = View.GONE
                            }
                        } catch (e: NullPointerException) {
                            CrashReporter.recordException(e)
                            e.printStackTrace()
                            view3.visibility = View.GONE
                        }
                        val RelativeLayout = binding.footerLayout
                        // With showFavourite on, the footer is shown and iconEnd gets a tag and
                        // background that agree with isFavorited. Both are rewritten on each bind
                        // so a recycled row cannot keep the previous entry's state.
                        if (z) {
                            RelativeLayout.visibility = View.VISIBLE
                            val iconEnd = binding.iconEnd
                            if (eventEntry.isFavorited) {
                                iconEnd.tag = "enabled"
                                iconEnd.setBackgroundResource(R.drawable.favourite_colour_28)
                            } else {
                                iconEnd.tag = "disabled"
                                iconEnd.setBackgroundResource(R.drawable.favourites_profile_unselected)
                            }
                        } else {
                            RelativeLayout.visibility = View.GONE
                        }
                        // Listeners are replaced on every bind so a recycled view always refers to
                        // the entry now shown. The footer gets ActionClickListener and the body
                        // gets ListItemClickListener, which also receives position i as it was at
                        // bind time.
                        RelativeLayout.setOnClickListener(
                            ActionClickListener(
                                19,
                                holder,
                                eventEntry,
                                this
                            )
                        )
                        binding.bodyLayout.setOnClickListener(
                            ListItemClickListener(
                                eventEntry,
                                i,
                                this,
                                holder,
                                7
                            )
                        )
                        return
                    }
                    return
                }
                return
            } else if (holder.itemViewType == 1 && holder is SecondaryViewHolder) {
                // The mode-1 footer spins only when AppUtils.isNetworkAvailable is true. Offline
                // the row stays but its bar is hidden, while the mode-0 footer always spins.
                val progressBar = (holder as SecondaryViewHolder).binding
                if (AppUtils.isNetworkAvailable()) {
                    progressBar.progressBar.visibility = View.VISIBLE
                    progressBar.progressBar.isIndeterminate = true
                    return
                }
                progressBar.progressBar.visibility = View.GONE
                return
            } else {
                return
            }
        } else if (holder.itemViewType == 0) {
            if (holder is ContentViewHolder) {
                val favouriteUnselected2 =
                    R.drawable.favourites_profile_unselected
                AppUtils.tintGray1Icon(favouriteUnselected2, context)

                // In mode 0 a non-null slot must be a ContentItem, or this cast throws.
                val contentItem = obj[i] as ContentItem?
                if (contentItem != null) {
                    val binding2 =
                        (holder as ContentViewHolder).binding
                    // Mirrors the file-row favourite logic: the container is shown only with
                    // showFavourite, and favouriteImage gets a matching tag and background.
                    if (z) {
                        binding2.favoriteContainer.visibility = View.VISIBLE
                        val isFavorited = contentItem.isFavorited
                        val imageView2 = binding2.favouriteImage
                        if (isFavorited) {
                            imageView2.tag = "enabled"
                            imageView2.setBackgroundResource(R.drawable.favourite_colour_28)
                        } else {
                            imageView2.tag = "disabled"
                            imageView2.setBackgroundResource(R.drawable.favourites_profile_unselected)
                        }
                    } else {
                        binding2.favoriteContainer.visibility = View.GONE
                    }
                    val frameLayout = binding2.favoriteContainer
                    // The click listener is attached even when showFavourite has hidden the
                    // container.
                    frameLayout.setOnClickListener(FavouriteClickListener(holder, this, contentItem))
                    // Rows lacking a title or a type stop here, after the favourite controls;
                    // every step below reads one of these two values.
                    if (contentItem.title == null || contentItem.type == null) {
                        return
                    }
                    val dateText = binding2.dateText
                    // The default date line is AppUtils.formatEditedDate built from publishAt and
                    // modifiedAt. It is hidden when publishAt is null or empty, and the event
                    // branch below may hide or replace it again.
                    if (contentItem.publishAt != null && contentItem.publishAt.length > 0) {
                        dateText.visibility = View.VISIBLE
                        dateText.text = AppUtils.formatEditedDate(
                            context, contentItem.publishAt, contentItem.modifiedAt
                        )
                    } else {
                        dateText.visibility = View.GONE
                    }

                    // Views only present in the tablet layout
                    val infoLinearLayoutTablet = binding2.favoriteLayout
                    val contentInfo = binding2.textViewDescription
                    // On tablets the favourite layout is hidden and the excerpt is shown in the
                    // description view when AppUtils.isValidString accepts it. The safe calls are
                    // needed because these views can be null.
                    if (AppUtils.isTablet()) {
                        infoLinearLayoutTablet?.visibility = View.GONE
                        if (AppUtils.isValidString(contentItem.excerpt)) {
                            contentInfo?.visibility = View.VISIBLE
                            contentInfo?.text = contentItem.excerpt
                        } else {
                            contentInfo?.visibility = View.GONE
                        }
                        // On tablets with a valid author, dateText is filled with
                        // R.string.feed_grouped_content_by_on using the author and the formatted
                        // date. This overwrites the date set just above, and dateText is hidden
                        // when publishAt is empty.
                        if (AppUtils.isValidString(contentItem.authorName)) {
                            val author = contentItem.authorName
                            val textView3 = binding2.dateText
                            if (contentItem.publishAt != null && contentItem.publishAt.length > 0) {
                                textView3.visibility = View.VISIBLE
                                textView3.text = context.getString(
                                    R.string.feed_grouped_content_by_on,
                                    *arrayOf<Any>(
                                        author,
                                        AppUtils.formatEditedDate(
                                            context,
                                            contentItem.publishAt,
                                            contentItem.modifiedAt
                                        )
                                    )
                                )
                            } else {
                                textView3.visibility = View.GONE
                            }
                        }
                    }

                    // Matches "Event" ignoring case, so "event" and "EVENT" both take the event
                    // layout.
                    val equals: Boolean = contentItem.type.equals(
                        "Event",
                        true
                    )
                    val title =
                        binding2.contentTitleText
                    val eventDateLayout = binding2.dateLayout
                    val typeButton = binding2.contentTypeButton
                    val titleImageView = binding2.titleImage
                    if (equals) {
                        // Type labels are upper-cased with the device's default locale, so the
                        // result can differ by locale.
                        typeButton.text = context.resources.getString(R.string.content_list_type_event).uppercase(
                            Locale.getDefault()
                        )
                        eventDateLayout.visibility = View.VISIBLE
                        val startDate = contentItem.startsAt
                        val dateView = binding2.eventTitleText
                        // First fills the day and month boxes from startsAt. When a timezone name
                        // is present, the formatter output below overwrites both.
                        if (startDate != null && startDate.length > 0) {
                            binding2.eventBottomText.setText(AppUtils.formatDayOfMonth(context, contentItem.startsAt, true))
                            dateView.setText(AppUtils.formatMonthAbbrev(contentItem.startsAt, true))
                        }
                        titleImageView.visibility = View.GONE
                        dateText.visibility = View.GONE
                        // With a valid timezoneName, EventDateFormatter combines the event's zone,
                        // its offset, its start and end, its all-day and multi-day flags, the app
                        // locale and the user's zone from AppPreferences. Its startDate goes to
                        // dateText and its monthDate drives the day number and upper-case month,
                        // replacing the startsAt values.
                        if (AppUtils.isValidString(contentItem.timezoneName)) {
                            val formatter = EventDateFormatter(1)
                            val entry = formatter.formatEventDate(
                                contentItem.timezoneIso,
                                context,
                                i,
                                contentItem.timezoneName,
                                contentItem.timezoneOffset.toLong(),
                                contentItem.startsAt,
                                contentItem.endsAt,
                                contentItem.isAllDay,
                                contentItem.isMultiDay,
                                LocaleManager.getLocale(AppContext.instance),
                                AppPreferences.getCurrentUserTimeZone().toLong()
                            )
                            dateText.visibility = View.VISIBLE
                            dateText.text = entry.startDate
                            dateText.tag = context.getString(R.string.accessibility)
                            val monthDate = entry.monthDate
                            binding2.eventBottomText.setText(AppUtils.formatDayNumber(monthDate))
                            dateView.setText(AppUtils.formatMonthUpper(monthDate))
                        } else {
                            // Tablet events without a timezone name fill dateMonthText and
                            // dateDayText in one of four ways. Multi-day all-day shows a date
                            // range plus the all-day text. Single all-day shows one date plus the
                            // all-day text. Multi-day timed shows a date range plus a time range.
                            // Any other event whose start and end are valid shows one date plus a
                            // time range. Example: a timed event over two days gets the
                            // formatMonthDayShort start date and the end date joined by
                            // TextFormat.joinWithDash, and below it the start and end times joined
                            // the same way.
                            if (AppUtils.isTablet()) {
                                contentInfo?.visibility = View.GONE
                                infoLinearLayoutTablet?.visibility = View.VISIBLE
                                val isMultiDay = contentItem.isMultiDay
                                val contentDay = binding2.dateMonthText
                                val contentMonth = binding2.dateDayText
                                if (isMultiDay && contentItem.isAllDay) {
                                    if (AppUtils.isValidString(
                                            contentItem.startsAt
                                        ) && AppUtils.isValidString(contentItem.endsAt)
                                    ) {
                                        if (contentDay != null) {
                                            val day = AppUtils.formatMonthDayShort(contentItem.startsAt)
                                            val month = AppUtils.getMultiDayEvent_DateFromat_new_2(contentItem.endsAt)
                                            contentDay.setText(TextFormat.joinWithDash(day, month))
                                        }
                                        if (contentMonth != null) {
                                            contentMonth.setText(
                                                context.resources.getString(R.string.event_all_day)
                                            )
                                        }
                                    }
                                } else if (contentItem.isAllDay) {
                                    if (AppUtils.isValidString(contentItem.startsAt)) {
                                        contentDay?.text = AppUtils.getMultiDayEvent_DateFromat_new_2(
                                            contentItem.startsAt
                                        )
                                        if (contentMonth != null) {
                                            contentMonth.text = context.resources.getString(
                                                R.string.event_all_day
                                            )
                                        }
                                    }
                                } else if (contentItem.isMultiDay) {
                                    if (AppUtils.isValidString(
                                            contentItem.startsAt
                                        ) && AppUtils.isValidString(contentItem.endsAt)
                                    ) {
                                        if (contentDay != null) {
                                            val day = AppUtils.formatMonthDayShort(contentItem.startsAt)
                                            val month = AppUtils.getMultiDayEvent_DateFromat_new_2(contentItem.endsAt)
                                            contentDay.setText(TextFormat.joinWithDash(day, month))
                                        }
                                        if (contentMonth != null) {
                                            val day = AppUtils.getTime_new_withoutOffset(
                                                contentItem.startsAt
                                            )
                                            val month = AppUtils.getTime_new_withoutOffset(
                                                contentItem.endsAt
                                            )
                                            contentMonth.setText(TextFormat.joinWithDash(day, month))
                                        }
                                    }
                                } else if (AppUtils.isValidString(
                                        contentItem.startsAt
                                    ) && AppUtils.isValidString(contentItem.endsAt)
                                ) {
                                    contentDay?.text = AppUtils.getMultiDayEvent_DateFromat_new_2(
                                        contentItem.startsAt
                                    )
                                    if (contentMonth != null) {
                                        val day = AppUtils.getTime_new_withoutOffset(contentItem.startsAt)
                                        val month = AppUtils.getTime_new_withoutOffset(contentItem.endsAt)
                                        contentMonth.setText(TextFormat.joinWithDash(day, month))
                                    }
                                }
                                // The accessibility string is set as the tag on dateDayText here,
                                // and on the title just below, only in this branch where no
                                // timezone name is present.
                                if (contentMonth != null) {
                                    contentMonth.tag = context.getString(R.string.accessibility)
                                }
                            }
                            title.tag = context.getString(R.string.accessibility)
                        }
                    } else {
                        // Album, Page and blog rows share one pattern: set the type label, hide
                        // the event date box, and show the tinted placeholder. When an image path
                        // is valid, titleImage is also shown and a PicassoRequest is built for it.
                        // Types other than these three leave these views as they are.
                        val relativeLayout =
                            binding2.imagePlaceholderFrame
                        val imagePlaceholder = binding2.placeholderImage
                        if (contentItem.type.equals("Album", true)) {
                            val user =
                                context.resources.getString(R.string.content_list_type_album).uppercase(
                                    Locale.getDefault()
                                )
                            typeButton.text = user
                            eventDateLayout.visibility = View.GONE
                            val path = contentItem.imgLandscape
                            if (AppUtils.isValidString(path)) {
                                titleImageView.visibility = View.VISIBLE
                                relativeLayout.visibility = View.VISIBLE
                                imagePlaceholder.visibility = View.VISIBLE
                                AppUtils.setTintedIcon(
                                    context,
                                    imagePlaceholder,
                                    R.drawable.album_placeholder_content
                                )
                                imagePlaceholder.setBackgroundResource(R.drawable.album_placeholder_content)
                                // The request carries the chip transformation and a
                                // PlaceholderLoadCallback, whose second argument differs per type:
                                // 0 for album, 1 for page, 2 for blog.
                                val request = PicassoRequest(path, titleImageView, 2)
                                request.transformation = (AppUtils.buildChipDrawable(context))
                                request.tag = PlaceholderLoadCallback(holder, 0)
                                r_2.A(request)
                            } else {
                                titleImageView.visibility = View.GONE
                                relativeLayout.visibility = View.VISIBLE
                                imagePlaceholder.visibility = View.VISIBLE
                                AppUtils.setTintedIcon(
                                    context,
                                    imagePlaceholder,
                                    R.drawable.album_placeholder_content
                                )
                                imagePlaceholder.setBackgroundResource(R.drawable.album_placeholder_content)
                            }
                        } else if (contentItem.type.equals("Page", true)) {
                            val user =
                                context.resources.getString(R.string.content_list_type_page).uppercase(
                                    Locale.getDefault()
                                )
                            typeButton.text = user
                            eventDateLayout.visibility = View.GONE
                            val path = contentItem.imgLandscape
                            if (AppUtils.isValidString(path)) {
                                titleImageView.visibility = View.VISIBLE
                                relativeLayout.visibility = View.VISIBLE
                                imagePlaceholder.visibility = View.VISIBLE
                                AppUtils.setTintedIcon(
                                    context,
                                    imagePlaceholder,
                                    R.drawable.page_placeholder_content
                                )
                                imagePlaceholder.setBackgroundResource(
                                    R.drawable.page_placeholder_content
                                )
                                val request = PicassoRequest(
                                    path,
                                    titleImageView,
                                    2
                                )
                                request.transformation = (AppUtils.buildChipDrawable(context))
                                request.tag = (PlaceholderLoadCallback(holder, 1))
                                r_2.A(request)
                            } else {
                                titleImageView.visibility = View.GONE
                                relativeLayout.visibility = View.VISIBLE
                                imagePlaceholder.visibility = View.VISIBLE
                                AppUtils.setTintedIcon(
                                    context,
                                    imagePlaceholder,
                                    R.drawable.page_placeholder_content
                                )
                                imagePlaceholder.setBackgroundResource(R.drawable.page_placeholder_content)
                            }
                        } else if (contentItem.type.equals("blog_post", ignoreCase = true) || contentItem.type.equals("BlogPost", ignoreCase = true)
                        ) {
                            eventDateLayout.visibility = View.GONE
                            val user =
                                context.resources.getString(R.string.content_list_type_blog).uppercase(
                                    Locale.getDefault()
                                )
                            typeButton.text = user
                            // The blog image starts as imgUrl and stays so when showFavourite is
                            // true. Otherwise imgLandscapeFile decides: its 720x480 thumbnail,
                            // else its full URL, else an empty path; without that file, img is
                            // used. Example: showFavourite false and a landscape file with only a
                            // full URL gives imgFullURL.
                            var str6: String? = contentItem.imgUrl
                            if (!z) {
                                if (contentItem.imgLandscapeFile != null) {
                                    if (AppUtils.isValidString(
                                            contentItem.imgLandscapeFile.imgTHUMB720BY480URL
                                        )
                                    ) {
                                        str6 =
                                            contentItem.imgLandscapeFile.imgTHUMB720BY480URL
                                    } else if (AppUtils.isValidString(
                                            contentItem.imgLandscapeFile.imgFullURL
                                        )
                                    ) {
                                        str6 =
                                            contentItem.imgLandscapeFile.imgFullURL
                                    } else {
                                        str6 = ""
                                    }
                                } else {
                                    str6 = contentItem.img
                                }
                            }
                            val path = str6
                            if (AppUtils.isValidString(path)) {
                                titleImageView.visibility = View.VISIBLE
                                relativeLayout.visibility = View.VISIBLE
                                imagePlaceholder.visibility = View.VISIBLE
                                AppUtils.setTintedIcon(
                                    context,
                                    imagePlaceholder,
                                    R.drawable.blog_placeholder_content
                                )
                                imagePlaceholder.setBackgroundResource(
                                    R.drawable.blog_placeholder_content
                                )
                                val request = PicassoRequest(path, titleImageView, 2)
                                request.transformation = (AppUtils.buildChipDrawable(context))
                                request.tag = (PlaceholderLoadCallback(holder, 2))
                                r_2.A(request)
                            } else {
                                titleImageView.visibility = View.GONE
                                relativeLayout.visibility = View.VISIBLE
                                imagePlaceholder.visibility = View.VISIBLE
                                AppUtils.setTintedIcon(
                                    context,
                                    imagePlaceholder,
                                    R.drawable.blog_placeholder_content
                                )
                                imagePlaceholder.setBackgroundResource(R.drawable.blog_placeholder_content)
                            }
                        }
                    }


                    // eventDateText is made clickable and enabled, gets its own
                    // FavouriteClickListener, and has its background set by hasSeen: systemgrey6
                    // for seen items and white otherwise.
                    val textView = binding2.eventDateText
                    textView.isClickable = true
                    textView.isEnabled = true
                    if (contentItem.title == null || contentItem.title.length <= 0) {
                        title.visibility = View.GONE
                    } else {
                        title.visibility = View.VISIBLE
                        title.text = contentItem.title
                    }
                    textView.setOnClickListener(FavouriteClickListener(holder, contentItem, this))
                    if (contentItem.hasSeen) {
                        textView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.systemgrey6
                            )
                        )
                    } else {
                        textView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    }
                    val contentNorneTo =
                        binding2.buttonNorneto
                    // buttonNorneto is shown only for items where isNorneTo() is true and hasRead
                    // is false. setContentRead flips hasRead, so that item's marker disappears on
                    // its next bind.
                    if (contentItem.isNorneTo() && !contentItem.hasRead) {
                        ViewVisibility.show(contentNorneTo)
                        return
                    }
                    ViewVisibility.hide(contentNorneTo)
                    return
                }
                return
            } else {
                return
            }
        } else if (holder.itemViewType == 1) {
            if (holder is SiteViewHolder) {
                val progressBar2 = (holder as SiteViewHolder).binding
                progressBar2.progressBar.visibility = View.VISIBLE
                progressBar2.progressBar.isIndeterminate = true
            }
            return
        }
    }

    /**
     * Clears items, copies in every element of data and redraws the whole list. The elements must
     * fit the casts of the current mode, and any nulls become footer rows.
     */
    fun setItems(data: ArrayList<*>) {
        val obj = this.items
        if (mode != 0) {
            obj.clear()
            obj.addAll(data)
            notifyDataSetChanged()
        } else {
            obj.clear()
            obj.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Entry point for BindableAdapter. The value must be an ArrayList; a null or any other type
     * makes the cast throw before the list is touched.
     */
    override fun setData(obj: Any?) {
        if (mode != 0) {
            setItems((obj as ArrayList<*>))
        } else {
            setItems(obj as ArrayList<*>)
        }
    }

    /**
     * Loads str into imageView through the mode-1 object cast to Picasso. fit and centerCrop scale
     * the image to the view's measured size, the chip transformation from AppUtils is applied, and
     * file_small is shown if loading fails. No completion callback is passed.
     */
    fun loadImage(imageView: ImageView?, str: String?) {
        val request = (dataSource as Picasso).load(str)
        request.error(R.drawable.file_small)
        request.fit()
        request.centerCrop()
        request.transform(AppUtils.buildChipDrawable(context))
        request.into(imageView, null)
    }
}

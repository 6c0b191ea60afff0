/*
 * Shows a RecyclerView list of ContentItem rows, with a progress-bar row for each null entry.
 * setData replaces the whole backing list and calls notifyDataSetChanged, so every row is bound
 * again. getItemViewType maps each entry to type 1 or 2. onCreateViewHolder inflates the matching
 * binding into a ContentViewHolder or ProgressViewHolder. onBindViewHolder fills a content row by
 * the substring it finds in the item's type (Event, Album, Page, or blog_post/BlogPost), and adds
 * extra author, excerpt and event-date text through nullable binding views when
 * AppUtils.isTablet() returns true.
 */
package app.content.list3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.ImageLoader
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingInflater
import app.click.ListItemClickListener
import app.content.list2.PlaceholderLoadCallback
import app.content3.ContentItem
import app.databinding3.EventItemBaseBinding
import app.databinding3.ProgressBarBinding
import event.EventDetailDateModel
import app.dates.EventDateViewModel as EventStandardViewModel
import app.imageload.PicassoRequest
import app.locale.LocaleManager
import app.net.AppPreferences
import strings.TextJoiner
import app.util.EventDateFormatter
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.binding.BindableAdapter

/**
 * setData is the BindableAdapter entry point for new data. The context is used for strings,
 * colours, date formatting and image placeholders in every content bind.
 */
class ContentAdapter(
    eventStandardViewModel: EventStandardViewModel,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any?> {
    /**
     * The index in this list is the adapter position, and getItemCount returns its size. setData
     * clears and refills this same list in place, so the reference held here never changes.
     */
    val items = ArrayList<ContentItem?>()
    /**
     * Starts at -1, which is no valid adapter position.
     */
    var selectedPosition = -1
    var loadingMore: Boolean = false
    /** Set when a row was opened, with the position of that row. */
    var isItemClicked: Boolean = false
    /**
     * Starts at -1, like selectedPosition, which is no valid adapter position.
     */
    var clickedPosition: Int = -1

    /**
     * Reads items[position] directly, so position must lie in 0 until items.size. For example,
     * items = [a, null] gives view types 1 and 2.
     */
    override fun getItemViewType(position: Int): Int {
        val dataObject = items[position]
        return if (dataObject != null) {
            1
        } else {
            // A null entry is shown as the loading row
            2
        }
    }

    /**
     * viewType 1 inflates the content layout. Any other value inflates the progress layout, and
     * from getItemViewType that can only be 2. Each inflated binding is cast to the class its
     * holder needs, so each layout must produce that binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = BindingInflater.inflate(
                parent,
                R.layout.content_adapter_layout_newdesign,
                parent,
                false,
                null
            ) as EventItemBaseBinding
            ContentViewHolder(binding)
        } else {
            val binding =
                BindingInflater.inflate(
                    parent,
                    R.layout.item_progress_bar,
                    parent,
                    false,
                    null
                ) as ProgressBarBinding
            ProgressViewHolder(binding)
        }
    }

    /**
     * A content row is filled only when the item, its title and its type are all non-null.
     * Otherwise the row is hidden.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's view type, then also checks the holder class before touching
        // its binding, so a mismatched pair binds nothing.
        when (holder.itemViewType) {
            1 -> {
                if (holder is ContentViewHolder) {
                    val contentItem = items[position]
                    // Visibility is decided before the nested null checks. A row hidden here
                    // leaves all of its child views as they were from any earlier bind.
                    holder.itemView.visibility = if (contentItem?.title != null && contentItem.type != null) View.VISIBLE else View.GONE

                    if (contentItem?.title != null) {
                        if (contentItem.type != null) {
                            with(holder.binding) {

                                // Default date line: a non-empty publishAt is formatted together
                                // with modifiedAt, and a null or empty publishAt hides the line.
                                if (contentItem.publishAt != null) {
                                    if (contentItem.publishAt.isNotEmpty()) {
                                        dateText.visibility = View.VISIBLE
                                        val finalDate = AppUtils.formatEditedDate(
                                            context,
                                            contentItem.publishAt,
                                            contentItem.modifiedAt
                                        )
                                        dateText.text = finalDate
                                    } else {
                                        dateText.visibility = View.GONE
                                    }
                                } else {
                                    dateText.visibility = View.GONE
                                }

                                // On tablets the favorite area is hidden and the excerpt goes into
                                // eventDateText. When authorName is valid, the plain date set just
                                // above is replaced with the feed_grouped_content_by_on string
                                // built from the author and the same formatted date. An item
                                // without a valid authorName keeps the plain date.
                                if (AppUtils.isTablet()) {
                                    favoriteLayout?.visibility = View.GONE
                                    if (AppUtils.isValidString(contentItem.excerpt)) {
                                        eventDateText?.visibility = View.VISIBLE
                                        eventDateText?.text = contentItem.excerpt
                                    } else {
                                        eventDateText?.visibility = View.GONE
                                    }
                                    if (AppUtils.isValidString(contentItem.authorName)) {
                                        if (contentItem.publishAt != null) {
                                            if (contentItem.publishAt.isNotEmpty()) {
                                                dateText.visibility = View.VISIBLE
                                                val finalDate = context.getString(
                                                    R.string.feed_grouped_content_by_on,
                                                    contentItem.authorName,
                                                    AppUtils.formatEditedDate(
                                                        context,
                                                        contentItem.publishAt,
                                                        contentItem.modifiedAt
                                                    )
                                                )
                                                dateText.text = finalDate
                                            } else {
                                                dateText.visibility = View.GONE
                                            }
                                        } else {
                                            dateText.visibility = View.GONE
                                        }
                                    }
                                }

                                // Types are matched with contains, tried in the order Event,
                                // Album, Page, blog. For example, a type containing both "Event"
                                // and "Page" takes the Event branch. A type containing none of
                                // these substrings sets no contentTypeButton text, dateLayout or
                                // image views here.
                                if (contentItem.type.contains("Event")) {
                                    contentTypeButton.text =
                                        context.resources.getString(R.string.content_list_type_event)

                                    dateLayout.visibility = View.VISIBLE
                                    val date = contentItem.startsAt
                                    // If startsAt is null or empty, the day and month texts are
                                    // left empty.
                                    eventBottomText.text = ""
                                    eventTitleText.text = ""
                                    // Only a non-null, non-empty startsAt fills the day text
                                    // (eventBottomText) and the abbreviated month
                                    // (eventTitleText).
                                    if (date != null) {
                                        if (date.isNotEmpty()) {
                                            eventBottomText.text =
                                                AppUtils.formatDayOfMonth(
                                                    context,
                                                    contentItem.startsAt,
                                                    true
                                                )
                                            eventTitleText.text =
                                                AppUtils.formatMonthAbbrev(contentItem.startsAt, true)
                                        }
                                    }
                                    // Event rows show no image. dateText is hidden here even if a
                                    // branch above showed it, and only the timezone branch below
                                    // shows it again.
                                    titleImage.visibility = View.GONE
                                    imagePlaceholderFrame.visibility = View.GONE
                                    placeholderImage.visibility = View.GONE
                                    dateText.visibility = View.GONE
                                    var eventDate: EventDetailDateModel? = null
                                    // With a valid timezoneName, EventDateFormatter builds the
                                    // date model from the item's timezone fields, start, end,
                                    // all-day and multi-day flags, the context locale and the
                                    // user's time zone from AppPreferences. Its result overwrites
                                    // the day and month set from startsAt just above.
                                    if (AppUtils.isValidString(contentItem.timezoneName)) {
                                        run {
                                            val eventNewUtils =
                                                EventDateFormatter(1)
                                            eventDate = eventNewUtils.createDateTextWithIndex(
                                                contentItem.timezoneIso,
                                                context,
                                                position,
                                                contentItem.timezoneName,
                                                contentItem.timezoneOffset.toLong(),
                                                contentItem.startsAt,
                                                contentItem.endsAt,
                                                contentItem.isAllDay,
                                                contentItem.isMultiDay,
                                                LocaleManager.getLocaleFor(context),
                                                AppPreferences.getCurrentUserTimeZone().toLong()
                                            )
                                            dateText.visibility = View.VISIBLE
                                            // eventDate is dereferenced with !!, so
                                            // createDateTextWithIndex must return a non-null model
                                            // for this branch.
                                            val finalDate = eventDate!!.startDate
                                            dateText.text = finalDate
                                            dateText.tag =
                                                context.getString(R.string.accessibility)
                                            val currDate = eventDate!!.monthDate
                                            // Day and month here come from the formatter's
                                            // monthDate, not from startsAt directly.
                                            eventBottomText.text = AppUtils.formatDayNumber(currDate)
                                            eventTitleText.text =
                                                AppUtils.formatMonthUpper(currDate)
                                        }
                                    } else {

                                        // Without a valid timezoneName, only tablets get
                                        // dateMonthText and dateDayText. Other layouts keep the
                                        // day and month taken from startsAt above as the only
                                        // date.
                                        if (AppUtils.isTablet()) {
                                            eventDateText?.visibility = View.GONE
                                            favoriteLayout?.visibility = View.VISIBLE

                                            // Four cases, chosen by the flags in this order:
                                            // multi-day all-day shows a start-to-end date range
                                            // with the all-day label; all-day alone shows one date
                                            // with that label; multi-day alone shows the range
                                            // with a start-to-end time; neither shows one date
                                            // with a start-to-end time. For example, isAllDay
                                            // true, isMultiDay false and a valid startsAt give
                                            // formatDateMonthYear(startsAt) plus event_all_day. A
                                            // case whose dates are not valid writes neither text.
                                            if (contentItem.isMultiDay && contentItem.isAllDay) {
                                                if (AppUtils.isValidString(contentItem.startsAt) && AppUtils.isValidString(
                                                        contentItem.endsAt
                                                    )
                                                ) {
                                                    dateMonthText?.text =
                                                        TextJoiner.joinWithDash(
                                                            AppUtils.formatMonthDayShort(contentItem.startsAt),
                                                            AppUtils.formatDateMonthYear(contentItem.endsAt)
                                                        )
                                                    dateDayText?.text =
                                                        context.resources.getString(R.string.event_all_day)
                                                }
                                            } else if (contentItem.isAllDay) {
                                                if (AppUtils.isValidString(contentItem.startsAt)) {
                                                    dateMonthText?.text =
                                                        AppUtils.formatDateMonthYear(contentItem.startsAt)
                                                    dateDayText?.text =
                                                        context.resources.getString(R.string.event_all_day)
                                                }
                                            } else if (contentItem.isMultiDay) {
                                                if (AppUtils.isValidString(contentItem.startsAt) && AppUtils.isValidString(
                                                        contentItem.endsAt
                                                    )
                                                ) {
                                                    dateMonthText?.text =
                                                        TextJoiner.joinWithDash(
                                                            AppUtils.formatMonthDayShort(contentItem.startsAt),
                                                            AppUtils.formatDateMonthYear(contentItem.endsAt)
                                                        )
                                                    dateDayText?.text =
                                                        TextJoiner.joinWithDash(
                                                            AppUtils.formatTimeAmPm(contentItem.startsAt),
                                                            AppUtils.formatTimeAmPm(contentItem.endsAt)
                                                        )
                                                }
                                            } else {
                                                // This single-day timed case needs both startsAt and
                                                // endsAt valid, because endsAt feeds the time range
                                                // even though only startsAt feeds the date.
                                                if (AppUtils.isValidString(contentItem.startsAt) && AppUtils.isValidString(
                                                        contentItem.endsAt
                                                    )
                                                ) {
                                                    dateMonthText?.text =
                                                        AppUtils.formatDateMonthYear(contentItem.startsAt)
                                                    dateDayText?.text =
                                                        TextJoiner.joinWithDash(
                                                            AppUtils.formatTimeAmPm(contentItem.startsAt),
                                                            AppUtils.formatTimeAmPm(contentItem.endsAt)
                                                        )
                                                }
                                            }
                                            dateDayText?.tag =
                                                context.getString(R.string.accessibility)

                                        }
                                        // Set for every event without a valid timezoneName, on
                                        // tablets and other layouts alike.
                                        contentTitleText.tag = context.getString(R.string.accessibility)
                                    }

                                } else if (contentItem.type.contains("Album")) {
                                    contentTypeButton.text =
                                        context.resources.getString(R.string.content_list_type_album)
                                    dateLayout.visibility = View.GONE
                                    // Album, Page and blog rows follow one pattern. With no
                                    // landscape image, the title image is hidden and only the
                                    // tinted placeholder shows. With an image, the placeholder
                                    // frame and icon stay visible alongside the title image while
                                    // ImageLoader loads imgLandscape into it.
                                    val currItem = contentItem.imgLandscape
                                    val imagePlaceholder = imagePlaceholderFrame
                                    val titleImage = titleImage
                                    val placeholderImage = placeholderImage
                                    if (currItem == null || currItem.isEmpty()) {
                                        titleImage.visibility = View.GONE
                                        imagePlaceholder.visibility = View.VISIBLE
                                        placeholderImage.visibility = View.VISIBLE
                                        // The same drawable is applied both as the tinted icon and
                                        // as the background of placeholderImage.
                                        AppUtils.setTintedIcon(
                                            context,
                                            placeholderImage,
                                            R.drawable.album_placeholder_content
                                        )
                                        placeholderImage.setBackgroundResource(R.drawable.album_placeholder_content)
                                    } else {
                                        titleImage.visibility = View.VISIBLE
                                        imagePlaceholder.visibility = View.VISIBLE
                                        placeholderImage.visibility = View.VISIBLE
                                        AppUtils.setTintedIcon(
                                            context,
                                            placeholderImage,
                                            R.drawable.album_placeholder_content
                                        )
                                        placeholderImage.setBackgroundResource(R.drawable.album_placeholder_content)

                                        // The request's transformation comes from
                                        // AppUtils.buildChipDrawable, and its tag is a
                                        // PlaceholderLoadCallback for this holder. Album, page and
                                        // blog rows pass 3, 4 and 5 to that callback, and all
                                        // three pass 2 to PicassoRequest.
                                        ImageLoader.load(
                                            PicassoRequest(contentItem.imgLandscape, titleImage, 2).apply {
                                                transformation = AppUtils.buildChipDrawable(context)
                                                tag = PlaceholderLoadCallback(holder, 3)
                                            }
                                        )
                                    }
                                } else if (contentItem.type.contains("Page")) {
                                    contentTypeButton.text =
                                        context.resources.getString(R.string.content_list_type_page)
                                    dateLayout.visibility = View.GONE
                                    val currItem = contentItem.imgLandscape
                                    val imagePlaceholder = imagePlaceholderFrame
                                    val titleImage = titleImage
                                    val placeholderImage = placeholderImage
                                    if (currItem == null || currItem.isEmpty()) {
                                        titleImage.visibility = View.GONE
                                        imagePlaceholder.visibility = View.VISIBLE
                                        placeholderImage.visibility =
                                            View.VISIBLE
                                        AppUtils.setTintedIcon(
                                            context,
                                            placeholderImage,
                                            R.drawable.page_placeholder_content
                                        )
                                        placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content)
                                    } else {
                                        titleImage.visibility = View.VISIBLE
                                        imagePlaceholder.visibility = View.VISIBLE
                                        placeholderImage.visibility =
                                            View.VISIBLE
                                        AppUtils.setTintedIcon(
                                            context,
                                            placeholderImage,
                                            R.drawable.page_placeholder_content
                                        )
                                        placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content)

                                        ImageLoader.load(
                                            PicassoRequest(contentItem.imgLandscape, titleImage, 2).apply {
                                                transformation = AppUtils.buildChipDrawable(context)
                                                tag = PlaceholderLoadCallback(holder, 4)
                                            }
                                        )
                                    }
                                } else if (contentItem.type.contains("blog_post") || contentItem.type.contains(
                                        "BlogPost"
                                    )
                                ) {
                                    // Either spelling of the blog type selects this branch.
                                    dateLayout.visibility = View.GONE
                                    contentTypeButton.text =
                                        context.resources.getString(R.string.content_list_type_blog)
                                    val currItem = contentItem.imgLandscape
                                    val imagePlaceholder = imagePlaceholderFrame
                                    val titleImage = titleImage
                                    val placeholderImage = placeholderImage
                                    if (currItem == null || currItem.isEmpty()) {
                                        titleImage.visibility = View.GONE
                                        imagePlaceholder.visibility = View.VISIBLE
                                        placeholderImage.visibility = View.VISIBLE
                                        AppUtils.setTintedIcon(
                                            context,
                                            placeholderImage,
                                            R.drawable.blog_placeholder_content
                                        )
                                        placeholderImage.setBackgroundResource(R.drawable.blog_placeholder_content)

                                    } else {
                                        titleImage.visibility = View.VISIBLE
                                        imagePlaceholder.visibility = View.VISIBLE
                                        placeholderImage.visibility = View.VISIBLE
                                        AppUtils.setTintedIcon(
                                            context,
                                            placeholderImage,
                                            R.drawable.blog_placeholder_content
                                        )
                                        placeholderImage.setBackgroundResource(R.drawable.blog_placeholder_content)

                                        ImageLoader.load(
                                            PicassoRequest(contentItem.imgLandscape, titleImage, 2).apply {
                                                transformation = AppUtils.buildChipDrawable(context)
                                                tag = PlaceholderLoadCallback(holder, 5)
                                            }
                                        )
                                    }
                                }

                                // Set on every bind, because a disabled view does not respond to
                                // the click listener set below.
                                contentTypeLayout.isClickable = true
                                contentTypeLayout.isEnabled = true
                                // title is already known to be non-null from the outer check, so
                                // in practice only an empty title hides the text.
                                if (contentItem.title != null) {
                                    if (contentItem.title.isNotEmpty()) {
                                        contentTitleText.visibility = View.VISIBLE
                                        contentTitleText.text = contentItem.title
                                    } else {
                                        contentTitleText.visibility = View.GONE
                                    }
                                } else {
                                    contentTitleText.visibility = View.GONE
                                }

                                // A new listener is created on each bind and captures this bind's
                                // position, holder and item. Because setData rebinds every row,
                                // the captured values are refreshed after each data change.
                                contentTypeLayout.setOnClickListener(
                                    ListItemClickListener(
                                        this@ContentAdapter, position, holder,
                                        contentItem,
                                        8
                                    )
                                )

                                // Must-read items are white until read and grey after reading.
                                // Items that are not must-read are set to white.
                                when {
                                    // Cases are checked from top to bottom. For example,
                                    // isNorneTo() true with hasRead true skips the first case and
                                    // gets systemgrey6, while isNorneTo() false gets white
                                    // whatever hasRead is.
                                    contentItem.isNorneTo() && !contentItem.hasRead -> {
                                        contentTypeLayout.setBackgroundColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.white
                                            )
                                        )
                                    }
                                    contentItem.isNorneTo() && contentItem.hasRead -> {
                                        contentTypeLayout.setBackgroundColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.systemgrey6
                                            )
                                        )
                                    }
                                    else -> {
                                        contentTypeLayout.setBackgroundColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.white
                                            )
                                        )
                                    }
                                }

                                // norneToButton is hidden and disabled on every bound content row,
                                // whatever the item holds.
                                norneToButton.visibility = View.GONE
                                norneToButton.isEnabled = false
                            }
                        }
                    }
                }
            }
            2 -> {
                if (holder is ProgressViewHolder) {
                    // Progress rows carry no item data. The bar is made visible and indeterminate
                    // on each bind.
                    holder.binding.progressBar.visibility = View.VISIBLE
                    holder.binding.progressBar.isIndeterminate = true
                }
            }
        }
    }

    /**
     * Null loading entries are counted too, so a trailing null adds one progress row.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the entries of the given list into items rather than keeping the caller's list, so
     * later changes to that list do not reach the adapter until setData runs again. data must be a
     * non-null ArrayList, and its element type is not checked by the cast.
     */
    override fun setData(data: Any?) {
        val newData = data as ArrayList<ContentItem?>
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }
}

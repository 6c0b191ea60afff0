/*
 * Binds a list of event items to a RecyclerView. Each non-null entry shows as an event row and
 * anything else shows as a loading-spinner row. getItemViewType picks type 0 or the progress type
 * for each position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it in. Binding reads the item's publish, start and end dates, timezone fields, title, and read
 * and seen flags, and writes text, visibility, tags and background colour to the holder. The list
 * is stored by reference, not copied, so later changes the caller makes to it are what the adapter
 * shows once it is notified.
 */
package app.events.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.clicks2.ClickActionListener
import com.simpplr.cb.arcfield.R
import base.AppContext
import event.EventDetailDateModel
import app.dates.EventDateViewModel as EventStandardViewModel
import eventmodel.EventItem
import app.common.ProgressViewHolder
import locale.LocaleManager
import app.net.AppPreferences
import strings.StringUtils
import strings.TextJoiner
import app.image2.ViewUtils
import utils.AppUtils
import app.util.EventDateFormatter
import java.util.Locale

/**
 * The FragmentActivity passed as context is kept as a plain Context and used for every string,
 * colour and date-format lookup during binding.
 */
class EventListAdapter(
    parentFragment: Fragment,
    eventStandardViewModel: EventStandardViewModel,
    list: java.util.ArrayList<EventItem?>?,
    context: FragmentActivity,
    siteID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both the list and its entries are nullable. A null list means zero rows, and a null entry
     * renders as a progress row, so a null appended at the end shows a spinner under the events.
     */
    val items: java.util.ArrayList<EventItem?>?
    val context: Context
    val siteId: String
    /**
     * View type for the spinner row. Event rows use 0, so the two values must stay different for
     * onCreateViewHolder to inflate the right layout.
     */
    private val progressViewType = 1

    override fun getItemViewType(position: Int): Int {
        // Returns 0 only when the list is non-null, non-empty and holds a non-null item at this
        // position. For example, with items [A, null], position 0 gives 0 and position 1 gives 1.
        return if (items != null && items!!.size > 0 && items!![position] != null && items!![position] != null) 0 else progressViewType
    }

    /**
     * Branches on the holder's class rather than the view type; an EventListingViewHolder is only
     * created for type 0, which getItemViewType returns only for a non-null entry.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventListingViewHolder) {
            val item = items!![position]!!
            val publishedAt = item.publishAt
            // A null publish date and an empty one both hide the date line; otherwise it shows the
            // publish date formatted together with the modified date.
            if (publishedAt != null) {
                if (item.publishAt.isNotEmpty()) {
                    holder.dateText.visibility = View.VISIBLE
                    holder.dateText.text = AppUtils.formatEditedDate(
                        this.context,
                        item.publishAt,
                        item.modifiedAt
                    )
                } else {
                    holder.dateText.visibility = View.GONE
                }
            } else {
                holder.dateText.visibility = View.GONE
            }
            // On tablets the excerpt block is shown instead of the time-and-date block. When the
            // item has no timezone name, the branch further down reverses both.
            if (AppUtils.isTablet()) {                //tablet view
                holder.eventTimeDateLayout.setVisibility(View.GONE)
                if (AppUtils.isValidString(item.excerpt)) {
                    holder.description.setVisibility(View.VISIBLE)
                    holder.description.setText(item.excerpt)
                } else {
                    holder.description.setVisibility(View.GONE)
                }
                // When an author name is present, the date line is rewritten with the by-on
                // string, which combines the author name with the edited date.
                if (item.authoredBy != null && AppUtils.isValidString(item.authoredBy.name)) {
                    val publishedAtForAuthor = item.publishAt
                    if (publishedAtForAuthor != null) {
                        if (item.publishAt.isNotEmpty()) {
                            holder.dateText.visibility = View.VISIBLE
                            val authorTxt: String = context.getString(
                                R.string.feed_grouped_content_by_on,
                                item.authoredBy.name,
                                AppUtils.formatEditedDate(
                                    this.context,
                                    item.publishAt,
                                    item.modifiedAt
                                )
                            )
                            holder.dateText.text = authorTxt
                        } else {
                            holder.dateText.visibility = View.GONE
                        }
                    } else {
                        holder.dateText.visibility = View.GONE
                    }
                }
            }
            // The fields from here on are set on every bind because holders are recycled and would
            // otherwise keep the previous item's values.
            val resourceString = context.getResources().getString(R.string.content_list_type_event)
            holder.contentTypeButton.setText(resourceString)
            holder.dateLayout.setVisibility(View.VISIBLE)
            holder.titleImage.setVisibility(View.GONE)
            holder.dateText.visibility = View.GONE
            // Day and month are first taken from startsAt. If the timezone branch produces a date
            // text, they are overwritten from model.monthDate.
            val date = item.startsAt
            if (date != null) {
                if (item.startsAt.isNotEmpty()) {
                    holder.dayText.text = AppUtils.formatDayOfMonth(
                        this.context,
                        item.startsAt, true
                    )
                    holder.monthText.text =
                        AppUtils.formatMonthAbbrev(item.startsAt, true)
                }
            }
            // With a timezone name, EventDateFormatter receives the event's own timezone ISO, name
            // and offset, its start, end and all-day and multi-day flags, the locale from
            // LocaleManager, and the current user's timezone from AppPreferences.
            if (AppUtils.isValidString(item.timezoneName)) {
                val dateFormatter: EventDateFormatter = EventDateFormatter(1)
                val startsAt = item.startsAt
                val timeZoneOffset = item.timezoneOffset.toLong()
                val isAllDayEvent = item.isAllDay
                val isMultiDayEvent = item.isMultiDay
                val endsAt = item.endsAt
                val locale: Locale = LocaleManager.getLocale(AppContext.instance)
                val model: EventDetailDateModel = dateFormatter.createDateTextWithIndex(
                    item.timezoneIso,
                    context,
                    0,
                    item.timezoneName,
                    timeZoneOffset,
                    startsAt,
                    endsAt,
                    isAllDayEvent,
                    isMultiDayEvent,
                    locale,
                    AppPreferences.getCurrentUserTimeZone().toLong()
                )
                // Only a valid startDate makes the date line visible. Otherwise the line stays
                // hidden from the reset above, and day and month keep the startsAt values.
                val dateText: String = model.startDate
                if (AppUtils.isValidString(dateText)) {
                    holder.dateText.setVisibility(View.VISIBLE)
                    holder.dateText.setText(dateText)
                    // The accessibility string is stored as the view's tag, not as its content
                    // description.
                    holder.dateText.tag = context.getString(R.string.accessibility)
                    val finalDate: String = model.monthDate
                    holder.dayText.setText(AppUtils.formatDayNumber(finalDate))
                    holder.monthText.setText(AppUtils.formatMonthUpper(finalDate))
                }
            } else {
                // Without a timezone name, tablets show a from-to date and a time line chosen by
                // the flags. Multi-day and all-day gives a date range with the all-day label.
                // All-day alone gives a single date with that label. Multi-day alone gives a date
                // range with a time range. Neither gives a single date with a time range.
                if (AppUtils.isTablet()) {                    //tablet view
                    holder.description.setVisibility(View.GONE)
                    holder.eventTimeDateLayout.setVisibility(View.VISIBLE)
                    if (item.isMultiDay && item.isAllDay) { //all day multi day event
                        if (AppUtils.isValidString(item.startsAt) && AppUtils.isValidString(
                                item.endsAt
                            )
                        ) {
                            val fromMonthDayDate =
                                AppUtils.formatMonthDayShort(item.startsAt)
                            val toYearDate = AppUtils.formatDateMonthYear(item.endsAt)
                            holder.eventFromToDate.setText(
                                TextJoiner.joinWithDash(
                                    fromMonthDayDate,
                                    toYearDate
                                )
                            )
                            ViewUtils.setTextFromResource(
                                context,
                                R.string.event_all_day,
                                holder.bottomViewEventFromToTime
                            )
                        }
                    } else if (item.isAllDay) {                        //All day event
                        if (AppUtils.isValidString(item.startsAt)) {
                            val monthDate = AppUtils.formatDateMonthYear(item.startsAt)
                            holder.eventFromToDate.setText(monthDate)
                            ViewUtils.setTextFromResource(
                                context,
                                R.string.event_all_day,
                                holder.bottomViewEventFromToTime
                            )
                        }
                    } else if (item.isMultiDay) {                        //multi day non all day
                        if (AppUtils.isValidString(item.startsAt) && AppUtils.isValidString(
                                item.endsAt
                            )
                        ) {
                            val fromMonthDayDate =
                                AppUtils.formatMonthDayShort(item.startsAt)
                            val toYearDate = AppUtils.formatDateMonthYear(item.endsAt)
                            holder.eventFromToDate.setText(
                                TextJoiner.joinWithDash(
                                    fromMonthDayDate,
                                    toYearDate
                                )
                            )
                            val fromTime = AppUtils.formatTimeAmPm(item.startsAt)
                            val toTime = AppUtils.formatTimeAmPm(item.endsAt)
                            holder.bottomViewEventFromToTime.setText(TextJoiner.joinWithDash(fromTime, toTime))
                        }
                    } else {
                        if (AppUtils.isValidString(item.startsAt) && AppUtils.isValidString(
                                item.endsAt
                            )
                        ) {
                            val date = AppUtils.formatDateMonthYear(item.startsAt)
                            holder.eventFromToDate.setText(date)
                            val fromTime = AppUtils.formatTimeAmPm(item.startsAt)
                            val toTime = AppUtils.formatTimeAmPm(item.endsAt)
                            holder.bottomViewEventFromToTime.setText(TextJoiner.joinWithDash(fromTime, toTime))
                        }
                    }
                    // The time line gets the accessibility tag on every tablet bind in this
                    // branch, whichever case filled it.
                    holder.bottomViewEventFromToTime
                        .setTag(context.getString(R.string.accessibility))
                }
                // The title receives the accessibility tag only in this no-timezone branch, on
                // phones and tablets alike.
                holder.contentTitle.setTag(context.getString(R.string.accessibility))
            }
            // The content description appends the accessibility_heading string to the title text;
            // a null or empty title hides the view instead.
            if (item.title != null) {
                if (item.title.isNotEmpty()) {
                    holder.contentTitle.visibility = View.VISIBLE
                    holder.contentTitle.text = item.title
                    holder.contentTitle
                        .setContentDescription(
                            holder.contentTitle.text.toString() + context.getString(R.string.accessibility_heading)
                        )
                } else {
                    holder.contentTitle.visibility = View.GONE
                }
            } else {
                holder.contentTitle.visibility = View.GONE
            }
            val isNorneTo: Boolean = item.isNorneTo
            //Must Read
            if (isNorneTo && !item.hasRead) {
                holder.norneToButton.visibility = View.VISIBLE
                val norneToString: String? = StringUtils.formatTagText(
                    context.getResources().getString(R.string.content_list_tag_must_read)
                )
                holder.norneToButton.text = norneToString
            } else {
                holder.norneToButton.visibility = View.GONE
            }
            // Seen items get a grey background and all others white. Both cases set a colour, so a
            // recycled row never keeps the other state.
            if (item.isHasSeen) {
                holder.mainLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.systemgrey6
                    )
                )
            } else {
                holder.mainLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.white
                    )
                )
            }
            // A new ClickActionListener is attached on each bind with the current item and this
            // adapter, so a tap acts on the item now bound, not one captured by an earlier bind.
            holder.mainLayout.setOnClickListener(
                ClickActionListener(
                    27,
                    item,
                    this
                )
            )
            // Disabled on every bind, so the button displays the tag but does not take clicks
            // itself.
            holder.norneToButton.isEnabled = false
        } else {                //Progress holder
            // The spinner row shows an indeterminate progress bar only while AppUtils reports a
            // network. Offline the bar is hidden, leaving an empty row in its place.
            if (AppUtils.isNetworkAvailable()) {
                var pbar: ProgressBar = (holder as ProgressViewHolder).progressBar
                pbar.visibility = View.VISIBLE
                pbar.isIndeterminate = true
            } else {
                var pbar: ProgressBar = (holder as ProgressViewHolder).progressBar
                pbar.visibility = View.GONE
            }
        }
    }

    /**
     * viewType 0 inflates the event row layout and any other value inflates the progress bar
     * layout. Both pass attachToRoot as false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val rootView: View = layoutInflater.inflate(R.layout.content_adapter_layout_newdesign, parent, false)
            holder = EventListingViewHolder((rootView))
        } else {
            val rootView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_progress_bar, parent, false)
            holder = ProgressViewHolder((rootView))
        }
        return holder
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so getItemViewType and onBindViewHolder are never asked
        // about any position.
        return if ((items) != null) (items)!!.size else 0
    }

    /**
     * Assigns the constructor arguments to the vals declared above without initializers. Each val
     * must be assigned exactly once here.
     */
    init {
        this.context = context
        this.items = list
        this.siteId = siteID
    }
}

/*
 * Backs a RecyclerView list of content items, where each non-null entry is drawn as a content card
 * and each null entry as a spinner row. setData swaps in a whole new list, and getItemViewType
 * maps entries to view type 1 (card) or 2 (spinner). onCreateViewHolder and onBindViewHolder then
 * inflate and fill the matching holder. bindTopic fills a card by item type (event, album, page or
 * blog post), queues cover-image loads, and for events with a timezone may hand date work to
 * EventDateViewModel. refreshItem marks one must-read row as read and resets the loading flag and
 * selected position.
 */
package holders

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import app.databinding2.EventDetailBinding
import app.databinding2.ProgressBarBinding
import app.databinding2.ProgressBarBinding2
import app.image2.ViewUtils
import strings.TextJoiner
import app.core.state.AppPreferences
import app.dates.EventDateViewModel
import app.imageload.PicassoRequest
import app.content.adapter.ImageLoadCallback
import app.helpers.AppUtils as HelperAppUtils
import locale.LocaleManager
import model.content.ContentItem
import java.util.ArrayList
import java.util.Locale
import coroutines.CoroutineLauncher
import util.AppUtils

/**
 * Event rows whose standardized date is not yet known ask eventStandardViewModel for it during
 * binding, and context is used for every string, colour and date format.
 */
class ContentListAdapter(
    val eventStandardViewModel: EventDateViewModel,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<ContentItem?>> {
    /**
     * refreshItem sets this back to false; nothing else in this class sets or reads it.
     */
    var isLoading = false
    /**
     * Owned by the adapter: setData copies the caller's entries in rather than keeping the
     * caller's list, so later changes to that list do not reach the rows.
     */
    val items =
        ArrayList<ContentItem?>()

    /**
     * -1 is the value refreshItem restores after clearing the click marks; no other code in this
     * class changes it.
     */
    var selectedPosition = -1

    /**
     * Replaces the whole list, so an empty list gives zero rows; notifyDataSetChanged redraws
     * every row instead of animating changes.
     */
    override fun setData(data: ArrayList<ContentItem?>) {

        items.clear()

        items.addAll(data)

        // Must follow the clear and addAll, so that getItemCount and getItemViewType already see
        // the new list when RecyclerView asks.
        notifyDataSetChanged()

    }


    /**
     * Called on return from the detail screen opened at [position]: that must-read row is now
     * read, so it is redrawn with the read background and the click marks are cleared.
     */
    fun refreshItem(position: Int) {
        // getOrNull returns null for a position outside the list or a spinner entry, so such calls
        // change no item but still reset the two flags below.
        val item = items.getOrNull(position)
        if (item != null) {
            item.hasRead = true
            notifyItemChanged(position)
        }
        // These resets run even when no item was found, so a stale position still leaves the
        // adapter out of its loading and selected state.
        isLoading = false
        selectedPosition = -1
    }

    /**
     * Counts spinner (null) entries as well as content items.
     */
    override fun getItemCount(): Int {

        return items.size

    }


    /**
     * Indexes the list directly, so position must be below getItemCount, which RecyclerView
     * ensures.
     */
    override fun getItemViewType(position: Int): Int {
        // A null entry stands for the progress row
        return if (items[position] != null) 1 else 2
    }

    /**
     * Any view type other than 1 gets the spinner layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val view: RecyclerView.ViewHolder

        if (viewType == 1) {

            // The cast holds only while this layout's generated binding class is
            // EventDetailBinding; a mismatch throws ClassCastException when the holder is created.
            val binding = ViewUtils.inflateBindingUnchecked(
                parent,
                R.layout.sf_content_adapter_layout_newdesign,
                parent, false, null
            ) as EventDetailBinding

            view = TopicViewHolder(binding)
        } else {
            val binding = ViewUtils.inflateBindingUnchecked(
                parent,
                R.layout.sf_item_progress_bar,
                parent, false, null
            ) as ProgressBarBinding

            // The spinner holder wraps a ProgressBarBinding, which the type 2 branch of
            // onBindViewHolder relies on.
            view = MentionViewHolder(binding)


        }

        return view

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatches on the holder's view type; the is checks also skip a holder whose class
        // doesn't match its type.
        when (holder.itemViewType) {
            1 -> {
                if (holder is TopicViewHolder)
                    bindTopic(holder, position)
            }
            2 -> {
                if (holder is MentionViewHolder) {
                    val binding = holder.binding
                    // Set on every bind, because a recycled spinner holder may have had its bar
                    // hidden.
                    with(binding.progressBar){
                        visibility = View.VISIBLE
                        isIndeterminate = true
                    }
                }
            }
        }
    }

    /**
     * Holders are reused, so every view that one item can hide or fill has to be set again for the
     * next item; a view left untouched keeps what the previous item put there.
     */
    private fun bindTopic(holder: TopicViewHolder, position: Int) {


        val contentItem = items[position]
        // A row whose item has no title or type is hidden and returns here.
        if (contentItem == null || contentItem.title == null || contentItem.type == null) {
            holder.itemView.visibility = View.GONE
            // Removing the listener stops a hidden, recycled row from still opening the item it
            // showed before.
            holder.binding.footerRow.setOnClickListener(null)
            return
        }
        // Undoes a GONE left by an earlier incomplete item on this recycled holder.
        holder.itemView.visibility = View.VISIBLE


        // A null or empty publishAt hides the line. Otherwise it shows publishAt formatted
        // together with modifiedAt.
        if (contentItem.publishAt != null && contentItem.publishAt.length > 0) {
            holder.binding.publishedView.visibility = View.VISIBLE

            val publishedTime = AppUtils.formatEditedTimestamp(
                context, contentItem.publishAt, contentItem.modifiedAt, true
            )
            holder.binding.publishedView.text = publishedTime
        } else {
            holder.binding.publishedView.visibility = View.GONE
        }

        // Tablet cards replace the banner with the excerpt, and when an author is known they
        // rewrite the published line as author plus time via feed_grouped_content_by_on.
        if (AppUtils.isTabletDevice()) {
            // The tablet-only views are reached with safe calls, so binding this layout where one
            // of them is absent does nothing for that view.
            holder.binding.bannerContainer?.visibility = View.GONE
            if (AppUtils.isValidText(contentItem.excerpt)) {
                holder.binding.boldNote?.visibility = View.VISIBLE
                holder.binding.boldNote?.text = contentItem.excerpt
            } else {
                holder.binding.boldNote?.visibility = View.GONE
            }

            if (AppUtils.isValidText(contentItem.authorName)) {
                if (contentItem.publishAt != null && contentItem.publishAt.length > 0) {
                    holder.binding.publishedView.visibility = View.VISIBLE
                    val text = context.getString(
                        R.string.feed_grouped_content_by_on,
                        contentItem.authorName,
                        AppUtils.formatEditedTimestamp(
                            context, contentItem.publishAt, contentItem.modifiedAt, true
                        )
                    )
                    holder.binding.publishedView.text = text
                } else {
                    holder.binding.publishedView.visibility = View.GONE
                }
            }
        }

        // Type matching ignores case, and the branches are checked in order: Event, Album, Page,
        // then blog_post or BlogPost. A type matching none of them leaves the title label,
        // detailsRow and image views as the recycled holder last had them.
        if (contentItem.type.equals("Event", ignoreCase = true)) {
            holder.binding.titleView.text = context.resources.getString(
                R.string.content_list_type_event
            )
                .uppercase(Locale.getDefault())
            // Only event cards show detailsRow; every other branch hides it.
            holder.binding.detailsRow.visibility = View.VISIBLE

            // Raw startsAt values fill the day and month first. A standardized date found below
            // overwrites them.
            if (contentItem.startsAt != null && contentItem.startsAt.length > 0) {
                holder.binding.bottomNote.text =
                    AppUtils.formatDayOfMonth(context, contentItem.startsAt, true)
                holder.binding.timeNote.text =
                    AppUtils.formatMonthAbbrev(contentItem.startsAt, true)
            }
            // Events never show a cover image. The published line is hidden here and shown again
            // only when a standardized start date exists.
            holder.binding.coverIcon.visibility = View.GONE
            holder.binding.publishedView.visibility = View.GONE
            // With a timezone name, the card uses the standardized date cached on the item when
            // startDate is valid. Otherwise it asks the view model to build one, passing this
            // row's position.
            if (AppUtils.isValidText(contentItem.timezoneName)) {
                val publishDateModel = contentItem.standardizedEvent

                // The cached model's monthDate supplies the day number and the upper-case month in
                // place of the startsAt values.
                if (publishDateModel != null && AppUtils.isValidText(publishDateModel.startDate)) {
                    holder.binding.publishedView.visibility = View.VISIBLE
                    holder.binding.publishedView.text = publishDateModel.startDate
                    holder.binding.publishedView.tag =
                        context.getString(R.string.accessibility)

                    holder.binding.bottomNote.text =
                        AppUtils.formatDayNumber(publishDateModel.monthDate)
                    holder.binding.timeNote.text =
                        AppUtils.formatMonthUpper(publishDateModel.monthDate)

                } else {

                    // This call doesn't return a value, so this bind keeps the startsAt-based day
                    // and month. A later bind uses standardizedEvent once the item has a valid
                    // startDate.
                    eventStandardViewModel.publishDateModel(
                        contentItem.timezoneIso, context, position, contentItem.timezoneName,
                        contentItem.timezoneOffset.toLong(), contentItem.startsAt, contentItem.endsAt,
                        contentItem.isAllDay, contentItem.isMultiDay,
                        LocaleManager.getLocale(context),
                        AppPreferences.getCurrentUserTimeZone().toLong()
                    )

                }
            } else {
                // Without a timezone name, only tablets fill the banner's date and time lines;
                // phones show just the day and month set above.
                if (AppUtils.isTabletDevice()) {
                    holder.binding.boldNote?.visibility = View.GONE
                    holder.binding.bannerContainer?.visibility = View.VISIBLE

                    // The combined case must be tested first, or the isAllDay branch below would
                    // catch multi-day all-day events. For example, isMultiDay true and isAllDay
                    // false falls to the third branch and shows both a date range and a time
                    // range.
                    if (contentItem.isMultiDay && contentItem.isAllDay) {
                        if (AppUtils.isValidText(contentItem.startsAt) && AppUtils.isValidText(
                                contentItem.endsAt
                            )
                        ) {
                            holder.binding.dateView?.text = TextJoiner.joinWithDash(
                                AppUtils.getMultiDayEventDateWithoutYear(contentItem.startsAt),
                                AppUtils.getMultiDayEvent_DateFromat_new_2(contentItem.endsAt)
                            )
                            holder.binding.timeView?.text =
                                context.resources.getString(R.string.event_all_day)
                        }
                    } else if (contentItem.isAllDay) {
                        if (AppUtils.isValidText(contentItem.startsAt)) {
                            holder.binding.dateView?.text =
                                AppUtils.getMultiDayEvent_DateFromat_new_2(contentItem.startsAt)
                            holder.binding.timeView?.text =
                                context.resources.getString(R.string.event_all_day)
                        }
                    } else if (contentItem.isMultiDay) {
                        // Multi-day timed events show start date to end date and start time to end
                        // time, each pair joined with a dash.
                        if (AppUtils.isValidText(contentItem.startsAt) && AppUtils.isValidText(
                                contentItem.endsAt
                            )
                        ) {
                            holder.binding.dateView?.text = TextJoiner.joinWithDash(
                                AppUtils.getMultiDayEventDateWithoutYear(contentItem.startsAt),
                                AppUtils.getMultiDayEvent_DateFromat_new_2(contentItem.endsAt)
                            )
                            holder.binding.timeView?.text = TextJoiner.joinWithDash(
                                AppUtils.getTime_new_withoutOffset(contentItem.startsAt),
                                AppUtils.getTime_new_withoutOffset(contentItem.endsAt)
                            )
                        }
                    } else {
                        // Single-day timed events need both ends valid; they show one date and a
                        // start-to-end time range.
                        if (AppUtils.isValidText(contentItem.startsAt) && AppUtils.isValidText(
                                contentItem.endsAt
                            )
                        ) {
                            holder.binding.dateView?.text =
                                AppUtils.getMultiDayEvent_DateFromat_new_2(contentItem.startsAt)

                            holder.binding.timeView?.text = TextJoiner.joinWithDash(
                                AppUtils.getTime_new_withoutOffset(contentItem.startsAt),
                                AppUtils.getTime_new_withoutOffset(contentItem.endsAt)
                            )
                        }

                    }
                    // Set whenever the tablet banner is shown, including when none of the date
                    // checks passed and the text was left as it was.
                    holder.binding.timeView?.tag =
                        context.getString(R.string.accessibility)
                }
                // Set for every event without a timezone name, on phones and tablets alike.
                holder.binding.organizerView.tag = context.getString(R.string.accessibility)
            }
        } else if (contentItem.type.equals("Album", ignoreCase = true)) {
            holder.binding.titleView.text = context.resources.getString(
                R.string.content_list_type_album
            )
                .uppercase(Locale.getDefault())
            // From here on, non-event cards hide detailsRow. Each then shows the alert icon with a
            // type-specific placeholder drawable and shows coverIcon only when there is an image
            // to load.
            holder.binding.detailsRow.visibility = View.GONE

            // A null or empty imgUrl skips the image load and hides the cover, leaving only the
            // placeholder.
            if (contentItem.imgUrl != null && contentItem.imgUrl.length > 0) {
                holder.binding.coverIcon.visibility = View.VISIBLE
                holder.binding.imageFrame.visibility = View.VISIBLE
                holder.binding.alertIcon.visibility = View.VISIBLE

                AppUtils.setGreyTintedBackground(
                    context, holder.binding.alertIcon,
                    R.drawable.album_placeholder_content
                )
                holder.binding.alertIcon
                    .setBackgroundResource(R.drawable.album_placeholder_content)

                // The request targets coverIcon and is run via HelperAppUtils.runTask rather than
                // loaded here, so the image arrives after this bind returns.
                val picassoRequest = PicassoRequest(
                    contentItem.imgUrl, holder.binding.coverIcon, 1
                )
                picassoRequest.transformation = AppUtils.buildSystemGreyShapeForContext(context)

                // Each branch tags its request with an ImageLoadCallback for this holder, using
                // its own number; the numbers used here are 4, 5, 6 and 7.
                picassoRequest.tag = ImageLoadCallback(holder, 4)
                HelperAppUtils.runTask(picassoRequest)

            } else {
                // Hiding the cover keeps a recycled holder from showing the previous item's image.
                holder.binding.coverIcon.visibility = View.GONE
                holder.binding.imageFrame.visibility = View.VISIBLE
                holder.binding.alertIcon.visibility = View.VISIBLE

                AppUtils.setGreyTintedBackground(
                    context, holder.binding.alertIcon,
                    R.drawable.album_placeholder_content
                )

                holder.binding.alertIcon
                    .setBackgroundResource(R.drawable.album_placeholder_content)
            }

        } else if (contentItem.type.equals("Page", ignoreCase = true)) {

            holder.binding.titleView.text = context.resources.getString(
                R.string.content_list_type_page
            )
                .uppercase(Locale.getDefault())
            holder.binding.detailsRow.visibility = View.GONE
            // Pages pick a cover in order: the landscape image URL, then a URL built from the
            // site's imgContentDocumentId, then the placeholder alone.
            if (contentItem.imgLandscapeUrl != null && contentItem.imgLandscapeUrl.length > 0) {
                holder.binding.coverIcon.visibility = View.VISIBLE
                holder.binding.imageFrame.visibility = View.VISIBLE
                holder.binding.alertIcon.visibility = View.VISIBLE

                AppUtils.setGreyTintedBackground(
                    context, holder.binding.alertIcon,
                    R.drawable.page_placeholder_content
                )
                holder.binding.alertIcon
                    .setBackgroundResource(R.drawable.page_placeholder_content)

                val picassoRequest = PicassoRequest(
                    contentItem.imgLandscapeUrl, holder.binding.coverIcon, 1
                )
                picassoRequest.transformation = AppUtils.buildSystemGreyShapeForContext(context)

                picassoRequest.tag = ImageLoadCallback(holder, 5)
                HelperAppUtils.runTask(picassoRequest)

            } else if (CoroutineLauncher.isNotNullOrEmpty(
                    contentItem.site?.imgContentDocumentId,
                )
            ) {
                holder.binding.coverIcon.visibility = View.VISIBLE
                holder.binding.imageFrame.visibility = View.VISIBLE
                holder.binding.alertIcon.visibility = View.VISIBLE

                AppUtils.setGreyTintedBackground(
                    context, holder.binding.alertIcon,
                    R.drawable.page_placeholder_content
                )

                holder.binding.alertIcon
                    .setBackgroundResource(R.drawable.page_placeholder_content)
                // The site document id is turned into a file content URL before it is passed to
                // PicassoRequest.
                val buildSimpleFileContentUrl = AppUtils.buildSimpleFileContentUrl(
                    contentItem.site?.imgContentDocumentId
                )

                val picassoRequest = PicassoRequest(
                    buildSimpleFileContentUrl, holder.binding.coverIcon, 1
                )
                picassoRequest.transformation = AppUtils.buildSystemGreyShapeForContext(context)

                picassoRequest.tag = ImageLoadCallback(holder, 6)
                HelperAppUtils.runTask(picassoRequest)
            } else {
                // Neither source is present, so the cover is hidden and only the page placeholder
                // shows.
                holder.binding.coverIcon.visibility = View.GONE
                holder.binding.imageFrame.visibility = View.VISIBLE
                holder.binding.alertIcon.visibility = View.VISIBLE

                AppUtils.setGreyTintedBackground(
                    context,
                    holder.binding.alertIcon,
                    R.drawable.page_placeholder_content
                )

                holder.binding.alertIcon
                    .setBackgroundResource(R.drawable.page_placeholder_content)
            }

        } else if (contentItem.type.equals("blog_post", ignoreCase = true) ||
            contentItem.type.equals("BlogPost", ignoreCase = true)
        ) {

            // Both blog type spellings share this branch; only imgLandscapeUrl is consulted for
            // the cover.
            holder.binding.detailsRow.visibility = View.GONE

            holder.binding.titleView.text = context.resources.getString(
                R.string.content_list_type_blog
            )
                .uppercase(Locale.getDefault())

            if (contentItem.imgLandscapeUrl != null && contentItem.imgLandscapeUrl.length > 0) {
                holder.binding.coverIcon.visibility = View.VISIBLE
                holder.binding.imageFrame.visibility = View.VISIBLE
                holder.binding.alertIcon.visibility = View.VISIBLE

                AppUtils.setGreyTintedBackground(
                    context, holder.binding.alertIcon,
                    R.drawable.blog_placeholder_content
                )

                holder.binding.alertIcon
                    .setBackgroundResource(R.drawable.blog_placeholder_content)

                val picassoRequest = PicassoRequest(
                    contentItem.imgLandscapeUrl, holder.binding.coverIcon, 1
                )
                picassoRequest.transformation = AppUtils.buildSystemGreyShapeForContext(context)

                picassoRequest.tag = ImageLoadCallback(holder, 7)
                HelperAppUtils.runTask(picassoRequest)

            } else {
                // Without a landscape URL, the blog card shows only its placeholder.
                holder.binding.coverIcon.visibility = View.GONE
                holder.binding.imageFrame.visibility = View.VISIBLE
                holder.binding.alertIcon.visibility = View.VISIBLE

                AppUtils.setGreyTintedBackground(
                    context, holder.binding.alertIcon,
                    R.drawable.blog_placeholder_content
                )

                holder.binding.alertIcon
                    .setBackgroundResource(R.drawable.blog_placeholder_content)
            }
        }
        // Re-enables footerRow, since this holder may have come from a hidden row whose listener
        // was removed.
        holder.binding.footerRow.isClickable = true
        holder.binding.footerRow.isEnabled = true

        // The item title goes into organizerView; the early return above already excluded a null
        // title, so only an empty one hides it.
        if (contentItem.title != null && contentItem.title.length > 0) {
            holder.binding.organizerView.visibility = View.VISIBLE
            holder.binding.organizerView.text = contentItem.title
        } else {
            holder.binding.organizerView.visibility = View.GONE
        }

        // Opens the item's detail screen
        holder.binding.footerRow.setOnClickListener(
            ContentClickListener(this, position, holder, contentItem, 1)
        )

        // Must-read items get a background here: white while unread and grey once read. Other
        // rows get a clear background.
        if (contentItem.isNorneTo && !contentItem.hasRead) {
            // The colour is set on every bind in all three cases so that a recycled row never
            // keeps the previous item's background.
            holder.binding.footerRow.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else if (contentItem.isNorneTo && contentItem.hasRead) {
            holder.binding.footerRow.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.systemgrey6
                )
            )
        } else {
            // Rows not marked isNorneTo get a transparent background whatever their hasRead value.
            holder.binding.footerRow.setBackgroundColor(Color.TRANSPARENT)
        }

        // The headline view is hidden and disabled for every card type.
        holder.binding.headlineView.visibility = View.GONE
        holder.binding.headlineView.isEnabled = false
    }

}

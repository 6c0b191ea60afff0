/*
 * Binds a fixed list of feed posts to card rows, one TimelineGroupedViewHolder per post and a
 * single view type. For each row, onBindViewHolder reads the post's postedOn object and picks a
 * branch by looking for substrings in its type: event, album, page or blog. The branch fills the
 * type label, the date line and an optional image. Image loads go through PicassoRequest with a
 * PlaceholderLoadCallback, whose kind number (0 album, 1 and 2 page, 3 blog) tells it which
 * placeholder to restore. The feedComingFrom tab changes the date line for albums and pages.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.ContentClickListener
import base.AppContext
import app.core.state.AppPreferences
import app.coroutines.CoroutineLauncher
import app.dates.EventDateViewModel
import app.helpers.AppUtils as HelperAppUtils
import app.imageload.PicassoRequest
import app.locale.LocaleUtils as ScreenAppUtils
import strings.TextJoiner
import app.util.AppUtils
import app.util.EventDateFormatter
import app.util.NavigationTab
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.model.feed.FeedPost

class FeedGroupedAdapter(
    eventStandardViewModel: EventDateViewModel,
    val feedComingFrom: NavigationTab?,
    private val listOfItem: List<FeedPost>,
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Builds a Picasso instance on the app's HTTP client and shuts it down; the instance itself is not kept.
        Picasso.Builder(AppContext.instance)
            .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
            .build()
            .shutdown()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marks the holder as non-recyclable, so RecyclerView will not rebind it to another post.
        // The asynchronous image callbacks that keep a reference to this holder therefore only
        // ever write into this post's views.
        holder.setIsRecyclable(false)
        val timelineHolder = holder as TimelineGroupedViewHolder
        val eventObj = (listOfItem[position] as FeedPost).postedOn

        // Every row gets a 10dp left margin, and only the last row also gets a 10dp right margin.
        // With 3 posts, position 2 gets (10dp, 0, 10dp, 0) and positions 0 and 1 get (10dp, 0, 0,
        // 0). The cast throws if lmainLayout is missing.
        val params = timelineHolder.lmainLayout?.layoutParams as RecyclerView.LayoutParams
        if (position == listOfItem.size - 1) {
            params.setMargins(AppUtils.densityScaleDp(10f), 0, AppUtils.densityScaleDp(10f), 0)
        } else {
            params.setMargins(AppUtils.densityScaleDp(10f), 0, 0, 0)
        }
        timelineHolder.lmainLayout?.layoutParams = params

        // If postedOn, its title or its type is null, nothing below runs. The row then keeps the
        // inflated layout's defaults and gets no click listener.
        if (eventObj != null && eventObj.title != null && eventObj.type != null) {
            // The tests match substrings and the branches are checked in order, so a type
            // containing both "Event" and "Page" is bound as an event. A type that matches none of
            // the four still gets its title, background and click handler but no type label.
            val typeEvent = eventObj.type.contains("Event")
            val typeAlbum = eventObj.type.contains("Album")
            val typePage = eventObj.type.contains("Page")
            val typeBlog = eventObj.type.contains("blog_post") || eventObj.type.contains("BlogPost")

            if (typeEvent) {
                timelineHolder.textViewContentType!!.text = context.resources.getString(R.string.content_list_type_event)
                timelineHolder.dateLayout!!.visibility = View.VISIBLE
                // This first day and month come straight from startsAt. They are overwritten just
                // below when a valid timezone name is present.
                if (eventObj.startsAt != null && eventObj.startsAt.length > 0) {
                    timelineHolder.monthDate!!.text = AppUtils.formatDayOfMonth(context, eventObj.startsAt, true)
                    timelineHolder.monthMonth!!.text = AppUtils.formatMonthUpperFromDate(eventObj.startsAt, true)
                }
                timelineHolder.imageTitle!!.visibility = View.GONE
                timelineHolder.textViewDate!!.visibility = View.VISIBLE
                if (AppUtils.isValidText(eventObj.timezoneName)) {
                    // When the event carries a timezone name, the formatter produces both the date
                    // line and the day/month badge. The `!!` on the user's stored time zone throws
                    // if none is saved.
                    val eventDateInformation = EventDateFormatter(0).createEventDateInfoWithIndex(
                        eventObj.timezoneIso, context, position,
                        eventObj.timezoneName, eventObj.timezoneOffset.toLong(),
                        eventObj.startsAt, eventObj.endsAt, eventObj.isAllDay, eventObj.isMultiDay,
                        ScreenAppUtils.getLocaleFor(AppContext.instance),
                        AppPreferences.getCurrentUserTimeZone()!!.toLong(),
                    )
                    timelineHolder.textViewDate!!.text = eventDateInformation.startDate
                    timelineHolder.monthDate!!.text = AppUtils.formatDayOfMonthShort(eventDateInformation.monthDate)
                    timelineHolder.monthMonth!!.text = AppUtils.formatMonthUpper(eventDateInformation.monthDate)
                } else if (eventObj.isMultiDay && eventObj.isAllDay) {
                    if (AppUtils.isValidText(eventObj.startsAt) && AppUtils.isValidText(eventObj.endsAt)) {
                        val startsAtDateTimeWeek = AppUtils.formatYesterdayWeekday(eventObj.startsAt)
                        val endsAtDateTime = AppUtils.formatYesterdayDate(eventObj.endsAt)
                        timelineHolder.textViewDate!!.text =
                            TextJoiner.joinWithDash(startsAtDateTimeWeek, endsAtDateTime)
                    }
                } else if (eventObj.isAllDay) {
                    // A single-day all-day event shows the fixed all-day string instead of a date,
                    // but only when startsAt is valid.
                    if (AppUtils.isValidText(eventObj.startsAt)) {
                        timelineHolder.textViewDate!!.text = context.resources.getString(R.string.event_all_day)
                    }
                } else if (eventObj.isMultiDay) {
                    if (AppUtils.isValidText(eventObj.startsAt) && AppUtils.isValidText(eventObj.endsAt)) {
                        // In this branch the formatted start is joined to the formatted end.
                        val startsAtDateTimeWeek = AppUtils.formatYesterdayWeekday(eventObj.startsAt)
                        val endsAtDateTime = AppUtils.formatYesterdayDate(eventObj.endsAt)
                        timelineHolder.textViewDate!!.text =
                            TextJoiner.joinWithDash(startsAtDateTimeWeek, endsAtDateTime)
                    }
                } else if (AppUtils.isValidText(eventObj.startsAt) && AppUtils.isValidText(eventObj.endsAt)) {
                    timelineHolder.textViewDate!!.text = AppUtils.formatServerDateTime(eventObj.startsAt)
                }
            } else if (typeAlbum) {
                timelineHolder.textViewContentType!!.text = context.resources.getString(R.string.content_list_type_album)
                timelineHolder.dateLayout!!.visibility = View.GONE
                // On the SITE tab the date line shows the creation time. Everywhere else it shows
                // the "in" string followed by the site name.
                if (feedComingFrom === NavigationTab.SITE) {
                    timelineHolder.textViewDate!!.text = AppUtils.formatEditedTimestamp(context, eventObj.createdAt, "", true)
                } else {
                    timelineHolder.textViewDate!!.text = context.getString(R.string.common_in) + " " + eventObj.site.name
                }
                timelineHolder.textViewDate!!.visibility = View.VISIBLE
                // Both the image view and the placeholder frame are made visible before the load
                // starts. The callback then decides which of them stays shown.
                if (eventObj.imgUrl != null && eventObj.imgUrl.length > 0) {
                    timelineHolder.imageTitle!!.visibility = View.VISIBLE
                    timelineHolder.framePlaceHolder!!.visibility = View.VISIBLE
                    timelineHolder.imageViewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)
                    val js = PicassoRequest(
                        eventObj.imgUrl, timelineHolder.imageTitle, 1,
                    )
                    js.callbacks = PlaceholderLoadCallback(timelineHolder, 0)
                    HelperAppUtils.runTask(js)
                } else {
                    timelineHolder.imageTitle!!.visibility = View.GONE
                    timelineHolder.framePlaceHolder!!.visibility = View.VISIBLE
                    timelineHolder.imageViewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)
                }
            } else if (typePage) {
                timelineHolder.textViewContentType!!.text = context.resources.getString(R.string.content_list_type_page)
                timelineHolder.dateLayout!!.visibility = View.GONE
                if (feedComingFrom === NavigationTab.SITE) {
                    timelineHolder.textViewDate!!.text = AppUtils.formatEditedTimestamp(context, eventObj.createdAt, "", true)
                } else {
                    timelineHolder.textViewDate!!.text = context.getString(R.string.common_in) + " " + eventObj.site.name
                }
                timelineHolder.textViewDate!!.visibility = View.VISIBLE
                if (eventObj.imgTHUMB720BY480URL != null && eventObj.imgTHUMB720BY480URL.length > 0) {
                    timelineHolder.imageTitle!!.visibility = View.VISIBLE
                    timelineHolder.framePlaceHolder!!.visibility = View.VISIBLE
                    timelineHolder.imageViewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                    val js = PicassoRequest(
                        eventObj.imgTHUMB720BY480URL, timelineHolder.imageTitle, 1,
                    )
                    js.callbacks = PlaceholderLoadCallback(timelineHolder, 1)
                    HelperAppUtils.runTask(js)
                } else if (CoroutineLauncher.hasText(eventObj.site.imgContentDocumentId)) {
                    timelineHolder.imageTitle!!.visibility = View.VISIBLE
                    timelineHolder.framePlaceHolder!!.visibility = View.VISIBLE
                    timelineHolder.imageViewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                    val js = PicassoRequest(
                        AppUtils.buildSimpleFileContentUrl(eventObj.site.imgContentDocumentId),
                        timelineHolder.imageTitle, 1,
                    )
                    js.callbacks = PlaceholderLoadCallback(timelineHolder, 2)
                    HelperAppUtils.runTask(js)
                } else {
                    timelineHolder.imageTitle!!.visibility = View.GONE
                    timelineHolder.framePlaceHolder!!.visibility = View.VISIBLE
                    timelineHolder.imageViewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                }
            } else if (typeBlog) {
                timelineHolder.textViewContentType!!.text = context.resources.getString(R.string.content_list_type_blog)
                timelineHolder.dateLayout!!.visibility = View.GONE
                // A blog's date line shows the author's name through the share_blog_by format
                // string.
                timelineHolder.textViewDate!!.text = context.getString(R.string.share_blog_by, eventObj.authoredBy.name)
                timelineHolder.textViewDate!!.visibility = View.VISIBLE
                if (eventObj.imgTHUMB720BY480URL != null && eventObj.imgTHUMB720BY480URL.length > 0) {
                    timelineHolder.imageTitle!!.visibility = View.VISIBLE
                    timelineHolder.framePlaceHolder!!.visibility = View.VISIBLE
                    timelineHolder.imageViewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                    val js = PicassoRequest(
                        eventObj.imgTHUMB720BY480URL, timelineHolder.imageTitle, 1,
                    )
                    js.callbacks = PlaceholderLoadCallback(timelineHolder, 3)
                    HelperAppUtils.runTask(js)
                } else {
                    timelineHolder.imageTitle!!.visibility = View.GONE
                    timelineHolder.framePlaceHolder!!.visibility = View.VISIBLE
                    timelineHolder.imageViewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                }
            }

            // An empty title hides the title view instead of leaving a blank line.
            if (eventObj.title != null && eventObj.title.length > 0) {
                timelineHolder.textViewContentTitle!!.visibility = View.VISIBLE
                timelineHolder.textViewContentTitle!!.text = eventObj.title
            } else {
                timelineHolder.textViewContentTitle!!.visibility = View.GONE
            }

            timelineHolder.lmainLayout!!.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            // The click handler receives the post's postedOn object and this adapter.
            timelineHolder.lmainLayout!!.setOnClickListener(ContentClickListener(18, eventObj, this))
            // The runnable is queued on the title view, so it runs on the main thread after this
            // bind call returns.
            timelineHolder.textViewContentTitle?.post(androidx.activity.a_2(timelineHolder, 27))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sf_feed_adapter_timeline_grouped_item, parent, false)
        return TimelineGroupedViewHolder(view)
    }

    /**
     * The count comes from the list given to the constructor.
     */
    override fun getItemCount(): Int = listOfItem.size
}

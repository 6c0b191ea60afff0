/*
 * Binds a list of feed posts to timeline cards in a RecyclerView, inflating one layout per item.
 * Each bind picks a branch by the post's type string (Event, Album, Page or blog post, compared
 * case-insensitively). The branch fills the card's type label, date line and image or placeholder.
 * The title, white background, click listener and a posted runnable are set after that. Image
 * loads carry a PlaceholderImageCallback tagged with the card's kind, so a failed load shows the
 * same placeholder bind uses when there is no URL. The feed type passed in decides whether album
 * and page cards show an edited date or the site name.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.clicks2.ClickActionListener
import app.image2.ViewUtils
import app.imageload.PicassoRequest
import app.locale.LocaleManager
import app.net.AppPreferences
import app.sitecontent.ActionRunnable
import app.util.EventDateFormatter
import util.AppUtils
import app.util2.FeedType2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.model.feed.FeedPost

/**
 * feedComingFrom is compared with FeedType2.SITE in the album and page branches; context supplies
 * the strings and colours used while binding.
 */
class FeedTimelineAdapter(private val feedComingFrom: FeedType2, private val listOfItem: List<FeedPost?>, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The feed this timeline belongs to (home or site). */
    val feedOrigin: FeedType2 get() = feedComingFrom

    val context: Context
    private val picassoItemDetail: Picasso by lazy {
        Picasso.Builder(AppContext.appContext)
            .downloader(OkHttp3Downloader(AppUtils.getOkHttpClient()))
            .build()
    }


    init {
        this.context = context
    }

    /**
     * Fills one card from listOfItem[position] in a fixed order: margins, then type-specific
     * fields, then the title, background and click handling.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Keeps this holder out of the recycle pool; the branches below set only the views their
        // type uses and never reset the others, so a reused holder could keep another item's
        // label, image or visibility.
        holder.setIsRecyclable(false)
        val viewHolder = holder as FeedItemViewHolder
        // position must index listOfItem; entries may be null.
        val modelItem = listOfItem[position]
        (viewHolder.mainLayout?.layoutParams as RecyclerView.LayoutParams).also {
            // Every card gets a 10dp left margin and only the last one also gets a 10dp right
            // margin. With three items, positions 0 and 1 get (10,0,0,0) and position 2 gets
            // (10,0,10,0). The as-cast needs mainLayout to be the view attached to the
            // RecyclerView, or binding throws.
            if (position == listOfItem.size - 1) {
                it.setMargins(AppUtils.dpToPxInt(10f), 0, AppUtils.dpToPxInt(10f), 0)
            } else {
                it.setMargins(AppUtils.dpToPxInt(10f), 0, 0, 0)
            }
            viewHolder.mainLayout?.layoutParams = it
        }

        // A null post, title or type binds nothing, so the card keeps its inflated defaults and
        // gets no click listener; types other than the four below go straight to the title,
        // background and click steps.
        if (modelItem != null && modelItem.title != null && modelItem.type != null) {
            val contentType: String = modelItem.type
            // Event cards show the date block and hide the image; the day and month taken from
            // startsAt here are overwritten by the timezone path below when timezoneName is valid.
            if (contentType.equals("Event", ignoreCase = true)) {
                viewHolder.contentTypeText!!.text =
                    (context.resources.getString(R.string.content_list_type_event))
                viewHolder.dateLayout!!.visibility = View.VISIBLE
                if (modelItem.startsAt != null) {
                    if (modelItem.startsAt.isNotEmpty()) {
                        viewHolder.dayText!!.text =
                            AppUtils.formatDayOfMonth(context, modelItem.startsAt, true)
                        viewHolder.monthText!!.text =
                            AppUtils.formatMonthAbbrev(modelItem.startsAt, true)
                    }
                }
                viewHolder.imageTitle!!.visibility = View.GONE
                viewHolder.dateText!!.visibility = View.VISIBLE
                // With a timezone, EventDateFormatter builds the text from start, end, the all-day
                // and multi-day flags, the event and user timezone offsets and the locale; its
                // startDate fills the date line and its monthDate fills the day and month block.
                if (AppUtils.isValidString(modelItem.timezoneName)) {
                    val date = EventDateFormatter(1).createDateTextWithIndex(
                        modelItem.timezoneIso,
                        context,
                        position,
                        modelItem.timezoneName,
                        modelItem.timezoneOffset.toLong(),
                        modelItem.startsAt,
                        modelItem.endsAt,
                        modelItem.isAllDay,
                        modelItem.isMultiDay,
                        LocaleManager.getLocale(AppContext.appContext),
                        AppPreferences.getCurrentUserTimeZone().toLong()
                    )
                    viewHolder.dateText.text = date.startDate
                    viewHolder.dayText!!.text =
                        AppUtils.formatDayNumber(date.monthDate)
                    viewHolder.monthText!!.text =
                        AppUtils.formatMonthUpper(date.monthDate)
                } else {
                    // Without a timezone, the flags choose the text. Multi-day events, all-day or
                    // not, get the same start-end range. A single all-day event gets the all-day
                    // string, and any other event gets the start date alone. Each case writes only
                    // when its strings pass isValidString, and otherwise dateText keeps its
                    // current text.
                    if (modelItem.isMultiDay && modelItem.isAllDay) {
                        if (AppUtils.isValidString(modelItem.startsAt) && AppUtils.isValidString(
                                modelItem.endsAt
                            )
                        ) {
                            val startText: String =
                                AppUtils.formatWeekdayMonthDay(modelItem.startsAt)
                            val endText: String = AppUtils.formatDateWithWeekday(modelItem.endsAt)
                            viewHolder.dateText.text = ViewUtils.joinWithDash(startText, endText)
                        }
                    } else if (modelItem.isAllDay) {
                        if (AppUtils.isValidString(modelItem.startsAt)) {
                            viewHolder.dateText.text =
                                (context.resources.getString(R.string.event_all_day))
                        }
                    } else if (modelItem.isMultiDay) {
                        if (AppUtils.isValidString(modelItem.startsAt) && AppUtils.isValidString(
                                modelItem.endsAt
                            )
                        ) {
                            // The start and end are formatted separately and joined as "start - end".
                            val startText: String =
                                AppUtils.formatWeekdayMonthDay(modelItem.startsAt)
                            val endText: String = AppUtils.formatDateWithWeekday(modelItem.endsAt)
                            viewHolder.dateText.text = ViewUtils.joinWithDash(
                                startText,
                                endText
                            )
                        }
                    } else {
                        if (AppUtils.isValidString(modelItem.startsAt) && AppUtils.isValidString(
                                modelItem.endsAt
                            )
                        ) {
                            viewHolder.dateText.text =
                                AppUtils.formatDateMonthYear(modelItem.startsAt)
                        }
                    }
                }
            } else if (contentType.equals("Album", ignoreCase = true)) {
                // Album cards hide the date block; the date line shows the edited date from
                // createdAt in a site feed and the site name through common_in_site in any other
                // feed.
                viewHolder.contentTypeText!!.text =
                    (context.resources.getString(R.string.content_list_type_album))
                viewHolder.dateLayout!!.visibility = View.GONE
                if (feedComingFrom == FeedType2.SITE) {
                    viewHolder.dateText!!.text = AppUtils.formatEditedDate(
                        context,
                        modelItem.createdAt, ""
                    )
                } else {
                    viewHolder.dateText!!.text =
                        (context.getString(R.string.common_in_site, modelItem.site.name))
                }
                viewHolder.dateText.visibility = View.VISIBLE
                val albumImage: String? = modelItem.imgUrl
                // The album image comes from imgUrl; when a URL is present, both the image view
                // and the placeholder frame are made visible while the load runs, and kind 0 makes
                // a failed load fall back to the no-URL state in the else branch.
                if (albumImage != null && albumImage.isNotEmpty()) {
                    viewHolder.imageTitle!!.visibility =View.VISIBLE
                    viewHolder.placeholderFrame!!.visibility=View.VISIBLE
                    viewHolder.placeholderImage!!.setBackgroundResource(R.drawable.album_placeholder_content)

                    val request = PicassoRequest(albumImage, viewHolder.imageTitle, 2)
                    request.callback = PlaceholderImageCallback(viewHolder, 0)
                    androidx.fragment.app.r_2.A(request)

                } else {
                    viewHolder.imageTitle!!.visibility=View.GONE
                    viewHolder.placeholderFrame!!.visibility= View.VISIBLE
                    viewHolder.placeholderImage!!.setBackgroundResource(R.drawable.album_placeholder_content)
                }
            } else if (contentType.equals("Page", ignoreCase = true)) {
                // Page cards follow the album flow but take their image from imgTHUMB720BY480URL
                // and use kind 1, the only kind whose successful load hides the placeholder frame.
                viewHolder.contentTypeText!!.text =
                    (context.resources.getString(R.string.content_list_type_page))
                viewHolder.dateLayout!!.visibility = View.GONE
                if (feedComingFrom == FeedType2.SITE) {
                    viewHolder.dateText!!.text = AppUtils.formatEditedDate(
                        context,
                        modelItem.createdAt, ""
                    )
                } else {
                    viewHolder.dateText!!.text =
                        (context.getString(R.string.common_in_site, modelItem.site.name))
                }
                viewHolder.dateText.visibility = View.VISIBLE
                val imgUrl = modelItem.imgTHUMB720BY480URL
                if (imgUrl != null && imgUrl.isNotEmpty()) {
                    viewHolder.imageTitle!!.visibility =View.VISIBLE
                    viewHolder.placeholderFrame!!.visibility=View.VISIBLE
                    viewHolder.placeholderImage!!.setBackgroundResource(
                        R.drawable.page_placeholder_content
                    )

                    val request = PicassoRequest(imgUrl, viewHolder.imageTitle, 2)
                    request.callback = PlaceholderImageCallback(
                        viewHolder,
                        1
                    )
                    androidx.fragment.app.r_2.A(request)
                } else {
                    viewHolder.imageTitle!!.visibility=View.GONE
                    viewHolder.placeholderFrame!!.visibility=View.VISIBLE
                    viewHolder.placeholderImage!!.setBackgroundResource(R.drawable.page_placeholder_content)
                }
            } else if (contentType.equals("blog_post", ignoreCase = true) || contentType.equals("BlogPost", ignoreCase = true)) {
                // Blog cards match either type spelling, hide the date block and show the author
                // through share_blog_by instead of a date or site; their images use kind 2, which
                // PlaceholderImageCallback handles in its else case.
                viewHolder.dateLayout!!.visibility=View.GONE
                viewHolder.contentTypeText!!.text = context.resources.getString(R.string.content_list_type_blog)
                viewHolder.dateText!!.text =
                    context.getString(R.string.share_blog_by, modelItem.authoredBy.name)
                viewHolder.dateText.visibility = View.VISIBLE
                val imgUrl = modelItem.imgTHUMB720BY480URL
                if (imgUrl != null && imgUrl.isNotEmpty()) {
                    viewHolder.imageTitle!!.visibility=View.VISIBLE
                    viewHolder.placeholderFrame!!.visibility=View.VISIBLE
                    viewHolder.placeholderImage!!.setBackgroundResource(R.drawable.blog_placeholder_content)

                    val request = PicassoRequest(imgUrl, viewHolder.imageTitle, 2)
                    request.callback = PlaceholderImageCallback(viewHolder, 2)
                    androidx.fragment.app.r_2.A(request)
                } else {
                    viewHolder.imageTitle!!.visibility=View.GONE
                    viewHolder.placeholderFrame!!.visibility=View.VISIBLE
                    viewHolder.placeholderImage!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                }
            }
            // Title visibility is set on every bound card: the title is shown with its text when
            // non-empty and hidden otherwise.
            if (modelItem.title != null) {
                if (modelItem.title.isNotEmpty()) {
                    viewHolder.contentTitle!!.visibility =View.VISIBLE
                    viewHolder.contentTitle.text = modelItem.title
                } else {
                    viewHolder.contentTitle!!.visibility=View.GONE
                }
            } else {
                viewHolder.contentTitle!!.visibility=View.GONE
            }
            // Background and click listener are set after the type branches so every handled type
            // gets them; the listener is given the post and this adapter.
            viewHolder.mainLayout!!.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            viewHolder.mainLayout.setOnClickListener(
                ClickActionListener(
                    28,
                    modelItem,
                    this
                )
            )
            // post queues the runnable on the view's message queue, so it runs after this bind has
            // returned and the title text is set.
            viewHolder.contentTitle?.post(ActionRunnable(viewHolder, 15))
        }
    }

    /**
     * Every viewType inflates the same layout; attachToRoot is false because RecyclerView adds the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val convertView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.feed_adapter_timeline_grouped_item,
            parent,
            false
        )
        return FeedItemViewHolder(convertView)
    }

    /**
     * Null entries are counted too, and bind leaves their cards unfilled.
     */
    override fun getItemCount(): Int {
        return listOfItem.size
    }

}

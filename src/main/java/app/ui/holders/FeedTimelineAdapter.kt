/*
 * Feeds a RecyclerView with content cards for events, albums, pages and blog posts, taken from one
 * untyped list whose element class is set by itemType. onCreateViewHolder and onBindViewHolder
 * both switch on that same itemType, so the holder that is inflated always matches the cast
 * applied when binding. The two bind branches mirror each other, but they read different item and
 * holder classes and call AppUtils or CommonUtils for sizes, tints and date text. Image requests
 * are queued and run after binding, while placeholders show at once. The list reference from
 * onAttachedToRecyclerView must be captured before newRecommendedAdapterList runs, or that call
 * cannot attach its snap helper.
 */
package app.ui.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.m_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.r_2
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.ContentClickListener
import base.AppContext
import app.clicks2.ClickActionListener
import app.content3.ContentItem as ContentItemV2
import app.core.session.TaskRunner
import app.image2.ViewUtils
import app.imageload.PicassoRequest
import strings.StringUtils
import app.util.AppUtils
import app.util.EventDateFormatter
import app.util2.CommonUtils
import com.bumptech.glide.load.engine.t_2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.x
import content.holder.ContentViewHolder
import model.content.ContentItem

// itemType 0 binds ContentItem rows, any other value binds ContentItemV2 rows.
class FeedTimelineAdapter(
    val itemType: Int,
    val context: Context,
    val listOfItem: ArrayList<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The built Picasso instance is not kept; it is shut down at once, so its threads end. An itemType of exactly 1 gets the client from
     * CommonUtils, and every other value, including 0, gets the one from AppUtils.
     */
    init {
        // The built Picasso instance is not kept, so it is shut down and leaves no threads.
        Picasso.Builder(AppContext.instance)
            .downloader(
                x(
                    if (itemType != 1) {
                        AppUtils.buildCachedHttpClient()
                    } else {
                        CommonUtils.createOkHttpClient()
                    }
                )
            )
            .build()
            .shutdown()
    }

    /**
     * Both branches return the full list size, so every element gets a row whatever itemType is.
     * An empty list gives 0 rows, and onBindViewHolder is then never called.
     */
    override fun getItemCount(): Int {
        return when (itemType) {
            0 -> {
                listOfItem.size
            }

            else -> {
                listOfItem.size
            }
        }
    }

    /**
     * Reads the element at position and casts both it and the holder to the classes tied to
     * itemType. An element of any other class throws ClassCastException here. Each card then gets
     * its margins, placeholder tints, type-specific label, date and image, then its title,
     * background and click listener.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (itemType) {
            0 -> {
                // A non-recyclable holder is kept out of RecyclerView's recycle pool, so it is not
                // rebound to a different item. Views that a branch leaves untouched therefore
                // cannot show text left over from another position.
                holder.setIsRecyclable(false)
                val containerViewHolder = (holder as ContentItemViewHolder)
                val data = listOfItem[position] as ContentItem
                val relativeLayout = containerViewHolder.mainLayout
                val layoutParams = relativeLayout?.layoutParams
                // This cast needs mainLayout to be present and to carry RecyclerView.LayoutParams.
                // If mainLayout is null, the safe call yields null and the cast throws instead of
                // skipping.
                val layoutParams2 = layoutParams as RecyclerView.LayoutParams
                // Only the last card also gets a right margin. With five items, positions 0 to 3
                // get 10dp on the left only, and position 4 gets 10dp on both sides. A single item
                // gets both margins on its one card.
                when (position) {
                    listOfItem.size - 1 -> {
                        layoutParams2.setMargins(AppUtils.densityScaleDp(10f), 0, AppUtils.densityScaleDp(10f), 0)
                    }

                    else -> {
                        layoutParams2.setMargins(AppUtils.densityScaleDp(10f), 0, 0, 0)
                    }
                }
                // Setting the params back on the view makes it lay out again with the changed
                // margins.
                relativeLayout?.layoutParams = layoutParams2
                // All three placeholder drawables are tinted on every bind, before the null
                // checks, whatever the item's type.
                AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content, context)
                AppUtils.tintDrawableSystemGrey2(R.drawable.page_placeholder_content, context)
                AppUtils.tintDrawableSystemGrey2(R.drawable.blog_placeholder_content, context)
                // An item with no title or no type stops here, after margins and tints. Its card
                // keeps the inflated layout's defaults and gets neither a white background nor a
                // click listener.
                if (data != null && data.title != null && data.type != null) {
                    val linearLayout = containerViewHolder.dateLayout
                    val textView = containerViewHolder.contentTypeButton
                    val imageView = containerViewHolder.titleImage
                    val cardView = containerViewHolder.dateLabel

                    // Types are matched ignoring case, in the order Event, Album, Page, then
                    // blog_post or BlogPost. Any other type falls to the empty branch: the label,
                    // date and image stay untouched, but the title, background and click listener
                    // below are still set.
                    when {
                        data.type.equals("Event", ignoreCase = true) -> {
                            textView!!.text = context.resources.getString(R.string.content_list_type_event)
                            linearLayout!!.visibility = View.VISIBLE
                            val textView2 = containerViewHolder.monthText
                            val textView3 = containerViewHolder.dateText
                            // Day and month come from startsAt first. If startsAt is null or
                            // empty, these texts are not set here, although the time zone case
                            // below may still fill them.
                            if (data.startsAt != null && data.startsAt.isNotEmpty()) {
                                textView3!!.text = AppUtils.formatDayOfMonth(context, data.startsAt, true)
                                textView2!!.text = AppUtils.formatMonthUpperFromDate(data.startsAt, true)
                            }
                            // Event cards never show the image view; the date layout takes its
                            // place.
                            imageView!!.visibility = View.GONE
                            // The date view is made visible for every event, but its text is
                            // written by at most one of the cases below. When none of them
                            // matches, it keeps its inflated text.
                            cardView!!.visibility = View.VISIBLE
                            // The cases are checked in order and only the first match writes. A
                            // valid timezoneName wins over the flags, so a multi-day, all-day
                            // event with a time zone shows the standardized event's text rather
                            // than a date range.
                            if (AppUtils.isValidText(data.timezoneName)) {
                                val standardizedEvent = data.standardizedEvent
                                // With no standardized event, or a blank timeText, nothing is
                                // written here, and the day and month taken from startsAt stay.
                                if (standardizedEvent != null && AppUtils.isValidText(standardizedEvent.timeText)) {
                                    cardView.text = standardizedEvent.timeText
                                    // These overwrite the day and month set from startsAt, so the
                                    // card's date follows the standardized start date.
                                    textView3!!.text = AppUtils.formatDayOfMonthShort(standardizedEvent.startDate)


                                    textView2!!.text = AppUtils.formatMonthUpper(
                                        standardizedEvent.startDate
                                    )
                                }
                            } else if (data.isMultiDay && data.isAllDay) {
                                // Both ends must be valid text. An all-day, multi-day event with
                                // only a start date leaves the date view's text unchanged.
                                if (AppUtils.isValidText(data.startsAt) && AppUtils.isValidText(
                                        data.endsAt
                                    )
                                ) {
                                    val formatYesterdayWeekday =
                                        AppUtils.formatYesterdayWeekday(data.startsAt)
                                    val formatYesterdayWeekday2 =
                                        AppUtils.formatYesterdayDate(data.endsAt)
                                    // The start, formatted by formatYesterdayWeekday, and the end,
                                    // formatted by formatYesterdayDate, are joined by
                                    // ViewUtils.joinWithDash into one label.
                                    cardView.text = ViewUtils.joinWithDash(
                                        formatYesterdayWeekday,
                                        formatYesterdayWeekday2
                                    )
                                }
                            } else if (data.isAllDay) {
                                // An all-day event shows the fixed all-day string only when
                                // startsAt is valid. Its actual date appears only in the day and
                                // month texts.
                                if (AppUtils.isValidText(data.startsAt)) {
                                    cardView.text = context.resources.getString(R.string.event_all_day)
                                }
                            } else if (data.isMultiDay) {
                                if (AppUtils.isValidText(data.startsAt) && AppUtils.isValidText(
                                        data.endsAt
                                    )
                                ) {
                                    cardView.text = AppUtils.formatYesterdayWeekday("${data.startsAt} - ${
                                        AppUtils.formatYesterdayDate(
                                            data.endsAt
                                        )
                                    }")
                                }
                            } else if (AppUtils.isValidText(data.startsAt) && AppUtils.isValidText(
                                    data.endsAt
                                )
                            ) {
                                // A single-day timed event needs both a valid start and a valid
                                // end, but only startsAt is formatted for display.
                                cardView.text = AppUtils.formatServerDateTime(data.startsAt)
                            }
                        }

                        // Albums hide the event date layout and show the relative publish date in
                        // the date view instead.
                        data.type.equals("Album", ignoreCase = true) -> {
                            textView!!.text = context.resources.getString(R.string.content_list_type_album)
                            linearLayout!!.visibility = View.GONE
                            // The formatter is built anew on each bind with 0. The second branch
                            // builds it with 1.
                            val eventDateFormatter = EventDateFormatter(0)
                            cardView!!.text =
                                eventDateFormatter.formatRelativeDateShort(context, data.publishAt)
                            cardView.visibility = View.VISIBLE
                            val imgUrl = data.imgUrl
                            // The placeholder frame is made visible in both branches. Only the
                            // image view depends on the URL: with a URL both are visible, and
                            // without one only the placeholder is.
                            if (imgUrl != null && imgUrl.isNotEmpty()) {
                                imageView!!.visibility = View.VISIBLE
                                containerViewHolder.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder.placeholderImage!!.setBackgroundResource(R.drawable.album_placeholder_content)
                                val picassoRequestSquare =
                                    PicassoRequest(data.imgUrl, imageView, 1)
                                // The tag is a t_2 built from this holder and 0. Pages use 1 and
                                // blog posts use 2, the same numbers the second branch passes to
                                // ContentImageCallback.
                                picassoRequestSquare.tag =
                                    t_2(containerViewHolder, 0)
                                // The request is handed to TaskRunner.runTask, so the image
                                // arrives after this method has returned, while the placeholder is
                                // already showing.
                                TaskRunner.runTask(picassoRequestSquare)
                            } else {
                                imageView!!.visibility = View.GONE
                                containerViewHolder.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder.placeholderImage!!.setBackgroundResource(R.drawable.album_placeholder_content)
                            }
                        }

                        data.type.equals("Page", ignoreCase = true) -> {
                            textView!!.text = context.resources.getString(R.string.content_list_type_page)
                            linearLayout!!.visibility = View.GONE
                            val eventDateFormatter = EventDateFormatter(0)
                            cardView!!.text =
                                eventDateFormatter.formatRelativeDateShort(context, data.publishAt)
                            cardView.visibility = View.VISIBLE
                            // Pages in this branch check thumbUrl with StringUtils.isNotEmpty. The
                            // second branch reads the landscape file's thumbnail for pages
                            // instead.
                            if (StringUtils.isNotEmpty(data.thumbUrl)) {
                                imageView!!.visibility = View.VISIBLE
                                containerViewHolder.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder.placeholderImage!!.setBackgroundResource(R.drawable.page_placeholder_content)
                                val picassoRequestSquare2 =
                                    PicassoRequest(data.thumbUrl, imageView, 1)
                                picassoRequestSquare2.tag =
                                    t_2(containerViewHolder, 1)
                                // Same hand-off as for albums, with the page tag.
                                TaskRunner.runTask(picassoRequestSquare2)
                            } else {
                                imageView!!.visibility = View.GONE
                                containerViewHolder.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder.placeholderImage!!.setBackgroundResource(R.drawable.page_placeholder_content)
                            }
                        }

                        data.type.equals("blog_post", ignoreCase = true) ||
                            data.type.equals("BlogPost", ignoreCase = true) -> {
                            // Blog posts hide the date layout just as albums and pages do, and
                            // also show the relative publish date.
                            linearLayout!!.visibility = View.GONE
                            textView!!.text = context.resources.getString(R.string.content_list_type_blog)
                            val eventDateFormatter = EventDateFormatter(0)
                            cardView!!.text =
                                eventDateFormatter.formatRelativeDateShort(context, data.publishAt)
                            cardView.visibility = View.VISIBLE
                            // A missing landscape file and a missing or empty imgTHUMB720BY480URL
                            // both lead, through the safe call, to the branch that shows only the
                            // placeholder.
                            val urlHolder = data.imgLandscapeFile
                            val urlTHUMB720BY480URL = urlHolder?.imgTHUMB720BY480URL
                            if (urlTHUMB720BY480URL != null && urlTHUMB720BY480URL.isNotEmpty()) {
                                imageView!!.visibility = View.VISIBLE
                                containerViewHolder.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder.placeholderImage!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                                val picassoRequestSquare3 =
                                    PicassoRequest(
                                        data.imgLandscapeFile.imgTHUMB720BY480URL,
                                        imageView,
                                        1
                                    )
                                picassoRequestSquare3.tag =
                                    t_2(containerViewHolder, 2)
                                // Same hand-off as for albums and pages, with the blog tag.
                                TaskRunner.runTask(picassoRequestSquare3)
                            } else {
                                imageView!!.visibility = View.GONE
                                containerViewHolder.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder.placeholderImage!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                            }
                        }

                        else -> {
                        }
                    }
                    // The outer check already ruled out a null title. An empty title is therefore
                    // the only case that hides the title view, and it is hidden rather than left
                    // blank.
                    val relativeLayout2 = containerViewHolder.contentTitle
                    if (data.title != null && data.title.isNotEmpty()) {
                        relativeLayout2!!.visibility = View.VISIBLE
                        relativeLayout2.text = data.title
                    } else {
                        relativeLayout2!!.visibility = View.GONE
                    }
                    // The white background and the click listener below are set only for items
                    // that passed the null checks.
                    relativeLayout!!.setBackgroundColor(
                        ContextCompat.getColor(
                            context, R.color.white
                        )
                    )
                    // ContentClickListener is given 8, the item and this adapter. The second
                    // branch uses ClickActionListener with 20 instead.
                    relativeLayout.setOnClickListener(
                        ContentClickListener(
                            8, data, this
                        )
                    )
                    return
                }
            }

            else -> {
                // Mirrors the first branch for ContentViewHolder and ContentItemV2. CommonUtils
                // takes the place of AppUtils for dp sizes, tints, text checks and date formats.
                holder.setIsRecyclable(false)
                val containerViewHolder2 = (holder as ContentViewHolder)
                val contentItemV2 = listOfItem[position] as ContentItemV2
                val linearLayout2 = containerViewHolder2.mainLayout
                val layoutParams3 = linearLayout2?.layoutParams
                // Same precondition as above: mainLayout must be present and carry
                // RecyclerView.LayoutParams, or the cast throws.
                val layoutParams4 = layoutParams3 as RecyclerView.LayoutParams
                // Same margin rule as above: with three items, only position 2 also gets the 10dp
                // right margin.
                when (position) {
                    listOfItem.size - 1 -> {
                        layoutParams4.setMargins(CommonUtils.dpToPxInt(10f), 0, CommonUtils.dpToPxInt(10f), 0)
                    }

                    else -> {
                        layoutParams4.setMargins(CommonUtils.dpToPxInt(10f), 0, 0, 0)
                    }
                }
                linearLayout2?.layoutParams = layoutParams4
                // Placeholder tinting again runs on every bind, before the item is checked for a
                // title and type.
                CommonUtils.tintGray2Icon(R.drawable.album_placeholder_content, context)
                CommonUtils.tintGray2Icon(R.drawable.page_placeholder_content, context)
                CommonUtils.tintGray2Icon(R.drawable.blog_placeholder_content, context)
                // Items lacking a title or type stop after margins and tints, with no background
                // change and no listener.
                if (contentItemV2 != null && contentItemV2.title != null && contentItemV2.type != null) {
                    val dateLayout2 = containerViewHolder2.dateLayout
                    val textView7 = containerViewHolder2.contentTypeView
                    val imageView2 = containerViewHolder2.imageView
                    val cardView2 = containerViewHolder2.dateView

                    when {
                        contentItemV2.type.equals("Event", ignoreCase = true) -> {
                            textView7!!.text = context.resources.getString(R.string.content_list_type_event)
                            dateLayout2!!.visibility = View.VISIBLE
                            val textView8 = containerViewHolder2.monthView
                            val dayText2 = containerViewHolder2.dateDayView
                            // If startsAt is null or empty, the day and month are left as inflated
                            // unless the time zone case fills them.
                            if (contentItemV2.startsAt != null && contentItemV2.startsAt.isNotEmpty()) {
                                dayText2!!.text =
                                    CommonUtils.formatDayOfMonth(context, contentItemV2.startsAt, true)
                                textView8!!.text = CommonUtils.formatMonthAbbrev(contentItemV2.startsAt, true)
                            }
                            imageView2!!.visibility = View.GONE
                            cardView2!!.visibility = View.VISIBLE
                            // The time zone case again takes precedence over the all-day and
                            // multi-day flags. Here the date view shows the standardized event's
                            // title rather than a time text.
                            if (CommonUtils.isValidString(contentItemV2.timezoneName)) {
                                val standardizedEvent3 = contentItemV2.standardizedEvent
                                // This case writes only when standardizedEvent exists and has a
                                // valid title. Otherwise the day and month from startsAt stay.
                                if (standardizedEvent3 != null && CommonUtils.isValidString(standardizedEvent3.title)) {
                                    cardView2.text = standardizedEvent3.title
                                    // These overwrite the day and month set from startsAt with
                                    // values from standardizedEvent.startDate.
                                    dayText2!!.text = CommonUtils.formatDayNumber(standardizedEvent3.startDate)


                                    textView8!!.text = CommonUtils.formatMonthUpper(
                                        standardizedEvent3.startDate
                                    )
                                }
                            } else if (contentItemV2.isMultiDay && contentItemV2.isAllDay) {
                                // A range needs both startsAt and endsAt valid. With only one of
                                // them, the date view's text is not changed.
                                if (CommonUtils.isValidString(contentItemV2.startsAt) && CommonUtils.isValidString(
                                        contentItemV2.endsAt
                                    )
                                ) {
                                    val formatWeekdayMonthDay2 =
                                        CommonUtils.formatWeekdayMonthDay(contentItemV2.startsAt)
                                    val formatDateWithWeekday = CommonUtils.formatDateWithWeekday(
                                        contentItemV2.endsAt
                                    )
                                    // The weekday-and-day start and the weekday-dated end are
                                    // joined by ViewUtils.joinWithDash.
                                    cardView2.text = ViewUtils.joinWithDash(
                                        formatWeekdayMonthDay2,
                                        formatDateWithWeekday
                                    )
                                }
                            } else if (contentItemV2.isAllDay) {
                                if (CommonUtils.isValidString(contentItemV2.startsAt)) {
                                    // The all-day string is shown only when startsAt is valid.
                                    cardView2.text = context.resources.getString(R.string.event_all_day)
                                }
                            } else if (contentItemV2.isMultiDay) {
                                if (CommonUtils.isValidString(contentItemV2.startsAt) && CommonUtils.isValidString(
                                        contentItemV2.endsAt
                                    )
                                ) {
                                    cardView2.text = CommonUtils.formatWeekdayMonthDay(
                                        contentItemV2.startsAt + " - " + CommonUtils.formatDateWithWeekday(
                                            contentItemV2.endsAt
                                        )
                                    )
                                }
                            } else if (CommonUtils.isValidString(contentItemV2.startsAt) && CommonUtils.isValidString(
                                    contentItemV2.endsAt
                                )
                            ) {
                                // As in the first branch, both ends must be valid, but only
                                // startsAt is formatted, here by formatDateMonthYear.
                                cardView2.text = CommonUtils.formatDateMonthYear(contentItemV2.startsAt)
                            }
                        }

                        contentItemV2.type.equals("Album", ignoreCase = true) -> {
                            textView7!!.text = context.resources.getString(R.string.content_list_type_album)
                            dateLayout2!!.visibility = View.GONE
                            // The formatter is built with 1 here, where ContentItem rows use 0.
                            val eventDateFormatter2 = EventDateFormatter(1)
                            cardView2!!.text =
                                eventDateFormatter2.formatRelativeDateShort(context, contentItemV2.publishAt)
                            cardView2.visibility = View.VISIBLE
                            val imgUrl2 = contentItemV2.imgUrl
                            if (imgUrl2 != null && imgUrl2.isNotEmpty()) {
                                imageView2!!.visibility = View.VISIBLE
                                containerViewHolder2.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder2.placeholderImageView!!.setBackgroundResource(R.drawable.album_placeholder_content)
                                // PicassoRequest gets 2 here, where the first branch passes 1.
                                val picassoRequest2 = PicassoRequest(contentItemV2.imgUrl, imageView2, 2)
                                picassoRequest2.tag =
                                    ContentImageCallback(containerViewHolder2, 0)
                                // The request goes to r_2.A here, not to TaskRunner.runTask as in
                                // the first branch.
                                r_2.A(picassoRequest2)
                            } else {
                                imageView2!!.visibility = View.GONE
                                containerViewHolder2.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder2.placeholderImageView!!.setBackgroundResource(R.drawable.album_placeholder_content)
                            }
                        }

                        contentItemV2.type.equals("Page", ignoreCase = true) -> {
                            textView7!!.text = context.resources.getString(R.string.content_list_type_page)
                            dateLayout2!!.visibility = View.GONE
                            val eventDateFormatter2 = EventDateFormatter(1)
                            cardView2!!.text =
                                eventDateFormatter2.formatRelativeDateShort(context, contentItemV2.publishAt)
                            cardView2.visibility = View.VISIBLE
                            // Pages here read imgLandscapeFile.imgTHUMB720BY480URL, not thumbUrl
                            // as in the first branch. A null landscape file leads to the
                            // placeholder-only branch.
                            val urlHolder2 = contentItemV2.imgLandscapeFile
                            val urlTHUMB720BY4802 = urlHolder2?.imgTHUMB720BY480URL
                            if (urlTHUMB720BY4802 != null && urlTHUMB720BY4802.isNotEmpty()) {
                                imageView2!!.visibility = View.VISIBLE
                                containerViewHolder2.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder2.placeholderImageView!!.setBackgroundResource(R.drawable.page_placeholder_content)
                                val picassoRequest22 = PicassoRequest(
                                    contentItemV2.imgLandscapeFile.imgTHUMB720BY480URL,
                                    imageView2,
                                    2
                                )
                                picassoRequest22.tag =
                                    ContentImageCallback(containerViewHolder2, 1)
                                // Same hand-off as for albums, tagged with index 1.
                                r_2.A(picassoRequest22)
                            } else {
                                imageView2!!.visibility = View.GONE
                                containerViewHolder2.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder2.placeholderImageView!!.setBackgroundResource(R.drawable.page_placeholder_content)
                            }
                        }

                        contentItemV2.type.equals("blog_post", ignoreCase = true) ||
                            contentItemV2.type.equals("BlogPost", ignoreCase = true) -> {
                            dateLayout2!!.visibility = View.GONE
                            textView7!!.text = context.resources.getString(R.string.content_list_type_blog)
                            val eventDateFormatter2 = EventDateFormatter(1)
                            cardView2!!.text =
                                eventDateFormatter2.formatRelativeDateShort(context, contentItemV2.publishAt)
                            cardView2.visibility = View.VISIBLE
                            val urlHolder3 = contentItemV2.imgLandscapeFile
                            // Blog posts use the same landscape thumbnail field as pages in this
                            // branch. Only the placeholder drawable and tag index differ.
                            val urlTHUMB720BY4804 = urlHolder3?.imgTHUMB720BY480URL
                            if (urlTHUMB720BY4804 != null && urlTHUMB720BY4804.isNotEmpty()) {
                                imageView2!!.visibility = View.VISIBLE
                                containerViewHolder2.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder2.placeholderImageView!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                                val picassoRequest23 = PicassoRequest(
                                    contentItemV2.imgLandscapeFile.imgTHUMB720BY480URL,
                                    imageView2,
                                    2
                                )
                                picassoRequest23.tag =
                                    ContentImageCallback(containerViewHolder2, 2)
                                // Same hand-off as for albums and pages, tagged with index 2.
                                r_2.A(picassoRequest23)
                            } else {
                                imageView2!!.visibility = View.GONE
                                containerViewHolder2.placeholderFrame!!.visibility = View.VISIBLE
                                containerViewHolder2.placeholderImageView!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                            }
                        }

                        else -> {
                        }
                    }

                    // As in the first branch, an empty title hides the title view. A null title
                    // never reaches this point.
                    val titleView2 = containerViewHolder2.contentTitleView
                    if (contentItemV2.title != null && contentItemV2.title.isNotEmpty()) {
                        titleView2!!.visibility = View.VISIBLE
                        titleView2.text = contentItemV2.title
                    } else {
                        titleView2!!.visibility = View.GONE
                    }
                    linearLayout2!!.setBackgroundColor(
                        ContextCompat.getColor(
                            context, R.color.white
                        )
                    )
                    // ClickActionListener gets 20, the item and this adapter. The listener is set
                    // only on items that passed the null checks.
                    linearLayout2.setOnClickListener(
                        ClickActionListener(
                            20, contentItemV2, this
                        )
                    )
                    return
                }
            }
        }
    }

    /**
     * viewType is ignored; the holder class and layout are chosen by itemType alone, and they must
     * match the casts in onBindViewHolder. Inflating against parent with attachToRoot false gives
     * the root view params generated by the RecyclerView, which the margin cast relies on when
     * mainLayout is that root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (itemType) {
            0 -> {
                ContentItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sf_feed_adapter_timeline_grouped_item, parent, false)
                )
            }

            else -> {
                ContentViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.feed_adapter_timeline_grouped_item, parent, false)
                )
            }
        }

    }

    /** The list this adapter is attached to, so a snap helper can be attached to it. */
    private var carouselView: RecyclerView? = null

    /**
     * Only the most recent RecyclerView is kept. newRecommendedAdapterList reads it to attach the
     * snap helper.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        carouselView = recyclerView
    }

    /** Shows [items] as the rows; [snapHelper] lines the nearest card up with the list's start. */
    fun newRecommendedAdapterList(items: List<Any>?, snapHelper: androidx.recyclerview.widget.SnapHelper) {
        // If items is listOfItem itself, clearing it would empty the source before addAll, so the
        // identity check keeps the contents as they are. A null items simply leaves the list
        // empty.
        if (items !== listOfItem) {
            listOfItem.clear()
            // The cast to ArrayList<Any?> is unchecked, so elements of any class can be added. An
            // element that does not match itemType fails only later, when onBindViewHolder casts
            // it.
            items?.let { (listOfItem as ArrayList<Any?>).addAll(it) }
        }
        // SnapHelper.attachToRecyclerView throws IllegalStateException when another
        // OnFlingListener is already set. The helper is therefore attached only while none is, and
        // later calls skip it. Before the adapter is attached, carouselView is null and no helper
        // is attached at all.
        carouselView?.let { if (it.onFlingListener == null) snapHelper.attachToRecyclerView(it) }
        // Every row is rebound, because old and new contents are never compared.
        notifyDataSetChanged()
    }
}

/*
 * Drives a RecyclerView that shows either member profiles or video search results, and the
 * constructor that runs fixes which one for the adapter's whole life. Both modes share one items
 * list in which a null entry becomes an indeterminate progress cell and a non-null entry is bound
 * by populateForFavoritePeople or populateVideoSearchView. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the row-type integers, because the holder class is chosen from
 * them and the binders re-check it with is. New lists arrive through setData or updateItems: the
 * people mode refreshes everything, and the search mode dispatches a computed diff.
 */
package app.listing2

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.search.CompactItemViewHolder
import app.adapters.search.ItemBindingViewHolder
import app.adapters.search.VideoSearchLinkSpan
import app.album.listener.SwitchClickListener
import app.album.listener2.ActionClickListener
import app.clicks2.ClickActionListener
import app.common.CommonUtils
import base.AppContext
import app.databinding3.ProfileItemBinding
import app.databinding3.ProgressBarBinding
import app.databinding3.AlbumHeaderBinding as VideoSearchDetailRowBinding
import helpers.StringUtils
import app.diff2.ItemDiffCallback
import app.image3.DrawableUtils
import app.home2.ViewUtils
import app.locale.LocaleUtils
import members.MemberItem
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.x
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Adapter for either favorite people or video search results, depending on the constructor used.
 */
class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, BindableAdapter<Any?> {
    /**
     * Backing list for every row, changed only by updateItems. It holds MemberItem values in
     * people mode and VideoSearchItem values in search mode, and the binders cast them, so an
     * entry of the other type throws ClassCastException at bind time.
     */
    val items: ArrayList<Any?> = ArrayList<Any?>()

    /**
     * The adapter type determines the type of the view to be used for the items,
     * as well as the implementations of the various overridable methods such as the bind view holder.
     */
    val viewType: Int

    /**
     * Only the search constructor lets this be null; then every getString call yields null and the
     * search timestamp is set to null.
     */
    val context: Context?

    /**
     * A [FavouriteListener] for favorites, an [AdapterView.OnItemClickListener] for video search
     */
    val listener: Any

    /**
     * Each adapter builds its own Picasso instance; both constructors assign it, though
     * populateVideoSearchView still checks it for null.
     */
    val imageLoader: Picasso?

    constructor(context: Context, favouriteListener: FavouriteListener) {
        // This mode value is read by every overridden method to pick its branch, and it never
        // changes afterwards.
        this.viewType = ADAPTER_TYPE_FAVORITE_PEOPLE
        this.context = context
        this.listener = favouriteListener

        // The builder is given AppContext.instance rather than the context argument, and its
        // downloader is x over AppUtils.createOkHttpClient().
        val b = Picasso.Builder(AppContext.instance)
        val imageDownloader = x(AppUtils.createOkHttpClient())
        b.downloader(imageDownloader)
        this.imageLoader = b.build()
    }

    /**
     * Same setup as the people constructor, but the context may be null and the listener is an
     * item-click listener.
     */
    constructor(context: Context?, itemClickListener: AdapterView.OnItemClickListener) {
        this.viewType = ADAPTER_TYPE_SEARCH_CONTENT
        this.context = context
        this.listener = itemClickListener

        val b = Picasso.Builder(AppContext.instance)
        val imageDownloader = x(AppUtils.createOkHttpClient())
        b.downloader(imageDownloader)
        this.imageLoader = b.build()
    }

    /**
     * Null entries are shown as loading cells.
     *
     * @param position Position of the item
     * @return view type of the item
     */

    override fun getItemViewType(position: Int): Int {
        // Example: items [a, null] give types 0 and 1 in people mode but 1 and 2 in search mode.
        // ITEM_TYPE_PROGRESS_BAR and ITEM_CONTENT_SEARCH are both 1, so a type only has meaning
        // together with this.viewType.
        return when (this.viewType) {
            ADAPTER_TYPE_FAVORITE_PEOPLE -> {
                if (this.items.get(position) != null) ITEM_TYPE_ITEM else ITEM_TYPE_PROGRESS_BAR
            }

            else -> {
                if (this.items.get(position) != null) ITEM_CONTENT_SEARCH else EMPTY_ITEM
            }
        }
    }

    /**
     * Both branches return the full size, so null loading entries count as rows.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            ADAPTER_TYPE_FAVORITE_PEOPLE -> {
                this.items.size;
            }

            else -> {
                this.items.size;
            }
        }
    }

    /* Depending on the view type, create different layout */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The viewType parameter shadows the field: this.viewType picks the mode, the parameter
        // picks the row layout. Any type other than the item type in each mode falls through to
        // the progress layout.
        return when (this.viewType) {
            ADAPTER_TYPE_FAVORITE_PEOPLE -> {
                if (viewType == ITEM_TYPE_ITEM) {
                    PeopleViewHolder(
                        ViewUtils.inflateBinding(
                            parent,
                            R.layout.people_adapter,
                            parent, false, null
                        ) as ProfileItemBinding
                    )
                } else {
                    val binding = ViewUtils.inflateBinding(
                        parent,
                        R.layout.item_progress_bar, parent, false, null
                    ) as ProgressBarBinding
                    ProgressViewHolder(binding)
                }
            }

            else -> {
                if (viewType == ITEM_CONTENT_SEARCH) {
                    val binding = ViewUtils.inflateBinding(
                        parent,
                        R.layout.video_search_detail_row, parent, false, null
                    ) as VideoSearchDetailRowBinding
                    ItemBindingViewHolder(binding)
                } else {
                    val binding = ViewUtils.inflateBinding(
                        parent,
                        R.layout.item_progress_bar, parent, false, null
                    ) as ProgressBarBinding
                    // The search loading cell reuses the progress layout but wraps it in
                    // CompactItemViewHolder, not ProgressViewHolder.
                    CompactItemViewHolder(binding)
                }
            }
        }
    }

    /**
     * holder.itemViewType is the value getItemViewType returned for this row when the holder was
     * created, so dispatch here matches the holder built in onCreateViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (viewType) {
            ADAPTER_TYPE_FAVORITE_PEOPLE -> {
                when (holder.itemViewType) {
                    ITEM_TYPE_ITEM -> populateForFavoritePeople(holder, position)
                    ITEM_TYPE_PROGRESS_BAR -> {
                        if (holder is ProgressViewHolder) {
                            // With no network the bar is GONE, and it stays hidden until the cell
                            // is bound again.
                            if (AppUtils.isNetworkAvailable()) {
                                holder.binding.progressBar.visibility = View.VISIBLE
                                holder.binding.progressBar.isIndeterminate = true
                            } else {
                                holder.binding.progressBar.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            else -> {
                when (holder.itemViewType) {
                    ITEM_CONTENT_SEARCH -> {
                        populateVideoSearchView(holder, position)
                    }

                    EMPTY_ITEM -> {
                        // Unlike the people mode, the search loading cell spins whatever the
                        // network state.
                        if (holder is CompactItemViewHolder) {
                            holder.binding.progressBar.visibility = View.VISIBLE
                            holder.binding.progressBar.isIndeterminate = true
                        }
                    }
                }
            }
        }
    }

    private fun populateForFavoritePeople(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A holder of another class is silently left unbound.
        if (holder is PeopleViewHolder) {
            val item: MemberItem? = (this.items.get(position) as MemberItem?)
            if (item != null) {
                AppUtils.tintGray1Icon(R.drawable.favourites_profile_unselected, context)
                if (item.isFavorited) {
                    // The tag on the avatar view records the favourite state as "enabled" or
                    // "disabled" next to the matching background.
                    holder.binding.avatarImage.tag = "enabled"
                    holder.binding.avatarImage.setBackgroundResource(R.drawable.favourite_colour_28)
                } else {
                    holder.binding.avatarImage.tag = "disabled"
                    holder.binding.avatarImage.setBackgroundResource(R.drawable.favourites_profile_unselected)
                }

                holder.binding.rootLayout.visibility = View.VISIBLE

                // Listeners are recreated on every bind, each given the adapter and the current
                // item, so a recycled row never keeps a listener for an earlier item.
                holder.binding.rootLayout.setOnClickListener(
                    ActionClickListener(
                        20,
                        holder,
                        this,
                        item
                    )
                )

                holder.binding.contentLayout.setOnClickListener(
                    ClickActionListener(
                        21,
                        item,
                        this
                    )
                )

                // The profile image is only requested when the original URL is non-null.
                item.profileImageUrlOriginal?.let {
                    AppUtils.loadProfileImage(
                        it,
                        context,
                        holder.binding.profileImage,
                        this.imageLoader
                    )
                }

                // First and last name are joined with a single space.
                val name = item.firstName + " " + item.lastName

                holder.binding.nameText.text = name

                // Location is shown only when AppUtils.isValidString accepts it; otherwise the
                // subtitle view is GONE.
                if (AppUtils.isValidString(item.location)) {
                    holder.binding.subtitleText.text = item.location
                    holder.binding.subtitleText.visibility = View.VISIBLE
                } else {
                    holder.binding.subtitleText.visibility = View.GONE
                }

                // Four cases: title plus department uses the formatted combined string, title
                // alone or department alone is shown as is, and neither hides the view. With a
                // null context the combined string is null and the view shows no text.
                if (AppUtils.isValidString(item.title)) {
                    holder.binding.titleText.text = item.title
                    holder.binding.titleText.visibility = View.VISIBLE
                    if (AppUtils.isValidString(item.department)) {
                        val n = context?.getString(
                            R.string.peopleListing_profileTitle_in_department,
                            item.title,
                            item.department
                        )
                        holder.binding.titleText.text = n
                    }
                } else if (AppUtils.isValidString(item.department)) {
                    holder.binding.titleText.visibility = View.VISIBLE
                    holder.binding.titleText.text = item.department
                } else {
                    holder.binding.titleText.visibility = View.GONE
                }
            }
        }
    }

    private fun populateVideoSearchView(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ItemBindingViewHolder) {
            val item: VideoSearchItem? = this.items.get(position) as VideoSearchItem?
            if (item != null) {
                val binding = holder.binding
                // A missing title shows as empty text.
                binding.titleText.text = item.title ?: ""
                // subtitle starts with the common_in string followed by a space. After that,
                // either the home-feed label or the first site's name is appended, and home feed
                // takes priority.
                var subtitle = ViewUtils.appendStringChar(
                    StringBuilder(),
                    context?.getString(R.string.common_in),
                    ' '
                )

                if (item.isInHomeFeed) {
                    val home_feed = context?.getString(R.string.common_home_feed)
                    subtitle = ViewUtils.appendStringChar(
                        CommonUtils.builderOf(subtitle),
                        home_feed,
                        ' '
                    )
                } else if (item.listOfSite.isNotEmpty()) {
                    val site = item.listOfSite[0]
                    subtitle = ViewUtils.appendChar(subtitle, ' ').append(site.name).append(' ').toString()
                }

                // modifiedAt is assigned inside the try; timeStampDate starts as "" so a parse
                // failure leaves an empty timestamp.
                val modifiedAt: Date?

                var timeStampDate: String? = ""

                // Without a context the timestamp becomes null and no date is parsed.
                if (context != null) {
                    try {
                        val modifiedAtValue = item.modifiedAt
                        modifiedAt = if (modifiedAtValue == null) {
                            null
                        } else {
                            // The pattern expects milliseconds and no zone; input in any other
                            // shape throws ParseException, which the catch below absorbs.
                            SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                LocaleUtils.getLocaleFor(AppContext.instance)
                            )
                                .parse(modifiedAtValue);
                        }

                        // A Calendar starts at the current time, so a null modifiedAt leaves it at
                        // now and the row reads as today.
                        val modifiedCal = Calendar.getInstance()

                        if (modifiedAt != null) {
                            val date2 = Date(modifiedAt.time)

                            modifiedCal.setTime(date2);
                        }

                        val now = Calendar.getInstance()

                        val yesterday = Calendar.getInstance()

                        // add with DATE -1 rolls the year back on the first day of a year, so the
                        // YEAR and DAY_OF_YEAR pair still matches the last day of the previous
                        // year.
                        yesterday.add(Calendar.DATE, -1)

                        // Both comparisons need YEAR as well, because the same DAY_OF_YEAR recurs
                        // every year.
                        if (modifiedCal.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                            modifiedCal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
                        ) {
                            timeStampDate = context?.getString(R.string.common_today)
                        } else if (modifiedCal.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                            modifiedCal.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)
                        ) {
                            timeStampDate = context?.getString(R.string.common_yesterday)
                        } else {
                            val simpleDateFormat = SimpleDateFormat(
                                "MMM dd, yyyy",
                                LocaleUtils.getLocaleFor(AppContext.instance)
                            )
                            // Older dates get the on_site string directly followed by a date such
                            // as "Mar 05, 2021", formatted in the app locale.
                            timeStampDate = StringBuilder()
                                .append(context?.getString(R.string.on_site))
                                .append(if (modifiedAt != null) simpleDateFormat.format(modifiedAt) else null)
                                .toString()
                        }
                    } catch (exception: Exception) {
                        // Any failure is only printed; binding goes on with whatever timeStampDate
                        // already holds.
                        exception.printStackTrace()
                    }
                } else {
                    timeStampDate = null
                }

                // This combined subtitle and timestamp text is used for the home-feed and site
                // cases; the owner case builds its own string.
                val subtitleDateText = CommonUtils.joinTwo(subtitle, timeStampDate);

                // Append title of a site
                if (item.isInHomeFeed) {
                    binding.detailText.text = subtitleDateText;
                } else if (item.listOfSite.isNotEmpty()) {
                    val availableSite = item.listOfSite[0]
                    val siteName: String = availableSite.name;
                    // The span offsets assume the site name starts at index 3 of the joined text.
                    // For a name "Ops", siteLength is 6 and the span covers indices 3 to 7,
                    // exclusive; text shorter than the name length plus 4 makes setSpan throw.
                    val siteLength: Int = siteName.length + 3

                    // Add a clickable span over the site name
                    binding.detailText.setText(subtitleDateText, TextView.BufferType.SPANNABLE)
                    val s = SpannableString(subtitleDateText)
                    s.setSpan(
                        VideoSearchLinkSpan(
                            this,
                            item,
                            0
                        ), 3, siteLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.detailText.setText(s);
                    // LinkMovementMethod is what lets a TextView pass touches to clickable spans
                    // in its text.
                    binding.detailText.setMovementMethod(LinkMovementMethod.getInstance())

                } else if (item.owner != null) {
                    // The text is the common_by string, a space, the owner name, a space and the
                    // timestamp. A null name still adds text to the string but counts as length 0
                    // for the span.
                    val userName = context?.getString(R.string.common_by) + ' ' + item.owner.name + ' ' + timeStampDate
                    // For owner "Ann", endPoint is 6 and the span covers indices 3 to 7. The span
                    // is built with 1 here where the site case passes 0.
                    val endPoint: Int = (if (item.owner.name != null) item.owner.name.length else 0) + 3
                    binding.detailText.setText(userName, TextView.BufferType.SPANNABLE)
                    val s = SpannableString(userName)
                    s.setSpan(
                        VideoSearchLinkSpan(
                            this,
                            item,
                            1
                        ), 3, endPoint + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.detailText.setText(s)
                    binding.detailText.setMovementMethod(LinkMovementMethod.getInstance())
                } else {
                    // With no home feed, site or owner, only the timestamp is shown, and null
                    // becomes empty text.
                    binding.detailText.text = timeStampDate ?: ""
                }

                val videoSearchDurationSecs = item.runTime
                // runTime is split into minutes and seconds with no hour field: 125 gives "02:05"
                // and 3725 gives "62:05".
                val minutes = videoSearchDurationSecs / 60
                val seconds = videoSearchDurationSecs % 60
                binding.subtitleText.text = String.format("%02d:%02d", minutes, seconds)

                AppUtils.tintGray2Icon(R.drawable.album_detail_place_empty, context)
                if (imageLoader != null) {
                    val drawable: Drawable? = DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty);
                    if (drawable != null) {
                        // RequestCreator methods configure the same request, so calling them one
                        // by one as statements builds up a single load. fit() waits until the
                        // target view has been measured.
                        val request: RequestCreator = imageLoader.load(item.thumbnailImg);

                        request.error(drawable);
                        request.transform(AppUtils.buildChipDrawable(binding.image.context));

                        request.fit();

                        request.centerCrop();
                        // A null callback means load success or failure is not reported back here.
                        request.into(binding.image, null)
                    }

                    // The position is read when the click happens, not captured at bind, so moves
                    // dispatched by a diff do not leave it stale. NO_POSITION means the row is
                    // being removed, and the click is ignored. The listener is only attached when
                    // imageLoader is non-null.
                    binding.root.setOnClickListener { v ->
                        val current = holder.adapterPosition
                        if (current != RecyclerView.NO_POSITION) {
                            SwitchClickListener(this, current, 18).onClick(v)
                        }
                    }
                }
            }
        }
    }

    fun updateItems(data: ArrayList<Any?>) {
        when (viewType) {
            ADAPTER_TYPE_FAVORITE_PEOPLE -> {
                // People mode replaces the whole list and redraws every row.
                this.items.clear()
                this.items.addAll(data)
                this.notifyDataSetChanged()
            }

            else -> {
                // The diff is computed before items is cleared and refilled, so it compares the
                // old contents with data; dispatchUpdatesTo then sends RecyclerView the matching
                // insert, remove, move and change events. Passing this adapter's own items list
                // would leave it empty, because clear runs before addAll.
                val diffCallback = ItemDiffCallback(items, data, 9)
                val diffResult = StringUtils.calculateDiff(diffCallback)
                items.clear()
                items.addAll(data)
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    /**
     * Row-type values overlap between the two modes, so they are only compared after the adapter
     * mode has been checked.
     */
    companion object {
        private const val ADAPTER_TYPE_FAVORITE_PEOPLE = 0
        private const val ADAPTER_TYPE_SEARCH_CONTENT = 1

        /**
         * For the favorite people list
         */
        private const val ITEM_TYPE_ITEM = 0
        private const val ITEM_TYPE_PROGRESS_BAR = 1

        /**
         * For the video search adapter
         */
        private const val ITEM_CONTENT_SEARCH = 1
        private const val EMPTY_ITEM = 2
    }

    /**
     * Both branches perform the same unchecked cast, so any value that is not an ArrayList,
     * including null, throws before updateItems runs.
     */
    override fun setData(data: Any?) {
        when (viewType) {
            ADAPTER_TYPE_FAVORITE_PEOPLE -> {
                this.updateItems(data as ArrayList<Any?>)
            }

            else -> {
                this.updateItems(data as ArrayList<Any?>)
            }
        }
    }
}

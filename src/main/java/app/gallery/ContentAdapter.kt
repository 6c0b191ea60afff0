/*
 * Drives one RecyclerView list in one of three fixed modes chosen by the constructor: a people
 * list with favourite icons, a site content list with section headers and page, event and album
 * rows, or video search results with a clickable site or owner link. Data arrives through setData
 * or setItems as an untyped list. getItemViewType derives a row type from each entry per mode,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. A null entry in
 * any mode is drawn as a progress row. All instances share one lazily built Picasso loader, and
 * the content row branches use bindNorneTo to settle the must-read badge.
 */
package app.gallery

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.x
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.OnShowAllClickListener
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ListOfItems
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchListOfItem
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

import app.album.listener.ContentClickListener
import app.album.listener.SwitchClickListener
import app.album.listener2.ActionClickListener
import androidx.databinding.BindingUtils
import app.common.CommonUtils
import base.AppContext
import app.diff2.ItemDiffCallback
import app.image3.DrawableUtils
import app.image.DrawableHelper
import app.ralvonix.PeopleItem2
import app.sitecontent.ContentAdapterViewHolder
import app.sitecontent.ContentHeaderViewHolder
import app.sitecontent.ContentItemViewHolder
import app.survey.ui.SearchResultClickSpan
import app.survey.ui.SurveyHeaderViewHolder
import app.survey.ui.SurveyItemViewHolder
import strings.StringUtils
import app.util.AppUtils
import app.util.UiHelper

/***
 * This Class is used to show the Data in RecyclerView of Component UI and Contains Adapter Logic.
 */
class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, BindableAdapter<Any?> {

    companion object {

        /**
         * Built on first access with the application context, so it outlives any one adapter or
         * screen; the imageLoader field initializer triggers it, so AppContext.context must be set
         * before the first adapter is constructed.
         */
        private val sharedImageLoader: Picasso by lazy {
            Picasso.Builder(AppContext.context)
                .downloader(x(AppUtils.buildCachedHttpClient()))
                .build()
        }

        /**
         * Called last in the page, event and album branches so it has the final say over the
         * badge, overriding the hide that the event and album branches do first.
         */
        @JvmStatic
        fun bindNorneTo(
            item: ListOfItems, viewHolder: ContentAdapterViewHolder,
            context: Context
        ) {
            // The badge shows only when the item is explicitly must-read and not explicitly read;
            // a null isNorneTo hides it, and a null hasRead counts as unread.
            if (item.isNorneTo == true && item.hasRead != true) {
                UiHelper.showView(viewHolder.binding.btnNorneTo)
                viewHolder.binding.btnNorneTo.text = context.getString(R.string.content_list_tag_must_read)
            } else {
                UiHelper.hideView(viewHolder.binding.btnNorneTo)
            }
        }
    }

    // 0: people list, 1: site content list, 2: video search results
    @JvmField
    val mode: Int

    /**
     * Holds a Context in mode 0, a FragmentActivity in mode 2 and the row click listener in mode
     * 1; bind code casts it to Context or IRecyclerViewClickListener, which holds because each
     * constructor pairs host with its mode.
     */
    @JvmField
    val host: Any

    /**
     * Holds the FavouriteListener, AdapterView.OnItemClickListener or OnShowAllClickListener,
     * matching the constructor used.
     */
    @JvmField
    val listener: Any

    /**
     * All adapters share one Picasso instance built on top of the app HTTP client, so images go
     * through that client rather than Picasso's default downloader.
     */
    @JvmField
    val imageLoader: Picasso = sharedImageLoader

    /**
     * Backing list for every mode; a null entry stands for a progress row, and each non-null entry
     * must be the model type its mode casts to: PeopleItem2, ListOfItems or VideoSearchListOfItem.
     */
    @JvmField
    val items = ArrayList<Any?>()

    /**
     * People list; the context is stored as host and later serves string lookups and profile image
     * loading.
     */
    constructor(context: Context, listener: FavouriteListener) : super() {
        mode = 0
        host = context
        this.listener = listener
    }

    /**
     * Video search list; the activity is stored as host and serves as the Context the bind code
     * needs for date formatting and drawables.
     */
    constructor(
        fragmentManager: androidx.fragment.app.FragmentActivity,
        clickListener: AdapterView.OnItemClickListener
    ) : super() {
        mode = 2
        host = fragmentManager
        listener = clickListener
    }

    /**
     * Site content list; the click listener becomes host and is handed to each content row's data
     * binding.
     */
    constructor(clickListener: IRecyclerViewClickListener<*>, onShowAllClickListener: OnShowAllClickListener) : super() {
        mode = 1
        host = clickListener
        listener = onShowAllClickListener
    }


    /**
     * Every mode counts all entries, progress rows included, so a trailing null adds one row.
     */
    override fun getItemCount(): Int = when (mode) {
        0 -> items.size
        1 -> items.size
        else -> items.size
    }

    /**
     * Mode 1 maps a header item to 0, a plain item to 1 and null to 2; mode 0 maps an item to 0
     * and null to 1; mode 2 maps an item to 1 and null to 2. For example, the mode 1 list [header,
     * page, null] yields types 0, 1, 2, and onCreateViewHolder must use the same numbering.
     */
    override fun getItemViewType(position: Int): Int = when (mode) {
        1 -> {
            val item = items[position] as ListOfItems?
            if (item != null) {
                if (item.header != null) 0 else 1
            } else 2
        }
        0 -> if (items[position] == null) 1 else 0
        else -> if(items[position] != null) 1 else 2
    }

    /**
     * Dispatches on mode, then on the holder's view type, then on the holder's class; a holder of
     * an unexpected class for its type is simply left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            1 -> when (holder.itemViewType) {
                0 -> when (holder) {
                    is ContentHeaderViewHolder -> {
                        val context = holder.binding.titleView.context
                        val obj = items[position] as ListOfItems?
                        val item = obj
                        // Only the four header keys below set a title string.
                        val type = item?.header

                        val binding = holder.binding
                        if (type != null) {
                            when (type) {
                                "this_week" -> binding.titleView.text = context.resources.getString(R.string.events_this_week)
                                "this_month" -> binding.titleView.text = context.resources.getString(R.string.events_this_month)
                                "next_week" -> binding.titleView.text = context.resources.getString(R.string.siteDetail_content_events_filter_nextWeek)
                                "after_this_month" -> binding.titleView.text = context.resources.getString(R.string.events_later)
                            }
                        }
                        // hasShowAll must be exactly true; null or false hides the link.
                        if (item?.hasShowAll == true) {
                            UiHelper.showView(binding.tvShowAll)
                        } else {
                            UiHelper.hideView(binding.tvShowAll)
                        }
                        // The listener is attached even when the link is hidden, and carries this
                        // adapter and the header item.
                        binding.tvShowAll.setOnClickListener(ContentClickListener(27, this, item))
                    }
                }
                1 -> when (holder) {
                    is ContentAdapterViewHolder -> {
                        val item = items[position] as ListOfItems?
                        val context = holder.binding.rootLayout.context

                        if (item != null) {

                            // Hands the item and the click listener to the data binding; the
                            // listener comes from host through the holder's adapter reference,
                            // which is this adapter because onCreateViewHolder passes this.
                            holder.binding.mItem = item
                            holder.binding.setListener(holder.adapter!!.host as IRecyclerViewClickListener<Any?>)
                            val text = holder.binding.textViewDate
                            // Phone layout: the date line shows the formatted publish time, with
                            // modifiedAt passed along to the formatter; with no publishAt the line
                            // hides.
                            if (StringUtils.hasValue(item.publishAt)) {
                                UiHelper.showView(text)
                                text.text = AppUtils.formatEditedTimestamp(text.context, item.publishAt, item.modifiedAt, true)
                            } else {
                                UiHelper.hideView(text)
                            }

                            // On tablets with an author name, the same line is rewritten to the
                            // by-author-on-date string, so this block must follow the phone setup
                            // above; without an author name the phone text stays.
                            if (AppUtils.isTabletDevice()) {
                                if (StringUtils.isPresent(item.authoredBy?.name)) {
                                    if (StringUtils.hasValue(item.publishAt)) {
                                        UiHelper.showView(text)
                                        text.text = text.context.getString(
                                            R.string.feed_grouped_content_by_on, item.authoredBy?.name,
                                            AppUtils.formatEditedTimestamp(text.context, item.publishAt, item.modifiedAt, true)
                                        )
                                    } else {
                                        UiHelper.hideView(text)
                                    }
                                }
                            }
                            when {
                                // Branches are tried in order with substring matching, so a type
                                // containing both "page" and "event" binds as a page; type must be
                                // non-null for content rows.
                                item.type!!.contains("page") -> {
                                    holder.binding.secondaryTextView.text = context.resources.getString(R.string.content_list_type_page)
                                    // Loads the thumbnail into imageTitleMain, using the page
                                    // placeholder in the frame views.
                                    DrawableHelper.factory.bindImageWithPlaceholder(item.thumbUrl,holder.binding.imageTitleMain,holder.binding.frameimagePlaceHolder,holder.binding.imageviewPlaceHolder,R.drawable.page_placeholder_content)
                                    bindNorneTo(item, holder, context)
                                }
                                item.type!!.contains("event") -> {

                                    holder.binding.secondaryTextView.text = context.resources.getString(R.string.content_list_type_event)
                                    // First pass sets day and month from startsAt; when a timezone
                                    // and a start date are present, both fields are overwritten
                                    // below from monthDate.
                                    if (StringUtils.hasValue(item.startsAt)) {
                                        holder.binding.bottomTextView.text = AppUtils.formatDayOfMonth(context, item.startsAt, true)
                                        holder.binding.eventNameView.text = AppUtils.formatMonthUpperFromDate(item.startsAt, true)
                                    }


                                    // Events start with no thumbnail and with date and badge
                                    // hidden; the date reappears only with a timezone and start
                                    // date, the badge only through bindNorneTo.
                                    UiHelper.hideView(holder.binding.imageTitleMain)
                                    UiHelper.hideView(holder.binding.textViewDate)
                                    UiHelper.hideView(holder.binding.btnNorneTo)
                                    // Called before startDate and monthDate are read below.
                                    item.calculateStartDate(context)
                                    if (StringUtils.isPresent(item.timezoneName)) {
                                        if (StringUtils.isPresent(item.startDate)) {
                                            UiHelper.showView(holder.binding.textViewDate)
                                            holder.binding.textViewDate.text = item.startDate
                                            holder.binding.textViewDate.tag = context.getString(R.string.accessibility)

                                            holder.binding.bottomTextView.text = AppUtils.formatDayOfMonthShort(item.monthDate)
                                            holder.binding.eventNameView.text = AppUtils.formatMonthUpper(item.monthDate)

                                        }
                                    } else {
                                        holder.binding.semiboldTextView.tag = context.getString(R.string.accessibility)
                                    }

                                    bindNorneTo(item, holder, context)
                                }
                                item.type!!.contains("album") -> {
                                    // The badge is hidden first and then re-evaluated by
                                    // bindNorneTo at the end of this branch.
                                    UiHelper.hideView(holder.binding.btnNorneTo)
                                    holder.binding.secondaryTextView.text = context.resources.getString(R.string.content_list_type_album)
                                    DrawableHelper.factory.bindImageWithPlaceholder(
                                        item.thumbUrl,
                                        holder.binding.imageTitleMain,
                                        holder.binding.frameimagePlaceHolder,
                                        holder.binding.imageviewPlaceHolder,
                                        R.drawable.album_placeholder_content
                                    )
                                    bindNorneTo(item, holder, context)
                                }
                            }
                        }
                    }
                }
                2 ->  when (holder){
                    is ContentItemViewHolder->{
                        // Progress row: the spinner shows and spins only while the network is
                        // available; offline the row stays with the bar hidden.
                        if (AppUtils.isNetworkAvailable())
                        {
                            UiHelper.showView(holder.binding.progressBar)
                            holder.binding.progressBar.isIndeterminate = true
                        }
                        else
                            UiHelper.hideView(holder.binding.progressBar)

                    }
                }
            }
            0 -> when (holder.itemViewType) {
                0 -> when (holder) {
                    is MediaViewHolder -> {
                        // host here is the Context given to the mode 0 constructor.
                        val item = items[position] as PeopleItem2?
                        val context = host as Context
                        if (item != null) {
                            AppUtils.tintDrawableSystemGrey1(R.drawable.favourites_profile_unselected, context)
                            val binding = holder.binding
                            // The tag mirrors the icon state as the string "enabled" or "disabled"
                            // alongside the background, so both are set together in each branch.
                            if (item.isFavorited) {
                                binding.actionIcon.tag = "enabled"
                                binding.actionIcon.setBackgroundResource(R.drawable.favourite_colour_28)
                            } else {
                                binding.actionIcon.tag = "disabled"
                                binding.actionIcon.setBackgroundResource(R.drawable.favourites_profile_unselected)
                            }
                            binding.rootLayout.visibility = View.VISIBLE
                            // Row taps go to ActionClickListener with the holder, and taps on the
                            // info area to ContentClickListener with the item; both receive this
                            // adapter.
                            binding.rootLayout.setOnClickListener(ActionClickListener(6, holder, this, item))
                            binding.infoLayout.setOnClickListener(ContentClickListener(9, item, this))
                            // Profile photos load through the shared Picasso instance.
                            AppUtils.loadProfilePicture(item.mediumPhotoUrl, context, binding.profileImage, imageLoader)
                            binding.nameText.text = item.name
                            if (AppUtils.isValidText(item.location)) {
                                binding.subtitleText.text = item.location
                                binding.subtitleText.visibility = View.VISIBLE
                            } else {
                                binding.subtitleText.visibility = View.GONE

                            }
                            // Detail line: title and department joined by joinWithDash when both
                            // are valid, else whichever one is valid, else hidden; with only
                            // department "IT" the line reads "IT".
                            if (AppUtils.isValidText(item.title)) {
                                binding.detailText.text = item.title
                                binding.detailText.visibility = View.VISIBLE
                                val dept = item.department
                                if (AppUtils.isValidText(dept)) {
                                    binding.detailText.text = DrawableHelper.joinWithDash(item.title, dept)
                                }
                            } else if (AppUtils.isValidText(item.department)) {
                                binding.detailText.visibility = View.VISIBLE
                                binding.detailText.text = item.department
                            } else {
                                binding.detailText.visibility = View.GONE
                            }
                        }
                    }
                }

                1 -> when (holder) {
                    is AlbumViewHolder -> {
                        // Same network-dependent spinner as the content list's progress row.
                        if (AppUtils.isNetworkAvailable()) {
                            holder.binding.progressBar.visibility = View.VISIBLE
                            holder.binding.progressBar.isIndeterminate = true
                        } else {
                            holder.binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
            else -> when(holder.itemViewType){
                1 -> when (holder) {
                    is SurveyItemViewHolder -> {
                        // Each row wraps its video in item; a wrapper without one leaves the row
                        // unbound.
                        val item = items[position] as VideoSearchListOfItem?
                        if (item != null) {
                            val videoSearchItem = item.item
                            if (videoSearchItem != null) {
                                val binding = holder.binding
                                binding.titleText.text = videoSearchItem.title ?: ""
                                // The prefix follows where the video lives: home feed first, then
                                // the first listed site, else the bare "In "; it is then joined
                                // with the relative date by joinTwo.
                                val peopleLabel = if (videoSearchItem.isInHomeFeed) {
                                    "In home feed "
                                } else if (!videoSearchItem.listOfSite.isEmpty()) {
                                    "In " + videoSearchItem.listOfSite[0].name + " "
                                } else {
                                    "In "
                                }
                                val timestamp = videoSearchItem.modifiedAt
                                val context = host as Context
                                val formattedDate = AppUtils.formatRelativeDateTime(
                                    context, timestamp
                                )
                                val displayString: String = CommonUtils.joinTwo(peopleLabel, formattedDate)
                                // Only the site case gets a clickable span; home feed text stays
                                // plain.
                                if (videoSearchItem.isInHomeFeed) {
                                    binding.dateText.text = displayString
                                } else if (!videoSearchItem.listOfSite.isEmpty()) {
                                    // The clickable site name starts after the three characters
                                    // "In " and runs for the name's length; with a site named
                                    // "HR" the span covers indices 3 to 6 (end + 1), taking in
                                    // the name and the space after it.
                                    val start = 3
                                    val end = start + videoSearchItem.listOfSite[0].name.length
                                    binding.dateText.setText(displayString, TextView.BufferType.SPANNABLE)
                                    val ss = SpannableString(displayString)
                                    val colour = 0
                                    val spanClick = SearchResultClickSpan(this, videoSearchItem, colour)
                                    ss.setSpan(spanClick, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    binding.dateText.text = ss
                                    // LinkMovementMethod lets the TextView route taps to the span;
                                    // without it the span is drawn but never receives clicks.
                                    binding.dateText.movementMethod = LinkMovementMethod.getInstance()
                                } else if (videoSearchItem.owner != null) {
                                    // The owner case builds its own string instead of
                                    // displayString; the span starts after "By " and covers the
                                    // name plus the following space, so owner "Ann" spans indices
                                    // 3 to 7.
                                    val addByString = "By " + videoSearchItem.owner.name + " " + formattedDate
                                    val start = 3
                                    val end = start + (videoSearchItem.owner.name?.length ?: 0)
                                    binding.dateText.setText(addByString, TextView.BufferType.SPANNABLE)
                                    val ss = SpannableString(addByString)
                                    val colour = 1
                                    val spanClick = SearchResultClickSpan(this, videoSearchItem, colour)
                                    ss.setSpan(spanClick, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    binding.dateText.text = ss
                                    binding.dateText.movementMethod = LinkMovementMethod.getInstance()
                                }
                                val runTime = videoSearchItem.runTime
                                // runTime is treated as seconds: 125 gives "02:05", and minutes
                                // are not folded into hours, so 3725 gives "62:05".
                                binding.descriptionText.text = String.format("%02d:%02d", runTime / 60, runTime % 60)
                                AppUtils.tintDrawableSystemGrey2(R.drawable.album_detail_place_empty, context)
                                if (imageLoader != null) {
                                    // The drawable is asserted non-null before Picasso takes it as
                                    // the fallback for a failed thumbnail load.
                                    val errorImage = DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty)
                                    val creator = imageLoader.load(videoSearchItem.thumbnailImg)
                                    creator.error(errorImage!!)
                                    // The thumbnail gets a grey shape transform built from the
                                    // image view's context, then fit and centerCrop scale it to
                                    // fill the view; fit waits until the view is measured.
                                    creator.transform(AppUtils.buildSystemGreyShapeForContext(binding.image.context))
                                    creator.fit()
                                    creator.centerCrop()
                                    creator.into(binding.image, null)
                                    // The listener captures the position as of this bind, together
                                    // with this adapter.
                                    binding.container.setOnClickListener(SwitchClickListener(this, position, 10))
                                }
                            }
                        }
                    }
                }
                // Unlike the other modes' progress rows, this spinner shows regardless of network
                // state.
                2 -> when (holder) {
                    is SurveyHeaderViewHolder -> {
                        holder.binding.progressBar.visibility = View.VISIBLE
                        holder.binding.progressBar.isIndeterminate = true
                    }
                }
            }
        }

    }

    /**
     * Inflates the layout for the type getItemViewType produced; in modes 0 and 1 any type without
     * its own branch falls to the progress layout, and in mode 2 every type other than 1 does.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =when (mode) {
        1 -> when (viewType) {
            0 ->ContentHeaderViewHolder(BindingUtils.inflateBindingUnchecked(parent, R.layout.sf_site_content_event_header, parent, false, null))
            // Only this holder receives the adapter, which its bind code uses to reach host.
            1 -> ContentAdapterViewHolder(this,BindingUtils.inflateBindingUnchecked(parent, R.layout.sf_site_content_items_list,parent,false, null))
            else -> {
                ContentItemViewHolder(BindingUtils.inflateBindingUnchecked(parent, R.layout.sf_item_progress_bar,parent,false, null))
            }
        }
        0 -> when (viewType) {
            0 ->MediaViewHolder(BindingUtils.inflateBindingUnchecked(parent, R.layout.sf_people_adapter,parent,false, null))
            else ->AlbumViewHolder(BindingUtils.inflateBindingUnchecked(parent, R.layout.sf_item_progress_bar,parent,false, null))
        }
        else -> when (viewType) {
            1 ->SurveyItemViewHolder(BindingUtils.inflateBindingUnchecked(parent, R.layout.sf_video_search_detail_row, parent, false, null))
            else -> SurveyHeaderViewHolder(BindingUtils.inflateBindingUnchecked(parent, R.layout.sf_item_progress_bar,parent,false, null))
        }

    }



    /**
     * Replaces the contents with a copy of the given list; the argument must not be this.items
     * itself, since clearing first would empty it before the copy.
     */
    fun setItems(items: ArrayList<Any?>) {
        when (mode) {
            0 -> {
                this.items.clear()
                this.items.addAll(items)
                notifyDataSetChanged()
            }
            1 -> {
                this.items.clear()
                this.items.addAll(items)
                notifyDataSetChanged()
            }
            else -> {
                // Mode 2 diffs only when both old and new lists are non-empty; a first load or an
                // empty new list takes the full refresh below.
                if (items.isNotEmpty() && this.items.isNotEmpty()) {
                    // The callback holds this.items itself rather than a copy, so the diff is
                    // computed here, before the clear below replaces the contents.
                    val result = StringUtils.calculateDiff(
                        ItemDiffCallback(
                            this.items,
                            items,
                            4
                        )
                    )
                    this.items.clear()
                    this.items.addAll(items)
                    // Updates are dispatched after the new contents are in place, so the item
                    // count RecyclerView reads afterwards matches them.
                    result.dispatchUpdatesTo(this)
                }else{
                    this.items.clear()
                    this.items.addAll(items)
                    notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Entry point for BindableAdapter; every mode casts data to ArrayList<Any?> and forwards it to
     * setItems, so a null or non-list value throws here.
     */
    override fun setData(data: Any?) {
        when (mode) {
            0 -> setItems(items = data as ArrayList<Any?>)
            1 -> setItems(items = data as ArrayList<Any?>)
            else -> setItems(items = data as ArrayList<Any?>)
        }
    }
}

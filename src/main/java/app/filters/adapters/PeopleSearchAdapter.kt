/*
 * Drives a RecyclerView in one of several modes, picked by a number fixed at construction. Each
 * mode has its own row layout, view holder and bind routine, and all of them share one item list.
 * Each constructor sets the mode and stores its caller in host. Modes 3, 4 and 8 also put a
 * Picasso loader in context, while the filter-chip modes 0, 2, 6 and 7 put the parent's Android
 * Context there when a holder is created, and the style helpers read it back. Only mode 4 reports
 * more than one row type, and its bind step asks getItemViewType again so each cast matches the
 * holder built for that row. setItems, replaceItems and updateItems refill the same list object
 * and then either refresh everything or dispatch a DiffUtil result, while updateFollowing changes
 * a person's follow flag in place.
 */
package app.filters.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.SwitchClickListener
import app.convert.DateConverter
import base.AppContext
import app.core.state.AppPreferences
import app.diff.MixedItemDiffCallback
import app.filter.FilterItem
import app.album.listener2.ItemClickListener
import app.profile.ProfileHelper
import app.recognition.callbacks.UserItemCallback
import app.recognition.filters.UserFilterViewHolder
import app.recognition.people.UserBottomSheetViewHolder
import app.search.diff.SearchListDiffCallback
import app.search.adapter2.RecentSearchViewHolder as EventViewHolder
import app.search.adapter2.HeaderViewHolder
import app.search.adapter2.PlainBindingViewHolder
import app.search.adapter2.RecentSearchTextViewHolder as LinkViewHolder
import app.search.holders.OtherViewHolder
import app.search.adapter2.RecentSearchImageViewHolder as PeopleViewHolder
import app.search.holders.PopularViewHolder
import app.search.holders.SeparatorViewHolder
import app.search.model.SearchSectionItem
import feed.attachment.ContentViewHolder
import app.search.others.model.OtherSearchItem
import strings.StringUtils
import app.util.CommonUtils
import app.util.UiHelper
import util.AppUtils
import app.zeus.callbacks.PeopleItemCallback
import app.zeus.diff.PeopleListDiffCallback
import app.zeus.filters.PeopleFilterViewHolder
import app.model.response4.FilterModel as PeopleFilterItem
import app.zeus.people.PeopleBottomSheetViewHolder
import app.zeus.recognition.filters.RecognitionFilterViewHolder
import app.zeus.search.others.OthersViewHolder
import app.zeus.search.others.model.OtherSearchResult
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.search.ISearchBaseModel
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import java.util.Locale

/**
 * Adapter for several people and search lists. The `viewType` given at construction
 * selects which list is shown:
 *
 *   0 — People tab filter chips
 *   1 — Other search results
 *   2 — User-selection filter chips
 *   3 — User-selection people list
 *   4 — Search results and recent searches
 *   5 — Other search results
 *   6 — People tab filter chips
 *   7 — User-selection filter chips
 *   8 — People list bottom sheet
 */
class PeopleSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode number, fixed for the adapter's life; every switch below dispatches on it. The per-row
     * type from getItemViewType is a separate number that only matters in mode 4. Mode numbers
     * outside 0 through 7 fall to the default branches, which treat rows as people bottom-sheet
     * items.
     */
    val viewType: Int
    /**
     * Backing rows. The replace methods clear and refill this same object and never assign a new
     * one, so a caller that passed its own list in sees the new rows. Only the BaseCommonFragment
     * constructor can leave it null, and most methods cast it to ArrayList, so they need a
     * non-null ArrayList.
     */
    val items: MutableList<Any?>?
    val host: Any?
    var context: Any? = null

    // ----- Constructors (one per list type) -----

    constructor(fragment: PeopleTabFragment, list: ArrayList<Any?>) {
        // Mode 0 keeps the fragment's own ArrayList, so the chips bind whatever the fragment later
        // puts in that list.
        viewType = 0; host = fragment; items = list
    }

    constructor(fragment: BaseCommonFragment, list: MutableList<Any?>?, viewType: Int) {
        // The caller chooses the mode here. No other constructor sets 1 or 5, so modes 1 and 5
        // only come from this one.
        this.viewType = viewType; items = list; host = fragment
    }

    constructor(fragment: UserSelectionFragment) {
        // Starts with an empty list; rows arrive later through updateItems or setItems.
        viewType = 2; host = fragment; items = ArrayList()
    }

    constructor(callback: UserItemCallback) {
        viewType = 3; host = callback; items = ArrayList()
        // In this mode context holds a Picasso instance, not an Android Context, and
        // bindUserSelectionItem casts it back. Each adapter builds its own loader, using
        // CommonUtils' OkHttp client as the downloader.
        context = Picasso.Builder(AppContext.context)
            .downloader(OkHttp3Downloader(CommonUtils.getOkHttpClient()))
            .build()
    }

    constructor(listener: IRecyclerViewClickListener<*>) {
        viewType = 4; host = listener; items = ArrayList()
        // Mode 4 also keeps Picasso in context. onCreateViewHolder hands it to the people and
        // other-result holders.
        context = Picasso.Builder(AppContext.context)
            .downloader(OkHttp3Downloader(CommonUtils.getOkHttpClient()))
            .build()
    }

    /** The screen's filter list itself is kept (not copied), so its later changes show on notify. */
    @Suppress("UNCHECKED_CAST")
    constructor(fragment: com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment, list: ArrayList<out Any?>) {
        viewType = 6; host = fragment; items = list as ArrayList<Any?>
    }

    constructor(fragment: com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment) {
        viewType = 7; host = fragment; items = ArrayList()
    }

    constructor(callback: PeopleItemCallback) {
        viewType = 8; host = callback; items = ArrayList()
        // Same setup as mode 3, but with AppUtils' OkHttp client. bindPeopleItem reads this
        // Picasso back from context.
        context = Picasso.Builder(AppContext.context)
            .downloader(OkHttp3Downloader(AppUtils.getOkHttpClient()))
            .build()
    }

    /** Shows the people list [data] (posted by the people view model) in place of the current rows. */
    @Suppress("UNCHECKED_CAST")
    fun updateDragItems(data: Any?) {
        // A null or non-List argument makes this cast throw before any row changes.
        setItems(data as List<Any?>)
    }

    /** Shows [list] in place of the current rows. */
    fun setItems(list: List<Any?>) {
        // Clears and refills the existing list in place, so a caller sharing the list sees the new
        // rows. When items is null, both steps do nothing, but the full refresh below still runs.
        items?.clear()
        items?.addAll(list)
        // Full refresh with no diff, so every visible row is rebound and no item animations run.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Only mode 4 mixes row kinds. Every other mode returns 0 here and picks its layout from
        // the mode in onCreateViewHolder.
        return when (viewType) {
            4 -> {
                val list = items as ArrayList<Any?>
                // Recent searches report model type 4 and are split further by their own type
                // text, lowercased with the default locale. A recent search typed "Person" becomes
                // row type 5, "event" 6 and "link" 7, and anything else stays 4. Any other model
                // keeps the type it reports, so a model reporting 1 gets the header row.
                if ((list[position] as ISearchBaseModel).getTypeOfModel() == 4) {
                    // Any model reporting type 4 must be a Recent_search, or this cast throws.
                    when (((list[position] as Recent_search).type).lowercase(Locale.getDefault())) {
                        "people", "person" -> 5
                        "event" -> 6
                        "link" -> 7
                        else -> 4
                    }
                } else (list[position] as ISearchBaseModel).getTypeOfModel()
            }
            else -> 0
        }
    }

    /**
     * Modes 1 and 5 return 0 for a null list. Every other mode casts items to ArrayList and needs
     * it non-null.
     */
    override fun getItemCount(): Int = when (viewType) {
        1 -> items?.size ?: 0
        5 -> items?.size ?: 0
        else -> (items as ArrayList<Any?>).size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the adapter mode, not on the row type; the mode 4 routine looks up the row
        // type itself.
        when (viewType) {
            0 -> bindPeopleTabFilterChip(holder, position)
            1 -> bindPeopleListHeader(holder, position)
            2 -> bindUserSelectionFilterChip(holder, position)
            3 -> bindUserSelectionItem(holder, position)
            4 -> bindSearchItem(holder, position)
            5 -> bindAutocompleteHeader(holder, position)
            6 -> bindZeusPeopleTabFilterChip(holder, position)
            7 -> bindZeusUserSelectionFilterChip(holder, position)
            else -> bindPeopleItem(holder, position)
        }
    }

    /**
     * The viewType parameter is the row type from getItemViewType and shadows the field. The outer
     * switch therefore uses this.viewType for the mode, and only mode 4's inner switch reads the
     * parameter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // The filter-chip modes put the parent's Context into context when a holder is
                // built. Binding only happens after creation, so setSelectedStyle and the
                // background builders can cast it back to Context.
                context = parent.context
                val b = LayoutInflater.from(parent.context).inflate(R.layout.sf_people_tab_filter_layout, parent, false)
                FilterButtonViewHolder(b)
            }
            1 -> {
                val b = LayoutInflater.from(parent.context).inflate(R.layout.sf_search_others_adapter_row, parent, false)
                // ContentViewHolder receives this adapter along with the inflated row view.
                ContentViewHolder(this, b)
            }
            2 -> {
                context = parent.context
                val b = LayoutInflater.from(parent.context).inflate(R.layout.sf_people_tab_filter_layout, parent, false)
                UserFilterViewHolder(b)
            }
            3 -> {
                // Data-binding inflation gives the holder a generated binding, and
                // bindUserSelectionItem reaches its views and setters through it.
                UserBottomSheetViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_people_list_item_bottom_sheet, parent, false
                    )
                )
            }
            4 -> {
                // These casts assume the mode 4 constructor stored a click listener in host and a
                // Picasso loader in context.
                val listener = host as IRecyclerViewClickListener<Any?>
                val ctx = context as Picasso
                // Inner switch on row type: 1 header, 3 popular, 5 people, 6 event, 7 link, 8
                // separator. Row type 4 and any other value get OtherViewHolder.
                when (viewType) {
                    1 -> {
                        // the section title's layout binds one text (a TextItemBinding)
                        PlainBindingViewHolder(
                            DataBindingUtil.inflate(
                                LayoutInflater.from(parent.context),
                                R.layout.sf_list_item_search_type_header, parent, false
                            )
                        )
                    }
                    3 -> {
                        PopularViewHolder(
                            DataBindingUtil.inflate(
                                LayoutInflater.from(parent.context),
                                R.layout.sf_list_item_search_type_popular, parent, false
                            ),
                            listener
                        )
                    }
                    5 -> {
                        // PeopleViewHolder is this file's alias for RecentSearchImageViewHolder.
                        // It and OtherViewHolder are the two recent-search holders that receive
                        // the Picasso loader.
                        PeopleViewHolder(
                            DataBindingUtil.inflate(
                                LayoutInflater.from(parent.context),
                                R.layout.sf_list_item_search_type_people, parent, false
                            ),
                            ctx, listener
                        )
                    }
                    6 -> {
                        // EventViewHolder and LinkViewHolder are aliases for
                        // RecentSearchViewHolder and RecentSearchTextViewHolder. The event holder
                        // takes the parent's Context instead of Picasso.
                        EventViewHolder(
                            DataBindingUtil.inflate(
                                LayoutInflater.from(parent.context),
                                R.layout.sf_list_item_search_type_event, parent, false
                            ),
                            listener, parent.context
                        )
                    }
                    7 -> {
                        LinkViewHolder(
                            DataBindingUtil.inflate(
                                LayoutInflater.from(parent.context),
                                R.layout.sf_list_item_links_auto_complete, parent, false
                            ),
                            listener
                        )
                    }
                    8 -> {
                        SeparatorViewHolder(
                            DataBindingUtil.inflate(
                                LayoutInflater.from(parent.context),
                                R.layout.sf_recent_popular_separator, parent, false
                            )
                        )
                    }
                    else -> {
                        // Row type 4 and any unknown row type land here, matching the else branch
                        // of bindSearchItem, which binds a Recent_search.
                        OtherViewHolder(
                            DataBindingUtil.inflate(
                                LayoutInflater.from(parent.context),
                                R.layout.sf_list_item_type_auto_serch_other_layout, parent, false
                            ),
                            ctx, parent.context, listener
                        )
                    }
                }
            }
            5 -> {
                val b = LayoutInflater.from(parent.context).inflate(R.layout.search_others_adapter_row, parent, false)
                // Mode 5 mirrors mode 1, using a different row layout and OthersViewHolder.
                OthersViewHolder(this, b)
            }
            6 -> {
                context = parent.context
                // Modes 6 and 7 inflate the same layout and differ only in holder class.
                val b = LayoutInflater.from(parent.context).inflate(R.layout.people_tab_filter_layout, parent, false)
                PeopleFilterViewHolder(b)
            }
            7 -> {
                context = parent.context
                val b = LayoutInflater.from(parent.context).inflate(R.layout.people_tab_filter_layout, parent, false)
                RecognitionFilterViewHolder(b)
            }
            else -> {
                // The default branch builds the people bottom-sheet row. This covers mode 8 and
                // any mode number outside 0 through 7.
                PeopleBottomSheetViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.people_list_item_bottom_sheet, parent, false
                    )
                )
            }
        }
    }

    // ----- Binding implementations -----

    /** Binds other search result rows (viewType 1). */
    @SuppressLint("SetTextI18n")
    private fun bindPeopleListHeader(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as ContentViewHolder
        // The !! makes a null list throw here rather than bind nothing.
        val list = items!!
        if (list.size >= position) {
            val model = list[position] as OtherSearchItem
            // If the name is missing, the title is cleared, so a recycled row does not show the
            // previous item's title.
            if (model.getName() != null && model.getName().isNotEmpty()) {
                v.titleView.text = model.getName()
            } else {
                v.titleView.text = ""
            }
            // Designation is always hidden for these rows. The image container below is hidden
            // too, even when the guard skips the item.
            v.designationView.visibility = View.GONE
        }
        v.imageContainer.visibility = View.GONE
    }

    /** Binds other search result rows (viewType 5). */
    private fun bindAutocompleteHeader(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as OthersViewHolder
        val list = items!!
        if (list.size >= position) {
            val model = list[position] as OtherSearchResult
            // A null or empty name leaves titleText as it was.
            if (model.getName() != null && model.getName().isNotEmpty()) {
                h.titleText.text = model.getName()
            }
            h.designationView.visibility = View.GONE
        }
        h.imageLayout.visibility = View.GONE
    }

    /** Binds people tab filter chips (viewType 0). */
    private fun bindPeopleTabFilterChip(holder: RecyclerView.ViewHolder, position: Int) {
        var label: String
        val fh = holder as FilterButtonViewHolder
        val list = items as ArrayList<Any?>

        // Labels longer than 30 characters are cut to their first 30 and given an ellipsis. A
        // 34-character label shows as 33 characters, and one of exactly 30 is shown whole.
        label = if ((list[position] as FilterItem).label.length > 30) {
            "${(list[position] as FilterItem).label.substring(0, 30)}..."
        } else {
            (list[position] as FilterItem).label
        }
        fh.filterButton.text = label

        // The selected state is read at fh.bindingAdapterPosition, not at position. If the two differ, the text comes
        // from one item and the style comes from another.
        if ((list[fh.bindingAdapterPosition] as FilterItem).selected) {
            setSelectedStyle(fh.filterButton)
            // The hint carries the same truncated label in both states. contentDescription
            // switches between the item's title when selected and its full, uncut label when not.
            fh.filterButton.hint = label
            fh.filterButton.contentDescription = (list[fh.bindingAdapterPosition] as FilterItem).title
            (list[fh.bindingAdapterPosition] as FilterItem).selected = true
        } else {
            setUnselectedStyle(fh.filterButton)
            fh.filterButton.hint = label
            fh.filterButton.contentDescription = (list[fh.bindingAdapterPosition] as FilterItem).label
            (list[fh.bindingAdapterPosition] as FilterItem).selected = false
        }

        // The listener gets this adapter, the bound position and the holder, plus a fixed number
        // that differs from mode to mode.
        fh.filterButton.setOnClickListener(ItemClickListener(this, position, fh, 10))
    }

    /** Binds user-selection filter chips (viewType 2). */
    private fun bindUserSelectionFilterChip(holder: RecyclerView.ViewHolder, position: Int) {
        val label: String

        val fh = holder as UserFilterViewHolder
        val list = items as ArrayList<Any?>
        // Same truncation and style switch as mode 0; only the holder class and the number given
        // to the click listener differ.
        label = if ((list[position] as FilterItem).label.length > 30) {
            "${(list[position] as FilterItem).label.substring(0, 30)}..."
        } else {
            (list[position] as FilterItem).label
        }
        fh.filterButton.text = label

        if ((list[fh.bindingAdapterPosition] as FilterItem).selected) {
            setSelectedStyle(fh.filterButton)
            fh.filterButton.hint = label
            fh.filterButton.contentDescription = (list[fh.bindingAdapterPosition] as FilterItem).title
            (list[fh.bindingAdapterPosition] as FilterItem).selected = true
        } else {
            setUnselectedStyle(fh.filterButton)
            fh.filterButton.hint = label
            fh.filterButton.contentDescription = (list[fh.bindingAdapterPosition] as FilterItem).label
            (list[fh.bindingAdapterPosition] as FilterItem).selected = false
        }

        fh.filterButton.setOnClickListener(ItemClickListener(this, position, fh, 12))
    }

    /** Binds people tab filter chips (viewType 6). */
    private fun bindZeusPeopleTabFilterChip(holder: RecyclerView.ViewHolder, position: Int) {
        val label: String

        val fh = holder as PeopleFilterViewHolder
        val list = items as ArrayList<Any?>
        // Modes 6 and 7 read the same label, title and selected fields from FilterModel, imported
        // here as PeopleFilterItem, instead of from FilterItem.
        label = if ((list[position] as PeopleFilterItem).label.length > 30) {
            "${(list[position] as PeopleFilterItem).label.substring(0, 30)}..."
        } else {
            (list[position] as PeopleFilterItem).label
        }
        fh.filterButton.text = label

        if ((list[fh.bindingAdapterPosition] as PeopleFilterItem).selected) {
            setSelectedStyle(fh.filterButton)
            fh.filterButton.hint = label
            fh.filterButton.contentDescription = (list[fh.bindingAdapterPosition] as PeopleFilterItem).title
            (list[fh.bindingAdapterPosition] as PeopleFilterItem).selected = true
        } else {
            setUnselectedStyle(fh.filterButton)
            fh.filterButton.hint = label
            fh.filterButton.contentDescription = (list[fh.bindingAdapterPosition] as PeopleFilterItem).label
            (list[fh.bindingAdapterPosition] as PeopleFilterItem).selected = false
        }

        fh.filterButton.setOnClickListener(ItemClickListener(this, position, fh, 23))
    }

    /** Binds user-selection filter chips (viewType 7). */
    private fun bindZeusUserSelectionFilterChip(holder: RecyclerView.ViewHolder, position: Int) {
        val label: String

        val fh = holder as RecognitionFilterViewHolder
        val list = items as ArrayList<Any?>
        // Identical to mode 6 except for the holder class and the listener number.
        label = if ((list[position] as PeopleFilterItem).label.length > 30) {
            "${(list[position] as PeopleFilterItem).label.substring(0, 30)}..."
        } else {
            (list[position] as PeopleFilterItem).label
        }
        fh.filterButton.text = label

        if ((list[fh.bindingAdapterPosition] as PeopleFilterItem).selected) {
            setSelectedStyle(fh.filterButton)
            fh.filterButton.hint = label
            fh.filterButton.contentDescription = (list[fh.bindingAdapterPosition] as PeopleFilterItem).title
            (list[fh.bindingAdapterPosition] as PeopleFilterItem).selected = true
        } else {
            setUnselectedStyle(fh.filterButton)
            fh.filterButton.hint = label
            fh.filterButton.contentDescription = (list[fh.bindingAdapterPosition] as PeopleFilterItem).label
            (list[fh.bindingAdapterPosition] as PeopleFilterItem).selected = false
        }

        fh.filterButton.setOnClickListener(ItemClickListener(this, position, fh, 24))
    }

    /** Binds rows for user selection list bottom-sheet (viewType 3). */
    @SuppressLint("SetTextI18n")
    private fun bindUserSelectionItem(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as UserBottomSheetViewHolder
        val list = items as ArrayList<Any?>
        // context must be the Picasso loader from the UserItemCallback constructor. The binding
        // gets it together with the image URL.
        vh.binding.setPicasso(context as Picasso)
        // Each row is cast to a nullable PeopleItem and every field is read with ?., so a null row
        // passes nulls onward instead of throwing at the cast.
        vh.binding.setImageUrl(CommonUtils.getImageUrl((list[position] as PeopleItem?)?.img))
        vh.binding.txtPeopleName.text = (list[position] as PeopleItem?)?.name
        // With a title, the text is title + in_site string + department, or the title alone when
        // department is null. With no title, only the
        // department is shown, and with neither, the text is empty.
        vh.binding.txtPeopleDesignation.text = if (StringUtils.isNotEmpty((list[position] as PeopleItem?)?.title)) {
            "${(list[position] as PeopleItem?)?.title}${(list[position] as PeopleItem?)?.department?.let { vh.binding.txtPeopleDesignation.context.getString(R.string.in_site) + it } ?: ""}"
        } else if (StringUtils.isNotEmpty((list[position] as PeopleItem?)?.department)) {
            (list[position] as PeopleItem?)?.department
        } else {
            ""
        }
        vh.binding.txtPeopleLocation.text = if (StringUtils.isNotEmpty((list[position] as PeopleItem?)?.location)) {
            (list[position] as PeopleItem?)?.location
        } else {
            ""
        }

        // The follow-button style depends only on isFollowing, with the brand color from
        // AppPreferences. A null row or a null flag gets applyFollowStyle.
        if ((list[position] as PeopleItem?)?.isFollowing == true) {
            DateConverter.applyFollowingStyle(vh.binding.btnFollow, AppPreferences.getBrandColor())
        } else {
            DateConverter.applyFollowStyle(vh.binding.btnFollow, AppPreferences.getBrandColor())
        }

        vh.binding.layoutPeople.setOnClickListener(SwitchClickListener(this, position, 9))

        // Hides the follow button when the row's peopleId matches AppPreferences.getPeopleId() or
        // its sfUserId matches AppPreferences.getSfUserId(). Kotlin's equals on a nullable String
        // treats two nulls as equal, so a row and a preference that both lack an id also hide it.
        if ((list[position] as PeopleItem?)?.peopleId.equals(AppPreferences.getPeopleId()) ||
            (list[position] as PeopleItem?)?.sfUserId.equals(AppPreferences.getSfUserId())
        ) {
            UiHelper.hideView(vh.binding.btnFollow)
        } else {
            UiHelper.showView(vh.binding.btnFollow)
        }

        // The whole row and the follow button get separate listeners, each built with a different
        // fixed number.
        vh.binding.btnFollow.setOnClickListener(ItemClickListener(this, position, vh, 15))

        // These views are hidden when empty and shown otherwise, so a recycled row that hid them
        // shows them again once it gets text.
        if (vh.binding.txtPeopleDesignation.text.isNullOrEmpty()) {
            UiHelper.hideView(vh.binding.txtPeopleDesignation)
        } else {
            UiHelper.showView(vh.binding.txtPeopleDesignation)
        }

        if (vh.binding.txtPeopleLocation.text.isNullOrEmpty()) {
            UiHelper.hideView(vh.binding.txtPeopleLocation)
        } else {
            UiHelper.showView(vh.binding.txtPeopleLocation)
        }
    }

    /** Binds rows for search results and recent searches (viewType 4). */
    private fun bindSearchItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows in this mode must implement ISearchBaseModel. The row type is recomputed here so
        // each cast below matches the holder onCreateViewHolder chose for that same type.
        val model = (items as ArrayList<Any?>)[position] as ISearchBaseModel
        val type = getItemViewType(position)
        when (type) {
            // Header rows set the binding's viewModel and call invalidateAll, so the new values
            // are applied on the next binding pass.
            1 -> { val vh = holder as PlainBindingViewHolder; vh.binding.viewModel = model as SearchSectionItem; vh.binding.invalidateAll() }
            3 -> { val vh = holder as PopularViewHolder; vh.bind(model as SearchSectionItem) }
            5 -> { val vh = holder as PeopleViewHolder; vh.bind(model as Recent_search) }
            6 -> { val vh = holder as EventViewHolder; vh.bind(model as Recent_search) }
            7 -> { val vh = holder as LinkViewHolder; vh.bind(model as Recent_search) }
            8 -> { val vh = holder as SeparatorViewHolder; vh.bind(model as SearchSectionItem) }
            else -> { val vh = holder as OtherViewHolder; vh.bind(model as Recent_search) }
        }
    }

    /** Binds rows for people results (default viewType). */
    @SuppressLint("SetTextI18n")
    private fun bindPeopleItem(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as PeopleBottomSheetViewHolder
        val list = items as ArrayList<Any?>
        // Same steps as mode 3, but it reads the original-size image URL, takes colors and ids
        // from ProfileHelper, and does not compare sfUserId for the follow button.
        vh.binding.setPicasso(context as Picasso)
        vh.binding.setImageUrl(AppUtils.getImageUrl((list[position] as PeopleItem?)?.profileImageUrlOriginal))
        vh.binding.txtPeopleName.text = (list[position] as PeopleItem?)?.name
        vh.binding.txtPeopleDesignation.text = if (StringUtils.isNotEmpty((list[position] as PeopleItem?)?.title)) {
            "${(list[position] as PeopleItem?)?.title}${(list[position] as PeopleItem?)?.department?.let { vh.binding.txtPeopleDesignation.context.getString(R.string.in_site) + it } ?: ""}"
        } else if (StringUtils.isNotEmpty((list[position] as PeopleItem?)?.department)) {
            (list[position] as PeopleItem?)?.department
        } else {
            ""
        }
        if (StringUtils.isNotEmpty(vh.binding.txtPeopleDesignation.text.toString())) {
            UiHelper.showView(vh.binding.txtPeopleLocation)
        } else {
            UiHelper.hideView(vh.binding.txtPeopleLocation)
        }

        // This check runs last, so the location view ends up shown only when the location field is
        // non-empty. An empty location clears the text and hides the view.
        if (StringUtils.isNotEmpty((list[position] as PeopleItem?)?.location)) {
            UiHelper.showView(vh.binding.txtPeopleLocation)
            vh.binding.txtPeopleLocation.text = (list[position] as PeopleItem?)?.location
        } else {
            vh.binding.txtPeopleLocation.text = ""
            UiHelper.hideView(vh.binding.txtPeopleLocation)
        }

        if ((list[position] as PeopleItem?)?.isFollowing == true) {
            DateConverter.applyFollowingStyle(vh.binding.btnFollow, ProfileHelper.getBrandColor())
        } else {
            DateConverter.applyFollowStyle(vh.binding.btnFollow, ProfileHelper.getBrandColor())
        }

        vh.binding.layoutPeople.setOnClickListener(SwitchClickListener(this, position, 16))

        // Only peopleId is compared here, against ProfileHelper.getPeopleId(); two null ids also
        // count as equal.
        if ((list[position] as PeopleItem?)?.peopleId.equals(ProfileHelper.getPeopleId())) {
            UiHelper.hideView(vh.binding.btnFollow)
        } else {
            UiHelper.showView(vh.binding.btnFollow)
        }

        vh.binding.btnFollow.setOnClickListener(ItemClickListener(this, position, vh, 27))
    }

    // ----- Mutating API -----

    fun updateFollowing(peopleId: String, isFollow: Boolean) {
        // Every row whose peopleId equals the given id is updated, so duplicate rows for one
        // person each change and each get their own notify. The flag is written on the stored
        // object itself, and a null row is skipped.
        when (viewType) {
            3 -> (items as ArrayList<Any?>).forEachIndexed { index, peopleItem ->
                if ((peopleItem as PeopleItem?)?.peopleId == peopleId) {
                    (peopleItem as PeopleItem?)?.isFollowing = isFollow
                    // Notifying per index rebinds only the changed rows, so the follow button
                    // restyles without a full refresh.
                    notifyItemChanged(index)
                }
            }
            else -> (items as ArrayList<Any?>).forEachIndexed { index, peopleItem ->
                if ((peopleItem as PeopleItem?)?.peopleId == peopleId) {
                    (peopleItem as PeopleItem?)?.isFollowing = isFollow
                    notifyItemChanged(index)
                }
            }
        }
    }

    // ----- Styling helpers -----

    fun setSelectedStyle(selectedButton: TextView) {
        // Modes 0 and 6 assert that context is set and throw if it is not. Other modes skip the
        // text color when context is null but still set the background.
        when (viewType) {
            0, 6 -> {
                selectedButton.setTextColor((context as Context?)?.getColor(R.color.stickwhite)!!)
                selectedButton.background = createSelectedBackground()
            }
            else -> {
                (context as Context?)?.let { selectedButton.setTextColor(it.getColor(R.color.stickwhite)) }
                selectedButton.background = createSelectedBackground()
            }
        }
    }

    fun setUnselectedStyle(unselectedButton: TextView) {
        when (viewType) {
            0, 6 -> {
                unselectedButton.setTextColor((context as Context?)?.getColor(R.color.black_90)!!)
                unselectedButton.background = createUnselectedBackground()
            }
            else -> {
                (context as Context?)?.let { unselectedButton.setTextColor(it.getColor(R.color.black_90)) }
                unselectedButton.background = createUnselectedBackground()
            }
        }
    }

    /**
     * Selected chips are filled and outlined with the same brand color, with a 4dp corner radius
     * and a 1dp stroke, so the border blends into the fill. Modes 0 and 2 take the color from
     * AppPreferences and convert dp with CommonUtils; every other mode uses ProfileHelper and
     * AppUtils.
     */
    fun createSelectedBackground(): GradientDrawable {
        val backgroundColor: Int
        val borderColor: Int

        val borderRadius: Int
        val borderWidth: Int

        when (viewType) {
            0, 2 -> {
                backgroundColor = AppPreferences.getBrandColor()
                borderColor = backgroundColor
                borderRadius = CommonUtils.dpToPx(4.0f)
                borderWidth = CommonUtils.dpToPx(1.0f)
            }
            6 -> {
                backgroundColor = ProfileHelper.getBrandColor()
                borderColor = backgroundColor
                borderRadius = AppUtils.dpToPx(4.0f)
                borderWidth = AppUtils.dpToPx(1.0f)
            }
            else -> {
                backgroundColor = ProfileHelper.getBrandColor()
                borderColor = backgroundColor
                borderRadius = AppUtils.dpToPx(4.0f)
                borderWidth = AppUtils.dpToPx(1.0f)
            }
        }

        // A new drawable is built on every call, so no two chips share one background instance.
        return GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = borderRadius.toFloat()
            setStroke(borderWidth, borderColor)
        }
    }

    /**
     * Unselected chips get a white fill and a systemgrey5 outline taken from the stored Context,
     * with the same radius and stroke width as the selected style. The mode only changes which
     * helper converts dp.
     */
    fun createUnselectedBackground(): GradientDrawable {
        val backgroundColor: Int?
        val borderColor: Int?
        val borderRadius: Int
        val borderWidth: Int

        when (viewType) {
            0, 2 -> {
                // Both colors are null when context has not been set; the return below handles
                // that case per mode.
                backgroundColor = (context as Context?)?.getColor(R.color.white)
                borderColor = (context as Context?)?.getColor(R.color.systemgrey5)
                borderRadius = CommonUtils.dpToPx(4.0f)
                borderWidth = CommonUtils.dpToPx(1.0f)
            }
            else -> {
                backgroundColor = (context as Context?)?.getColor(R.color.white)
                borderColor = (context as Context?)?.getColor(R.color.systemgrey5)
                borderRadius = AppUtils.dpToPx(4.0f)
                borderWidth = AppUtils.dpToPx(1.0f)
            }
        }

        // The people tab lists (0 and 6) require both colors; the others skip a missing one.
        return when (viewType) {
            0, 6 -> GradientDrawable().apply {
                setColor(backgroundColor!!)
                cornerRadius = borderRadius.toFloat()
                setStroke(borderWidth, borderColor!!)
            }
            else -> GradientDrawable().apply {
                backgroundColor?.let { setColor(it) }
                cornerRadius = borderRadius.toFloat()
                borderColor?.let { setStroke(borderWidth, it) }
            }
        }
    }

    // ----- Data replacement -----

    /** Replaces all items in the list with new data, and notifies the adapter of changes. */
    fun replaceItems(newItemList: ArrayList<Any?>) {
        val currentItems = items as ArrayList<Any?>
        // When either list is empty there is nothing to match, so the rows are swapped and fully
        // refreshed instead of diffed.
        if (newItemList.isEmpty() || currentItems.isEmpty()) {
            currentItems.clear()
            currentItems.addAll(newItemList)
            notifyDataSetChanged()
        } else {
            // The diff runs synchronously against the old rows before they are cleared. Its result
            // already holds every change, so it is dispatched after the list holds the new rows,
            // which is the order DiffUtil expects.
            val diffResult = DiffUtil.calculateDiff(SearchListDiffCallback(currentItems, newItemList, 6))
            currentItems.clear()
            currentItems.addAll(newItemList)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    fun updateItems(data: List<Any?>) {
        // Every branch refills this same list object. Modes 3 and the default branch skip the diff
        // when the list starts empty.
        val currentItems = items as ArrayList<Any?>
        when (viewType) {
            2 -> {
                // Modes 2 and 7 always diff, even from an empty list. The number passed to each
                // diff callback differs per mode.
                val diffResult = DiffUtil.calculateDiff(MixedItemDiffCallback(currentItems, data, 16))
                currentItems.clear()
                currentItems.addAll(data)
                diffResult.dispatchUpdatesTo(this)
            }
            3 -> {
                // From empty, the rows are inserted as one range: five new items notify positions
                // 0 through 4, which animates them in without a diff.
                if (currentItems.isEmpty()) {
                    currentItems.addAll(data)
                    notifyItemRangeInserted(0, currentItems.size)
                } else {
                    val diffResult = DiffUtil.calculateDiff(MixedItemDiffCallback(currentItems, data, 21))
                    currentItems.clear()
                    currentItems.addAll(data)
                    diffResult.dispatchUpdatesTo(this)
                }
            }
            7 -> {
                val diffResult = DiffUtil.calculateDiff(MixedItemDiffCallback(currentItems, data, 27))
                currentItems.clear()
                currentItems.addAll(data)
                diffResult.dispatchUpdatesTo(this)
            }
            else -> {
                if (currentItems.isEmpty()) {
                    currentItems.addAll(data)
                    notifyItemRangeInserted(0, currentItems.size)
                } else {
                    // Any mode other than 2, 3 and 7 that calls this method is diffed with the
                    // people-list callback.
                    val diffResult = DiffUtil.calculateDiff(PeopleListDiffCallback(currentItems, data, 2))
                    currentItems.clear()
                    currentItems.addAll(data)
                    diffResult.dispatchUpdatesTo(this)
                }
            }
        }
    }
}

/*
 * Turns the home view model's list of HomeBaseModel rows into RecyclerView rows. getItemViewType
 * maps each model to a view type number, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder works the type out again and fills that holder. The two must agree on the
 * numbers: a type with no case in onCreateViewHolder, including RecyclerView.NO_POSITION, gets the
 * blank holder. Rows that hold a nested list create their inner adapter only on a holder's first
 * bind, then submit a trimmed copy of the items on each bind. itemList is the only row state;
 * setData and replaceItem change it and notify, and the range helpers let callers notify their own
 * changes.
 */
package com.oblalin.aurora.sfcore.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collections.ListUtils
import app.content.list.ContentAdapter
import app.core.BitmapCache
import app.databinding2.ListItemBinding4
import app.databinding2.SearchResultBinding
import app.feedback.ui.CategoryListAdapter
import app.home.ItemViewHolder
import app.databinding2.SiteAboutBinding3
import app.databinding2.SortableListBinding
import app.databinding4.EmptyBaseBinding
import app.home.BlankViewHolder
import app.home.ContentPickedViewHolder
import app.home.ContentSectionViewHolder
import app.home.ContentTabClickListener
import app.home.ImageTileViewHolder
import app.home.NewHireCelebrationViewHolder
import app.home.PeopleTileViewHolder
import app.home.PeopleViewHolder
import app.home.PickedTabClickListener
import app.home.SelectionViewHolder
import app.home.SiteAboutViewHolder
import app.home.TilesSiteViewHolder
import app.home.model.HomeContentModel
import app.home.model.HomeSectionModel
import app.home.model.HomeTileModel
import app.feed.ContentListAdapter
import com.oblalin.aurora.sfcore.home.view_holders.HomeBaseViewHolderLatestViewHolderBindClosure
import com.oblalin.aurora.sfcore.home.view_holders.HomeBaseViewHolderUpcomingEventsViewHolderBindClosure
import com.oblalin.aurora.sfcore.home.view_holders.TilesContentViewHolderBindClosure
import app.home.model.NewHireCelebrationModel
import app.home.model.NorneToOnboardingModel
import app.home.model.RecommendedPopularModel
import app.home2.SiteMembershipPresenter
import app.imageload.ImageLoadUtils
import app.util.UiHelper
import base.AppContext
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan.SharedSpanClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

/**
 * The sfcore home/site tile list: one row per HomeBaseModel of the home view model, typed by its
 * typeOfData (latest content 4, upcoming events 5; tiles of type 6 by their tile type and variant: content, people, sites, site about). Rows bind the app.home view
 * holders; a row type without a holder here, or a model without data, gets the blank row.
 */
class HomeAdapter(
    mCallBack: IRecyclerViewClickListener<*>,
    sharedSpanClickInterface: SharedSpanClickInterface,
    followHandler: SiteMembershipPresenter?,
    constraintLayout: ConstraintLayout
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to every holder made in onCreateViewHolder except BlankViewHolder.
     */
    private val callback: IRecyclerViewClickListener<*> = mCallBack
    private val sharedSpanListener: SharedSpanClickInterface = sharedSpanClickInterface
    private val followHandler: SiteMembershipPresenter? = followHandler
    private val layout: ConstraintLayout = constraintLayout
    /**
     * Public and mutable; code that changes it directly, without setData or replaceItem, has to
     * report the change through one of the notify helpers below, or RecyclerView's idea of the
     * rows goes out of step with the list.
     */
    val itemList = arrayListOf<HomeBaseModel>()
    /**
     * Assigned once in init from the companion's shared instance and passed to the holders for
     * types 6, 22 and 23, 8 and 5.
     */
    private val picasso: Picasso

    /**
     * Type 6 tiles are routed by their type and variant, compared ignoring case; any other
     * typeOfData is itself the view type. For example, a tile with type "People" and variant
     * "NEW_HIRES" gives 22, and one with type "people" and variant "team" gives 8. A tile whose
     * type matches none of the five names falls through to NO_POSITION.
     */
    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        // A tile passes when isDataAvailable() is true or when it carries celebration data, so a
        // people tile with only celebrations still gets a row.
        if (item.typeOfData == 6 && item is HomeTileModel && (item.isDataAvailable() || ListUtils.isNotNullOrEmpty(
                item.homeNewHireAndCelebration?.celebrationData
            ))
        ) {
            if (item.type.equals("people", true)) {
                return if (item.variant.equals("new_hires", true))
                    22
                else if (item.variant.equals("celebrations", true))
                    23
                else
                    8
            }
            if (item.type.equals("content", true))
                return 7
            if (item.type.equals("sites", true))
                return 12
            if (item.type.equals("site_about", true))
                return 18
            if (item.type.equals("page_categories", true))
                return 19
        } else if (item.typeOfData != 6 && (item.typeOfData == 0 || item.isDataAvailable())) {
            return item.typeOfData
        }
        // NO_POSITION is -1, which has no case in onCreateViewHolder or onBindViewHolder, so the
        // row is the blank view and binding does nothing.
        return RecyclerView.NO_POSITION
    }

    /** Replaces the rows with [data] (null: no rows) and redraws the list. */
    fun setData(data: List<HomeBaseModel>?) {
        // Cleared before adding, so old rows never survive and a null list leaves the adapter
        // empty; notifyDataSetChanged then rebinds every visible row, since no per-row change is
        // worked out.
        itemList.clear()
        data?.let { itemList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The type is worked out again from the current model rather than read from
     * holder.itemViewType. A model of an unexpected class fails its as? cast, and then this bind
     * leaves the holder as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val homeBaseModel = itemList[position]
        when (getItemViewType(position)) {
            // New hires and celebrations share one holder; bindNewHires gets the tile's
            // homeNewHireAndCelebration, and nothing is bound when that is null.
            22, 23 -> {
                (holder as? NewHireCelebrationViewHolder)?.also { HModel ->
                    (homeBaseModel as? HomeTileModel)?.homeNewHireAndCelebration?.also {
                        HModel.bindNewHires(it)
                    }
                }
            }

            6 -> {
                (holder as? NewHireCelebrationViewHolder)?.also { HModel ->
                    (homeBaseModel as? NewHireCelebrationModel)?.also {
                        HModel.bindNewHires(it)
                    }
                }
            }

            // A people tile whose variant is neither new_hires nor celebrations.
            8 -> {
                (holder as? PeopleTileViewHolder)?.also { HModel ->
                    (homeBaseModel as? HomeTileModel)?.also {
                        HModel.bindPeopleTile(it)
                    }
                }
            }

            // A content tile: its first twelve items in a grid of up to three columns (app.home.SelectionViewHolder).
            7 -> {
                (homeBaseModel as? HomeTileModel)?.also {
                    val HModel = holder as SelectionViewHolder
                    val binding = HModel.binding
                    // A blank title is written into the model itself, so later binds of the same
                    // model find it set. The variant check here is an exact, case-sensitive match
                    // against from_category, unlike the type checks in getItemViewType.
                    if (it.title.isBlank()) it.title = binding.root.context.getString(
                        if (it.variant == "from_category") R.string.site_tile_title_pages_from_category else R.string.common_content)
                    binding.query = it.title
                    // Built afresh on each bind and given this adapter position; a null items list
                    // becomes an empty one.
                    val section = HomeSectionModel(7, items = it.items ?: arrayListOf(), title = it.title, tileId = it.id, tileSubType = it.type, position = position)
                    binding.resultModel = section
                    binding.listener = HModel.callback
                    binding.count = it.items?.size ?: 0
                    // Replaced on every bind. Its first argument is the item count capped at 3,
                    // with a null list counted as 1: 5 items give 3, 2 items give 2.
                    binding.resultList.layoutManager = TilesContentViewHolderBindClosure(minOf(it.items?.size ?: 1, 3), it, HModel)
                    // The inner adapter is made only on a holder's first bind and keeps the
                    // section it was made with; later binds reach it only through
                    // submitRecentlyPublished, which is passed the new section.
                    if (binding.resultList.adapter == null) {
                        HModel.selectionState = ContentListAdapter(HModel.callback, section)
                        binding.resultList.adapter = HModel.selectionState
                    }
                    (it.items as? List<Any>)?.also { list -> HModel.selectionState.submitRecentlyPublished(list.take(12), section) }
                }
            }

            // A page categories tile: its first four categories, the count and "show all" past four
            // (app.home.ItemViewHolder, the categories in app.feedback.ui.CategoryListAdapter's mode 1).
            19 -> {
                (homeBaseModel as? HomeTileModel)?.also {
                    val HModel = holder as ItemViewHolder
                    val binding = HModel.binding
                    // As for type 7, a blank title is written into the model, here always the page
                    // categories title.
                    if (it.title.isBlank()) it.title = binding.root.context.getString(R.string.site_tile_title_page_categories)
                    binding.setQuery(it.title)
                    binding.setResultModel(HomeSectionModel(19, items = it.items ?: arrayListOf(), title = it.title, tileId = it.id, tileSubType = it.type))
                    binding.setListener(HModel.clickListener)
                    binding.setCount(it.items?.size ?: 0)
                    binding.setColor(4)
                    // The layout manager and adapter are set once per holder, whereas type 7
                    // replaces its layout manager on every bind.
                    if (HModel.adapter == null) {
                        binding.resultList.layoutManager = LinearLayoutManager(binding.root.context)
                        HModel.adapter = CategoryListAdapter(HModel.clickListener, 1)
                        binding.resultList.adapter = HModel.adapter
                    }
                    (it.items as? List<Any>)?.also { list -> HModel.adapter?.submitList(list.take(4)) }
                }
            }

            // The latest content: up to twelve items in a grid of up to three columns, the twelfth place
            // the show-all card (app.home.PeopleViewHolder, app.feed.ContentListAdapter's sfcore mode).
            4 -> {
                (homeBaseModel as? HomeContentModel)?.also {
                    val HModel = holder as PeopleViewHolder
                    val binding = HModel.binding
                    // The title always comes from the string resource, and the section is given
                    // only its type and title, not the items, tile id or position that the type 7
                    // section gets.
                    val section = HomeSectionModel(4, title = binding.root.context.getString(R.string.site_feed_grouped_timeline_title))
                    binding.query = section.title
                    binding.resultModel = section
                    binding.listener = HModel.callback
                    binding.count = it.items?.size ?: 0
                    binding.color = 11
                    // The first argument is the item count capped at 3; here a null list gives 0,
                    // where type 7 uses 1.
                    binding.recyclerView.layoutManager = HomeBaseViewHolderLatestViewHolderBindClosure(minOf(it.items?.size ?: 0, 3), it, HModel)
                    // Made on the holder's first bind only; later binds send their items through
                    // submitRecentlyPublished.
                    if (HModel.adapter == null) {
                        HModel.adapter = ContentListAdapter(HModel.callback, section)
                        binding.recyclerView.adapter = HModel.adapter
                    }
                    // take(12) passes at most twelve items, fewer when the list is shorter; a null
                    // list means nothing is submitted to the inner adapter on this bind.
                    it.items?.also { list -> HModel.adapter?.submitRecentlyPublished(list.take(12), section) }
                }
            }

            // The upcoming events: past eight, seven cards and the show-all card, the count and the
            // title's "show all" (app.home.ImageTileViewHolder, app.content.list.ContentAdapter's mode 1).
            5 -> {
                (homeBaseModel as? HomeContentModel)?.also {
                    val HModel = holder as ImageTileViewHolder
                    val binding = HModel.binding
                    // The title, section and count are set on every bind; HomeSectionModel(5) is
                    // given only the type.
                    binding.query = binding.root.context.getString(R.string.home_tile_title_upcoming_events)
                    binding.resultModel = HomeSectionModel(5)
                    binding.listener = HModel.callback
                    binding.count = it.items?.size ?: 0
                    binding.color = 8
                    // The layout manager, the adapter and the closure's model are set on a
                    // holder's first bind only, so the closure is built with the model of that
                    // first bind.
                    if (HModel.adapter == null) {
                        binding.recyclerView.layoutManager = HomeBaseViewHolderUpcomingEventsViewHolderBindClosure(HModel, it)
                        HModel.adapter = ContentAdapter(HModel.callback, 1)
                        binding.recyclerView.adapter = HModel.adapter
                    }
                    // With 10 items the adapter gets items 1 to 7 plus one ContentEntity with
                    // isShowAll = true, 8 entries in all. With exactly 8 items, all 8 go in
                    // unchanged and no show-all entry is added.
                    it.items?.also { list -> HModel.adapter?.setItems(if (list.size > 8) list.take(7) + ContentEntity(isShowAll = true) else list) }
                }
            }

            // Sites tiles are also given the adapter position.
            12 -> {
                (holder as? TilesSiteViewHolder)?.also { HModel ->
                    (homeBaseModel as? HomeTileModel)?.also {
                        HModel.bind(it, position)
                    }
                }
            }

            18 -> {
                (holder as? SiteAboutViewHolder)?.also { HModel ->
                    (homeBaseModel as? HomeTileModel)?.also {
                        HModel.bindSiteAbout(it)
                    }
                }
            }

            2 -> {
                (homeBaseModel as? NorneToOnboardingModel)?.also {
                    val HModel = holder as ContentSectionViewHolder
                    val binding = HModel.binding
                    // The click listener, layout manager and ContentAdapter are set up once per
                    // holder; the tab and title code below runs on every bind.
                    if (HModel.adapter == null) {
                        binding.setClickListener(HModel.callback)
                        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
                        HModel.adapter = ContentAdapter(HModel.callback, 0)
                        binding.recyclerView.adapter = HModel.adapter
                    }
                    // With both lists the two tabs show and the first non-empty one is clicked,
                    // so the tab listener fills the list; otherwise must-reads win over onboarding.
                    if (it.needToShowTab()) {
                        UiHelper.showView(binding.buttonLeft)
                        UiHelper.showView(binding.buttonRight)
                        ListUtils.setTabSelected(binding.buttonRight, false)
                        binding.setTitle(binding.root.context.getString(R.string.home_tile_title_assigned_to_you))
                        binding.buttonLeft.text = binding.root.context.getString(R.string.navigation_must_reads)
                        binding.buttonRight.text = binding.root.context.getString(R.string.navigation_onboarding)
                        binding.buttonLeft.setOnClickListener(ContentTabClickListener(HModel, it, 0))
                        binding.buttonRight.setOnClickListener(ContentTabClickListener(HModel, it, 1))
                        // performClick runs the tab listener at once, so the list is filled during
                        // this bind. Example: with norneTo empty and onBoarding holding 3 items,
                        // the left tab is hidden, the right tab is clicked and stays the only tab
                        // shown.
                        if (it.norneTo.isNullOrEmpty()) {
                            UiHelper.hideView(binding.buttonLeft)
                            binding.buttonRight.performClick()
                        } else {
                            binding.buttonLeft.performClick()
                        }
                        if (it.onBoarding.isNullOrEmpty()) {
                            UiHelper.hideView(binding.buttonRight)
                        }
                    } else {
                        UiHelper.hideView(binding.buttonLeft)
                        UiHelper.hideView(binding.buttonRight)
                        // Without tabs a non-empty must-read list wins; otherwise onboarding is
                        // bound, even when it is empty too.
                        if (ListUtils.isNotNullOrEmpty(it.norneTo)) {
                            val title = binding.root.context.getString(R.string.navigation_must_reads)
                            binding.setTitle(title)
                            HModel.bindContent(title, 14, it.norneTo)
                        } else {
                            val title = binding.root.context.getString(R.string.navigation_onboarding)
                            binding.setTitle(title)
                            HModel.bindContent(title, 16, it.onBoarding)
                        }
                    }
                }
            }

            // Filled the same way as type 2, except that no click listener, layout manager or
            // inner adapter is set up here.
            3 -> {
                (homeBaseModel as? RecommendedPopularModel)?.also {
                    val HModel = holder as ContentPickedViewHolder
                    val binding = HModel.binding
                    // Same tab handling as the must-read row: recommended first, popular second.
                    if (it.needToShowTab()) {
                        UiHelper.showView(binding.buttonLeft)
                        UiHelper.showView(binding.buttonRight)
                        ListUtils.setTabSelected(binding.buttonRight, false)
                        binding.setTitle(binding.root.context.getString(R.string.home_tile_title_top_picks))
                        binding.buttonLeft.text = binding.root.context.getString(R.string.home_tile_title_recommended)
                        binding.buttonRight.text = binding.root.context.getString(R.string.common_popular_searches)
                        binding.buttonLeft.setOnClickListener(PickedTabClickListener(HModel, it, 0))
                        binding.buttonRight.setOnClickListener(PickedTabClickListener(HModel, it, 1))
                        if (it.recommended.isNullOrEmpty()) {
                            UiHelper.hideView(binding.buttonLeft)
                            binding.buttonRight.performClick()
                        } else {
                            binding.buttonLeft.performClick()
                        }
                        if (it.popular.isNullOrEmpty()) {
                            UiHelper.hideView(binding.buttonRight)
                        }
                    } else {
                        UiHelper.hideView(binding.buttonLeft)
                        UiHelper.hideView(binding.buttonRight)
                        // Without tabs, recommended wins when it is non-empty; otherwise popular
                        // is bound, even when it is empty too.
                        if (ListUtils.isNotNullOrEmpty(it.recommended)) {
                            val title = binding.root.context.getString(R.string.home_tile_title_recommended)
                            binding.setTitle(title)
                            HModel.bindPicked(it, true, 17, title)
                        } else {
                            val title = binding.root.context.getString(R.string.common_popular_searches)
                            binding.setTitle(title)
                            HModel.bindPicked(it, false, 15, title)
                        }
                    }
                }
            }

            else -> {
                // NO OP
            }
        }
    }

    /** Puts [model] at [pos] and redraws that row; positions past the end are ignored. */
    fun replaceItem(pos: Int, model: HomeBaseModel) {
        // The model goes in as the change payload, but this class does not override the payload
        // form of onBindViewHolder, so RecyclerView falls back to a full bind of the row.
        if (pos < itemList.size) {
            itemList[pos] = model
            notifyItemChanged(pos, model)
        }
    }

    // The range helpers take the start and the offset of the last row from it (count - 1), the
    // form their callers pass.
    fun notifyRangeInserted(positionStart: Int, lastOffset: Int) {
        // lastOffset is one less than the count: a start of 3 with lastOffset 2 reports rows 3, 4
        // and 5 as inserted.
        notifyItemRangeInserted(positionStart, lastOffset + 1)
    }

    /**
     * Same conversion as notifyRangeInserted: (0, 0) reports one changed row.
     */
    fun notifyRangeChanged(positionStart: Int, lastOffset: Int) {
        notifyItemRangeChanged(positionStart, lastOffset + 1)
    }

    /** Notifies removals given as a start and the offset of the last removed row from it. */
    val rangeNotifier = RangeNotifier()

    /**
     * Inner, so it can call this adapter's notifyItemRangeRemoved; rangeNotifier is its one
     * instance.
     */
    inner class RangeNotifier {
        fun notifyRangeRemoved(positionStart: Int, lastOffset: Int) {
            // (5, 1) reports rows 5 and 6 as removed.
            notifyItemRangeRemoved(positionStart, lastOffset + 1)
        }
    }

    /**
     * Each view type gets its own holder class. Types 19, 4, 5 and 7 inflate the same home content
     * layout, with the binding class inferred from the holder's constructor, and types 2 and 3
     * share the tab layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            18 -> {
                val binding: SiteAboutBinding3 = DataBindingUtil.inflate(
                    inflater, R.layout.sf_list_item_site_about, parent, false
                )
                SiteAboutViewHolder(binding, callback)
            }

            6, 22, 23 -> {
                val binding: SearchResultBinding = DataBindingUtil.inflate(
                    inflater, R.layout.sf_list_item_home_content, parent, false
                )
                NewHireCelebrationViewHolder(binding, callback, parent.context, picasso)
            }

            2 -> {
                val binding: SortableListBinding = DataBindingUtil.inflate(
                    inflater, R.layout.sf_list_item_home_content_tab, parent, false
                )
                ContentSectionViewHolder(binding, callback)
            }

            3 -> {
                val binding: SortableListBinding = DataBindingUtil.inflate(
                    inflater, R.layout.sf_list_item_home_content_tab, parent, false
                )
                ContentPickedViewHolder(binding, callback)
            }

            8 -> {
                val binding: ListItemBinding4 = DataBindingUtil.inflate(
                    inflater, R.layout.sf_list_item_home_people_content, parent, false
                )
                PeopleTileViewHolder(binding, callback, picasso, parent.context)
            }

            19 -> ItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_content, parent, false), callback)

            4 -> PeopleViewHolder(DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_content, parent, false), callback)

            5 -> ImageTileViewHolder(picasso, DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_content, parent, false), callback)

            7 -> SelectionViewHolder(DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_content, parent, false), callback)

            12 -> {
                val binding: SearchResultBinding = DataBindingUtil.inflate(
                    inflater, R.layout.sf_list_item_home_content, parent, false
                )
                TilesSiteViewHolder(binding, callback)
            }

            else -> {
                // NO_POSITION and every type without a case above end up here: an empty row with
                // no callback.
                val binding: EmptyBaseBinding = DataBindingUtil.inflate(
                    inflater, R.layout.sf_list_item_home_blank_view, parent, false
                )
                BlankViewHolder(binding)
            }
        }
    }

    /**
     * picasso has no initializer, so it is assigned here; the first read of sharedPicasso, at the
     * first HomeAdapter construction, builds the shared instance.
     */
    init {
        this.picasso = sharedPicasso
    }

    private companion object {
        // One Picasso shared by all adapters on the shared OkHttp client, kept on the application context.
        val sharedPicasso: Picasso by lazy {
            // The lazy block runs once under Kotlin's default synchronized lazy, so concurrent
            // first constructions still share one instance; AppContext.context must already be set
            // by then.
            val applicationContext = AppContext.context.applicationContext
            Picasso.Builder(applicationContext)
                .downloader(OkHttp3Downloader(ImageLoadUtils.okHttpClient()))
                .memoryCache(BitmapCache(applicationContext, 2))
                .build()
        }
    }
}

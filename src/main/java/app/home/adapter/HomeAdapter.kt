/*
 * Turns a list of home-screen models into the rows of a RecyclerView. getItemViewType maps each
 * HomeBaseModel in itemList to an integer view type. onCreateViewHolder inflates a layout and
 * builds the holder paired with that type, and onBindViewHolder works out the type again and fills
 * the holder. Many tiles get a nested adapter for their inner list on the first bind, and later
 * binds of the same holder reuse it. Data comes in whole through setData or one row at a time
 * through replaceItem and the range helpers. The Picasso instance built in init is handed to every
 * holder that takes one.
 */
package app.home.adapter

import adapter.ContentListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.SwitchClickListener
import ui.adapter.ItemListAdapter
import app.clicks2.ClickActionListener
import app.collections.ListUtils
import base.AppContext
import app.core.BitmapCache
import app.databinding3.AbstractMediaItemBinding
import app.databinding3.ConstraintItemBinding as BlankViewBinding
import app.databinding3.CarouselBinding
import app.databinding3.ContentListBinding2 as ContentListBinding
import app.databinding3.ItemCardBinding2
import app.databinding3.ItemListBinding
import app.databinding3.SiteItemBinding3 as PeopleContentBinding
import app.databinding3.SiteAboutBinding3
import app.home.BindingViewHolder
import app.home.BitmapLoadTarget
import adapter.ContentListAdapter as HomeContentAdapter
import app.home.model2.HomeCarouselModel
import app.home.model2.HomeContentListModel
import app.home.model2.HomeNewHireCelebrationModel
import app.home.model2.HomeOnboardingModel
import app.home.model2.HomeRecommendedPopularModel
import app.home.model2.HomeSection
import app.home.model2.HomeTileModel
import app.home.model2.SiteFollowUnfollowData
import app.content5.CallbackTileViewHolder
import app.content5.ContentListViewHolder
import app.content5.ContentPickerViewHolder
import app.content5.ItemViewHolder
import app.content5.GenericTileViewHolder as LatestViewHolder
import app.content5.PlainTileViewHolder as LinksTileViewHolder
import app.content5.ListTileViewHolder
import app.content5.NorneToTabClickListener
import app.content5.NewHireCelebrationViewHolder
import app.content5.PeopleTileViewHolder
import app.content5.RecommendationTabClickListener
import app.content5.SharedPostViewHolder
import app.content5.SimpleTileViewHolder
import app.content5.SiteAboutViewHolder
import com.oblalin.aurora.zeus.home.view_holders.TilesSiteViewHolder as SiteTileViewHolder
import app.content5.ImageTileViewHolder as UpcomingEventsViewHolder
import app.content5.VideoTileViewHolder
import app.imageload.ImageLoadUtils
import app.feed.ContentListAdapter as LatestContentAdapter
import app.imageload.AppDispatchers
import app.site.dashboard.SiteMembershipButtonHelper
import app.teltavan.handlers.SiteClickHandler
import strings.StringUtils
import app.home2.ViewUtils
import app.ui.media.HomeCarousalAdapter
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.home.view_holders.HomeBaseViewHolderLatestViewHolderBindClosure
import com.oblalin.aurora.zeus.home.view_holders.HomeBaseViewHolderUpcomingEventsViewHolderBindClosure
import com.oblalin.aurora.zeus.home.view_holders.TilesContentViewHolderBindClosure
import com.oblalin.aurora.zeus.home.view_holders.TilesLinkViewHolderBindClosure
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan.SharedSpanClickInterface

/**
 * The four constructor arguments are kept in private fields and passed to view holders in
 * onCreateViewHolder. followHandler may be null.
 */
class HomeAdapter(
    mCallBack: IRecyclerViewClickListener<*>,
    sharedSpanClickInterface: SharedSpanClickInterface,
    followHandler: SiteMembershipButtonHelper?,
    constraintLayout: ConstraintLayout
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<ArrayList<HomeBaseModel>> {

    /**
     * Given to every holder except the site follow row (type 1) and the blank fallback view.
     */
    private val callback: IRecyclerViewClickListener<*> = mCallBack
    /**
     * Passed only to the carousel holder (type 0).
     */
    private val sharedSpanListener: SharedSpanClickInterface = sharedSpanClickInterface
    /**
     * Passed only to the site follow row holder (type 1).
     */
    private val followHandler: SiteMembershipButtonHelper? = followHandler
    /**
     * Passed only to the media tile holder (type 9).
     */
    private val layout: ConstraintLayout = constraintLayout
    /**
     * Adapter positions index straight into this list. setData replaces its contents, and
     * replaceItem swaps a single slot. Code that changes the list directly must send its own
     * notify calls, or the RecyclerView falls out of step with it.
     */
    val itemList = arrayListOf<HomeBaseModel>()
    /**
     * Has no initializer, so the init block at the end of the class must assign it. The holders
     * for types 5, 6, 8, 9, 22 and 23 share it.
     */
    private val picasso: Picasso

    /**
     * The code depends only on the model. A HomeTileModel with typeOfData 6 is split by its type
     * string, compared without regard to case, and for people by its variant. Any other item whose
     * typeOfData is 0, or that has data, returns its own typeOfData. Everything else gets
     * RecyclerView.NO_POSITION. onCreateViewHolder turns that value into a blank view, and
     * onBindViewHolder binds nothing for it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]

        // This runs before the data check, so a media tile gets type 9 even when isDataAvailable
        // is false.
        if (item.typeOfData == 6 && item is HomeTileModel && item.type.equals("media", true))
            return 9

        // Every other tile type needs data, or non-empty celebration data, to enter this block.
        // For example, typeOfData 6, type "people" and variant "new_hires" give 22, while the same
        // tile with any other variant gives 8.
        if (item.typeOfData == 6 && item is HomeTileModel && (item.isDataAvailable() || ListUtils.isNotNullOrEmpty(
                item.homeNewHireAndCelebration?.celebrationData
            )))
        {

            if (item.type.equals("content", true))
                return 7

            if (item.type.equals("people", true)) {
                return if (item.variant.equals("new_hires", true))
                    22
                else if (item.variant.equals("celebrations", true))
                    23
                else
                    8
            }

            if (item.type.equals("links", true))
                return 10

            if (item.type.equals("site_categories", true))
                return 11

            if (item.type.equals("sites", true))
                return 12

            if (item.type.equals("site_about", true))
                return 18

            if (item.type.equals("page_categories", true))
                return 19

        } else if (item.typeOfData == 0 || item.isDataAvailable()) {
            // Reached by non-tile models and by tiles that fail the check above. A
            // HomeNewHireCelebrationModel with typeOfData 6 and data returns 6 here. A tile with
            // typeOfData 6 and no data returns NO_POSITION, because 6 is not 0. A tile that has
            // data but a type string matching none of the checks above also leaves the block and
            // returns NO_POSITION.
            return item.typeOfData
        }

        // NO_POSITION is -1, and neither onCreateViewHolder nor onBindViewHolder has a branch for
        // it.
        return RecyclerView.NO_POSITION
    }

    /**
     * A null argument leaves the list empty. Only the elements are copied in, so later changes to
     * the caller's list do not reach this adapter.
     */
    override fun setData(data: ArrayList<HomeBaseModel>?) {
        itemList.clear()
        data?.let { itemList.addAll(it) }
        // The list is replaced wholesale, so the whole data set is reported changed rather
        // than a per-item diff.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The type is worked out again from the item now at this position, not read from the holder.
     * An item whose type changes without a notify call therefore reaches a branch for a different
     * holder, and the hard casts below would throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val homeBaseModel = itemList[position]
        val itemType = getItemViewType(position)

        when (itemType) {
            // Types 22 and 23 share one holder class. When homeNewHireAndCelebration is null,
            // nothing is bound.
            22, 23 -> {
                (homeBaseModel as? HomeTileModel)?.also {
                    val HModel = holder as NewHireCelebrationViewHolder
                    it.homeNewHireAndCelebration?.also { data ->
                        HModel.bind(data)
                    }
                }
            }

            // Type 6 comes only from non-tile models, so both the holder and the model are tested
            // with as?, and a mismatch binds nothing.
            6 -> {
                (holder as? NewHireCelebrationViewHolder)?.also { HModel ->
                    (homeBaseModel as? HomeNewHireCelebrationModel)?.also {
                        HModel.bind(it)
                    }
                }
            }

            18 -> {
                (holder as? SiteAboutViewHolder)?.also { HModel ->
                    (homeBaseModel as? HomeTileModel)?.also {
                        HModel.bind(it)
                    }
                }
            }

            19 -> {
                (homeBaseModel as? HomeTileModel)?.also {
                    val HModel = holder as SimpleTileViewHolder
                    // A blank title is replaced on the model itself, so later binds already find
                    // it set.
                    if(it.title.isBlank())
                        it.title =
                            HModel.binding.root.context.getString(R.string.site_tile_title_page_categories)

                    HModel.binding.setLabel(it.title)
                    HModel.binding.setItemModel(
                        HomeSection(
                            19,
                            items = it.items,
                            title = it.title,
                            tileId = it.id,
                            tileSubType = it.type
                        )
                    )
                    HModel.binding.setClickListener((HModel.callback))
                    // setItemPosition gets the full item count, or 0 when items is null, while
                    // setItemCount gets the cap of 4.
                    HModel.binding.setItemPosition(it.items?.size ?: 0)
                    HModel.binding.setItemCount(4)

                    // The layout manager and nested adapter are created only for a holder that has
                    // no adapter yet. A recycled holder keeps them and just receives new items.
                    if (HModel.adapter == null) {
                        HModel.binding.recyclerView.layoutManager = LinearLayoutManager(HModel.binding.root.context)
                        HModel.adapter = ItemListAdapter(HModel.callback, 1)
                        HModel.binding.recyclerView.adapter = HModel.adapter
                    }

                    (it.items as? ArrayList<Any>)?.also { list ->
                        if (list.size > 4) {
                            // For example, 6 categories submit only the first 4. subList is a view
                            // over the model's list, not a copy.
                            HModel.adapter?.submitItems(list.subList(0, 4))
                        } else {
                            HModel.adapter?.submitItems(list)
                        }
                    }
                }
            }

            // Onboarding tile: must-reads and onboarding items, shown as two tabs or as a single
            // list.
            2 -> {
                (homeBaseModel as? HomeOnboardingModel)?.also {
                    val HModel = holder as ContentListViewHolder
                    val binding = HModel.binding
                    binding.setItemCount(3)
                    // The listener, layout manager and adapter are set only on the first bind of
                    // this holder.
                    if (HModel.adapter == null) {
                        binding.setListener(HModel.listener)
                        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
                        HModel.adapter = HomeContentAdapter(HModel.listener, 0)
                        binding.recyclerView.adapter = HModel.adapter
                    }

                    // In tab mode the listeners are attached before performClick, so the
                    // programmatic click runs NorneToTabClickListener with index 0 or 1 and picks
                    // the starting tab. Empty must-reads hide tab 1 and start on tab 2.
                    if (it.needToShowTab()) {
                        ViewUtils.show(binding.tab1)
                        ViewUtils.show(binding.tab2)
                        ListUtils.setTabSelected(binding.txtTab2, false)
                        binding.setLabel(binding.root.context.getString(R.string.home_tile_title_assigned_to_you))
                        binding.txtTab1.text = binding.root.context.getString(R.string.navigation_must_reads)
                        binding.txtTab2.text = binding.root.context.getString(R.string.navigation_onboarding)
                        binding.tab1.setOnClickListener(NorneToTabClickListener(HModel, it, 0))
                        binding.tab2.setOnClickListener(NorneToTabClickListener(HModel, it, 1))
                        if (it.norneTo.isNullOrEmpty()) {
                            ViewUtils.hide(binding.tab1)
                            binding.tab2.performClick()
                        } else {
                            binding.tab1.performClick()
                        }
                        // This runs after the click. When must-reads exist but onboarding is
                        // empty, tab 1 has already been clicked and only tab 2 gets hidden.
                        if (it.onBoarding.isNullOrEmpty()) {
                            ViewUtils.hide(binding.tab2)
                        }
                    } else {
                        ViewUtils.hide(binding.tab1)
                        ViewUtils.hide(binding.tab2)
                        // Without tabs, must-reads take priority. Onboarding is shown only when
                        // must-reads are null or empty. The numbers 14 and 16 are passed to
                        // bindItems as the list kind.
                        if (ListUtils.isNotNullOrEmpty(it.norneTo)) {
                            binding.setLabel(binding.root.context.getString(R.string.navigation_must_reads))
                            HModel.bindItems(binding.label ?: "", 14, it.norneTo)
                        } else {
                            binding.setLabel(binding.root.context.getString(R.string.navigation_onboarding))
                            HModel.bindItems(binding.label ?: "", 16, it.onBoarding)
                        }
                    }
                }
            }

            // Same pattern as type 2, applied to recommended and popular items through
            // RecommendationTabClickListener.
            3 -> {
                (homeBaseModel as? HomeRecommendedPopularModel)?.also {
                    val HModel = holder as ContentPickerViewHolder
                    val binding = HModel.binding
                    binding.setItemCount(11)

                    if (it.needToShowTab()) {
                        ViewUtils.show(binding.tab1)
                        ViewUtils.show(binding.tab2)
                        ListUtils.setTabSelected(binding.txtTab2, false)
                        binding.setLabel(binding.root.context.getString(R.string.home_tile_title_top_picks))
                        binding.txtTab1.text = binding.root.context.getString(R.string.home_tile_title_recommended)
                        binding.txtTab2.text = binding.root.context.getString(R.string.common_popular_searches)
                        binding.tab1.setOnClickListener(RecommendationTabClickListener(HModel, it, 0))
                        binding.tab2.setOnClickListener(RecommendationTabClickListener(HModel, it, 1))
                        if (it.recommended.isNullOrEmpty()) {
                            ViewUtils.hide(binding.tab1)
                            binding.tab2.performClick()
                        } else {
                            binding.tab1.performClick()
                        }
                        if (it.popular.isNullOrEmpty()) {
                            ViewUtils.hide(binding.tab2)
                        }
                    } else {
                        ViewUtils.hide(binding.tab1)
                        ViewUtils.hide(binding.tab2)
                        // Without tabs, recommended items take priority. showList gets true with
                        // 17 for recommended, and false with 15 for popular when recommended is
                        // null or empty.
                        if (ListUtils.isNotNullOrEmpty(it.recommended)) {
                            binding.setLabel(binding.root.context.getString(R.string.home_tile_title_recommended))
                            HModel.showList(it, true, 17, binding.label ?: "")
                        } else {
                            binding.setLabel(binding.root.context.getString(R.string.common_popular_searches))
                            HModel.showList(it, false, 15, binding.label ?: "")
                        }
                    }
                }
            }

            // Latest-content tile. Its section carries only the type and label, with no items.
            4 -> {
                (homeBaseModel as? HomeContentListModel)?.also {
                    val HModel = holder as LatestViewHolder
                    HModel.binding.setLabel(
                        HModel.binding.root.context.getString(R.string.site_feed_grouped_timeline_title)
                    )
                    val homeItemModel = HomeSection(4, title = HModel.binding.label ?: "")
                    HModel.binding.setItemModel(homeItemModel)
                    HModel.binding.setClickListener((HModel.callback))
                    // The span count is at most 3. For example, 2 items give 2, 5 items give 3,
                    // and a null list gives 0.
                    var spanCount = 3
                    if ((it.items?.size ?: 0) <= 3) {
                        spanCount = it.items?.size ?: 0
                    }
                    HModel.binding.setItemPosition(it.items?.size ?: 0)
                    HModel.binding.setItemCount(11)

                    // The layout manager is created only together with the first adapter. The span
                    // count used is therefore the one from this holder's first bind, even if the
                    // item count changes later.
                    if (HModel.adapter == null) {
                        HModel.binding.recyclerView.layoutManager =
                            HomeBaseViewHolderLatestViewHolderBindClosure(spanCount, it, HModel)
                        HModel.adapter = LatestContentAdapter(HModel.callback, homeItemModel)
                        HModel.binding.recyclerView.adapter = HModel.adapter
                    }

                    // At most 12 items are submitted, copied into a new mutable list. For example,
                    // 20 items submit the first 12.
                    it.items?.also { list ->
                        if (list.size > 12) {
                            HModel.adapter?.submitShowAllList(list.subList(0, 12).toMutableList(), homeItemModel)
                        } else {
                            HModel.adapter?.submitShowAllList(list.toMutableList(), homeItemModel)
                        }
                    }
                }
            }

            // Upcoming-events tile. Its section carries only the type 5.
            5 -> {
                (homeBaseModel as? HomeContentListModel)?.also {
                    val HModel = holder as UpcomingEventsViewHolder
                    HModel.binding.setLabel(
                        HModel.binding.root.context.getString(R.string.home_tile_title_upcoming_events)
                    )
                    // The size is passed as-is, so a null item list passes null here, unlike the
                    // other tiles, which pass 0.
                    HModel.binding.setItemPosition(it.items?.size)
                    HModel.binding.setItemModel(HomeSection(5))
                    HModel.binding.setClickListener((HModel.callback))
                    HModel.binding.setItemCount(8)

                    // The nested adapter here is HomeContentAdapter, an alias of
                    // adapter.ContentListAdapter, in mode 1.
                    if (HModel.adapter == null) {
                        HModel.binding.recyclerView.layoutManager =
                            HomeBaseViewHolderUpcomingEventsViewHolderBindClosure(HModel, it)
                        HModel.adapter = HomeContentAdapter(HModel.callback, 1)
                        HModel.binding.recyclerView.adapter = HModel.adapter
                    }

                    (it.items as? ArrayList<ContentEntity>)?.also { list ->
                        if (list.size > 8) {
                            // first seven events followed by a "load more" entry
                            val load = list.subList(0, 7).toMutableList()
                            // For example, 10 events show the first 7 plus the show-all entry, 8
                            // rows in all. Exactly 8 events are shown unchanged.
                            load.add(ContentEntity(isShowAll = true))
                            HModel.adapter?.setItems(load)
                        } else {
                            HModel.adapter?.setItems(list)
                        }
                    }
                }
            }

            // Links tile, laid out as a standard list or as a tile grid.
            10 -> {
                (holder as? LinksTileViewHolder)?.also { HModel ->
                    (homeBaseModel as? HomeTileModel)?.also {
                        if(it.title.isBlank()) {
                            it.title = HModel.binding.root.context.getString(R.string.navigation_links)
                        }

                        HModel.binding.setLabel(it.title)
                        val homeItemModel = HomeSection(
                            10,
                            items = it.items ?: ArrayList(),
                            title = it.title,
                            tileId = it.id,
                            tileSubType = it.type,
                            layoutType = it.layoutType
                        )
                        HModel.binding.setItemModel(homeItemModel)
                        HModel.binding.setClickListener((HModel.callback))
                        HModel.binding.setItemPosition(it.items?.size ?: 0)

                        val isTileType: Boolean
                        // A null layoutType counts as "Standard". Standard gives a linear list
                        // capped at 4 items. Any other value gives the tiles layout capped at 8.
                        if ((it.layoutType ?: "Standard").equals("Standard", true)) {
                            HModel.binding.setItemCount(4)
                            HModel.binding.recyclerView.layoutManager = LinearLayoutManager(HModel.binding.root.context)
                            isTileType = false
                        } else {
                            HModel.binding.setItemCount(8)
                            HModel.binding.recyclerView.layoutManager = TilesLinkViewHolderBindClosure(HModel, it)
                            isTileType = true
                        }
                        // Unlike the other tiles, this one builds a new adapter and sets the
                        // layout manager on every bind. That lets a change of layoutType take
                        // effect on a recycled holder. Mode 1 is used for tiles and 0 for
                        // standard.
                        val linksAdapter = ContentListAdapter(HModel.callback, if (isTileType) 1 else 0)
                        linksAdapter.showAllData = homeItemModel
                        HModel.binding.recyclerView.adapter = linksAdapter

                        val tileSize = if (isTileType) 8 else 4
                        (it.items as? ArrayList<Any>)?.also { list ->
                            if (list.size > tileSize) {
                                if(isTileType) {
                                    // last visible slot becomes a "load more" entry
                                    val load = list.subList(0, tileSize - 1).toMutableList()
                                    load.add(ContentEntity(isShowAll = true))
                                    linksAdapter.setItems(load)
                                }
                                else
                                    linksAdapter.setItems(list.subList(0, tileSize))

                            } else {
                                linksAdapter.setItems(list)
                            }
                        }
                    }
                }
            }

            // People tile binding is handled entirely by the holder.
            8 -> {
                (holder as? PeopleTileViewHolder)?.also { HModel ->
                    (homeBaseModel as? HomeTileModel)?.also {
                        HModel.bind(it)
                    }
                }
            }

            // Content tile. Its title falls back by variant, and its items go into a grid.
            7 -> {
                (homeBaseModel as? HomeTileModel)?.also {
                    val HModel = holder as ListTileViewHolder
                    if(it.title.isBlank()) {
                        // The variant is compared with ==, which is case-sensitive, unlike the
                        // type checks in getItemViewType.
                        if(it.variant == "from_category") {
                            it.title =
                                HModel.binding.root.context.getString(R.string.site_tile_title_pages_from_category)
                        } else {
                            it.title =
                                HModel.binding.root.context.getString(R.string.common_content)
                        }
                    }
                    HModel.binding.setLabel(it.title)
                    val homeItemModel = HomeSection(
                        7,
                        items = it.items,
                        title = it.title,
                        tileId = it.id,
                        tileSubType = it.type
                    )
                    HModel.binding.setItemModel(homeItemModel)
                    HModel.binding.setClickListener((HModel.callback))
                    // Same span rule as type 4: at most 3 columns, and fewer when there are fewer
                    // items.
                    var spanCount = 3
                    if ((it.items?.size ?: 0) <= 3) {
                        spanCount = it.items?.size ?: 0
                    }
                    HModel.binding.setItemPosition(it.items?.size ?: 0)
                    HModel.binding.setItemCount(11)
                    // Unlike type 4, the layout manager is replaced on every bind, so the span
                    // count follows the current number of items.
                    HModel.binding.recyclerView.layoutManager = TilesContentViewHolderBindClosure(
                        spanCount, it, HModel
                    )

                    if (HModel.adapter == null) {
                        HModel.adapter = LatestContentAdapter(HModel.callback, homeItemModel)
                        HModel.binding.recyclerView.adapter = HModel.adapter
                    }

                    (it.items as? ArrayList<Any>)?.also { list ->
                        if (list.size > 12) {
                            // Capped at 12 like type 4, but the subList view is passed without
                            // being copied.
                            HModel.adapter?.submitShowAllList(list.subList(0, 12), homeItemModel)
                        } else {
                            HModel.adapter?.submitShowAllList(list, homeItemModel)
                        }
                    }
                }
            }

            // Site-categories tile. A title made only of whitespace is kept, because this check
            // uses isEmpty rather than isBlank.
            11 -> {
                (homeBaseModel as? HomeTileModel)?.also {
                    val HModel = holder as CallbackTileViewHolder
                    if(it.title.isEmpty()) {
                        it.title =
                            HModel.binding.root.context.getString(R.string.site_categories)
                    }
                    HModel.binding.setLabel(it.title)
                    HModel.binding.setItemModel(
                        HomeSection(
                            11,
                            items = it.items,
                            title = it.title,
                            tileId = it.id,
                            tileSubType = it.type
                        )
                    )
                    HModel.binding.setClickListener((HModel.callback))
                    HModel.binding.setItemPosition(it.items?.size ?: 0)
                    HModel.binding.setItemCount(4)

                    if (HModel.adapter == null) {
                        HModel.binding.recyclerView.layoutManager = LinearLayoutManager(HModel.binding.root.context)
                        HModel.adapter = ItemListAdapter(HModel.callback, 2)
                        HModel.binding.recyclerView.adapter = HModel.adapter
                    }

                    // txtShowAllBottom is hidden in both branches. view1 is shown only when there
                    // are more than 4 items.
                    it.items?.also { items ->
                        if (items.size > 4) {
                            ViewUtils.hide(HModel.binding.txtShowAllBottom)
                            ViewUtils.show(HModel.binding.view1)
                        } else {
                            ViewUtils.hide(HModel.binding.txtShowAllBottom)
                            ViewUtils.hide(HModel.binding.view1)
                        }

                        (items as? ArrayList<Any>)?.also { list ->
                            if (list.size > 4) {
                                // For example, 7 categories submit the first 4.
                                HModel.adapter?.submitItems(list.subList(0, 4))
                            } else {
                                HModel.adapter?.submitItems(list)
                            }
                        }
                    }
                }
            }

            // Media tile: a video gets a 16:9 thumbnail across the screen width, and an image gets
            // the holder's own height.
            9 -> {
                (homeBaseModel as? HomeTileModel)?.also {
                    val HModel = holder as VideoTileViewHolder
                    HModel.binding.setMedia(it.mediaData)
                    HModel.binding.setClickListener((HModel.callback))

                    val context = HModel.binding.root.context
                    // The thumbnail width is the screen width minus the dp_20 dimension. For
                    // example, 1080 px minus 40 px gives 1040 px, and a video then gets a height
                    // of 1040 * 9 / 16 = 585 px.
                    val screenWidth = (AppUtils.getScreenWidth(context) -
                            HModel.binding.root.context.resources.getDimension(R.dimen.dp_20)).toInt()

                    // Only an explicit false counts as a video. A null mediaData or a null isImage
                    // takes the image branch.
                    if(it.mediaData?.isImage == false) {
                        HModel.binding.thumbnailImage.layoutParams.height = screenWidth * 9 / 16
                        HModel.binding.thumbnailImage.layoutParams.width = screenWidth
                        HModel.binding.thumbnailImage.scaleType = ImageView.ScaleType.FIT_XY
                        HModel.binding.thumbnailImage.requestLayout()
                    } else {
                        HModel.binding.thumbnailImage.layoutParams.height = HModel.imageSize
                        HModel.binding.thumbnailImage.requestLayout()
                    }

                    // Clips the container's children to its outline, for example the rounded
                    // corners of its background.
                    HModel.binding.container.clipToOutline = true
                    HModel.binding.container.requestLayout()
                    // The play button starts hidden on every bind. With a thumbnail, the bitmap
                    // goes to BitmapLoadTarget with the holder, the model and 2. Without one, the
                    // image is cleared and updateVideoButton receives isImage.
                    ViewUtils.hide(HModel.binding.videoPlayButton)

                    if (StringUtils.isValidString(it.mediaData?.imgThumb)) {
                        HModel.picasso.load(it.mediaData?.imgThumb)
                            .into(BitmapLoadTarget(HModel, it, 2))
                    } else {
                        HModel.binding.thumbnailImage.setImageResource(android.R.color.transparent)
                        HModel.updateVideoButton(it.mediaData?.isImage)
                    }
                }
            }

            // Site tile binding is handled by the holder, which also receives the adapter
            // position.
            12 -> {
                (holder as? SiteTileViewHolder)?.also { HModel ->
                    (homeBaseModel as? HomeTileModel)?.also {
                        HModel.bind(it,position)
                    }
                }
            }

            // Carousel row. Its items go into one of three adapters on the holder, chosen by the
            // carousel type.
            0 -> {
                (holder as? SharedPostViewHolder)?.also { HModel ->
                    (homeBaseModel as? HomeCarouselModel)?.also { homeItemList ->
                        val carouselList = homeItemList.items
                        val binding = HModel.binding
                        // An empty or null list hides the carousel and both arrows and sets the
                        // bottom border to 10 raw pixels. The return then leaves onBindViewHolder.
                        if (carouselList == null || carouselList.isEmpty()) {
                            ViewUtils.hide(binding.recyclerViewCarousal)
                            ViewUtils.hide(binding.arrowLeft)
                            ViewUtils.hide(binding.arrowRight)
                            binding.bottomBorder.layoutParams.height = 10
                            return
                        }
                        ViewUtils.show(binding.recyclerViewCarousal)
                        ViewUtils.show(binding.arrowLeft)
                        ViewUtils.show(binding.arrowRight)
                        // Restores the views and border hidden by the empty case, since a recycled
                        // holder may have come from an empty carousel.
                        binding.bottomBorder.layoutParams.height = binding.rootLayout.context.resources
                            .getDimension(R.dimen.dp_1).toInt()


                        homeItemList.items?.also { items ->

                            if (items.size == 1) {
                                if (homeItemList.type != null && homeItemList.type.equals("Showcase", true)) {
                                    homeItemList.type = "Standard"
                                }
                            }
                            // Lowercased before comparison. A null type, or any value other than
                            // standard or showcase, goes to the third adapter.
                            val type = homeItemList.type?.lowercase()
                            val recyclerView = binding.recyclerViewCarousal
                            val state = homeItemList.state
                            // Each carousel style has its own adapter slot on the holder: 2 for
                            // Standard, 1 for Showcase, 0 for anything else or null. The layout
                            // manager is set when that slot is first created; switching back to a
                            // style whose adapter already exists puts that adapter back on the
                            // RecyclerView.
                            if (type == "Standard".lowercase()) {
                                if (HModel.adapter == null) {
                                    HModel.adapter = HomeCarousalAdapter(
                                        HModel.callback,
                                        HModel.sharedSpanClickInterface,
                                        2
                                    )
                                    HModel.applyLayoutManager(binding.recyclerViewCarousal, items.size)
                                    recyclerView.adapter = HModel.adapter
                                } else if (recyclerView.adapter !== HModel.adapter) {
                                    recyclerView.adapter = HModel.adapter
                                }
                                HModel.adapter?.updateItems(state, items)
                            } else if (type == "Showcase".lowercase()) {
                                if (HModel.secondaryAdapter == null) {
                                    HModel.secondaryAdapter = HomeCarousalAdapter(
                                        HModel.callback,
                                        HModel.sharedSpanClickInterface,
                                        1
                                    )
                                    HModel.applyLayoutManager(binding.recyclerViewCarousal, items.size)
                                    recyclerView.adapter = HModel.secondaryAdapter
                                } else if (recyclerView.adapter !== HModel.secondaryAdapter) {
                                    recyclerView.adapter = HModel.secondaryAdapter
                                }
                                HModel.secondaryAdapter?.updateItems(state, items)
                            } else {
                                if (HModel.tertiaryAdapter == null) {
                                    HModel.tertiaryAdapter = HomeCarousalAdapter(
                                        HModel.callback,
                                        HModel.sharedSpanClickInterface,
                                        0
                                    )
                                    HModel.applyLayoutManager(binding.recyclerViewCarousal, items.size)
                                    recyclerView.adapter = HModel.tertiaryAdapter
                                } else if (recyclerView.adapter !== HModel.tertiaryAdapter) {
                                    recyclerView.adapter = HModel.tertiaryAdapter
                                }
                                HModel.tertiaryAdapter?.updateItems(state, items)
                            }

                            // Runs after the items are updated. A state of 5 moves the carousel
                            // back to its first item.
                            if (state == 5) {
                                binding.recyclerViewCarousal.scrollToPosition(0)
                            }

                            // Arrow navigation is offered only when touch exploration is on.
                            // Otherwise both arrows are hidden again after the show calls above.
                            val accessibilityManager =
                                HModel.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                            if (accessibilityManager.isTouchExplorationEnabled) {
                                val itemCount = items.size
                                // The !! and the cast require the carousel's layout manager to be
                                // a LinearLayoutManager. Otherwise this line throws. The result is
                                // stored on the holder as layoutMode.
                                HModel.layoutMode =
                                    (binding.recyclerViewCarousal.layoutManager!! as LinearLayoutManager).findLastVisibleItemPosition()

                                // The right arrow is shown only when the last visible position
                                // is below the item count.
                                if(HModel.layoutMode<itemCount)
                                {
                                    binding.arrowRight.setVisibility(View.VISIBLE)
                                }

                                // The right arrow gets the item count and 12, and the left arrow
                                // gets 9. What the two listeners do with these values is defined
                                // in their own classes.
                                binding.arrowRight.setOnClickListener(SwitchClickListener(HModel, itemCount, 12))
                                binding.arrowLeft.setOnClickListener(SiteClickHandler(HModel, 9))
                            } else {
                                binding.arrowRight.visibility = View.GONE
                                binding.arrowLeft.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // Site follow row, showing a favourite icon and a follow button for one site.
            1 -> {
                (homeBaseModel as? SiteFollowUnfollowData)?.also { model ->
                    val item = holder as ItemViewHolder
                    // When siteResultData is null, nothing on the row is bound.
                    val siteToUnfollow = model.siteResultData
                    if (siteToUnfollow != null) {
                        ImageLoadUtils.tintGray1Icon(R.drawable.favourites_profile_unselected, AppContext.context)
                        val binding = item.binding

                        if (siteToUnfollow.isFavorited) {
                            // The tag string is set together with the background, so it records
                            // whether the favourite is on or off.
                            binding.iconView.tag = "enabled"
                            binding.iconView.setBackgroundResource(R.drawable.favourite_colour_28)
                        } else {
                            binding.iconView.tag = "disabled"
                            binding.iconView.setBackgroundResource(R.drawable.favourites_profile_unselected)
                        }
                        // The whole row's container clicks go to ClickActionListener with action
                        // 24, the holder and the site.
                        binding.container.setOnClickListener(ClickActionListener(24, item, siteToUnfollow))

                        // When the holder has no helper, the follow button is not bound. This
                        // matches a null followHandler passed in onCreateViewHolder.
                        item.helper?.bindButton(
                            binding.membershipRequested,
                            binding.btnFollow,
                            item.context, siteToUnfollow, "site_dashbaord", AppDispatchers.SCHEDULER_IO
                        )
                    }
                }
            }
            else -> {
                // NO OP
            }
        }
    }

    /** Notifies removals given as a start and the offset of the last removed row from it. */
    val notifier = RangeNotifier()

    // The range helpers take the start and the offset of the last row from it (count - 1), the
    // form their callers pass.
    fun notifyRangeInserted(positionStart: Int, lastOffset: Int) {
        // For example, start 3 with last offset 2 inserts 3 rows, positions 3 to 5.
        notifyItemRangeInserted(positionStart, lastOffset + 1)
    }

    fun notifyRangeChanged(positionStart: Int, lastOffset: Int) {
        // For example, start 0 with last offset 0 marks just row 0 as changed.
        notifyItemRangeChanged(positionStart, lastOffset + 1)
    }

    /**
     * Declared inner so it can call this adapter's notifyItemRangeRemoved. onRemoved(4, 1) removes
     * rows 4 and 5.
     */
    inner class RangeNotifier {
        fun onRemoved(positionStart: Int, lastOffset: Int) {
            notifyItemRangeRemoved(positionStart, lastOffset + 1)
        }
    }

    /**
     * A position at or past the end is ignored. A negative position is not checked, and the list
     * access throws for it.
     */
    fun replaceItem(pos: Int, model: HomeBaseModel) {
        if (pos < itemList.size) {
            itemList[pos] = model
            // The model goes along as the change payload. This adapter does not override the
            // payload form of onBindViewHolder, so RecyclerView's default hands it to the full
            // bind above.
            notifyItemChanged(pos, model)
        }
    }

    /**
     * Each type here must create the holder class that the matching bind branch casts to. Types 22
     * and 23 share the holder of type 6, and unknown codes, including NO_POSITION, get a blank
     * view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Local copies of the fields used by the branches below.
        val picasso: Picasso = picasso
        val callback: IRecyclerViewClickListener<*> = callback
        val spanListener: SharedSpanClickInterface = sharedSpanListener
        val layout: ConstraintLayout = layout
        return when (viewType) {
            18 -> {
                val binding: SiteAboutBinding3 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_site_about, parent, false
                )
                SiteAboutViewHolder(binding, callback)
            }

            19 -> {
                // Types 4, 5, 7, 10, 11, 12 and 19 all inflate list_item_home_content and differ
                // only in the holder class that wraps it.
                val binding: ItemListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_content, parent, false
                )
                SimpleTileViewHolder(binding, callback)
            }

            // All three types use the same layout and holder, matching the bind branches for 6 and
            // for 22 and 23.
            6, 22, 23 -> {
                val binding: ItemListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_content, parent, false
                )
                NewHireCelebrationViewHolder(binding, callback, parent.context, picasso)
            }

            0 -> {
                val binding: CarouselBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.carousal_recycler_view, parent, false
                )
                // Only this holder gets the shared-span listener. Its carousel adapters receive it
                // from there.
                SharedPostViewHolder(binding, callback, parent.context, spanListener)
            }

            1 -> {
                val binding: ItemCardBinding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.latest_tag_layout, parent, false
                )
                // followHandler may be null here.
                ItemViewHolder(binding, parent.context, followHandler)
            }

            2 -> {
                val binding: ContentListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_content_tab, parent, false
                )
                // Types 2 and 3 share the tabbed layout but wrap it in different holders, each
                // with its own tab logic.
                ContentListViewHolder( binding, callback)
            }

            3 -> {
                val binding: ContentListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_content_tab, parent, false
                )
                ContentPickerViewHolder( binding, callback)
            }

            4 -> {
                val binding: ItemListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_content, parent, false
                )
                LatestViewHolder(binding, callback)
            }

            5 -> {
                val binding: ItemListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_content, parent, false
                )
                UpcomingEventsViewHolder(picasso, callback, binding)
            }

            7 -> {
                val binding: ItemListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_content, parent, false
                )
                ListTileViewHolder(binding, callback)
            }

            8 -> {
                val binding: PeopleContentBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_people_content, parent, false
                )
                PeopleTileViewHolder(binding, callback, picasso, parent.context)
            }

            9 -> {
                val binding : AbstractMediaItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_tile_media, parent, false
                )
                // The media holder is the only one that receives the constructor's
                // ConstraintLayout.
                VideoTileViewHolder(binding,callback,picasso,layout)
            }

            10 -> {
                val binding: ItemListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_content, parent, false
                )
                LinksTileViewHolder(callback, binding)
            }

            11 -> {
                val binding: ItemListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_content, parent, false
                )
                CallbackTileViewHolder(callback, binding)
            }

            12 -> {
                val binding : ItemListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_content, parent, false
                )
                SiteTileViewHolder(callback,binding)
            }

            else -> {
                // Fallback for NO_POSITION and any other code not listed above. onBindViewHolder
                // leaves it empty.
                val binding: BlankViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_home_blank_view, parent, false
                )
                BindingViewHolder(binding)
            }
        }
    }

    init {
        // Construction fails with IllegalArgumentException when AppContext.context is null.
        val context = AppContext.context ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext = context.applicationContext
        // Built from the application context rather than an activity. Each HomeAdapter instance
        // builds its own Picasso, with an OkHttp3Downloader and its own BitmapCache memory cache.
        this.picasso = Picasso.Builder(applicationContext)
            .downloader(OkHttp3Downloader(ImageLoadUtils.okHttpClient()))
            .memoryCache(BitmapCache(applicationContext, 2))
            .build()
    }
}

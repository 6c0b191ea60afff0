/*
 * Feeds a RecyclerView one of three kinds of home list, chosen once by the constructor: person
 * tiles, or site tiles built from either of two site models. Items arrive through setItems or
 * setCachedItemWidth, and each call replaces the whole list. getItemViewType maps each item to a
 * small integer. onCreateViewHolder then inflates the binding and holder for that mode and type,
 * and onBindViewHolder or one of its two site helpers fills it. A show-all entry becomes its own
 * tile type, and its section data comes from the title field, not from the item.
 */
package site.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.content5.MiscTileViewHolder
import app.home.ListItemViewHolder
import app.home.model.HomeSectionModel
import app.home.model2.HomeSection
import app.image.DrawableHelper
import app.image3.DrawableUtils
import app.home2.ViewUtils
import app.util.AppUtils
import zeusutil.ZeusAppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import app.content.ui2.CallbackViewHolder as LinkViewHolder
import mentionlist.PeopleMentionViewHolder
import app.databinding2.HomeLinksItemBinding as SfHomeLinksItemBinding
import app.databinding2.PeopleListItemBinding3 as SfListItemHomeCelebrationAndHireBinding
import app.databinding2.SiteItemBinding3 as SfListItemHomeTileSiteGridBinding
import app.databinding2.ListItemBinding2 as SfListItemShowAllBinding
import viewholders.CallbackViewHolder
import viewholders.PositionedViewHolder
import app.databinding3.HomeLinksItemBinding
import androidx.databinding.DataBindingUtil
import app.databinding3.SiteItemBinding4
import app.databinding3.LabelItemBinding as ListItemShowAllBinding

/**
 * The mode, the listener's interface type and the image client are fixed together by whichever
 * constructor runs. The mode is private and no other member assigns it, so every per-mode cast of
 * listener, title and items below depends on that pairing.
 */
class SiteListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed into grid tile holders and used to build the people show-all tile's HomeSectionModel.
     */
    private var sectionId = 0
    /**
     * Typed as Any so one field can hold either listener interface. Each use casts it to the
     * interface its constructor accepted, and a mismatched cast would throw ClassCastException.
     */
    private var listener: Any? = null
    /**
     * One Picasso instance per adapter, handed to person and grid tile holders. The people and
     * sfcore constructors back it with AppUtils' cached client, the zeus constructor with
     * ZeusAppUtils' client.
     */
    private var imageLoader: Picasso
    // 0: people list, 1: sfcore sites, 2: zeus sites
    private var mode = 0
    /**
     * Read with a different cast per mode: String for the people show-all row, HomeSectionModel?
     * in sfcore mode, HomeSection? in zeus mode. A value of another type throws at bind time.
     */
    var title : Any? = null
    /**
     * Only the two site constructors set this; in people mode it stays false.
     */
    private var gridMode = false
    /**
     * Only setItems and setCachedItemWidth replace this list. Element types must match the mode,
     * because getItemViewType and the bind methods cast each element without checking.
     */
    private var items: ArrayList<Any>
    /**
     * In people mode its value at creation time is copied into each PeopleItemViewHolder. In site
     * grid mode it sizes the show-all tile and is filled from dp_164 the first time it is still
     * zero or negative.
     */
    var cachedItemWidth: Int = 0

    /**
     * People mode: how much taller a two-line name makes a tile, and whether any shown name wraps.
     * While one does, the single-line tiles show their spacer at that height so the row stays even.
     */
    var twoLineHeightDifference: Int = 0
    var hasTwoLineNames = false

    /**
     * People mode. The title is stored as a String, which the people show-all row later casts
     * back.
     */
    constructor(mCallBack: com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<*>, sectionId: Int, title: String) : super() {
        mode = 0
        listener = mCallBack
        this.sectionId = sectionId
        this.title = title
        // The OkHttp client from AppUtils becomes Picasso's downloader, so image requests go
        // through that client's cache.
        imageLoader = Picasso.Builder(AppContext.instance)
            .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
            .build()
        items = ArrayList<Any>()
    }

    /**
     * Chosen over the next constructor by the listener's interface type, this one taking the
     * commons interface; it sets zeus site mode (2).
     */
    constructor(callback: IRecyclerViewClickListener<*>, gridMode: Boolean, sectionId: Int) : super() {
        this.mode = 2
        this.listener = callback
        this.gridMode = gridMode
        this.sectionId = sectionId
        this.imageLoader = Picasso.Builder(AppContext.instance)
            .downloader(OkHttp3Downloader(ZeusAppUtils.createHttpClient()))
            .build()
        items = ArrayList<Any>()
    }

    /**
     * Takes the sfcore listener interface, which sets sfcore site mode (1) and uses the same
     * cached client as people mode.
     */
    constructor(callback: com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<*>, gridMode: Boolean, sectionId: Int) : super() {
        this.mode = 1
        this.listener = callback
        this.gridMode = gridMode
        this.sectionId = sectionId
        this.imageLoader = Picasso.Builder(AppContext.instance)
            .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
            .build()
        items = ArrayList<Any>()
    }


    // Sites: 1 grid tile, 2 list row, 3 show-all tile. People: 1 person, 2 show-all tile.
    override fun getItemViewType(position: Int): Int {
        // People mode has only types 1 and 2; the site modes add 3 for the show-all tile.
        if(mode == 0) {
            // A null entry and a show-all entry both map to type 2. Because items only holds
            // non-null values, in practice only show-all entries take that path.
            var item = items[position] as PeopleListItemEntity?
            return if (item != null && !item.isShowAll)
                1
            else
                2
        }else if(mode == 1) {
            // The show-all check comes first, so a show-all entry is type 3 even in grid mode.
            // Otherwise gridMode picks 1 for a grid tile or 2 for a list row.
            var item = items[position] as SiteItem
            if (!item.isShowAll) {
                return if (gridMode)
                    1
                else
                    2
            } else
                return 3
        }else {
            var item = items[position] as com.oblalin.aurora.zeus.home.model.site.SiteItem
            if (!item.isShowAll) {
                return if (gridMode)
                    1
                else
                    2
            } else
                return 3
        }
    }

    /**
     * The mode picks the branch and viewType picks the layout. Every branch casts listener to the
     * interface that its mode's constructor received.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // In people mode any type other than 1, including 2, gets the show-all row.
        if(mode == 0){
            if(viewType == 1){
                var binding = ViewUtils.inflateCheckedBinding(
                    parent,
                    R.layout.sf_list_item_home_celebration_and_hire,
                    parent,
                    false,
                    null, "inflate(\n               \u2026  false\n                )"
            )
                // gridMode and cachedItemWidth are passed by value. A later change to
                // cachedItemWidth does not reach holders that already exist, only ones created
                // afterwards.
                return PeopleItemViewHolder(binding as SfListItemHomeCelebrationAndHireBinding, listener as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<*>, parent.context, this.imageLoader, parent, gridMode, cachedItemWidth)
            }else{

                var binding =  ViewUtils.inflateCheckedBinding(
                    parent,
                    R.layout.sf_list_item_show_all,
                    parent,
                    false,
                    null, "inflate(\n               \u2026  false\n                )"
            )

                    return ListItemViewHolder(binding as SfListItemShowAllBinding, listener as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<*>)
            }
        } else  if(mode == 1) {
            // Type 3 reaches the else branch, as does any other value.
            when (viewType) {
                1 -> {

                    val binding = SfListItemHomeTileSiteGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    return PositionedViewHolder(
                        binding,
                        listener as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<*>,
                        imageLoader,
                        sectionId,
                        parent.context
                    )
                }

                2 -> {
                    return CallbackViewHolder(
                        SfHomeLinksItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent as RecyclerView
                        ),
                        listener as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<*>
                    )
                }

                else -> {
                    val binding = ViewUtils.inflateCheckedBinding(
                        parent,
                        R.layout.sf_list_item_show_all,
                        parent,
                        false,
                        null, "inflate(\n               \u2026  false\n                )"
                    )

                    return ListItemViewHolder(
                        binding as SfListItemShowAllBinding,
                        listener as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<*>
                    )
                }

            }
        }else{
            // Same layout choice as sfcore mode, but using the zeus bindings and holder classes.
            when (viewType) {
                1 -> {

                    // The zeus site grid tile (list_item_home_tile_site_grid) binds through SiteItemBinding4.
                    val binding = DataBindingUtil.inflate<SiteItemBinding4>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_home_tile_site_grid,
                        parent,
                        false
                    )
                    return PeopleMentionViewHolder(
                        binding,
                        listener as IRecyclerViewClickListener<*>,
                        imageLoader,
                        sectionId,
                        parent.context
                    )
                }

                2 -> {
                    return LinkViewHolder(
                        HomeLinksItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent as RecyclerView
                        ),
                        listener as IRecyclerViewClickListener<*>
                    )
                }

                else -> {
                    val binding = ViewUtils.inflateCheckedBinding(
                        parent,
                        R.layout.list_item_show_all,
                        parent,
                        false,
                        null, "inflate(\n               \u2026  false\n                )"
                    )

                    return MiscTileViewHolder(
                        binding as ListItemShowAllBinding,
                        listener as IRecyclerViewClickListener<*>
                    )
                }

            }
        }

    }

    /**
     * Sorts by mode. People rows are bound here, and the two site modes are handed to bindSiteItem
     * or bindAltSiteItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(mode == 0) {
            if(getItemViewType(position) == 1) {
                var item = items[position] as PeopleListItemEntity?
                if (item != null) {
                    holder as PeopleItemViewHolder
                    // Only the last row gets the dp_10 right margin, which leaves a gap after the
                    // final tile. The else branch resets the margin to 0 because recycled holders
                    // keep their params. For example, a holder that bound position 4 of 5 and
                    // later binds position 1 would otherwise keep the gap.
                    if(position == (items.size - 1) && holder.itemView.layoutParams is RecyclerView.LayoutParams){
                        var layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                        layoutParams.rightMargin = holder.context.resources.getDimension(R.dimen.dp_10).toInt()
                        holder.itemView.layoutParams = layoutParams
                    } else if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                        var layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                        layoutParams.rightMargin = 0
                        holder.itemView.layoutParams = layoutParams
                    }
                    // Binding comes before the spacer logic, which reads isTwoLinerContent from
                    // the same item.
                    holder.bind(item)
                    // Example: with a height difference of 40 and the flag set, a one-line tile
                    // shows a 40-px spacer and a two-line tile hides it. When the flag is clear,
                    // every tile hides it.
                    if (hasTwoLineNames && !item.isTwoLinerContent) {
                        holder.binding.divider.layoutParams.height = twoLineHeightDifference
                        holder.binding.divider.visibility = android.view.View.VISIBLE
                    } else {
                        holder.binding.divider.visibility = android.view.View.GONE
                    }
                }
            }else{
                // People show-all row. Only the last position changes its right margin here; other
                // positions leave it as inflated.
                holder as ListItemViewHolder
                if(position == (items.size - 1) && holder.itemView.layoutParams is RecyclerView.LayoutParams){
                    var layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.rightMargin = ViewUtils.getDimension(holder.itemView, R.dimen.dp_10).toInt()
                    holder.itemView.layoutParams = layoutParams
                }
                // Throws if title no longer holds a String, for example after setShowAllData
                // stored a section object.
                val sectionTitle = title as String
                val binding = holder.binding
                binding.clickListener = holder.callback
                // A new HomeSectionModel is built from sectionId and the title on every bind, so
                // the row always shows the current title.
                binding.item = HomeSectionModel(sectionId, title = sectionTitle)

                // Top and bottom margins are changed on the existing params object in place; the
                // object is not reassigned to the view.
                val viewParams: RecyclerView.LayoutParams =
                    holder.itemView.layoutParams as RecyclerView.LayoutParams
                viewParams.topMargin =
                    ViewUtils.getDimension(holder.itemView, R.dimen.dp_10).toInt()
                viewParams.bottomMargin =
                    ViewUtils.getDimension(holder.itemView, R.dimen.dp_10).toInt()

                // The dp_164 dimension resolves to pixels and is truncated to an Int, for example
                // 27.5 becomes 27. It fixes the show-all row's width whatever the content.
                val mPrice: Int = holder.binding.rootLayout.resources
                    .getDimension(R.dimen.dp_164).toInt()
                holder.binding.rootLayout.layoutParams.width = mPrice
                holder.binding.rootLayout.layoutParams.width = mPrice
            }
        } else  if(mode == 1) {
            bindSiteItem(holder, position)
        }else{
            bindAltSiteItem(holder, position)
        }

    }

    /**
     * Every mode counts the same backing list, so a show-all entry counts as one row.
     */
    override fun getItemCount(): Int {
        if(mode == 0) {
            return items.size
        }else if(mode == 1) {
            return items.size
        }else{
            return items.size
        }
    }

    /**
     * Replaces the whole list and refreshes every row, whatever the old and new sizes.
     */
    /**
     * The section the show-all tile binds in the site modes: a HomeSection in zeus mode, a
     * HomeSectionModel in sfcore mode. It shares the title slot, which only the people mode fills.
     */
    fun setShowAllData(data: Any?) {
        // Adapters that bind a show-all tile need this called before that tile binds. Otherwise
        // the site modes cast the title value left by the constructor, which is null for both site
        // constructors.
        title = data
    }

    /**
     * People mode: records the two-line height difference and flag the new-hire section measured,
     * then shows [list].
     */
    fun setCachedItemWidth(heightDifference: Int, isDataToBeChanged: Boolean, list: List<Any?>) {
        // These two values are read during binding, not when they are stored, so they must be set
        // before notifyDataSetChanged.
        twoLineHeightDifference = heightDifference
        hasTwoLineNames = isDataToBeChanged
        items.clear()
        // Null entries are dropped before storing, so rows count only non-null values; for
        // example, [a, null, b] shows two rows.
        items.addAll(list.filterNotNull())
        notifyDataSetChanged()
    }

    /**
     * In either mode, and whether or not the list was empty, the old contents are cleared, the new
     * ones are copied in and every row is rebound. No per-item change is reported, so RecyclerView
     * animates nothing.
     */
    fun setItems(list: List<Any>) {
        if(mode == 1) {
            if (items.isEmpty()) {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            } else {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        } else {
            if (items.isEmpty()) {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            } else {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Zeus site mode: fills grid tiles (type 1), link rows (type 2) and the show-all tile (type
     * 3).
     */
    private fun bindAltSiteItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast happens before the type switch, so every entry, show-all ones included, must be
        // a zeus SiteItem.
        var item = items[position] as com.oblalin.aurora.zeus.home.model.site.SiteItem
        when (getItemViewType(position)) {
            1 -> {
                // The last-position margin is only ever set and never reset to 0 here.
                holder as PeopleMentionViewHolder
                if (position == (items.size - 1) && holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                    var layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.rightMargin =
                        AppContext.instance.resources.getDimension(R.dimen.dp_10).toInt()
                    holder.itemView.layoutParams = layoutParams
                }
                // The holder's position is written onto the item before the item is handed to the
                // binding.
                item.parentPosition = holder.position
                holder.binding.mItemClickListener = holder.callback
                holder.binding.setSiteItem(item)
                holder.binding.setContext(holder.context)

                ZeusAppUtils.tintDrawableBlack90(
                    R.drawable.lock,
                    holder.context
                )
                ZeusAppUtils.tintDrawableBlack90(
                    R.drawable.user,
                    holder.context
                )
                ZeusAppUtils.tintDrawableBlack90(
                    R.drawable.mandatory,
                    holder.context
                )
                ZeusAppUtils.tintDrawableBlack90(
                    R.drawable.site_40x40,
                    holder.context
                )
                // Loads thumbUrl into imageTitleMain, passing the binding's two placeholder views
                // and site_40x40 to the helper.
                DrawableUtils.factory
                    .bindImageWithPlaceholder(
                        item.thumbUrl,
                        holder.binding.imageTitleMain,
                        holder.binding.frameimagePlaceHolder,
                        holder.binding.imageviewPlaceHolder,
                        R.drawable.site_40x40
                    )
            }

            // Only the click listener is set on the link row here, and the shared drawable is
            // tinted with the application context.
            2 -> {
                holder as LinkViewHolder
                holder.binding.clickListener = holder.callback
                ZeusAppUtils.tintDrawableBlack90(
                    R.drawable.url_placeholder,
                    AppContext.instance
                )
            }

            // An is-check rather than a cast, so a holder of any other class is left untouched
            // instead of throwing.
            3 -> {
                if (holder is MiscTileViewHolder) {
                    // A nullable cast, so a null title binds as null, while any non-HomeSection
                    // value throws.
                    holder.binding.setItemViewModel(title as HomeSection?)
                    holder.binding.clickListener = (listener as IRecyclerViewClickListener<*>)

                    if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                        var viewParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

                        if (gridMode) {
                            // Computed once and then reused. If a caller set cachedItemWidth to a
                            // positive value first, that value wins over the resource.
                            if (cachedItemWidth <= 0) {
                                cachedItemWidth =
                                    ViewUtils.getDimension(holder.binding.root, R.dimen.dp_164)
                                        .toInt()
                            }
                            // Width and height are both set, which makes the tile square. For
                            // example, if dp_164 resolves to 328 px, the tile is 328 by 328.
                            viewParams.width = cachedItemWidth
                            viewParams.height = cachedItemWidth
                            viewParams.rightMargin =
                                ViewUtils.getDimension(holder.binding.root, R.dimen.dp_10)
                                    .toInt()
                            viewParams.topMargin =
                                ViewUtils.getDimension(holder.binding.root, R.dimen.dp_10)
                                    .toInt()
                            holder.itemView.layoutParams = viewParams
                            holder.itemView.requestLayout()
                        } else {
                            // List mode: a white background and a fixed dp_50 height, while the
                            // width stays as inflated.
                            holder.binding.labelView.setBackgroundColor(
                                ContextCompat.getColor(
                                    AppContext.instance,
                                    R.color.white
                                )
                            )
                            viewParams.height =
                                ViewUtils.getDimension(holder.binding.root, R.dimen.dp_50)
                                    .toInt()
                            viewParams.rightMargin =
                                ViewUtils.getDimension(holder.binding.root, R.dimen.dp_10)
                                    .toInt()
                            viewParams.rightMargin =
                                ViewUtils.getDimension(holder.binding.root, R.dimen.dp_10)
                                    .toInt()
                        }
                        // Reassigning the params makes the view pick up the new height and margins
                        // on its next layout.
                        holder.itemView.layoutParams = viewParams
                    }
                }
            }
        }
    }

    /**
     * Sfcore site mode; mirrors bindAltSiteItem using the sfcore bindings, AppUtils and
     * DrawableHelper.
     */
    private fun bindSiteItem(holder: RecyclerView.ViewHolder, position: Int) {
        // As in the zeus helper, the cast runs before the type check, so show-all entries must be
        // sfcore SiteItem too.
        var item = items[position] as SiteItem
        when(getItemViewType(position)) {

            1-> {
                holder as PositionedViewHolder
                if(position == (items.size - 1) && holder.itemView.layoutParams is RecyclerView.LayoutParams){
                    var layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.rightMargin = AppContext.instance.resources.getDimension(R.dimen.dp_10).toInt()
                    holder.itemView.layoutParams = layoutParams
                }
                // Copies the holder's itemPosition onto the item before the binding receives it.
                item.parentPosition = holder.itemPosition
                holder.binding.clickListener = holder.callback
                holder.binding.siteItem = item
                holder.binding.context = holder.context

                // The same four drawables are tinted on every bind of a grid tile, before the
                // thumbnail load starts.
                AppUtils.tintDrawableBlack90(R.drawable.lock, holder.context)
                AppUtils.tintDrawableBlack90(R.drawable.user, holder.context)
                AppUtils.tintDrawableBlack90(R.drawable.mandatory, holder.context)
                AppUtils.tintDrawableBlack90(R.drawable.site_40x40, holder.context)
                DrawableHelper.factory.bindImageWithPlaceholder(item.getThumbUrl(), holder.binding.imageTitleMain, holder.binding.frameimagePlaceHolder, holder.binding.imageviewPlaceHolder, R.drawable.site_40x40)
            }

            // Link row: the holder's callback becomes the binding listener.
            2 -> {
                holder as CallbackViewHolder
                holder.binding.listener = holder.callback
                AppUtils.tintDrawableBlack90(R.drawable.url_placeholder, AppContext.instance)
            }

            3 -> {
                if(holder is ListItemViewHolder) {
                    // Expects setShowAllData to have stored a HomeSectionModel; null is allowed by
                    // the nullable cast.
                    holder.binding.item = title as HomeSectionModel?
                    holder.binding.clickListener = (listener as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<*>)

                    if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                        var viewParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

                        if (gridMode) {
                            // This shares the cachedItemWidth field with the people mode path, so
                            // a positive value set from outside replaces the dp_164 width here
                            // too.
                            if (cachedItemWidth <= 0) {
                                cachedItemWidth =
                                    ViewUtils.getDimension(holder.binding.root, R.dimen.dp_164)
                                        .toInt()
                            }
                            viewParams.width = cachedItemWidth
                            viewParams.height = cachedItemWidth
                            viewParams.rightMargin =
                                ViewUtils.getDimension(holder.binding.root, R.dimen.dp_10)
                                    .toInt()
                            viewParams.topMargin =
                                ViewUtils.getDimension(holder.binding.root, R.dimen.dp_10)
                                    .toInt()
                            holder.itemView.layoutParams = viewParams
                            holder.itemView.requestLayout()
                        } else {
                            // List mode gives titleText a white background, sets the height to
                            // dp_50 and adds a dp_10 right margin.
                            holder.binding.titleText.setBackgroundColor(
                                ContextCompat.getColor(
                                    AppContext.instance,
                                    R.color.white
                                )
                            )
                            viewParams.height =
                                ViewUtils.getDimension(holder.binding.root, R.dimen.dp_50)
                                    .toInt()
                            viewParams.rightMargin =
                                ViewUtils.getDimension(holder.binding.root, R.dimen.dp_10)
                                    .toInt()
                            viewParams.rightMargin =
                                ViewUtils.getDimension(holder.binding.root, R.dimen.dp_10)
                                    .toInt()
                        }
                        holder.itemView.layoutParams = viewParams
                    }
                }
            }
        }
    }


}

/*
 * Feeds one RecyclerView with global search results, link lists or a people list, where a mode
 * fixed at construction decides which item classes the backing list holds, which view types rows
 * get, which holders are inflated and how updates are dispatched. RecyclerView calls
 * getItemViewType, then onCreateViewHolder with that type, then onBindViewHolder, and each
 * branches on mode first, so the three must agree for every mode. In most modes loader rows are
 * entries of items itself (null or flagged as loader), drawn as a progress bar. setData, setItems
 * or setLinks replace the list, diffing against the old contents once it is non-empty. Several
 * holders reach the shared Picasso instance and the click listener back through their adapter.
 */
package app.content.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.r_2
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResultItem
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import retrofit2.a_2
import app.listing.ListOfItem
import app.events3.TopData
import app.link.LinkItems
import app.state.LinksViewHolder
import people.PeopleSearchViewHolder
import app.holder.ProgressViewHolder
import app.contentlist.ContextItemViewHolder
import app.contentlist.ListItemViewHolder
import app.contentlist.FlaggedViewHolder
import app.image.DrawableHelper
import util.AppUtils
import viewutils.hideView
import viewutils.showView
import drawable.DrawableUtils
import tint.DrawableTintUtils
import base.AppContext
import strings.StringUtils
import app.core.state.AppPreferences
import app.album4.DiffCallback
import app.diff.MixedItemDiffCallback
import app.databinding2.HomeLinksItemBinding as SfItemListLinkNormalBinding
import app.databinding2.FileRowBindingBase as SfListItemGlobalSearchFileBinding
import app.databinding2.SearchFilterItemBinding as SfListItemLinksBinding
import app.databinding2.PeopleItemBinding3 as SfListItemPeopleGlobalSearchBinding
import app.databinding2.SiteCardBinding as SfListItemQuesGlobalSerachBinding
import app.databinding2.PeopleListItemBinding as SfListItemShowAllPeopleBinding
import app.databinding2.ContentCardBinding5 as SfListItemTileLinkWithImageHorizontalBinding
/**
 * The primary constructor is private, so callers go through the secondary constructors below,
 * which pick the initial list and loaderEnabled value from the mode. items is the live backing
 * list: the update methods clear and refill this same object rather than replacing it. In
 * RECENT_LINKS and the default people mode, loaderEnabled is not a progress switch. It selects a
 * row layout or a flag on people rows instead.
 */
class GlobalSearchAdapter private constructor(
    val items: ArrayList<Any>,
    val listener: IRecyclerViewClickListener<*>,
    var loaderEnabled: Boolean,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any?> {

    /**
     * One Picasso instance, using the app's OkHttp client, is shared by all adapters and their
     * holders via holder.adapter.imageLoader.
     */
    val imageLoader: Picasso = sharedImageLoader

    companion object {
        /**
         * The lazy delegate builds the Picasso instance on the first adapter construction, because
         * imageLoader reads it in its initializer. The default lazy mode is synchronized, so
         * concurrent first access still yields a single instance.
         */
        private val sharedImageLoader: Picasso by lazy {
            Picasso.Builder(AppContext.context)
                .downloader(OkHttp3Downloader(AppUtils.getHttpClient()))
                .build()
        }
        /**
         * Mode values 0 to 5 are compared in every when block below. Any value outside 0 to 4
         * falls to the else branches and behaves like PEOPLE_EXPLORE.
         */
        private const val SEARCH_FILES = 0
        private const val PEOPLE_SEARCH = 1
        private const val QUESTIONS = 2
        private const val LOAD_LINKS = 3
        private const val RECENT_LINKS = 4
        private const val PEOPLE_EXPLORE = 5
        /**
         * These two view types are used by every mode except LOAD_LINKS, which returns 0 for a
         * link and 1 for a loader. So the number 1 means a data row in some modes and a loader in
         * LOAD_LINKS.
         */
        private const val VIEW_TYPE_DATA = 1
        private const val VIEW_TYPE_LOADING = 2
    }
    /**
     * Creates an adapter with an empty list. The loader starts enabled in every mode except [LOAD_LINKS].
     */
    constructor(listener: IRecyclerViewClickListener<*>, mode: Int) : this(ArrayList(), listener, mode != LOAD_LINKS, mode)
    /**
     * Creates an adapter with an empty list and the given loader state.
     */
    constructor(listener: IRecyclerViewClickListener<*>, isClearList: Boolean, mode: Int) : this(ArrayList(), listener, isClearList, mode)

    /**
     * Creates an adapter around the given list with the loader enabled.
     */
    constructor(items: ArrayList<Any>, listener: IRecyclerViewClickListener<*>, mode: Int) : this(items, listener, true, mode)

    /**
     * Creates a people list adapter with the loader disabled.
     */
    constructor(listener: IRecyclerViewClickListener<*>) : this(listener, false, PEOPLE_EXPLORE)

    /**
     * Creates a questions adapter when [mode] is [QUESTIONS], otherwise a people search adapter.
     * [extra] is not used.
     */
    constructor(listener: IRecyclerViewClickListener<*>, mode: Int, extra: Int) :
            this(ArrayList(), listener, if (mode != QUESTIONS) PEOPLE_SEARCH else QUESTIONS)

    /**
     * Binding casts the holder to the class onCreateViewHolder created for the same mode and view
     * type. A mismatch between getItemViewType and onCreateViewHolder would surface here as a
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (mode) {
            PEOPLE_SEARCH -> {
                bindPeopleSearchItem(holder, position)
            }
            QUESTIONS -> {
                // A null entry or one flagged isLoaderUI takes the else branch and is bound as a
                // progress row. A data entry whose inner item is null is left unbound.
                if (getItemViewType(position) == VIEW_TYPE_DATA) {
                    (items[position] as ListOfItem?)?.item?.let {
                        (holder as GlobalSearchQuestionViewHolder).binding.apply {

                            // The search result is copied into a fresh TopData on every bind, so
                            // the palette binding never keeps a reference to the list entry.
                            val quesItem = TopData()
                            quesItem.id = it.questionId
                            quesItem.siteId = it.siteId
                            quesItem.title = it.title
                            quesItem.hasApprovedAnswer = it.hasApprovedAnswer
                            quesItem.answerCount = it.answerCount
                            quesItem.url = it.url
                            // The first non-empty source wins, checked in order: site image
                            // document id, site title document id, img, imgLandscape, then the
                            // site's img path. For example, with an empty imgContentDocumentId and
                            // a set siteTitleContentDocumentId, the URL is built from the title
                            // document id even if img is also set. If every source is empty and
                            // site.img is null, imgUrl is null.
                            quesItem.imgUrl = when {
                                StringUtils.isNotNullOrEmpty(it.site?.imgContentDocumentId) ->
                                    AppUtils.buildSimpleFileContentUrl(it.site?.imgContentDocumentId ?: "")
                                StringUtils.isNotNullOrEmpty(it.site?.siteTitleContentDocumentId) ->
                                    AppUtils.buildSimpleFileContentUrl(it.site?.siteTitleContentDocumentId ?: "")
                                StringUtils.isNotNullOrEmpty(it.img) ->
                                    it.img
                                StringUtils.isNotNullOrEmpty(it.imgLandscape) ->
                                    it.imgLandscape
                                else -> it.site?.img?.let { img -> AppPreferences.getBaseUrl().dropLast(1) + img }
                            }

                            // The placeholder drawable is fetched and tinted on every bind. If the
                            // lookup returns null, no placeholder is set.
                            val placeholderDrawable = DrawableUtils.getDrawable(holder.context, R.drawable.question_icon_with_padding)
                            placeholderDrawable?.let {

                                DrawableTintUtils.tintDrawable(it, holder.context.getColor(R.color.black_60))
                                setPlaceholder(it)
                            }

                            // Set data and click listener.
                            setPalette(quesItem)
                            // Both the image loader and the click listener come from the holder's
                            // adapter reference, so the holder has to be created with this
                            // adapter, as onCreateViewHolder does.
                            setImageRequest(holder.adapter.imageLoader)
                            setClickListener(holder.adapter.listener)
                            a_2.v(
                                titleView,
                                subtitleView,
                                it.hasApprovedAnswer ?: false,
                                it.answerCount ?: 0,
                                it.siteId ?: "",
                                it.site?.name ?: "",
                                this.root.context,
                                it.isDuplicate ?: false
                            )
                        }
                    }
                } else {
                    // The progress bar appears only while the loader is enabled and the network is
                    // reachable. Otherwise it is hidden, so a trailing loader row stays empty
                    // after enableLoader(false) or when offline.
                    if (loaderEnabled && AppUtils.isNetworkAvailable()) {
                        (holder as ProgressViewHolder).progressBar.showView()
                        (holder as ProgressViewHolder).progressBar.isIndeterminate = true
                    } else {
                        (holder as ProgressViewHolder).progressBar.hideView()
                    }
                }
            }
            SEARCH_FILES -> {
                if (getItemViewType(position) == VIEW_TYPE_DATA) {
                    (items[position] as FileListItem?)?.let {
                        (holder as FileListViewHolder).binding.apply {
                            // A null file entry never reaches here, because getItemViewType
                            // reports it as a loader row.
                            setFileItem(it)
                            setImageLoader(holder.adapter.imageLoader)
                            setClickListener(holder.adapter.listener)
                        }
                    }
                } else {
                    // Same visibility rule as the question loader, but it sets visibility directly
                    // instead of using the view extension functions.
                    if (loaderEnabled && AppUtils.isNetworkAvailable()) {
                        (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                        (holder as ProgressViewHolder).progressBar.isIndeterminate = true
                    } else {
                        (holder as ProgressViewHolder).progressBar.visibility = View.GONE
                    }
                }
            }
            LOAD_LINKS -> {
                // In this mode view type 0 is a link and any other type is the loader.
                if (getItemViewType(position) == 0) {
                    // The cast is non-null here, unlike the other modes, so a null entry in
                    // LOAD_LINKS would fail in getItemViewType first.
                    val item = items[position] as LinkItems
                    (holder as LinksViewHolder).let {
                        it.binding.setItemData(item.item)
                        // The !! throws if the LinksViewHolder was created without an adapter.
                        // onCreateViewHolder always passes this.
                        it.binding.setClickListener(it.adapter!!.listener)
                    }
                } else {
                    if (loaderEnabled && AppUtils.isNetworkAvailable()) {
                        (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                        (holder as ProgressViewHolder).progressBar.isIndeterminate = true
                    } else {
                        (holder as ProgressViewHolder).progressBar.visibility = View.GONE
                    }
                }
            }
            RECENT_LINKS -> {
                // In this mode every row has the same view type, chosen by loaderEnabled. No
                // progress row is ever bound.
                bindLinkItem(holder, position)
            }
            else -> {
                // Covers PEOPLE_EXPLORE and any unrecognised mode.
                bindPeopleListItem(holder, position)
            }
        }
    }

    /**
     * Every entry must be a ContentEntity whichever layout is used. Both branches bind it, one as
     * a tile with an image and one as a plain list row.
     */
    private fun bindLinkItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as ContentEntity
        when (getItemViewType(position)) {
            // VIEW_TYPE_DATA is the image tile layout, selected while loaderEnabled is true. That
            // is the initial state when the two-argument constructor is used with RECENT_LINKS.
            VIEW_TYPE_DATA -> {
                (holder as ContextItemViewHolder).let {
                    it.binding.apply {
                        listener = holder.callback
                        content = item
                    }
                    AppUtils.tintDrawableBlack90(R.drawable.album_placeholder_content, it.context)
                    AppUtils.tintDrawableBlack90(R.drawable.url_placeholder, it.context)
                    // The image view, its placeholder frame and placeholder image are all handed
                    // over so the helper can switch between image and placeholder.
                    // album_placeholder_content is the resource it falls back to.
                    DrawableHelper.factory.bindImageWithPlaceholder(item.imageUrl,
                            it.binding.imageTitleMain, it.binding.frameimagePlaceHolder,
                            it.binding.imageviewPlaceHolder, R.drawable.album_placeholder_content)

                }
            }
            // Despite its name, this type is the plain list row layout in RECENT_LINKS, used when
            // loaderEnabled is false.
            VIEW_TYPE_LOADING -> {
                (holder as ListItemViewHolder).let {
                    it.binding.apply {
                        listener = holder.callback
                        contentEntity = item
                        // Title and description are allowed up to ten lines in the plain row
                        // layout.
                        titleText.maxLines = 10
                        descriptionText.maxLines = 10
                    }
                }
            }
        }
    }

    /**
     * Used for PEOPLE_EXPLORE, where the holder's flagged value is the adapter's loaderEnabled
     * captured when the holder was created.
     */
    private fun bindPeopleListItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_DATA) {
            (holder as FlaggedViewHolder).let {

                val item = items[position] as PeopleListItemEntity

                it.binding.apply {
                    clickListener = holder.callback
                }
                // The holder's flag is written into the entity itself, so the same
                // PeopleListItemEntity shows the flag of whichever holder bound it last.
                item.isDynamicTile = holder.flagged
                it.binding.person = item
                it.binding.imageRequest = it.picasso
                // The status view is shown only on holders created while loaderEnabled was false.
                // The single-argument constructor starts with it false.
                it.binding.statusView.visibility = if (!it.flagged) View.VISIBLE else View.GONE
            }
        } else {
            // Unlike the other modes, this loader row ignores loaderEnabled, because the flag
            // means something else here. It depends only on network availability.
            if (AppUtils.isNetworkAvailable()) {
                (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                (holder as ProgressViewHolder).progressBar.isIndeterminate = true
            } else {
                (holder as ProgressViewHolder).progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Outer null entries are treated as loader rows by getItemViewType. An entry whose inner item
     * is null leaves the data holder unbound.
     */
    private fun bindPeopleSearchItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_DATA) {
            (items[position] as PeopleSearchResultItem?)?.item?.let {

                (holder as PeopleSearchViewHolder).binding.apply {
                    item = it
                    setImageLoader(holder.adapter.imageLoader)
                    setListener(holder.adapter.listener)
                }
            }
        } else {

            if (loaderEnabled && AppUtils.isNetworkAvailable()) {
                (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                (holder as ProgressViewHolder).progressBar.isIndeterminate = true
            } else {
                (holder as ProgressViewHolder).progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Each mode decides per row, except RECENT_LINKS, where every row gets the same type from
     * loaderEnabled. Changing the loader there without a full rebind leaves existing holders in
     * the old layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            PEOPLE_SEARCH -> {
                // A null entry counts as a loader row, so callers can append null to show a
                // progress row at the end of PEOPLE_SEARCH, QUESTIONS or SEARCH_FILES.
                val item = items[position] as PeopleSearchResultItem?
                if (item == null || item.isLoaderUI)
                    VIEW_TYPE_LOADING
                else
                    VIEW_TYPE_DATA
            }

            QUESTIONS -> {

                val item = items[position] as ListOfItem?
                if (item == null || item.isLoaderUI)
                    VIEW_TYPE_LOADING
                else
                    VIEW_TYPE_DATA
            }

            SEARCH_FILES -> {

                val item = items[position] as FileListItem?
                if (item == null || item.isLoaderUi)
                    VIEW_TYPE_LOADING
                else
                    VIEW_TYPE_DATA
            }

            LOAD_LINKS -> {
                // Links use 1 for the loader and 0 for a link.
                val item = items[position] as LinkItems
                // The comparison with true makes a null isLoaderUI count as a link.
                if (item.isLoaderUI == true)
                    1
                else
                    0
            }

            RECENT_LINKS -> {
                if (loaderEnabled) VIEW_TYPE_DATA else VIEW_TYPE_LOADING
            }
            else -> {
                // The cast is non-null, so every entry in this mode must be a
                // PeopleListItemEntity, including the loader placeholder.
                if ((items[position] as PeopleListItemEntity).isLoaderUi)
                    VIEW_TYPE_LOADING
                else
                    VIEW_TYPE_DATA
            }
        }
    }

    /**
     * The nested when blocks must map each mode and view type to the holder class that
     * onBindViewHolder casts to. Any type not named explicitly gets the shared progress-bar
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (mode) {
            PEOPLE_SEARCH -> when (viewType) {
                VIEW_TYPE_DATA -> {
                    val binding: SfListItemPeopleGlobalSearchBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.sf_list_item_people_global_search, parent, false
                    )
                    // The holder keeps this adapter so binding can read imageLoader and listener
                    // through it.
                    PeopleSearchViewHolder(adapter = this, binding = binding)
                }
                else -> {
                    val v = r_2.c(parent, R.layout.sf_item_progress_bar, parent, false)
                    ProgressViewHolder(v)
                }
            }
            QUESTIONS -> when (viewType) {
                VIEW_TYPE_DATA -> {
                    val binding: SfListItemQuesGlobalSerachBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.sf_list_item_ques_global_serach, parent, false
                    )
                    // The question holder also keeps the parent's context, which bind uses to
                    // fetch and tint the placeholder drawable.
                    GlobalSearchQuestionViewHolder(adapter = this, binding = binding, context = parent.context)
                }
                else -> {
                    val v = r_2.c(parent, R.layout.sf_item_progress_bar, parent, false)
                    ProgressViewHolder(v)
                }
            }
            SEARCH_FILES -> when (viewType) {
                VIEW_TYPE_DATA -> {
                    val binding: SfListItemGlobalSearchFileBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.sf_list_item_global_search_file, parent, false
                    )
                    FileListViewHolder(adapter = this, binding = binding)
                }
                else -> {
                    val v = r_2.c(parent, R.layout.sf_item_progress_bar, parent, false)
                    ProgressViewHolder(v)
                }
            }
            LOAD_LINKS -> when (viewType) {
                // Type 0 is the link row in this mode, matching getItemViewType. Type 1 and any
                // other value fall to the progress layout.
                0 -> {
                    val binding: SfListItemLinksBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.sf_list_item_links, parent, false
                    )
                    LinksViewHolder(adapter = this, binding = binding)
                }
                else -> {
                    val v = r_2.c(parent, R.layout.sf_item_progress_bar, parent, false)
                    ProgressViewHolder(v)
                }
            }
            RECENT_LINKS -> when (viewType) {
                VIEW_TYPE_DATA -> {
                    val binding = SfListItemTileLinkWithImageHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    // The RECENT_LINKS holders take the adapter's listener as their callback,
                    // which bindLinkItem later assigns to the binding.
                    ContextItemViewHolder(binding,
                            callback = listener, context = parent.context)
                }
                else -> {
                    val binding = SfItemListLinkNormalBinding.inflate(LayoutInflater.from(parent.context), parent)
                    ListItemViewHolder(binding, callback = listener)
                }
            }
            else -> when (viewType) {
                VIEW_TYPE_DATA -> {
                    val binding = DataBindingUtil.inflate<SfListItemShowAllPeopleBinding>(LayoutInflater.from(parent.context), R.layout.sf_list_item_show_all_people, parent, false)
                    // loaderEnabled is captured at creation as the holder's flagged value.
                    // Toggling the loader later affects only holders created afterwards.
                    FlaggedViewHolder(binding, listener, imageLoader, loaderEnabled)
                }
                else -> {
                    val v = r_2.c(parent, R.layout.sf_item_progress_bar, parent, false)
                    ProgressViewHolder(v)
                }

            }
        }

    }

    /**
     * RECENT_LINKS accepts any List. Every other mode casts to ArrayList, so a non-ArrayList list
     * throws ClassCastException there.
     */
    override fun setData(data: Any?) {
        when (mode) {
            RECENT_LINKS -> {
                setLinks(data as List<Any>)
            }
            else -> setItems(data as ArrayList<Any>)
        }
    }

    /**
     * In each diffing branch the diff result is obtained while this.items still holds the old
     * rows. Only then is the list cleared and refilled, and the updates dispatched. Clearing first
     * would empty the old side of the callback, because it receives this.items itself. An empty
     * current list skips diffing and triggers a full refresh or a range insert.
     */
    fun setItems(items: ArrayList<Any>) {

        when {
            mode == PEOPLE_SEARCH -> {
                if (this.items.isEmpty()) {
                    this.items.addAll(items)
                    notifyDataSetChanged()

                } else {
                    val diffResult = StringUtils.calculateDiff(DiffCallback(this.items, items, 2))
                    this.items.clear()
                    this.items.addAll(items)
                    diffResult.dispatchUpdatesTo(this)
                }
            }

            mode == QUESTIONS -> {
                if (this.items.isEmpty()) {
                    this.items.addAll(items)
                    notifyDataSetChanged()

                } else {
                    val diffResult = StringUtils.calculateDiff(DiffCallback(this.items, items, 3))
                    this.items.clear()
                    this.items.addAll(items)
                    diffResult.dispatchUpdatesTo(this)
                }
            }

            // LOAD_LINKS always diffs, even when the current list is empty, so the first load is
            // dispatched as insertions computed by the callback.
            mode == LOAD_LINKS -> {
                val diffResult = StringUtils.calculateDiff(DiffCallback(this.items, items, 4))
                this.items.clear()
                this.items.addAll(items)
                diffResult.dispatchUpdatesTo(this)
            }

            mode == SEARCH_FILES -> {
                if (this.items.isEmpty()) {
                    this.items.addAll(items)
                    notifyDataSetChanged()
                } else {
                    val diffResult = StringUtils.calculateDiff(DiffCallback(this.items, items, 1))
                    this.items.clear()
                    this.items.addAll(items)
                    diffResult.dispatchUpdatesTo(this)
                }
            }
            else -> {
                // For an empty list this is reported as a range insert starting at 0. For example,
                // setting 12 people notifies 12 insertions rather than a full refresh.
                if (this.items.isEmpty()) {
                    this.items.addAll(items)
                    notifyItemRangeInserted(0, this.items.size)
                } else {
                    val diffResult = StringUtils.calculateDiff(DiffCallback(this.items, items, 7))
                    this.items.clear()
                    this.items.addAll(items)
                    diffResult.dispatchUpdatesTo(this)
                }
            }
        }
    }

    /**
     * The clear on an empty list has no effect. The insert range then equals the new size. Later
     * updates use MixedItemDiffCallback instead of DiffCallback because this list can hold mixed
     * entry types.
     */
    fun setLinks(items: List<Any>) {
        if (this.items.isEmpty()) {
            this.items.clear()
            this.items.addAll(items)
            notifyItemRangeInserted(0, this.items.size)
        } else {
            val diffResult = StringUtils.calculateDiff(MixedItemDiffCallback(this.items, items, 11))
            this.items.clear()
            this.items.addAll(items)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Turns the loader on or off.
     */
    fun enableLoader(isEnabled: Boolean) {
        // Every branch assigns the same field, so the value applies in all modes. Loader rows read
        // it at bind time, RECENT_LINKS reads it in getItemViewType, and PEOPLE_EXPLORE reads it
        // when creating holders.
        when (mode) {
            SEARCH_FILES -> loaderEnabled = isEnabled
            PEOPLE_SEARCH -> loaderEnabled = isEnabled
            QUESTIONS -> loaderEnabled = isEnabled
            else -> loaderEnabled = isEnabled
        }
    }

    /**
     * Every branch returns items.size, so the count includes loader placeholder entries stored in
     * the list.
     */
    override fun getItemCount(): Int {

        return when (mode) {
            PEOPLE_EXPLORE -> items.size
            PEOPLE_SEARCH -> items.size
            QUESTIONS -> items.size
            LOAD_LINKS -> items.size
            SEARCH_FILES -> items.size
            else -> items.size
        }
    }

}

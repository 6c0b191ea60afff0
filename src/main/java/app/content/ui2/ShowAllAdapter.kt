/*
 * Feeds a RecyclerView either content tiles or people rows, a mode fixed by the itemViewType given
 * at construction. Data arrives through setData, or setItems for tiles, and fills the items list.
 * Later updates are diffed against the old contents before the changes are dispatched.
 * getItemViewType picks a layout for each position, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the entry at that position and binds it. People rows share
 * one Picasso instance from the companion object, and entries flagged isLoaderUi become
 * progress-bar rows.
 */
package app.content.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.databinding3.PeopleListItemBinding as ListItemShowAllPeopleBinding
import app.databinding3.HomeLinksItemBinding as ListItemTileLinkBinding
import app.databinding3.ContentItemBinding7 as ListItemTileLinkWithImageHorizontalBinding
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import app.common.ProgressViewHolder
import images.ImageHelpers
import linkutil.LinkDiffUtil
import peopleutil.PeopleListAdapterUtil
import util.AppUtils
import helpers.StringUtils as DiffCalculator

/**
 * isReportLines picks image tiles in card mode and is passed to each people row as its dynamicTile
 * flag.
 */
class ShowAllAdapter(
    private val callback: IRecyclerViewClickListener<*>,
    private val isReportLines: Boolean,
    private var itemViewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any?> {

    // Mode 0 lists link tiles, every other mode lists people
    private val MODE_CARD = 0

    /**
     * Holds ContentEntity objects in card mode and PeopleListItemEntity objects in people mode;
     * binding and getItemViewType cast by mode, so mixing the two throws ClassCastException.
     */
    private val items: ArrayList<Any> = ArrayList()
    /**
     * One Picasso instance backed by the app's OkHttp client, built once for all adapters and
     * shared with every people row through its binding.
     */
    private val imageLoader = sharedImageLoader

    private companion object {
        /**
         * Built on first access, which happens when the first ShowAllAdapter is constructed, so
         * AppContext.context must already be available by then.
         */
        val sharedImageLoader: Picasso by lazy {
            Picasso.Builder(AppContext.context)
                .downloader(OkHttp3Downloader(AppUtils.getOkHttpClient()))
                .build()
        }
    }

    /**
     * Defaults to people mode (itemViewType 1) with isReportLines false, so rows bind as
     * non-dynamic tiles with their divider shown.
     */
    constructor(callback: IRecyclerViewClickListener<*>) : this(callback, false, 1)

    /**
     * Both branches return items.size, so in people mode loader entries count as rows too.
     */
    override fun getItemCount(): Int {
        return when(itemViewType) {
            MODE_CARD -> items.size
            else -> items.size
        }
    }

    /**
     * viewType comes from getItemViewType: in card mode 1 inflates the image tile and any other
     * value the plain link tile; in people mode 1 inflates a person row and any other value the
     * progress-bar layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when(itemViewType) {
            MODE_CARD -> {
                if(viewType == 1) {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = ListItemTileLinkWithImageHorizontalBinding.inflate(inflater, parent, false)
                    ItemViewHolder(binding, callback, parent.context)
                } else {
                    val binding = ListItemTileLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    CallbackViewHolder(binding, callback)
                }
            }
            else -> {
                if(viewType == 1) {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = ListItemShowAllPeopleBinding.inflate(inflater, parent, false)
                    PeopleViewHolder(binding, callback, imageLoader, isReportLines)
                } else {
                    val progressBar = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false)
                    ProgressViewHolder(progressBar)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(itemViewType) {
            MODE_CARD -> {
                val contentEntity = items[position] as ContentEntity
                when (getItemViewType(position)) {
                    1 -> {
                        val itemHolder = holder as ItemViewHolder
                        itemHolder.binding.setCallback(itemHolder.callback)
                        itemHolder.binding.setItem(contentEntity)
                        AppUtils.getDrawable(R.drawable.album_placeholder_content, itemHolder.context)
                        AppUtils.getDrawable(R.drawable.url_placeholder, itemHolder.context)
                        ImageHelpers.helper.loadImage(
                            contentEntity.imageUrl,
                            itemHolder.binding.imageTitleMain,
                            itemHolder.binding.frameimagePlaceHolder,
                            itemHolder.binding.imageviewPlaceHolder,
                            R.drawable.album_placeholder_content
                        )
                    }
                    2 -> {
                        val callbackHolder = holder as CallbackViewHolder
                        callbackHolder.binding.setCallback(callbackHolder.callback)
                        callbackHolder.binding.setItem(contentEntity)
                        callbackHolder.binding.textTitle.maxLines = 10
                        callbackHolder.binding.textDescription.maxLines = 10
                    }
                }
            }
            else -> {
                bindPeopleItem(holder, position)
            }
        }
    }

    private fun bindPeopleItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            (holder as PeopleViewHolder).apply {
                val item = items[position] as PeopleListItemEntity
                binding.setCallback(callback)
                // The entity is changed before setItem so the bound layout sees this row's
                // dynamicTile flag; the same flag hides the divider for dynamic tiles and shows it
                // otherwise.
                item.isDynamicTile = dynamicTile
                binding.setItem(item)
                binding.setPicasso(imageLoader)
                binding.divider.visibility = if (!dynamicTile) View.VISIBLE else View.GONE
            }
        } else {
            // Loader rows show an indeterminate spinner only while AppUtils reports a network;
            // otherwise the bar is hidden.
            if (AppUtils.isNetworkAvailable()) {
                (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                holder.progressBar.isIndeterminate = true
            } else {
                (holder as ProgressViewHolder).progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * On the first load, when items is empty, the whole list is inserted: five entries fire
     * notifyItemRangeInserted(0, 5). Later calls diff the old rows against data with LinkDiffUtil.
     */
    fun setItems(data: List<Any>) {

        if(items.isEmpty()) {
            items.clear()
            items.addAll(data)
            notifyItemRangeInserted(0, items.size)
        } else {

            // The diff is calculated while items still holds the old rows. Only then is items
            // replaced, and the result is dispatched last so the notifications match the new
            // contents.
            val diffCallback = LinkDiffUtil(items, data)
            val diffResult = DiffCalculator.calculateDiff(diffCallback)
            items.clear()
            items.addAll(data)
            diffResult.dispatchUpdatesTo(this)
        }

    }

    /**
     * People mode casts data to ArrayList, so a null or a List that is not an ArrayList throws
     * ClassCastException; card mode hands the list to setItems.
     */
    override fun setData(data: Any?) {
        when(itemViewType) {
            MODE_CARD -> setItems(data as List<Any>)
            else -> {
                data as ArrayList<Any>
                if(items.isEmpty()) {
                    items.addAll(data)
                    notifyItemRangeInserted(0, items.size)
                } else {

                    // Same order as setItems: diff the old rows with PeopleListAdapterUtil first,
                    // then replace items, then dispatch.
                    val diffCallback = PeopleListAdapterUtil(items, data)

                    val diffResult = DiffCalculator.calculateDiff(diffCallback)
                    items.clear()
                    items.addAll(data)
                    diffResult.dispatchUpdatesTo(this)
                }
            }
        }
    }

    /**
     * In card mode every position gets the same type, decided by isReportLines. In people mode it
     * depends on the entry: entries [person, person, loader] give types 1, 1, 2, so the last row
     * is a progress bar.
     */
    override fun getItemViewType(position: Int): Int {

        return when(itemViewType) {
            MODE_CARD -> {
                if(!isReportLines) {
                    2
                } else {
                    1
                }
            }
            else -> { if((items[position] as PeopleListItemEntity).isLoaderUi) 2 else 1 }
        }
    }
}

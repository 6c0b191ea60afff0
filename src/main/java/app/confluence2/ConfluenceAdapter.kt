/*
 * Feeds a RecyclerView in one of two modes, fixed by the constructor: a Confluence file list or a
 * people list. In file mode the rows come from the list in dataSource, and entries without an item
 * type become loader rows. In people mode dataSource holds the click listener, and the rows come
 * from the ArrayList in data, with items flagged isLoaderUi shown as loaders. getItemCount and
 * getItemViewType read the same backing list as the bind methods. onCreateViewHolder picks the
 * holder class from the mode plus the view type, so each cast in the bind methods matches the
 * holder created for that type.
 */
package app.confluence2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.ContentClickListener
import app.databinding2.ConfluenceItemBinding
import app.databinding2.PeopleItemBinding4
import app.holder.ProgressViewHolder
import app.util.AppUtils
import app.util.UiHelper
import awards.ClickableViewHolder as ClickableUserViewHolder
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ListOfConfluenceItem
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ConfluenceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor and checked by every override; any value other than
     * DATA_TYPE_CONFLUENCE is treated as people mode.
     */
    val dataType: Int
    /**
     * Holds the item list in file mode but the click listener in people mode, so each cast on it
     * is valid only for the matching dataType.
     */
    var dataSource: Any? = null
    /**
     * In file mode this holds the recycler view, not a list; only people mode reads it as the row
     * list.
     */
    val data: Any?
    var showLoader = false

    /**
     * For displaying confluence files. Items without a type are shown as a loader row.
     *
     * @param listFiles confluence items to display
     * @param recyclerView list this adapter is used with
     */
    constructor(listFiles: ArrayList<*>, recyclerView: CustomRecyclerView) : super() {
        dataType = DATA_TYPE_CONFLUENCE
        dataSource = listFiles
        this.data = recyclerView
    }

    /**
     * For displaying a list of people, each shown with a ClickableUserViewHolder.
     *
     * @param callback listener for clicks on a person
     */
    constructor(callback: IRecyclerViewClickListener<*>) : super() {
        dataType = DATA_TYPE_PEOPLE
        dataSource = callback
        data = ArrayList<Any?>()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (dataType) {
            DATA_TYPE_CONFLUENCE -> bindConfluenceFile(holder, position)
            else -> bindPeopleItem(holder, position)
        }
    }

    /**
     * Type 1 rows bind the person at this position and pass showLoader through to the holder. Type
     * 2 loader rows show an indeterminate spinner only while the network is available and hide it
     * otherwise. Unlike file mode, showLoader does not decide whether the loader row shows here.
     */
    private fun bindPeopleItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            (holder as ClickableUserViewHolder).bindData(((data as ArrayList<*>?)!![position]!! as PeopleItem), showLoader)
        } else if (AppUtils.isNetworkAvailable()) {
            UiHelper.showView((holder as ProgressViewHolder).progressBar);
            (holder as ProgressViewHolder).progressBar.setIndeterminate(true)
        } else {
            UiHelper.hideView((holder as ProgressViewHolder).progressBar);
        }
    }

    /**
     * A loader row's spinner needs both showLoader and a network; if either is false it is set to
     * GONE. Example: the list [file, null] with showLoader true and no network gives one file row
     * and one hidden spinner.
     */
    private fun bindConfluenceFile(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ConfluenceFileViewHolder.Companion.ITEM_TYPE_FILE) {
            // A file row binds only when its inner item is non-null; the click listener receives
            // the same item and the holder.
            val item = (dataSource as List<*>?)!![position] as ListOfConfluenceItem?
            if (item?.item != null) {
                (holder as ConfluenceFileViewHolder).binding.setConfluenceItem(item.item)
                (holder as ConfluenceFileViewHolder).binding.setContext(holder.context)
                //Setting on click listener for the files and folder from confluence response
                (holder as ConfluenceFileViewHolder).binding.rootLayout.setOnClickListener(
                    ContentClickListener(11, item.item, holder)
                )
            }
        } else if (showLoader && AppUtils.isNetworkAvailable()) {
            (holder as ProgressViewHolder).progressBar.setVisibility(View.VISIBLE);
            (holder as ProgressViewHolder).progressBar.setIndeterminate(true)
        } else {
            ((holder as ProgressViewHolder).progressBar.setVisibility(View.GONE));
        }
    }

    /**
     * File mode builds a ConfluenceFileViewHolder for ITEM_TYPE_FILE and a progress row for
     * anything else. People mode builds a ClickableUserViewHolder for type 1, wired to the
     * listener kept in dataSource, and a progress row otherwise.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (dataType) {
            DATA_TYPE_CONFLUENCE ->
                if (viewType == ConfluenceFileViewHolder.ITEM_TYPE_FILE) {
                    val confluenceFileViewHolder = ConfluenceItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    ConfluenceFileViewHolder(confluenceFileViewHolder, parent.context)
                } else {
                    val progressViewHolder =
                        LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false)
                    ProgressViewHolder(progressViewHolder)
                }
            else -> if (viewType == 1) {
                val deletableItemBinding: PeopleItemBinding4 = PeopleItemBinding4.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ClickableUserViewHolder(
                    deletableItemBinding,
                    dataSource as IRecyclerViewClickListener<Any?>?
                )
            } else {
                val progressViewHolder =
                    LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false)
                ProgressViewHolder(progressViewHolder)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (dataType) {
            // A row is a loader (type 1) when the list is empty, its entry is null, or its
            // itemType is null or empty. The elvis applies before <=, so a missing length counts
            // as 0. Example: itemType "page" gives ITEM_TYPE_FILE (0), while "" gives 1.
            DATA_TYPE_CONFLUENCE ->                 //Showing Progress bar while loading next set of items
                return if ((dataSource as List<*>?)!!.isEmpty() || (dataSource as List<*>?)!![position] == null || ((dataSource as List<*>?)!![position]as ListOfConfluenceItem?)?.itemType?.length ?: 0 <= 0) {
                    1
                } else {
                    ConfluenceFileViewHolder.Companion.ITEM_TYPE_FILE
                }
            else -> return if (((data as ArrayList<*>?)!![position] as PeopleItem).isLoaderUi) {
                2
            } else {
                1
            }
        }
    }

    /**
     * Counts the same list that this mode's getItemViewType indexes, so every position it is given
     * stays in range.
     */
    override fun getItemCount(): Int {
        return when (dataType) {
            DATA_TYPE_CONFLUENCE -> (dataSource as List<*>?)!!.size
            else -> (data as ArrayList<*>?)!!.size
        }
    }

    companion object {
        private const val DATA_TYPE_CONFLUENCE = 0
        private const val DATA_TYPE_PEOPLE = 1
    }
}

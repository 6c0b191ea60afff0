package app.expertise2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ExpertiseItemBinding
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

/**
 * Expertise rows of the expertise screen. The main list shows the view model's expertiseList
 * (a trailing isLoaderUi entry is drawn as a progress row) and a tap toggles the item in the
 * view model's selection map; with [selectedOnly] the rows are the selected items and a tap is
 * only handed to [listener] (which drops the item from the selection).
 */
class ExpertiseListAdapter(
    private val viewModel: ExpertiseViewModel,
    private val listener: IRecyclerViewClickListener<ExpertiseItem>,
    private val selectedOnly: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Rows handed over by [setItems]; null while the adapter reads the view model's lists. */
    private var shownItems: ArrayList<ExpertiseItem>? = null

    private fun rows(): List<ExpertiseItem> =
        shownItems ?: (
            if (selectedOnly) (viewModel.selectedItemsLiveData.value?.values?.toList() ?: emptyList())
            else viewModel.expertiseList
        )

    /** Shows [items]; with [loadMore] only the rows past the current count are new. */
    fun setItems(items: ArrayList<ExpertiseItem>, loadMore: Boolean) {
        val oldCount = itemCount
        shownItems = ArrayList(items)
        if (loadMore && items.size >= oldCount) {
            notifyItemRangeChanged(0, oldCount)
            notifyItemRangeInserted(oldCount, items.size - oldCount)
        } else {
            notifyDataSetChanged()
        }
    }

    /** Replaces the row at [position] with [item] and redraws it. */
    fun updateItem(position: Int, item: ExpertiseItem) {
        val list = shownItems ?: ArrayList(rows()).also { shownItems = it }
        if (position < 0 || position >= list.size) return
        list[position] = item
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int =
        if (rows()[position].isLoaderUi) VIEW_TYPE_LOADER else VIEW_TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_LOADER) {
            val progressBar = ProgressBar(parent.context)
            progressBar.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return LoaderHolder(progressBar)
        }
        val binding = DataBindingUtil.inflate<ExpertiseItemBinding>(
            LayoutInflater.from(parent.context), R.layout.expertise_list_item, parent, false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ItemHolder) return
        val item = rows()[position]
        holder.binding.mExpertiseItem = item
        holder.binding.invalidateAll()
        holder.binding.setIsSelected(item.isSelected)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val clicked = rows()[adapterPosition]
            if (selectedOnly) {
                listener.onItemClick(clicked)
                notifyDataSetChanged()
            } else {
                toggleSelection(clicked)
                notifyItemChanged(adapterPosition)
                listener.onItemClick(clicked)
            }
        }
    }

    override fun getItemCount(): Int = rows().size

    /** Adds [item] to or drops it from the view model's selection map and republishes the map. */
    private fun toggleSelection(item: ExpertiseItem) {
        val selected = viewModel.selectedItemsLiveData.value ?: LinkedHashMap()
        val key = item.id.orEmpty()
        if (item.isSelected) {
            selected.remove(key)
            item.isSelected = false
        } else {
            selected[key] = item
            item.isSelected = true
        }
        viewModel.selectedItemsLiveData.value = selected
    }

    class ItemHolder(val binding: ExpertiseItemBinding) : RecyclerView.ViewHolder(binding.root)

    class LoaderHolder(view: ProgressBar) : RecyclerView.ViewHolder(view)

    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_LOADER = 2
    }
}

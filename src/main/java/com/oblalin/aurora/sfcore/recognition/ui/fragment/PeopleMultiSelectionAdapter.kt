package com.oblalin.aurora.sfcore.recognition.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractPeopleItemBinding
import app.feed.adapter2.FeedMediaViewHolder
import app.image2.ViewUtils
import app.people8.PeopleViewModel
import base.AppContext
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

/**
 * The people list of the recognition user picker, where several people can be picked. The rows
 * are the view model's peopleList; the picked ones are the view model's filterMap (keyed by people
 * id), so the selection outlives the list being reloaded. A tap picks or drops the person, redraws
 * the row (its check mark) and then tells [onSelectionChanged] (position, person, row view).
 */
class PeopleMultiSelectionAdapter(
    private val viewModel: PeopleViewModel,
    private val onSelectionChanged: (Int, PeopleItem?, View) -> Unit
) : RecyclerView.Adapter<FeedMediaViewHolder>() {

    private val picasso: Picasso = sharedPicasso

    private companion object {
        // One loader for every adapter instance, built on first use.
        private val sharedPicasso: Picasso by lazy {
            Picasso.Builder(AppContext.instance)
                .downloader(OkHttp3Downloader(ViewUtils.createHttpClient()))
                .build()
        }
    }

    /** Replaces the rows with [list] (a new search or filter result). */
    fun setItems(list: List<PeopleItem?>?) {
        // Copied first: the callers may hand in the view model's own list.
        val rows = ArrayList(list ?: emptyList())
        viewModel.peopleList.clear()
        viewModel.peopleList.addAll(rows)
        notifyDataSetChanged()
    }

    /** The same as [setItems], under the names the selection callbacks use. */
    fun updateItems(list: List<PeopleItem?>?) = setItems(list)

    fun updateList(list: List<PeopleItem?>?) = setItems(list)

    override fun getItemCount(): Int = viewModel.peopleList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedMediaViewHolder {
        val binding = DataBindingUtil.inflate<AbstractPeopleItemBinding>(
            LayoutInflater.from(parent.context), R.layout.sf_recognize_user_list_item, parent, false
        )
        return FeedMediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeedMediaViewHolder, position: Int) {
        val item = viewModel.peopleList[position] as PeopleItem?
        val selected = item != null && viewModel.filterMap.containsKey(item.peopleId)
        item?.isSelected = selected
        holder.binding.item = item
        holder.binding.setImageLoader(picasso)
        // The check mark of the row is shown for a picked person only.
        holder.binding.setDynamicTile(selected)
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { view ->
            val index = holder.adapterPosition
            if (item == null || index == RecyclerView.NO_POSITION) return@setOnClickListener
            if (viewModel.filterMap.containsKey(item.peopleId)) {
                viewModel.filterMap.remove(item.peopleId)
            } else {
                viewModel.filterMap[item.peopleId] = item
            }
            notifyItemChanged(index)
            onSelectionChanged(index, item, view)
        }
    }
}

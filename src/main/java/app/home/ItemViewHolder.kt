/*
 * Holds a search-result binding for a recycler row, along with the click callback and an optional
 * category list adapter that starts out null.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.SearchResultBinding
import app.feedback.ui.CategoryListAdapter

import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ItemViewHolder(val binding: SearchResultBinding, callback : IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root){
    val clickListener = callback
    var adapter : CategoryListAdapter? = null
}

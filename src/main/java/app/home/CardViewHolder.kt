/*
 * Wraps a SearchResultBinding row and click callback. itemState is lateinit, so reading it before
 * assignment throws UninitializedPropertyAccessException.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SearchResultBinding
import app.feedback.ui.CategoryListAdapter
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class CardViewHolder(
    private val binding: SearchResultBinding,
    val callback: IRecyclerViewClickListener<*>
) : RecyclerView.ViewHolder(binding.getRoot()) {

    lateinit var itemState: CategoryListAdapter
}

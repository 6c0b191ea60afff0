package app.sitesearch

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.QuestionItemBinding3
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

//region SEARCH RESULT ITEMS
class SearchItemViewHolder(val binding: QuestionItemBinding3, val callback: IRecyclerViewClickListener<*>, val picasso: Picasso) :
    RecyclerView.ViewHolder(binding.getRoot()) {

}

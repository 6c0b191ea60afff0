/*
 * Holds a SearchResultBinding and click callback for a people section; adapter starts null, and no
 * code here binds data.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SearchResultBinding
import app.feed.ContentListAdapter
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class PeopleViewHolder (val binding: SearchResultBinding, val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root){
    var adapter: ContentListAdapter? = null


}

/*
 * Holds a SearchResultBinding and click callback for an image tile; adapter starts null, and
 * nothing here sets it or binds data.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.content.list.ContentAdapter
import app.databinding2.SearchResultBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ImageTileViewHolder (
    picasso: Picasso,
    val binding: SearchResultBinding,
    val callback: IRecyclerViewClickListener<*>
) : RecyclerView.ViewHolder(binding.root){
    var adapter: ContentAdapter? = null
}

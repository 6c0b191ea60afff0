/*
 * Holds an ItemListBinding row with its click listener and a nullable ImageTileAdapter slot; the
 * Picasso argument is taken at construction but not kept as a property.
 */
package app.content5

import androidx.recyclerview.widget.RecyclerView
import adapter.ImageTileAdapter
import app.databinding3.ItemListBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class ImageTileViewHolder(picasso: Picasso, val callback: IRecyclerViewClickListener<*>, val binding: ItemListBinding) : RecyclerView.ViewHolder(binding.root) {
    var adapter: ImageTileAdapter? = null
}

package app.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemListBinding
import app.home.content.HomeContentAdapter
import app.latest.LatestContentAdapter
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.squareup.picasso.Picasso

/** Home section of recently published content: the section binding, its click callback and the inner list's adapter once built. */
class LatestViewHolder(val binding: ItemListBinding, val callback: IRecyclerViewClickListener) :
    RecyclerView.ViewHolder(binding.root) {
    var adapter: LatestContentAdapter? = null
}

/** Home section of upcoming events; [picasso] loads the event images of the inner list. */
class UpcomingEventsViewHolder(val picasso: Picasso, val callback: IRecyclerViewClickListener, val binding: ItemListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var adapter: HomeContentAdapter? = null
}

/** Home tile of links, shown as a list or as tiles depending on the tile's layout. */
class LinksTileViewHolder(val callback: IRecyclerViewClickListener, val binding: ItemListBinding) :
    RecyclerView.ViewHolder(binding.root)

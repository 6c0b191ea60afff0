package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SiteAboutBinding3
import app.home.model.HomeTileModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class SiteAboutViewHolder (val binding: SiteAboutBinding3, val callback: IRecyclerViewClickListener<*>):
    RecyclerView.ViewHolder(binding.root) {
    fun bindSiteAbout(item: HomeTileModel){
        // A blank title is replaced with the default label and written back into the model.
        if (item.title.isBlank()){
            item.title = binding.root.context.getString(R.string.site_tile_title_site_about)
        }
        binding.title = item.title
        binding.siteAbout  = item.siteAboutData
        binding.listener  = callback
        binding.presenter  = item
        item.tileType = 18
        // The text goes in now, so the listener's first pre-draw counts its lines (a rebind waits
        // for the next frame, after that pre-draw).
        binding.executePendingBindings()
        // A new listener is added on each bind; each one removes itself after its first pre-draw.
        binding.titleText.viewTreeObserver.addOnPreDrawListener(ShowAllPreDrawListener(this,type = 0))
    }
}

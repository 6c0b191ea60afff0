package app.content5

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SiteAboutBinding3
import app.home.ShowAllPreDrawListener
import app.home.model2.HomeTileModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

/**
 * Binds the site-about tile, filling in a default title when the model's title is blank.
 */
class SiteAboutViewHolder(val binding: SiteAboutBinding3, val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: HomeTileModel) {
        if (item.title.isBlank()) {
            // The default is written back into the model, so later binds see a non-blank title.
            item.title = binding.root.context.getString(R.string.site_tile_title_site_about)
        }
        binding.setTitle(item.title)
        binding.setSiteAbout(item.siteAboutData)
        binding.setClickListener(callback)
        binding.setViewModel(item)
        item.tileType = 18
        // The text goes in now, so the listener's first pre-draw counts its lines (a rebind waits
        // for the next frame, after that pre-draw).
        binding.executePendingBindings()
        // A new pre-draw listener is added on every bind.
        binding.nameText.viewTreeObserver.addOnPreDrawListener(ShowAllPreDrawListener(this, 1))
    }
}

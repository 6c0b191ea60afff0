/*
 * Binds a site result row. bind passes the item, the shared Picasso instance, the listener and the
 * context to the data binding, and sets a fixed site icon as the placeholder.
 */
package search.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemCardBinding
import app.image3.DrawableUtils
import app.events3.TopData
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.util.AppUtils

class SiteViewHolder(
        val binding: ItemCardBinding,
        val picasso: Picasso,
        val callback: IRecyclerViewClickListener<*>,
        val context: Context) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TopData) {
        // Called with the lock and user drawables on every bind, before the binding fields are
        // set.
        AppUtils.tintDrawableBlack90(R.drawable.lock, context)
        AppUtils.tintDrawableBlack90(R.drawable.user, context)
        binding.mItem = item
        binding.imageTarget = picasso
        binding.clickListener = callback
        binding.context = context
        binding.placeholder = DrawableUtils.getDrawable(context, R.drawable.site_icon_without_border)
    }

}

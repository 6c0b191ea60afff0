/*
 * Holds the binding, click callback, position and context for a people mention row in a
 * RecyclerView, with the binding's root as the item view.
 */
package mentionlist

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import app.databinding3.SiteItemBinding4

class PeopleMentionViewHolder(
    val binding: SiteItemBinding4,
    val callback: IRecyclerViewClickListener<*>,
    picasso: Picasso?,
    @JvmField val position:Int,
    val context: Context
) : RecyclerView.ViewHolder(binding.root)

/*
 * RecyclerView row holder for a site item that keeps its binding, click callback, item position
 * and a context. Picasso is taken as a plain constructor parameter, not kept as a property.
 */
package viewholders

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SiteItemBindingBase2
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class PositionedViewHolder(
    val binding: SiteItemBindingBase2,
    val callback: IRecyclerViewClickListener<*>,
    picasso: Picasso?,
    val itemPosition: Int,
    val context: Context
) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds a bound people row plus click listener, context, optional Picasso loader, single-selection
 * flag and position; the parent RecyclerView is accepted but not kept.
 */
package site.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.databinding2.PeopleItemBinding

class ItemViewHolder(val binding: PeopleItemBinding, val callback: IRecyclerViewClickListener<*>, val context: Context,
val imageLoader: Picasso?, parent: RecyclerView, val isSingleSelection: Boolean,val itemPosition: Int):
    RecyclerView.ViewHolder(binding.root) {
}

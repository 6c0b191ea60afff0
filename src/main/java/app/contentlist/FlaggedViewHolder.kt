/*
 * Row holder for a people list item, keeping its binding, a click listener, an optional Picasso
 * instance and a flagged value fixed at creation.
 */
package app.contentlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PeopleListItemBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class FlaggedViewHolder(
    val binding: PeopleListItemBinding, val callback: IRecyclerViewClickListener<*>,
    val picasso: Picasso?, val flagged: Boolean
) :
    RecyclerView.ViewHolder(binding.root)

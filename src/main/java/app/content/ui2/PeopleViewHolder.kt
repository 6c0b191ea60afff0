/*
 * Holds one people row's binding, the click callback, the shared Picasso loader and the
 * dynamicTile flag, which ShowAllAdapter reads when binding the row.
 */
package app.content.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.PeopleListItemBinding as ListItemShowAllPeopleBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class PeopleViewHolder(
    val binding: ListItemShowAllPeopleBinding,
    val callback: IRecyclerViewClickListener<*>,
    val imageLoader: Picasso?,
    val dynamicTile: Boolean
) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds a people-list item binding with the click callback, context, optional Picasso, demo flag
 * and index captured when PeopleListAdapter creates it; it adds no behaviour of its own.
 */
package ui.people

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AbstractPeopleListItemBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class CelebrationViewHolder(val binding: AbstractPeopleListItemBinding, val callback: IRecyclerViewClickListener<*>,
                            val context: Context, val picasso: Picasso?, parent: ViewGroup,
                            val showDemo: Boolean,
                            val index: Int) : RecyclerView.ViewHolder(binding.getRoot()) {
}

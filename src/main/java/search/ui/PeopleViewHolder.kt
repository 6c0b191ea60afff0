/*
 * Holds the profile binding, the shared Picasso instance and the click listener for a person row;
 * SearchAdapter binds all three.
 */
package search.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProfileCardBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class PeopleViewHolder(
        val binding: ProfileCardBinding,
        val picasso: Picasso,
        val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root) {

}

/*
 * Holds a people card binding for a RecyclerView row and exposes it as binding for the code that
 * fills the views.
 */
package app.album.listener2

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.PeopleCardBaseBinding

class ListItemBindingViewHolder(binding: PeopleCardBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    val binding: PeopleCardBaseBinding

    init {
        this.binding = binding
    }
}

/*
 * Holds an event item binding and passes its root view to RecyclerView as the item view.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.EventItemBindingBase

class BindingViewHolder : RecyclerView.ViewHolder {
    val binding: EventItemBindingBase

    constructor(binding: EventItemBindingBase) : super(binding.getRoot()) {
        this.binding = binding
    }
}

/*
 * Holder that exposes a text item binding for the adapter to fill.
 */
package app.search.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextItemBinding

class PlainBindingViewHolder(val binding:TextItemBinding) : RecyclerView.ViewHolder(binding.e) {
}

/*
 * Wraps a generated album header binding as a list row and keeps it, so callers reach its views.
 */
package app.adapters.search

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AlbumHeaderBinding

internal class ItemBindingViewHolder(binding: AlbumHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val binding: AlbumHeaderBinding = binding

}

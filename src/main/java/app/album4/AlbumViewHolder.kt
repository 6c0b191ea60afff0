/*
 * Holds the inflated grid item binding so AlbumAdapter can reach the item's views while binding.
 */
package app.album4

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.GridItemBinding
import com.squareup.picasso.Picasso

class AlbumViewHolder(binding: GridItemBinding, picasso: Picasso) : RecyclerView.ViewHolder(binding.root) {
    internal val binding: GridItemBinding

    init {
        this.binding = binding
    }
}

/*
 * Keeps a page's binding so AlbumViewPagerAdapter can set its image, progress and retry views.
 */
package app.album.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressImageBinding

class AlbumVideoViewHolder(biding: ProgressImageBinding) : RecyclerView.ViewHolder(biding.root) {
    val biding: ProgressImageBinding

    init {
        this.biding = biding
    }
}

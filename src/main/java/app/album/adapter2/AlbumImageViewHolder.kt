/*
 * Keeps the inflated card binding for AlbumImageAdapter to fill during bind, along with the screen
 * callback the adapter hands to each holder.
 */
package app.album.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FeedCardBinding
import com.oblalin.aurora.sfcore.album.callback.IImageAdapterCallback

class AlbumImageViewHolder(biding: FeedCardBinding, imageAdapterCallback: IImageAdapterCallback) : RecyclerView.ViewHolder(biding.root) {
    val biding: FeedCardBinding
    val callback: IImageAdapterCallback?

    init {
        this.biding = biding
        this.callback = imageAdapterCallback
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}

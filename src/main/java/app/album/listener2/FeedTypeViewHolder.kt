/*
 * Holds the inflated feed type row binding so RecognitionFeedAdapter can fill and wire that row in
 * bindFeedType.
 */
package app.album.listener2

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.FeedTypeBinding

class FeedTypeViewHolder(itemBinding: FeedTypeBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    val itemBinding: FeedTypeBinding

    init {
        this.itemBinding = itemBinding
    }
}

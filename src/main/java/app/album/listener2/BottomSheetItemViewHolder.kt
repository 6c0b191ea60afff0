/*
 * Holds the inflated bottom sheet row binding and that row's click listener, which
 * RecognitionFeedAdapter reads when it binds a bottom sheet item.
 */
package app.album.listener2

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.BottomSheetItemBinding
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class BottomSheetItemViewHolder(itemBinding: BottomSheetItemBinding, listener: IRecyclerViewClickListener<*>) :
    RecyclerView.ViewHolder(itemBinding.root) {

    val listener: IRecyclerViewClickListener<*>
    val itemBinding: BottomSheetItemBinding

    init {
        this.itemBinding = itemBinding
        this.listener = listener
    }
}

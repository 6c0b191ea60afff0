/*
 * Holds a media item binding, its click listener, Picasso and a ConstraintLayout. It computes
 * imageSize once at construction from dp_100 and toggles the binding's play button.
 */
package app.content5

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AbstractMediaItemBinding
import app.home2.ViewUtils as DimensionUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class VideoTileViewHolder(val binding: AbstractMediaItemBinding, val callback: IRecyclerViewClickListener<*>, val picasso: Picasso, val constraintLayout: ConstraintLayout) : RecyclerView.ViewHolder(binding.root) {
    var imageSize: Int = DimensionUtils.getDimension2(binding.root, R.dimen.dp_100).toInt()

    /**
     * The play icon is shown only for show == false; both true and null hide it.
     */
    fun updateVideoButton(show: Boolean?) {
        val playIcon = binding.videoPlayButton
        if (show == true) {
            UiHelper.hideView(playIcon)
        } else if (show != null) {
            UiHelper.showView(playIcon)
        } else {
            UiHelper.hideView(playIcon)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}

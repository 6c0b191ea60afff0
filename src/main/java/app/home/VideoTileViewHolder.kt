/*
 * Holds a media tile's binding, callback, Picasso instance and the ConstraintLayout whose measured
 * height caps image thumbnails. BitmapLoadTarget overwrites imageHeight after an image loads.
 */
package app.home

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MediaItemBinding2
import app.home2.ViewUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class VideoTileViewHolder(
    val binding: MediaItemBinding2,
    val callback: IRecyclerViewClickListener<*>,
    val picasso: Picasso,
    val constraintLayout: ConstraintLayout
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts at the dp_100 dimension in pixels until a loaded image replaces it.
     */
    var imageHeight: Int = ViewUtils.getDimension2(binding.root, R.dimen.dp_100).toInt()

    fun updateVideoButton(isImage: Boolean?) {
        // Null is treated as an image, so the play button shows only when isImage is false.
        if (isImage == true || isImage == null) {
            UiHelper.hideView(binding.videoPlayButton)
        } else {
            UiHelper.showView(binding.videoPlayButton)
        }
    }
}

/*
 * Holds the binding for one carousel item row in a RecyclerView, along with a click callback, a
 * context and an optional image loader. When a holder is created it calls icon dimming and tinting
 * helpers on five placeholder drawables using the given context.
 */
package app.ui.media

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.c0_2
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import app.databinding3.CarouselItemBinding
import utils.AppUtils

class MediaViewHolder (
    val binding: CarouselItemBinding,
    val callback: IRecyclerViewClickListener<*>,
    val context: Context,
    val picassoInstance: c0_2?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These calls run once for every holder created, so the Context passed in must be able to
     * resolve all five drawable resources.
     */
    init {
        // the returned results are not used here
        AppUtils.setBlackIconDimmed(R.drawable.url_placeholder, context)
        AppUtils.tintGray2Icon(R.drawable.external_carousal, context)
        AppUtils.tintGray2Icon(R.drawable.album_placeholder_content, context)
        AppUtils.tintGray2Icon(R.drawable.page_placeholder_content, context)
        AppUtils.tintGray2Icon(R.drawable.blog_placeholder_content, context)
    }
}

/*
 * View holder for the showcase-50 tablet carousel item. At creation it sizes the image and its
 * container from the screen metrics and adapter position, asks for a relayout, then tints the same
 * five placeholder drawables as the other carousel holders. It has no bind method.
 */
package app.carousal.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan.SharedSpanClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import databinding.SfListItemHomeCarousalTabletShowcase50Binding
import app.image.DrawableHelper
import util.AppUtils

class HomeCarousalPreviewViewHolder(
        val binding: SfListItemHomeCarousalTabletShowcase50Binding,
        val callback: IRecyclerViewClickListener<*>,
        val context: Context,
        val picasso: Picasso,
        val spanClickInterface: SharedSpanClickInterface,
        position: Int
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Position is read only here, so a recycled holder keeps the sizing of the position it was
        // created at. The flag is true, as in the slide holder and unlike HomeCarousalViewHolder.
        DrawableHelper.factory.sizeCarouselViews(context.resources.displayMetrics, binding.sliderImage, binding.layoutFirstChild, true, position, binding.layoutFirst)
        // Requests a layout pass so the sizes set above are applied.
        binding.layoutFirst.requestLayout()
        AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.external_carousal, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.page_placeholder_content, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.blog_placeholder_content, context)
    }
}

/*
 * Sizes a carousel slider image and its containers once, when the holder is created. It uses the
 * same true v1 layout flag as HomeCarouselAltViewHolder. There is no bind method, so this class
 * never sets item data or a click listener on the binding. callback, picasso and
 * spanClickInterface are stored but not read here.
 */
package app.ui.media

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.HomeCarouselItemBinding3
import app.image3.DrawableUtils
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan

class HomeCarouselLayoutViewHolder(val binding: HomeCarouselItemBinding3, val callback: IRecyclerViewClickListener<*>, val context: Context, val picasso: Picasso, val spanClickInterface: SharedPostSpan.SharedSpanClickInterface, layoutMode:Int) : RecyclerView.ViewHolder(binding.root) {

    init {
        val displayMetrics = context.resources.displayMetrics
        // ViewUtils is written with its full package name because this file does not import it.
        val viewUtils = app.image2.ViewUtils(5, 0)

        viewUtils.sizeCarouselViews(displayMetrics, binding.sliderImage, binding.layoutFirstChild, v1CarousalLayout = true, layoutMode,binding.layoutFirst)
        // Requests a layout pass so the new sizes from sizeCarouselViews take effect.
        binding.layoutFirst.requestLayout()

        // Five placeholder drawables are passed to AppUtils with this holder's context each time a
        // holder is constructed.
        AppUtils.setBlackIconDimmed(R.drawable.url_placeholder, context)
        AppUtils.tintGray2Icon(R.drawable.external_carousal, context)
        AppUtils.tintGray2Icon(R.drawable.album_placeholder_content, context)
        AppUtils.tintGray2Icon(R.drawable.page_placeholder_content, context)
        AppUtils.tintGray2Icon(R.drawable.blog_placeholder_content, context)
    }
}

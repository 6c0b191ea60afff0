/*
 * View holder for the showcase-50 variant 2 tablet carousel slide. Construction sizes the views
 * and tints the placeholders once, using the position passed in then. bindData runs on each bind:
 * it sets the data-binding variables and fills the shared site link. It then gives an event
 * without an image a rounded background, and sends every other item's image through
 * DrawableHelper.
 */
package app.carousal.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan.SharedSpanClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import databinding.SfListItemHomeCarousalTabletShowcase502Binding
import app.image.DrawableHelper
import util.AppUtils
import app.image2.ViewUtils

class HomeCarousalSlideViewHolder(
        val binding: SfListItemHomeCarousalTabletShowcase502Binding,
        val callback: IRecyclerViewClickListener<*>,
        val context: Context,
        val picasso: Picasso,
        val spanClickInterface: SharedSpanClickInterface,
        position: Int
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Sized once from the creation position with the flag true, so a recycled holder keeps
        // this sizing whatever position it is later bound to.
        DrawableHelper.factory.sizeCarouselViews(context.resources.displayMetrics, binding.sliderImage, binding.layoutFirstChild, true, position, binding.layoutFirst)
        binding.layoutFirst.requestLayout()
        AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.external_carousal, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.page_placeholder_content, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.blog_placeholder_content, context)
    }

    fun bindData(data: HomeCarousalEntity) {
        // item and clickListener are this layout's binding variables, and layout expressions read
        // the entity and callback from them.
        binding.item = data
        binding.clickListener = callback
        ViewUtils.bindSharedSiteLinkAlt(binding.siteLinkContent, data, spanClickInterface, context)
        // An event without an image hides the campaign placeholder and gets only a rounded
        // background. No Picasso request is made or cancelled on this path.
        if(data.isEventWithoutImage) {
            binding.campaignPlacehoder.visibility = View.GONE
            DrawableHelper.factory.setRoundedBackground(binding.sliderImage)
        }else {
            // Passes the image URL and target view, both placeholders and the play button, plus
            // the entity's link type, content type, enabled and new flags, with a fixed true.
            DrawableHelper.factory.bindCarouselItem(picasso, data.imageUrl, binding.sliderImage, data.linkType, binding.campaignPlacehoder, binding.carousalPlacehoder, binding.videoplayButton, data.contentType, data.isEnabled, data.isNew, true, context)
        }
    }
}

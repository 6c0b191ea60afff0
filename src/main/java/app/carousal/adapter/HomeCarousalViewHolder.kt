/*
 * View holder for the showcase-25 tablet carousel item. Like the slide holder, it sizes and tints
 * once at creation and binds each item in bindData. It sizes with the flag false and gives its
 * callback to the listener binding variable.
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
import databinding.SfListItemHomeCarousalTabletShowcase25Binding
import app.image.DrawableHelper
import util.AppUtils
import app.image2.ViewUtils

class HomeCarousalViewHolder(
        val binding: SfListItemHomeCarousalTabletShowcase25Binding,
        val callback: IRecyclerViewClickListener<*>,
        val context: Context,
        val picasso: Picasso,
        val spanClickInterface: SharedSpanClickInterface,
        position: Int
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The flag is false here, while both showcase-50 holders pass true. Position is read only
        // at creation.
        DrawableHelper.factory.sizeCarouselViews(context.resources.displayMetrics, binding.sliderImage, binding.layoutFirstChild, false, position, binding.layoutFirst)
        binding.layoutFirst.requestLayout()
        AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.external_carousal, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.page_placeholder_content, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.blog_placeholder_content, context)
    }

    fun bindData(data: HomeCarousalEntity) {
        binding.item = data
        binding.listener = callback
        ViewUtils.bindSharedSiteLinkAlt(binding.siteLinkContent, data, spanClickInterface, context)
        if(data.isEventWithoutImage) {
            binding.campaignPlacehoder.visibility = View.GONE
            // Cancels any pending Picasso load into sliderImage and clears its drawable. This
            // keeps a recycled holder from showing, or later receiving, an earlier entity's image
            // before the rounded background is set.
            picasso.cancelRequest(binding.sliderImage)
            binding.sliderImage.setImageDrawable(null)
            DrawableHelper.factory.setRoundedBackground(binding.sliderImage)
        }else {
            // Same call and arguments as the slide holder's image path.
            DrawableHelper.factory.bindCarouselItem(picasso, data.imageUrl, binding.sliderImage, data.linkType, binding.campaignPlacehoder, binding.carousalPlacehoder, binding.videoplayButton, data.contentType, data.isEnabled, data.isNew, true, context)
        }
    }
}

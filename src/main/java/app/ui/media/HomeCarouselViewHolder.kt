/*
 * Holds one home carousel row built from CarouselItemBinding2, imported under the alias
 * HomeCarouselItemBinding. init sizes the views for the display and layoutMode with
 * v1CarousalLayout set to false. bind sets the item and click listener on the binding, binds the
 * shared site link, then picks a branch. Event items without an image get a rounded background.
 * All other items pass their image URL, link type, content type and enabled and new flags to
 * ViewUtils.bindCarouselItem.
 */
package app.ui.media

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CarouselItemBinding2 as HomeCarouselItemBinding
import app.image2.ViewUtils
import app.image3.DrawableUtils
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan

class HomeCarouselViewHolder(val binding: HomeCarouselItemBinding, val callback: IRecyclerViewClickListener<*>, val context: Context, val picasso: Picasso, val spanClickInterface: SharedPostSpan.SharedSpanClickInterface, layoutMode:Int) : RecyclerView.ViewHolder(binding.root) {

    init {
        val displayMetrics = context.resources.displayMetrics
        // Each call site builds its own ViewUtils with the same constructor arguments. No instance
        // is kept between init and bind.
        val viewUtils = ViewUtils(5, 0)

        viewUtils.sizeCarouselViews(displayMetrics, binding.sliderImage, binding.layoutFirstChild, v1CarousalLayout = false, layoutMode,binding.layoutFirst)
        // Requests a layout pass so the sizes set just above are applied.
        binding.layoutFirst.requestLayout()

        AppUtils.setBlackIconDimmed(R.drawable.url_placeholder, context)
        AppUtils.tintGray2Icon(R.drawable.external_carousal, context)
        AppUtils.tintGray2Icon(R.drawable.album_placeholder_content, context)
        AppUtils.tintGray2Icon(R.drawable.page_placeholder_content, context)
        AppUtils.tintGray2Icon(R.drawable.blog_placeholder_content, context)
    }

    fun bind(data: HomeCarousalEntity) {
        binding.item = data
        binding.clickListener = callback

        val viewUtils = ViewUtils(5, 0)
        // Called on the ViewUtils class itself, ahead of the image branch, so it runs for every
        // item.
        ViewUtils.bindSharedSiteLink(binding.siteLinkContent, data, spanClickInterface, context)
        // Items flagged as events without an image hide the campaign placeholder and skip image
        // loading.
        if(data.isEventWithoutImage){
            binding.campaignPlacehoder.visibility = View.GONE
            viewUtils.setRoundedBackground(binding.sliderImage)
        }else{
            viewUtils.bindCarouselItem(picasso,data.imageUrl,binding.sliderImage,data.linkType,binding.campaignPlacehoder,binding.carousalPlacehoder,binding.videoplayButton,data.contentType,data.isEnabled,data.isNew, true , context)
        }
    }

}

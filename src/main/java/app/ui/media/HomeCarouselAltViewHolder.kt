/*
 * Holds one home carousel row built from HomeCarouselItemBinding2. Construction sizes the slider
 * image and its containers for the screen and layoutMode. bind fills the row from a
 * HomeCarousalEntity each time RecyclerView assigns an item to this holder. Sizing happens only in
 * init, so a reused holder keeps its size and only its content changes. bind either gives event
 * items without an image a rounded background or sends them down the Picasso image path.
 */
package app.ui.media

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.HomeCarouselItemBinding2
import app.image2.ViewUtils
import app.image3.DrawableUtils
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan

class HomeCarouselAltViewHolder(val binding: HomeCarouselItemBinding2, val callback: IRecyclerViewClickListener<*>, val context: Context, val picasso: Picasso, val spanClickInterface: SharedPostSpan.SharedSpanClickInterface, layoutMode:Int) : RecyclerView.ViewHolder(binding.root) {

    init {
        val displayMetrics = context.resources.displayMetrics
        val viewUtils = ViewUtils(5, 0)

        // v1CarousalLayout is true here, while HomeCarouselViewHolder passes false. layoutFirst is
        // also handed over so the outer container can be sized with the slider.
        viewUtils.sizeCarouselViews(displayMetrics, binding.sliderImage, binding.layoutFirstChild, v1CarousalLayout = true, layoutMode,binding.layoutFirst)
        // Schedules a new layout pass so the sizes set just above are measured and drawn.
        binding.layoutFirst.requestLayout()

        // These AppUtils calls run on five placeholder drawables, once per holder creation rather
        // than once per bind.
        AppUtils.setBlackIconDimmed(R.drawable.url_placeholder, context)
        AppUtils.tintGray2Icon(R.drawable.external_carousal, context)
        AppUtils.tintGray2Icon(R.drawable.album_placeholder_content, context)
        AppUtils.tintGray2Icon(R.drawable.page_placeholder_content, context)
        AppUtils.tintGray2Icon(R.drawable.blog_placeholder_content, context)
    }

    fun bind(data: HomeCarousalEntity) {
        // Setting these binding variables lets the layout's expressions read the item and send
        // clicks to callback.
        binding.item = data
        binding.clickListener = callback
        val viewUtils = ViewUtils(5, 0)
        // Called on the ViewUtils class rather than the local instance, and before the image
        // branch, so every item gets its site link bound.
        ViewUtils.bindSharedSiteLink(binding.siteLinkContent, data, spanClickInterface, context)
        // Event items without an image skip image loading. The campaign placeholder is hidden and
        // the slider gets only a rounded background.
        if(data.isEventWithoutImage){
            binding.campaignPlacehoder.visibility = View.GONE
            viewUtils.setRoundedBackground(binding.sliderImage)
        }else{
            viewUtils.bindCarouselItem(picasso,data.imageUrl,binding.sliderImage,data.linkType,binding.campaignPlacehoder,binding.carousalPlacehoder,binding.videoplayButton,data.contentType,data.isEnabled,data.isNew, true, context)
        }
    }

}

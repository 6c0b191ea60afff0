/*
 * Holds one carousel item's binding, click callback, context and Picasso instance for the adapter
 * to use when filling the row. On construction it passes five drawable resources to AppUtils tint
 * helpers: one black-alpha and four system-grey.
 */
package app.carousal.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import databinding.SfListItemHomeCarousalMobileStandardBinding
import com.squareup.picasso.Picasso
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class CarouselItemViewHolder(
    val binding: SfListItemHomeCarousalMobileStandardBinding,
    val callback: IRecyclerViewClickListener<*>,
    val context: Context,
    val picasso: Picasso
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs on every construction, so the same five tint calls repeat for each holder the adapter
     * creates.
     */
    init {
        AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.external_carousal, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.page_placeholder_content, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.blog_placeholder_content, context)
    }
}

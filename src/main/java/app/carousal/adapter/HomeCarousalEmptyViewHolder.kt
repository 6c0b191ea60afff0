/*
 * View holder for an empty carousel slot in the tablet standard layout. It keeps the binding,
 * click callback, context, an optional Picasso and the span click interface, and has no bind step,
 * so its only work is the tinting done at creation.
 */
package app.carousal.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan.SharedSpanClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import databinding.SfListItemHomeCarousalTabletStandardBinding
import util.AppUtils

class HomeCarousalEmptyViewHolder(
        val binding: SfListItemHomeCarousalTabletStandardBinding,
        val callback: IRecyclerViewClickListener<*>,
        val context: Context,
        val picasso: Picasso?,
        val spanClickInterface: SharedSpanClickInterface
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs once for each holder RecyclerView creates. url_placeholder gets the black-alpha tint
     * and the other four drawables get the system grey 2 tint.
     */
    init {
        AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.external_carousal, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.page_placeholder_content, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.blog_placeholder_content, context)
    }
}

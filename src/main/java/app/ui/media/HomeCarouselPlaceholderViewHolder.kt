/*
 * Carousel row holder for HomeCarouselItemBinding4 that neither sizes its views nor binds item
 * data. Construction only runs the AppUtils calls on five placeholder drawables. picasso is
 * nullable here. It, callback and spanClickInterface are stored but never read by this class.
 */
package app.ui.media

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.HomeCarouselItemBinding4
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan

class HomeCarouselPlaceholderViewHolder(val binding: HomeCarouselItemBinding4, val callback: IRecyclerViewClickListener<*>, val context: Context, val picasso: Picasso?, val spanClickInterface: SharedPostSpan.SharedSpanClickInterface) : RecyclerView.ViewHolder(binding.root) {

    init {

        AppUtils.setBlackIconDimmed(R.drawable.url_placeholder, context)
        AppUtils.tintGray2Icon(R.drawable.external_carousal, context)
        AppUtils.tintGray2Icon(R.drawable.album_placeholder_content, context)
        AppUtils.tintGray2Icon(R.drawable.page_placeholder_content, context)
        AppUtils.tintGray2Icon(R.drawable.blog_placeholder_content, context)
    }

}

/*
 * Reacts to one Picasso icon load for a card slot: on success it clears the target ImageView's
 * background, and on error it sets the borderless site icon drawable as that background.
 */
package app.sitelist

import androidx.core.content.ContextCompat
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Callback

/**
 * An index of 0 targets holder.mainImage, and any other value, such as 1 or -1, targets
 * holder.featuredImage.
 */
class IconLoadCallback(
    private val holder: SiteCardViewHolder,
    private val adapter: SiteListAdapter,
    private val index: Int   // 0 = main, otherwise featured
) : Callback {

    override fun onSuccess() {
        if (index == 0) holder.mainImage.background = null
        else holder.featuredImage.background = null
    }

    override fun onError(e: Exception) {
        if (index == 0)
            holder.mainImage.background =
                    ContextCompat.getDrawable(
                            adapter.context,
                            R.drawable.site_icon_without_border
                    )
        else
            holder.featuredImage.background =
                    ContextCompat.getDrawable(
                            adapter.context,
                            R.drawable.site_icon_without_border
                    )
    }
}

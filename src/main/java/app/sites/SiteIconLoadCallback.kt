/*
 * Picasso callback for a site icon loaded into a FeaturedSiteViewHolder, where type 0 targets the
 * main icon and any other value the featured icon. On success the view's background is cleared; on
 * error a borderless site icon drawable from the adapter's context is set as the background
 * instead.
 */
package app.sites

import androidx.core.content.ContextCompat
import app.sitelist.SiteListAdapter
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Callback

class SiteIconLoadCallback(val holder: FeaturedSiteViewHolder, val site: SiteListAdapter, val type: Int) : Callback {
    override fun onSuccess() {
        when(type){
            0-> holder.icon.background = null
            else->  holder.featuredIcon.background = null
        }
    }

    override fun onError(e: Exception) {
        when(type){
            0-> holder.icon.background = ContextCompat.getDrawable(site.context, R.drawable.site_icon_without_border)
            else->  holder.featuredIcon.background = ContextCompat.getDrawable(site.context, R.drawable.site_icon_without_border)
        }
    }
}

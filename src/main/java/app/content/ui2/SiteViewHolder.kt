/*
 * Holds a site item binding together with its click listener, an optional Picasso instance and a
 * Context. The SiteMembershipButtonHelper argument is a plain constructor parameter rather than a
 * stored property.
 */
package app.content.ui2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.site.dashboard.SiteMembershipButtonHelper
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import app.databinding3.SiteItemBinding6

class SiteViewHolder(
    val binding: SiteItemBinding6,
    val callback: IRecyclerViewClickListener<*>,
    val picasso: Picasso?,
    siteViewModel: SiteMembershipButtonHelper,
    val context:Context
    ) : o1_2(binding.root)

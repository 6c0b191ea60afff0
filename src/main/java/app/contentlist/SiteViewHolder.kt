/*
 * Row holder for a site item that keeps the binding, a click listener, an optional Picasso
 * instance and a Context. The SiteMembershipPresenter argument is only a constructor parameter and
 * is not stored.
 */
package app.contentlist

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SiteItemBinding
import app.home2.SiteMembershipPresenter
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class SiteViewHolder(
    val binding: SiteItemBinding, val callback: IRecyclerViewClickListener<*>,
    val picasso: Picasso?,
    siteViewModel: SiteMembershipPresenter,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {


}

/*
 * Keeps an ItemCardBinding2 row together with its Context and a nullable
 * SiteMembershipButtonHelper, and exposes DEFAULT_INDEX as the constant 0.
 */
package app.content5

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemCardBinding2
import app.site.dashboard.SiteMembershipButtonHelper

class ItemViewHolder(val binding: ItemCardBinding2, val context: Context, val helper: SiteMembershipButtonHelper?) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * View holder for an ImageCardBinding row that also carries a Context and an optional
 * SiteMembershipPresenter. DEFAULT_CONTEXT_FLAG is the constant 0.
 */
package app.home

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageCardBinding
import app.home2.SiteMembershipPresenter

class ContextViewHolder(
    internal val binding: ImageCardBinding,
    val context: Context,
    val itemModel: SiteMembershipPresenter?
) : RecyclerView.ViewHolder(binding.getRoot()) {

    companion object  {
        const val DEFAULT_CONTEXT_FLAG = 0
     }
}

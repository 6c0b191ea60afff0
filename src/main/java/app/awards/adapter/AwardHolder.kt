/*
 * Recycler row holder that keeps the owning AwardsAdapter, the inflated award binding and the
 * parent list, so binding code can read the adapter's items through the holder.
 */
package app.awards.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AwardItemBinding

class AwardHolder(val adapter: AwardsAdapter,val binding: AwardItemBinding, parent: RecyclerView) : RecyclerView.ViewHolder(binding.root) {
    val parent: ViewGroup = parent

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}

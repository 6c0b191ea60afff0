package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TalteVanBinding

/**
 * View holder that keeps its adapter, binding and parent list.
 */
class AwardViewHolder(
    val adapter: AwardsAdapter,
    val binding: TalteVanBinding,
    parent: ViewGroup
) : RecyclerView.ViewHolder(binding.root)
{
    /**
     * Stored as a ViewGroup, so only ViewGroup members are reachable through it.
     */
    private val parent: ViewGroup = parent

    companion object {
        /**
         * View type 0, which the award holder uses when no other type is given.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }
}

package app.content.adapter

import androidx.recyclerview.widget.RecyclerView
import cards.Content2ViewHolder
import holders.TopicViewHolder
import rows.Content3ViewHolder

/**
 * Re-enables a footer row disabled to block repeated clicks; mode must match the holder's concrete
 * type or the cast throws.
 */
class EnableClickRunnable(private val viewHolder: RecyclerView.ViewHolder,private val mode:Int): Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                (viewHolder as ContentViewHolder).binding.footerRow.isClickable = true
                viewHolder.binding.footerRow.isEnabled = true
            }
            1 -> {
                (viewHolder as TopicViewHolder).binding.footerRow.isClickable = true
                viewHolder.binding.footerRow.isEnabled = true
            }
            2 -> {
                (viewHolder as Content2ViewHolder).binding.footerRow.isClickable = true
                viewHolder.binding.footerRow.isEnabled = true
            }
            else -> {
                (viewHolder as Content3ViewHolder).binding.footerRow.isClickable = true
                viewHolder.binding.footerRow.isEnabled = true
            }
        }
    }
}

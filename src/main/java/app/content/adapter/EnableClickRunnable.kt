package app.content.adapter

import androidx.recyclerview.widget.RecyclerView
import app.content.list3.ContentViewHolder as NorneToViewHolder
import holders.TopicViewHolder as SfNorneToViewHolder

/**
 * Re-enables the row a click listener disabled to block repeated clicks; mode must match the
 * holder's concrete type or the cast throws: 0 a favourite content row (its footer row), 1 an
 * sfcore must-read row and any mode above 2 a must-read row of the content list (its content type layout), 2 a list2
 * content row (its content type layout).
 */
class EnableClickRunnable(private val viewHolder: RecyclerView.ViewHolder,private val mode:Int): Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                (viewHolder as ContentViewHolder).binding.footerRow.isClickable = true
                viewHolder.binding.footerRow.isEnabled = true
            }
            1 -> {
                (viewHolder as SfNorneToViewHolder).binding.footerRow.isClickable = true
                viewHolder.binding.footerRow.isEnabled = true
            }
            2 -> {
                (viewHolder as app.content.list2.ContentViewHolder).binding.contentTypeLayout.isClickable = true
                viewHolder.binding.contentTypeLayout.isEnabled = true
            }
            else -> {
                (viewHolder as NorneToViewHolder).binding.contentTypeLayout.isClickable = true
                viewHolder.binding.contentTypeLayout.isEnabled = true
            }
        }
    }
}

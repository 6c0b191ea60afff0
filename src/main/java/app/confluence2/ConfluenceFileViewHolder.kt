/*
 * Holds a Confluence row's binding and its Context; ITEM_TYPE_FILE is the view type for file rows.
 */
package app.confluence2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ConfluenceItemBinding

class ConfluenceFileViewHolder(val binding: ConfluenceItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.getRoot()) {
    companion object {
        const val ITEM_TYPE_FILE = 0
    }
}

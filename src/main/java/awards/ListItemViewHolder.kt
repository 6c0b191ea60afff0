/*
 * Row holder that keeps its binding and the owning RecognitionAwardAdapter as callback, with view
 * type 0.
 */
package awards

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.ShowAllColleaguesBinding

class ListItemViewHolder(val callback: RecognitionAwardAdapter, val binding: ShowAllColleaguesBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val VIEW_TYPE = 0
    }
}

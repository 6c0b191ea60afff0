/*
 * Row holder that keeps its binding and the owning RecognitionAwardAdapter as callback, with view
 * type 0.
 */
package awards

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.TalteVanBinding

class SecondaryListItemViewHolder(val callback: RecognitionAwardAdapter, val binding: TalteVanBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val VIEW_TYPE = 0
    }
}

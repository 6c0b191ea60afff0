/*
 * A RecyclerView holder for one filter item row, holding its binding and the adapter listener.
 */
package questions.adapters

import androidx.recyclerview.widget.RecyclerView
import app.adapter.view.MultiViewAdapter
import app.databinding2.FilterItemBinding

class QuestionViewHolder(val adapterListener: MultiViewAdapter?, val binding: FilterItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

}

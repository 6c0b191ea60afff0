/*
 * Row holder for a person item that keeps its binding, a required click listener and the compose
 * view model, with view type 0.
 */
package awards

import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.databinding2.PeopleItemBinding
import app.recognition.hub2.RecognitionComposeViewModel

class ViewModelViewHolder(val binding: PeopleItemBinding, val callback: IRecyclerViewClickListener<*>, val viewModel: RecognitionComposeViewModel ) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val VIEW_TYPE = 0
    }
}

/*
 * Holds one delegate item binding together with the award adapter it belongs to, so bind code can
 * reach both.
 */
package awards

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.DelegateItemBaseBinding as DelegateItemBinding

class BindingViewHolder(val adapter: RecognitionAwardAdapter, val binding: DelegateItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object{
        const val DEFAULT_TYPE = 0
    }
}

/*
 * Nomination row holder; NominationsAdapter reaches its shared Picasso through adapter and its
 * strings through context.
 */
package awards

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.RecognitionItemBindingBase

class NominationViewHolder(val adapter: NominationsAdapter, binding: RecognitionItemBindingBase, val context: Context) : RecyclerView.ViewHolder(binding.root) {
    val binding: RecognitionItemBindingBase = binding
}

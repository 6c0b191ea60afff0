/*
 * Wraps a ShimmerBinding3 so RecyclerView can hold its root view.
 */
package questions.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ShimmerBinding3

class BindingViewHolder(val binding: ShimmerBinding3) : RecyclerView.ViewHolder(binding.root)

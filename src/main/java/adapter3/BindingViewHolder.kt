/*
 * Wraps a UserCardBinding as a RecyclerView view holder whose item view is the binding's root.
 */
package adapter3

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.UserCardBinding

class BindingViewHolder(val binding: UserCardBinding) : RecyclerView.ViewHolder(binding.root)

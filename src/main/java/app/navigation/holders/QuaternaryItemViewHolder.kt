/*
 * Keeps a generated simple-text binding and uses its root as the row view.
 */
package app.navigation.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SimpleTextBinding

class QuaternaryItemViewHolder(val binding: SimpleTextBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * Keeps a generated text-row binding and uses its root as the row view.
 */
package app.navigation.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextRowBinding

class PrimaryItemViewHolder(val binding: TextRowBinding) :
    RecyclerView.ViewHolder(binding.root)

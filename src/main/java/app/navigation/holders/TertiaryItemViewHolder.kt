/*
 * Keeps a generated single-view binding and uses its root as the row view.
 */
package app.navigation.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseSingleViewBinding

class TertiaryItemViewHolder(val binding: BaseSingleViewBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * Keeps a generated image-and-text binding and uses its root as the row view.
 */
package app.navigation.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageTextBinding

class SecondaryItemViewHolder(val binding: ImageTextBinding) :
    RecyclerView.ViewHolder(binding.root)

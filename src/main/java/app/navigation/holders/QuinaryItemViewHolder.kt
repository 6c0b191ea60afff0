/*
 * Keeps a generated profile-header binding and uses its root as the row view.
 */
package app.navigation.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProfileHeaderBinding

class QuinaryItemViewHolder(val binding: ProfileHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * Keeps a generated binding and uses its root as the row view.
 */
package app.content.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ContentItemBinding3

class OnboardingContentViewHolder(val binding: ContentItemBinding3) : RecyclerView.ViewHolder(binding.root)

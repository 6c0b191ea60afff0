/*
 * Wraps an award item binding so a recycler row can reach its views.
 */
package app.awards.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AwardItemBinding3

class AwardBindingHolder (val binding: AwardItemBinding3) : RecyclerView.ViewHolder(binding.root)

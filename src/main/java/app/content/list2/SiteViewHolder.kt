/*
 * Holds the bound views of a progress bar row.
 */
package app.content.list2

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBarBinding

class SiteViewHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root)

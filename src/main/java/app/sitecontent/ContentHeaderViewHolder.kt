/*
 * Wraps a title text binding so a RecyclerView can show it as a row.
 */
package app.sitecontent

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TitleTextBinding

class ContentHeaderViewHolder(val binding: TitleTextBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds a LabelBinding; its root becomes the RecyclerView row view.
 */
package app.album.listener

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.LabelBinding

class LayoutBindingViewHolder(val binding: LabelBinding) : RecyclerView.ViewHolder(binding.root)

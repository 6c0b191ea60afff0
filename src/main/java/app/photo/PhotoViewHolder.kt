/*
 * Holds a SiteItemBindingBase and uses its root as the item view.
 */
package app.photo

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SiteItemBindingBase

class PhotoViewHolder(val binding: SiteItemBindingBase) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds a UserRowBindingBase; its root becomes the RecyclerView row view.
 */
package app.album.listener

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.UserRowBindingBase

class ItemBindingViewHolder(val binding: UserRowBindingBase) : RecyclerView.ViewHolder(binding.root)

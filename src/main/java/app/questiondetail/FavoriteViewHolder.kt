/*
 * Binds a favourite video row's image-and-text layout for the adapter.
 */
package app.questiondetail

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.ImageTextBinding2

class FavoriteViewHolder(val binding: ImageTextBinding2) : RecyclerView.ViewHolder(binding.root)

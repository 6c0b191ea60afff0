/*
 * Holds a FooterItemBaseBinding; its root becomes the RecyclerView row view.
 */
package app.album.listener

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.FooterItemBaseBinding

class CardBindingViewHolder(val binding: FooterItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds the bound views of a user avatar row, with its mention click listener and Picasso.
 */
package app.mentions

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.UserAvatarBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.views.MentionClickListener

class MentionViewHolder(val binding: UserAvatarBinding, val listener: MentionClickListener<*>, val picasso: Picasso) : RecyclerView.ViewHolder(binding.root)

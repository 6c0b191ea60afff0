/*
 * Keeps a mention row's binding plus the click callback the adapter binds onto it.
 */
package app.mention2

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.MentionItemBinding

import com.oblalin.aurora.sfcore.views.MentionClickListener

class MentionViewHolder(val binding: MentionItemBinding, val callback: MentionClickListener<*>) : RecyclerView.ViewHolder(binding.root)

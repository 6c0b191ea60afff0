package app.listing2

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProfileItemBinding

/** View holder for a person item  */
class PeopleViewHolder(val binding: ProfileItemBinding) : RecyclerView.ViewHolder(binding.root)

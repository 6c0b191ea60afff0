package app.zeus.people

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.PeopleCardBinding

/**
 * Holds the people card binding of the people list bottom sheet; the adapter binds its views.
 */
class PeopleBottomSheetViewHolder(val binding: PeopleCardBinding) : RecyclerView.ViewHolder(binding.e)

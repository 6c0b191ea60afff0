package app.recognition.people

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PeopleCardBinding

/**
 * Holds the people card binding of the user-selection bottom sheet; the adapter binds its views.
 */
class UserBottomSheetViewHolder(val binding: PeopleCardBinding) : RecyclerView.ViewHolder(binding.e)

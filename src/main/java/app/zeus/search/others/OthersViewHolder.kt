package app.zeus.search.others

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filters.adapters.PeopleSearchAdapter
import com.simpplr.cb.arcfield.R

/**
 * One "other" search result row: its title, designation and image container, looked up in the
 * row layout.
 */
class OthersViewHolder(val adapter: PeopleSearchAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleText: TextView = itemView.findViewById(R.id.textViewContentTitle)
    val designationView: TextView = itemView.findViewById(R.id.textViewDesignation)
    val imageLayout: RelativeLayout = itemView.findViewById(R.id.image)
}

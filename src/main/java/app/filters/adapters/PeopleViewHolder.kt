/*
 * Holds the views of one people row, found once when the holder is created, and routes taps on the
 * row layout to a ContentClickListener built from the adapter and this holder.
 */
package app.filters.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.ContentClickListener
import com.simpplr.cb.arcfield.R

class PeopleViewHolder(peopleNotificationAdapter: PeopleNotificationAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val profileImage: ImageView = itemView.findViewById(R.id.peopleProfilePic)
    val titleView: TextView = itemView.findViewById(R.id.textViewPeopleTitle)
    val designationView: TextView = itemView.findViewById(R.id.peopleDesignation)
    val locationView: TextView = itemView.findViewById(R.id.peopleLocation)

    /**
     * The listener is set once per holder and not at each bind, so a recycled holder keeps the
     * same listener and adapter.
     */
    init {
        val peopleLayout: LinearLayout = itemView.findViewById(R.id.peopleLayout)
        peopleLayout.setOnClickListener(
            ContentClickListener(
                17,
                peopleNotificationAdapter,
                this
            )
        )
    }
}

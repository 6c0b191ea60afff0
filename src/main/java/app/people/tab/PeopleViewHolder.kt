/*
 * Caches the profile picture, title, designation and location views of a person row for the people
 * adapter. Taps on the row layout go to a ClickActionListener that receives the adapter and this
 * holder.
 */
package app.people.tab

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R

import app.clicks2.ClickActionListener
import app.filters.adapters.PeopleNotificationAdapter

class PeopleViewHolder(adapter: PeopleNotificationAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val profilePic: ImageView
    val titleText: TextView
    val designationText: TextView
    val locationText: TextView

    /**
     * Each view is looked up once per holder, so binding reuses these references.
     */
    init {

        profilePic = itemView.findViewById(R.id.peopleProfilePic)
        titleText = itemView.findViewById(R.id.textViewPeopleTitle)
        designationText = itemView.findViewById(R.id.peopleDesignation)
        locationText = itemView.findViewById(R.id.peopleLocation)

        // The first argument selects which click action the listener runs
        itemView.findViewById<LinearLayout>(R.id.peopleLayout).setOnClickListener(ClickActionListener(
            29, adapter, this))
    }

    companion object {

        val ITEM_VIEW_TYPE = 0
    }


}

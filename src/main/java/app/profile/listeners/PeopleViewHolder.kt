/*
 * Holds the picture, title, designation and location views of one person row. Taps on the
 * peopleLayout container are routed to a ClickDispatcher, which is built with the code 2, the
 * adapter and this holder. The companion constant 0 identifies this row type.
 */
package app.profile.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.attending.PeopleTabAdapter
import app.people10.ClickDispatcher
import com.simpplr.cb.arcfield.R

class PeopleViewHolder(r: PeopleTabAdapter, itemView: View) : o1_2(itemView) {

    val profilePicView: ImageView
    val titleView: TextView
    val designationView: TextView
    val locationView: TextView

    init {
        profilePicView = itemView.findViewById(R.id.peopleProfilePic)
        titleView = itemView.findViewById(R.id.textViewPeopleTitle)
        designationView = itemView.findViewById(R.id.peopleDesignation)
        locationView = itemView.findViewById(R.id.peopleLocation)
        // Only the peopleLayout container gets a click listener; taps on the child views reach it
        // only if those views do not handle the clicks themselves.
        itemView.findViewById<LinearLayout>(R.id.peopleLayout).setOnClickListener(ClickDispatcher(2, r, this))
    }

    companion object {
        val VIEW_TYPE_PEOPLE = 0
    }
}

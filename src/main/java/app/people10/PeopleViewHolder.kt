/*
 * Holds the views of one row in the people listing, looking each one up once when the holder is
 * created. Taps on the row layout go to ClickDispatcher with kind 0, which reads this holder's
 * current adapter position to open the right profile.
 */
package app.people10

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R

class PeopleViewHolder(adapter: PeopleAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    val favouriteImage: ImageView
    val profilePicture: ImageView
    val titleText: TextView
    val designationText: TextView
    val locationText: TextView

    init {
        favouriteImage = itemView.findViewById(R.id.imageViewFavourite)
        profilePicture = itemView.findViewById(R.id.peopleProfilePic)
        titleText = itemView.findViewById(R.id.textViewPeopleTitle)
        designationText = itemView.findViewById(R.id.peopleDesignation)
        locationText = itemView.findViewById(R.id.peopleLocation)
        val layoutPeople: LinearLayout = itemView.findViewById(R.id.peopleLayout)
        val favouriteLayout: RelativeLayout = itemView.findViewById(R.id.rLayoutFavorite)
        // The row layout gets the listener, not the whole item view, so only taps inside that
        // layout open a profile.
        layoutPeople.setOnClickListener(ClickDispatcher(0, adapter, this))
        // The favourite area is hidden on every row this holder builds.
        favouriteLayout.setVisibility(View.GONE)
    }
}

/*
 * Holds the views of one person row for a PeopleAdapter list, looking each one up once at
 * construction. The init block binds the row click to a ClickDispatcher and hides the favourite
 * container, so these rows show no favourite toggle.
 */
package app.sites.about

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.people6.PeopleAdapter
import app.people10.ClickDispatcher
import com.simpplr.cb.arcfield.R

class PeopleViewHolder(
    responses: PeopleAdapter?,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    val lastLine = itemView.findViewById<View>(R.id.lastline)
    val profileImage = itemView.findViewById<ImageView>(R.id.peopleProfilePic)
    val titleText = itemView.findViewById<TextView>(R.id.textViewPeopleTitle)

    val designationText = itemView.findViewById<TextView>(R.id.peopleDesignation)
    val tagText = itemView.findViewById<TextView>(R.id.textViewPeopleTag)
    val locationText = itemView.findViewById<TextView>(R.id.peopleLocation)

    init {
        val favouriteImageView: ImageView = itemView.findViewById(R.id.imageViewFavourite)
        val peopleLayout: LinearLayout = itemView.findViewById(R.id.peopleLayout)
        val rLayoutFavorite = itemView.findViewById<RelativeLayout>(R.id.rLayoutFavorite)
        // The dispatcher gets mode 7, the adapter (possibly null) and this holder;
        // PeopleRowViewHolder uses 8 with the same view ids.
        peopleLayout.setOnClickListener(ClickDispatcher(7, responses, this))
        // This is set once, when the holder is created, and the class never makes it visible
        // again.
        rLayoutFavorite.visibility = View.GONE
    }
    companion object {
        const val DEFAULT_POSITION = 0
    }
}

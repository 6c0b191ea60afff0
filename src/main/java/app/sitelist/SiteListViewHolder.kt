/*
 * Holds the views of one site list row, all looked up by id when the holder is created. These
 * cover the icon and tags, the title and member count, the follow and membership controls, and the
 * favourite toggle.
 */
package app.sitelist

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class SiteListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Keeps the inflated row itself, the same view that the base class exposes as itemView.
     */
    val rootView: View = view

    val titleImage: ImageView = view.findViewById(R.id.imageTitleMain)
    val featuredTagText: TextView = view.findViewById(R.id.featuredTag)

    val titleText: TextView = view.findViewById(R.id.textViewTitle)
    private val memberCount: ImageView = view.findViewById(R.id.imageViewNoOfpeople)
    val memberCountText: TextView = view.findViewById(R.id.textViewNoOfPeople)

    val categoryNameText: TextView = view.findViewById(R.id.textViewCategoryName)
    val parentLayout: RelativeLayout = view.findViewById(R.id.parentLayout)
    val designationText: TextView = view.findViewById(R.id.textViewDesignation)

    val followSiteLayout: RelativeLayout = view.findViewById(R.id.follow_site)
    val btnFollow: TextView = view.findViewById(R.id.btnFollow)
    /**
     * The membershipRequested property below returns this same view, so a change made through
     * either name affects one label.
     */
    val membershipRequestedText: TextView = view.findViewById(R.id.membershipRequested)

    val favoriteLayout: RelativeLayout = view.findViewById(R.id.rLayoutFavorite)
    val favoriteImage: ImageView = view.findViewById(R.id.imageViewFavourite)

    /** The membership-requested label under the name the click listeners use. */
    val membershipRequested: TextView get() = membershipRequestedText
}

/*
 * Holds the views of one site row, looking each one up once when the holder is built so the
 * adapter and click listeners can reach them directly. The three getters at the end expose some of
 * the same views under other names.
 */
package app.sites

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class SiteViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each property is non-null, so a layout without one of these ids makes construction fail.
     */
    val parentLayout:RelativeLayout = view.findViewById(R.id.parentLayout)
    val titleImage: ImageView = view.findViewById(R.id.imageTitleMain)
    val featuredTag:TextView=view.findViewById(R.id.featuredTag)
    val titleText: TextView = view.findViewById(R.id.textViewTitle)
    val peopleCountText: TextView = view.findViewById(R.id.textViewNoOfPeople)
    val designationText: TextView = view.findViewById(R.id.textViewDesignation)

    /**
     * Runs in declaration order, after designationText and before categoryNameText are looked up.
     */
    init {
        // looked up but not kept as a property
        val peopleCountIcon: ImageView = view.findViewById(R.id.imageViewNoOfpeople)
    }

    val categoryNameText: TextView = view.findViewById(R.id.textViewCategoryName)
    val followSiteLayout: RelativeLayout = view.findViewById(R.id.follow_site)
    val followText: TextView = view.findViewById(R.id.btnFollow)
    val membershipRequestedText:TextView=view.findViewById(R.id.membershipRequested)
    val favoriteLayout:RelativeLayout=view.findViewById(R.id.rLayoutFavorite)
    val favoriteImage:ImageView=view.findViewById(R.id.imageViewFavourite)

    /** The follow button, membership label and favourite star under the names the click listeners use. */
    val btnFollow: TextView get() = followText
    /**
     * Returns the same view as membershipRequestedText, so both names refer to one label.
     */
    val membershipRequested: TextView get() = membershipRequestedText
    val favouriteIcon: ImageView get() = favoriteImage
}

/*
 * Caches the child views of one site list row so binding code reads fields instead of searching
 * the view tree again. The row holds three groups: a main site entry, a featured entry and a
 * show-more entry, each looked up once here and fixed for the holder's life.
 */
package app.sites

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class FeaturedSiteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mainLayout: LinearLayout
    val icon: ImageView
    val nameText: TextView
    val peopleCountText: TextView
    val featuredLayout: LinearLayout
    val featuredIcon: ImageView
    val featuredNameText: TextView
    val featuredCountText: TextView
    val showMoreIcon: ImageView
    val showMoreNameText: TextView
    val showMoreLayout : FrameLayout

    /**
     * The layout must contain every id used below, since a lookup that finds nothing returns null
     * and assigning it to these non-null fields throws during construction.
     */
    init {
        mainLayout = view.findViewById(R.id.main_layout)
        icon = view.findViewById(R.id.imageTitleMain)
        nameText  = view.findViewById(R.id.textViewName)
        peopleCountText  = view.findViewById(R.id.textViewNoOfPeople)

        featuredLayout = view.findViewById(R.id.main_layout_featured)
        val imageViewNoOfpeople: ImageView = view.findViewById(R.id.imageViewNoOfpeople)
        featuredIcon  = view.findViewById(R.id.imageTitleMain_featured)
        featuredNameText  = view.findViewById(R.id.textViewName_featured)
        featuredCountText = view.findViewById(R.id.textViewNoOfPeople_featured)

        showMoreIcon = view.findViewById(R.id.imageTitleMainShowMore)
        showMoreNameText = view.findViewById(R.id.textViewNameShowMore)
        showMoreLayout = view.findViewById(R.id.showMoreLayout)
    }
}

/*
 * Holds the views of a site card row that has three slots: a main site, a featured site and a
 * show-more tile, each with its own image and name. All views are looked up once by id when the
 * holder is created.
 */
package app.sitelist

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class SiteCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val mainLayout: LinearLayout = view.findViewById(R.id.main_layout)
    /**
     * IconLoadCallback clears or replaces this view's background when its index is 0.
     */
    val mainImage: ImageView = view.findViewById(R.id.imageTitleMain)
    val mainNameText: TextView = view.findViewById(R.id.textViewName)
    private val memberCount: ImageView = view.findViewById(R.id.imageViewNoOfpeople)
    val mainMemberCountText: TextView = view.findViewById(R.id.textViewNoOfPeople)
    val featuredLayout: LinearLayout = view.findViewById(R.id.main_layout_featured)
    /**
     * IconLoadCallback targets this view for any index other than 0.
     */
    val featuredImage: ImageView = view.findViewById(R.id.imageTitleMain_featured)
    val featuredNameText: TextView = view.findViewById(R.id.textViewName_featured)
    val featuredMemberCountText: TextView = view.findViewById(R.id.textViewNoOfPeople_featured)
    val showMoreImage: ImageView = view.findViewById(R.id.imageTitleMainShowMore)
    val showMoreNameText: TextView = view.findViewById(R.id.textViewNameShowMore)
    val showMoreContainer: FrameLayout = view.findViewById(R.id.showMoreLayout)
}

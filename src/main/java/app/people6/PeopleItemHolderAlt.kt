/*
 * Caches the views of one person row, looked up by id at construction, and exposes the ones an
 * adapter fills: divider, photo, name, designation, tag and location. Its init attaches a
 * ContentClickListener, built from the code 26, the owning PeopleAdapter2 and this holder, to the
 * row layout, and it hides the favourite container on every row.
 */
package app.people6

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.ContentClickListener
import com.simpplr.cb.arcfield.R

class PeopleItemHolderAlt(
    adapter: PeopleAdapter2, itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val lastLine: View = itemView.findViewById(R.id.lastline)

    private val favImg: ImageView = itemView.findViewById(R.id.imageViewFavourite)

    val profileImage: ImageView = itemView.findViewById(R.id.peopleProfilePic)

    val nameText: TextView = itemView.findViewById(R.id.textViewPeopleTitle)

    val designationText: TextView = itemView.findViewById(R.id.peopleDesignation)

    val tagText: TextView = itemView.findViewById(R.id.textViewPeopleTag)

    val locationText: TextView = itemView.findViewById(R.id.peopleLocation)

    private val peopleLayout: LinearLayout = itemView.findViewById(R.id.peopleLayout)

    private val rLayoutFavorite: RelativeLayout = itemView.findViewById(R.id.rLayoutFavorite)

    init {
        peopleLayout.setOnClickListener(
            ContentClickListener(
                26,
                adapter,
                this
            )
        )
        // The favourite toggle is not shown in this list
        rLayoutFavorite.visibility = View.GONE
    }

    companion object {
        /**
         * Person-row view type 0, the same value as PeopleItemHolder.defaultViewType. An adapter
         * that compares view types against this constant must give its other rows a different
         * value to keep them apart.
         */
        const val defaultViewType: Int = 0
    }
}

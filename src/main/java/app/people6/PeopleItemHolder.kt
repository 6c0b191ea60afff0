/*
 * Caches the views of one person row, looked up by id when the holder is created, and exposes the
 * ones PeopleAdapter fills for tabType 0: divider, photo, name, designation, tag and location. Its
 * init attaches a ContentClickListener, built from the code 25, the owning adapter and this
 * holder, to the row layout, and it hides the favourite container on every row.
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

class PeopleItemHolder(
    adapter: PeopleAdapter, itemView: View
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
                25,
                adapter,
                this
            )
        )
        // The favourite toggle is not shown in this list
        rLayoutFavorite.visibility = View.GONE
    }

    companion object {
        /**
         * The person-row view type that PeopleAdapter returns from getItemViewType and matches in
         * onCreateViewHolder and onBindViewHolder; it has to differ from the adapter's loading
         * type 2.
         */
        const val defaultViewType: Int = 0
    }
}

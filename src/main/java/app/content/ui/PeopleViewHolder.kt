/*
 * Caches a people row's profile picture, title, designation and location views when the holder is
 * created. It routes clicks on the row's peopleLayout to a ClickActionListener built with the
 * adapter, this holder and code 1 shl 4 + 2, which is 18.
 */
package app.content.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import app.clicks2.ClickActionListener
import app.attending.PeopleTabAdapter

class PeopleViewHolder(adapter: PeopleTabAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

        companion object {
            const val defaultViewType = 0
        }

    /**
     * Each lookup runs once per holder, so rebinding reuses these references; a missing view
     * throws at construction because the properties are non-null.
     */
    val profilePic: ImageView = itemView.findViewById(R.id.peopleProfilePic)
    val titleView: TextView = itemView.findViewById(R.id.textViewPeopleTitle)
    val designationView: TextView =
        itemView.findViewById(R.id.peopleDesignation)
    val locationView: TextView = itemView.findViewById(R.id.peopleLocation)

    init {
        itemView.findViewById<LinearLayout>(R.id.peopleLayout).setOnClickListener(
            ClickActionListener(
                1.shl(4) + 2,
                adapter,
                this,
            ),
        )
    }
}

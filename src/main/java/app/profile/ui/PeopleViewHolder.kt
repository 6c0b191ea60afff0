/*
 * Holds the picture, title, designation and location views of one person row. Each view is looked
 * up once, when the holder is built. Taps on the row layout go to a ContentClickListener, which
 * receives the code 20, the adapter and this holder.
 */
package app.profile.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.ContentClickListener
import app.attending.PeopleTabAdapter
import com.simpplr.cb.arcfield.R

class PeopleViewHolder(data: PeopleTabAdapter, view: View) :
    RecyclerView.ViewHolder(view) {
    @JvmField
    val profilePicView: ImageView = view.findViewById(R.id.peopleProfilePic)

    @JvmField
    val titleView: TextView = view.findViewById(R.id.textViewPeopleTitle)

    @JvmField
    val designationView: TextView = view.findViewById(R.id.peopleDesignation)

    @JvmField
    val locationView: TextView = view.findViewById(R.id.peopleLocation)

    companion object {
        const val ITEM_VIEW_TYPE: Int = 0
    }

    init {
        val layout = view.findViewById<LinearLayout>(R.id.peopleLayout)
        layout.setOnClickListener(ContentClickListener(20, data, this))
    }
}

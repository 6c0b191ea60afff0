/*
 * Looks up the four views of a people row once, when the holder is built, so binding code can fill
 * them without further lookups. Taps on the row's peopleLayout go to a ContentClickListener built
 * with 5, the owning adapter and this holder.
 */
package app.attending

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import app.album.listener.ContentClickListener

class PeopleViewHolder(adapter: PeopleTabAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val profilePic: ImageView = itemView.findViewById(R.id.peopleProfilePic)
    val titleView: TextView = itemView.findViewById(R.id.textViewPeopleTitle)
    val designationView: TextView = itemView.findViewById(R.id.peopleDesignation)
    val locationView: TextView = itemView.findViewById(R.id.peopleLocation)

    init {
        itemView.findViewById<LinearLayout>(R.id.peopleLayout)
            .setOnClickListener(ContentClickListener(5, adapter, this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}

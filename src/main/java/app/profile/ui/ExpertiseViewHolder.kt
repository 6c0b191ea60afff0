/*
 * Holds the name, count and endorse-icon views of one expertise row, and wires two listeners: the
 * icon toggles the endorsement and the whole row opens a skill search.
 */
package app.profile.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attending.PeopleTabAdapter
import com.simpplr.cb.arcfield.R

class ExpertiseViewHolder(data: PeopleTabAdapter, view: View) :
    RecyclerView.ViewHolder(view) {
    @JvmField
    val nameView: TextView? = view.findViewById(R.id.expertiseName)

    @JvmField
    val countView: TextView? = view.findViewById(R.id.expertiseCount)

    @JvmField
    val selectView: ImageView? = view.findViewById(R.id.expertiseSelect)

    init {
        // EndorsementClickListener casts this stored context back to a Context.
        data.callback = view.context
        selectView!!.setOnClickListener(EndorsementClickListener(data, this))
        view.setOnClickListener(EndorsementClickListener(this, data))
    }
}

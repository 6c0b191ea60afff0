/*
 * Looks up the name, count and select views of one expertise row and attaches both click modes:
 * the select icon toggles the endorsement and the whole row opens a search. It also stores the
 * row's context in the adapter's callback, which the listener later casts.
 */
package app.profile.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.attending.PeopleTabAdapter
import com.simpplr.cb.arcfield.R

class ExpertiseViewHolder(r: PeopleTabAdapter, itemView: View) : o1_2(itemView) {
    val nameView: TextView?
    val countView: TextView?
    val selectView: ImageView?

    init {
        // Each new holder overwrites r.callback, so the adapter keeps the context of the most
        // recently created row.
        r.callback = itemView.context
        nameView = itemView.findViewById(R.id.expertiseName)
        countView = itemView.findViewById(R.id.expertiseCount)
        selectView = itemView.findViewById(R.id.expertiseSelect)
        selectView!!.setOnClickListener(ExpertiseClickListener(r,this))
        itemView.setOnClickListener(ExpertiseClickListener(this,r))
    }
}

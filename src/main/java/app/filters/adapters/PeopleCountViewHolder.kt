/*
 * RecyclerView row holding the people-count text view, looked up once when the holder is created.
 */
package app.filters.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class PeopleCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val peopleCountView: TextView = itemView.findViewById(R.id.textViewPeopleCount)
}

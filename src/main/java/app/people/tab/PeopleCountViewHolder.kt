/*
 * Holds the people count TextView, looked up once when the holder is created so binding can set it
 * directly.
 */
package app.people.tab

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R

class PeopleCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val countText: TextView

    init {
        countText = itemView.findViewById(R.id.textViewPeopleCount)
    }
}

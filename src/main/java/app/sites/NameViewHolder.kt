/*
 * Holds the container and name label of a text-only list row, each found by id once when the
 * holder is built.
 */
package app.sites

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class NameViewHolder(view: View) :RecyclerView.ViewHolder(view) {
    val mainLayout : RelativeLayout = view.findViewById(R.id.main_layout)
    val nameText: TextView = view.findViewById(R.id.textViewName)
}

/*
 * Holds one category row's name text and its clickable root layout, each looked up once when the
 * holder is created.
 */
package app.sitelist

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val nameView: TextView
    val mainLayout: RelativeLayout

    init {

        mainLayout = view.findViewById(R.id.main_layout)
        nameView = view.findViewById(R.id.textViewName)
    }
}

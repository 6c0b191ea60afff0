/*
 * Keeps the icon, name label and container of a simple site row, each found once by id when the
 * holder is created, so binding does no lookups.
 */
package app.sites

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class SiteItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon : ImageView = view.findViewById(R.id.imageTitleMain)
    val nameText : TextView = view.findViewById(R.id.textViewName)
    val mainLayout : FrameLayout = view.findViewById(R.id.main_layout)
}

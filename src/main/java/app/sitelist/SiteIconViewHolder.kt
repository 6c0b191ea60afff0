/*
 * Holds a site icon tile's image, name and container, found once by id. It reuses the main_layout
 * and imageTitleMain ids that the site card also uses.
 */
package app.sitelist

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class SiteIconViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val iconImage: ImageView = view.findViewById(R.id.imageTitleMain)
    val nameText: TextView = view.findViewById(R.id.textViewName)
    val iconLayout: FrameLayout = view.findViewById(R.id.main_layout)
}

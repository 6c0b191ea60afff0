/*
 * Holds a header row's header text, badge text and card container, looking up each view by id once
 * when the holder is built so later binds can reuse them.
 */
package app.adapters.profile

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerText: TextView = view.findViewById(R.id.txtHeader)
    val badgeText: TextView = view.findViewById(R.id.imgBadge)
    val cardView: RelativeLayout = view.findViewById(R.id.card_view)
}

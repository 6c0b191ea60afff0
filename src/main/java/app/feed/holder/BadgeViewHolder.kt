/*
 * Keeps the header text, badge text view and card layout of a badge row, each looked up once when
 * the holder is built.
 */
package app.feed.holder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class BadgeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val txtHeader: TextView = view.findViewById(R.id.txtHeader)
    val imgBadge: TextView = view.findViewById(R.id.imgBadge)
    val cardView: RelativeLayout = view.findViewById(R.id.card_view)
}

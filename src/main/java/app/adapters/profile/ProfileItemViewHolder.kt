/*
 * Caches the views of one profile list row, each found by id once at construction, so an adapter
 * can set text, images and visibility on every rebind without searching the layout again.
 */
package app.adapters.profile

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class ProfileItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameText: TextView = view.findViewById(R.id.textViewName)
    val dateTimeText: TextView = view.findViewById(R.id.textViewDateTime)
    /**
     * Typed as TextView, so the lookup also accepts a Button there, since Button extends TextView.
     */
    val approvalStatusButton: TextView = view.findViewById(R.id.buttonApprovalStatus)
    val titleImage: ImageView = view.findViewById(R.id.imageTitleMain)
    val unreadIndicator: ImageView = view.findViewById(R.id.imageViewUnreadIndicator)
    /**
     * The card and picture containers are exposed as layouts, so callers can change their click
     * handling or visibility as a whole.
     */
    val cardView: RelativeLayout = view.findViewById(R.id.card_view)
    val profilePicLayout: RelativeLayout = view.findViewById(R.id.profilePicImageLayout)
}

package sfnotificationholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.commons.R

/**
 * One notification row. The click listener restyles [container] and hides [unreadIndicator]
 * once the row is opened.
 */
class SfNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: LinearLayout = itemView.findViewById(R.id.notificationContainer)
    val unreadIndicator: View = itemView.findViewById(R.id.notificationUnreadIndicator)
    val profilePic: ImageView = itemView.findViewById(R.id.notificationProfilePic)
    val text: TextView = itemView.findViewById(R.id.notificationText)
    val time: TextView = itemView.findViewById(R.id.notificationTime)
}

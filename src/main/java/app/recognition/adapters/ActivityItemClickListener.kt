/*
 * Handles a tap on an activity row by passing its item to the holder's showRecipients, with the
 * same call for every position.
 */
package app.recognition.adapters

import android.view.View
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem

class ActivityItemClickListener(
    val holder: ActivityViewHolder,
    val item: ActivityItem,
    val position: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        when(position) {
            0 -> {
                holder.showRecipients(item)
            }
            else -> {
                holder.showRecipients(item)
            }
        }
    }
}

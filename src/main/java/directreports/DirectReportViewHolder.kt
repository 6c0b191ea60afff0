package directreports

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of a profile's direct-reports list; a tap on the row opens that person's details.
 */
class DirectReportViewHolder(itemView: View, onRowClick: View.OnClickListener? = null) : RecyclerView.ViewHolder(itemView) {
    init {
        if (onRowClick != null) itemView.setOnClickListener(onRowClick)
    }
}

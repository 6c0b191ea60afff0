/*
 * Holds the views of one sfcore people-tab filter row, a check icon and a department name, which
 * FilterListAdapter fills and styles for each row it binds.
 */
package app.filters.adapters

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import app.album.listener.ContentClickListener
import app.core.state.AppPreferences
internal class DepartmentViewHolder(
    adapter: FilterListAdapter,
    itemView: View
) :
    RecyclerView.ViewHolder(itemView) {
    @JvmField
    val selectedCheckImage: ImageView

    @JvmField
    val departmentNameView: TextView

    init {
        // Clicks on the row's parent layout go to ContentClickListener, together with the adapter
        // and this holder.
        itemView.findViewById<LinearLayout>(R.id.parentLayoutFilter).setOnClickListener(
            ContentClickListener(
                16,
                adapter,
                this
            )
        )
        selectedCheckImage = itemView.findViewById(R.id.selectedCheckImageView)
        // The brand tint is set once when the holder is created; selected binds tint the icon
        // again with SRC_IN.
        selectedCheckImage.setColorFilter(
            AppPreferences.brandColorInt,
            PorterDuff.Mode.SRC_ATOP
        )
        departmentNameView = itemView.findViewById(R.id.departmentNameTextView)
    }

    companion object {
        /**
         * FilterListAdapter's view type for filter rows, kept apart from its progress type 1.
         */
        const val TYPE_FILTER = 0
    }
}

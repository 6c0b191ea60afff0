/*
 * Caches the views of an event row so binding code can reach them without repeated lookups. Views
 * present in every layout are found eagerly as the properties initialize. Four tablet-only views
 * are declared lateinit and filled in init only when AppUtils.isTabletDevice() is true. Binding
 * code must check the same condition before touching those four.
 */
package app.feed3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.simpplr.cb.arcfield.R

class EventViewHolder (view: View) :  RecyclerView.ViewHolder(view){


    val monthText = view.findViewById<View>(R.id.monthMonth) as TextView
    val dateDayText = view.findViewById<View>(R.id.monthDate) as TextView
    val contentTitle = view.findViewById<View>(R.id.textViewContentTitle) as TextView
    val mainImage = view.findViewById<View>(R.id.imageTitleMain) as ImageView
    val placeholderImage = view.findViewById<View>(R.id.imageviewPlaceHolder) as ImageView
    val imagePlaceholderFrame = view.findViewById<View>(R.id.frameimagePlaceHolder) as FrameLayout
    val norneToButton = view.findViewById<View>(R.id.buttonNorneto) as TextView
    val contentTypeButton = view.findViewById<View>(R.id.buttonContentType) as TextView
    val dateText = view.findViewById<View>(R.id.textViewDate) as TextView
    val mainLayout = view.findViewById<View>(R.id.lmainLayout) as LinearLayout
    val dateLayout = view.findViewById<View>(R.id.dateLayout) as LinearLayout
    /**
     * On a phone these stay unassigned, and reading any of them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventFromToDate: TextView
    lateinit var bottomViewEventFromToTime: TextView
    lateinit var description: TextView
    lateinit var eventTimeDateLayout : RelativeLayout


    init {
        // These views exist only in the tablet layout
        if (AppUtils.isTabletDevice()) {

            // Each view type is inferred from the declared property type, so these lookups need no
            // cast.
            eventFromToDate = view.findViewById(R.id.eventFromToDate)
            bottomViewEventFromToTime = view.findViewById(R.id.eventFromToTime)
            description = view.findViewById(R.id.textViewDescription)
            eventTimeDateLayout = view.findViewById(R.id.eventTimeDateUI)
        }
    }

}

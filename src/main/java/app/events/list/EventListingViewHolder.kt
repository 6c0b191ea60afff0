/*
 * Caches the child views of one event list row so binding code can set them without repeated
 * lookups. The constructor resolves every view once. Four views are looked up only when
 * AppUtils.isTablet() is true and are lateinit, while the rest are final fields resolved on every
 * device. Binding code must read the tablet-only fields only under the same check.
 */
package app.events.list

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import util.AppUtils

class EventListingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Reading any of these four on a non-tablet device throws
     * UninitializedPropertyAccessException, because the init block never assigns them there.
     */
    lateinit var eventTimeDateLayout : RelativeLayout
     lateinit var bottomViewEventFromToTime: TextView
     lateinit var eventFromToDate: TextView
    lateinit var description: TextView

    @JvmField
    val contentTitle: TextView
    @JvmField
    val norneToButton: TextView
    @JvmField
    val monthText: TextView
    @JvmField
    val dayText: TextView
    @JvmField
    val titleImage: ImageView
    @JvmField
    val contentTypeButton: TextView
    @JvmField
    val dateText: TextView
    @JvmField
    val dateLayout: LinearLayout
    @JvmField
    val mainLayout: LinearLayout


    init {
        // The date/time and description views exist only in the tablet layout.
        if (AppUtils.isTablet()){
            eventFromToDate = view.findViewById<View>(R.id.eventFromToDate) as TextView
            bottomViewEventFromToTime = view.findViewById<View>(R.id.eventFromToTime) as TextView
            description = view.findViewById<View>(R.id.textViewDescription) as TextView
            eventTimeDateLayout = view.findViewById<View>(R.id.eventTimeDateUI) as RelativeLayout
        }

        // A missing id makes findViewById return null and the non-null cast throw, so every id
        // looked up here must exist in the row layout.
        contentTitle = view.findViewById<View>(R.id.textViewContentTitle) as TextView
        norneToButton = view.findViewById<View>(R.id.buttonNorneto) as TextView
        monthText = view.findViewById<View>(R.id.monthMonth) as TextView
        dayText = view.findViewById<View>(R.id.monthDate) as TextView
        val placeHolderImage = view.findViewById<View>(R.id.imageviewPlaceHolder) as ImageView
        titleImage = view.findViewById<View>(R.id.imageTitleMain) as ImageView
        val placeHolderFrame =
            view.findViewById<View>(R.id.frameimagePlaceHolder) as FrameLayout
        contentTypeButton = view.findViewById<View>(R.id.buttonContentType) as TextView
        dateText = view.findViewById<View>(R.id.textViewDate) as TextView
        dateLayout = view.findViewById<View>(R.id.dateLayout) as LinearLayout
        mainLayout = view.findViewById<View>(R.id.lmainLayout) as LinearLayout
    }

}

/*
 * Caches the views of an event feed row so that binding code can set text, images and visibility
 * without looking views up again. The four lateinit views exist only in the tablet layout, so init
 * looks them up only when the device is a tablet. The other views are found on every device.
 */
package app.feed.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import util.AppUtils
import com.simpplr.cb.arcfield.R

class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	/**
	 * Set only on tablets. Reading any of these four on a phone throws
	 * UninitializedPropertyAccessException, so callers must check AppUtils.isTablet() first.
	 */
	lateinit var eventFromToDate: TextView
	lateinit var bottomViewEventFromToTime: TextView
	lateinit var textViewDescription: TextView
	lateinit var eventTimeDateLayout: RelativeLayout

	val contentTitle: TextView =  view.findViewById(R.id.textViewContentTitle)
	val norneToButton: TextView = (view.findViewById(R.id.buttonNorneto))
	val monthLabel: TextView = (view.findViewById(R.id.monthMonth))
	val dateLabel: TextView = (view.findViewById(R.id.monthDate))
	val titleImage: ImageView = (view.findViewById(R.id.imageTitleMain))
	val placeholderImage: ImageView = (view.findViewById(R.id.imageviewPlaceHolder))
	val imagePlaceholderFrame: FrameLayout = (view.findViewById(R.id.frameimagePlaceHolder))
	val contentTypeButton: TextView = (view.findViewById(R.id.buttonContentType))
	val dateText: TextView = (view.findViewById(R.id.textViewDate))
	val dateLayout: LinearLayout = (view.findViewById(R.id.dateLayout))
	val mainLayout: LinearLayout = (view.findViewById(R.id.lmainLayout))

	init {

		if(AppUtils.isTablet()){
			eventFromToDate =  view.findViewById(R.id.eventFromToDate)
			bottomViewEventFromToTime =  view.findViewById(R.id.eventFromToTime)
			textViewDescription =  view.findViewById(R.id.textViewDescription)
			eventTimeDateLayout =  view.findViewById(R.id.eventTimeDateUI)
		}
	}
}

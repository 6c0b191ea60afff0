/*
 * Caches the views of one content list row when the holder is created, so binding code reads these
 * fields instead of searching the view tree on every bind.
 */
package app.ui.holders

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R

class ContentItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
   /**
    * Declared var, unlike the other views, so it can be reassigned after construction.
    */
   var contentTitle: TextView
   val monthText: TextView
   val dateText: TextView
   val titleImage: ImageView
   val placeholderImage: ImageView
   val placeholderFrame: FrameLayout
   val contentTypeButton: TextView // buttonContentType
   val dateLabel: TextView
   val dateLayout: LinearLayout // dateLayout
   val mainLayout: RelativeLayout

   /**
    * Kotlin null-checks each findViewById result that is assigned to a non-null property. A layout
    * missing any of these ids therefore throws NullPointerException when the holder is built.
    */
   init {
      val contentDetailsView = view.findViewById<LinearLayout>(R.id.contentDetailsLayout)
      val titleFrame = view.findViewById<FrameLayout>(R.id.frameimageTitleMain)
      val titleView = view.findViewById<TextView>(R.id.textViewTitle)
      contentTitle = view.findViewById(R.id.textViewContentTitle)
      contentTitle = view.findViewById<TextView>(R.id.textViewContentTitle)
      monthText = view.findViewById<TextView>(R.id.monthMonth)
      dateText = view.findViewById<TextView>(R.id.monthDate) // monthDate
      titleImage = view.findViewById<ImageView>(R.id.imageTitleMain)
      placeholderImage = view.findViewById<ImageView>(R.id.imageviewPlaceHolder)
      placeholderFrame = view.findViewById<FrameLayout>(R.id.frameimagePlaceHolder)
      contentTypeButton = view.findViewById<TextView>(R.id.buttonContentType) // buttonContentType
      dateLabel = view.findViewById<TextView>(R.id.textViewDate)
      dateLayout = view.findViewById<LinearLayout>(R.id.dateLayout)
      mainLayout = view.findViewById<RelativeLayout>(R.id.lmainLayout)
   }
}

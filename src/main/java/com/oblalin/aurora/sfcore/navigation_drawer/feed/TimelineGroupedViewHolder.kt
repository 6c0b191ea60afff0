/*
 * Holds the views of one feed card. Each one is looked up once by id when the holder is created,
 * and the adapter reuses these references on every bind. All fields are nullable because
 * findViewById returns null for an id that is absent from the inflated view. The adapter
 * dereferences most of them with `!!`, so its layout must contain every one.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class TimelineGroupedViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val textViewContentTitle: TextView?
    val monthMonth: TextView?
    val monthDate: TextView?
    val imageTitle: ImageView?
    val imageViewPlaceHolder: ImageView?
    val framePlaceHolder: FrameLayout?
    val textViewContentType: TextView?
    val textViewDate: TextView?
    val dateLayout: LinearLayout?
    val lmainLayout: RelativeLayout?

    init {
        val contentDetailsLayout: LinearLayout? = view.findViewById(R.id.contentDetailsLayout)
        val frameimageTitleMain: FrameLayout? = view.findViewById(R.id.frameimageTitleMain)
        val textViewTitle: TextView? = view.findViewById(R.id.textViewTitle)
        textViewContentTitle = view.findViewById(R.id.textViewContentTitle)
        monthMonth = view.findViewById(R.id.monthMonth)
        monthDate = view.findViewById(R.id.monthDate)
        // The imageTitle field refers to the view with id imageTitleMain. The adapter loads remote
        // images into this view.
        imageTitle = view.findViewById(R.id.imageTitleMain)
        imageViewPlaceHolder = view.findViewById(R.id.imageviewPlaceHolder)
        framePlaceHolder = view.findViewById(R.id.frameimagePlaceHolder)
        // The content-type label is the view with id buttonContentType, read as a TextView.
        textViewContentType = view.findViewById(R.id.buttonContentType)
        textViewDate = view.findViewById(R.id.textViewDate)
        dateLayout = view.findViewById(R.id.dateLayout)
        // The adapter casts this view's layout params to RecyclerView.LayoutParams and sets the
        // card's background and click handler on it.
        lmainLayout = view.findViewById(R.id.lmainLayout)

    }
}

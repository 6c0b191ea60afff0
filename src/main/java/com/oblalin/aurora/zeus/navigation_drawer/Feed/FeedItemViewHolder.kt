/*
 * Holds the views of one feed timeline card, looked up by id once when the holder is created so
 * binding never searches the tree again. Every field is nullable because findViewById returns null
 * for an id missing from the inflated layout. FeedTimelineAdapter and PlaceholderImageCallback
 * dereference most of them with !!, so the layout they inflate must contain those ids or binding
 * throws.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

internal class FeedItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val contentTitle: TextView?
    val monthText: TextView?
    val dayText: TextView?
    val imageTitle: ImageView?
    val placeholderImage: ImageView?
    val placeholderFrame: FrameLayout?
    val contentTypeText: TextView?
    val dateText: TextView?
    val dateLayout: LinearLayout?
    val mainLayout: RelativeLayout?

    init {

        val contentDetailsLayout: LinearLayout? = view.findViewById(R.id.contentDetailsLayout)
        val frameimageTitleMain: FrameLayout? = view.findViewById(R.id.frameimageTitleMain)
        val textViewTitle: TextView? = view.findViewById(R.id.textViewTitle)

        contentTitle= view.findViewById(R.id.textViewContentTitle)
        monthText = view.findViewById(R.id.monthMonth)
        dayText = view.findViewById(R.id.monthDate)
        imageTitle = view.findViewById(R.id.imageTitleMain)
        placeholderImage = view.findViewById(R.id.imageviewPlaceHolder)
        placeholderFrame = view.findViewById(R.id.frameimagePlaceHolder)
        contentTypeText = view.findViewById(R.id.buttonContentType)
        dateText = view.findViewById(R.id.textViewDate)
        dateLayout = view.findViewById(R.id.dateLayout)
        // mainLayout is the card whose layoutParams the adapter casts to
        // RecyclerView.LayoutParams, so it has to be the view RecyclerView attaches.
        mainLayout = view.findViewById(R.id.lmainLayout)

    }

}

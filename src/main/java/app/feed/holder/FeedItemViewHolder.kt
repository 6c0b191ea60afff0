/*
 * Holds the views of one feed card, covering its text, image and layout views, so an adapter can
 * fill them without searching the layout again.
 */
package app.feed.holder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

/**
 * Every lookup runs once, here in the constructor. A recycled holder keeps the same view
 * references for each new item it shows.
 */
class FeedItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewName: TextView = view.findViewById(R.id.textViewName)
    val textViewDateTime: TextView = view.findViewById(R.id.textViewDateTime)
    val buttonApprovalStatus: TextView = view.findViewById(R.id.buttonApprovalStatus)
    val imageTitleMain: ImageView = view.findViewById(R.id.imageTitleMain)
    val imagePlaceHolder: ImageView = view.findViewById(R.id.imagePlaceHolder)
    val imagePlaceHolderLayout: RelativeLayout = view.findViewById(R.id.imagePlaceHolderlayout)
    val imageViewUnreadIndicator: ImageView = view.findViewById(R.id.imageViewUnreadIndicator)
    val cardView: RelativeLayout = view.findViewById(R.id.card_view)
    val profilePicImageLayout: RelativeLayout = view.findViewById(R.id.profilePicImageLayout)
}

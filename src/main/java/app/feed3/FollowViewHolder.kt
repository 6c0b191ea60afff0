/*
 * Holds a follow row's views and, when the holder is created, tints the follow button with the
 * brand color and enables it.
 */
package app.feed3

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.state.AppPreferences
import com.simpplr.cb.arcfield.R

class FollowViewHolder(view: View) :  RecyclerView.ViewHolder(view){
    val favouriteIcon = view.findViewById<View>(R.id.imagefavouriteIcon) as ImageView
    val membershipRequestedText = view.findViewById<View>(R.id.membershipRequested) as TextView
    val followButton = view.findViewById<View>(R.id.btnFollow) as TextView

    init {
        followButton.setTextColor(AppPreferences.getBrandColorInt())
        followButton.isEnabled = true

    }

    /**
     * These are declared after init, so they are assigned only once the init block has run, and
     * init must not read them.
     */
    val favouriteIconLayout = view.findViewById<View>(R.id.rlayoutimagefavouriteIcon) as RelativeLayout
    val latestLayout = view.findViewById<View>(R.id.lLayoutLatest_ll) as LinearLayout

}

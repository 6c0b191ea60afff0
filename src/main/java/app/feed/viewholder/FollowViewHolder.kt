/*
 * Caches the views of a follow feed row and, on creation, gives the follow button the brand color
 * and enables it.
 */
package app.feed.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.AppPreferences
import com.simpplr.cb.arcfield.R

class FollowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	val favouriteIcon: ImageView = view.findViewById(R.id.imagefavouriteIcon)
	val membershipRequestedText: TextView = view.findViewById<TextView>(R.id.membershipRequested)
	val followButton: TextView = view.findViewById<TextView>(R.id.btnFollow)
	val favouriteIconLayout: RelativeLayout = (view.findViewById(R.id.rlayoutimagefavouriteIcon))
	val latestLayout: LinearLayout = view.findViewById(R.id.lLayoutLatest_ll)

	init {
		// Runs once per holder instance, not on each rebind.
		followButton.setTextColor(AppPreferences.getBrandColor());
		followButton.setEnabled(true);
	}
}

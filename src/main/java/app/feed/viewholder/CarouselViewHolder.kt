/*
 * Holds the views of a horizontal carousel feed row, an inner list and two arrow images, and binds
 * a snap helper to the inner list once when the holder is created.
 */
package app.feed.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselSnapHelper
import com.simpplr.cb.arcfield.R

class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	val carouselRecycler: RecyclerView = view.findViewById(R.id.recyclerViewCarousal)
	val arrowLeft: ImageView = view.findViewById(R.id.arrow_left)
	val arrowRight: ImageView = view.findViewById(R.id.arrow_right)

	init {
		CarouselSnapHelper(1).attachToRecyclerView(carouselRecycler);
	}
}

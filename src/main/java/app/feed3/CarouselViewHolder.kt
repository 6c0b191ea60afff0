/*
 * Looks up a carousel row's nested RecyclerView and its two arrow images, and attaches a
 * CarouselSnapHelper to the list.
 */
package app.feed3

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselSnapHelper
import com.simpplr.cb.arcfield.R

class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val carouselRecyclerView = view.findViewById<View>(R.id.recyclerViewCarousal) as RecyclerView

    init {
        // Runs once per holder instance, so rebinding a recycled holder never attaches a second
        // helper.
        CarouselSnapHelper(0).attachToRecyclerView(carouselRecyclerView)
    }

    val arrowLeft = view.findViewById<View>(R.id.arrow_left) as ImageView
    val arrowRight = view.findViewById<View>(R.id.arrow_right) as ImageView

}

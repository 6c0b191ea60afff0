/*
 * Holds a carousel binding with its click listener, context, shared-span callback and three
 * nullable HomeCarousalAdapter slots that are assigned from outside. Construction attaches a
 * CarouselSnapHelper to the binding's recycler view. applyLayoutManager switches a given
 * RecyclerView between a horizontal linear layout for mode 1 and a RatioLayoutManager for any
 * other mode.
 */
package app.content5

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CarouselBinding
import app.ui.media.HomeCarousalAdapter
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.utils.RatioLayoutManager
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan.SharedSpanClickInterface
import app.carousel.CarouselSnapHelper

class SharedPostViewHolder(val binding: CarouselBinding, val callback: IRecyclerViewClickListener<*>, val context: Context, val sharedSpanClickInterface: SharedSpanClickInterface) : RecyclerView.ViewHolder(binding.getRoot()) {
    var adapter: HomeCarousalAdapter? = null
    var tertiaryAdapter: HomeCarousalAdapter? = null
    var secondaryAdapter: HomeCarousalAdapter? = null
    /**
     * Starts at 0, which applyLayoutManager would treat as the RatioLayoutManager case.
     */
    var layoutMode = 0

    fun applyLayoutManager(view: RecyclerView, mode: Int) {
        if (mode == 1) {
            view.setLayoutManager(LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false))
        } else {
            view.setLayoutManager(RatioLayoutManager())
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // The snap helper is attached once per holder at construction, so rebinding never attaches
        // it again.
        val carousalSnapPager = CarouselSnapHelper(1)
        carousalSnapPager.attachToRecyclerView(binding.recyclerView)
    }
}

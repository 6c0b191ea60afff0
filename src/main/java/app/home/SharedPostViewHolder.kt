/*
 * View holder for a carousel row. Its RecyclerView gets a CarouselSnapHelper once at construction,
 * and applyLayoutManager picks the layout manager on each call. The three CarousalAdapter fields
 * are lateinit and must be assigned before use, and layoutMode starts at DEFAULT_LAYOUT (0).
 */
package app.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousal.adapter.CarousalAdapter
import app.carousel.CarouselSnapHelper
import app.databinding2.SimpplrListBinding
import com.oblalin.aurora.sfcore.utils.RatioLayoutManager
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class SharedPostViewHolder(
    val binding: SimpplrListBinding,
    val callback: IRecyclerViewClickListener<*>,
    val context: Context,
    private val sharedSpanClickInterface: SharedPostSpan.SharedSpanClickInterface

) : RecyclerView.ViewHolder(binding.getRoot()) {
    lateinit var headerBinding: CarousalAdapter

    var layoutMode = DEFAULT_LAYOUT
    lateinit var bodyBinding: CarousalAdapter
    lateinit var footerBinding: CarousalAdapter

    /**
     * The init block runs only at construction, so the snap helper is attached once per holder and
     * rebinding does not attach it again.
     */
    init {
        binding.recyclerView.let {
            CarouselSnapHelper(0).attachTo(it)
        }
    }

    // Layout type 1 shows the items in a horizontal list, anything else uses the ratio layout
    fun applyLayoutManager(recyclerView: RecyclerView, layoutType: Int) {
        // Each call creates a new layout manager that replaces any earlier one on the given view,
        // which need not be binding.recyclerView.
        if (layoutType == 1) recyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        else {
            recyclerView.layoutManager =
                RatioLayoutManager()
        }
    }

    companion object {
        const val DEFAULT_LAYOUT = 0
    }
}

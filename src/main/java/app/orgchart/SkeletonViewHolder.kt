/*
 * Holds the placeholder row shown while org chart data is still loading: a shimmer layout, a
 * skeleton user card and a skeleton direct-reports line. All three are looked up once in the
 * constructor and exposed for the adapter to bind.
 */
package app.orgchart

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout

class SkeletonViewHolder internal constructor(@JvmField val rowView: View) : RecyclerView.ViewHolder(rowView) {
    @JvmField
    val skeletonLayout: CustomShimmerFrameLayout
    @JvmField
    val userContainerSkeleton: ConstraintLayout
    @JvmField
    val directReportsLineSkeleton: View

    init {
        skeletonLayout = rowView.findViewById(R.id.skeletonLayout)
        userContainerSkeleton = rowView.findViewById(R.id.userContainerSkeleton)
        directReportsLineSkeleton = rowView.findViewById(R.id.directReportsLine_skeleton)
    }
}

/*
 * Holds the views of a skeleton org chart row, each found by ID once when the holder is created,
 * so binding code can reach them without repeated lookups.
 */
package app.orgchart2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

class SkeletonViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
    val mainContainer : View = rowView
    val shimmerFrameLayout: CustomShimmerFrameLayout = rowView.findViewById(R.id.skeletonLayout)
    val userContainerSkeletonLayout : ConstraintLayout = rowView.findViewById(R.id.userContainerSkeleton)
    val directReportsLineSkeleton : View = rowView.findViewById(R.id.directReportsLine_skeleton)
}

package teltavan

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

/** Shows the loading skeleton and starts its shimmer. */
fun ShimmerFrameLayout.showSkeleton() {
    visibility = View.VISIBLE
    startShimmer()
}

/** Hides the loading skeleton and stops its shimmer, so a hidden skeleton does not keep animating. */
fun ShimmerFrameLayout.hideSkeleton() {
    visibility = View.GONE
    stopShimmer()
}

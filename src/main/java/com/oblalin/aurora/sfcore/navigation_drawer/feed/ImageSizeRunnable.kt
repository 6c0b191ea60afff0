/*
 * Resizes the image view of a data binding when run, using a measured width and height.
 * ImageSizeTarget posts it to that view. The mode selects the binding and the view: FEED_ITEM (0)
 * casts to FeedItemBinding and sizes its reaction bar icon, and any other value casts to
 * FeedCardBinding and sizes its avatar image. An image narrower than maxWidth gets its measured
 * size converted; a wider one fills its parent with a margin on three sides.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.databinding2.FeedItemBinding
import com.simpplr.cb.arcfield.R
import extensions.getDimension
import util.AppUtils
import app.databinding3.FeedCardBinding
import zeusutil.ZeusAppUtils

class ImageSizeRunnable<T : ViewDataBinding>(
    val measuredWidth: Int, val maxWidth: Float, val binding: T,
    val measuredHeight: Int, val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            FEED_ITEM -> {
                // The cast throws ClassCastException if the binding does not match the mode, so
                // the caller must pass the mode and the binding type together.
                val b: FeedItemBinding = binding as FeedItemBinding
                // The raw width is compared, not the converted one. With maxWidth 300, a width of
                // 120 takes this branch and is passed through AppUtils.densityScaleInt. A width of
                // 300 or more takes the fill branch.
                if (measuredWidth < maxWidth) {
                    b.reactionBar.iconImage.layoutParams.width =
                        AppUtils.densityScaleInt(measuredWidth.toFloat())
                    b.reactionBar.iconImage.layoutParams.height =
                        AppUtils.densityScaleInt(measuredHeight.toFloat())
                } else {
                    // A new LayoutParams object replaces the old one. It uses R.dimen.dp_10 for
                    // the left, top and right margins, 0 for the bottom, and centres the content.
                    val lp =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    lp.setMargins(b.root.getDimension(R.dimen.dp_10).toInt(),
                        b.root.getDimension(R.dimen.dp_10).toInt(),
                        b.root.getDimension(R.dimen.dp_10).toInt(),
                        0
                    )
                    lp.gravity = Gravity.CENTER
                    b.reactionBar.iconImage.layoutParams = lp
                }
                // Both branches need this call, because the first branch changes the existing
                // params in place and the view does not lay itself out again on its own.
                b.reactionBar.iconImage.requestLayout()
            }
            else -> {
                val b: FeedCardBinding = binding as FeedCardBinding
                if (measuredWidth < maxWidth) {
                    // The card branch converts with ZeusAppUtils.dpToPx, where the item branch
                    // uses AppUtils.densityScaleInt.
                    b.avatarView.imageView.layoutParams.width = ZeusAppUtils.dpToPx(measuredWidth.toFloat())
                    b.avatarView.imageView.layoutParams.height = ZeusAppUtils.dpToPx(measuredHeight.toFloat())
                } else {
                    val lp =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    lp.setMargins(
                        b.root.getDimension(R.dimen.dp_10).toInt(),
                        b.root.getDimension(R.dimen.dp_10).toInt(),
                        b.root.getDimension(R.dimen.dp_10).toInt(),
                        0
                    )
                    lp.gravity = Gravity.CENTER
                    b.avatarView.imageView.layoutParams = lp
                }
                b.avatarView.imageView.requestLayout()
            }
        }
    }

    companion object {
        /**
         * Only 0 is named here; every other mode value falls through to the card branch.
         */
        private const val FEED_ITEM = 0
    }
}

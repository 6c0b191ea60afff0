/*
 * Sets up a shimmer frame layout once, at construction. Each of the three constructors stores the
 * context in context1 and then calls setupShimmer. Unless the tag is "none", setupShimmer picks a
 * maximum width and reads the display metrics. On tablets it then applies a grey background and,
 * when the display is wider than that maximum, a 20dp top padding. Finally it installs a 1500 ms
 * shimmer. The tag is read only when setupShimmer runs, so a tag set afterwards changes nothing
 * unless setupShimmer is called again.
 */
package com.oblalin.aurora.commons.views.shimmerlayout

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.WindowManager

import com.facebook.shimmer.ShimmerFrameLayout
import com.simpplr.cb.arcfield.R

import shimmer.ShimmerBuilder
import app.image2.ViewUtils

class CustomShimmerFrameLayout : ShimmerFrameLayout {
    /**
     * Each constructor sets this before setupShimmer runs. While it is null, setupShimmer does
     * nothing at all, not even install the shimmer.
     */
    var context1: Context? = null

    constructor(context: Context) : super(context) {
        this.context1 = context
        setupShimmer()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context1 = context
        setupShimmer()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.context1 = context
        setupShimmer()
    }

    fun setupShimmer() {
        context1?.let { ctx ->
            // A tag of "none" skips the tablet background and padding
            if (!(ViewUtils.isNotEmptyNorNull((tag as? String).orEmpty()) && (tag as? String).orEmpty().equals("none", ignoreCase = true))) {
                val metrics = DisplayMetrics()
                // The window manager is looked up from the view's context, which may be an
                // Activity or a wrapper around one.
                val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(metrics)
                var maxWidth = ctx.resources
                    .getDimension(R.dimen.tab_max_width).toInt() // max width of tab
                // This match is case-sensitive, unlike the "none" check. Only the exact tag
                // "feed_recyclerview" switches to the feed width.
                if (ViewUtils.isNotEmptyNorNull((tag as? String).orEmpty()) && tag == "feed_recyclerview") {
                    maxWidth = ctx.resources
                        .getDimension(R.dimen.tab_feed_width).toInt()
                }
                if (ViewUtils.isTablet()) {
                    setBackgroundColor(ctx.getColor(R.color.systemgrey6))
                    // The padding is added only when the screen's pixel width exceeds the chosen
                    // maximum. For example, a 600px maximum on a 1200px-wide display gets the
                    // padding, but a 1200px maximum on the same display does not. Turning off
                    // clipToPadding lets children still draw into the padded strip.
                    if (maxWidth < metrics.widthPixels) {
                        clipToPadding = false
                        setPadding(0, ViewUtils.dpToPx(20f),0,0)

                    }
                }
            }

            // The shimmer is installed whether or not the tablet block ran, including for a "none"
            // tag.
            setShimmer(
                ShimmerBuilder(0)
                    .setDuration(1500L)
                    .build()
            )
        }
    }
}

/*
 * A RecyclerView that adds tablet padding when it is built and reports the list's scroll position
 * to MenuHoverHandler. Each constructor runs applyPadding, which reads the view's tag, so a tag
 * set in code after construction is not seen. Every non-idle scroll state emits a new FlagSet
 * saying whether the first item is fully visible.
 */
package com.oblalin.aurora.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import com.google.firebase.crashlytics.internal.common.g_2
import app.core.ads.FlagSet
import app.core.ads.MenuHoverHandler
import app.image2.ViewUtils

class CustomRecyclerView : RecyclerView {
    constructor(context: Context) : super(context) {
        applyPadding(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyPadding(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyPadding(this)
    }

    override fun onScrollStateChanged(state: Int) {
        val flagSet = FlagSet()
        // Idle is skipped, so both dragging and settling emit. The layout manager must be a
        // LinearLayoutManager, or the cast below throws.
        if (state != SCROLL_STATE_IDLE) {
            //   exiting from top part of page
            val llm = layoutManager as LinearLayoutManager
            // The first item fully visible shows the menu (selected), any other position hides it (enabled). The show and hide
            // flags are always opposite.
            if (llm.findFirstCompletelyVisibleItemPosition() == 0) {
                flagSet.isSelected = true
                flagSet.isEnabled = false
            } else {
                //   user is down in page
                flagSet.isSelected = false
                flagSet.isEnabled = true
            }
            MenuHoverHandler.getInstance().emit(flagSet)
        }
    }

    override fun fling(dx: Int, dy: Int): Boolean {
        return super.fling(dx, dy)
    }

    companion object {
        /**
         * The tag must be a String, or the cast throws ClassCastException; a null tag leaves the
         * padding unchanged.
         */
        fun applyPadding(recyclerView: RecyclerView) {
            val tag = recyclerView.tag
            if (tag != null && ViewUtils.isNotEmptyNorNull(tag as String)) {
                val displayMetrics = AppContext.instance.resources.displayMetrics
                var width = g_2.v
                if (tag == "feed_recyclerview") width = g_2.v
                // Only tablets whose screen is wider than width get padding. Setting clipToPadding
                // to false lets items scroll under the padding instead of being clipped at it.
                if (ViewUtils.isTablet() && width < displayMetrics.widthPixels) {
                    recyclerView.clipToPadding = false
                    val padding = ViewUtils.dpToPx(1f)
                    recyclerView.setPadding(padding, ViewUtils.dpToPx(20F), padding, padding)
                }
            }
        }
    }
}

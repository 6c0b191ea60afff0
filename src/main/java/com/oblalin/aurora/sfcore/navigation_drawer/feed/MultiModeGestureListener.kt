/*
 * Routes gesture callbacks from a GestureDetector to one of several targets. The mode decides how
 * the untyped target is cast and what each gesture does. The touch image modes toggle zoom on
 * double tap, start fling scrolling, and forward long presses and taps to the image view. The
 * write post mode focuses input on a downward drag and opens question creation on a tap. The
 * hotspot modes pass a tap to the first region containing it, and the fullscreen modes toggle a
 * container between visible and invisible. In callbacks other than onSingleTapConfirmed, modes
 * without a branch fall back to the SimpleOnGestureListener defaults.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.databinding2.DetailContentBinding
import com.oblalin.aurora.sfcore.views.TouchImageDoubleTapZoom
import com.oblalin.aurora.sfcore.views.TouchImageFling
import com.oblalin.aurora.sfcore.views.TouchImageView
import com.oblalin.aurora.zeus.views.ZeusTouchImageDoubleTapZoom
import com.oblalin.aurora.zeus.views.ZeusTouchImageFling
import app.holder.TouchState
import app.util.HotspotRegion
import app.util.HotspotRegionHolder
import app.databinding3.WebContentBinding2 as ZeusDetailContentBinding
import zeustouch.ZeusZoomState
import app.util2.ZeusHotspotRegion
import app.util2.ZeusHotspotRegionHolder

/**
 * The primary constructor takes a raw mode number, because the constants are private. mode is a
 * var and can be changed later, but the target is cast on every callback, so the target must
 * always match the current mode.
 */
class MultiModeGestureListener(val target: Any?, var mode: Int) : GestureDetector.SimpleOnGestureListener() {
    //
    // Create a new listener for a given object.
    //
    constructor(binding: DetailContentBinding) : this(binding, FULLSCREEN)

    constructor(binding: ZeusDetailContentBinding) : this(binding, ZEUS_FULLSCREEN)

    constructor(view: TouchImageView) : this(view, TOUCH_IMAGE)

    constructor(view: com.oblalin.aurora.zeus.views.TouchImageView) : this(view, ZEUS_TOUCH_IMAGE)

    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (mode) {
            TOUCH_IMAGE -> {
                val view = target as TouchImageView
                var onDoubleTap = false
                // The view's own double tap listener is asked first, but its answer does not
                // prevent the zoom below.
                val listener = view.doubleTapListener
                if (listener != null) {
                    onDoubleTap = listener.onDoubleTap(e)
                }
                // Zoom only starts when the view is idle. In any other touch state, only the
                // listener's answer is returned.
                if (view.state == TouchState.NONE) {
                    // Toggle between the minimum zoom and the maximum zoom.
                    val currentZoom = view.currentZoom
                    val minZoom = view.minZoom
                    // The check uses exact float equality. With minZoom 1.0, a current zoom of 1.0
                    // targets maxZoom, while 1.01 goes back to 1.0.
                    val targetZoom = if (currentZoom == minZoom) view.maxZoom else minZoom
                    // The zoom runnable is posted for the next animation frame and is anchored on
                    // the tap point.
                    view.postOnAnimation(TouchImageDoubleTapZoom(view, targetZoom, e.x, e.y, false))
                    onDoubleTap = true
                }
                return onDoubleTap
            }
            // Same logic as TOUCH_IMAGE, using the zeus view, ZeusZoomState and the zeus zoom
            // runnable.
            ZEUS_TOUCH_IMAGE -> {
                val view = target as com.oblalin.aurora.zeus.views.TouchImageView
                var onDoubleTap = false
                val listener = view.doubleTapListener
                if (listener != null) {
                    onDoubleTap = listener.onDoubleTap(e)
                }
                if (view.state == ZeusZoomState.NONE) {
                    // Toggle between the minimum zoom and the maximum zoom.
                    val currentZoom = view.currentZoom
                    val minZoom = view.minZoom
                    val targetZoom = if (currentZoom == minZoom) view.maxZoom else minZoom
                    view.postOnAnimation(ZeusTouchImageDoubleTapZoom(view, targetZoom, e.x, e.y, false))
                    onDoubleTap = true
                }
                return onDoubleTap
            }
            else -> return super.onDoubleTap(e)
        }
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        when (mode) {
            TOUCH_IMAGE -> {
                val listener = (target as TouchImageView).doubleTapListener
                // Returns false when the view has no double tap listener; otherwise returns the
                // listener's answer.
                return listener != null && listener.onDoubleTapEvent(e)
            }
            ZEUS_TOUCH_IMAGE -> {
                val listener = (target as com.oblalin.aurora.zeus.views.TouchImageView).doubleTapListener
                return listener != null && listener.onDoubleTapEvent(e)
            }
            else -> return super.onDoubleTapEvent(e)
        }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (mode) {
            TOUCH_IMAGE -> {
                val view = target as TouchImageView
                // Stop a running fling before starting a new one.
                val fling = view.fling
                // A running fling is stopped by setting its own image view's state to NONE and
                // finishing its scroller. A fling with no scroller is simply replaced.
                if (fling != null && fling.scroller != null) {
                    TouchImageView.setState(fling.imageView, TouchState.NONE)
                    fling.scroller!!.forceFinish()
                }
                // The velocities are truncated to Int. The new fling is stored on the view so that
                // the next fling can stop it.
                val newFling = TouchImageFling(view, velocityX.toInt(), velocityY.toInt())
                view.fling = newFling
                view.postOnAnimation(newFling)
                // The default result is returned, so the fling is reported as not consumed even
                // though it was started.
                return super.onFling(e1, e2, velocityX, velocityY)
            }
            ZEUS_TOUCH_IMAGE -> {
                val view = target as com.oblalin.aurora.zeus.views.TouchImageView
                // Stop a running fling before starting a new one.
                val fling = view.fling
                if (fling != null && fling.scroller != null) {
                    com.oblalin.aurora.zeus.views.TouchImageView.setState(fling.imageView, ZeusZoomState.NONE)
                    // The zeus scroller is stopped with stop(), where the other branch uses
                    // forceFinish().
                    fling.scroller!!.stop()
                }
                val newFling = ZeusTouchImageFling(view, velocityX.toInt(), velocityY.toInt())
                view.fling = newFling
                view.postOnAnimation(newFling)
                return super.onFling(e1, e2, velocityX, velocityY)
            }
            else -> return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (mode) {
            // A long press is turned into the view's long click, so its OnLongClickListener
            // handles it.
            TOUCH_IMAGE -> (target as TouchImageView).performLongClick()
            ZEUS_TOUCH_IMAGE -> (target as com.oblalin.aurora.zeus.views.TouchImageView).performLongClick()
            else -> super.onLongPress(e)
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
        when (mode) {
            WRITE_POST -> {
                // e1 can be null for this callback; such a scroll is ignored.
                if (e1 != null && e2.y > e1.y) {
                    // A drag whose current point is below its start point focuses the input. The
                    // method returns false in every case, leaving the scroll unconsumed.
                    val waActivity = target as WritePostActivity
                    waActivity.focusInput()
                }
                return false
            }
            else -> return super.onScroll(e1, e2, dx, dy)
        }
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        when (mode) {
            WRITE_POST -> {
                val waActivity = target as WritePostActivity
                // Every confirmed single tap opens question creation, and then the default result
                // is returned.
                waActivity.openCreateQuestion()
                return super.onSingleTapConfirmed(event)
            }
            HOTSPOT -> {
                val holder = target as HotspotRegionHolder
                // Regions are checked in list order, and only the first whose bounds contain the
                // tap is clicked. Regions with null bounds are skipped. The tap is reported as
                // handled even when no region matches.
                for (region in holder.buttons as List<HotspotRegion>) {
                    val bounds = region.bounds
                    if (bounds != null && bounds.contains(event.x, event.y)) {
                        // The listener receives the region's page index, not the tap coordinates.
                        region.listener.onClick(region.pageIndex)
                        break
                    }
                }
                return true
            }
            FULLSCREEN -> {
                val binding = target as DetailContentBinding
                // Only VISIBLE and INVISIBLE are toggled. A container that is GONE stays GONE, but
                // the tap is still reported as handled.
                if (binding.loadingContainer.visibility == View.VISIBLE) {
                    binding.loadingContainer.visibility = View.INVISIBLE
                } else if (binding.loadingContainer.visibility == View.INVISIBLE) {
                    binding.loadingContainer.visibility = View.VISIBLE
                }
                return true
            }
            TOUCH_IMAGE -> {
                val view = target as TouchImageView
                val listener = view.doubleTapListener
                // Without a double tap listener, the tap becomes a normal click on the view.
                return if (listener != null) listener.onSingleTapConfirmed(event) else view.performClick()
            }
            ZEUS_HOTSPOT -> {
                val holder = target as ZeusHotspotRegionHolder
                // Same first-match rule as HOTSPOT, using underlayButtons and passing the region's
                // position.
                for (region in holder.underlayButtons as List<ZeusHotspotRegion>) {
                    val bounds = region.bounds
                    if (bounds != null && bounds.contains(event.x, event.y)) {
                        region.listener.onClick(region.position)
                        break
                    }
                }
                return true
            }
            ZEUS_FULLSCREEN -> {
                val binding = target as ZeusDetailContentBinding
                // Same toggle as FULLSCREEN, applied to contentLayout.
                if (binding.contentLayout.visibility == View.VISIBLE) {
                    binding.contentLayout.visibility = View.INVISIBLE
                } else if (binding.contentLayout.visibility == View.INVISIBLE) {
                    binding.contentLayout.visibility = View.VISIBLE
                }
                return true
            }
            else -> {
                // This branch serves ZEUS_TOUCH_IMAGE and also any unlisted mode, whose target
                // must then be a zeus TouchImageView or the cast throws.
                val view = target as com.oblalin.aurora.zeus.views.TouchImageView
                val listener = view.doubleTapListener
                return if (listener != null) listener.onSingleTapConfirmed(event) else view.performClick()
            }
        }
    }

    companion object {
        //
        // Modes.
        //
        private const val WRITE_POST = 0
        /**
         * The write post mode (0) and both hotspot modes (1 and 4) have no secondary constructor,
         * so they can only be set through the primary constructor's number.
         */
        private const val HOTSPOT = 1
        private const val FULLSCREEN = 2
        private const val TOUCH_IMAGE = 3
        private const val ZEUS_HOTSPOT = 4
        private const val ZEUS_FULLSCREEN = 5
        private const val ZEUS_TOUCH_IMAGE = 6
    }
}

/*
 * Reacts to bottom sheet state changes for one target, chosen by the kind code given at
 * construction. Kinds 0 and 1 close a dialog or a dialog fragment once the sheet is hidden. Kind 2
 * passes every state to a drag handle. The remaining kinds drive a content fragment's overlay and
 * its behavior's hideable flag. The target is cast on every callback, so it must match its kind or
 * a ClassCastException is thrown.
 */
package app.bottomsheet

import android.view.View
import app.util.UiHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDragHandleView

/**
 * Kind 3 expects the content fragment type that has dimOverlay; any other kind outside 0 to 3,
 * negative ones included, expects the type that has overlayLayout.
 */
class BottomSheetStateListener(private val target: Any, private val kind: Int) :
    BaseBottomSheetListener() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (kind) {
        0 -> if (newState == BottomSheetBehavior.STATE_HIDDEN) (target as BottomSheetDialog).cancel()
        1 -> if (newState == BottomSheetBehavior.STATE_HIDDEN) (target as BottomSheetDialogFragment).dismiss()
        // Every state is forwarded to the drag handle, not only hidden. The handle's state
        // handler (its accessibility labels) is private in the library, so it is reached by name.
        2 -> BottomSheetDragHandleView::class.java.getDeclaredMethod("onBottomSheetStateChanged", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(target as BottomSheetDragHandleView, newState)
        3 -> (target as com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment).let { frag ->
            when (newState) {
            // Expanded shows the overlay. Hidden, collapsed and any unlisted state hide it.
            // Dragging and settling leave it as it is.
            BottomSheetBehavior.STATE_HIDDEN          -> {
                frag.dimOverlay?.let { UiHelper.hideView(it) }
            }
            BottomSheetBehavior.STATE_EXPANDED        -> {
                // Once the sheet is expanded or collapsed, or while it moves, hiding is switched
                // off, so the behavior no longer lets it reach STATE_HIDDEN.
                frag.bottomSheetBehavior?.isHideable = false
                frag.dimOverlay?.let { UiHelper.showView(it) }
            }
            BottomSheetBehavior.STATE_COLLAPSED       -> {
                frag.bottomSheetBehavior?.isHideable = false
                frag.dimOverlay?.let { UiHelper.hideView(it) }
            }
            BottomSheetBehavior.STATE_DRAGGING,
            BottomSheetBehavior.STATE_SETTLING        -> { frag.bottomSheetBehavior?.isHideable = false }
            else -> frag.dimOverlay?.let { UiHelper.hideView(it) }
        }
        }
        else -> (target as com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment).let { frag ->
            when (newState) {
            // Handled the same way as kind 3, with overlayLayout as the overlay.
            BottomSheetBehavior.STATE_HIDDEN          -> {
                frag.overlayLayout?.let { UiHelper.hideView(it) }
            }
            BottomSheetBehavior.STATE_EXPANDED        -> {
                frag.bottomSheetBehavior?.isHideable = false
                frag.overlayLayout?.let { UiHelper.showView(it) }
            }
            BottomSheetBehavior.STATE_COLLAPSED       -> {
                frag.bottomSheetBehavior?.isHideable = false
                frag.overlayLayout?.let { UiHelper.hideView(it) }
            }
            BottomSheetBehavior.STATE_DRAGGING,
            BottomSheetBehavior.STATE_SETTLING        -> { frag.bottomSheetBehavior?.isHideable = false }
            else -> frag.overlayLayout?.let { UiHelper.hideView(it) }
        }
        }
    }
    }

    override fun onLayoutChanged(bottomSheet: View) {
    }
}

package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet callback for listeners that react to state changes only: sliding offsets are
 * ignored, and subclasses say what to do when the sheet is laid out.
 */
abstract class BaseBottomSheetListener : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    abstract fun onLayoutChanged(bottomSheet: View)
}

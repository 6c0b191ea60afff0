package app.bottomsheet

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps an edge-to-edge bottom sheet clear of the status bar: once the sheet's top reaches the
 * system inset, the sheet is padded by that inset and the status bar icons follow the window's
 * original light/dark setting.
 */
class InsetsHelper(private val sheet: View?, private val insets: WindowInsetsCompat) :
    BottomSheetBehavior.BottomSheetCallback() {

    private var window: Window? = null
    private var lightStatusBar = false
    private val initialTopPadding = sheet?.paddingTop ?: 0

    /** Attaches the window whose status bar is adjusted; null detaches it. */
    fun e(window: Window?) {
        if (this.window === window) return
        this.window = window
        if (window != null) {
            lightStatusBar = WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) = adjust(bottomSheet)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = adjust(bottomSheet)

    private fun adjust(bottomSheet: View) {
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        val target = sheet ?: bottomSheet
        if (bottomSheet.top < top) {
            target.setPadding(target.paddingLeft, top - bottomSheet.top, target.paddingRight, target.paddingBottom)
        } else if (bottomSheet.top != 0) {
            target.setPadding(target.paddingLeft, initialTopPadding, target.paddingRight, target.paddingBottom)
        }
        window?.let { WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = lightStatusBar }
    }
}

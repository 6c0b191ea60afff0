/*
 * Sets a bottom sheet's peek height to a given view's height when its dialog is shown.
 */
package app.imageload

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener(private val behavior: BottomSheetBehavior<*>, private val view: View, private val kind: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // Every kind, listed or not, sets the same peek height, and view.height is read at the
        // moment the dialog shows.
        when (kind) {
            0, 1, 2, 3, 4 -> behavior.setPeekHeight(
            view.height)

            5 -> {
                behavior.setPeekHeight(
                    view.height)
            }
        else -> behavior.setPeekHeight(view.height)
    }}
}

/*
 * On show, posts an ExpandSheetRunnable to the main looper with zero delay, so the expansion runs
 * after onShow returns instead of inside it; kind 0 passes runnable kind 0 and every other kind
 * passes 1.
 */
package app.ui

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener(private val behavior: BottomSheetBehavior<*>, private val kind: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        when(kind) {
            0 -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    ExpandSheetRunnable(di, behavior, 0),
                    0L
                )
            }

            else -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    ExpandSheetRunnable(di, behavior, 1),
                    0L
                )
            }
        }
    }
}

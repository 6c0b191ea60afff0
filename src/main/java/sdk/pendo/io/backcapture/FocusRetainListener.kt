package sdk.pendo.io.backcapture

import android.view.View
import android.view.ViewTreeObserver.OnGlobalFocusChangeListener
import java.lang.ref.WeakReference
import sdk.pendo.io.focus.FocusHelper
import sdk.pendo.io.views.custom.PendoBackCapture

/**
 * Pulls focus back to the capture view whenever it moves elsewhere; the view is held weakly so it
 * can still be collected.
 */
class FocusRetainListener(
    pendoBackCapture: PendoBackCapture
) : OnGlobalFocusChangeListener {

    private val captureRef = WeakReference(pendoBackCapture)

    /**
     * onFocusLost runs even when the capture view is gone; only the focus request is skipped then.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Let the helper handle the view that lost focus
        oldFocus?.let { FocusHelper.onFocusLost(it) }

        // if focus not on our view
        if (!FocusHelper.isFocusOnCapture(newFocus, captureRef.get())) {
            // request focus back on our view
            captureRef.get()?.requestFocus()
        }
    }
}

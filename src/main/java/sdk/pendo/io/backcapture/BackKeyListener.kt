package sdk.pendo.io.backcapture

import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener
import java.lang.ref.WeakReference
import sdk.pendo.io.config.SdkConfigHolder
import sdk.pendo.io.helpers.SdkActionHelper
import sdk.pendo.io.views.custom.PendoBackCapture

/**
 * Wraps a view's existing key listener: back and volume-up keys get side effects first, then each
 * event goes on to the wrapped listener, whose result is returned (false when there is none).
 */
class BackKeyListener(
    tempOriginalKeyListener: OnKeyListener?,
    pendoBackCapture: PendoBackCapture?
) :
    OnKeyListener {

    /**
     * Held weakly so this listener does not keep the capture view alive; once it is collected,
     * back releases send nothing.
     */
    private val backCaptureRef: WeakReference<PendoBackCapture?> = WeakReference(pendoBackCapture)

    private val delegateListener: OnKeyListener?

    init {
        // Never delegate to another listener of this type, so the calls cannot loop
        delegateListener =
            if (tempOriginalKeyListener is BackKeyListener) null else tempOriginalKeyListener
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // If the event is canceled, only let the original listener handle it
        if (event.isCanceled) {
            return delegateListener?.onKey(v, keyCode, event) ?: false
        }

        if (event.action == KeyEvent.ACTION_DOWN &&
            keyCode == KeyEvent.KEYCODE_BACK
        ) {
            // Start tracking the back key press
            event.startTracking()
        }

        // Sent on release only, so one press gives one analytic; canceled releases returned early
        // and are never counted.
        if (event.action == KeyEvent.ACTION_UP &&
            keyCode == KeyEvent.KEYCODE_BACK
        ) {
            // Send analytic capturing
            backCaptureRef.get()?.sendBackButtonPressedAnalytic()
        }

        // Runs on release only, so one volume-up press triggers the action once.
        if (event.action == KeyEvent.ACTION_UP &&
            keyCode == KeyEvent.KEYCODE_VOLUME_UP
            && SdkConfigHolder.getInstance().isVolumeUpActionEnabled()) {
            SdkActionHelper.onVolumeUpPressed()
        }
        // Delegate the call
        return delegateListener?.onKey(v, keyCode, event) ?: false
    }
}

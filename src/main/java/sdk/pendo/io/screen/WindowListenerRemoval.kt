/*
 * Detaches the global layout, scroll-changed and window-focus listeners from the activity's decor
 * view tree observer. This mirrors WindowListenerRegistration, and a null layout listener is
 * skipped.
 */
package sdk.pendo.io.screen

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

internal class WindowListenerRemoval(private val activity: Activity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.window.decorView.viewTreeObserver.apply {
            ScreenManager.globalLayoutListener()?.let { removeOnGlobalLayoutListener(it) }
            removeOnScrollChangedListener(ScreenManager.scrollChangedListener())
            removeOnWindowFocusChangeListener(ScreenManager.windowFocusChangeListener())
        }
    }
}

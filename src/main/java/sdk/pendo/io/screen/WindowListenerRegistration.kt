/*
 * Adds ScreenManager's global layout, scroll-changed and window-focus listeners to the activity's
 * decor view tree observer without removing them first. WindowListenerRemoval detaches the same
 * three.
 */
package sdk.pendo.io.screen

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

internal class WindowListenerRegistration(private val activity: Activity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.window.decorView.viewTreeObserver.apply {
            ScreenManager.globalLayoutListener()?.let { addOnGlobalLayoutListener(it) }
            addOnScrollChangedListener(ScreenManager.scrollChangedListener())
            addOnWindowFocusChangeListener(ScreenManager.windowFocusChangeListener())
        }
    }
}

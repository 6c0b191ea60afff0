/*
 * Attaches ScreenManager's global layout and scroll-changed listeners to one view's
 * ViewTreeObserver, removing each before adding it. A null layout listener is skipped.
 */
package sdk.pendo.io.screen

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class ScrollListenerRegistration(private val view: View) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        view.viewTreeObserver.apply {
            ScreenManager.globalLayoutListener()?.let {
                // Remove and Add so it will only be added once
                removeOnGlobalLayoutListener(it)
                addOnGlobalLayoutListener(it)
            }
            // The remove-then-add pair only avoids a double registration if
            // scrollChangedListener() returns the same object on both calls.
            removeOnScrollChangedListener(ScreenManager.scrollChangedListener())
            addOnScrollChangedListener(ScreenManager.scrollChangedListener())
        }
    }
}

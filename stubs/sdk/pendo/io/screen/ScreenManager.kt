// Stand-in for the Pendo SDK's screen tracker: window listeners that count layout, scroll and focus changes locally.
package sdk.pendo.io.screen

import android.view.ViewTreeObserver
import java.util.concurrent.atomic.AtomicInteger

object ScreenManager {

    private val changes = AtomicInteger()

    @Volatile
    var skipScrollableFragments: Boolean = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { changes.incrementAndGet() }
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { changes.incrementAndGet() }
    private val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { changes.incrementAndGet() }

    /** How many layout, scroll and window focus changes were seen. */
    fun changeCount(): Int = changes.get()

    fun shouldSkipScrollableFragments(): Boolean = skipScrollableFragments

    fun globalLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener? = layoutListener

    fun scrollChangedListener(): ViewTreeObserver.OnScrollChangedListener = scrollListener

    fun windowFocusChangeListener(): ViewTreeObserver.OnWindowFocusChangeListener = focusListener
}

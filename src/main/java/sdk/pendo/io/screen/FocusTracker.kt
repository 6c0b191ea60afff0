package sdk.pendo.io.screen

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.util3.CoroutineLauncher
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.pendo.io.backcapture.FocusRetainListener
import sdk.pendo.io.focus.FocusHelper
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.views.custom.PendoBackCapture

internal class FocusTracker(private val dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate) {

    /**
     * Keyed by the hashCode of a root view. Weak values let back-capture views be collected.
     * Entries are never removed, so a cleared reference falls through to creating a new view.
     */
    private val backCaptures = HashMap<Int, WeakReference<PendoBackCapture>>()

    private var treeObserver: ViewTreeObserver? = null
    private var rootViewRef: WeakReference<ViewGroup>? = null
    /**
     * -1 until the first tree is tracked.
     */
    private var currentRootKey: Int = -1

    private var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

    private fun getOrCreateBackCapture(): PendoBackCapture? {
        val currentViewRoot = rootViewRef?.get()
        if (currentViewRoot == null) {
            return null
        }

        // Try to get an existing back capture for this hashcode
        val existingCapture = backCaptures[currentRootKey]?.get()

        return if (existingCapture != null) {
            // We have an existing capture for this view tree

            // Make sure it's properly attached to the view hierarchy
            if (existingCapture.parent == null) {
                attachBackCapture(currentViewRoot, existingCapture)
            }
            existingCapture
        } else {
            // Create a new capture for this view tree
            val context = currentViewRoot.context
            val newBackCapture = PendoBackCapture(context)

            // Store it in the map
            backCaptures[currentRootKey] = WeakReference(newBackCapture)
            attachBackCapture(currentViewRoot, newBackCapture)

            newBackCapture
        }
    }

    /**
     * The lock covers only scheduling. The view change itself runs later on the dispatcher, which
     * must own the view tree (main by default).
     */
    @Synchronized
    private fun attachBackCapture(currentViewRoot: ViewGroup?, pendoBackCapture: PendoBackCapture) {
        // Attaches the back capture view to the root view
        GlobalScope.launch(dispatcher) {
            try {
                // A view that still has a parent cannot be added elsewhere, since addView throws,
                // so it is removed from its old parent first.
                if (pendoBackCapture.parent == currentViewRoot) {
                    // Already attached to this root, no need to reattach
                    return@launch
                }

                (pendoBackCapture.parent as? ViewGroup)?.removeView(pendoBackCapture)
                currentViewRoot?.addView(pendoBackCapture)
            } catch (e: Exception) {
                PendoLogger.w(e, "Error adding pendoBackCapture")
            }
        }
    }

    private fun restoreFocus(pendoBackCapture: PendoBackCapture) {
        GlobalScope.launch(dispatcher) {
            // Focus is looked up when this coroutine runs, not when restoreFocus is called.
            val viewWithFocus: View? = rootViewRef?.get()?.findFocus()
            if (viewWithFocus != null) {
                FocusHelper.retainFocus(viewWithFocus, pendoBackCapture)
            } else {
                // Otherwise, request focus on the PendoBackCapture view
                pendoBackCapture.requestFocus()
            }
        }
    }

    fun trackFocus(viewTree: ViewTreeObserver, currentViewRef: WeakReference<ViewGroup>) {
        // Launch trackFocus coroutine
        GlobalScope.launch(dispatcher) {
            try {
                // On a new tree, the old listener is removed first so that only one tree's
                // observer holds it.
                val pendoBackCapture: PendoBackCapture? =
                    if (treeObserver != viewTree) {
                        // Clean up old listener
                        treeObserver?.removeOnGlobalFocusChangeListener(focusListener)
                        // Switch the tree to track
                        treeObserver = viewTree
                        // A cleared reference hashes to 0. getOrCreateBackCapture then returns
                        // null and no listener is added.
                        currentRootKey = currentViewRef.get().hashCode()  // Store current tree's hashcode
                        this@FocusTracker.rootViewRef = currentViewRef

                        val newCapture = getOrCreateBackCapture()

                        // Attach new listener if capture was created
                        newCapture?.let {
                            focusListener = FocusRetainListener(it)
                            viewTree.addOnGlobalFocusChangeListener(focusListener)
                        }
                        newCapture
                    } else {
                        // For the same tree, the existing view is reused and no second listener is
                        // added.
                        getOrCreateBackCapture()
                    }

                // Restore focus to PendoBackCapture
                pendoBackCapture?.let { restoreFocus(it) }

            } catch (e: Exception) {
                PendoLogger.w(e, "Error adding Focus Listener")
            }
        }
    }
}

package app.ui.listeners

import androidx.lifecycle.Observer

/**
 * kind is stored but never changes behaviour.
 */
class FunctionObserver(val kind: Int, val callback: (Any?) -> Unit) : Observer<Any?> {
    // Every kind forwards the value to the callback unchanged
    override fun onChanged(value: Any?) {
        callback(value)
    }
}

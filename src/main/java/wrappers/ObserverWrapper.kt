package wrappers

import androidx.lifecycle.Observer

/** A live data observer that hands each value to [action]; [kind] tells the observers apart. */
class ObserverWrapper(val kind: Int, private val action: (Any?) -> Any?) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        action(value)
    }
}

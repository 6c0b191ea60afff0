/*
 * Forwards each LiveData value to a callback. The secondary constructor builds that callback from
 * a response handler, which routes the value by its type through dispatch.
 */
package app.callbacks4

import androidx.lifecycle.Observer
import app.core.base.ErrorState
import callbacks.LiveDataResponseHandler

class LiveDataObserver(val caseIndex: Int, val callback: (Any?) -> Unit) : Observer<Any?> {

    /** Hands each value to [handler]: a failure record or null to onError, a thrown error to onException, anything else to onSuccess. */
    constructor(handler: LiveDataResponseHandler<*>) : this(0, { value -> dispatch(handler, value) })

    override fun onChanged(value: Any?) {
        // Every branch, including else, calls the same callback, so caseIndex never changes what
        // happens to a value; for example, caseIndex 3 and caseIndex 40 behave the same.
        when (caseIndex) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            13 -> callback(value)
            14 -> callback(value)
            15 -> callback(value)
            16 -> callback(value)
            17 -> callback(value)
            18 -> callback(value)
            19 -> callback(value)
            20 -> callback(value)
            21 -> callback(value)
            22 -> callback(value)
            23 -> callback(value)
            24 -> callback(value)
            25 -> callback(value)
            26 -> callback(value)
            27 -> callback(value)
            28 -> callback(value)
            else -> callback(value)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        private fun dispatch(handler: LiveDataResponseHandler<*>, value: Any?) {
            // The unchecked cast lets a value of any type reach the handler's methods; nothing
            // here checks it against the handler's type argument.
            val target = handler as LiveDataResponseHandler<Any>
            // Branches are tried in order: a value that is an ErrorState goes to onError even if
            // it would also match a later branch, and only values that match no earlier branch
            // reach onSuccess.
            when (value) {
                null -> target.onError(ErrorState())
                is ErrorState -> target.onError(value)
                is Throwable -> target.onException(value)
                else -> target.onSuccess(value)
            }
        }
    }
}

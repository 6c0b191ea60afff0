/*
 * Adapts a Function1 to a LiveData Observer by passing each changed value to it. Every kind,
 * listed or not, makes the same call, so kind has no effect on the result. The cast is unchecked,
 * so a value of the wrong type fails inside the function.
 */
package app.callbacks6

import androidx.lifecycle.Observer

class LiveDataObserverAdapter(private val kind: Int, private val function: Function1<*, *>) :
    Observer<Any?> {

    override fun onChanged(v: Any?) {
        val callback = function as Function1<Any?, Any?>
        when (kind) {
            0 -> callback.invoke(v)
            1 -> callback.invoke(v)
            2 -> callback.invoke(v)
            3 -> callback.invoke(v)
            4 -> callback.invoke(v)
            5 -> callback.invoke(v)
            6 -> callback.invoke(v)
            7 -> callback.invoke(v)
            8 -> callback.invoke(v)
            9 -> callback.invoke(v)
            10 -> callback.invoke(v)
            11 -> callback.invoke(v)
            else -> callback.invoke(v)
        }
    }
}

/*
 * Adapts a lambda to a LiveData Observer, so each changed value reaches the handler unchanged. The
 * type code picks a branch of the when below. Every branch, including else, makes the same call,
 * so any Int behaves alike.
 */
package questions.ui

import androidx.lifecycle.Observer

class CallbackObserver(private val type: Int, private val handler: (it: Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Values outside 0 to 28 fall to else, which also passes the value straight to the
        // handler.
        when (type) {
            0 -> handler(it)
            1 -> handler(it)
            2 -> handler(it)
            3 -> handler(it)

            4 -> handler(it)

            5 -> handler(it)

            6 -> handler(it)

            7 -> handler(it)

            8 -> handler(it)

            9 -> handler(it)


            10 -> handler(it)

            11 -> handler(it)

            12 -> handler(it)

            13 -> handler(it)

            14 -> handler(it)

            15 -> handler(it)

            16 -> handler(it)

            17 -> handler(it)

            18 -> handler(it)


            19 -> handler(it)

            20 -> handler(it)

            21 -> handler(it)

            22 -> handler(it)

            23 -> handler(it)

            24 -> handler(it)


            25 -> handler(it)

            26 -> handler(it)
            27 -> handler(it)
            28 -> handler(it)
            else -> handler(it)
        }
    }

}

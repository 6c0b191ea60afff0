/*
 * Adapts a LiveData Observer to a plain function, so each emitted value is handed to the callback.
 * ContentTabAlertHandler implements Function1<Any?, Unit>, so it fits as the callback.
 */
package app.ui2

import androidx.lifecycle.Observer

// Every observer index forwards the changed value to the callback.
class ObserverCallback(val index:Int, val callback: (Any?) -> Unit): Observer<Any?>{
    /**
     * The value is passed on as received, with no cast, so null reaches the callback too.
     */
    override fun onChanged(t: Any?) {
        // Indices 0 to 28 each have a branch. All of them, and the fallback, make the same single
        // call, so the index never changes the outcome.
        when(index){
            0 ->{
                callback(t)
            }
            1 ->{
                callback(t)
            }
            2 ->{
                callback(t)
            }
            3 ->{
                callback(t)
            }
            4 ->{
                callback(t)
            }
            5 ->{
                callback(t)
            }
            6 ->{
                callback(t)
            }
            7 ->{
                callback(t)
            }
            8 ->{
                callback(t)
            }
            9 ->{
                callback(t)
            }
            10 ->{
                callback(t)
            }
            11 ->{
                callback(t)
            }
            12 ->{
                callback(t)
            }
            13 ->{
                callback(t)
            }
            14 ->{
                callback(t)
            }
            15 ->{
                callback(t)
            }
            16 ->{
                callback(t)
            }
            17 ->{
                callback(t)
            }
            18 ->{
                callback(t)
            }
            19 ->{
                callback(t)
            }
            20 ->{
                callback(t)
            }
            21 ->{
                callback(t)
            }
            22 ->{
                callback(t)
            }
            23 ->{
                callback(t)
            }
            24 ->{
                callback(t)
            }
            25 ->{
                callback(t)
            }
            26 ->{
                callback(t)
            }
            27 ->{
                callback(t)
            }
            28 ->{
                callback(t)
            }
            else ->{
                // Negative indices, or ones above 28 such as 40, take this branch and still
                // forward the value.
                callback(t)
            }
        }
    }
}

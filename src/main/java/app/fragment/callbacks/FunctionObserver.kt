/*
 * Forwards each value a LiveData emits straight to the stored callback. The tag only picks a
 * branch of the when, and every branch, else included, makes the same call with the same value.
 * Swapping the callback therefore changes behavior, while the tag does not.
 */
package app.fragment.callbacks

import androidx.lifecycle.Observer

/**
 * tag only labels which screen registered the observer; callback receives every emitted value,
 * null included.
 */
class FunctionObserver(
    val tag: Int,
    val callback: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Any tag, including ones above 28, reaches callback(it); for example, tag 12 and tag 99
        // both pass the value through unchanged.
        when (tag) {
            // UserSelectionFragment observers
            0 -> callback(it)
            1 -> callback(it)
            2 -> callback(it)
            3 -> callback(it)
            // CreateRecognitionFragment observers
            4 -> callback(it)
            5 -> callback(it)
            6 -> callback(it)
            7 -> callback(it)
            8 -> callback(it)
            9 -> callback(it)
            10 -> callback(it)
            11 -> callback(it)
            12 -> callback(it)
            13 -> callback(it)
            14 -> callback(it)
            15 -> callback(it)
            16 -> callback(it)
            17 -> callback(it)
            // GiveRecognitionActivity observers
            18 -> callback(it)
            19 -> callback(it)
            20 -> callback(it)
            21 -> callback(it)
            22 -> callback(it)
            23 -> callback(it)
            // SelectAwardFragment observers
            24 -> callback(it)
            25 -> callback(it)
            // ContentFragment observers
            26 -> callback(it)
            27 -> callback(it)
            // DynamicLinksTileShowAllFragment observers
            28 -> callback(it)
            else -> callback(it)
        }
    }
}

package sdk.pendo.io.bindings

import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import sdk.pendo.io.l5.q_2

internal class CheckedChangeObservable(
    private val view: CompoundButton
) : sdk.pendo.io.o6.a_2<Boolean>() {

    /**
     * Read from the button at call time, not cached.
     */
    override fun n(): Boolean {
        return view.isChecked
    }

    /**
     * A button holds a single checked listener, so each subscription replaces the previous one.
     */
    override fun d(observer: q_2<in Boolean?>) {
        // check if subscribing is allowed
        if (!sdk.pendo.io.p6.a_2.a(observer)) {
            // No listener is attached and nothing is handed to the observer.
            return
        }
        // adding listener
        val listener = CheckedChangeListener(view, observer)
        // hand the listener to the observer as its disposable
        observer.a(listener)
        // bind observer as listener
        view.setOnCheckedChangeListener(listener)
    }

    // CompoundButton change listener and disposable
    class CheckedChangeListener(
        private val view: CompoundButton,
        private val observer: q_2<in Boolean?>
    ) : sdk.pendo.io.m5.a_2(), OnCheckedChangeListener {

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            // notify observer if not disposed
            if (!b()) {
                // notify
                observer.a(isChecked)
            }
        }

        /**
         * Clears whatever listener the button holds at that moment.
         */
        override fun a() {
            view.setOnCheckedChangeListener(null)
        }
    }
}

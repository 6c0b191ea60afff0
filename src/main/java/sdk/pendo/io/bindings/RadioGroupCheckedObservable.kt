package sdk.pendo.io.bindings

import android.widget.RadioGroup
import android.widget.RadioGroup.OnCheckedChangeListener
import sdk.pendo.io.l5.q_2

internal class RadioGroupCheckedObservable(
    private val view: RadioGroup
) : sdk.pendo.io.o6.a_2<Int>() {

    /**
     * -1 when no button in the group is checked.
     */
    override fun n(): Int {
        return view.checkedRadioButtonId
    }

    override fun d(observer: q_2<in Int?>) {
        // check if subscribing is allowed
        if (!sdk.pendo.io.p6.a_2.a(observer)) {
            return
        }
        // adding listener
        val listener = RadioCheckedListener(view, observer)
        // bind observer as listener
        view.setOnCheckedChangeListener(listener)
        // hand the listener to the observer as its disposable
        observer.a(listener)
    }

    // RadioGroup change listener and disposable
    class RadioCheckedListener(
        private val view: RadioGroup,
        private val observer: q_2<in Int?>
    ) : sdk.pendo.io.m5.a_2(), OnCheckedChangeListener {

        /**
         * Starts at -1, the id for no selection, so clearing the selection before any other id is
         * seen is not forwarded.
         */
        private var lastCheckedId = -1

        /**
         * An id equal to the last one forwarded is dropped; lastCheckedId changes only when an id
         * is sent.
         */
        override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
            // if not the same, notify observer + not disposed
            if ((!b()) && (checkedId != lastCheckedId)) {
                // store as last checked
                lastCheckedId = checkedId
                // notify
                observer.a(checkedId)
            }
        }

        /**
         * Clears whatever listener the group holds at that moment.
         */
        override fun a() {
            view.setOnCheckedChangeListener(null)
        }
    }
}

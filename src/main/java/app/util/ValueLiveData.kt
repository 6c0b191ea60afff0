package app.util

import androidx.lifecycle.MutableLiveData

/**
 * Live data that always holds a value once one is given: a screen flag the bindings observe (for
 * example whether the selected people row is hidden). Starts at [initial] when one is passed.
 */
open class ValueLiveData<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(initial: T) : super(initial)
}

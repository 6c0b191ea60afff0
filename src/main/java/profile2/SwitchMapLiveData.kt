package profile2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Switch-map over [source]: each new input value is turned by [mapper] into a fresh LiveData whose
 * values this one then repeats; the previous inner LiveData is dropped. The sources are only
 * observed while this LiveData has active observers.
 */
class SwitchMapLiveData<I>(
    private val source: LiveData<I>,
    private val mapper: (I) -> LiveData<*>?,
) : LiveData<Any?>() {

    private var inner: LiveData<*>? = null
    private val innerObserver = Observer<Any?> { value -> setValue(value) }
    private var replaying = false
    private var hasInput = false
    private var lastInput: I? = null
    private val sourceObserver = Observer<I> { input ->
        if (replaying && hasInput && input == lastInput) return@Observer
        hasInput = true
        lastInput = input
        switchTo(mapper(input))
    }

    private fun switchTo(next: LiveData<*>?) {
        if (next === inner) return
        @Suppress("UNCHECKED_CAST")
        (inner as LiveData<Any?>?)?.removeObserver(innerObserver)
        inner = next
        @Suppress("UNCHECKED_CAST")
        (next as LiveData<Any?>?)?.observeForever(innerObserver)
    }

    override fun onActive() {
        super.onActive()
        replaying = true
        source.observeForever(sourceObserver)
        replaying = false
        @Suppress("UNCHECKED_CAST")
        (inner as LiveData<Any?>?)?.observeForever(innerObserver)
    }

    override fun onInactive() {
        super.onInactive()
        source.removeObserver(sourceObserver)
        @Suppress("UNCHECKED_CAST")
        (inner as LiveData<Any?>?)?.removeObserver(innerObserver)
    }
}

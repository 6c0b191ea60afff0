package androidx.lifecycle

/** LiveData under the short member names its callers and subclasses use. */
open class d0_2<T> : LiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    /** The current value. */
    fun d(): T? = value

    /** Sets [value] at once; main thread only. */
    fun j(value: T?) {
        setValue(value)
    }

    /** Posts [value] to the main thread; may be called from any thread. */
    fun m(value: T?) {
        postValue(value)
    }

    fun f(owner: LifecycleOwner, observer: Observer<in T>) {
        observe(owner, observer)
    }

    /** Called when the number of active observers goes from 0 to 1. */
    open fun h() {
        super.onActive()
    }

    /** Called when the number of active observers goes from 1 to 0. */
    open fun i() {
        super.onInactive()
    }

    override fun onActive() {
        h()
    }

    override fun onInactive() {
        i()
    }
}

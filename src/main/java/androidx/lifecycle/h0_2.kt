package androidx.lifecycle

/** MutableLiveData under the short member names its callers use. */
open class h0_2<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    /** The current value. */
    fun d(): T? = value

    /** Posts [value] to the main thread; may be called from any thread. */
    fun m(value: T?) {
        postValue(value)
    }

    /** Sets [value] at once; main thread only. */
    fun j(value: T?) {
        setValue(value)
    }

    fun f(owner: LifecycleOwner, observer: Observer<in T>) {
        observe(owner, observer)
    }
}

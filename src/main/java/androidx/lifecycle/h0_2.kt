package androidx.lifecycle

/** MutableLiveData under the short member names its callers use: d0_2 with public setters. */
open class h0_2<T> : d0_2<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    public override fun setValue(value: T?) {
        super.setValue(value)
    }

    public override fun postValue(value: T?) {
        super.postValue(value)
    }
}

package kotlinx.coroutines.sync

/** A coroutine waiting for a mutex, with the owner it locks for (X). */
class b_2(@JvmField val X: Any?)

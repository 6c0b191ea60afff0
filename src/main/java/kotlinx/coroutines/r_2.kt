package kotlinx.coroutines

/** A resumed value that carries what to run if the resumption is cancelled. */
class r_2(@JvmField val a: Any?, @JvmField val b: (Throwable) -> Unit)

package kotlinx.coroutines.sync

/** A select clause waiting for a mutex, with the owner it locks for (X). */
class c_2(@JvmField val X: Any?)

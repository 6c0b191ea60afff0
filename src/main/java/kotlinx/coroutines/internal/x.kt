package kotlinx.coroutines.internal

/** A unique marker value, named for debugging. */
class x(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

package app.timing

/** The wall clock the performance records are stamped with. */
object ClockSource {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}

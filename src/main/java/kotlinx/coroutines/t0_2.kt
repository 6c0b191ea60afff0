package kotlinx.coroutines

/** The process-wide coroutine scope. */
object t0_2 {
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField
    val f: CoroutineScope = GlobalScope
}

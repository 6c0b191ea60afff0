package kotlinx.coroutines.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher. */
object r_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}

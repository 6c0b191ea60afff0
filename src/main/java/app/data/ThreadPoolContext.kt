package app.data

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * A coroutine dispatcher backed by its own pool of [threads] daemon threads, for loads that should
 * not compete with the shared IO pool. Added after another dispatcher in a context, it replaces it.
 */
class ThreadPoolContext(threads: Int) : CoroutineDispatcher() {

    private val delegate = Executors.newFixedThreadPool(threads.coerceAtLeast(1), object : ThreadFactory {
        private val count = AtomicInteger()
        override fun newThread(r: Runnable): Thread =
            Thread(r, "pool-context-" + count.incrementAndGet()).apply { isDaemon = true }
    }).asCoroutineDispatcher()

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)
}

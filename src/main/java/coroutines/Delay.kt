package coroutines

/**
 * Suspends the caller for the given time without blocking its thread.
 */
suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

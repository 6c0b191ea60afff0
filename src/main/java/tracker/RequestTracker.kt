package tracker

/** Keeps the org chart requests in flight, so one already running is not sent again. */
class RequestTracker {

    private val inFlight = HashSet<String>()

    /** False when a request under [key] is already running. */
    @Synchronized
    fun start(key: String): Boolean = inFlight.add(key)

    @Synchronized
    fun finish(key: String) {
        inFlight.remove(key)
    }
}

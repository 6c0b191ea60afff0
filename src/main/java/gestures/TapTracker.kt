package gestures

/**
 * Tap state a view keeps for its touch listener (material search d_2, kind 1): when the last
 * release was handled, whether taps still count as one run (within 300 ms), and what a tap does.
 */
interface TapTracker {
    /** Time of the last handled release, in epoch milliseconds. */
    var lastTapTime: Long

    /** Set after each handled release; cleared when the next one comes more than 300 ms later. */
    var isOnBg: Boolean

    /** Handles one released tap. */
    fun onTap()
}

package app.imaging

/**
 * What the start-up ad-blocker check found: true when the analytics host resolved to a loopback or
 * wildcard address, so analytics events cannot get through.
 */
object ImageTransformer {
    @JvmField
    @Volatile
    var adBlockerDetected: Boolean = false
}
